/*
 * Checks HHConsListViewModel's two static builders on hand-made orders: createData, which turns a
 * list model into section rows with header rows, and toViewModel, which turns one order into the
 * row's view model with its status text.
 */
package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHOrderServiceModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;

/** The consultation list: its sections and the row a list order becomes. */
@RunWith(RobolectricTestRunner.class)
public class HHConsListViewModelTest {

    /**
     * Sets only the id, expert, state and payment flag that the row logic reads, with a fixed
     * normal provide type.
     */
    private static HHConsulationModel order(String id, String expertId, int state, int ispay) {
        HHConsulationModel model = new HHConsulationModel();
        model.orderid = id;
        model.expertid = expertId;
        model.state = state;
        model.ispay = ispay;
        model.provideType = "normal";
        return model;
    }

    private static ArrayList<HHConsulationModel> list(HHConsulationModel... models) {
        ArrayList<HHConsulationModel> list = new ArrayList<>();
        for (HHConsulationModel m : models) list.add(m);
        return list;
    }

    @Test
    public void sectionsGroupRequestsMdtAndInvitationsAndResponses() {
        HHConsulationListModel data = new HHConsulationListModel();
        data.requestOrderList = list(order("r1", "E1", 0, 1));
        HHConsulationModel invited = order("i1", "E2", 1, 1);
        invited.orderService = new HHOrderServiceModel();
        invited.orderService.invite = 1;
        // The responses are, in order, one for the MDT7 expert, one marked as an invitation, and
        // one plain.
        data.responseOrderList = list(order("m1", "MDT7", 1, 1), invited, order("s1", "E3", 1, 1));

        // The expected rows show that the MDT7 order and the invited order both land in the mdt
        // group, ahead of the plain response's group.
        ArrayList<HHConsListSectionModel> rows = HHConsListViewModel.createData(data);

        // request header, r1, mdt header, m1, i1, response header, s1
        assertEquals(7, rows.size());
        assertTrue(rows.get(0).isHeader());
        assertEquals(HHGroup.request.getGroupTitle(), rows.get(0).title);
        assertEquals("r1", rows.get(1).data.orderId);
        assertEquals(HHGroup.mdt.getGroupTitle(), rows.get(2).title);
        assertEquals("m1", rows.get(3).data.orderId);
        assertEquals("i1", rows.get(4).data.orderId);
        assertEquals(HHGroup.response.getGroupTitle(), rows.get(5).title);
        assertEquals("s1", rows.get(6).data.orderId);
    }

    @Test
    public void aSingleSectionHasNoHeader() {
        HHConsulationListModel data = new HHConsulationListModel();
        // Both orders are requests, so there is one section and the two rows are the two orders
        // with no header.
        data.requestOrderList = list(order("r1", "E1", 0, 1), order("r2", "E1", 2, 1));

        ArrayList<HHConsListSectionModel> rows = HHConsListViewModel.createData(data);

        assertEquals(2, rows.size());
        assertFalse(rows.get(0).isHeader());
    }

    @Test
    public void unpaidSubmittedOrdersShowAwaitingPayment() {
        HHConsulationModel unpaid = order("u1", "E1", HHConsulationState.SUBMIT.code, 0);
        unpaid.orderStatusTips = "审核中";
        HHConsulationModel paid = order("p1", "E1", HHConsulationState.SUBMIT.code, 1);
        paid.orderStatusTips = "审核中";

        // An unpaid submitted order shows the awaiting-payment text in place of the server's tips,
        // while a paid one keeps the server's tips.
        assertEquals("待付款", HHConsListViewModel.toViewModel(unpaid, false).statusTips);
        assertEquals("审核中", HHConsListViewModel.toViewModel(paid, false).statusTips);
        // An order with state -1 is treated as a draft.
        assertTrue(HHConsListViewModel.toViewModel(order("d1", "E1", -1, 0), false).isDraft());
    }
}
