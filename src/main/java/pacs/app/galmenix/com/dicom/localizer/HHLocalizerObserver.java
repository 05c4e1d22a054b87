package pacs.app.galmenix.com.dicom.localizer;

/**
 * Told which slice a viewer window shows, to draw that slice's line on the localizer image.
 */
public interface HHLocalizerObserver {
    void updateLine(String fileName);
}
