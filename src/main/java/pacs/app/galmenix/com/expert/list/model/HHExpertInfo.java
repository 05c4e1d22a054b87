/*
 * Turns a doctor record from the SDK into the fields an expert list row shows, and derives display
 * prices from them. bindDoctorInfo copies the source, fills fallbacks for id, photo, brief and
 * hospital, and builds the title line. The price methods read the plain, video and feidao price
 * pairs, count a discount only when it is above zero, and cut every result to a whole-number
 * string. The type view model, price view model and tag list are built on first request and
 * cached.
 */
package pacs.app.galmenix.com.expert.list.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView;
import pacs.app.galmenix.com.expert.list.view.HHPriceViewModel;
import pacs.app.galmenix.com.uikit.tagView.Tag;

public class HHExpertInfo {
    public String doctorId;
    public String photo;
    public String hospital;
    public String name;
    /**
     * Comma-split provider types; they feed the type view model, so they must be set before its
     * first use.
     */
    public String[] providerTypes;

    public String specialIcon;

    public String statusDesc;
    public String department;
    public String jobTitle;
    public String titleText;
    public String brief = "";
    // 0 表示在线
    public boolean online = true;
    public String replyAverage;
    public String todayReply = "";
    public boolean hasTodayReply = false;
    public ArrayList<String> diseaseList;

    public int activityNumber = 0;
    /**
     * Price kind to show ("normal", "video" or "feidao"); empty or null lets the provider types
     * decide through computeTypePrice.
     */
    public String priceType;
    public float price;
    public float discountPrice;
    public float videoPrice;
    public float videoDiscountPrice;
    public float feidaoPrice;
    public float feidaoDiscountPrice;

    public int reviewCount;
    public int serviceCount;

    public boolean isMdt;
    public String agentName;
    /**
     * Both view models are cached on first request; later field changes do not reach them unless
     * they are set back to null.
     */
    public HHExpertTypeView.TypeViewModel typeViewModel;
    public HHPriceViewModel priceViewModel;
    public boolean hidePrice = false;
    public String priceAlias;
    public ArrayList buttonList;

    public ArrayList<Tag> tagModels;

    public HHExpertInfo(HHDoctorInfo info) {
        this.bindDoctorInfo(info);
    }

    public HHExpertInfo() {
    }

    public HHExpertInfo(HHDoctorInfo doctorInfo, String type) {
        priceType = type;
        this.bindDoctorInfo(doctorInfo);
    }


    /**
     * Call this before any price or view-model method, because they read the fields it fills; the
     * source is dereferenced directly.
     */
    public final void bindDoctorInfo(HHDoctorInfo doctorInfo) {
        this.name = doctorInfo.name;
        this.department = doctorInfo.department;
        this.jobTitle = doctorInfo.title;
        this.online = doctorInfo.expertstatus == 0;
        this.price = doctorInfo.price;
        // The id falls back from doctorid to MDTId, and later to id; isMdt is then judged on
        // whichever value won.
        this.doctorId = TextUtils.isEmpty(doctorInfo.doctorid) ? doctorInfo.MDTId : doctorInfo.doctorid;
        this.brief = TextUtils.isEmpty(doctorInfo.brief) ? doctorInfo.speciality : doctorInfo.brief;
        // An empty hospital becomes a fixed team label.
        this.hospital = TextUtils.isEmpty(doctorInfo.hospital) ? "多学科会诊团队" : doctorInfo.hospital;
        this.discountPrice = doctorInfo.discountprice;
        this.photo = doctorInfo.expertListPhoto();
        if (doctorInfo.agentManager != null) {
            this.agentName = doctorInfo.agentManager.name;
        }
        if (TextUtils.isEmpty(this.doctorId)) {
            this.doctorId = doctorInfo.id;
        }
        if (TextUtils.isEmpty(this.photo)) {
            this.photo = doctorInfo.logo;
        }
        // For example, "video,feidao" gives two entries; an empty source leaves the array as it
        // was.
        if (!TextUtils.isEmpty(doctorInfo.providetype)) {
            providerTypes = doctorInfo.providetype.split(",");
        }
        specialIcon = doctorInfo.specialIcon;
        statusDesc = doctorInfo.expertStatusDesc;
        activityNumber = doctorInfo.activityNumber;
        replyAverage = doctorInfo.replyaverage;
        isMdt = !TextUtils.isEmpty(doctorId) && doctorId.startsWith("MDT");
        // MDT teams get no title line; others get the department alone, or e.g. "Cardiology |
        // Chief" when a job title exists.
        if (isMdt) {
            titleText = "";
        } else {
            if (TextUtils.isEmpty(jobTitle)) {
                titleText = department;
            } else {
                titleText = department + " | " + jobTitle;
            }
        }

        this.videoDiscountPrice = doctorInfo.videodiscountprice;
        this.feidaoDiscountPrice = doctorInfo.feidaodiscountprice;
        this.videoPrice = doctorInfo.videoprice;
        this.feidaoPrice = doctorInfo.feidaoprice;

        // A today-reply text takes the place of the average: replyAverage is nulled so only one of
        // the two is set.
        if (!TextUtils.isEmpty(doctorInfo.todayreply)) {
            this.todayReply = doctorInfo.todayreply;
            hasTodayReply = true;

            replyAverage = null;
        }

        this.diseaseList = doctorInfo.diseaseList;
        this.hidePrice = doctorInfo.hidePrice;
        this.priceAlias = doctorInfo.priceAlias;
        this.buttonList = doctorInfo.buttonList;
    }

    public HHExpertTypeView.TypeViewModel getTypeViewmodel() {
        if (typeViewModel == null) {
            typeViewModel = new HHExpertTypeView.TypeViewModel(providerTypes);
        }
        return typeViewModel;
    }

    /**
     * With hidePrice, the alias is shown with no old price. Otherwise the shown price is
     * formatPriceByType(priceType). Without a price type, a multi-type expert gets showMinPrice,
     * and a single-type expert gets the base price as its old price. With a price type, the old
     * price is filled only if that kind is discounted; e.g. "video" at 99.9 with a discount of 49
     * shows "49" with old price "99".
     */
    public HHPriceViewModel getPriceViewModel() {
        if (priceViewModel == null) {
            if (this.hidePrice) {
                priceViewModel = new HHPriceViewModel();
                this.priceViewModel.mShowPrice = priceAlias;
                priceViewModel.haveDiscountPrice = false;
                priceViewModel.hidePrice = hidePrice;
                priceViewModel.mOldPrice = null;
            } else {
                priceViewModel = new HHPriceViewModel();
                priceViewModel.mShowPrice = formatPriceByType(this.priceType);
                if (hasNoPriceType()) {
                    if (isCustomType()) {
                        priceViewModel.haveDiscountPrice = false;
                        priceViewModel.showMinPrice = true;
                    } else {
                        priceViewModel.haveDiscountPrice = hasDiscountByType(this.getTypeViewmodel().getTypeStr());
                        priceViewModel.mOldPrice = String.valueOf((int) price);
                    }
                } else {
                    priceViewModel.haveDiscountPrice = hasDiscountByType(priceType);
                    if (priceViewModel.haveDiscountPrice) {
                        priceViewModel.mOldPrice = getPriceByType(priceType);
                    }
                }
            }
        }
        return priceViewModel;
    }

    /**
     * Returns the list price for a kind, cast to int so 99.9 becomes "99"; an empty or unknown
     * kind gives the normal price.
     */
    public final String getPriceByType(String type) {
        if (TextUtils.isEmpty(type)) {
            return String.valueOf((int) this.price);
        }

        switch (type) {
            case "normal":
                return String.valueOf((int) this.price);
            case "video":
                return String.valueOf((int) videoPrice);
            case "feidao":
                return String.valueOf((int) feidaoPrice);
            default:
                return String.valueOf((int) this.price);
        }
    }

    /**
     * For a single provider type, returns that type's price. For several, returns the lowest of:
     * the normal price (discounted if above zero), the video price if enabled, and the feidao
     * price if enabled and above zero. E.g. price 100, discount 80 and video 60 give "60".
     */
    public final String computeTypePrice() {
        HHExpertTypeView.TypeViewModel viewModel = getTypeViewmodel();
        if (!viewModel.multiType) {
            return this.formatPriceByType(viewModel.getTypeStr());
        } else {
            float correctPrice = haveDiscount() ? this.discountPrice : this.price;
            if (viewModel.video.get()) {
                correctPrice = Math.min(correctPrice, haveVideoDiscount() ? this.videoDiscountPrice : videoPrice);
            }
            if (viewModel.feidao.get() && feidaoPrice > 0) {
                // Both feidao values are compared, so a discount above the list price cannot raise
                // the result.
                correctPrice = Math.min(correctPrice, haveFeidaoDiscount() ? Math.min(feidaoPrice, feidaoDiscountPrice) : feidaoPrice);
            }
            return String.valueOf((int) correctPrice);
        }
    }

    /**
     * Returns the discount-first price for a kind; an empty kind falls to computeTypePrice, and an
     * unknown kind to the normal price.
     */
    public final String formatPriceByType(String type) {
        if (TextUtils.isEmpty(type)) {
            return this.computeTypePrice();
        }
        switch (type) {
            case "normal":
                return this.getShowPrice();
            case "feidao":
                return pickPrice(feidaoPrice, feidaoDiscountPrice);
            case "video":
                return pickPrice(videoPrice, videoDiscountPrice);
            default:
                return this.getShowPrice();
        }
    }

    /**
     * The discount wins whenever it is above zero; otherwise the list price is shown.
     */
    public final String pickPrice(float price, float discountPrice) {
        if (discountPrice > 0) {
            return String.valueOf((int) discountPrice);
        } else {
            return String.valueOf((int) price);
        }
    }

    public final boolean isCustomType() {
        HHExpertTypeView.TypeViewModel viewModel = getTypeViewmodel();
        return viewModel.multiType;
    }

    /**
     * An empty, null or unknown kind reports no discount.
     */
    public final boolean hasDiscountByType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        switch (type) {
            case "normal":
                return haveDiscount();
            case "feidao":
                return haveFeidaoDiscount();
            case "video":
                return haveVideoDiscount();
            default:
                return false;
        }
    }

    public final boolean hasNoPriceType() {
        return TextUtils.isEmpty(priceType);
    }

    public String getShowPrice() {
        return pickPrice(this.price, this.discountPrice);
    }

    /**
     * Never returns null; since initTags builds only while the list is null, calling this first
     * leaves the tags empty.
     */
    public ArrayList<Tag> getmTagModels() {
        if (tagModels == null) {
            tagModels = Lists.newArrayList();
        }
        return tagModels;
    }

    public boolean hasExpertButtons() {
        return buttonList != null && buttonList.size() > 0;
    }

    public boolean haveDiscount() {
        return this.discountPrice > 0;
    }

    public boolean haveFeidaoDiscount() {
        return this.feidaoDiscountPrice > 0;
    }

    public boolean haveVideoDiscount() {
        return this.videoDiscountPrice > 0;
    }

    /**
     * Builds one styled tag per disease name, only once, and only when a disease list exists;
     * colours and sizes are read once, before the loop.
     */
    public void initTags(Context context) {
        if (this.tagModels == null && this.diseaseList != null) {
            final int borderColor = ContextCompat.getColor(context, R.color.hh_expert_tag_border);
            final int tagTextColor = ContextCompat.getColor(context, R.color.hh_expert_tag_text);
            float borderWidth = context.getResources().getDimension(R.dimen.hh_border_width);
            float radius = context.getResources().getDimension(R.dimen.hh_radius);

            tagModels = Lists.newArrayList();
            for (String tag : diseaseList) {
                Tag tagModel = new Tag(tag);
                tagModel.borderColor = borderColor;
                tagModel.borderWidth = borderWidth;
                tagModel.radius = radius;
                tagModel.tagTextColor = tagTextColor;
                tagModel.fontSize = 13.0F;
                tagModels.add(tagModel);
            }

        }
    }
}
