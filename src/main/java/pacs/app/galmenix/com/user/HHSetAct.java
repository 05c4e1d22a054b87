/*
 * Shows the settings screen as a recycler list and reacts to taps and switches on its rows.
 * buildItems makes the full row list from the current configuration plus a cache-size label, and
 * updateState pushes a newly built list to the adapter, so each refresh re-reads the image and ad
 * settings. initData2 installs the adapter and then starts the cache-size load; clearing the cache
 * ends by setting the label to "0.0M". Row taps reach onItemClick2, and switch changes reach
 * onSet, which writes straight to HHImageConfig or AdBannerConfig.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.expert.AdBannerConfig;
import pacs.app.galmenix.com.media.image.HHImageConfig;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.user.adapter.HHSetAdapter;
import pacs.app.galmenix.com.user.adapter.HHUserHomeAdapter;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.more.HHAboutAct;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

public class HHSetAct extends HHRecyclerAct<HHSetAdapter, HHDataController> implements HHUserHomeAdapter.OnUserSetting {


    /**
     * Entries without data, such as the spacer entries from buildItems, are ignored. Data rows are
     * dispatched by HHUserItemType, and the switch rows fall through to default.
     */
    @Override
    public void onItemClick2(int position) {
        HHUserHomeSection item = adapter.getItem(
                position);
        HHUserHomeItem data = item.data;
        if (data != null) {
            switch (data.type) {
                case about:
                    openAbout();
                    break;
                case service:
                    HHAppUtils.call(this, "4000000000");
                    break;
                case feedback:
                    HHUserRoute.feedback(this);
                    break;
                case cache:
                    clearCacheAsync();
                    break;
                case password:
                    HHUserRoute.password(this);
                    break;
                case removeAccount:
                    // The remove-account row only shows an alert with the tip text; no account
                    // call is made here.
                    HHAppUtils.alertNotify(this, getString(
                            R.string.hh_remove_account_tip
                    ));
                    break;
                default:
                    break;
            }
        }
    }

    public final void openAbout() {
        Intent intent = new Intent(this, HHAboutAct.class);
        startActivity(intent);
    }

    /**
     * Posting to the main looper still runs clearCache on the main thread, but in a later message
     * after the current click callback has returned.
     */
    public final void clearCacheAsync() {
        showProgressWithLabel(null);

        Handler handler = new Handler(Looper.getMainLooper());
        // 将清理缓存的操作放到Handler中执行
        handler.post(this::clearCache);
    }

    public final void loadCacheSizeAsync() {
        Handler handler = new Handler(Looper.getMainLooper());
        // 将获取缓存大小的操作放到Handler中执行
        handler.post(this::loadCacheSize);
    }

    /**
     * Spacer entries built with (true, "", 0) split the rows into groups: the cache row and two
     * switches first, then the navigation rows, then a closing spacer. The image switch is on when
     * compression is off, and the ad switch is on when the banner is not hidden; onSet writes back
     * the same inverted mapping, so both stay consistent.
     */
    public final ArrayList buildItems(String text) {
        ArrayList<HHUserHomeSection> models = new ArrayList<>();
        //set
        models.add(new HHUserHomeSection(true, "", 0));
        HHUserHomeItem item = new HHUserHomeItem(getString(R.string.hh_set_clear), HHUserItemType.cache);
        item.value = text;
        models.add(new HHUserHomeSection(item));

        item = new HHUserHomeItem(getString(R.string.hh_set_image_org), HHUserItemType.image);
        item.checked = !HHImageConfig.compress(this);
        models.add(new HHUserHomeSection(item));

        item = new HHUserHomeItem(getString(R.string.hh_set_ad), HHUserItemType.ad);
        item.checked = !AdBannerConfig.Companion.isHideAdBanner();
        models.add(new HHUserHomeSection(item));

        models.add(new HHUserHomeSection(true, "", 0));

        models.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_set_feedback), HHUserItemType.feedback)));
        models.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_set_password), HHUserItemType.password)));
        models.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_connect_service), HHUserItemType.service)));
        models.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_remove_account), HHUserItemType.removeAccount)));
        models.add(new HHUserHomeSection(new HHUserHomeItem(getString(R.string.hh_set_about), HHUserItemType.about)));
        models.add(new HHUserHomeSection(true, "", 0));

        return models;
    }

    /**
     * Progress is dismissed on both paths. On failure the label keeps its old value and only a log
     * entry is written.
     */
    public final void clearCache() {
        try {
            HHAppUtils.clearCache(this);
            dismissProgress();
            showToastMessage(getString(R.string.hh_clear_cache_success));
            updateState("0.0M");
        } catch (Exception e) {
            dismissProgress();
            Logger.e("清理缓存失败: "+e.getMessage());
        }
    }

    public final void loadCacheSize() {
        try {
            long size = HHAppUtils.getCacheSize(this);
            // The whole number gets ".0M" appended, so 12 becomes "12.0M"; a failed lookup shows
            // "0.0M" instead.
            String text = size + ".0M";
            updateState(text);
        } catch (Exception e) {
            Logger.e("获取缓存大小失败: " +e.getMessage());
            updateState("0.0M");
        }
    }

    public final void reloadCacheSize() {
        loadCacheSizeAsync();
    }

    @Override
    public HHDataController createDataController() {
        return null;
    }

    @Override
    public void onRefresh() {
        Logger.e("onrefresh");
    }

    @Override
    public void onSet(boolean isSet, HHUserHomeItem item) {
        switch (item.type) {

            case image:
                HHImageConfig.setCompress(this, !isSet);
                break;
            case ad:
                if (isSet) {
                    AdBannerConfig.Companion.showAdBanner();
                } else {
                    AdBannerConfig.Companion.hideAdBanner();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds every row with the given label, which also re-reads the toggled settings.
     */
    public void updateState(String text) {
        adapter.submitList(buildItems(text));
    }

    @Override
    public void initData2() {
        super.initData2();

        // The adapter starts with an interim label and this screen as its setting listener.
        // reloadCacheSize has to follow, because updateState needs the adapter to exist.
        setRecyclerAdapter(new HHSetAdapter(buildItems("计算中"), this));

        reloadCacheSize();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        // With pull-to-refresh turned off, onRefresh has only its log line to run.
        refreshLayout.setEnabled(false);
    }

}
