/*
 * Inflates a data-bound price layout and estimates in pixels how wide the rendered price will be,
 * so a caller can size around it through getShowWidth. setModel binds the model first and then
 * recomputes the width, so the width always matches the last model set. Until setModel is first
 * called, totalWidth stays 0.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhPriceViewBinding;
import pacs.app.galmenix.com.utils.HHDisplayHelper;

public class HHPriceView extends FrameLayout {

    public HhPriceViewBinding binding;

    public int totalWidth = 0;

    public HHPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    /**
     * totalWidth is reset on each call so widths from an earlier model never pile up. The result
     * is a sum of text widths from HHDisplayHelper plus fixed dp gaps.
     */
    public void calculateWidth(HHPriceViewModel model) {
        totalWidth = 0;

        int rmbWidth = HHDisplayHelper.getStringWidth("元", 12, 0);

        // With a discount, the old price, its unit text and 2dp plus 14dp of spacing are counted
        // ahead of the shown price.
        if (model.haveDiscountPrice) {
            int oldWidth = HHDisplayHelper.getStringWidth(model.mOldPrice
                    , 15, 1);
            totalWidth += rmbWidth;
            totalWidth += oldWidth;
            totalWidth += QMUIDisplayHelper.dpToPx(2);
            totalWidth += QMUIDisplayHelper.dpToPx(14);
        }

        String tips = model.showMinPrice ? "元起" : "元";
        // rmbWidth is measured again because the unit after the shown price becomes "元起" when
        // showMinPrice is set.
        rmbWidth = HHDisplayHelper.getStringWidth(tips, 12, 0);
        int priceWidth = HHDisplayHelper.getStringWidth(model.mShowPrice, 15, 1);
        // The shown price is always counted. hidePrice only drops the unit suffix and its 2dp gap.
        totalWidth += priceWidth;

        if (!model.hidePrice) {
            totalWidth += rmbWidth;
            totalWidth += QMUIDisplayHelper.dpToPx(2);
        }


    }

    public void inflateView() {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // the single child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_price_view, this, false);
        addView(binding.getRoot());
    }

    public int getShowWidth() {
        return totalWidth;
    }

    public void setModel(HHPriceViewModel model) {
        binding.setModel(model);
        calculateWidth(model);
    }
}
