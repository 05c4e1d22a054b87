/*
 * Turns one local image path into an uploaded card photo by compressing it with HHImageCompress,
 * base64-encoding the compressed file, and passing it to HHWalletCerDataController.updatePhoto.
 * One lazily created progress HUD spans both steps. It is shown when edit starts, and dismissed on
 * a compression error, when uploading is disabled, or when the upload callback returns. The
 * optional listener gets the compressed path before the upload and the new card URL after a
 * successful upload; failures go to a toast instead.
 */
package pacs.app.galmenix.com.user.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.media.image.HHImageCompress;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;

public class HHEditCard {

    public final Context context;
    public KProgressHUD progressHud;
    public final HHWalletCerDataController walletCerDataController;

    public OnEditCardListener listener;

    public HHEditCard(Context context) {
        this.context = context;
        walletCerDataController = new HHWalletCerDataController(context);
    }

    /**
     * A null or empty path returns before any progress is shown. The path is wrapped in a
     * one-element list because the compressor takes a list.
     */
    public void edit(String path) {
        if (TextUtils.isEmpty(path))
            return;
        ArrayList<String> data = new ArrayList<>();
        data.add(path);

        showProgress(null);
        HHImageCompress compress = new HHImageCompress(context);
        // Keeps the source image on disk after compressing.
        compress.setDelAfterCompress(false);
        compress.compress(data, new HHImageCompress.HHImageCompressListener() {
            @Override
            public void onError(String msg) {
                dismissProgress();
                showError(msg);
            }

            @Override
            public void onSuccess(ArrayList<String> files) {
                // Only the first result is used, which matches the single input path added in
                // edit.
                uploadPhoto(files.get(0));
            }
        });
    }


    /**
     * When false, uploadPhoto still reports the compressed path through onStart but skips the
     * network call and only dismisses the progress HUD.
     */
    public boolean uploadEnabled = true;

    public final void uploadPhoto(String filePath) {
        if (listener != null) listener.onStart(filePath);
        if (!uploadEnabled) {
            dismissProgress();
            return;
        }
        // The whole compressed file is read into memory and base64-encoded before it is sent.
        String base64 = HHStringUtils.base64(HHCacheFile.getFileContent(filePath));

        walletCerDataController.updatePhoto(base64, (success, message) -> {
            dismissProgress();
            if (success) {
                // The URL given to the listener is read from the controller's mData at the moment
                // the callback runs.
                if (listener != null) listener.onSuccess(walletCerDataController.mData.cardurl2);
                showToast(context.getString(R.string.hh_wallet_cer_photo_success));
            } else {
                showError(message);
            }
        });
    }

    /**
     * Built on demand by showProgress, so the HUD is created once and reused for later calls.
     */
    public final void createProgress() {
        progressHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    public void dismissProgress() {
        if (progressHud != null)
            progressHud.dismiss();
    }

    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The argument becomes the HUD label; edit passes null.
     */
    public void showProgress(String err) {
        if (progressHud == null)
            createProgress();
        progressHud.setLabel(err);
        progressHud.show();
    }

    /**
     * onStart receives the compressed file path before any upload, and onSuccess receives the card
     * URL after a successful update.
     */
    public interface OnEditCardListener {
        void onStart(String filePath);

        void onSuccess(String url);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
