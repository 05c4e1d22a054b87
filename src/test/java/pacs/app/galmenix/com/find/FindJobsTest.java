package pacs.app.galmenix.com.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.ExpertJobsTest;
import pacs.app.galmenix.com.main.HHMainAct;

/** The find tab's jobs, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    static FindListFragment page(FindFragment find, int index) throws Exception {
        ((ViewPager2) find.getView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        FindListFragment page = (FindListFragment) find.getFragments().get(index);
        Net.await(() -> page.adapter != null);
        return page;
    }

    @Test
    public void findTabListsTheProjectsAndRecruitsOfItsTabsAndARecruitOpensItsPage() throws Exception {
        HHMainAct main = Net.login("13840000101", "发现页医生");
        main.navigation.setSelectedItemId(R.id.tab_find);
        FindFragment find = (FindFragment) main.tabs[2];

        String data = ExpertJobsTest.texts(page(find, 0).recyclerView);
        assertTrue(data, data.contains("肺结节真实世界研究") && data.contains("协和医学研究中心") && data.contains("乳腺癌病理数据采集"));
        assertTrue(!data.contains("临床招募"));

        FindListFragment recruits = page(find, 1);
        String shown = ExpertJobsTest.texts(recruits.recyclerView);
        assertTrue(shown, shown.contains("非小细胞肺癌临床招募") && shown.contains("胃癌新药临床招募") && !shown.contains("肺结节"));
        ExpertJobsTest.row(recruits.recyclerView, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Net.server().finds.modules.get(2).get("forward"), web.getStringExtra("web_url"));
    }
}
