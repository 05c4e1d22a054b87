package pacs.app.galmenix.com.user.wallet.entity;

import pacs.app.galmenix.com.R;

/**
 * One row of the certificate list. Item type 0 is a section (title and optional tips), 1 a field
 * row (content, with an arrow when it can be edited) and 2 the footer holding the pictures.
 */
public class HHWalletCerEntity {
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public String title;
    public String tips;
    public boolean showTips;
    /** The row can be tapped to edit its field; it then shows the arrow. */
    public boolean showIndicator;
    public String content;
    /** The field the row edits; null for rows that only show a value. */
    public HHCerInputType inputType;
    private final int itemType;

    public HHWalletCerEntity(String content, boolean showIndicator, int type) {
        this.content = content;
        this.showIndicator = showIndicator;
        this.itemType = type;
    }

    public int getItemType() {
        return itemType;
    }

    /** String resource shown in place of empty content: the field's hint. */
    public int getDefaultHint() {
        return inputType != null ? inputType.getHint() : R.string.hh_wallet_cer_empty;
    }
}
