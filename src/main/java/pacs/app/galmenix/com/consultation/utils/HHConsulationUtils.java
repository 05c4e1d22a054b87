/*
 * Static helpers for the consultation screens: relative-time and date strings, a fixed two-entry
 * function list, and lookups on the logged-in doctor's info. One static HHAccount is shared by all
 * callers. The methods that take a Context fill it on first use. isResponse takes no Context, so
 * it answers false until one of the others has set the account.
 */
package pacs.app.galmenix.com.consultation.utils;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;

public class HHConsulationUtils {
    /**
     * Null until registeAccount runs, whether called directly or through a Context-taking method
     * below.
     */
    public static HHAccount account;

    /**
     * A negative difference means old lies in the future; that case returns a fixed string instead
     * of being formatted.
     */
    public static String timeDiff(long old) {
        long diff = System.currentTimeMillis() - old;
        if (diff >= 0) {
            return timeFormatString(diff);
        }
        return "时光倒流了";
    }

    /**
     * Takes an elapsed time in milliseconds and truncates at each integer division. Example:
     * 5,400,000 ms gives 90 minutes; that is not under 60, so 90/60 = 1 and the result is 1 hour.
     * Example: 1,500 minutes gives 25 hours, which is over 24, so 25/24 = 1 day. One minute or
     * less counts as just now.
     */
    public static String timeFormatString(long formatDate) {
        long formate = formatDate / 1000 / 60;
        if (formate <= 1) {
            return "刚刚";
        } else if (formate < 60) {
            return formate + "分钟前";
        }
        formate = formate / 60;
        if (formate <= 24) {
            return formate + "小时前";
        }
        formate = formate / 24;
        if (formate <= 30) {
            return formate + "天前";
        }
        formate = formate / 30;
        return formate + "个月前";
    }

    public static String formatData(String format, long time) {
        // Zero is treated as no time set and gives an empty string.
        if (time == 0) return "";
        // A new formatter is built on each call, using the default locale and time zone.
        return (new SimpleDateFormat(format)).format(new Date(time));
    }

    public static ArrayList<HHFuncViewModel> getCommonList() {
        ArrayList<HHFuncViewModel> list = new ArrayList<>();
        list.add(new HHFuncViewModel(R.drawable.hh_detail_func_image, R.string.hh_detail_func_photos, "photo"));
        list.add(new HHFuncViewModel(R.drawable.hh_detail_func_carmer, R.string.hh_detail_func_carmer, "carmer"));
        return list;
    }

    public static void registeAccount(Context context) {
        account = HHAccount.getInstance(context);
    }

    public static boolean isRequest(Context context, String id) {
        if (account == null) registeAccount(context);
        HHDoctorInfo hhDoctorInfo = account.getmDoctorInfo();
        // The result is false when there is no doctor info; otherwise id must equal the doctor id,
        // with two nulls counting as equal.
        return hhDoctorInfo != null && TextUtils.equals(id, hhDoctorInfo.doctorid);
    }

    public static boolean isResponse(String id) {
        if (account == null) {
            return false;
        }
        HHDoctorInfo hhDoctorInfo = account.getmDoctorInfo();
        return hhDoctorInfo != null && TextUtils.equals(id, hhDoctorInfo.doctorid);
    }

    public static boolean haveNurse(Context context) {
        return !TextUtils.isEmpty(getNurseId(context));
    }

    public static String getNurseId(Context ctx) {
        if (account == null) registeAccount(ctx);
        HHDoctorInfo hhDoctorInfo = account.getmDoctorInfo();
        // With no doctor info this returns null, so haveNurse gives false.
        if (hhDoctorInfo == null) return null;
        return hhDoctorInfo.nurseid;
    }

    public static String getYingxiangCode(Context ctx) {
        if (account == null) registeAccount(ctx);
        HHDoctorInfo hhDoctorInfo = account.getmDoctorInfo();
        // Returns an empty string here, where getNurseId returns null.
        if (hhDoctorInfo == null) return "";
        return hhDoctorInfo.tHospital.yingxiangCode;
    }
}
