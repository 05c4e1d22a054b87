package pacs.app.galmenix.com.uikit.widget.nickSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * A drop-down list of texts (e.g. the body parts of a DICOM series).
 */
public class NiceSpinner extends AppCompatSpinner {

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items; the first is selected. */
    public <T> void attachDataSource(List<T> items) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
