/*
 * Shows the four overlay corners of a HHDicomInfoAllParamViewModel, each as a TextView placed by
 * gravity. setParamData subscribes one callback to each corner field and to the seven line fields
 * of each corner model present at that time. Every field it subscribes to is recorded so the next
 * call can unsubscribe it first. Any change posts a full rebind, which picks up corner models
 * replaced since, and update joins each corner's non-empty lines.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomInfoAllParamViewModel;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomParamViewModel;

/**
 * The info overlay in the four corners of a viewer window: patient (top left), study (top
 * right), window WW/WL (bottom left) and image size / series and image number (bottom right).
 */
public class HHDicomParamView extends FrameLayout {
    private final TextView patient, study, window, image;
    private HHDicomInfoAllParamViewModel data;
    /**
     * Every field the callback is subscribed to, kept so the next bind can remove it.
     */
    private final List<ObservableField<?>> watched = new ArrayList<>();
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Rebinds rather than just redrawing, so a corner that now holds a new model gets its
            // lines watched; posting moves the work to the UI thread.
            post(() -> setParamData(data));
        }
    };

    public HHDicomParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same gravity places the view in its corner and aligns its text there.
        patient = corner(context, Gravity.TOP | Gravity.START);
        study = corner(context, Gravity.TOP | Gravity.END);
        window = corner(context, Gravity.BOTTOM | Gravity.START);
        image = corner(context, Gravity.BOTTOM | Gravity.END);
    }

    private TextView corner(Context context, int gravity) {
        TextView t = new TextView(context);
        t.setTextColor(0xFFFFFFFF);
        t.setTextSize(10);
        t.setGravity(gravity);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(t, lp);
        return t;
    }

    public void setParamData(HHDicomInfoAllParamViewModel params) {
        // Unsubscribes before binding so earlier models no longer trigger this view.
        for (ObservableField<?> f : watched) f.removeOnPropertyChangedCallback(callback);
        watched.clear();
        data = params;
        if (params != null) {
            for (ObservableField<?> f : new ObservableField<?>[]{params.studyParam, params.patientParam, params.windowParam, params.imageParam}) {
                watch(f);
                Object value = f.get();
                // A corner field that is empty or holds another type is watched but has no lines
                // to watch.
                if (value instanceof HHDicomParamViewModel) {
                    HHDicomParamViewModel paramModel = (HHDicomParamViewModel) value;
                    for (ObservableField<?> line : new ObservableField<?>[]{paramModel.firstLine, paramModel.secondLine, paramModel.thirdLine, paramModel.fourthLine, paramModel.seriesInfo, paramModel.windowInfo, paramModel.imageSize}) {
                        watch(line);
                    }
                }
            }
        }
        update();
    }

    private void watch(ObservableField<?> f) {
        f.addOnPropertyChangedCallback(callback);
        watched.add(f);
    }

    public final void update() {
        // With no data the corners keep their last text.
        if (data == null) return;
        patient.setText(lines(data.patientParam.get()));
        study.setText(lines(data.studyParam.get()));
        window.setText(lines(data.windowParam.get()));
        image.setText(lines(data.imageParam.get()));
    }

    /** The non-empty lines of one corner, one under the other. */
    public static String lines(Object model) {
        if (!(model instanceof HHDicomParamViewModel)) return "";
        HHDicomParamViewModel paramModel = (HHDicomParamViewModel) model;
        StringBuilder sb = new StringBuilder();
        for (ObservableField<String> f : new ObservableField[]{paramModel.firstLine, paramModel.secondLine, paramModel.thirdLine, paramModel.fourthLine, paramModel.seriesInfo, paramModel.windowInfo, paramModel.imageSize}) {
            String v = f.get();
            if (TextUtils.isEmpty(v)) continue;
            if (sb.length() > 0) sb.append('\n');
            sb.append(v);
        }
        return sb.toString();
    }
}
