// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud), which is not served here.
// Only the members the app calls: a real dialog with a spinner and an optional label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a platform Dialog on the first show, a dark rounded box holding a spinner and a label,
 * and reuses it on later shows. Cancellable and label changes reach a dialog that is already
 * built.
 */
public class KProgressHUD {

    /**
     * Only SPIN_INDETERMINATE exists here; the library also has the pie, annular and bar
     * determinate styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private boolean cancellable;
    private String label;
    private Dialog dialog;
    private TextView labelView;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    /** A null or empty label hides the text under the spinner. */
    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            applyLabel();
        }
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.setMinimumWidth(dp(100));
        box.setMinimumHeight(dp(100));

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        box.addView(spinner, new LinearLayout.LayoutParams(dp(40), dp(40)));

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        box.addView(labelView, lp);
        applyLabel();

        d.setContentView(box);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().setDimAmount(0f);
        }
        d.setCancelable(cancellable);
        return d;
    }

    private void applyLabel() {
        if (TextUtils.isEmpty(label)) {
            labelView.setVisibility(TextView.GONE);
        } else {
            labelView.setText(label);
            labelView.setVisibility(TextView.VISIBLE);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics());
    }
}
