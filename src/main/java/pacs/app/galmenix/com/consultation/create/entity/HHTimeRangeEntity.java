/*
 * Time-range section of item type 16 whose content is the string its view model's convert
 * produces.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM;

//时间范围
public class HHTimeRangeEntity extends HHCreateEntity {
    public HHTimeRangeVM timeRangeViewModel;

    public HHTimeRangeEntity(int id, boolean required) {
        super(id, required);
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {

    }

    @Override
    public boolean canSubmit() {
        if (!required) return true;
        // TextUtils.isEmpty treats both null and an empty string as missing, so a required section
        // with no view model fails.
        return !TextUtils.isEmpty(getContent());
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.time_rang;
    }

    @Nullable
    public String getContent() {
        if (timeRangeViewModel == null) return null;
        return timeRangeViewModel.convert();
    }
}
