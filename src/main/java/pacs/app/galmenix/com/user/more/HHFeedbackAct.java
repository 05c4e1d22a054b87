/*
 * Sends free-text feedback. onSend rejects empty text with a hint toast; otherwise it shows
 * progress and hands the text to HHFeedbackDataController. onSendResult closes the screen on
 * success or shows the returned message.
 */
package pacs.app.galmenix.com.user.more;

import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhfeedbackBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.user.data.HHFeedbackDataController;

public class HHFeedbackAct extends HHActivity {
    public ActivityHhfeedbackBinding binding;

    @Override
    public ViewBinding createBinding() {
        if(binding == null){
            binding = ActivityHhfeedbackBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbar.toolbar);
    }

    public void onSend(View v){
        String content = binding.content.getText().toString();
        // TextUtils.isEmpty does not count whitespace-only text as empty, so such text is sent.
        if(TextUtils.isEmpty(content)){
            showToast(getString(R.string.hh_feedback_hint));
        }else{
            showProgressWithLabel(null);
            new HHFeedbackDataController(this).send(content,(isSucc,msg) -> onSendResult(isSucc,msg));
        }
    }

    public final void onSendResult(boolean isSucc,String msg){
        // Progress is dismissed on both outcomes, matching the showProgressWithLabel call in
        // onSend.
        dismissProgress();
        if(isSucc){
            showToastMessage(getString(R.string.hh_feedback_success));
            finish();
        }else{
            showToast(msg);
        }
    }
}
