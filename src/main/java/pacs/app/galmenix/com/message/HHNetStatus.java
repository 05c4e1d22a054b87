/*
 * Send state of one message; helpers test for sending and fail.
 */
package pacs.app.galmenix.com.message;

public enum HHNetStatus {
    sending, success, fail;

    public boolean sending(){
        return this == sending;
    }

    public boolean error(){
        return this == fail;
    }

    public static HHNetStatus[] all() {
        return new HHNetStatus[]{
                sending,
                success,
                fail};
    }
}
