/*
 * Runs a hospital picker whose list always starts with a search-box header row, followed by one
 * row per hospital name from the last successful search. Each text change in the search box either
 * resets the list to the header row alone or asks the data controller to search, showing the
 * loading bar until the callback arrives. A tap on a name row maps the adapter position to a
 * controller index and either returns at once or opens department selection for that hospital. A
 * result with request code 2 then sends the controller's cached hospital back to this screen's
 * caller.
 */
package pacs.app.galmenix.com.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.galmenix.com.hhsdk.model.HHospital;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.user.adapter.HHSelectAdapter;
import pacs.app.galmenix.com.user.data.HHospitalDataController;
import pacs.app.galmenix.com.user.entity.HHSelectEntity;

/*
 * 医院选择页面
 * */
public class HHospitalsAct extends HHRecyclerAct<HHSelectAdapter, HHospitalDataController> {
    /**
     * Set only when the header view is built in createHeaderView; search and onSearchResult both
     * use it, so it must exist before any text is typed.
     */
    public ProgressBar loadingBar;

    @Override
    public void onItemClick2(int position) {
        HHSelectEntity selectEntity = adapter.getItem(position);
        // Item type 0 is the search header placeholder, so taps on it are ignored.
        if (selectEntity == null || selectEntity.getItemType() == 0) {
            return;
        }
        // The list has one header entry before the names, so adapter position 3 reads controller
        // entry 2.
        String hospitalId = dataController.getSelectId(position - 1);
        // No id for this row: finish with OK and an empty intent, so no hospital extra is
        // returned.
        if (TextUtils.isEmpty(hospitalId)) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return;
        }
        HHUserRoute.selectDepart(this, hospitalId);
    }

    @Override
    public HHospitalDataController createDataController() {
        HHospitalDataController controller = new HHospitalDataController(this);
        // The controller learns from the launching intent whether the screen was opened in edit
        // mode, defaulting to false.
        controller.isFromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        return controller;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        // Pull-to-refresh is turned off, which leaves onRefresh only logging.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Replaces whatever adapter the base setup installed with the header-aware selection
        // adapter.
        setupSearchAdapter();
    }

    @Override
    public void onRefresh() {
        Logger.e("onRefresh");
    }

    private void setupSearchAdapter() {
        List<HHSelectEntity> list = new ArrayList<>();
        // The type-0 entity is what makes the adapter render the search header as row 0.
        list.add(new HHSelectEntity(0));
        View view = createHeaderView();
        HHSelectAdapter adapter = new HHSelectAdapter(list);
        // The header view must be set before the adapter creates its type-0 holder, because that
        // holder wraps this exact view.
        adapter.setHeaderView(view);
        setRecyclerAdapter(adapter);
    }

    public final View createHeaderView() {
        // Inflating against the list's parent gives correct layout params; attachToRoot is false
        // because the adapter attaches the view as a row.
        View view = LayoutInflater.from(this).inflate(R.layout.hh_hospital_search_layout, (ViewGroup) recyclerView.getParent(), false);
        EditText searchInput = view.findViewById(R.id.search);
        loadingBar = view.findViewById(R.id.loading);
        HHCommonUI.openSoftKeyboard(searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.e("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.e("onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting to empty, goes straight to search with no delay
                // or batching.
                search(s.toString());
            }
        });
        return view;
    }

    private void loadHospitalNames() {
        List<HHSelectEntity> list = new ArrayList<>();
        list.add(new HHSelectEntity(0));
        // When the controller has no names (null), only the header row remains.
        ArrayList<String> names = dataController.getHospitalNames();
        if (names != null) {
            for (String name : names) {
                HHSelectEntity entity = new HHSelectEntity(name, 1);
                list.add(entity);
            }
        }
        adapter.submitList(list);
    }

    private void search(String txt) {
        // Empty text clears results locally without calling the controller, and the loading bar is
        // not touched.
        if (TextUtils.isEmpty(txt)) {
            List<HHSelectEntity> list = new ArrayList<>();
            list.add(new HHSelectEntity(0));
            adapter.submitList(list);
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        // The controller reports completion through onSearchResult; the bar stays visible until
        // then.
        dataController.search(txt, this::onSearchResult);
    }

    /**
     * On failure the error text is not used and the list keeps its previous rows; the bar is
     * hidden in both cases.
     */
    public final void onSearchResult(boolean success, String error) {
        if (success) {
            loadHospitalNames();
        }
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // Only results for request code 2 are handled; any other code, or a non-OK result, leaves
        // this screen open.
        if (requestCode != 2) return;
        HHospital hospital = dataController.getCacheIndex();
        if (hospital != null) {
            // The returned intent is reused as this screen's result, with the cached hospital
            // added under "select_hospital" only when one exists.
            data.putExtra("select_hospital", hospital);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
