/*
 * Observable state for the summary bar: title, total price and selected count notify the binding
 * when set. onClickListener is a plain field, so changing it after binding sends no update.
 */
package pacs.app.galmenix.com.consultation.immuno.widget;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class ImmunoSelectedViewModel extends BaseObservable {

    public ObservableField title;
    public ObservableInt totalPrice;
    public ObservableInt selectedCount;
    public View.OnClickListener onClickListener;

    public ImmunoSelectedViewModel() {
        selectedCount = new ObservableInt();
        totalPrice = new ObservableInt();
        title = new ObservableField();
    }

}
