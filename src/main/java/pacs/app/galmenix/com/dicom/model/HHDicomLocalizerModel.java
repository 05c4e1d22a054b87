package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.List;

/**
 * The localizer lines of one slice (name) drawn on the localizer image.
 */
public class HHDicomLocalizerModel implements Serializable {
    public String name;
    public List<HHLocalizerResultModel> result;
}
