/*
 * Two-column picker: the left list shows departments, and the right list shows the directions
 * under the department at departIndex. setData builds both adapters and wires their clicks.
 * Tapping a department resets directIndex to -1 and swaps in that department's directions; tapping
 * a direction records it and reports it through the callback with isChick true. setSelect sets
 * both indices from code and reports with isChick false. The three index fields are shared by all
 * of these paths.
 */
package pacs.app.galmenix.com.expert.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.select.adapter.HHSelectDepartAdapter;
import pacs.app.galmenix.com.expert.select.adapter.HHSelectDirectionAdapter;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

public class HHDepartDirectView extends RelativeLayout {

    public final RecyclerView departRecycler;
    public final RecyclerView directionRecycler;
    public HHSelectDepartAdapter departAdapter;
    public HHSelectDirectionAdapter directionAdapter;
    public HHAllDepartModel allDepartModel;

    public HHDepartDirectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hh_depart_direct_view, this);
        departRecycler = findViewById(R.id.hh_select_depart_recycle);
        departRecycler.setLayoutManager(new LinearLayoutManager(context));
        directionRecycler = findViewById(R.id.hh_select_direction_recycle);
        directionRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    public Callback callback;


    /**
     * The department index chosen during setData; it is used for the initial
     * highlight.
     */
    public int pendingDepartIndex;

    public int departIndex;

    /**
     * -1 means no direction is chosen.
     */
    public int directIndex = -1;

    /**
     * Sends the current indices; nothing happens while no callback is set.
     */
    public final void notifyDirectSelected(boolean direct) {
        if (callback != null) {
            callback.doSelectDirect(departIndex, directIndex, direct);
        }
    }

    /**
     * If a direction is already chosen and departIndex is in range, that department wins over
     * selectDeptId; otherwise the department with a matching id is searched for. So setSelect(2,
     * 1) before setData keeps department 2. With no match the method returns null and leaves both
     * indices unchanged.
     */
    public final ArrayList findDirectionsForDepart(int selectDeptId) {
        if (directIndex >= 0 && allDepartModel.deptList.size() > departIndex) {
            pendingDepartIndex = departIndex;
            return allDepartModel.deptList.get(departIndex).deptList;
        }
        for (HHDeptModel model : allDepartModel.deptList) {
            if (selectDeptId == model.id) {
                pendingDepartIndex = allDepartModel.deptList.indexOf(model);
                departIndex = pendingDepartIndex;
                return model.deptList;
            }
        }
        return null;
    }


    public int getMDepeartIndex() {
        return departIndex;
    }

    public int getmDirectIndex() {
        return directIndex;
    }

    /**
     * A null model is ignored. Once the clicks are wired, the department highlight goes to
     * pendingDepartIndex and the direction highlight is cleared, even when directIndex was kept.
     */
    public void setData(HHAllDepartModel data) {
        if (data == null) return;
        allDepartModel = data;
        departAdapter = new HHSelectDepartAdapter(allDepartModel.deptList);
        departRecycler.setAdapter(departAdapter);
        directionAdapter = new HHSelectDirectionAdapter(findDirectionsForDepart(data.selectDeptId));
        directionRecycler.setAdapter(directionAdapter);


        // Clears the direction choice before loading the new list, so an old index never points
        // into another department's directions.
        departAdapter.addOnItemChildClickListener(R.id.hh_select_depart_item_btn, (adapter, view, position) -> {
            if (view.getId() == R.id.hh_select_depart_item_btn) {
                departIndex = position;
                directIndex = -1;
                departAdapter.updateSelect(departIndex);
                directionAdapter.updateData(getDirectionsAt(departIndex));
                directionAdapter.updateSelect(directIndex);
            }
        });
        directionAdapter.addOnItemChildClickListener(R.id.hh_select_direciton_item_btn, (adapter, view, position) -> {
            directIndex = position;
            directionAdapter.updateSelect(directIndex);
            notifyDirectSelected(true);
        });
        departAdapter.updateSelect(pendingDepartIndex);
        directionAdapter.updateSelect(-1);

    }

    /**
     * The index must lie within deptList, or ArrayList.get throws.
     */
    public final ArrayList getDirectionsAt(int index) {
        return allDepartModel.deptList.get(index).deptList;
    }

    public void setSelect(int departIndex, int directIndex) {
        this.departIndex = departIndex;
        this.directIndex = directIndex;
        // Before setData the adapters are null, so only the indices are stored; the callback still
        // fires.
        if (departAdapter != null) {
            departAdapter.updateSelect(this.departIndex);
            directionAdapter.updateSelect(this.directIndex);
        }
        this.notifyDirectSelected(false);
    }

    public interface Callback {
        public void doSelectDirect(int departIndex, int directIndex, boolean isChick);
    }

    public void setSelected(Callback listener) {
        this.callback = listener;
    }
}
