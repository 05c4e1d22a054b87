package pacs.app.galmenix.com.user.wallet.data.model;

/**
 * The withdrawal agreement shown before the first withdrawal: its title and HTML content.
 */
public class CashProtocol {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
