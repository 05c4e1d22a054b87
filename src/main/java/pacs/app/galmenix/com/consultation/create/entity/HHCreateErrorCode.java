/*
 * Names each reason a form section can fail its submit check and maps it to a user-facing string
 * resource. A caller takes the code from a section's getErrorCode and resolves the id that
 * getErrorDes returns through the Android resources.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import pacs.app.galmenix.com.R;

public enum HHCreateErrorCode {
    patientName,//姓名
    patientNameFromCollection,//从采集带入
    patientAge,//年龄
    patientSex,//性别
    objective,//主诉
    currentDes,//当前情况
    dicom,//dicom上传
    imageError,//图片上传错误
    bingli,//病理
    emptyData,//空数据
    feidao,//飞刀
    patientNumber,//病历号
    gene,//基因
    uploadVoice,//上传语音
    immuno,//免疫组
    time_rang,//时间范围
    geneSampleType, //基因标本类型
    geneSerialRegion,//基因送检区域
    geneBloodSerial,//血液连续标本
    geneOrganRegion,//器官名称
    geneItems,//检测项目为空
    checkBox,//组件为空
    radio,
    detection,
    unkown;

    /**
     * Returns an R.string id, not text. The four codes with no case of their own, emptyData,
     * checkBox, radio and unkown, fall through to the generic hh_create_error message. For
     * example, a photo section with no images reports emptyData and therefore shows that generic
     * text.
     */
    public int getErrorDes() {
        switch (this) {
            case patientAge:
                return R.string.hh_create_error_age;
            case patientNameFromCollection:
                return R.string.hh_create_error_name_collection;
            case patientName:
                return R.string.hh_create_error_name;
            case patientSex:
                return R.string.hh_create_error_sex;
            case objective:
                return R.string.hh_create_error_objective;
            case currentDes:
                return R.string.hh_create_error_current;
            case dicom:
                return R.string.hh_create_error_dicom;
            case bingli:
                return R.string.hh_create_error_bingli;
            case imageError:
                return R.string.hh_create_error_image;
            case feidao:
                return R.string.hh_create_error_feidao;
            case patientNumber:
                return R.string.hh_create_error_patientnumber;
            case gene:
                return R.string.hh_create_error_gene;
            case uploadVoice:
                // uploadVoice is the one code mapped to a string outside the hh_create_error
                // naming.
                return R.string.hh_create_voice_upload;
            case immuno:
                return R.string.hh_create_error_immuno;
            case time_rang:
                return R.string.hh_create_error_time_rang;
            case geneSampleType:
                return R.string.hh_create_error_null_gene_sample_type;
            case geneSerialRegion:
                return R.string.hh_create_error_null_serial_region;
            case geneBloodSerial:
                return R.string.hh_create_error_null_blood_serial;
            case geneOrganRegion:
                return R.string.hh_create_error_null_organ;
            case geneItems:
                return R.string.hh_create_error_null_gene_items;
            case detection:
                return R.string.hh_create_error_null_detection_items;
            default:
                return R.string.hh_create_error;
        }
    }
}
