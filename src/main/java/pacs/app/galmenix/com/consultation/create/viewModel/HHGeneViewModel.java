/*
 * Holds the gene-testing sample form: three exclusive sample-type choices, serial and region text
 * fields, and the chosen gene items. updateSelectGenes stores the selection and rebuilds the
 * quantity tips. checkData then reads each selected gene's needtype to decide which fields are
 * required. Form values are saved to and restored from JSON through the inner GeneInfoModel, whose
 * field names and SampleType codes are the stored keys and values. Two static helpers turn that
 * JSON into display text.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.consultation.create.entity.HHCreateErrorCode;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneViewModel extends BaseObservable {
    public final boolean editable;

    public boolean checked = false;
    //选择的基因项
    public final ArrayList<HHGeneItemModel> selectedGenes = new ArrayList<>();

    public ObservableField serialRegion = new ObservableField();//流水号区域
    public ObservableField sliceSerial = new ObservableField();//切除片标本编号
    public ObservableField bloodSerial = new ObservableField();//外周血标本编号
    public ObservableField organRegion = new ObservableField();//原发肿瘤器官区域

    public ObservableBoolean parafifnChecked = new ObservableBoolean();//石蜡包埋
    public ObservableBoolean punctureChecked = new ObservableBoolean();//穿刺活检
    public ObservableBoolean sectionChecked = new ObservableBoolean();//石蜡切片

    public ObservableField sectionTip = new ObservableField();//石蜡切片
    public ObservableField punctureTip = new ObservableField();//穿刺活检
    public ObservableField bloodTip = new ObservableField();//血液檢測

    /**
     * Each of the three handlers sets one sample flag and clears the other two.
     */
    public View.OnClickListener parafifnClick = this::selectParafifn;
    private void selectParafifn(View v) {
        parafifnChecked.set(true);
        punctureChecked.set(false);
        sectionChecked.set(false);
    }
    public View.OnClickListener punctureClick = this::selectPuncture;
    private void selectPuncture(View v) {
        parafifnChecked.set(false);
        punctureChecked.set(true);
        sectionChecked.set(false);
    }
    public View.OnClickListener sectionClick = this::selectSection;
    private void selectSection(View v) {
        parafifnChecked.set(false);
        punctureChecked.set(false);
        sectionChecked.set(true);
    }

    public HHGeneViewModel(String json,boolean canEdit) {
        this.editable = canEdit;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // Keys missing from the JSON leave fields null, which the setters below store as is.
            GeneInfoModel model = gson.fromJson(json, GeneInfoModel.class);
            loadFromModel(model);
        }
    }

    public boolean canSubmit() {

        // Submission is allowed exactly when checkData reports no error.
        return checkData() == null;
    }

    public HHCreateErrorCode checkData() {
        boolean needSliceCount = false;
        boolean needBloodCount = false;
        // needtype "1" asks for blood, "2" for slices and "4" for both; other values add nothing.
        // For example, genes with "1" and "2" together require both groups of fields.
        for (HHGeneItemModel model : this.selectedGenes) {
            if (!TextUtils.isEmpty(model.needtype)) {
                switch (model.needtype) {
                    case "1":
                        needBloodCount = true;
                        break;
                    case "4":
                        // Falls through into case "2", so "4" sets both flags.
                        needBloodCount = true;
                    case "2":
                        needSliceCount = true;
                        break;
                }
            }
        }

        // Errors come back one at a time in a fixed order: sample type, serial region, blood
        // serial, then organ region, which every submission needs.
        if (needSliceCount) {
            if (TextUtils.isEmpty(getSampleType())) {
                return HHCreateErrorCode.geneSampleType;
            }
            if (TextUtils.isEmpty((String) serialRegion.get())) {
                return HHCreateErrorCode.geneSerialRegion;
            }
        }

        if (needBloodCount) {
            if (TextUtils.isEmpty((String) bloodSerial.get())) {
                return HHCreateErrorCode.geneBloodSerial;
            }
        }

        if (TextUtils.isEmpty((String) organRegion.get())) {
            return HHCreateErrorCode.geneOrganRegion;
        }
        return null;
    }

    /**
     * Null when nothing is chosen; checkData treats that as a missing sample type.
     */
    public final String getSampleType() {
        String ret = null;
        // If several flags were true, the first in this order wins.
        if (parafifnChecked.get()) {
            ret = SampleType.Parafifn;
        } else if (punctureChecked.get()) {
            ret = SampleType.Puncture;
        } else if (sectionChecked.get()) {
            ret = SampleType.ParafifnSection;
        }
        return ret;
    }

    public final void loadFromModel(GeneInfoModel model) {
        if (model != null) {
            this.serialRegion.set(model.serialRegion);
            this.sliceSerial.set(model.sliceSerial);
            this.bloodSerial.set(model.bloodSerial);
            this.organRegion.set(model.organRegin);
            if (!TextUtils.isEmpty(model.geneSampleType)) {
                // Unknown or empty codes leave all three flags unchanged.
                switch (model.geneSampleType) {
                    case SampleType.Parafifn:
                        parafifnChecked.set(true);
                        break;
                    case SampleType.Puncture:
                        punctureChecked.set(true);
                        break;
                    case SampleType.ParafifnSection:
                        sectionChecked.set(true);
                        break;
               }
            }

        }
    }

    public String getJsonStr() {
        GeneInfoModel model = new GeneInfoModel();
        model.serialRegion = (String)serialRegion.get();
        model.sliceSerial = (String)sliceSerial.get();
        model.bloodSerial = (String)bloodSerial.get();
        model.organRegin = (String)organRegion.get();
        model.geneSampleType = getSampleType();
        Gson g = new Gson();
        return g.toJson(model);
    }

    /**
     * Field names double as keys in saved JSON, so renaming one (organRegin included) drops that
     * value when older JSON is read.
     */
    public class GeneInfoModel implements Serializable {
        String serialRegion;//流水号区域
        String sliceSerial;//切除片标本编号
        String bloodSerial;//外周血标本编号
        String geneSampleType;
        String streckNumber;
        String organRegin;//原发肿瘤器官区域
    }

    /**
     * These codes are what getJsonStr stores; toDisplayName maps them to labels and returns "" for
     * empty or unknown codes.
     */
    public static class SampleType {
        static final String Parafifn = "Parafifn";
        static final String Puncture = "Puncture";
        static final String ParafifnSection = "ParafifnSection";

        public static String toDisplayName(String type) {
            if (TextUtils.isEmpty(type)) return "";
            String ret = "";
            switch (type) {
                case Parafifn:
                    ret = "石蜡包埋块";
                    break;
                case Puncture:
                    ret = "穿刺切片";
                    break;
                case ParafifnSection:
                    ret = "石蜡切片";
                    break;
            }
            return ret;
        }
    }

    public void updateSelectGenes(List<HHGeneItemModel> models) {
        // Clearing first means a null or empty argument leaves no selection.
        this.selectedGenes.clear();
        if (models != null && !models.isEmpty()) {
            this.selectedGenes.addAll(models);
        }
        GeneCountModel countModel = new GeneCountModel();
        // Sums each count across all selected genes.
        for (HHGeneItemModel gene : this.selectedGenes) {
            countModel.waxblockSections += gene.waxblockSectionCount;
            countModel.punctureSections += gene.punctureSectionCount;
            countModel.waxblockBags += gene.waxblockBagCount;
            countModel.bloodTubes += gene.bloodCount;
        }
        // The sums are floored, not replaced. Genes needing 2 and 4 sections give 6, while a
        // single gene needing 3 shows 5; puncture sections are floored at 15 the same way.
        countModel.waxblockSections = Math.max(countModel.waxblockSections,5);//默认为5张
        countModel.punctureSections = Math.max(countModel.punctureSections,15);//默认为15张
        // Only a negative total is changed here.
        countModel.bloodTubes = Math.max(countModel.bloodTubes,0);//血液不固定

        // The tips show the floored totals, so they never display fewer than 5 or 15 sections.
        sectionTip.set("石蜡切片("+ countModel.waxblockSections +"张，厚度不低于5um)");
        punctureTip.set("穿刺切片("+ countModel.punctureSections +"张)");
        bloodTip.set("（每管不少于10ml的外周血，"+countModel.bloodTubes+" 管）");
    }
    public static String getGeneInfoDes(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson g = new Gson();
        GeneInfoModel model = g.fromJson(json, GeneInfoModel.class);
        if (model != null) {
            StringBuilder builder = new StringBuilder();
            // The comma is appended even when the label is empty, so a model with only
            // serialRegion "A" yields ",A"; each later part is added after a ';' and its own
            // prefix.
            builder.append(SampleType.toDisplayName(model.geneSampleType));
            builder.append(",");
            if (!TextUtils.isEmpty(model.serialRegion)) {
                builder.append(model.serialRegion);
            }
            if (!TextUtils.isEmpty(model.sliceSerial)) {
                builder.append(";HE染色切片");
                builder.append(model.sliceSerial);
            }
            if (!TextUtils.isEmpty(model.bloodSerial)) {
                builder.append(";外周血");
                builder.append(model.bloodSerial);
            }
            if (!TextUtils.isEmpty(model.organRegin)) {
                builder.append(";原发肿瘤");
                builder.append(model.organRegin);
            }
            return builder.toString();
        }
        return null;
    }

    public static String getSimpleInfos(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson g = new Gson();
        GeneInfoModel model = g.fromJson(json, GeneInfoModel.class);
        if (model != null) {
            StringBuilder builder = new StringBuilder();
            // Only the organ region is described; with none set, the result is an empty string
            // rather than null.
            if (!TextUtils.isEmpty(model.organRegin)) {
                builder.append("原发肿瘤");
                builder.append(model.organRegin);
            }
            return builder.toString();
        }
        return null;
    }

    public class GeneCountModel {
        public int waxblockSections=0;//石蜡切片
        public int punctureSections=0;//穿刺切片
        public int waxblockBags=0;//石蜡包埋块
        public int bloodTubes=0;//血液管
    }
}
