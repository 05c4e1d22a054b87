/*
 * Full-screen popup that lists the chosen items and lets the user delete them. show builds a fresh
 * SelectedAdapter over the given rows, places the window at the top of the parent's window and
 * fades the background view in. Tapping a row's delete button reports its id through OnDelItems,
 * removes the row, and closes the popup once a single row remains; tapping the background or
 * bottom area closes it too.
 */
package pacs.app.galmenix.com.consultation.immuno.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHSelectedPop extends PopupWindow {

    public View bgView;
    public RecyclerView recyclerView;
    /**
     * May be null; rows are still removed locally when it is.
     */
    public final OnDelItems listener;


    public interface OnDelItems {
        void onDel(String id);
    }

    public HHSelectedPop(Context context, OnDelItems listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with no parent, so the root's own layout params are dropped and the
        // MATCH_PARENT window size set below decides the size.
        View v = LayoutInflater.from(context).inflate(R.layout.hh_immuno_selected_list, null);
        recyclerView = v.findViewById(R.id.list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = HHCommonUI.getRecyclerDiver(context);
        recyclerView.addItemDecoration(decoration);

        bgView = v.findViewById(R.id.bg);
        bgView.setOnClickListener(this::onBackgroundClick);

        View bottomView = v.findViewById(R.id.bottom_view);
        bottomView.setOnClickListener(this::onBottomClick);

        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events such as back, which dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void onBackgroundClick(View v) {
        dismiss();
    }

    public final void onBottomClick(View v) {
        dismiss();
    }

    /**
     * The item is read and reported before removeAt, since afterwards the position no longer
     * points at it. The count check assumes one non-deletable row: with two tags plus the base
     * row, the second deletion leaves one row and closes the popup.
     */
    public final void onDeleteItem(SelectedAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int i) {
        if (listener != null) {
            HHSelectedItem item = adapter.getItem(i);
            listener.onDel(item.id);
        }
        adapter.removeAt(i);
        // only the base service item is left
        if (adapter.getItemCount() == 1) {
            dismiss();
        }
    }

    public final void fadeIn() {
        // Animates only the background view's alpha from 0 to 1 over 1000 ms, slowing toward the
        // end; the list itself appears at once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f);
        animator.setDuration(1000);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(0);
        animator.start();
    }

    public void show(View parent, ArrayList<HHSelectedItem> items) {
        // A new adapter per call, so each showing reflects only the list passed in.
        SelectedAdapter adapter = new SelectedAdapter(items);
        adapter.addOnItemChildClickListener(R.id.del, (clickedAdapter, view, position) -> {
            onDeleteItem(adapter, clickedAdapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        showAtLocation(parent, Gravity.TOP, 0, 0);
        fadeIn();
        update();
    }

    /**
     * Both callbacks compare only ids, so a changed name or price under the same id is not a
     * content change, and the base row's null id matches another null id.
     */
    public static class SelectedAdapter extends BaseDifferAdapter<HHSelectedItem, QuickViewHolder> {


        public SelectedAdapter(List<HHSelectedItem> items) {
            super(new DiffUtil.ItemCallback<HHSelectedItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull HHSelectedItem oldItem, @NonNull HHSelectedItem newItem) {
                    return Objects.equals(oldItem.id, newItem.id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull HHSelectedItem oldItem, @NonNull HHSelectedItem newItem) {
                    return Objects.equals(oldItem.id, newItem.id);
                }
            }, items);
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, HHSelectedItem item) {
            if (item != null) {
                holder.setText(R.id.name, item.name);
                holder.setText(R.id.price, item.price);
                ImageButton del = holder.getView(R.id.del);
                if (item.deletable) {
                    del.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so this row's layout
                    // matches the deletable rows.
                    del.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
            return new QuickViewHolder(R.layout.hh_immuno_seleted_list_item, viewGroup);
        }
    }
}
