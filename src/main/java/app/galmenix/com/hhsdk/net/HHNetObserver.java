/*
 * Told of a failed call's error code and message.
 */
package app.galmenix.com.hhsdk.net;

public interface HHNetObserver {
    void onException(int code, String msg);
}
