/*
 * Chat input bar built on the emoticon keyboard base class. The constructor hides the face button
 * and the panel container, and points the voice button at a record panel registered under key -3.
 * Tapping that panel's button stops playback and opens a record window, which is built lazily from
 * the bound activity and given recordCompleteListener. A separate function grid is created on the
 * first updateFuncsItem call. The multimedia button shows it at one or two rows' height, depending
 * on its item count.
 */
package pacs.app.galmenix.com.message.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.widget.HHRecordWindow;
import pacs.app.galmenix.com.message.widget.funcView.HHFuncViewModel;
import pacs.app.galmenix.com.message.widget.funcView.HHKeyboardFuncView;
import pacs.app.galmenix.com.message.widget.funcView.HHKeyboardRecordView;
import pacs.app.galmenix.com.message.widget.funcView.OnFuncViewClick;
import pacs.app.galmenix.com.message.widget.funcView.OnKeyBoardRecordListener;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class HHMessageKeyboard extends XhsEmoticonsKeyBoard {

    public HHKeyboardFuncView funcView;
    public Activity activity;

    public HHMessageKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideFaceButton();
        // Hides the parent of the function-panel layout, not the layout itself, so the whole panel
        // area starts collapsed.
        hiddenKeyboard(View.GONE);
        mBtnVoiceOrText.setOnClickListener(this::onVoiceButtonClick);
        initVoiceView();
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void checkVoice() {
        if (!isSoftKeyboardPop()) {
            mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text_keyboard);
        } else {
            mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text);
        }
    }

    public void hiddenKeyboard(int visibility) {
        ViewGroup view = (ViewGroup)(mLyKvml.getParent());
        view.setVisibility(visibility);
    }

    public void initVoiceView() {
        HHKeyboardRecordView recordView = new HHKeyboardRecordView(getContext());
        recordView.recordListener = new OnKeyBoardRecordListener() {
            @Override
            public void onStart() {
                // Any playing audio is stopped before the record window opens, so playback does
                // not run under the recording.
                HHAudioPlayer.getInstance(mContext).stop();
                showRecordWindow();
            }

            @Override
            public void onStop() {

            }
        };
        // Registered under key -3, the same key showRecordView toggles.
        mLyKvml.addFuncView(-3, recordView);
    }

    public final void showRecordWindow() {
        // The window opens only if the audio permission check passes; otherwise nothing happens.
        if (HHAppUtils.Permission.audio(getContext())) {
            getRecordWindow().show(this, true);
        }
    }

    public HHRecordWindow recordWindow;
    /**
     * Built once on first use from the bound activity, so bindActivity must run before this. The
     * completion listener is copied at creation, so changing recordCompleteListener later does not
     * reach an existing window.
     */
    public final HHRecordWindow getRecordWindow() {
        if (recordWindow == null) {
            recordWindow = new HHRecordWindow(activity);
            recordWindow.completeListener = recordCompleteListener;
        }
        return recordWindow;
    }

    public HHRecordWindow.OnRecordComplete recordCompleteListener;
    public final void hideFaceButton() {
        mBtnFace.setVisibility(View.GONE);
    }

    public final void onVoiceButtonClick(View v) {
        showRecordView();
    }

    public final void showSoftKeyboard() {
        EmoticonsKeyboardUtils.openSoftKeyboard(getEtChat());
    }

    private int getFuncViewHeight() {
        // Uses 1 row for up to 4 items and 2 rows otherwise, matching the 4-column grid. For
        // example, 5 items give twice the single-row dimension, and counts above 8 still get 2
        // rows.
        int rowHeight = (int) (getResources().getDimension(R.dimen.hh_func_height_one_line));
        int count = 2;
        if (hasFewFuncs()) {
            count = 1;
        }
        return rowHeight * count;
    }

    public interface OnKeyboardDismiss {
        void onDismiss();
    }

    public OnKeyboardDismiss dismissListener;

    @Override
    public void onBackKeyClick() {
        super.onBackKeyClick();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_face) {
            toggleFuncView(-1);
        } else if (v.getId() == R.id.btn_multimedia) {
            toggleFuncView(-2);
            // The height is set after toggling and reads funcView, so updateFuncsItem must have
            // run first.
            setFuncViewHeight(getFuncViewHeight());
        }
    }

    public void openSoftKeyboard() {
        // Opens the soft keyboard 100 ms later through this view's message queue rather than
        // immediately.
        postDelayed(this::showSoftKeyboard, 100);
    }

    public final boolean hasFewFuncs() {
        return funcView.getDataSize() <= 4;
    }

    public final void showRecordView() {
        toggleFuncView(-3);
        setFuncViewHeight((int)getResources().getDimension(R.dimen.hh_record_view_height));
    }

    public void resumeEdit() {
        getEtChat().setText("");
    }

    public void updateFuncsItem(ArrayList<HHFuncViewModel> lists, OnFuncViewClick click) {
        // Only the first call creates the view and stores click; later calls just refresh the data
        // and ignore the click argument.
        if (funcView == null) {
            funcView = new HHKeyboardFuncView(getContext());
            funcView.clickListener = click;
            addFuncView(funcView);
        }
        funcView.setData(lists);
    }
}
