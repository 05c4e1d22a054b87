/*
 * Builds orders in chosen states, asks HHDetailMenuFactory for the detail screen's menu control,
 * and compares the ordered list of event types in its bottom menus. The helper menus does all the
 * setup, so each assertion varies only the state, the paid flag and hidePrice. The expected lists
 * fix both which actions appear and their order.
 */
package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.detail.HHConsDetailMenuControl;
import pacs.app.galmenix.com.consultation.detail.HHDetailMenuFactory;
import pacs.app.galmenix.com.consultation.detail.widget.HHDetailMenuViewModel;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHOrderMessageModel;

/** The requesting doctor's bottom menu of the detail screen, by the order's state. */
@RunWith(RobolectricTestRunner.class)
public class HHDetailMenuTest {

    /**
     * Only state, ispay and hidePrice vary; provideType is fixed to "normal", and an empty
     * HHOrderMessageModel is supplied because getBottomMenus takes the order's message. Each
     * returned menu is cast to HHDetailMenuViewModel and reduced to its event type, in the
     * control's order.
     */
    private static List<HHCEventType> menus(HHConsulationState state, int ispay, boolean hidePrice) {
        HHConsulationModel order = new HHConsulationModel();
        order.state = state.code;
        order.ispay = ispay;
        order.hidePrice = hidePrice;
        order.provideType = "normal";
        order.orderMessage = new HHOrderMessageModel();
        HHConsDetailMenuControl control = HHDetailMenuFactory.buildControl(order, true);
        List<HHCEventType> types = new ArrayList<>();
        for (Object m : control.getBottomMenus(order.orderMessage)) {
            types.add(((HHDetailMenuViewModel) m).eventType);
        }
        return types;
    }

    @Test
    public void submittedOrdersOfferPayUntilPaid() {
        // Unpaid, a submitted order offers Edit and Pay; once ispay is 1, Pay gives way to Cancel,
        // Resubmit and DoctorAsk, and Edit moves last.
        assertEquals(java.util.Arrays.asList(HHCEventType.Edit, HHCEventType.Pay),
                menus(HHConsulationState.SUBMIT, 0, false));
        assertEquals(java.util.Arrays.asList(HHCEventType.Cancel, HHCEventType.Resubmit, HHCEventType.DoctorAsk, HHCEventType.Edit),
                menus(HHConsulationState.SUBMIT, 1, false));
    }

    @Test
    public void rejectedAndFinishedOrders() {
        // A paid rejected order offers only cancelling it or changing it.
        assertEquals(java.util.Arrays.asList(HHCEventType.Cancel, HHCEventType.Change),
                menus(HHConsulationState.REJECTED, 1, false));
        assertEquals(java.util.Arrays.asList(HHCEventType.Resubmit, HHCEventType.Print, HHCEventType.Fapiao),
                menus(HHConsulationState.FINISHED, 1, false));
        // no invoice when the price is hidden
        assertEquals(java.util.Arrays.asList(HHCEventType.Resubmit, HHCEventType.Print),
                menus(HHConsulationState.FINISHED, 1, true));
    }
}
