package pacs.app.galmenix.com.user.data;

/**
 * An agreement's text as HTML.
 */
public class HHUserProtocolModel {
    public String content;
    /** The agreement's id and version, sent back when the doctor agrees to it. */
    public int id;
    public String version;
}
