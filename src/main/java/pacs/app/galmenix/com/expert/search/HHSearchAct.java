/*
 * A search entry screen that takes a key from the keyboard's search action or from a tapped
 * history row. Each search opens the result screen and stores the key through HHSearchHistoryDao.
 * Stored keys are loaded at start into a list that begins with a header entry. The header's delete
 * control asks for confirmation before clearing both the list and the stored history. A RESULT_OK
 * from the result screen is passed back up and this screen closes.
 */
package pacs.app.galmenix.com.expert.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhsearchBinding;
import pacs.app.galmenix.com.db.dao.HHSearchHistoryDao;
import pacs.app.galmenix.com.db.table.HHSearchHistory;
import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.search.adapter.HHistoryAdapter;
import pacs.app.galmenix.com.expert.search.entity.HHSearchHistoryEntity;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHSearchAct extends HHActivity {

    public ActivityHhsearchBinding binding;

    public HHistoryAdapter adapter;
    public HHSearchHistoryDao historyDao;
    public String type;
    public HHExpertParam expertParam;

    @Override
    public void initData2() {
        super.initData2();
        // When an expert_param extra is present, its type replaces the P_type string read just
        // before.
        type = getIntent().getStringExtra("P_type");
        Serializable serializable = getIntent().getSerializableExtra("expert_param");
        if(serializable != null){
            expertParam = (HHExpertParam)serializable;
            type = expertParam.type;
        }

        List<HHSearchHistory> historyList;
        historyDao = new HHSearchHistoryDao(this);
        historyList = historyDao.getAll();

        // With no stored history, no adapter is created and the list stays blank.
        if(!historyList.isEmpty()) {
            List<HHSearchHistoryEntity> entityList = new ArrayList<>();
            // type 0 is the header entry, type 1 a stored search key
            entityList.add(new HHSearchHistoryEntity(0));
            for (HHSearchHistory historyItem : historyList) {
                entityList.add(new HHSearchHistoryEntity(historyItem,1));
            }
            View header = createHeaderView();
            // Tapping a history row runs the same doSearch path as the keyboard, so that key is
            // routed and stored again.
            adapter = new HHistoryAdapter(entityList,key->doSearch(key));
            adapter.setHeaderView(header);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private View createHeaderView() {
        // Inflated against the list's parent without attaching, so its layout params resolve while
        // the adapter decides where it goes.
        View header = LayoutInflater.from(this).inflate(R.layout.hh_expert_search_history_header
                , (ViewGroup) binding.recyclerView.getParent(), false);
        header.findViewById(R.id.delete_history).setOnClickListener(view->delAlert());
        return header;
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.toolbar);
        setTitle("");

        binding.searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
        binding.cancelBtn.setOnClickListener(v -> onBackClick(v));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        HHCommonUI.openSoftKeyboard(binding.searchEdit);
    }

    private void onBackClick(View v) {
        closeSearch();
    }

    /**
     * For the search action, empty text returns true to consume the event after the toast. Valid
     * text starts the search and returns false. Any other action also returns false.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!isSearchTextValid()) {
                return true;
            }
            // The raw edit text is passed on as is; only emptiness is checked.
            doSearch(binding.searchEdit.getText().toString());
            return false;
        }
        return false;
    }

    public boolean isSearchTextValid() {
        if (TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
            showToast(getString(R.string.hh_empty_search_text));
            return false;
        }
        return true;
    }

    public void closeSearch() {
        finish();
    }

    public void showKeyboard() {
        HHCommonUI.openSoftKeyboard(binding.searchEdit);
    }

    public void doSearch(String key) {
        // The result screen is opened before the key is written to the history store.
        HHExpertRoute.searchResult(this,key,expertParam,type);
        HHSearchHistory history = new HHSearchHistory();
        history.setKey(key);
        historyDao.add(history);
    }

    public void delAlert() {
        // The negative button has no handler, so cancelling only closes the dialog.
        new AlertDialog.Builder(this)
        .setTitle(R.string.hh_alert_tips)
        .setMessage(R.string.hh_tip_delete_search_history)
        .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_ok, (dialog,which) -> onDeleteConfirmed(dialog,which))
        .show();
    }

    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        clearHistory();
    }

    /**
     * The list is replaced with just the type 0 header entry, so the header row stays visible
     * while the stored rows disappear. The database is cleared after the list is updated.
     */
    public void clearHistory() {
        List<HHSearchHistoryEntity> list = new ArrayList<>();
        list.add(new HHSearchHistoryEntity(0));
        adapter.submitList(list);
        historyDao.clearAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            // A successful result from the next screen is forwarded with its data, and this screen
            // closes without animation.
            setResult(RESULT_OK,data);
            finishNoAnimation();
        }else{
            if(requestCode == 1003) {
                // For other results with request code 1003, the keyboard is reopened after a 50 ms
                // delay on the edit text.
                binding.searchEdit.postDelayed(this::showKeyboard,50);
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        // The binding is created once and cached, so later calls return the same instance that
        // initView and initData2 use.
        if(binding == null){
            binding = ActivityHhsearchBinding.inflate(getLayoutInflater());
        }
        return binding;
    }
}
