/*
 * Part of the backend stand-in: the imaging service: DICOM studies, series, thumbnails, slices and the viewer page; pathology.
 */
package pacs.app.galmenix.com.server;

public class Imaging {
    void register(StubServer server) {
    }
}
