/*
 * Holds observable state for a screen header: title and subtitle text, left and right button text,
 * and flags that show or hide the help, divider, add, back, title and edit elements. The two click
 * listeners are plain fields rather than observables, so changing them after the layout has bound
 * this model is not signalled to the view.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class HHeaderViewModel extends BaseObservable {

    public final ObservableField title = new ObservableField();
    public final ObservableField subtitle = new ObservableField();
    public final ObservableBoolean showHelp = new ObservableBoolean();
    public final ObservableBoolean showDivider = new ObservableBoolean(false);
    public final ObservableBoolean showAdd = new ObservableBoolean();
    public final ObservableBoolean showBack = new ObservableBoolean();
    public final ObservableBoolean showTitle = new ObservableBoolean();
    public final ObservableBoolean showEdit = new ObservableBoolean();
    public final ObservableField leftText = new ObservableField();
    public final ObservableField rightText = new ObservableField();
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;
}
