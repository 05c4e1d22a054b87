/*
 * Turns one consultation order, together with the Android context, into display data for the
 * consultation detail screen. The text rows are the summary (patient line and objective) followed
 * by at most one row per order component, formatted by component type from its raw or JSON text.
 * convertEntity wraps those rows, then the attachment tiles, then the expert and time line, into
 * typed header entities. Attachment lists for the header, the audio/video view and the bottom
 * drawer are built from the patient's case images and the order components. No results are cached:
 * each call reads the shared consultation again, and bottomDrawerData also writes flags onto the
 * component images it lists.
 */
package pacs.app.galmenix.com.consultation.detail;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHOrderComponent;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerMultiEntity;
import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM;
import pacs.app.galmenix.com.consultation.create.viewModel.HHFeidaoInfo;
import pacs.app.galmenix.com.consultation.create.viewModel.HHGeneViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHTimeRangeVM;
import pacs.app.galmenix.com.consultation.detail.model.HHConsDetailHeaderViewModel;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderMultiEntity;
import pacs.app.galmenix.com.consultation.detail.model.HHContentInfo;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;
import pacs.app.galmenix.com.consultation.model.HHImmunoModel;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;

/**
 * 会诊订单详情数据
 */

public class HHConsDetailDataSource {
    /**
     * The order every method reads. Most methods dereference its patient,
     * orderComponent.componentBaseList and orderService without null checks, so these must be
     * filled before calling them.
     */
    public final HHConsulationModel consultation;
    /**
     * Used to decide the requesting side, to format time ranges and to load string resources.
     */
    public final Context context;

    public HHConsDetailDataSource(Context context,
                                  HHConsulationModel consultation) {
        this.consultation = consultation;
        this.context = context;
    }

    public String getOrderId() {
        return consultation.orderid;
    }

    public HHPatientModel getPatientModel() {
        return consultation.patient;
    }

    /**
     * The patient line differs depending on whether the current user is on the requesting side, so
     * isRequest() is passed through to patientInfo.
     */
    public final String getPatientInfo() {
        return consultation.patient.patientInfo(isRequest());
    }

    /**
     * The requesting side sees the service's expert info, with the MDT flag passed along. The
     * other side sees the ordering doctor's info.
     */
    public final String getDoctorDescription() {
        return isRequest() ? consultation.orderService.getExpertInfo(consultation.isMdt())
                : consultation.doctor.getDoctorInfo();
    }

    /**
     * Always starts with the patient row, which has an empty title. The objective row is added
     * only when the objective is non-empty, for example a local-hospital order with objective "X"
     * gives (patientInfo, "") and ("X", "讨论目的: ").
     */
    public final ArrayList<HHContentInfo> getSummaryInfos() {
        ArrayList<HHContentInfo> summaryInfos = Lists.newArrayList();
        String patientInfo = getPatientInfo();
        summaryInfos.add(new HHContentInfo(patientInfo, ""));
        if (TextUtils.isEmpty(consultation.objective))
            return summaryInfos;
        String titlePrefix = consultation.isLocalHospital() ? "讨论目的" : "咨询目的";
        summaryInfos.add(new HHContentInfo(consultation.objective, titlePrefix + ": "));
        return summaryInfos;
    }

    /**
     * Walks the components in list order and adds at most one row for each. Every case uses
     * continue when its formatted text is empty, so empty rows never appear, and a type matching
     * no case adds nothing.
     */
    public final ArrayList<HHContentInfo> getComponentInfos() {
        ArrayList<HHContentInfo> componentInfos = Lists.newArrayList();
        for (HHOrderComponent component : consultation.orderComponent.componentBaseList) {
            String content = null;
            switch (component.type) {
                case "radio":
                case "checkbox":
                    // Radio and checkbox components store their selection as text that
                    // HHCheckBoxVM turns into readable detail.
                    content = HHCheckBoxVM.Companion.detail(component.text);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, component.name + ": "));
                    break;
                case "text":
                case "photoText":
                    if (TextUtils.isEmpty(component.text))
                        continue;
                    componentInfos.add(new HHContentInfo(component.text, component.name + ": "));
                    break;
                // The pathology row gets an empty title because pathologyInfo supplies the whole
                // content itself.
                case "bingli":
                    content = component.pathologyInfo();
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, ""));
                    break;
                case "time_range":
                    content = getTimeRangeText(component.text);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, component.name + ": "));
                    break;
                // Both "detection" and "immunoitem" rows carry the same immunohistochemistry
                // label. Detection text goes through parseDetectionInfo, and immunoitem text goes
                // through getImmunoInfo.
                case "detection":
                    content = parseDetectionInfo(component);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, "免疫组化: "));
                    break;
                case "gene_test":
                    content = HHGeneViewModel.getGeneInfoDes(component.text);
                    if (TextUtils.isEmpty(content))
                        continue;
                    // The gene names come from a separate selected-list component and are joined
                    // with ";". For example, description "A" with selection "x,y" gives "A;x,y". A
                    // null selection leaves the description unchanged.
                    String selected = getSelectedGeneNames();
                    if (selected != null) {
                        content = content + ";" + selected;
                    }
                    componentInfos.add(new HHContentInfo(content, "样本信息: "));
                    break;
                case "gene_test02":
                    content = HHGeneViewModel.getSimpleInfos(component.text);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, "样本信息: "));
                    break;
                case "feidaoinfo":
                    content = getFeidaoDate(component);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, "手术预期时间: "));
                    break;
                case "immunoitem":
                    content = getImmunoInfo(component);
                    if (TextUtils.isEmpty(content))
                        continue;
                    componentInfos.add(new HHContentInfo(content, "免疫组化: "));
            }
        }
        return componentInfos;
    }

    /**
     * Returns the first non-empty tipText in component order, or null if there is none. Any
     * exception during the scan, such as a null component list, is logged and also gives null.
     */
    public String getTipAddress() {
        try {
            for (HHOrderComponent component : consultation.orderComponent.componentBaseList) {
                if (!TextUtils.isEmpty(component.tipText))
                    return component.tipText;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for empty input. Otherwise formatting is delegated to HHTimeRangeVM's toString,
     * which is given the context.
     */
    public final String getTimeRangeText(String time) {
        if (TextUtils.isEmpty(time))
            return null;
        return new HHTimeRangeVM(context, time).toString();
    }

    /**
     * Delegated to HHConsulationUtils with the order's doctorid. Several display choices in this
     * class branch on the result.
     */
    public final boolean isRequest() {
        return HHConsulationUtils.isRequest(context, consultation.doctorid);
    }

    /**
     * Comma-separated names from the first "gene_test_selected_list" component.
     */
    public final String getSelectedGeneNames() {
        // Stays null unless the selected list parses, so null means there is no such component,
        // its text is empty, or the JSON failed to parse. A parsed empty list gives "".
        StringBuilder sb = null;
        for (HHOrderComponent component : consultation.orderComponent.componentBaseList) {
            String text;
            // Only the first matching component counts, because every path after a match ends in
            // break.
            if (!component.type.equals("gene_test_selected_list"))
                continue;
            text = component.text;
            // Empty text ends the search instead of moving on to later matching components.
            if (TextUtils.isEmpty(text))
                break;
            try {
                List<HHGeneItemModel> items = new Gson().fromJson(text, new TypeToken<List<HHGeneItemModel>>() {
                }.getType());
                // The comma goes only between items: names a, b, c give "a,b,c".
                int size = items.size();
                sb = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    sb.append(items.get(i).name);
                    if (i < size - 1)
                        sb.append(",");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        if (sb != null)
            return sb.toString();
        return null;
    }

    /**
     * Summary rows come first and component rows after them. getSummaryInfos builds a fresh list,
     * so appending to it affects nothing else.
     */
    public final ArrayList<HHContentInfo> getAllContentInfos() {
        ArrayList<HHContentInfo> allInfos = getSummaryInfos();
        allInfos.addAll(getComponentInfos());
        return allInfos;
    }

    /**
     * Entities come in this order: one content row per text row (type 0), then the general
     * attachment tile group (type 2) if there is one, then the special tile group (type 2) if
     * there is one. The expert row (type 1) is always added last.
     */
    public ArrayList<HHConsHeaderMultiEntity> convertEntity() {
        ArrayList<HHConsHeaderMultiEntity> entities = Lists.newArrayList();

        ArrayList<HHContentInfo> contentInfos = getAllContentInfos();
        for (HHContentInfo info : contentInfos) {
            HHConsDetailHeaderViewModel viewModel = new HHConsDetailHeaderViewModel();
            viewModel.contentInfo = info;
            entities.add(new HHConsHeaderMultiEntity(0, viewModel));
        }
        ArrayList<HHConsHeaderImageModel> images = imagesInfo();
        if (!images.isEmpty()) {
            HHConsDetailHeaderViewModel headerViewModel = new HHConsDetailHeaderViewModel();
            headerViewModel.images = images;
            entities.add(new HHConsHeaderMultiEntity(2, headerViewModel));
        }
        ArrayList<HHConsHeaderImageModel> specialImages = getSpecialImageInfos();
        if (!specialImages.isEmpty()) {
            HHConsDetailHeaderViewModel imgViewModel = new HHConsDetailHeaderViewModel();
            imgViewModel.images = specialImages;
            entities.add(new HHConsHeaderMultiEntity(2, imgViewModel));
        }

        HHConsDetailHeaderViewModel expertViewModel = new HHConsDetailHeaderViewModel();
        // The row joins the doctor description and the elapsed time since createtime with "  |  ",
        // for example "D  |  T".
        expertViewModel.patientName = getDoctorDescription() + "  |  " +
                HHConsulationUtils.timeDiff(consultation.createtime);
        entities.add(new HHConsHeaderMultiEntity(1, expertViewModel));

        return entities;
    }

    /**
     * Returns the content list of the first meter component, or null when no component is a meter.
     */
    public ArrayList<HHCaseImageModel> getMeterContent() {
        for (HHOrderComponent component : consultation.orderComponent.componentBaseList) {
            if (component.isMeter())
                return component.contentCaseImageList;
        }
        return null;
    }

    /**
     * Only the date field of the parsed HHFeidaoInfo is used. Empty text, a missing object or an
     * empty date all give null.
     */
    public final String getFeidaoDate(HHOrderComponent component) {
        if (TextUtils.isEmpty(component.text))
            return null;
        // Malformed text is logged and gives null, like the immuno parsers below.
        try {
            HHFeidaoInfo subInfo = new Gson().fromJson(component.text,
                    HHFeidaoInfo.class);
            if (null != subInfo
                    && !TextUtils.isEmpty(subInfo.date)) {
                return subInfo.date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the component type is "detection" (any case), the text is formatted with detectionInfo;
     * otherwise the model's toString is used. getComponentInfos calls this only for "immunoitem",
     * so there the toString branch applies. Any exception is logged and gives null.
     */
    public final String getImmunoInfo(HHOrderComponent component) {
        if (TextUtils.isEmpty(component.text))
            return null;

        try {
            HHImmunoModel immunoModel = new Gson().fromJson(component.text,
                    HHImmunoModel.class);
            return component.type.equalsIgnoreCase("detection") ? immunoModel.detectionInfo()
                    : immunoModel.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses the same way as getImmunoInfo but always formats with detectionInfo. It returns null
     * for empty text or on any exception.
     */
    public final String parseDetectionInfo(HHOrderComponent component) {
        if (TextUtils.isEmpty(component.text))
            return null;
        try {
            HHImmunoModel model = new Gson().fromJson(component.text,
                    HHImmunoModel.class);
            return model.detectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * imagesInfo returns a new list on each call, so appending the DICOM tile here changes only
     * this result.
     */
    public ArrayList<HHConsHeaderImageModel> listForAv() {
        ArrayList<HHConsHeaderImageModel> images = imagesInfo();
        if (consultation.patient.hasDicom())
            images.add(new HHConsHeaderImageModel("DICOM", HHConsHeaderImageModel.HHHeaderImageType.DICOM,
                    R.drawable.hh_consulation_dicom_icon));
        return images;
    }

    /**
     * Patient case images come first. Each model becomes its own HISINFO tile titled by its
     * imagedesc, but the scan stops at the first model whose isImage() is true. For example,
     * [doc1, img, doc2] yields only the doc1 tile.
     */
    public ArrayList<HHConsHeaderImageModel> imagesInfo() {
        ArrayList<HHConsHeaderImageModel> images = Lists.newArrayList();
        ArrayList<HHCaseImageModel> caseImageModels = consultation.patient.caseImageList;
        if (caseImageModels != null && !caseImageModels.isEmpty()) {
            for (HHCaseImageModel model : caseImageModels) {
                if (model.isImage())
                    break;
                ArrayList<HHCaseImageModel> hisInfo = new ArrayList<HHCaseImageModel>();
                hisInfo.add(model);
                images.add(new HHConsHeaderImageModel(hisInfo, model.imagedesc,
                        HHConsHeaderImageModel.HHHeaderImageType.HISINFO));
            }
        }
        // Each component that has content and is not a meter adds up to two tiles: one for its
        // images and one for its PDFs, titled with the component name plus "PDF". Either tile is
        // left out when its list is empty.
        ArrayList<HHOrderComponent> orderComponents = consultation.orderComponent.componentBaseList;
        for (HHOrderComponent component : orderComponents) {
            if (!component.haveContent() || component.isMeter())
                continue;
            ArrayList<HHCaseImageModel> cImages = component.images();
            ArrayList<HHCaseImageModel> pdfs = component.pdfFiles();
            if (!cImages.isEmpty()) {
                images.add(new HHConsHeaderImageModel(cImages, component.name,
                        HHConsHeaderImageModel.HHHeaderImageType.NORMAl));
            }
            if (!pdfs.isEmpty()) {
                images.add(new HHConsHeaderImageModel(pdfs, component.name + "PDF",
                        HHConsHeaderImageModel.HHHeaderImageType.PDF,
                        R.drawable.hh_icon_pdf));
            }
        }
        return images;
    }

    /**
     * Builds tiles only for meter components with content, which is the set imagesInfo skips, so
     * no component appears in both lists. Patient-level DICOM and pathology tiles follow, in that
     * order.
     */
    public final ArrayList<HHConsHeaderImageModel> getSpecialImageInfos() {
        ArrayList<HHConsHeaderImageModel> images = Lists.newArrayList();
        ArrayList<HHOrderComponent> orderComponents = consultation.orderComponent.componentBaseList;
        for (HHOrderComponent component : orderComponents) {
            if (!component.haveContent() || !component.isMeter())
                continue;
            // A meter whose isDicom() is true gets the DICOM icon; any other meter gets the meter
            // icon.
            int resId = component.isDicom() ? R.drawable.hh_consulation_dicom_icon : R.drawable.hh_meter_icon;
            images.add(new HHConsHeaderImageModel(component.name,
                    HHConsHeaderImageModel.HHHeaderImageType.METER, resId));
        }
        if (consultation.patient.hasDicom()) {
            images.add(new HHConsHeaderImageModel("DICOM", HHConsHeaderImageModel.HHHeaderImageType.DICOM,
                    R.drawable.hh_consulation_dicom_icon));
        }
        if (consultation.patient.hasBingLi()) {
            images.add(new HHConsHeaderImageModel("病理信息", HHConsHeaderImageModel.HHHeaderImageType.BINGLI,
                    R.drawable.hh_icon_bingli));
        }
        return images;
    }

    /**
     * Drawer entries always come in pairs: a type 0 title entry followed by a type 1 content entry
     * holding the model list. The order is case images, then components, then one DICOM/pathology
     * pair.
     */
    public ArrayList<HHBottomDrawerMultiEntity> bottomDrawerData() {
        ArrayList<HHBottomDrawerMultiEntity> entities = Lists.newArrayList();
        ArrayList<HHCaseImageModel> caseImageModels = consultation.patient.caseImageList;
        if (caseImageModels != null && !caseImageModels.isEmpty()) {
            for (int i = 0; i < caseImageModels.size(); i++) {
                HHCaseImageModel model = caseImageModels.get(i);
                // As in imagesInfo, case images are listed only up to the first model whose
                // isImage() is true.
                if (model.isImage())
                    break;
                HHBottomDrawerViewModel viewModel = new HHBottomDrawerViewModel(model.imagedesc, null);
                ArrayList<HHCaseImageModel> models = new ArrayList<>();
                models.add(model);
                HHBottomDrawerViewModel contentModel = new HHBottomDrawerViewModel("", models);
                entities.add(new HHBottomDrawerMultiEntity(0, viewModel));
                entities.add(new HHBottomDrawerMultiEntity(1, contentModel));
            }
        }
        ArrayList<HHOrderComponent> orderComponents = consultation.orderComponent.componentBaseList;
        // Unlike imagesInfo, meter components are included here, provided they have content.
        for (HHOrderComponent component : orderComponents) {
            if (!component.haveContent())
                continue;
            boolean isMeter = component.isMeter();
            ArrayList<HHCaseImageModel> cImages = component.images();
            ArrayList<HHCaseImageModel> pdfs = component.pdfFiles();
            if (!cImages.isEmpty()) {
                boolean isDicom = component.isDicom();
                // Images from a meter component are flagged isMeter and nameContainDicom. This
                // writes to the model objects that component.images() returned.
                if (isMeter) {
                    for (HHCaseImageModel model : cImages) {
                        model.isMeter = true;
                        model.nameContainDicom = isDicom;
                    }
                }
                ArrayList<HHCaseImageModel> models = new ArrayList<>();
                models.addAll(cImages);
                entities.add(new HHBottomDrawerMultiEntity(0,
                        new HHBottomDrawerViewModel(component.name, null)));
                entities.add(new HHBottomDrawerMultiEntity(1,
                        new HHBottomDrawerViewModel("", models)));
            }
            if (!pdfs.isEmpty()) {
                ArrayList<HHCaseImageModel> imgs = new ArrayList<>();
                imgs.addAll(pdfs);
                entities.add(new HHBottomDrawerMultiEntity(0,
                        new HHBottomDrawerViewModel(component.name + "PDF", null)));
                entities.add(new HHBottomDrawerMultiEntity(1,
                        new HHBottomDrawerViewModel("", imgs)));
            }
        }
        ArrayList<HHCaseImageModel> hisIns = new ArrayList<>();
        // The final pair is added only when the patient has DICOM data or pathology data.
        if (!consultation.patient.hasDicom() && !consultation.patient.hasBingLi())
            return entities;
        if (consultation.patient.hasDicom()) {
            // Builds placeholder image models whose imageurl holds the patient's DICOM directory
            // or pathology value. When both exist, the DICOM model comes first.
            HHCaseImageModel imageModel = new HHCaseImageModel();
            imageModel.imageurl = consultation.patient.patientdirs;
            imageModel.isDicom = true;
            hisIns.add(imageModel);
        }
        if (consultation.patient.hasBingLi()) {
            HHCaseImageModel imageModel = new HHCaseImageModel();
            imageModel.imageurl = consultation.patient.patientBingli;
            imageModel.isBingLi = true;
            hisIns.add(imageModel);
        }
        entities.add(new HHBottomDrawerMultiEntity(0,
                new HHBottomDrawerViewModel(context.getString(R.string.hh_bottom_drawer_images_dicom), null)));
        HHBottomDrawerViewModel viewModel = new HHBottomDrawerViewModel("", hisIns);
        // The content entry is flagged dicom and labelled with the order id.
        viewModel.dicom = true;
        viewModel.label = consultation.orderid;
        entities.add(new HHBottomDrawerMultiEntity(1, viewModel));
        return entities;
    }

    /**
     * Only the first meter component with a non-empty name decides: its isDicom() result is
     * returned and later components are ignored. Returns false when no such component exists.
     */
    public boolean isWebDicom() {
        for (HHOrderComponent component : consultation.orderComponent.componentBaseList) {
            if (!component.isMeter()
                    || TextUtils.isEmpty(component.name))
                continue;
            return component.isDicom();
        }
        return false;
    }

    /**
     * Joins the names of experts whose expertid differs from self, placing "、" before each name.
     * For example, experts A(1), B(2) and C(3) with self "2" build "、A、C", which is returned as
     * "A、C". Returns "" when there is no expert list.
     */
    public String mdtMemersFilter(String self) {
        if (consultation.orderService.haveExpertList()) {
            StringBuilder builder = new StringBuilder();
            for (HHDoctorInfo info : consultation.orderService.expertList) {
                if (!TextUtils.equals(self, info.expertid)) {
                    builder.append("、");
                    builder.append(info.name);
                }
            }
            // drop the leading separator; nothing left when every expert was filtered out
            return builder.length() > 0 ? builder.substring(1) : "";
        }
        return "";
    }
}
