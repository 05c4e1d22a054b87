package pacs.app.galmenix.com.user.wallet.entity;

import pacs.app.galmenix.com.R;

/**
 * The certificate fields edited one at a time in HHCerInputAct: payee name, bank card number and
 * ID number. The string form travels in the "type" extra.
 */
public enum HHCerInputType {
    Name("name", R.string.hh_cer_input_name_title, R.string.hh_cer_input_name_hint),
    CardId("cardId", R.string.hh_cer_input_card_title, R.string.hh_cer_input_card_hint),
    Bank("bank", R.string.hh_cer_input_bank_title, R.string.hh_cer_input_bank_hint);

    private final String stringType;
    private final int title;
    private final int hint;

    HHCerInputType(String stringType, int title, int hint) {
        this.stringType = stringType;
        this.title = title;
        this.hint = hint;
    }

    public String getStringType() {
        return stringType;
    }

    /** String resource of the editor's title. */
    public int getTitle() {
        return title;
    }

    /** String resource of the input's hint. */
    public int getHint() {
        return hint;
    }

    /** The type for its string form; null for an unknown or missing one. */
    public static HHCerInputType convertType(String type) {
        for (HHCerInputType t : values()) {
            if (t.stringType.equals(type)) {
                return t;
            }
        }
        return null;
    }
}
