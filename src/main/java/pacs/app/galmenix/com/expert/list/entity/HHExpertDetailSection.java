/*
 * Wraps a String as a sectioned-list row; the two-argument constructor passes false as the header
 * flag, the three-argument one lets callers choose.
 */
package pacs.app.galmenix.com.expert.list.entity;

import pacs.app.galmenix.com.uikit.HHSectionEntity;

public class HHExpertDetailSection extends HHSectionEntity<String> {
    public HHExpertDetailSection(String entity, int itemType) {
        super(false, entity, itemType);
    }

    public HHExpertDetailSection(boolean header, String title, int itemType) {
        super(header, title, itemType);
    }
}
