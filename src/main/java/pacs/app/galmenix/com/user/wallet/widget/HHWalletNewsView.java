package pacs.app.galmenix.com.user.wallet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The notice bar of the wallet screen: shows the current notice and hides itself when there is
 * none.
 */
public class HHWalletNewsView extends AppCompatTextView {

    public HHWalletNewsView(Context context) {
        super(context);
    }

    public HHWalletNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        setText(content);
        setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }
}
