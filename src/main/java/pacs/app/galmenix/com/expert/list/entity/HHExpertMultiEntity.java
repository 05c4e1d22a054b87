/*
 * Holds one row of a multi-type list: an item type fixed at construction, plus either a title or
 * an expert record, with the other left null.
 */
package pacs.app.galmenix.com.expert.list.entity;

import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;

public class HHExpertMultiEntity {
    public String title;
    public HHExpertInfo expertInfo;
    public final int itemType;

    public HHExpertMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public HHExpertInfo getExpertInfo() {
        return expertInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Chains to the type-only constructor so the final itemType is assigned exactly once before
     * the title is set.
     */
    public HHExpertMultiEntity(int itemType, String title) {
        this(itemType);
        this.title = title;
    }

    public HHExpertMultiEntity(int itemType, HHExpertInfo expertInfo) {
        this(itemType);
        this.expertInfo = expertInfo;
    }
}
