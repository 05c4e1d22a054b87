/*
 * Drives the find tab through its real screens after Net.login: the project and recruit pages of
 * the tab's ViewPager2, the cooperation request sheet of the create screen, the project detail's
 * join flow and the recruit screen started on its own. Each test logs in its own phone and selects
 * a bottom navigation tab. It then takes the intent the screen started from its shadow and builds
 * that activity with Robolectric, so the next step can run on it. The static helpers page, first,
 * myItems, all and withText find screens or walk view trees, and they are not private so other
 * tests can reuse them. Results are checked both in the text on screen and in the records that
 * Net.server() keeps of what the app sent.
 */
package pacs.app.galmenix.com.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.ExpertJobsTest;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.item.ItemDetailAct;
import pacs.app.galmenix.com.item.MyItemAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.user.DoctorAuthAct;
import pacs.app.galmenix.com.user.HHUserFragment;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

/** The find tab's jobs, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * Switches the pager without animation, then takes the fragment at the same index from
     * find.getFragments(). The page is returned only after its adapter is set, so callers can read
     * its recyclerView rows right away.
     */
    public static FindListFragment page(FindFragment find, int index) throws Exception {
        ((ViewPager2) find.getView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        FindListFragment page = (FindListFragment) find.getFragments().get(index);
        Net.await(() -> page.adapter != null);
        return page;
    }

    /**
     * Page 0 must list the projects and the data collection item but no recruit. Page 1 must list
     * the recruits but no project. Tapping the first recruit must start a screen whose web_url
     * extra equals the forward field of the server's third find module.
     */
    @Test
    public void findTabListsTheProjectsAndRecruitsOfItsTabsAndARecruitOpensItsPage() throws Exception {
        HHMainAct main = Net.login("13840000101", "发现页医生");
        main.navigation.setSelectedItemId(R.id.tab_find);
        FindFragment find = (FindFragment) main.tabs[2];

        // The joined row text is passed as the assertion message, so a failure prints what the
        // page listed.
        String data = ExpertJobsTest.texts(page(find, 0).recyclerView);
        assertTrue(data, data.contains("肺结节真实世界研究") && data.contains("协和医学研究中心") && data.contains("乳腺癌病理数据采集"));
        assertTrue(!data.contains("临床招募"));

        FindListFragment recruits = page(find, 1);
        String shown = ExpertJobsTest.texts(recruits.recyclerView);
        assertTrue(shown, shown.contains("非小细胞肺癌临床招募") && shown.contains("胃癌新药临床招募") && !shown.contains("肺结节"));
        ExpertJobsTest.row(recruits.recyclerView, 0).performClick();
        // getNextStartedActivity takes the intent off main's shadow, so it has to be read before
        // anything else starts an activity.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Net.server().finds.modules.get(2).get("forward"), web.getStringExtra("web_url"));
    }

    /**
     * Searches depth first in pre-order: the view itself is checked before its children, and the
     * children in index order. The result is therefore the earliest match in layout order. For a
     * view that is not a ViewGroup the loop ends at once, and null means nothing in the subtree
     * matched.
     */
    public static <V extends View> V first(View view, Class<V> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * An empty need must be refused with a toast. A filled one must add a cooperation record with
     * the logged-in name and phone, the recruit module name and the typed text, and the success
     * toast must follow.
     */
    @Test
    public void cooperationRequestRecordsTheDoctorsNeedAndAnEmptyNeedIsRefused() throws Exception {
        HHMainAct main = Net.login("13841000101", "合作医生");
        main.navigation.setSelectedItemId(R.id.tab_find);
        ((FindFragment) main.tabs[2]).openCreatePage(); // what the toolbar's create menu calls
        // The intent from openCreatePage is replayed into a built CreateAct. Row 1 of its list is
        // the entry whose module name is later checked to be the recruit module, and tapping it
        // opens the sheet that ShadowDialog.getLatestDialog() returns.
        CreateAct create = Robolectric.buildActivity(CreateAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ExpertJobsTest.row(create.recyclerView, 1).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the submit drops taps within 800 ms
        // first returns the sheet's earliest Button in layout order, and the test taps it as the
        // submit button.
        first(sheet, Button.class).performClick();
        assertEquals("请输入您的需求", ShadowToast.getTextOfLatestToast());

        java.util.List<Map<String, Object>> sent = Net.server().finds.cooperations;
        // The size is counted before the valid submit, so the await below can see the new record
        // and read it at index before, even if the list already held records.
        int before = sent.size();
        first(sheet, EditText.class).setText("想开展肺癌筛查项目");
        // The clock is moved on again so that the second tap comes more than 800 ms after the
        // first and is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first(sheet, Button.class).performClick();
        Net.await(() -> sent.size() > before);
        Map<String, Object> c = sent.get(before);
        assertEquals("合作医生", c.get("name"));
        assertEquals("13841000101", c.get("phoneNum"));
        assertEquals("临床招募", c.get("moduleName"));
        assertEquals("想开展肺癌筛查项目", c.get("remark"));
        // The success toast is awaited, not asserted at once, because it comes after the server's
        // answer.
        Net.await(() -> "信息提交成功，我们尽快联系您".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** me tab → my projects: the orders the doctor submitted to projects. */
    public static MyItemAct myItems(HHMainAct main) throws Exception {
        main.navigation.setSelectedItemId(R.id.tab_user);
        HHUserFragment user = (HHUserFragment) main.tabs[4];
        // Calls onItemClick for each section of the me tab whose data is an HHUserHomeItem of type
        // item. The intent started from main is then built into MyItemAct, which is returned once
        // its adapter is set.
        for (int i = 0; i < user.adapter.getItemCount(); i++) {
            Object data = ((HHUserHomeSection) user.adapter.getItem(i)).data;
            if (data instanceof HHUserHomeItem
                    && ((HHUserHomeItem) data).type == HHUserItemType.item) user.onItemClick(i);
        }
        MyItemAct items = Robolectric.buildActivity(MyItemAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> items.adapter != null);
        return items;
    }

    /**
     * Appends, in pre-order, the text of every TextView in the subtree that isShown, each followed
     * by '|'. Each call returns the whole builder content, so the outermost call's value is the
     * full text and the values of the recursive calls go unused.
     */
    static String all(View view, StringBuilder into) {
        if (view instanceof TextView && view.isShown()) into.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), into);
        return into.toString();
    }

    /**
     * Returns the first TextView in pre-order whose characters equal text exactly, compared
     * through contentEquals so only the characters count, or null if there is none. A null text
     * would throw on the first TextView.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The detail of the first project must show its title, its sponsor line and one expert but not
     * the other. Joining must record an agreement and, with no licence, lead to doctor
     * authentication. Once certificates are saved, the case submit must open the order form for
     * that project.
     */
    @Test
    public void projectDetailJoinRecordsTheAgreementAndSendsAnUnverifiedDoctorToAuthenticationAVerifiedOneToTheForm() throws Exception {
        HHMainAct main = Net.login("13841000103", "入组医生");
        main.navigation.setSelectedItemId(R.id.tab_find);
        ExpertJobsTest.row(page((FindFragment) main.tabs[2], 0).recyclerView, 0).performClick();
        // The detail is built from the intent the row tap started. Its recycler gets an adapter
        // only after loading, which is why the test awaits it.
        ItemDetailAct detail = Robolectric.buildActivity(ItemDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        Net.await(() -> ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter() != null);
        // all reads the visible TextViews of the whole window, which covers views outside the
        // recycler; texts adds the recycler's rows.
        String shown = all(root, new StringBuilder()) + ExpertJobsTest.texts((RecyclerView) root.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("肺结节真实世界研究") && shown.contains("发起单位:协和医学研究中心") && shown.contains("王建国") && !shown.contains("陈静"));

        java.util.List<?> agreements = Net.server().protocols.agreements;
        // The agreement count is taken first so the await can tell that tapping apply in the join
        // dialog recorded a new agreement.
        int agreed = agreements.size();
        withText(root, "加入项目").performClick();
        // The join dialog appears after the tap, so the test waits until the latest dialog has the
        // apply view before clicking it.
        Net.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.apply) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.apply).performClick();
        Net.await(() -> agreements.size() > agreed);
        // no licence yet: the alert's OK opens doctor authentication
        Net.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, so the started activity can be read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DoctorAuthAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // the licence as doctor authentication sends it (in check), then the wallet's certificate: complete, it passes
        String session = AppOrder.login("13841000103"), picture = java.util.Base64.getEncoder().encodeToString(new byte[]{1});
        // A one-byte Base64 picture is enough for each upload. Both saveCertificate calls use the
        // same session: the first sends the licence fields with authHh 0, the second the bank card
        // fields.
        AppOrder.call(session, "/api/doctor/saveCertificate", "authHh", 0, "name", "入组医生", "cardId", "110101199001011234", "superLicenseUrl", picture);
        AppOrder.call(session, "/api/doctor/saveCertificate", "bacctname", "入组医生", "bacctbank", "工商银行", "bacctid", "6222020000000001", "cardurl", picture, "cardurl1", picture);
        withText(root, "病例提交").performClick();
        // The await uses peekNextStartedActivity so the intent stays queued until the next line
        // reads it.
        Net.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(HHCreateAct.class.getName(), form.getComponent().getClassName());
        // The form must carry the doctorid of the expert who was absent from the detail text, item
        // id 1 and the for_submit_item_date flag.
        assertEquals(Net.server().experts.byName("陈静").get("doctorid"), form.getStringExtra("expertId"));
        assertEquals(1L, form.getLongExtra("order.item.id", 0));
        assertTrue(form.getBooleanExtra("for_submit_item_date", false));
    }

    /**
     * CreateClinicalAct hosts a FindListFragment in R.id.container. That list must show the same
     * recruits as find page 1 and no project.
     */
    @Test
    public void recruitScreenListsTheRecruits() throws Exception {
        HHMainAct main = Net.login("13880000003", "招募医生");
        // nothing starts this screen: it is started as its own start
        CreateClinicalAct clinical = Robolectric.buildActivity(CreateClinicalAct.class, new Intent(main, CreateClinicalAct.class)).setup().get();
        FindListFragment list = (FindListFragment) clinical.getSupportFragmentManager().findFragmentById(R.id.container);
        Net.await(() -> list.adapter != null);
        String shown = ExpertJobsTest.texts(list.recyclerView);
        assertTrue(shown, shown.contains("非小细胞肺癌临床招募") && shown.contains("胃癌新药临床招募") && !shown.contains("肺结节"));
    }
}
