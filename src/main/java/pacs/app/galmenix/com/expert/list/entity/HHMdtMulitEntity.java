/*
 * Row model for a multi-type list where the chosen constructor decides the content: a title alone
 * gives type 0, an expert gives type 2, and the others take an explicit type with optional text.
 */
package pacs.app.galmenix.com.expert.list.entity;

import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;

public class HHMdtMulitEntity {
    public final int itemType;
    public String title;
    public HHExpertInfo expertInfo;
    public String text;

    public HHMdtMulitEntity(int itemType) {
        this.itemType = itemType;
    }

    public HHMdtMulitEntity(String title) {
        this.itemType = 0;
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public HHMdtMulitEntity(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    public HHMdtMulitEntity(HHExpertInfo expert) {
        itemType = 2;
        expertInfo = expert;
    }
}
