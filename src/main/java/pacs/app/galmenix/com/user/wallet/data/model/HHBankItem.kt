/*
 * Holds one bank account record and formats it for display as the bank name plus the account's
 * last four digits; it is Serializable, so the whole record can be passed on.
 */
package pacs.app.galmenix.com.user.wallet.data.model

import android.text.TextUtils
import java.io.Serializable

class HHBankItem : Serializable {
    var id = 0;
    var uuid: Long = 0;
    var cardId: String? = null;

    var bacctname: String? = null;

    var bacctid: String? = null;
    var bacctbank: String? = null;
    var bacctphoneno: String? = null;
    var settleCnt = 0;
    var status = 0;

    /**
     * Returns "" when bacctid is empty or shorter than four characters, else its last four, e.g.
     * "6222001234" gives "1234".
     */
    fun getLastFourDigits(): String? {
        if(TextUtils.isEmpty(bacctid) || (bacctid?.length ?: 0) < 4){
            return ""
        }
        bacctid?.let {
            return it.substring(it.length - 4)
        } ?: return null

    }

    fun getBankInfo(): String {
        return "${bacctbank}（****${getLastFourDigits()}）"
    }
}
