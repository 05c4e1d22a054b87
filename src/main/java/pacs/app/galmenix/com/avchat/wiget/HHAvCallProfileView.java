/*
 * Shows the other party's photo and name on the calling screen. A status line under them carries
 * an animated three-dot indicator and reads either as waiting for an answer or as the
 * incoming-call hint.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.style.ThreeBounce;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhAvChatProfileBinding;

/**
 * 呼叫页面基本信息
 */
public class HHAvCallProfileView extends FrameLayout {
    private HhAvChatProfileBinding binding;

    public HHAvCallProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = HhAvChatProfileBinding.inflate(LayoutInflater.from(getContext()), this, true);

        ThreeBounce drawable = new ThreeBounce();
        // setCompoundDrawables draws with the drawable's own bounds, so a 100 by 100 box is set
        // first; without it the indicator has no size.
        drawable.setBounds(0, 0, 100, 100);
        drawable.setColor(0xFFFFFFFF);
        binding.des.setCompoundDrawables(null, null, drawable, null);
        drawable.start();
    }

    public void bindData(String thumb, String name, boolean isWaiting) {
        Glide.with(getContext()).load(thumb).apply(new RequestOptions().centerCrop()).into(binding.icon);
        binding.name.setText(name);
        // isWaiting true picks the waiting-for-answer text; false picks the incoming-call hint.
        binding.des.setText(isWaiting ? R.string.hh_av_waiting_accept : R.string.hh_av_accept_show_hint);
    }
}
