/*
 * Base type for each section of the creation form. Subclasses supply the section's item type,
 * change tracking, submit check and error code. The media hooks (setError, uploading,
 * updateContent and removeContent) default to doing nothing or returning false, and only the image
 * sections override them. Incoming data is matched to a section by componentId through sameId.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import pacs.app.galmenix.com.media.HHUploadResponse;

public abstract class HHCreateEntity {
    public boolean required;
    public int componentId;

    public HHCreateEntity(int componentId, boolean required) {
        // The constructor goes through the setter, so a subclass override of setComponentId also
        // runs during construction.
        this.setComponentId(componentId);
        this.required = required;
    }

    /**
     * 是否属于图片/视频
     */
    public boolean filterMedia() {
        // Item types 4, 6 and 8 count as media; among these entities those are HHObjectiveEntity,
        // HHPhotoTextEntity and HHPhotoEntity.
        return getItemType() == 4 ||
                getItemType() == 6 ||
                getItemType() == 8;
    }

    /**
     * 使用itemType
     */
    public abstract int getItemType();

    /**
     * 判断是否存在变化
     */
    public abstract boolean valueChange();

    /**
     * 复位
     */
    public abstract void resumeValueChange();

    /**
     * 是否能提交
     */
    public abstract boolean canSubmit();

    /**
     * 错误码
     */
    public abstract HHCreateErrorCode getErrorCode();

    /**
     * 设置错误
     */
    public boolean setError(String newPath) {
        return false;
    }

    /**
     * 判断是否正在上传
     */
    public boolean uploading() {
        return false;
    }

    /**
     * 更新图片数据
     */
    public void updateContent(ArrayList<HHCaseImageModel> images) {

    }

    /**
     * 更新上传信息
     */
    public void updateContent(HHUploadResponse uploadResponse) {

    }

    /**
     * 移除图片
     */
    public void removeContent(ArrayList<String> arrayList) {

    }

    public boolean sameId(int idString) {
        return componentId == idString;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }
}
