package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/** The components of an order's form, in form order. */
public class HHOrderCompomentModel implements Serializable {
    public ArrayList<HHOrderComponent> componentBaseList;

    /** The files of all components that are still on this device (files and their covers). */
    public ArrayList<String> getLocalFiles() {
        ArrayList<String> files = new ArrayList<>();
        if (componentBaseList == null) return files;
        for (HHOrderComponent component : componentBaseList) {
            if (component.contentCaseImageList == null) continue;
            for (HHCaseImageModel model : component.contentCaseImageList) {
                addLocal(files, model.imageurl);
                addLocal(files, model.localSmall() ? model.smallImage : model.tempSmall);
            }
        }
        return files;
    }

    private static void addLocal(ArrayList<String> files, String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("/") && !files.contains(path)) files.add(path);
    }

    /**
     * Before the form is kept on this device: local video covers that were swapped for base64 (to
     * send) get their file path back.
     */
    public void resumeSmallWhenSaveLocal() {
        if (componentBaseList == null) return;
        for (HHOrderComponent component : componentBaseList) {
            if (component.contentCaseImageList == null) continue;
            for (HHCaseImageModel model : component.contentCaseImageList) {
                if (!TextUtils.isEmpty(model.tempSmall)) {
                    model.smallImage = model.tempSmall;
                }
            }
        }
    }
}
