/*
 * Exercises the withdrawal-certificate form controller, built from the test application's context
 * and the certificate that complete() fills in. createItems decides which rows the form shows from
 * its two boolean flags and from whether a bank card number is set. validateData returns null when
 * every check passes, or else the string resource text of the first check that fails. The update
 * methods change the controller's data between validations, so the second test can step through
 * the checks one field at a time.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;

/** The withdrawal certificate: which rows the form shows and what must be filled before saving. */
@RunWith(RobolectricTestRunner.class)
public class WalletCertificateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills every field, with an 18-character ID number, so that the first validateData call in
     * the second test returns null.
     */
    private static HHWalletCertificate complete() {
        HHWalletCertificate cer = new HHWalletCertificate();
        cer.bacctname = "王医生";
        cer.bacctid = "6222020200112233445";
        cer.bacctbank = "工商银行";
        cer.cardId = "110101199001011234";
        cer.cardurl = "https://files.example/front.jpg";
        cer.cardurl1 = "https://files.example/back.jpg";
        cer.cardurl2 = "https://files.example/card.jpg";
        return cer;
    }

    @Test
    public void rowsFollowTheFormKindAndTheBankId() {
        HHWalletCertificate cer = complete();
        List<HHWalletCerEntity> all = new HHWalletCerDataController(context, cer).createItems(false, true);
        // name, bank card (editable), bank name (shown only with a card), ID number (editable)
        assertEquals(4, all.size());
        assertEquals(HHCerInputType.Name, all.get(0).inputType);
        assertTrue(all.get(1).showIndicator);
        assertEquals(HHCerInputType.Bank, all.get(1).inputType);
        // The third row carries no input type, so the test can pick it out only by its position.
        assertNull(all.get(2).inputType);
        assertEquals(HHCerInputType.CardId, all.get(3).inputType);

        // Clearing the bank card number drops the bank-name row, leaving three rows; with the
        // first flag true, only the ID-number row remains.
        cer.bacctid = null;
        assertEquals(3, new HHWalletCerDataController(context, cer).createItems(false, true).size());
        List<HHWalletCerEntity> onlyCard = new HHWalletCerDataController(context, cer).createItems(true, true);
        assertEquals(1, onlyCard.size());
        assertEquals(HHCerInputType.CardId, onlyCard.get(0).inputType);
    }

    @Test
    public void idNumberMustHave15Or18CharactersAndChecksRunInOrder() {
        HHWalletCerDataController controller = new HHWalletCerDataController(context, complete());
        controller.createItems(false, true);
        assertNull(controller.validateData());

        // This ID number has 17 characters, so it is rejected; the next one, with 15 characters,
        // passes.
        controller.updateCardId("11010119900101123");
        assertFalse(controller.isCardIdOK());
        assertEquals(context.getString(R.string.hh_auth_error_add_id_card_number), controller.validateData());
        controller.updateCardId("110101900101123");
        assertTrue(controller.isCardIdOK());

        // An empty second argument to updateBankInfo leaves the ID valid but the bank card number
        // missing, so the bank-id message is returned.
        controller.updateBankInfo("工商银行", "");
        assertEquals(context.getString(R.string.hh_auth_error_add_bank_id_number), controller.validateData());

        // The bank-id field is still empty here, yet the hh_auth_error_add_bank_name message is
        // returned, so the name check runs before the bank-id check.
        controller.updateName("");
        assertEquals(context.getString(R.string.hh_auth_error_add_bank_name), controller.validateData());
    }
}
