/*
 * Binds each option row of a checkbox or radio list to an HHCheckBoxVM. The view model decides
 * each row's check mark, whether it is enabled and whether it shows an input box. When showEdit
 * returns a model for the option, its input fills the box, and later typing is written back
 * through updateInput under the option's value. Rows are recycled, so each bind first takes off
 * the watcher the last bind attached before it sets the new text. Subclasses change only the row
 * layout.
 */
package pacs.app.galmenix.com.consultation.create.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM;
import pacs.app.galmenix.com.consultation.model.HHCheckBoxModel;

/**
 * Rows of a checkbox component: each option's label and check mark, and an input box for the
 * options that take a value ("other", or options of type "input"). What is typed goes to the view
 * model under the option's value.
 */
public class CheckBoxItemAdapter extends BaseQuickAdapter<HHCheckBoxModel, QuickViewHolder> {
    protected final HHCheckBoxVM viewModel;

    public CheckBoxItemAdapter(List<HHCheckBoxModel> items, HHCheckBoxVM viewModel) {
        super(items);
        this.viewModel = viewModel;
    }

    /**
     * Read by onCreateViewHolder for every new row, so a subclass that overrides it changes only
     * the row layout.
     */
    protected int itemLayout() {
        return R.layout.hh_create_checkbox_item;
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(itemLayout(), parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHCheckBoxModel item) {
        if (item == null) return;
        holder.setText(R.id.label, item.getLabel());
        CompoundButton check = holder.getView(R.id.check);
        check.setChecked(viewModel.isChecked(item));
        check.setEnabled(!viewModel.isDisable());
        EditText input = holder.getView(R.id.input);
        // A recycled row still holds the previous bind's watcher in its tag; removing it first
        // stops the old option's watcher from writing this row's text under the old key.
        Object old = input.getTag();
        if (old instanceof TextWatcher) input.removeTextChangedListener((TextWatcher) old);
        HHCheckBoxModel edit = viewModel.showEdit(item);
        input.setVisibility(edit != null ? View.VISIBLE : View.GONE);
        // No watcher is attached to a hidden box, so rows without an input never call updateInput.
        if (edit == null) return;
        // The text is set before the new watcher is added, so filling the box from the model does
        // not echo back into updateInput.
        input.setText(edit.getInput());
        input.setHint(item.getUnit() == null ? "" : item.getUnit());
        input.setEnabled(!viewModel.isDisable());
        final String key = item.getValue();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.updateInput(key, s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this row can find and remove it.
        input.setTag(watcher);
        if (viewModel.needFocus(item)) input.requestFocus();
    }
}
