package app.galmenix.com.hhsdk.config;

/**
 * App-wide settings, set once at start by HHPacsConfig.
 */
public class HHConfig {
    public static boolean debug = false;
    public static boolean developMode = false;
    public static String appVersion = "";
    public static String productId = "3000";
    public static String coopId = "1";
    public static String actionSource = "android";
    /** The pid of the privacy policy content. */
    public static String privacyPid = "10397";

    /** Requests go to the test hosts (HHUrl.HHHost.defaultUrl / familyUrl, which are settings). */
    public static boolean test = true;

    public static boolean isTest() {
        return test;
    }
}
