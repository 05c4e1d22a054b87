/*
 * A form entry that holds a list of case images. It always allows submission, never reports an
 * edit and has no error code. Its one real operation is attaching a content text to the image with
 * a given URL.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

public class HHUrlEntity extends HHCreateEntity {
    /**
     * May be null or empty, and update handles both by returning false.
     */
    public ArrayList<HHCaseImageModel> images;

    public HHUrlEntity(int typeId, boolean match) {
        super(typeId, match);
    }

    @Override
    public int getItemType() {
        return 17;
    }

    @Override
    public boolean canSubmit() {
        return true;
    }

    @Override
    public boolean valueChange() {
        return false;
    }

    @Override
    public void resumeValueChange() {
        return;
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        return HHCreateErrorCode.unkown;
    }

    /**
     * Only the first image whose imageurl equals url gets the content. TextUtils.equals also
     * treats two nulls as equal. For example, images with urls a and b and update("b", "x") set
     * b's content to x and return true. update("c", "x") changes nothing and returns false.
     */
    public boolean update(String url, String content) {
        if (images == null || images.isEmpty()) return false;
        for (HHCaseImageModel item : images) {
            if (TextUtils.equals(item.imageurl, url)) {
                item.content = content;
                return true;
            }
        }
        return false;
    }
}
