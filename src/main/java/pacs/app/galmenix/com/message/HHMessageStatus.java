/*
 * Maps integer status codes from message records to named states. convert maps twelve codes, one
 * per constant, and sends 0 and any other code (for example 1 or 202) to none. all() returns a new
 * array holding every constant in declaration order.
 */
package pacs.app.galmenix.com.message;

public enum HHMessageStatus {
    supplement, reply, reject,singleReply,mdtDiscuss,none,rejectTime,custom,
    innerUpdate, notice, notifyUpdate, feedback;

    /**
     * convertOrderAsk branches on this result: notice becomes a notice item, innerUpdate or
     * notifyUpdate becomes an update item, and feedback gets an icon span.
     */
    public static HHMessageStatus convert(int status){
        switch (status){
            case 0:
                return none;
            case 2:
                return reply;
            case 3:
                return reject;
            case 4:
                return rejectTime;
            case -1:
                return custom;
            case 200:
                return supplement;
            case 201:
                return singleReply;
            case 203:
                return mdtDiscuss;
            case 204:
                return innerUpdate;
            case 205:
                return notifyUpdate;
            case 206:
                return notice;
            case 300:
                return feedback;
            default:
                return none;
        }
    }

    public static HHMessageStatus[] all() {
        return new HHMessageStatus[]{
                supplement,
                reply,
                reject,
                singleReply,
                mdtDiscuss,
                none,
                rejectTime,
                custom,
                innerUpdate,
                notice,
                notifyUpdate,
                feedback};
    }
}
