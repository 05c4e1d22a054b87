/*
 * Checks how the expert data controllers turn server data into list rows and tags, and which
 * parameters they build for the server. Each test sets a controller's model fields directly and
 * calls one method, so no network call is made. HHFindExpertDC is built from an Intent whose
 * extras set its type and order id. HHSearchDataController and HHDepartDC are checked for their
 * search parameters and default department.
 */
package pacs.app.galmenix.com.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHSubDept;
import pacs.app.galmenix.com.expert.list.dataController.HHDepartDC;
import pacs.app.galmenix.com.expert.list.dataController.HHFindExpertDC;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertBaseModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;
import pacs.app.galmenix.com.expert.search.data.HHSearchDataController;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

/** How the expert lists are built from the server's groups, and what they ask the server. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSectionTest {

    private static HHDoctorInfo doctor(String id) {
        HHDoctorInfo info = new HHDoctorInfo();
        info.doctorid = id;
        info.providetype = "normal";
        return info;
    }

    /**
     * Builds a titled group of doctors offering the normal type, one for each id.
     */
    private static HHExpertBaseModel group(String title, String... ids) {
        HHExpertBaseModel model = new HHExpertBaseModel();
        model.title = title;
        model.data = new ArrayList<>();
        for (String id : ids) model.data.add(doctor(id));
        return model;
    }

    @Test
    public void teamGroupShowsItsFirstTeamAndAMoreRowUntilAllAreShown() {
        HHFindExpertDC dc = new HHFindExpertDC(RuntimeEnvironment.getApplication(), new Intent());
        dc.mData = new HHExpertListModel();
        dc.mData.dataList = new ArrayList<>();
        dc.mData.dataList.add(group("团队", "MDT1", "MDT2", "MDT3"));
        dc.mData.dataList.add(group("专家", "D1", "D2"));

        // A team group of three becomes a title, its first team and a more row (types 0, 1, 2).
        // The expert group adds a title and both experts (0, 1, 1).
        List<HHExpertMultiEntity> grouped = dc.getExpertSection(false);
        int[] types = new int[grouped.size()];
        for (int i = 0; i < types.length; i++) types[i] = grouped.get(i).getItemType();
        assertEquals("[0, 1, 2, 0, 1, 1]", java.util.Arrays.toString(types));
        assertEquals("MDT1", grouped.get(1).getExpertInfo().doctorId);

        // Showing everything drops the more row and lists every team: 2 titles + 3 teams + 2
        // experts = 7 rows.
        assertEquals(7, dc.getExpertSection(true).size());
    }

    @Test
    public void localAllTagGoesFirst() {
        HHFindExpertDC dc = new HHFindExpertDC(RuntimeEnvironment.getApplication(), new Intent());
        dc.mData = new HHExpertListModel();
        dc.mData.tagList = new ArrayList<>();
        HHSubDept sub = new HHSubDept();
        sub.id = 5;
        sub.name = "冠心病";
        dc.mData.tagList.add(sub);
        // addLocalTag puts a local tag with id 0 before the server's tags, so one server tag gives
        // two tags.
        dc.addLocalTag();
        assertEquals("全部", dc.mTags.get(0).name);
        assertEquals(0, dc.mTags.get(0).id);
        assertEquals(2, dc.mTags.size());
    }

    @Test
    public void typeFromTheExpertParamWinsAndGeneTestsHideTheSwitch() {
        // The expert_param type overrides P_type, and a gene_test type hides the type switch. The
        // order id comes from the param.
        Intent intent = new Intent().putExtra("P_type", "video");
        HHExpertParam param = new HHExpertParam("O1");
        param.type = "gene_test";
        intent.putExtra("expert_param", param);
        HHFindExpertDC dc = new HHFindExpertDC(RuntimeEnvironment.getApplication(), intent);
        assertEquals("gene_test", dc.mType);
        assertTrue(dc.hiddenSwitch());
        assertEquals("O1", dc.getOrderId());

        HHFindExpertDC plain = new HHFindExpertDC(RuntimeEnvironment.getApplication(), new Intent());
        // Without either extra, the controller has no type and keeps the switch shown.
        assertFalse(plain.haveType());
        assertFalse(plain.hiddenSwitch());
    }

    @Test
    public void searchSendsTheKeywordAndOnlyAChosenDepartment() {
        Intent intent = new Intent().putExtra("key", "肺癌");
        HHSearchDataController dc = new HHSearchDataController(RuntimeEnvironment.getApplication(), intent);
        // The parameters always carry the keyword and the sortKey "all". standardDeptId is sent
        // only after a department is set, and then as the int 12.
        Map<?, ?> params = dc.buildSearchParams();
        assertEquals("肺癌", params.get("keyword"));
        assertEquals("all", params.get("sortKey"));
        assertFalse(params.containsKey("standardDeptId"));
        dc.standardDeptId = 12;
        assertEquals(12, dc.buildSearchParams().get("standardDeptId"));
    }

    @Test
    public void defaultDepartmentIsTheSelectedOneElseTheFirst() {
        HHDepartDC dc = new HHDepartDC(RuntimeEnvironment.getApplication());
        dc.mData = new HHAllDepartModel();
        dc.mData.deptList = new ArrayList<>();
        for (int id : new int[]{3, 8}) {
            HHDeptModel model = new HHDeptModel();
            model.id = id;
            dc.mData.deptList.add(model);
        }
        // An id of 8 matches the second department and is returned. An id of 99 matches none, so
        // the first department, 3, is the default.
        dc.mData.selectDeptId = 8;
        assertEquals(8, dc.getDefaultModel().id);
        dc.mData.selectDeptId = 99;
        assertEquals(3, dc.getDefaultModel().id);
    }
}
