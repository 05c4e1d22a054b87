/*
 * Sectioned-list row carrying an HHExpertInfo: one constructor makes a titled row with a
 * caller-chosen header flag, the other an expert row; both pass the item type up.
 */
package pacs.app.galmenix.com.expert.list.entity;

import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.uikit.HHSectionEntity;

public class HHExpertSectionEntity extends HHSectionEntity<HHExpertInfo> {

    public HHExpertSectionEntity(boolean header, String title, int itemType) {
        super(header, title, itemType);
    }

    public HHExpertSectionEntity(HHExpertInfo entity, int itemType) {
        super(entity, itemType);
    }
}
