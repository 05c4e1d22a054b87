/*
 * Builds FindHomeData by hand with four items of module types wld, live, wld and other, then
 * checks what FindHomeVM.createAdapter makes for each tab. The WLD adapter must hold the two wld
 * items as DataEntity rows, the LIVE adapter the single live item as a LiveEntity, and the RECRUIT
 * adapter nothing.
 */
package pacs.app.galmenix.com.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.find.adapter.FindHomeAdapter;
import pacs.app.galmenix.com.find.data.FindHomeData;
import pacs.app.galmenix.com.find.data.FindItemInfo;
import pacs.app.galmenix.com.find.data.ModuleType;
import pacs.app.galmenix.com.find.entity.DataEntity;
import pacs.app.galmenix.com.find.entity.FindItemEntity;
import pacs.app.galmenix.com.find.entity.LiveEntity;
import pacs.app.galmenix.com.find.vm.FindHomeVM;

/** A find tab lists only its own module's items, each as its kind of row. */
@RunWith(RobolectricTestRunner.class)
public class FindListTest {

    /**
     * Each item gets public flag 1, so module type and name are the only fields that differ
     * between items; the sponsor stays unset.
     */
    private static FindItemInfo item(String type, String name) {
        FindItemInfo info = new FindItemInfo();
        info.setModuleType(type);
        info.setName(name);
        info.setPublic(1);
        return info;
    }

    @Test
    public void tabKeepsOnlyItsModulesItems() {
        FindHomeVM vm = new FindHomeVM(RuntimeEnvironment.getApplication());
        FindHomeData data = new FindHomeData();
        List<FindItemInfo> list = new ArrayList<>();
        list.add(item("wld", "研究A"));
        list.add(item("live", "直播"));
        list.add(item("wld", "研究B"));
        list.add(item("other", "未知"));
        data.setList(list);
        vm.setHomeData(data);

        FindHomeAdapter wld = vm.createAdapter(ModuleType.WLD);
        assertEquals(2, wld.getItemCount());
        FindItemEntity first = wld.getItem(0);
        assertTrue(first instanceof DataEntity);
        // The unset sponsor shows up as the text null after the sponsor label prefix.
        assertEquals("发起单位：null", ((DataEntity) first).getMGroup());

        FindHomeAdapter live = vm.createAdapter(ModuleType.LIVE);
        assertEquals(1, live.getItemCount());
        assertTrue(live.getItem(0) instanceof LiveEntity);
        // No item has a recruit type, and the item of type other is in neither of the two lists
        // checked above.
        assertEquals(0, vm.createAdapter(ModuleType.RECRUIT).getItemCount());
    }
}
