package pacs.app.galmenix.com.application;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import pacs.app.galmenix.com.R;

/**
 * How a consultation is provided (an order's provideType): picture-and-text ("normal"), video,
 * an on-site operation ("feidao"), intra-operative pathology ("shuzhong_bingli"), gene tests and
 * immunohistochemistry. The pickers (R.array.hh_provideType_group and its "_only" twin) list the
 * first three, in the order of {@link #PICKER_TYPES}.
 */
public final class HHProvideType {
    public static final String NORMAL = "normal";
    public static final String VIDEO = "video";
    public static final String FEIDAO = "feidao";
    public static final String SHUZHONG = "shuzhong_bingli";
    public static final String GENE = "gene_test";
    public static final String IMMUNO = "immuno";

    private static final String[] PICKER_TYPES = {NORMAL, VIDEO, FEIDAO};

    private HHProvideType() {
    }

    /** The type at a picker row; "" for a row past the types (e.g. a cancel row). */
    public static String getTypeByPosition(int position) {
        return position >= 0 && position < PICKER_TYPES.length ? PICKER_TYPES[position] : "";
    }

    /** Whether the order's time shows as a day only: all but video consultations, which have an hour. */
    public static boolean formatDay(String type) {
        return !VIDEO.equals(type);
    }

    /** The label before the order's time in the list. */
    public static String getTypeTimeHeader(String type) {
        if (VIDEO.equals(type)) return "视频时间：";
        if (FEIDAO.equals(type)) return "手术时间：";
        return "时间：";
    }

    /** The list row's icon of the type; 0 for plain consultations, which show none. */
    @DrawableRes
    public static int getTypeIcon(String type) {
        if (TextUtils.isEmpty(type)) return 0;
        switch (type) {
            case VIDEO:
                return R.drawable.hh_provide_type_video;
            case FEIDAO:
                return R.drawable.hh_provide_type_feidao;
            case SHUZHONG:
                return R.drawable.hh_provide_type_shuzhong;
            default:
                return 0;
        }
    }

    /** The create screen's title for the type. */
    @StringRes
    public static int getCreateTitle(String type) {
        if (TextUtils.isEmpty(type)) return R.string.hh_create_normal_title;
        switch (type) {
            case VIDEO:
                return R.string.hh_create_video_title;
            case FEIDAO:
                return R.string.hh_create_feidao_title;
            case SHUZHONG:
                return R.string.hh_create_shuzhong_title;
            case GENE:
                return R.string.hh_create_gene_title;
            case IMMUNO:
                return R.string.hh_create_immuno_title;
            default:
                return R.string.hh_create_normal_title;
        }
    }

    /** The expert list's title for the type. */
    @StringRes
    public static int getExpertTitle(String type) {
        if (TextUtils.isEmpty(type)) return R.string.hh_expert_title_normal;
        switch (type) {
            case VIDEO:
                return R.string.hh_expert_title_video;
            case FEIDAO:
                return R.string.hh_expert_title_feidao;
            case SHUZHONG:
                return R.string.hh_expert_title_shuzhong;
            case GENE:
                return R.string.hh_expert_title_gene;
            case IMMUNO:
                return R.string.hh_expert_title_immuno;
            default:
                return R.string.hh_expert_title_normal;
        }
    }

    /** The service's name, as the list shows it after the expert's name. */
    public static String getName(String type) {
        if (TextUtils.isEmpty(type)) return "远程会诊";
        switch (type) {
            case VIDEO:
                return "视频会诊";
            case FEIDAO:
                return "飞刀手术";
            case SHUZHONG:
                return "术中病理";
            case GENE:
                return "基因检测";
            case IMMUNO:
                return "免疫组化";
            default:
                return "远程会诊";
        }
    }
}
