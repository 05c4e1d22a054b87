/*
 * Describes a request whose full address is the URL given to the constructor, with an empty server
 * API path, and whose JSON reply is parsed as an HHModel wrapping an HHDicomFile.
 */
package pacs.app.galmenix.com.dicom.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.dicom.model.HHDicomFile;

public class HHDicomFileRequest extends HHRequestConfig {
    public String url;

    public HHDicomFileRequest(String url) {
        this.url = url;
    }

    @Override
    public int requestMethod() {
        return 0;
    }

    @Override
    public String serverApiPath() {
        return "";
    }

    @Override
    public String extensionUrl() {
        return url;
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build an HHModel<HHDicomFile> instead of a raw HHModel.
        return new TypeToken<HHModel<HHDicomFile>>() {
        }.getType();
    }
}
