/*
 * Shows an expert's profile header: the photo loaded through Glide, the bound info model, and a
 * price panel built from the same info. A long press or a double tap on the photo shows a dialog.
 * Its text is the agentName saved by setData, and it appears only when that text is non-empty.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhExpertInfoHeaderBinding;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHExpertInfoHeader extends FrameLayout implements View.OnTouchListener {
    private HhExpertInfoHeaderBinding binding;
    private String alertMessage;

    public HHExpertInfoHeader(Context context) {
        super(context, null);
        initView();
    }

    public HHExpertInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without attaching, then added as the single child view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_expert_info_header, this, false);
        addView(binding.getRoot());

        // onLongClick returns false, so the long press is not consumed.
        binding.icon.setOnLongClickListener((v) -> onLongClick(v));
        binding.icon.setOnTouchListener(this);
    }

    private boolean onLongClick(View v) {
        showMessageAlert();
        return false;
    }

    public void showMessageAlert() {
        if (!TextUtils.isEmpty(alertMessage)) {
            showAlert(getContext(), alertMessage);
        }
    }

    /**
     * Any exception raised while building or showing the dialog is logged and not rethrown.
     */
    public void showAlert(Context context, String msg) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.hh_alert_tips_manager)
                    .setMessage(msg)
                    .setPositiveButton(R.string.hh_ok, null)
                    .show();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void setData(HHExpertInfo expertInfo) {
        Glide.with(getContext()).load(expertInfo.photo).apply(HImageUtils.getUserOptions()).into(binding.icon);
        binding.setHeaderModel(expertInfo);
        //价格
        setPrice(expertInfo);
        // The agentName becomes the dialog text. When it is null or empty, both the long press and
        // the double tap show nothing.
        alertMessage = expertInfo.agentName;
    }

    /**
     * Free flags come from the type view model, and havePrice is true only when price is above 0.
     * Base price strings are formatted first. Each discount then sets its flag and, where a
     * discount applies, overrides the strings.
     */
    private void setPrice(HHExpertInfo expertInfo) {
        HHExpertTypeView.TypeViewModel viewModel = expertInfo.getTypeViewmodel();
        binding.priceView.setVisibility(VISIBLE);
        HHDetailPriceViewModel model = new HHDetailPriceViewModel();
        model.setHaveTodayReply(expertInfo.hasTodayReply);
        model.setTodayReply(expertInfo.todayReply);
        model.setFeidaoFree(viewModel.feidao.get());
        model.setVideoFree(viewModel.video.get());
        model.setHavePrice(expertInfo.price > 0);
        model.setHidePrice(expertInfo.hidePrice);
        model.setPriceAlias(expertInfo.priceAlias);
        model.setShowPrice(expertInfo.getShowPrice());
        model.setFeidaoPriceStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.feidaoPrice));
        model.setVideoPriceStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.videoPrice));

        //图文
        boolean haveTuwenDiscount = expertInfo.haveDiscount();
        model.setHaveTuwenDiscount(haveTuwenDiscount);
        // The text-and-image price string is set only when a discount exists.
        if (haveTuwenDiscount) {
            model.setTuwenPriceStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.price));
        }

        //视频
        boolean haveVideoDiscount = expertInfo.haveVideoDiscount();
        model.setHaveVideoDiscount(haveVideoDiscount);
        // The original video price goes into the discount string and the discounted price replaces
        // the price string. Example: videoPrice 100 and videoDiscountPrice 80 give a discount
        // string formatted from 100 and a price string formatted from 80. The flight-consultation
        // branch below works the same way.
        if (haveVideoDiscount) {
            model.setVideoDiscountStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.videoPrice));
            model.setVideoPriceStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.videoDiscountPrice));
        }

        boolean haveFeidaoDiscount = expertInfo.haveFeidaoDiscount();
        model.setHaveFeidaoDiscount(haveFeidaoDiscount);
        if (haveFeidaoDiscount) {
            model.setFeidaoDiscountStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.feidaoPrice));
            model.setFeidaoPriceStr(getContext().getString(R.string.hh_expert_price_format, expertInfo.feidaoDiscountPrice));
        }
        binding.priceView.bindViewModel(model);
    }

    /**
     * 0 means no earlier tap has been recorded.
     */
    private long lastClickTime;
    private int clickCount;

    /**
     * Detects a double tap from two ACTION_DOWN events under 300 ms apart. Example: downs at 0 and
     * 250 ms show the alert; at 0 and 400 ms the second down starts a new count. Returns false, so
     * the icon still handles the touch and can detect a long press.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down that comes more than 300 ms after the recorded first tap starts the count
            // over.
            if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) > 300) {
                clickCount = 0;
            }
            clickCount++;
            if (clickCount == 1) {
                // The time is recorded only on the first tap, so the 300 ms window is measured
                // from it. A third down inside the window makes the count 3 and shows nothing.
                lastClickTime = System.currentTimeMillis();
            } else if (clickCount == 2) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 300) {
                    showMessageAlert();
                }
            }
        }
        return false;
    }

}
