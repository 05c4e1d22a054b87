/*
 * Holds one drawer section's title, its images and the dicom flag and label used to open the whole
 * section at once. It also caches the single thumbnail adapter for that section.
 */
package pacs.app.galmenix.com.avchat.wiget.module;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import pacs.app.galmenix.com.avchat.wiget.adapter.HHBottomDrawerImagesAdapter;

public class HHBottomDrawerViewModel {
    public String title;
    public ArrayList images;
    public boolean dicom = false;
    public String label;

    public HHBottomDrawerImagesAdapter adapter = null;

    public HHBottomDrawerViewModel(String title, ArrayList<HHCaseImageModel> images) {
        this.title = title;
        this.images = images;
    }

    /**
     * The first call builds the adapter from images. Later calls resubmit the list so the diff can
     * pick up changes, then return the same instance.
     */
    public HHBottomDrawerImagesAdapter getAdapter() {
        if (null == adapter) {
            adapter = new HHBottomDrawerImagesAdapter(images);
        } else {
            adapter.submitList(images);
        }

        return adapter;
    }
}
