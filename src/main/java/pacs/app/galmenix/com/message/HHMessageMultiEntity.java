/*
 * Pairs an integer list item type with the message view model that item renders. The image layouts
 * are item types 2 and 5, which imageType reports.
 */
package pacs.app.galmenix.com.message;

public class HHMessageMultiEntity {
    public final int itemType;
    public HHMessageViewModel model;

    public HHMessageMultiEntity(int itemType, HHMessageViewModel model){
        this.itemType = itemType;
        this.model = model;
    }

    /**
     * Only the float constructor sets this, and it leaves model null; createEvaluate uses it for
     * the evaluate row, item type 11.
     */
    public float weight;
    public HHMessageMultiEntity(int itemType, float weight){
        this.itemType = itemType;
        this.weight = weight;
    }

    public int getItemType() {
        return itemType;
    }

    public HHMessageViewModel getModel() {
        return model;
    }

    // 2: own image message, 5: other side's image message
    public boolean imageType(){
        return getItemType() == 2
                || getItemType() == 5;
    }
}
