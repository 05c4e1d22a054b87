/*
 * Outcome of a controller request: true, or false with the error message.
 */
package app.galmenix.com.hhsdk.datacontroller;

public interface HHDataControllerListener {
    void onResult(boolean success, String msg);
}
