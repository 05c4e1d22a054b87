/*
 * Told how a login attempt ended: success, or failure with its error text.
 */
package app.galmenix.com.hhsdk.account;

public interface HHLoginListener {
    void onSuccess();

    void onFail(String err);
}
