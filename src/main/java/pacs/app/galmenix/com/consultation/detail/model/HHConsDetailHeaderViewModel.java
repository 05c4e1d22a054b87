/*
 * Holds the data shared by the header rows: the patient name, content info and image models, plus
 * one image adapter that is created once and reused.
 */
package pacs.app.galmenix.com.consultation.detail.model;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.detail.adapter.HHConsHeaderImageAdapter;

public class HHConsDetailHeaderViewModel {

    public HHConsHeaderImageAdapter adapter;

    public String patientName;

    public HHContentInfo contentInfo;

    public ArrayList images;

    /**
     * The first call builds the adapter from images; later calls push the current list through
     * submitList so the differ updates the same adapter.
     */
    public HHConsHeaderImageAdapter getAdapter(){
        if (adapter == null){
            adapter = new HHConsHeaderImageAdapter(images);
        }else {
            adapter.submitList(images);
        }
        return adapter;
    }

}
