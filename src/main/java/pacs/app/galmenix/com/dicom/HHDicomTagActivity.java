/*
 * Shows HHDicomConstants.defaultBitmap beneath a drawing view. Buttons call undo on the drawing
 * and switch the drawing layer between visible and gone.
 */
package pacs.app.galmenix.com.dicom;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.databinding.ActivityHhdicomTagBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHDicomTagActivity extends HHActivity {
    public ActivityHhdicomTagBinding binding;

    @Override
    public ViewBinding createBinding() {
        return binding == null ? binding = ActivityHhdicomTagBinding.inflate(getLayoutInflater()) : binding;
    }

    @Override
    public void initView() {
        binding.imageView.setImageBitmap(HHDicomConstants.defaultBitmap);
        // The drawing view's drawEnabled flag is switched on here, the only place this screen sets
        // it.
        binding.drawView.drawEnabled = true;
        binding.undoButton.setOnClickListener(this::onUndoClick);
        binding.showButton.setOnClickListener(this::onShowClick);
        binding.hideButton.setOnClickListener(this::onHideClick);
    }

    private void onUndoClick(View view) {
        binding.drawView.undo();
    }

    private void onShowClick(View view) {
        binding.drawView.setVisibility(View.VISIBLE);
    }

    private void onHideClick(View view) {
        binding.drawView.setVisibility(View.GONE);
    }
}
