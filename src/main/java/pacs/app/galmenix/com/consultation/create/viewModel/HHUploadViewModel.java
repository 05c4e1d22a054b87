/*
 * Per-file upload state for binding: the local path, the key returned for it, and observable flags
 * and progress for uploading, uploaded and failed. Nothing here ties the flags together; whoever
 * drives the upload sets them.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class HHUploadViewModel extends BaseObservable {
    public String filePath;
    public String fileKey;
    public ObservableBoolean uploading = new ObservableBoolean();
    public ObservableBoolean uploaded = new ObservableBoolean();
    public ObservableInt progress = new ObservableInt();
    public ObservableBoolean failed = new ObservableBoolean();
}
