package pacs.app.galmenix.com.dicom.model;

/**
 * A row of the study list: type 0 is a study header, type 1 a series.
 */
public class HHDicomStudyViewModel {
    public int type;
    public int studyIndex;
    public int seriesIndex;
    public int count;
    public int seriesId;
    public String studyId;
    public String studyDate;
    public String thumbnail;

    /** "studyIndex/seriesIndex", the form HHDicomStudyAdapter.updateSelectId builds. */
    public String createId() {
        return studyIndex + "/" + seriesIndex;
    }
}
