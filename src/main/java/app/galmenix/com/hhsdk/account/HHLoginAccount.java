package app.galmenix.com.hhsdk.account;

/**
 * One saved login of the login history (prefs "LOGIN_HISTORY").
 */
public class HHLoginAccount {
    private String name;
    private String phoneNumber;
    private String password;
    private long uuid;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public long getUuid() {
        return uuid;
    }

    /** The text that fills the account field: the phone number it logs in with. */
    public String showAccount() {
        return phoneNumber;
    }
}
