/*
 * Static helpers that build Intents for the expert screens and start them. Search, search result,
 * expert detail, find expert and invite list use startActivityForResult with separate request
 * codes (1004, 1003, 1002, 1005, 1007), so a caller's onActivityResult can tell which screen
 * returned. expertDetail(Context, String) and the two create forwards use plain startActivity and
 * return no result. Optional values are added only when present, and the extra keys are plain
 * string literals, so renaming one means changing it wherever that extra is read.
 */
package pacs.app.galmenix.com.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.HHCreateUtils;
import pacs.app.galmenix.com.expert.invite.HHInviteExpertAct;
import pacs.app.galmenix.com.expert.list.HHExpertDetailAct;
import pacs.app.galmenix.com.expert.list.HHFindExpertAct;
import pacs.app.galmenix.com.expert.list.HHMdtDetailAct;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.search.HHSearchAct;
import pacs.app.galmenix.com.expert.search.HHSearchResultAct;

public class HHExpertRoute {
    /**
     * The shorter overloads pass null for the missing arguments, so no param or type extras are
     * added.
     */
    public static void search(Activity activity) {
        search(activity, null, null);
    }

    public static void search(Activity activity, HHExpertParam param) {
        search(activity, param, null);
    }

    public static void search(Activity activity, HHExpertParam param, String expertType) {
        Intent intent = new Intent(activity, HHSearchAct.class);
        if (param != null) {
            intent.putExtra("expert_param", param);
        }
        // TextUtils.isEmpty is true for both null and "", so an empty type leaves out the P_type
        // extra entirely.
        if (!TextUtils.isEmpty(expertType)) intent.putExtra("P_type", expertType);
        activity.startActivityForResult(intent, 1004);
    }

    public static void searchResult(Activity activity, String key, HHExpertParam param, String expertType) {
        Intent intent = new Intent(activity, HHSearchResultAct.class);
        intent.putExtra("key", key);
        // Unlike search, key and param are put here without a null check.
        intent.putExtra("expert_param", param);
        if (!TextUtils.isEmpty(expertType)) intent.putExtra("P_type", expertType);
        activity.startActivityForResult(intent, 1003);
    }

    public static void expertDetail(Context context, String id) {
        Intent intent = new Intent(context, HHExpertDetailAct.class);
        intent.putExtra("expert_id", id);
        context.startActivity(intent);
    }

    public static void expertDetail(Activity activity, HHExpertInfo item) {
        expertDetail(activity, item, null, null);
    }

    public static void expertDetail(Activity activity, HHExpertInfo item, HHExpertParam param, String expertType) {
        // A null item returns without starting anything; otherwise isMdt picks the MDT detail
        // screen over the regular one.
        if (item == null) return;
        Intent intent;
        if (!item.isMdt) {
            intent = new Intent(activity, HHExpertDetailAct.class);
        } else {
            intent = new Intent(activity, HHMdtDetailAct.class);
        }
        // Both detail screens receive the doctor id under the same expert_id key.
        intent.putExtra("expert_id", item.doctorId);
        if (param != null) {
            intent.putExtra("expert_param", param);
        }
        if (!TextUtils.isEmpty(expertType)) intent.putExtra("P_type", expertType);
        activity.startActivityForResult(intent, 1002);
    }

    public static void openFindExpert(Activity activity, String expertType) {
        Intent intent = new Intent(activity, HHFindExpertAct.class);
        if (!TextUtils.isEmpty(expertType)) intent.putExtra("P_type", expertType);
        activity.startActivityForResult(intent, 1005);
    }

    public static void inviteList(Activity activity, String key, String orderId) {
        Intent intent = new Intent(activity, HHInviteExpertAct.class);
        intent.putExtra("key", key);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, 1007);
    }

    public static void forward2Create(Context context, HHCheckExpertModel selectInfo, String expertId) {
        // The create screen class is chosen at run time by HHCreateUtils.getCreateClass rather
        // than fixed.
        Intent intent = new Intent(context, HHCreateUtils.getCreateClass(context));
        intent.putExtra("select_expert", selectInfo);
        if (expertId != null)
            intent.putExtra("expertId", expertId);

        // setFlags replaces any earlier flags before SINGLE_TOP is added; together, if the create
        // screen is already in the task, the screens above it are finished and the existing
        // instance gets this intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void forSubmitItemData(Context context, HHCheckExpertModel selectInfo, String expertId, boolean needSubmitUserSign, Long itemId, boolean many) {
        // Always targets HHCreateAct, unlike forward2Create, which asks HHCreateUtils for the
        // class.
        Intent intent = new Intent(context, HHCreateAct.class);
        intent.putExtra("select_expert", selectInfo);
        if (expertId != null) {
            intent.putExtra("expertId", expertId);
        }
        // itemId is a boxed Long and is put even when null.
        intent.putExtra("order.item.id", itemId);
        intent.putExtra("for_submit_item_date", true);//保存检查单新增的标识
        intent.putExtra("for_submit_user_sign", needSubmitUserSign);//签名新增的标识
        intent.putExtra("order.item.many", many);//多选保存新增的标识

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
