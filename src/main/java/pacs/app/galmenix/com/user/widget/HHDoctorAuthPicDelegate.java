package pacs.app.galmenix.com.user.widget;

import pacs.app.galmenix.com.user.viewModel.HHDoctorAuthPicVM;

/**
 * Told when the user deletes a picture from the authentication screen.
 */
public interface HHDoctorAuthPicDelegate {
    void onAuthPicDelete(HHDoctorAuthPicVM vm);
}
