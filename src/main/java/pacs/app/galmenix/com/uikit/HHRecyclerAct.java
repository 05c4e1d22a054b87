/*
 * Base activity for screens that show one list with pull-to-refresh and a loading, empty or error
 * status overlay. initView binds the toolbar, swipe layout, recycler and status view from the
 * inflated layout, and initData2 asks the subclass for its data controller. The subclass later
 * hands over a list adapter through setRecyclerAdapter, which also switches the overlay to
 * content. Pulls and retries end in the subclass's onRefresh, and item taps reach onItemClick2 as
 * a bare position.
 */
package pacs.app.galmenix.com.uikit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import com.chad.library.adapter4.BaseQuickAdapter;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhRecyclerLayoutBinding;
import pacs.app.galmenix.com.uikit.satusView.ProgressRelativeLayout;

public abstract class HHRecyclerAct<T extends BaseQuickAdapter, D extends HHDataController> extends HHActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressRelativeLayout progressLayout;
    public RelativeLayout contentLayout;
    public T adapter;
    public Toolbar toolbar;
    public D dataController;
    public ActivityHhRecyclerLayoutBinding binding;
    /**
     * Hook that runs just before the adapter is attached to the RecyclerView, and only when
     * setRecyclerAdapter gets a non-null adapter; it does nothing by default.
     */
    public void beforeSetAdapter() {

    }

    public void addDivider() {
        // initView does not call this, unlike the fragment, so a subclass that wants dividers
        // calls it itself after initView has set recyclerView.
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public View inflateView(int id) {
        // Inflates against the RecyclerView's parent so the layout params resolve, but passes
        // false so the view is not attached; the caller places it wherever it is needed.
        return getLayoutInflater().inflate(id, (ViewGroup) recyclerView.getParent(), false);
    }

    public final void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick2(position);
    }

    public final void onRetryClick(View view) {
        reload();
    }

    public void reload() {
        // When the overlay exists and no adapter has been set yet, the full loading state shows;
        // otherwise only the swipe spinner runs, so rows already on screen stay visible while
        // reloading.
        if (progressLayout != null && isAdapterEmpty())
            progressLayout.showLoading();
        else
            refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public boolean isAdapterEmpty() {
        // True only while no adapter has been set; the number of rows is not checked.
        return adapter == null;
    }

    public void setRecyclerAdapter(BaseQuickAdapter adapter) {
        // The unchecked cast stores the adapter as the subclass's type; a null argument clears the
        // field but leaves the RecyclerView and overlay as they were.
        this.adapter = (T) adapter;
        if (adapter != null) {
            beforeSetAdapter();
            recyclerView.setAdapter(this.adapter);
            this.adapter.setOnItemClickListener((clickedAdapter, view, position) -> handleItemClick(clickedAdapter, view, position));
            showContent();
        }
    }

    public void showContent() {
        if (progressLayout != null)
            progressLayout.showContent();
    }

    public void showEmpty(String desc) {
        if (progressLayout != null)
            progressLayout.showEmpty(R.drawable.hh_consulation_empty,
                    desc);
    }

    public void showError(String desc) {
        // Without a status overlay the error falls back to a toast; with one, the retry button
        // runs reload.
        if (progressLayout == null) {
            showToast(desc);
        } else {
            progressLayout.showError(R.drawable.hh_loading_error,
                    desc, view -> onRetryClick(view));
        }
    }

    public abstract D createDataController();

    public abstract void onItemClick2(int position);

    @Override
    public abstract void onRefresh();

    @Override
    public ViewBinding createBinding() {
        // Caches the binding, so initView's call and any earlier call share one inflated layout
        // instead of inflating twice.
        if(binding == null) {
            binding = ActivityHhRecyclerLayoutBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        // dataController stays null until this has run, after the parent's own setup.
        dataController = createDataController();
    }

    @Override
    public void initView() {
        ViewBinding binding = createBinding();
        // A subclass that overrides createBinding with another layout skips this block and leaves
        // these view fields null, so it must assign them before the calls below use them.
        if (binding instanceof ActivityHhRecyclerLayoutBinding) {
            ActivityHhRecyclerLayoutBinding recyclerBinding = this.binding;
            toolbar = recyclerBinding.toolbar.toolbar;
            refreshLayout = recyclerBinding.swipeLayout;
            recyclerView = recyclerBinding.recycler;
            contentLayout = recyclerBinding.contentLayout;
            progressLayout = recyclerBinding.status;
        }
        setupToolbar(toolbar);
        // A pull gesture calls the subclass's onRefresh directly, without the loading overlay that
        // reload may show.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.hh_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
