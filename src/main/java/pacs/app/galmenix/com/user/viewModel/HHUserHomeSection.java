/*
 * Wraps a HHUserHomeItem for a sectioned list: a non-header entry with an empty name, a single
 * item, or an explicit header flag and name, each passing a size to HHSectionEntity.
 */
package pacs.app.galmenix.com.user.viewModel;

import pacs.app.galmenix.com.uikit.HHSectionEntity;

public class HHUserHomeSection extends HHSectionEntity<HHUserHomeItem> {

    public HHUserHomeSection(int size) {
        super(false, "", size);
    }

    public HHUserHomeSection(HHUserHomeItem home) {
        super(home, 1);
    }

    public HHUserHomeSection(boolean isHeader, String name, int size) {
        super(isHeader, name, size);
    }
}
