package pacs.app.galmenix.com.dicom.widget.viewModel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * Download progress of a series' images: "loaded/" + total, and the percentage.
 */
public class HHDicomLoadingViewModel {
    public final ObservableField<String> totalText = new ObservableField<>();
    public final ObservableField<String> loadedText = new ObservableField<>();
    public final ObservableInt progress = new ObservableInt();
}
