package pacs.app.galmenix.com.user.data;

/**
 * An agreement's text as HTML.
 */
public class HHUserProtocolModel {
    public String content;
}
