/*
 * Base for centered, full-width privacy dialogs. The constructor applies a fixed style, window
 * layout and cancel behaviour. setContentView(int) inflates the layout and hands it to the setupUI
 * hook before showing it. callback passes the user's agree or decline choice to the listener.
 */
package pacs.app.galmenix.com.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import pacs.app.galmenix.com.R;

public class HHBaseDialog extends Dialog
 {
     /**
      * isCancel controls both back-press and outside-touch dismissal. With the decor padding
      * cleared and MATCH_PARENT width, the content spans the whole window width.
      */
     public HHBaseDialog(Context context, boolean isCancel) {
         super(context, R.style.hh_privacy_dialog);
         Window win = getWindow();
         if(win != null){
             if(win.getDecorView() != null){
                 win.getDecorView().setPadding(0,0,0,0);
             }
             WindowManager.LayoutParams params = win.getAttributes();
             if(params != null){
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(params);
             }
         }
         setCancelable(isCancel);
         setCanceledOnTouchOutside(isCancel);
    }

    /**
     * Hook for subclasses to find and wire views; it runs before the view is attached.
     */
    protected void setupUI(View contentView){

    }

    /**
     * Does nothing when no listener has been set.
     */
    public void callback(boolean agree){
        if (listener != null){
            listener.agree(agree);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        setupUI(contentView);
        super.setContentView(contentView);
    }

    protected HHConfirmListener listener;
    public void setListener(HHConfirmListener listener){
         this.listener = listener;
     }

     public interface HHConfirmListener {
         void agree(boolean agree);
     }
 }
