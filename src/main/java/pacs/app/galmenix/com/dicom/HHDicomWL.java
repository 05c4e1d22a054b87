package pacs.app.galmenix.com.dicom;

/**
 * A DICOM window: width (ww) and level/center (wl). (0, 0) means "no window set".
 */
public class HHDicomWL {
    public int ww;
    public int wl;

    public HHDicomWL(int ww, int wl) {
        this.ww = ww;
        this.wl = wl;
    }

    public boolean isDefault() {
        return ww == 0 && wl == 0;
    }
}
