/*
 * Process-wide singleton that passes the media list to the image browser; the browser reads it
 * during setup and clears it in finish.
 */
package pacs.app.galmenix.com.media.image;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

public class ImageDataHolder {
    public static final ImageDataHolder instance = new ImageDataHolder();

    public static ImageDataHolder getInstance() { return instance; }

    public ArrayList data;

    public ArrayList<HHCaseImageModel> getData() {
        return data;
    }

    public void setData(ArrayList<HHCaseImageModel> data) {
        this.data = data;
    }
}
