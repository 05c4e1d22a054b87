package pacs.app.galmenix.com.uikit.tagView;

/**
 * One tag of a TagView: its text, an id the caller chooses, and how it is drawn (text and fill
 * colours, border, corner radius in dp, text size in sp). A colour of 0 leaves the TagView's
 * default.
 */
public class Tag {
    public long id;
    public String text;
    public int tagTextColor;
    public int layoutColor;
    public int borderColor;
    public float borderWidth;
    public float radius;
    public float fontSize = 14f;
    private final boolean more;

    public Tag(String text) {
        this(text, false);
    }

    private Tag(String text, boolean more) {
        this.text = text;
        this.more = more;
    }

    /** The tag a TagView puts last when its tags don't fit in its lines; tapping it asks for all. */
    public static Tag createMore(String text) {
        return new Tag(text, true);
    }

    public boolean isMore() {
        return more;
    }
}
