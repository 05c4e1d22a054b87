/*
 * Shows the recommended-expert home list, with a header of category shortcuts and an ad banner
 * above it. initData creates the data controller and calls reload only while no adapter exists.
 * onRefresh asks the controller for recommendations; on success showExpertList builds or updates
 * the adapter and puts an entry of item type 4 first, which item clicks ignore. The header is
 * inflated only when the adapter is first built, and it supplies the banner views that
 * refreshBanner reads after each list load and on every resume. The close button opens a popup
 * menu that hides the banner for now or, with the forever option, also records it in
 * AdBannerConfig.
 */
package pacs.app.galmenix.com.expert;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.databinding.HhRecommendHomeBinding;
import pacs.app.galmenix.com.expert.list.adapter.HHExpertAdapter;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.recommend.RecommendDC;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerFragment;
import pacs.app.galmenix.com.utils.HHBannerUtils;

public class HHExpertFragment extends HHRecyclerFragment<HHExpertAdapter> {

    /**
     * Created in initData; onRefresh, refreshBanner and onBannerClick dereference it without a
     * null check, so they rely on initData having run first.
     */
    public RecommendDC dataController;
    /**
     * onMenuItemSelected sets this to true, but refreshBanner overwrites it from AdBannerConfig,
     * so a close that is not the forever option lasts only until the next refreshBanner call.
     */
    public boolean adBannerHidden = false;
    /**
     * Stays null until createHeaderView runs, and while it is null refreshBanner returns at once.
     */
    public Banner banner;
    public View bannerContainer;

    public HhRecommendHomeBinding binding;

    public static HHExpertFragment newInstance() {
        return new HHExpertFragment();
    }

    @Override
    public void initData() {
        if (dataController == null) {
            dataController = new RecommendDC(getContext());
        }
        if (adapter == null) {
            reload();
        }
    }

    @Override
    public void onRefresh() {
        dataController.recommend((success, error) -> {
            refreshLayout.setRefreshing(false);
            if (success) {

                showExpertList();

            } else {
                showError(error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBanner();
    }

    @Override
    public void initView(View view) {
        // Views come from the binding only when createBinding produced one; the calls after this
        // block use toolbar, refreshLayout and recyclerView with no null check.
        if (binding != null) {
            recyclerView = binding.recycler;
            refreshLayout = binding.swipeLayout;
            toolbar = binding.toolbar;
            progressLayout = binding.status;
            binding.search.setOnClickListener(this::onSearchClicked);
        }
        toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);

        // Registering the fragment here makes a pull-to-refresh gesture call onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.hh_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isDividerEnabled()) {
            recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(view.getContext()));
        }

        toolbar.setTitle(R.string.hh_expert_home_title);
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_recommend_home;
    }

    @Nullable
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = HhRecommendHomeBinding.inflate(inflater, container, false);
        return binding;
    }

    private void showExpertList() {
        List<HHExpertMultiEntity> list = dataController.getExpertSection();
        // The type-4 entry sits at position 0 ahead of the sections, and onItemClick returns early
        // for that type, so tapping it opens no detail.
        list.add(0, new HHExpertMultiEntity(4));

        // The first load builds the adapter with its header; later loads only submit the new list,
        // so the existing header and banner views are kept.
        if (isAdapterEmpty()) {
            HHExpertAdapter adapter = new HHExpertAdapter(list);
            // With no context the header is skipped, banner stays null and refreshBanner then does
            // nothing.
            if (getContext() != null) {
                adapter.setHeaderView(createHeaderView());
            }
            adapter.hiddenType(true);
            setRecyclerAdapter(adapter);
        } else {
            adapter.submitList(list);
        }

        // Called after the list is set so the banner reflects the mData that was just loaded.
        refreshBanner();
    }

    private View createHeaderView() {
        // The recycler's parent supplies layout parameters only; the view is not attached here
        // because the adapter places it as the header.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.hh_home_header, (ViewGroup) recyclerView.getParent(), false);
        headerView.findViewById(R.id.find).setOnClickListener(this::onFindClick);

        headerView.findViewById(R.id.normal).setOnClickListener(this::onNormalClick);
        headerView.findViewById(R.id.video).setOnClickListener(this::onVideoClick);
        headerView.findViewById(R.id.operation).setOnClickListener(this::onOperationClick);

        //close ad banner
        headerView.findViewById(R.id.close_ad).setOnClickListener(this::onCloseAdClick);
        //banners
        bannerContainer = headerView.findViewById(R.id.banner_container);
        banner = headerView.findViewById(R.id.banner);

        return headerView;
    }

    @Override
    public void onItemClick(int position) {
        if (adapter != null && adapter.getItem(position) != null) {
            HHExpertMultiEntity entity = adapter.getItem(position);
            if (entity.getItemType() == 4) return;
            HHExpertInfo info = entity.getExpertInfo();
            if (info != null)
                HHExpertRoute.expertDetail(getActivity(), info);
        }
    }

    public final void onCloseAdClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.setOnMenuItemClickListener(this::onMenuItemSelected);
        menu.inflate(R.menu.hh_menu_close_add);
        menu.show();
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        // Either menu item hides the container at once, but only forever_close also calls
        // hideAdBanner and reports the click as handled.
        adBannerHidden = true;
        if (bannerContainer != null) bannerContainer.setVisibility(View.GONE);
        if (item.getItemId() == R.id.forever_close) {
            AdBannerConfig.Companion.hideAdBanner();
            return true;
        }
        return false;
    }


    public final void onFindClick(View view) {
        // A null type reaches HHExpertRoute.openFindExpert, which skips the P_type extra for an
        // empty type, so the find screen opens unfiltered.
        openFindExpert(null);
    }

    public final void onNormalClick(View view) {
        openFindExpert("normal");
    }

    public final void onVideoClick(View view) {
        openFindExpert("video");
    }

    public final void onOperationClick(View view) {
        openFindExpert("feidao");
    }

    public final void openFindExpert(String type) {
        HHExpertRoute.openFindExpert(getActivity(), type);
    }

    public final void onBannerClick(int position) {
        // This listener is set only in the refreshBanner branch that saw a non-null mData, so
        // mData is read here without a check.
        String path = dataController.mData.bannerList.getForwardUrl(position);
        if (path != null) {
            HHBrowser.web(getContext(), path);
        }
    }

    public void openSearch() {
        HHExpertRoute.search(getActivity());
    }

    public final void refreshBanner() {
        if (bannerContainer == null || banner == null) return;
        //判断是否关闭广告
        adBannerHidden = AdBannerConfig.Companion.isHideAdBanner();

        // The banner shows only when data has loaded, it reports banners, and the hidden flag just
        // read is false; in every other case the container is hidden.
        if (dataController.mData != null && dataController.mData.isHaveBanner() && !adBannerHidden) {
            bannerContainer.setVisibility(View.VISIBLE);

            // When the big-banner list is null the banner keeps whatever images it was given
            // before.
            if (dataController.mData.bannerList.getBigBanners() != null) {
                banner.setImages(dataController.mData.bannerList.getBigBanners());
            }

            // Setup, listener and start run again on each refresh, that is on every resume and
            // after every successful load.
            HHBannerUtils.Companion.config(banner);

            banner.setOnBannerListener(this::onBannerClick);
            banner.start();
        } else {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }
}
