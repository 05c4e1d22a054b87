/*
 * Holds one selectable row: a fixed item type plus optional content text and the currently
 * selected value. The constructors that omit those two leave them null, and setters can change
 * them later.
 */
package pacs.app.galmenix.com.user.entity;

public class HHSelectEntity {

    /**
     * Final, so a row's type is set once at construction.
     */
    public final int itemType;
    public String content;
    public String selectedStr;

    public HHSelectEntity(String content, String selectedStr, int type) {
        this.content = content;
        this.selectedStr = selectedStr;
        this.itemType = type;
    }

    public HHSelectEntity(int type){
        this.itemType = type;
    }

    public HHSelectEntity(String content,int type){
        this.content = content;
        this.itemType = type;
    }

    public String getContent () {
        return content;
    }

    public int getItemType () {
        return itemType;
    }

    public String getSelectedStr () {
        return selectedStr;
    }

    public void setContent ( String content ) {
        this.content = content;
    }

    public void setSelectedStr ( String title ) {
        this.selectedStr = title;
    }
}
