/*
 * List row model that is either a section header with a title or an item with data, each tagged
 * with an item type for multi-type adapters.
 */
package pacs.app.galmenix.com.uikit;

public abstract class HHSectionEntity<T> {
    public boolean header = false;
    public String title = null;
    public T data;
    public int itemType;

    public HHSectionEntity(T object, int type) {
        this.data = object;
        this.itemType = type;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * data is cleared and the flag is stored as given, so passing false yields a titled row that
     * is not a header.
     */
    public HHSectionEntity(boolean isHeader, String header, int type) {
        this.header = isHeader;
        title = header;
        data = null;
        itemType = type;
    }
}
