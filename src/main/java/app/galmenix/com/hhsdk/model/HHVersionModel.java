/*
 * Version update reply, holding the tips to show and the download link.
 */
package app.galmenix.com.hhsdk.model;

public class HHVersionModel {
    public VersionUpdate versionUpdate;

    public static class VersionUpdate {
        public String updateTips;
        public String downloadUrl;
    }
}
