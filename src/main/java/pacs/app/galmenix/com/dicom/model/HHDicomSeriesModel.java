package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One series: its default window, thumbnail, slice file names and their space data; a DSA series
 * carries videos instead of slices.
 */
public class HHDicomSeriesModel implements Serializable {
    public int seriesid;
    public int ww;
    public int wl;
    public String thumbnail;
    /** 1 when the slices are too large to be fetched raw. */
    public int supersize;
    public ArrayList<String> dcm;
    public ArrayList<HHDicomSpaceModel> dcmlist;
    public ArrayList<HHDsaVideo> video;

    public boolean isDsa() {
        return video != null && !video.isEmpty();
    }

    public boolean isSuperSizeFile() {
        return supersize == 1;
    }

    public int getDsaNumber() {
        return video == null ? 0 : video.size();
    }

    public int getDcmCount() {
        return dcm == null ? 0 : dcm.size();
    }
}
