/*
 * Fragment version of the list screen: it inflates a layout with toolbar, optional subtitle, swipe
 * layout, recycler and status overlay, and binds them in initView. initView also adds a divider
 * unless isDividerEnabled is overridden to return false. The subclass supplies an adapter through
 * setRecyclerAdapter, which shows content, and decides whether the toolbar is visible. onRefresh
 * and initData do nothing by default. Item taps reach onItemClick as a position, and the error
 * view's retry goes through reload to onRefresh.
 */
package pacs.app.galmenix.com.uikit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhRecyclerLayoutBinding;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

public abstract class HHRecyclerFragment<T extends BaseQuickAdapter> extends HHFragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ProgressRelativeLayout progressLayout;
    public T adapter;

    public Toolbar toolbar;
    public TextView subtitleView;
    public HhRecyclerLayoutBinding binding;

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public View inflateView(int id) {
        // Returns null once the fragment has no context, so callers must check the result.
        if (getContext() == null) return null;
        return LayoutInflater.from(getContext()).inflate(id, (ViewGroup) recyclerView.getParent(), false);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(position);
    }

    private void onRetryClick(View view) {
        reload();
    }

    public void reload() {
        // Unlike the activity version, this always shows the full loading overlay and needs
        // initView to have bound progressLayout first.
        progressLayout.showLoading();
        onRefresh();
    }

    public boolean isAdapterEmpty() {
        return adapter == null;
    }

    public void setRecyclerAdapter(BaseQuickAdapter adapter) {
        // A null argument clears the field without touching the RecyclerView or the overlay.
        this.adapter = (T) adapter;
        if (adapter != null) {
            recyclerView.setAdapter(this.adapter);
            this.adapter.setOnItemClickListener((clickedAdapter, view, position) -> handleItemClick(clickedAdapter, view, position));
            progressLayout.showContent();
        }
    }

    public void setTitleText(String desc) {
        // Empty text or a layout without a subtitle view leaves the toolbar title unchanged;
        // otherwise the text moves to the subtitle and the title is blanked so the two do not both
        // show.
        if (!TextUtils.isEmpty(desc) && subtitleView != null) {
            subtitleView.setText(desc);
            subtitleView.setVisibility(View.VISIBLE);
            toolbar.setTitle("");
        }
    }

    public void showError(String desc) {
        progressLayout.showError(R.drawable.hh_loading_error,
                desc, view -> onRetryClick(view));
    }

    public boolean isDividerEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_recycler_layout;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in the field because initView reads the child views from it rather than from
        // rootView.
        binding = HhRecyclerLayoutBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initView(View rootView) {
        // binding must already have been set by createBinding; otherwise these fields stay null
        // for the calls below.
        if (binding != null) {
            recyclerView = binding.recycler;
            refreshLayout = binding.swipeLayout;
            toolbar = binding.toolbarLayout.toolbar;
            progressLayout = binding.status;
            subtitleView = binding.toolbarLayout.subTitle;
        }
        // isToolbarVisible is read only here, so changing its answer later has no effect until
        // initView runs again.
        toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.hh_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isDividerEnabled()) {
            recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(getContext()));
        }
    }

    abstract public void onItemClick(int position);

    abstract public boolean isToolbarVisible();
}
