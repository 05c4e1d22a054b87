package pacs.app.galmenix.com.dicom.widget.viewModel;

import androidx.databinding.ObservableField;

/**
 * The four corners of the viewer's info overlay: study (date), patient, window (WW/WL) and image
 * (size, series/image number). Window and image start filled, as the window view model writes
 * into them from the start.
 */
public class HHDicomInfoAllParamViewModel {
    public final ObservableField studyParam = new ObservableField<HHDicomParamViewModel>();
    public final ObservableField patientParam = new ObservableField<HHDicomParamViewModel>();
    public final ObservableField windowParam = new ObservableField<>(new HHDicomParamViewModel());
    public final ObservableField imageParam = new ObservableField<>(new HHDicomParamViewModel());
}
