/*
 * Top-level state for the DICOM part of a consultation form: three mutually exclusive
 * upload-channel choices plus the detailed HHDicomInfoViewModel. Given stored JSON, the
 * constructor restores the date entries, modality names, region and channel from a
 * HHDicomInfoModel. getDicomJson writes the same fields back with Gson. The select methods keep
 * the three checked flags exclusive and keep dicomInfo.uploadChannel in step; that value is what
 * getDicomJson saves and needDicom reads.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import pacs.app.galmenix.com.consultation.model.HHDicomInfoModel;

public class HHDicomViewModel extends BaseObservable {
    public ObservableBoolean webUploadChecked = new ObservableBoolean();
    public ObservableBoolean pcUploadChecked = new ObservableBoolean();
    public ObservableBoolean noUploadChecked = new ObservableBoolean();
    public ObservableField innerTips = new ObservableField<>();
    //进入页面是否可编辑的
    public boolean editable;
    //Dicom是否必须上传
    public boolean required;
    public HHDicomInfoViewModel dicomInfo;

    public HHDicomViewModel(boolean canEdit,String dicomJson,String numberHint) {
        this.editable = canEdit;
        this.dicomInfo=  new HHDicomInfoViewModel();
        // Must be set before loadFromJson so the restored date entries receive the number
        // requirement.
        this.dicomInfo.dicomNumberRequirement = numberHint;
        this.innerTips.set("请及时上传DICOM，上传后对方才能收到咨询单\n在电脑打开网址https://dicom.example/dicom/upload上传");
        if (!TextUtils.isEmpty(dicomJson)) {
            //加载本地Dicom 信息
            loadFromJson(dicomJson);
        }
    }

    public static String selfDicomJson() {
        // JSON holding only channel "0", the code selectWebUpload stores; loading it selects web
        // upload with no other details.
        HHDicomInfoModel model = new HHDicomInfoModel();
        model.dicomUploadChannel = "0";
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public View.OnClickListener noUploadClick = this::onNoUploadClick;
    private void onNoUploadClick(View v) {
        selectNoUpload();
    }

    public View.OnClickListener webUploadClick = this::onWebUploadClick;
    private void onWebUploadClick(View v) {
        selectWebUpload();
    }

    public View.OnClickListener pcUploadClick = this::onPcUploadClick;
    private void onPcUploadClick(View v) {
        selectPcUpload();
    }

    public boolean canSubmitIfMust() {
        // Always false while required is unset; otherwise a web or PC channel must be chosen, and
        // PC upload also needs complete details.
        return required && (webUploadChecked.get()||pcUploadChecked.get())
                && checkDataIfHaveInfo();
    }

    public boolean checkDataIfHaveInfo() {
        // Details are validated only for PC upload; web upload and no upload pass.
        if (pcUploadChecked.get()) {
            return this.dicomInfo.isComplete();
        }
        return true;
    }

    public final void loadFromJson(String json) {
        Gson gson = new Gson();
        HHDicomInfoModel model = gson.fromJson(json,HHDicomInfoModel.class);
        if (model != null) {
            // loadTimeModels appends, so loading twice into the same instance duplicates the date
            // entries.
            this.dicomInfo.loadTimeModels(model.dicomDates);
            this.dicomInfo.setTypesFromNames(model.dicomTypes);
            this.dicomInfo.regions.set(model.dicomRegions);
            String channel = model.dicomUploadChannel;
            if (channel != null) {
                // Codes match those the select methods store: "0" web, "1" PC, "" none; any other
                // value leaves the current choice as it was.
                switch (channel) {
                    case "0":
                        selectWebUpload();
                        break;
                    case "1":
                        selectPcUpload();
                        break;
                    case "":
                        selectNoUpload();
                        break;
                }
            }
        }
    }

    public String getDicomJson() {
        HHDicomInfoModel model = new HHDicomInfoModel();
        model.dicomUploadChannel = this.dicomInfo.uploadChannel;
        // Only complete date entries are saved, and collecting them may flip showError on
        // incomplete ones.
        model.dicomDates = this.dicomInfo.getDateStrings();
        model.dicomRegions = (String) this.dicomInfo.regions.get();
        model.dicomTypes = this.dicomInfo.getTypeNames();
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public final void selectNoUpload() {
        noUploadChecked.set(true);
        webUploadChecked.set(false);
        pcUploadChecked.set(false);
        dicomInfo.uploadChannel = "";
    }
    public final void selectWebUpload() {
        noUploadChecked.set(false);
        webUploadChecked.set(true);
        pcUploadChecked.set(false);
        dicomInfo.uploadChannel = "0";
    }
    public final void selectPcUpload() {
        noUploadChecked.set(false);
        webUploadChecked.set(false);
        pcUploadChecked.set(true);
        dicomInfo.uploadChannel = "1";
    }


    public boolean needDicom() {
        // True for channels "0" and "1"; false after selectNoUpload or when no channel was ever
        // set.
        return !TextUtils.isEmpty(this.dicomInfo.uploadChannel);
    }

    public void setInnerTips() {
        // Replaces the tip text set in the constructor.
        this.innerTips.set("可以通过网页 https://dicom.example/dicom/upload 上传");
    }

}
