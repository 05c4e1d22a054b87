/*
 * Lets the user choose a doctor title from the all_titles list passed in the intent and returns
 * the choice as select_title. No data controller or refresh is used. The list is built once in
 * initData2, and each row gets the value of the title at the intent's POSITION.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.model.HHDoctorTitle;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.user.adapter.HHSelectAdapter;
import pacs.app.galmenix.com.user.entity.HHSelectEntity;

public class HHSelectTitleAct extends HHRecyclerAct<HHSelectAdapter, HHDataController> {
    public ArrayList titles;

    @Override
    public void onItemClick2(int position) {
        HHSelectEntity base = adapter.getItem(position);
        if (base == null) return;
        if (base.getItemType() == 0) {
            return;
        }
        // Tapping the already selected title does nothing and keeps the screen open. Positions map
        // one to one onto titles, because each title yields exactly one row.
        if (position == selectedPosition) return;
        HHDoctorTitle title = (HHDoctorTitle) titles.get(position);
        Intent intent = new Intent();
        intent.putExtra("select_title", title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public HHDataController createDataController() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * -1 means no current title, and it is also the value used when POSITION is missing.
     */
    public int selectedPosition = -1;

    @Override
    public void initData2() {
        super.initData2();
        titles = (ArrayList) getIntent().getSerializableExtra("all_titles");
        selectedPosition = getIntent().getIntExtra("POSITION", -1);
        if (titles != null) {
            String currentTitle = null;
            // An out-of-range POSITION leaves currentTitle null; for example, POSITION 5 with 3
            // titles gives every row a null current value.
            if (selectedPosition >= 0 && selectedPosition < titles.size())
                currentTitle = ((HHDoctorTitle) titles.get(selectedPosition)).value;
            List<HHSelectEntity> datas = new ArrayList<>();
            for (Object obj : titles) {
                HHDoctorTitle title = (HHDoctorTitle) obj;
                HHSelectEntity entity = new HHSelectEntity(title.value, currentTitle, 1);
                datas.add(entity);
            }
            HHSelectAdapter adapter = new HHSelectAdapter(datas);
            setRecyclerAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        refreshLayout.setEnabled(false);
    }
}
