/*
 * Record panel holding one button. A tap checks the RECORD_AUDIO permission and either requests it
 * or calls recordListener.onStart. The host learns that recording should start only through that
 * listener.
 */
package pacs.app.galmenix.com.message.widget.funcView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhKeyboardFuncRecordViewBinding;

public class HHKeyboardRecordView extends FrameLayout {

    public HhKeyboardFuncRecordViewBinding binding;
    public OnKeyBoardRecordListener recordListener;

    public HHKeyboardRecordView(Context context) {
        super(context);
        initView();
    }

    public HHKeyboardRecordView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = HhKeyboardFuncRecordViewBinding.inflate(inflater, this, true);
        binding.recordButton.setOnClickListener(this::onRecordButtonClick);
    }

    public final void onRecordButtonClick(@NonNull View view) {
        requestRecordPermission();
    }

    public void requestRecordPermission() {
        // When the permission is not granted, the context is cast to Activity for the request, so
        // this view must be created from an activity context; 1004 is the request code passed.
        // When it is granted, the listener is notified at once.
        String perms[] = {Manifest.permission.RECORD_AUDIO};
        if (ContextCompat.checkSelfPermission(getContext(), perms[0]) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (Activity) getContext();
            ActivityCompat.requestPermissions(activity, perms, 1004);
        } else {
            notifyRecordStart();
        }
    }

    public void alertPermission() {
        // Shows the audio-permission message as a short toast centered on screen.
        Toast toast = Toast.makeText(getContext(), R.string.hh_permission_audio, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public final void notifyRecordStart() {
        // Silently skipped when no listener is set.
        if (recordListener != null) {
            recordListener.onStart();
        }
    }
}
