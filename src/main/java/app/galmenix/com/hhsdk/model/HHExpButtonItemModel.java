package app.galmenix.com.hhsdk.model;

/** A button the server adds to an expert's page: its text and the page it opens. */
public class HHExpButtonItemModel implements java.io.Serializable {
    public String title;
    public String url;
}
