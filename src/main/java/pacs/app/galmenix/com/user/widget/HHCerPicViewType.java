package pacs.app.galmenix.com.user.widget;

/**
 * The picture slots of the withdrawal certificate: the ID card's two sides, the doctor card and
 * the doctor card sample.
 */
public enum HHCerPicViewType {
    IdCardFront, IdCardBack, DoctorCard, DoctorCardDemo
}
