// Stand-in for XhsEmoticonsKeyBoard (sj.keyboard), which no registry here serves: a chat input
// bar (voice/text switch, text box, face and more buttons, send) over a function panel whose
// views are shown by key (-1 face, -2 apps, others as added).
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import sj.keyboard.widget.EmoticonsEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pacs.app.galmenix.com.R;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected final Context mContext;
    protected ImageView mBtnVoiceOrText;
    protected ImageView mBtnFace;
    protected ImageView mBtnMultimedia;
    protected EmoticonsEditText mEtChat;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_xhs, this, true);
        mBtnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mEtChat = findViewById(R.id.et_chat);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);
        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) mLyKvml.hideAllFuncView();
        });
        // Send while the box holds text, the multimedia button otherwise
        androidx.core.widget.TextViewKt.doAfterTextChanged(mEtChat, s -> {
            mBtnSend.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            mBtnMultimedia.setVisibility(s.length() > 0 ? GONE : VISIBLE);
            return kotlin.Unit.INSTANCE;
        });
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    /** Adds the apps panel (key -2). */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void setFuncViewHeight(int height) {
        mLyKvml.updateHeight(height);
    }

    public boolean isSoftKeyboardPop() {
        return mEtChat.hasFocus() && mLyKvml.isOnlyShowSoftKeyboard();
    }

    /** Shows the function view of key (closing the soft keyboard), or hides it when shown. */
    public void toggleFuncView(int key) {
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mEtChat.clearFocus();
        mLyKvml.toggleFuncView(key);
        checkVoice();
    }

    /** Updates the voice/text button after the panel changed. */
    public void checkVoice() {
    }

    /** Closes the soft keyboard and the function panel. */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
    }

    /** Back pressed while the bar had focus: the panel closes. */
    public void onBackKeyClick() {
        if (mLyKvml.getVisibility() == VISIBLE) reset();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && mLyKvml.getVisibility() == VISIBLE) {
            onBackKeyClick();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_face) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (v.getId() == R.id.btn_multimedia) {
            toggleFuncView(FUNC_TYPE_APPPS);
        }
    }
}
