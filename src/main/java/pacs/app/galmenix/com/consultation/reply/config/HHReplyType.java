/*
 * Kinds of reply an order can send, each mapped by getStatus to a numeric status code.
 */
package pacs.app.galmenix.com.consultation.reply.config;

public enum HHReplyType {
    Reject,//拒诊
    Discuss,
    Single,
    ESupp,
    DSupp,
    DAsk,
    ReplyAsk,
    Total;

    public int getStatus() {
        // ESupp and DSupp share 200; DAsk, ReplyAsk and Total fall to the default 2.
        switch (this) {
            case Discuss:
                return 203;
            case ESupp:
                return 200;
            case DSupp:
                return 200;
            case Reject:
                return 3;
            case Single:
                return 201;
            default:
                return 2;
        }
    }
}
