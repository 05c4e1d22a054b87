package pacs.app.galmenix.com.consultation.immuno.entity;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.uikit.HHSectionEntity;

/**
 * Adapter row: header rows carry a title, and tag rows carry an HHImmunoTag. itemType must be 0
 * for headers and 1 for tags to match HHImmunoListAdapter.
 */
public class HHImmunoSection extends HHSectionEntity<HHImmunoTag> {
    /**
     * Section item, including header
     *
     * @param isHeader header
     * @param header   title
     * @param itemType item type
     */
    public HHImmunoSection(boolean isHeader, String header, int itemType) {
        super(isHeader, header, itemType);
    }

    public HHImmunoSection(HHImmunoTag hhImmunoTag, int itemType) {
        super(hhImmunoTag, itemType);
    }
}
