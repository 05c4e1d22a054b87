package app.galmenix.com.hhsdk.model;

/** A button the server adds to an expert's page: its text and the page it opens. */
public class HHExpButtonItemModel {
    public String title;
    public String url;
}
