/*
 * Enumerates four consultation types, each carrying a string equal to its constant name. isSame
 * compares that string with TextUtils.equals, so a null argument returns false because every
 * mValue is a non-null literal.
 */
package pacs.app.galmenix.com.consultation.constants;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum HHConsulationType{
    COMMON("COMMON"),
    DEPT("DEPT"),
    BINGLI("BINGLI"),
    KEYAN_HOSPTIAL_INTERNAL("KEYAN_HOSPTIAL_INTERNAL"),;
    public String mValue;
    HHConsulationType(@NonNull String value){
        mValue = value;
    }
    public boolean isSame(final String value){
        return TextUtils.equals(mValue,value);
    }
}
