/*
 * Drives each expert feature end to end under Robolectric, mostly starting from the main screen's
 * experts tab. Each test logs in through Net.login, taps views found in laid-out rows, popups or
 * dialogs, and builds the next screen from the Intent its shadow recorded. It waits with Net.await
 * for asynchronous loads, then asserts on adapter items, shown texts or the orders held by
 * Net.server(). The static helpers (row, texts, byText, find, pick, popupRow, tap) walk view trees
 * depth first; row and texts are public so other tests can use them. getNextStartedActivity
 * removes the intent it returns, so each started screen must be built from it before the next one
 * is read.
 */
package pacs.app.galmenix.com.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.consultation.ConsultationJobsTest;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.db.dao.HHSearchHistoryDao;
import pacs.app.galmenix.com.expert.invite.HHInviteExpertAct;
import pacs.app.galmenix.com.expert.invite.HHInviteHomeAct;
import pacs.app.galmenix.com.expert.list.HHExpertDetailAct;
import pacs.app.galmenix.com.expert.list.entity.HHExpertSectionEntity;
import pacs.app.galmenix.com.expert.search.HHSearchAct;
import pacs.app.galmenix.com.expert.search.HHSearchResultAct;
import pacs.app.galmenix.com.expert.list.HHFindExpertAct;
import pacs.app.galmenix.com.expert.list.HHMdtDetailAct;
import pacs.app.galmenix.com.expert.list.HHDepartListAct;
import pacs.app.galmenix.com.expert.list.view.HHDepartDirectView;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.select.HHSelectDepartAct;
import pacs.app.galmenix.com.expert.select.HHSelectExpertAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.pay.HHPayAct;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHSetAct;

/** The expert jobs, each from the main screen's experts tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {

    /** The names of the expert rows of a list. */
    static List<String> names(List<HHExpertMultiEntity> rows) {
        // Rows whose getExpertInfo is null are skipped, so the result holds only expert names, in
        // row order.
        List<String> names = new ArrayList<>();
        for (HHExpertMultiEntity row : rows) if (row.getExpertInfo() != null) names.add(row.getExpertInfo().name);
        return names;
    }

    /** The position of an expert's row. */
    static int position(List<HHExpertMultiEntity> rows, String name) {
        // Returns the first matching index. A missing name fails the test at once instead of
        // returning -1, so row() never receives a bad position.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getExpertInfo() != null && name.equals(rows.get(i).getExpertInfo().name)) return i;
        }
        throw new AssertionError(name + " not listed");
    }

    /** Every text a list's rows show. */
    public static String texts(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        // Each position is laid out through row(), because a RecyclerView holds views only for the
        // positions it has laid out. The result joins every visible text with a trailing '|', so
        // two rows showing A and B give "A|B|".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts(row(list, i), all);
        return all.toString();
    }

    static void texts(View view, StringBuilder all) {
        // A view's own visibility decides whether its text counts. A parent's text is appended
        // before its children's texts. Buttons are TextViews, so their labels are included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) all.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), all);
    }

    /** The expert detail opened by a tap on an expert's row of a list. */
    static HHExpertDetailAct openDetail(Activity from, RecyclerView list, List<HHExpertMultiEntity> rows, String name) throws Exception {
        row(list, position(rows, name)).performClick();
        // The click recorded the detail's intent, and building from that intent hands the detail
        // the extras the list put in.
        HHExpertDetailAct detail = Robolectric.buildActivity(HHExpertDetailAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The detail sets its adapter only once its data has loaded, so this await is what makes
        // the returned activity ready to read.
        Net.await(() -> detail.adapter != null);
        return detail;
    }

    /** The view of a list's row, laid out. */
    public static View row(RecyclerView list, int position) {
        // No real drawing pass runs under Robolectric. Scrolling, measuring and laying out at a
        // 1080 by 1920 size makes a view holder exist for the position; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item of the popup menu shown last. */
    static void pick(int position) {
        // Uses the first ListView found in the latest popup and clicks it with a null view,
        // passing the position as the id as well.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        list.performItemClick(null, position, position);
    }

    /** Taps a row of the list in the popup window shown last. */
    static void popupRow(int position) {
        // Works like pick, but for popups that hold a RecyclerView, such as the department grid.
        row(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), RecyclerView.class), position).performClick();
    }

    /** The view under a root that shows a text. */
    static View byText(View view, String text) {
        // The whole text must match exactly. The first match in depth-first order wins, and null
        // means no view shows it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The root itself is checked first, then its children depth first; null means none matches.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static HHExpertFragment expertTab(String phone) throws Exception {
        // Selecting the tab through the bottom navigation creates the expert fragment in tabs[1].
        // The await holds until its first list has loaded.
        HHMainAct main = Net.login(phone, "会诊医生");
        main.navigation.setSelectedItemId(R.id.tab_expert);
        HHExpertFragment tab = (HHExpertFragment) main.tabs[1];
        Net.await(() -> tab.adapter != null);
        return tab;
    }

    @Test
    public void expertHomeListsOnlineExpertsAndItsBannerClosesUntilSettingsBringItBack() throws Exception {
        // The home list must include a single expert and an MDT team but leave out an offline
        // expert.
        HHExpertFragment tab = expertTab("13840000001");
        List<String> names = names(tab.adapter.getItems());
        assertTrue(names.contains("王建国") && names.contains("胸部肿瘤MDT团队"));
        assertFalse(names.contains("刘芳")); // offline
        assertEquals(View.VISIBLE, tab.bannerContainer.getVisibility());

        // The header's video button opens the find screen filtered to the video service type.
        tab.adapter.headerView.findViewById(R.id.video).performClick();
        Intent find = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(HHFindExpertAct.class.getName(), find.getComponent().getClassName());
        assertEquals("video", find.getStringExtra("P_type"));

        // Closing the ad opens a popup menu, where item 1 closes it for good. Calling onResume
        // makes the tab re-read that choice.
        tab.adapter.headerView.findViewById(R.id.close_ad).performClick();
        pick(1); // 永久关闭
        tab.onResume();
        assertEquals(View.GONE, tab.bannerContainer.getVisibility());

        HHSetAct set = Robolectric.buildActivity(HHSetAct.class, new Intent(tab.getContext(), HHSetAct.class)).setup().get();
        // Every row is laid out in turn to find the one titled hh_set_ad. Its switch starts off
        // because of the permanent close, and one click turns it back on.
        for (int i = 0; i < set.adapter.getItemCount(); i++) {
            View row = row(set.recyclerView, i);
            TextView title = row.findViewById(R.id.title);
            if (title != null && title.getText().toString().equals(set.getString(R.string.hh_set_ad))) {
                CompoundButton button = row.findViewById(R.id.switch_button);
                assertFalse(button.isChecked());
                button.performClick();
            }
        }
        // The tab reads the switch's setting on resume, so the banner shows again.
        tab.onResume();
        assertEquals(View.VISIBLE, tab.bannerContainer.getVisibility());
    }

    @Test
    public void expertDetailShowsTheExpertAndConsultChecksHimAndOpensTheEditor() throws Exception {
        HHExpertFragment tab = expertTab("13840000002");
        HHExpertDetailAct detail = openDetail(tab.getActivity(), tab.recyclerView, tab.adapter.getItems(), "王建国");
        // The detail rows must show the expert's name, hospital, title, price, specialties and
        // introduction.
        String shown = texts(detail.recyclerView);
        for (String text : new String[]{"王建国", "北京协和医院", "主任医师", "300", "冠心病、心律失常", "从事临床工作"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals(View.VISIBLE, detail.binding.videoBtn.getVisibility());
        assertEquals(View.GONE, detail.binding.feidaoBtn.getVisibility());

        detail.binding.videoBtn.performClick();
        // The consult check runs asynchronously. peekNextStartedActivity does not consume the
        // intent, so the following getNextStartedActivity still returns it.
        Net.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(HHCreateAct.class.getName(), create.getComponent().getClassName());
        // The expected id comes from the server's seeded data. The editor receives it both as the
        // expertId string and inside the serialized HHCheckExpertModel.
        Object id = Net.server().experts.byName("王建国").get("doctorid");
        assertEquals(id, create.getStringExtra("expertId"));
        assertEquals("王建国", ((HHCheckExpertModel) create.getSerializableExtra("select_expert")).expert.name);
    }

    @Test
    public void aFailedCheckShowsItsAlert() throws Exception {
        // Logged in as the seeded expert, consulting himself must fail the check.
        HHExpertFragment tab = expertTab("13840009001"); // the seeded expert 王建国 himself
        HHExpertDetailAct detail = openDetail(tab.getActivity(), tab.recyclerView, tab.adapter.getItems(), "王建国");
        detail.binding.consultationBtn.performClick();
        // The check's answer arrives asynchronously, so the test waits for the alert rather than
        // reading it at once.
        Net.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("不能向自己发起会诊", message.getText().toString());
        // A failed check starts no activity, so the next started intent is null.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /**
     * The button id picks the header entry, such as R.id.find or R.id.video, and with it the type
     * the find screen opens with.
     */
    static HHFindExpertAct findExpert(HHExpertFragment tab, int button) throws Exception {
        tab.adapter.headerView.findViewById(button).performClick();
        HHFindExpertAct find = Robolectric.buildActivity(HHFindExpertAct.class, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        Net.await(() -> find.adapter != null);
        return find;
    }

    @Test
    public void findExpertByDepartmentAndSubDepartmentTag() throws Exception {
        HHFindExpertAct find = findExpert(expertTab("13840000003"), R.id.find);
        // the first department, 内科: an MDT group shows its first team and "more"
        assertEquals(Arrays.asList("王建国", "李秀英", "胸部肿瘤MDT团队"), names(find.adapter.getItems()));
        // The last row is the group's more row. Clicking it expands the team group from one team
        // to two.
        row(find.recyclerView, find.adapter.getItemCount() - 1).performClick();
        assertEquals(Arrays.asList("王建国", "李秀英", "胸部肿瘤MDT团队", "心脑血管MDT团队"), names(find.adapter.getItems()));

        // Tapping a department label reloads the list for that department.
        byText(find.homeHeader, "外科").performClick();
        Net.await(() -> names(find.adapter.getItems()).equals(Arrays.asList("张伟", "赵强")));

        find.homeHeader.findViewById(R.id.more_depart).performClick();
        // The more button opens a grid popup, and its fourth cell is the pathology department.
        popupRow(3); // 病理科 in the grid
        Net.await(() -> names(find.adapter.getItems()).equals(Arrays.asList("陈静")));

        byText(find.homeHeader, "分子病理").performClick();
        // A sub-department tag with no experts empties the list, and another tag fills it again.
        // Each reload is asynchronous, hence the awaits.
        Net.await(() -> names(find.adapter.getItems()).isEmpty());
        byText(find.homeHeader, "病理诊断").performClick();
        Net.await(() -> names(find.adapter.getItems()).equals(Arrays.asList("陈静")));
    }

    @Test
    public void findExpertByServiceTypeAndItsChangeMenu() throws Exception {
        HHFindExpertAct find = findExpert(expertTab("13840000004"), R.id.video);
        assertEquals(Arrays.asList("王建国", "胸部肿瘤MDT团队"), names(find.adapter.getItems()));

        // The change menu opens a popup of service types. Row 0 is picked, and the confirm
        // dialog's positive button applies it. The list then reloads with an expert absent from
        // the video list, and the title switches to the normal one.
        shadowOf(find).clickMenuItem(R.id.action_change);
        popupRow(0); // 图文会诊
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(() -> names(find.adapter.getItems()).contains("李秀英"));
        assertEquals(find.getString(R.string.hh_expert_title_normal), find.getTitle().toString());
    }

    /** The result screen a search for the keyword opens. */
    static HHSearchResultAct search(HHSearchAct search, String keyword) throws Exception {
        // The IME search action on the edit box starts the result screen. The result is built from
        // that intent and awaited until it has loaded.
        search.binding.searchEdit.setText(keyword);
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HHSearchResultAct result = Robolectric.buildActivity(HHSearchResultAct.class, shadowOf(search).getNextStartedActivity()).setup().get();
        Net.await(() -> result.adapter != null);
        return result;
    }

    @Test
    public void searchFiltersByKeywordAndDepartmentAndKeepsTheHistory() throws Exception {
        HHExpertFragment tab = expertTab("13840000005");
        tab.binding.search.performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        HHSearchAct search = Robolectric.buildActivity(HHSearchAct.class, open).setup().get();
        // An empty keyword only shows a toast and starts nothing.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.hh_empty_search_text), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // A search with no hits leaves the list empty and shows the hh_search_empty_text state
        // view.
        HHSearchResultAct none = search(search, "不存在的医院");
        assertTrue(none.adapter.getItems().isEmpty());
        assertEquals(none.getString(R.string.hh_search_empty_text), ((TextView) none.adapter.getStateView().findViewById(R.id.text)).getText().toString());

        // Unlike the home list, search results include the offline expert.
        HHSearchResultAct result = search(search, "北京协和");
        assertEquals(Arrays.asList("王建国", "刘芳"), names(result.adapter.getItems()));
        result.headerView.findViewById(R.id.depart_layout).performClick();
        // The popup lists all departments first, so row 2 is the third option. Only the offline
        // expert is in that department.
        popupRow(2); // 全部科室, 内科, 影像科
        Net.await(() -> names(result.adapter.getItems()).equals(Arrays.asList("刘芳")));

        // an offline expert's detail shows one disabled button
        HHExpertDetailAct detail = openDetail(result, result.recyclerView, result.adapter.getItems(), "刘芳");
        // An offline expert's consult button is disabled, reads "休息中" and leaves no video button
        // shown.
        assertFalse(detail.binding.consultationBtn.isEnabled());
        assertEquals("休息中", detail.binding.consultationBtn.getText().toString());
        assertEquals(View.GONE, detail.binding.videoBtn.getVisibility());

        // A new search screen built from the same intent reads the saved history. The later
        // keyword must come before the earlier one.
        HHSearchAct again = Robolectric.buildActivity(HHSearchAct.class, open).setup().get();
        String history = texts(again.binding.recyclerView);
        assertTrue(history, history.indexOf("北京协和") < history.indexOf("不存在的医院"));
        // Deleting the history needs a confirm dialog. Afterwards only the header row remains, and
        // the DAO check confirms the rows are gone from storage too.
        again.binding.recyclerView.findViewById(R.id.delete_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(() -> again.binding.recyclerView.getAdapter().getItemCount() == 1); // the header alone
        assertTrue(new HHSearchHistoryDao(again).getAll().isEmpty());
    }

    @Test
    public void mdtTeamDetailShowsItsMembersConsultsAndOpensAMember() throws Exception {
        HHExpertFragment tab = expertTab("13840000006");
        // Tapping a team row opens the MDT detail rather than the expert detail.
        row(tab.recyclerView, position(tab.adapter.getItems(), "胸部肿瘤MDT团队")).performClick();
        HHMdtDetailAct team = Robolectric.buildActivity(HHMdtDetailAct.class, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        Net.await(() -> team.adapter != null);
        String shown = texts(team.recyclerView);
        for (String text : new String[]{"胸部肿瘤MDT团队", "肺癌的综合诊治", "团队成员", "王建国", "李秀英", "刘芳"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The team's detail hides the feidao button.
        assertEquals(View.GONE, team.binding14.feidaoBtn.getVisibility());

        // consult the team: the editor shows its price and sends the order to the team's members
        team.binding14.videoBtn.performClick();
        // The ConsultationJobsTest helpers turn the team screen's started intent into the editor
        // and fill in its patient and text entity. The team's id, MDT1, goes as the expertId.
        HHCreateAct create = ConsultationJobsTest.editor(team);
        assertEquals("MDT1", create.getIntent().getStringExtra("expertId"));
        // The header subtitle formats the team price with hh_expert_price_format, here 1200.
        assertEquals(create.getString(R.string.hh_expert_price_format, 1200f), create.viewModel.headerViewModel.subtitle.get());
        ConsultationJobsTest.patient(create, "团队患者");
        ConsultationJobsTest.entity(create, TextEntity.class, 1).textViewModel.text.set("咳嗽两周");
        create.binding.submitButton.performClick();
        Net.await(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertEquals(HHPayAct.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // Submitting opens the pay screen. The order the server stored under the editor's order id
        // lists all three team members.
        List<?> members = (List<?>) ((Map<?, ?>) Net.server().orders.get(create.viewModel.getOrderId()).get("orderService")).get("expertList");
        assertEquals(3, members.size()); // 王建国, 李秀英 and 刘芳

        // Advances past rows with no expert info until the named member's row. The member's detail
        // gets the id under expert_id, a different key from the editor's expertId.
        int member = 0;
        while (team.adapter.getItem(member).expertInfo == null || !"李秀英".equals(team.adapter.getItem(member).expertInfo.name)) member++;
        row(team.recyclerView, member).performClick();
        Intent detail = shadowOf(team).getNextStartedActivity();
        assertEquals(HHExpertDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(Net.server().experts.byName("李秀英").get("doctorid"), detail.getStringExtra("expert_id"));
    }

    /** Taps the view that shows this text on the activity's window (or its nearest clickable parent). */
    static void tap(Activity activity, String text) {
        // The text must be shown, since a null view would make the loop throw. Climbing to the
        // first clickable ancestor covers labels that sit inside a clickable row or button.
        View view = byText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteAnOnlineExpertIntoAnOrderFromItsDetail() throws Exception {
        StubServer server = Net.server();
        // The sending doctor creates an order addressed to one expert. The map AppOrder.send
        // returns carries its orderid.
        Net.login("13840000008", "送诊医生");
        String orderId = (String) AppOrder.send("13840000008", (String) server.experts.byName("张伟").get("doctorid"), "normal", "张三", true).get("orderid");

        // Every media source gets a 1000 ms duration, so the detail's media players have media
        // info under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the detail's sounds
        // Logged in as the addressed expert, the consultation tab (tabs[0]) is refreshed and
        // polled until the new order is listed.
        HHMainAct main = Net.login("13840009003", "张伟"); // the seeded expert
        HHConsultationFragment list = (HHConsultationFragment) main.tabs[0];
        list.onRefresh();
        Net.await(() -> list.orders != null && list.orders.stream().anyMatch(o -> o.data != null && orderId.equals(o.data.orderId)));
        // Clicking the order's own index opens its detail, whatever position the order holds in
        // the list.
        for (int i = 0; i < list.orders.size(); i++) if (list.orders.get(i).data != null && orderId.equals(list.orders.get(i).data.orderId)) list.onItemClick(i);
        HHConsultationDetailAct detail = Robolectric.buildActivity(HHConsultationDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The invite menu entry appears only after the detail has loaded, so the test waits for
        // its text before tapping.
        Net.await(() -> byText(detail.getWindow().getDecorView(), detail.getString(R.string.hh_detail_menu_invite)) != null);
        tap(detail, detail.getString(R.string.hh_detail_menu_invite));
        Intent toHome = shadowOf(detail).getNextStartedActivity();
        HHInviteHomeAct home = Robolectric.buildActivity(HHInviteHomeAct.class, toHome).setup().get();

        // The keyword is typed into the search bar's edit box, and search_btn opens the invite
        // list filtered by it.
        find(home.binding.searchBar, EditText.class).setText("协和");
        home.binding.searchBar.findViewById(R.id.search_btn).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        HHInviteExpertAct invite = Robolectric.buildActivity(HHInviteExpertAct.class, toList).setup().get();
        Net.await(() -> invite.adapter != null);
        List<String> listed = new ArrayList<>();
        for (HHExpertSectionEntity e : invite.adapter.getItems()) if (e.data != null) listed.add(e.data.name);
        assertEquals(Arrays.asList("王建国", "刘芳"), listed);

        // Inviting with nothing selected only shows the hh_select_expert_empty toast.
        tap(invite, invite.getString(R.string.hh_invite_btn));
        assertEquals(invite.getString(R.string.hh_select_expert_empty), ShadowToast.getTextOfLatestToast());
        // Position 0 is not an expert row; position 2 is the offline expert, and clicking him
        // selects nothing. Position 1 is the online expert.
        row(invite.recyclerView, 2).performClick(); // 刘芳 is offline: not picked
        assertFalse(invite.adapter.haveSelect());
        row(invite.recyclerView, 1).performClick();
        tap(invite, invite.getString(R.string.hh_invite_btn));
        // The invite screen finishes once the server has accepted the invite. The invited expert
        // is then second in the order's expertList, after the original one.
        Net.await(invite::isFinishing);
        assertEquals(invite.getString(R.string.hh_invite_success), ShadowToast.getTextOfLatestToast());
        List<?> experts = (List<?>) ((Map<?, ?>) server.orders.get(orderId).get("orderService")).get("expertList");
        assertEquals("王建国", ((Map<?, ?>) experts.get(1)).get("name"));

        // Results of separately built activities are not routed back automatically. They are
        // delivered by hand, invite to home first and then home to detail, in the order the
        // screens would close.
        shadowOf(home).receiveResult(toList, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        shadowOf(detail).receiveResult(toHome, Activity.RESULT_OK, shadowOf(home).getResultIntent());
        // the detail reloads the order, which now names the invited expert
        Net.await(() -> detail.viewModel.getDetailData().order.orderService.expertList.size() == 2);
    }

    @Test
    public void pickExpertListsPastExpertsAndAPickChecksHimAndOpensTheEditor() throws Exception {
        HHMainAct main = Net.login("13841000104", "选专家医生");
        // a past consultation with 王建国
        String id = (String) Net.server().experts.byName("王建国").get("doctorid");
        // Sending an order first gives the pick screen a past expert to list in its history.
        AppOrder.send("13841000104", id, "normal", "张三", false);
        // nothing starts this screen: it is started as its own start, with its create type
        HHSelectExpertAct pick = Robolectric.buildActivity(HHSelectExpertAct.class,
                new Intent(main, HHSelectExpertAct.class).putExtra("P_type", "normal")).setup().get();
        Net.await(() -> pick.binding.historyList.getAdapter() != null);
        String shown = texts(pick.binding.historyList);
        // The history must list only experts already consulted, not every expert.
        assertTrue(shown, shown.contains("王建国") && !shown.contains("李秀英"));

        pick.binding.selectDepartBtn.performClick();
        assertEquals(HHSelectDepartAct.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        // Tapping the history row's name text runs the consult check, then starts the editor with
        // that expert's id.
        row(pick.binding.historyList, 0).findViewById(R.id.hh_history_expert_text).performClick();
        Net.await(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent create = shadowOf(pick).getNextStartedActivity();
        assertEquals(HHCreateAct.class.getName(), create.getComponent().getClassName());
        assertEquals(id, create.getStringExtra("expertId"));
    }

    @Test
    public void selectDepartmentShowsTheDepartmentsAndTheDirectionsOfThePickedOne() throws Exception {
        HHMainAct main = Net.login("13880000001", "选科室医生");
        // nothing starts the pick-expert screen: it is started as its own start; its button opens this one
        HHSelectExpertAct pick = Robolectric.buildActivity(HHSelectExpertAct.class,
                new Intent(main, HHSelectExpertAct.class).putExtra("P_type", "normal")).setup().get();
        pick.binding.selectDepartBtn.performClick();
        HHSelectDepartAct select = Robolectric.buildActivity(HHSelectDepartAct.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        HHDepartDirectView view = select.binding.departDirectView;
        Net.await(() -> view.directionAdapter != null);
        // Department names come from the first recycler; the directions shown belong to the
        // department selected by default.
        assertEquals("内科|外科|影像科|病理科|肿瘤科|", texts(view.departRecycler)); // the departments with experts
        assertEquals("心内科|呼吸内科|", texts(view.directionRecycler)); // of the one the stand-in selects

        // Picking the second department replaces the directions asynchronously, so the test polls
        // the shown text.
        row(view.departRecycler, 1).findViewById(R.id.hh_select_depart_item_btn).performClick();
        Net.await(() -> texts(view.directionRecycler).equals("骨科|神经外科|")); // the list is diffed off the main thread
        row(view.directionRecycler, 1).findViewById(R.id.hh_select_direciton_item_btn).performClick();
        // Clicking a direction records both indices and marks that direction's button as selected.
        assertEquals(1, view.getMDepeartIndex());
        assertEquals(1, view.getmDirectIndex());
        assertTrue(row(view.directionRecycler, 1).findViewById(R.id.hh_select_direciton_item_btn).isSelected());
    }

    @Test
    public void departmentListShowsTheDepartmentsItIsGiven() throws Exception {
        // The video find screen's loaded departments are passed as the model extra. The list then
        // shows just the departments that have video experts.
        HHFindExpertAct find = findExpert(expertTab("13880000002"), R.id.video);
        // nothing starts this screen: it is started as its own start, with the departments the find screen loaded
        HHDepartListAct list = Robolectric.buildActivity(HHDepartListAct.class,
                new Intent(find, HHDepartListAct.class).putExtra("model", find.departController.mData)).setup().get();
        assertEquals("内科|外科|影像科|", texts(list.recyclerView)); // the departments with video experts
    }
}
