/*
 * Checks, without a server, how an order model answers its state questions from plain fields, how
 * numeric state codes turn into state constants, and how the provide-type helpers map picker
 * positions to type strings, decide date formatting and pick list icons. Each test builds its own
 * objects, so no state is shared between tests.
 */
package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.constants.HHConsulationState;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;

/** An order's state methods and the provide types the pickers and list rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class HHConsulationModelTest {

    @Test
    public void orderStateMethods() {
        HHConsulationModel model = new HHConsulationModel();
        // The MDT answer follows expertid: this value makes isMdt true, and "E12" later makes it
        // false, while orderType stays "DEPT".
        model.expertid = "MDT12";
        model.orderType = "DEPT";
        assertTrue(model.isMdt());
        assertTrue(model.isSameDept());
        assertFalse(model.normalOrder());
        // A fresh model is unpaid; setting ispay to 1 is what turns isPaySuccess true.
        assertFalse(model.isPaySuccess());
        model.ispay = 1;
        assertTrue(model.isPaySuccess());
        model.expertid = "E12";
        assertFalse(model.isMdt());

        // insurance details need the insured's name and card number
        model.needInsuranceInfo = true;
        model.feidaoName = "张三";
        // With the flag and the name set but patient still null, insuranceData is false; it turns
        // true only once a patient with a card number is attached.
        assertFalse(model.insuranceData());
        model.patient = new HHPatientModel();
        model.patient.patientCardId = "110101199001011234";
        assertTrue(model.insuranceData());
    }

    @Test
    public void stateCodesConvert() {
        assertEquals(HHConsulationState.DRAFT, HHConsulationState.convert(-1));
        assertEquals(HHConsulationState.ADDSUPPLEMENT, HHConsulationState.convert(15));
        // Code 7 has no constant of its own in these expectations and comes back as NONE, not null
        // or an exception.
        assertEquals(HHConsulationState.NONE, HHConsulationState.convert(7));
    }

    @Test
    public void provideTypes() {
        // picker rows, in the order of R.array.hh_provideType_group
        assertEquals("normal", HHProvideType.getTypeByPosition(0));
        assertEquals("video", HHProvideType.getTypeByPosition(1));
        assertEquals("feidao", HHProvideType.getTypeByPosition(2));
        assertEquals("", HHProvideType.getTypeByPosition(3));
        // only video orders show an hour; plain orders have no list icon
        assertFalse(HHProvideType.formatDay("video"));
        assertTrue(HHProvideType.formatDay("feidao"));
        assertEquals(0, HHProvideType.getTypeIcon("normal"));
        assertTrue(HHProvideType.getTypeIcon("video") != 0);
    }
}
