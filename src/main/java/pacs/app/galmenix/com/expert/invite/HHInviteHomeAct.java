/*
 * Start screen for inviting an expert, with a search bar and a history list of earlier invited
 * names read from HHInviteCache. Submitting a key or tapping a history row opens the invite list
 * through HHExpertRoute.inviteList with the orderId from this screen's intent. When that screen
 * comes back with RESULT_OK and data, this activity passes the same data to its own caller and
 * finishes.
 */
package pacs.app.galmenix.com.expert.invite;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.ActivityInviteHomeBinding;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.invite.data.HHInviteCache;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.utils.HHNoScrollLayoutManager;

public class HHInviteHomeAct extends HHActivity {
    public ActivityInviteHomeBinding binding;

    public String orderId;

    @Override
    public ViewBinding createBinding() {
        if (binding == null) {
            binding = ActivityInviteHomeBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {

        setupToolbar(binding.toolbar);
        orderId = getIntent().getStringExtra("orderId");
        binding.searchBar.callback = this::openInviteList;
        HHNoScrollLayoutManager manager = new HHNoScrollLayoutManager(this);
        // The history list does not scroll by itself.
        manager.setScrollEnabled(false);
        binding.recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData2() {
        super.initData2();
        //load缓存
        ArrayList<String> data = HHInviteCache.getCacheList();
        // With an empty cache no adapter is set and the history section stays hidden.
        if (!data.isEmpty()) {
            HHInviteCacheAdapter adapter = new HHInviteCacheAdapter(data);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<String, ?> baseQuickAdapter, @NonNull View view, int position) {
                    openCachedInvite(position);
                }
            });

            binding.recyclerView.setAdapter(adapter);
            binding.historyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void openInviteList(String key) {
        HHExpertRoute.inviteList(this, key, orderId);
    }

    public final void openCachedInvite(int position) {
        // Reads the cache again at click time rather than using the adapter's list; the size check
        // skips the click when that list is now too short for the position.
        ArrayList<String> data = HHInviteCache.getCacheList();
        if (data.size() > position) {
            String key = data.get(position);
            HHExpertRoute.inviteList(this, key, orderId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; a cancel or null data leaves this screen open.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
