/*
 * Binds one expert row: the info model, the avatar, the type and price views, and the tags limited
 * to two lines. It then computes the width the name may take. That width is the screen width minus
 * the reply text, the price and type widths, a minimum price area and fixed spacing. The name is
 * clamped to it, and the name view is given that width and a fixed height.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhExpertInfoViewBinding;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.utils.HHDisplayHelper;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHExpertView extends FrameLayout {

    private HhExpertInfoViewBinding binding;

    public HHExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hh_expert_info_view, this, false);
        addView(binding.getRoot());
    }

    public void bindData(HHExpertInfo expertInfo, boolean isFocus) {
        binding.setModel(expertInfo);

        Glide.with(getContext()).load(expertInfo.photo).apply(HImageUtils.getUserOptions()).into(binding.avatar);

        binding.typeView.bindModel(expertInfo.getTypeViewmodel());

        binding.priceView.setModel(expertInfo.getPriceViewModel());
        // initTags must run before getmTagModels is read.
        expertInfo.initTags(getContext());
        binding.tags.setlineCount(2);
        binding.tags.addTags(expertInfo.getmTagModels());

        int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
        // Three 14 dp gaps of fixed spacing. A today-reply label adds 16 dp more, plus the
        // measured width of its text.
        int ruleWidth = QMUIDisplayHelper.dpToPx(14) + QMUIDisplayHelper.dpToPx(14) + QMUIDisplayHelper.dpToPx(14);
        int iconWidth = 0;
        if (expertInfo.hasTodayReply) {
            iconWidth = HHDisplayHelper.getStringWidth(expertInfo.todayReply, 11, 0);
            ruleWidth += QMUIDisplayHelper.dpToPx(16);
        }

        int nameWidth = HHDisplayHelper.getStringWidth(expertInfo.name, 15, Typeface.BOLD);
        int arrowRight = QMUIDisplayHelper.dpToPx(8);
        // In focus mode an 8 dp arrow space replaces the measured width of the type strip.
        int typeWidth = isFocus ? arrowRight : binding.typeView.getShowWidth();
        int minPriceWidth = QMUIDisplayHelper.dpToPx(70);

        // Example with 3 px per dp: screen 1080, price 200, type 150, minimum price 210, spacing
        // 126 and no reply give 394. A name measured at 450 is clamped to 394.
        int sumWidth = screenWidth - iconWidth - binding.priceView.getShowWidth()
                - typeWidth - minPriceWidth - ruleWidth;

        if (nameWidth >= sumWidth) {
            nameWidth = sumWidth;
        }
        // Uses the computed name width and a fixed 25 dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(nameWidth, QMUIDisplayHelper.dpToPx(25));
        binding.name.setLayoutParams(params);
    }

    public void hiddenPrice(){
        binding.priceView.setVisibility(GONE);
    }
}
