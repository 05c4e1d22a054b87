/*
 * Event-bus payload carrying one of two types, which HHDicomDetailAct.handleEvent handles on the
 * main thread.
 */
package pacs.app.galmenix.com.dicom;

public class HHDicomEvent {
    public HHDicomEventType type;

    public HHDicomEvent(HHDicomEventType type) {
        this.type = type;
    }

    public enum HHDicomEventType {
        dicomAutoStopPlay,
        dicomDrawSuccess
    }
}
