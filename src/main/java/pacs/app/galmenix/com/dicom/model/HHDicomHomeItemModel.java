/*
 * Serializable entry for one image upload in a home list, holding its id, text, timestamp,
 * download URL and study identifiers, plus an upload-date label formatted on first use.
 */
package pacs.app.galmenix.com.dicom.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.dicom.HHDicomConstants;

/**
 * 描述:影像主页列表item
 */
public class HHDicomHomeItemModel implements Serializable {
    public long id;
    public String name;  // 影像文字描述
    public String timestamp;
    public String url;        // 下载地址
    public int related;
    public ArrayList<String> studyList;
    private String formatTime;

    public String getFormatTime() {
        // Cached after the first call, so a later change to timestamp does not refresh the label.
        if (formatTime == null) {            // 只格式化一次，之后使用缓存
            formatTime = "上传日期：" + HHDicomConstants.formatTimeFromString(timestamp);
        }
        return formatTime;
    }

    public boolean hasStudy() {
        return studyCount() > 0;
    }

    public int studyCount() {
        // A null studyList counts as zero studies, so hasStudy is false, while studyData still
        // returns the null list itself.
        return studyList == null ? 0 : studyList.size();
    }

    public List<String> studyData() {
        return studyList;
    }
}
