package pacs.app.galmenix.com.user.viewModel;

/**
 * The pictures of the doctor authentication: the doctor card and the two pages of the practising
 * licence.
 */
public enum HHDoctorAuthPicType {
    CardUrl, SuperLicense, SuperLicense1
}
