/*
 * Activity hosting the order feedback form. It binds a FeedbackVM to the layout, passes it camera
 * results and delete events, and submits through the toolbar send action. onCreate builds the
 * model and registers with EventBus; onDestroy releases the upload listener and unregisters.
 * Submitting validates first, then shows progress; on success it shows a toast, sets RESULT_OK and
 * finishes.
 */
package pacs.app.galmenix.com.consultation.reply.feedback;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.databinding.ActivityHhconsulationFeedbackBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;

public class HHOrderFeedbackAct extends HHBindActivity {

    public FeedbackVM viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 120, the code FeedbackVM uses when opening the camera, are
        // handled; cancelled results and other requests are ignored.
        if (resultCode != RESULT_OK || requestCode != 120) return;
        // The picker flag decides in compressImages whether originals are deleted after
        // compression.
        boolean isPicker = data.getBooleanExtra("picker", false);
        // Captured file paths are read from the camera library's result extra.
        final ArrayList<String> path
                = data.getStringArrayListExtra("io.prirevex.annca.camera_video_file_path");
        viewModel.compressImages(isPicker, path);
    }

    public final void requestPermissions() {
        // Asks for camera and storage access with request code 100 through the base class helper.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissionsIfNeeded(permissions, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ActivityHhconsulationFeedbackBinding binding
                = DataBindingUtil.setContentView(this, R.layout.activity_hhconsulation_feedback);
        // The view model must exist before binding, activity results or events arrive, because
        // those handlers use it without a null check.
        viewModel = new FeedbackVM(this, getIntent().getStringExtra("orderId"));
        binding.setViewModel(viewModel);
        // The thumbnail view shares the same HHThumbnailViewModel that FeedbackVM updates after
        // uploads.
        binding.thumbnail.bindViewModel(viewModel.getThumbnails());
        setupToolbar(binding.toolbar);
        requestPermissions();
        // Pairs with the unregister in onDestroy; while registered, handleEvent receives delete
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the upload listener so the shared uploader stops calling back into this view
        // model.
        viewModel.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflates the send menu only once, because this method can run many times.
        if (menu.findItem(R.id.action_send) == null) {
            getMenuInflater().inflate(R.menu.hh_send, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            submitFeedback();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHCreateEvent event) {
        // Only delMedia events are handled; their paths are removed from the thumbnail list on the
        // main thread.
        if (event.type == HHCreateEventType.delMedia) {
            viewModel.delImageModel(event.paths);
        }
    }

    public final void onSendSuccess() {
        showToastMessage(getString(R.string.hh_order_feedback_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Progress is dismissed for both outcomes; a failure keeps the screen open and shows the
     * reason.
     */
    public final void onSendResult(boolean success, final String reason) {
        dismissProgress();
        if (success) {
            onSendSuccess();
        } else {
            showToast(reason);
        }
    }

    public final void submitFeedback() {
        // On failure, validation shows its own tip, so nothing more happens here.
        if (viewModel.validateContent()) {
            showProgress();
            viewModel.send(this::onSendResult);
        }
    }
}
