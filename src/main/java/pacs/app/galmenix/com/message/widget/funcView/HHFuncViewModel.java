package pacs.app.galmenix.com.message.widget.funcView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One function of the chat keyboard's panel (photos, camera, DICOM...): its icon, its title and
 * the key (type) the screen tells the functions apart by (see consultation.constants.HHFuncIds).
 */
public class HHFuncViewModel {
    @DrawableRes
    public int iconRes;
    @StringRes
    public int title;
    public String type;

    public HHFuncViewModel(@DrawableRes int iconRes, @StringRes int title, String type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }
}
