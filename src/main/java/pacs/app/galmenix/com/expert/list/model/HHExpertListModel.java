package pacs.app.galmenix.com.expert.list.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHSubDept;

/**
 * An expert list answer: the groups of experts, the sub-department tags and the ad banners.
 */
public class HHExpertListModel implements Serializable {
    public ArrayList<HHExpertBaseModel> dataList;
    public ArrayList<HHSubDept> tagList;
    public HHBannerList bannerList;

    public boolean isHaveBanner() {
        return bannerList != null && bannerList.isHaveBanner();
    }
}
