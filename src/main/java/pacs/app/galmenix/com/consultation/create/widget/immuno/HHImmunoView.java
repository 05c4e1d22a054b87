/*
 * Shows one HHImmunoItemView per specimen of an HHImmunoViewModel, stacked in an inner container,
 * with a remove-last button below them. bindData rebuilds the container from the view model's
 * items. The button drops the last item view only when the view model agrees to remove its last
 * item, which keeps the views lined up with the items. Until bindData gets a view model, the
 * button stays hidden and does nothing.
 */
package pacs.app.galmenix.com.consultation.create.widget.immuno;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoItemViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoViewModel;

/**
 * The immunohistochemistry component of the create form: one HHImmunoItemView per specimen of
 * the view model, and, while there is more than one, a button that drops the last specimen.
 */
public class HHImmunoView extends LinearLayout {
    private HHImmunoViewModel viewModel;
    private final LinearLayout container;
    private final TextView removeLast;

    public HHImmunoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        // The container is added before the button, so the button stays below all item views
        // however many are added later.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        removeLast = new TextView(context);
        removeLast.setText(R.string.hh_immuno_remove_last);
        int padding = (int) getResources().getDimension(R.dimen.dp_10);
        removeLast.setPadding(padding, padding, padding, padding);
        removeLast.setOnClickListener(this::onRemoveLast);
        addView(removeLast, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindData(HHImmunoViewModel viewModel) {
        this.viewModel = viewModel;
        // Rebinding clears the old views first; otherwise a second bind would append a second set.
        container.removeAllViews();
        if (viewModel != null) {
            for (HHImmunoItemViewModel item : viewModel.items) {
                HHImmunoItemView itemView = new HHImmunoItemView(getContext(), null);
                itemView.bindData(item);
                container.addView(itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        refreshRemove();
    }

    private void onRemoveLast(View view) {
        // The view is removed only when moreOne holds and removeLast reports success, so the last
        // child goes exactly when the view model's last item does. For example, three items and
        // three views become two and two.
        if (viewModel != null && viewModel.moreOne() && viewModel.removeLast()) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        refreshRemove();
    }

    private void refreshRemove() {
        // Called after every bind and every removal, so the button hides once moreOne stops
        // holding or there is no view model.
        removeLast.setVisibility(viewModel != null && viewModel.moreOne() ? VISIBLE : GONE);
    }
}
