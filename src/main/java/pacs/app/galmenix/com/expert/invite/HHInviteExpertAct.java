/*
 * Lets the user pick one online expert and invite them to the order named by the launching
 * intent's orderId extra. Each refresh closes the keyboard and runs a search. On success the list
 * is rebuilt with a type-0 search-bar row first, then operation data is loaded; when that
 * succeeds, a type-3 footer showing the notify number is added, or an empty adapter is installed.
 * Tapping an online expert row passes its position to the adapter's selection, and onInvite sends
 * the selected doctorId through HHInviteDC. On success it caches the expert's name, returns an
 * invite message as the result and finishes.
 */
package pacs.app.galmenix.com.expert.invite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityInviteExpertListBinding;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.invite.data.HHInviteCache;
import pacs.app.galmenix.com.expert.invite.data.HHInviteDC;
import pacs.app.galmenix.com.expert.invite.data.HHSearchOperationsDC;
import pacs.app.galmenix.com.expert.list.adapter.HHExpertListAdapter;
import pacs.app.galmenix.com.expert.list.entity.HHExpertSectionEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.search.data.HHSearchDataController;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.uikit.widget.HHSearchBar;

public class HHInviteExpertAct extends HHRecyclerAct<HHExpertListAdapter, HHSearchDataController> {

    public ActivityInviteExpertListBinding binding;
    public HHInviteDC inviteDC;
    public HHSearchOperationsDC operationsDC;

    /**
     * One listener instance is reused for every search this screen starts.
     */
    public final HHDataControllerListener dataListener = this::onDataLoaded;

    @Override
    public ViewBinding createBinding() {
        // Inflated only once, so repeat calls return the same binding.
        if (binding == null) {
            binding = ActivityInviteExpertListBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        // These fields are assigned before super.initView, which then runs with them already set.
        toolbar = binding.toolbar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        contentLayout = binding.contentLayout;

        super.initView();
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
    }

    @Override
    public void onItemClick2(int position) {
        HHCommonUI.closeSoftKeyboard(this);
        // Rows with no data or with an offline expert can't be selected; the keyboard is closed
        // either way.
        if (adapter.getItem(position).data != null && adapter.getItem(position).data.online)
            adapter.updateSelect(position);
    }

    @Override
    public HHSearchDataController createDataController() {
        // Besides the search controller this also creates the operations and invite controllers;
        // the invite controller is tied to the orderId extra.
        operationsDC = new HHSearchOperationsDC(this);
        inviteDC = new HHInviteDC(this, getIntent().getStringExtra("orderId"));
        return new HHSearchDataController(this, getIntent());
    }

    @Override
    public void onRefresh() {
        HHCommonUI.closeSoftKeyboard(this);
        dataController.search(true, dataListener);
    }

    private void onDataLoaded(boolean success, String error) {
        if (success) {
            refreshExpertList();
        } else {
            // On failure the spinner stops here; on success it keeps running until
            // onOperationsLoaded stops it after the operations request.
            refreshLayout.setRefreshing(false);
            showToast(error);
        }
    }

    private void refreshExpertList() {
        ArrayList<HHExpertSectionEntity> data = new ArrayList<>();
        //搜索bar
        data.add(new HHExpertSectionEntity(false, "", 0));
        data.addAll(dataController.getExpertNoSection());
        if (!data.isEmpty()) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomLine.setVisibility(View.VISIBLE);
            if (isAdapterEmpty()) {
                setRecyclerAdapter(createExpertAdapter(data));
            } else {
                // Later refreshes submit a freshly built list, which drops any type-3 footer added
                // earlier until the next operations load appends one again.
                List<HHExpertSectionEntity> expertSections = new ArrayList<>();
                expertSections.add(new HHExpertSectionEntity(false, "", 0));
                expertSections.addAll(dataController.getExpertNoSection());
                adapter.submitList(expertSections);
            }
        }
        // Runs after every successful search, so the notify number and footer are requested each
        // time.
        loadOperations();
    }

    public final View createSearchBar() {
        HHSearchBar view = new HHSearchBar(this);
        view.removeFocus();
        // Typing in the bar feeds onSearchKeyChanged, which stores the key and reloads; the hint
        // shows the current key.
        view.callback = this::onSearchKeyChanged;
        view.setHint(dataController.getSearchKey());
        return view;
    }

    private View createFooterView() {
        View view = inflateView(R.layout.hh_invite_expert_footer);
        TextView textView = view.findViewById(R.id.text);
        bindNotifyText(textView);
        return view;
    }

    public View createEmptyView() {
        View view = inflateView(R.layout.hh_search_empty_layout);
        TextView textView = view.findViewById(R.id.text);
        bindNotifyText(textView);

        return view;
    }

    public final String getNotifyText() {
        String notifyMobile = operationsDC.getNotifyMobile();
        // With no notify number this returns "", so the footer and the empty view show no notify
        // text.
        return TextUtils.isEmpty(notifyMobile) ? "" : getString(R.string.hh_invite_empty_notify, notifyMobile);
    }

    /**
     * 处理搜索事件
     */
    public final void onSearchKeyChanged(String key) {
        dataController.updateKey(key);
        reload();
    }

    public final void onOperationsLoaded(boolean success, String error) {
        refreshLayout.setRefreshing(false);
        if (success) {
            // Only a successful operations load changes the list; a failure just stops the
            // spinner.
            showEmptyState();
        }
    }

    public final void onNotifyClick(View view) {
        callNotifyMobile();
    }

    public final void loadOperations() {
        operationsDC.requestOperations(this::onOperationsLoaded);
    }

    public final void showEmptyState() {
        // An empty adapter is replaced by an empty one whose empty view shows the notify text;
        // otherwise a type-3 footer entry is appended to the current list.
        if (isAdapterEmpty()) {
            HHExpertListAdapter adapter = new HHExpertListAdapter(new ArrayList<>());
            adapter.setEmptyView(createEmptyView());
            setRecyclerAdapter(adapter);
        } else {
            adapter.add(new HHExpertSectionEntity(false, "", 3));
        }
    }

    public final HHExpertListAdapter createExpertAdapter(ArrayList<HHExpertSectionEntity> data) {
        HHExpertListAdapter adapter = new HHExpertListAdapter(data);
        // The type-0 row wraps the search bar and type 3 wraps the footer; their onBind does
        // nothing because neither view depends on item data.
        adapter.addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHExpertSectionEntity, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(createSearchBar());
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable HHExpertSectionEntity item) {

            }
        });
        adapter.addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHExpertSectionEntity, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(createFooterView());
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable HHExpertSectionEntity item) {

            }
        });
        // Tapping the intro child opens the expert's detail, while tapping the row itself changes
        // the selection.
        adapter.addOnItemChildClickListener(R.id.hh_expert_list_intro, this::onIntroClick);
        return adapter;
    }

    public final void onIntroClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int position) {
        openExpertDetail(position);
    }

    public void openExpertDetail(int position) {
        HHExpertInfo info = adapter.getItem(position).data;
        // Passes on the search controller's param and type so the detail screen gets the same
        // filters; the request code is 1002.
        HHExpertRoute.expertDetail(this, info, dataController.mParam, dataController.mType);
    }

    public final void bindNotifyText(TextView textView) {
        // The notify text is rendered as HTML, and tapping it dials the notify number when there
        // is one.
        textView.setText(HHStringUtils.formatHtml(getNotifyText()));
        textView.setOnClickListener(this::onNotifyClick);
    }

    private void callNotifyMobile() {
        String phone = operationsDC.getNotifyMobile();
        if (!TextUtils.isEmpty(phone)) {
            HHAppUtils.call(this, phone);
        }
    }

    public final void onInviteCallback(boolean success, String error) {
        dismissProgress();
        if (success) {
            // The expert name is cached before finishing, and HHInviteHomeAct later lists it as a
            // search history key.
            HHInviteCache.addCache(adapter.getSelectInfo().name);
            finishWithInvite();
        } else {
            showToast(error);
        }
    }

    public final void finishWithInvite() {
        showToastMessage(getString(R.string.hh_invite_success));
        Intent intent = new Intent();
        // HHInviteHomeAct forwards this RESULT_OK intent, including the invite text, to its own
        // caller.
        intent.putExtra("invite", getString(R.string.hh_invite_tips, adapter.getSelectInfo().name));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onInvite(View view) {
        // Does nothing when the adapter is empty; otherwise it submits only once an expert is
        // selected.
        if (!isAdapterEmpty()) {
            if (adapter.haveSelect()) {
                submitInvite();
            } else {
                showToast(getString(R.string.hh_select_expert_empty));
            }
        }
    }

    public final void submitInvite() {
        HHExpertInfo info = adapter.getSelectInfo();
        // The progress indicator stays up until onInviteCallback dismisses it, on success or
        // failure.
        showProgress();
        inviteDC.invite(info.doctorId, this::onInviteCallback);
    }
}
