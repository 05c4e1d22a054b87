/*
 * Describes one image-group tile: its images, title, type and local icon, plus a count label and
 * cover URL taken from the images.
 */
package pacs.app.galmenix.com.consultation.detail.model;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.io.Serializable;
import java.util.ArrayList;

public class HHConsHeaderImageModel implements Serializable {
    public ArrayList<HHCaseImageModel> mImages;
    public String mTitle;
    /**
     * Any constructor that receives a null type replaces this default with null.
     */
    public HHHeaderImageType mType = HHHeaderImageType.NORMAl;
    public int mLocalImage;
    public String mNumberStr;
    public String firstImage;

    public enum HHHeaderImageType {
        NORMAl,
        PDF,
        BINGLI,
        DICOM,
        METER,
        HISINFO;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static HHHeaderImageType[] allTypes(){
            return new HHHeaderImageType[]{
                    NORMAl,PDF,BINGLI,DICOM, METER, HISINFO
            };
        }
    }

    public HHConsHeaderImageModel(ArrayList<HHCaseImageModel> images, String title,
                                  HHHeaderImageType type) {
        this(images, title, type, 0);
    }

    public HHConsHeaderImageModel(ArrayList<HHCaseImageModel> images,
                                  String title,
                                  HHHeaderImageType type,
                                  int localImage) {
        this.mImages = images;
        this.mTitle = title;
        this.mType = type;
        this.mLocalImage = localImage;
        // The label is built only for a non-empty list. For example, 3 photos give "共3张". If the
        // first image is a video, or the type is PDF, the label uses "个" instead.
        if (this.mImages != null && !this.mImages.isEmpty()) {
            HHCaseImageModel imageModel = this.mImages.get(0);
            firstImage = imageModel.getCoverUrl();
            int cnt = mImages.size();
            boolean isVideo = imageModel.isVideo();
            mNumberStr = "共" + cnt;
            mNumberStr += ((isVideo || mType == HHHeaderImageType.PDF) ? "个" : "张");
        }
        // HISINFO and METER always show the fixed "点击查看" label, replacing any count built above.
        if (mType == HHHeaderImageType.HISINFO
                || mType == HHHeaderImageType.METER){
            mNumberStr = "点击查看";
        }
    }

    public boolean isImages() {
        return mType == HHHeaderImageType.NORMAl;
    }

    /**
     * This constructor sets no images, so mImages, mNumberStr and firstImage stay null.
     */
    public HHConsHeaderImageModel(String title, HHHeaderImageType mType, int mLocalImage) {
        this.mTitle = title;
        this.mType = mType;
        this.mLocalImage = mLocalImage;
    }
}
