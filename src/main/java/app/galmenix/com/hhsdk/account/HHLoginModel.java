package app.galmenix.com.hhsdk.account;

/**
 * The answer to a login: the session the later calls carry.
 */
public class HHLoginModel {
    public String sessionId;
    public String loginId;
    public String mail;
    public long uuid;
    public String tencentToken;
}
