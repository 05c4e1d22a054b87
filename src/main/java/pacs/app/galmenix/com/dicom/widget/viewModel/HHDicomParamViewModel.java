/*
 * Holds up to seven observable text lines for one overlay corner. HHDicomParamView.lines joins the
 * non-empty ones in the order declared here, and it watches each of them for changes.
 */
package pacs.app.galmenix.com.dicom.widget.viewModel;

import androidx.databinding.ObservableField;

/**
 * The text of one corner of the viewer's info overlay.
 */
public class HHDicomParamViewModel {
    public final ObservableField<String> firstLine = new ObservableField<>();
    public final ObservableField<String> secondLine = new ObservableField<>();
    public final ObservableField<String> thirdLine = new ObservableField<>();
    public final ObservableField<String> fourthLine = new ObservableField<>();
    public final ObservableField<String> seriesInfo = new ObservableField<>();
    public final ObservableField<String> windowInfo = new ObservableField<>();
    public final ObservableField<String> imageSize = new ObservableField<>();
    public boolean enabled = true;
}
