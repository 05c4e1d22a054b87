/*
 * Supplies the request settings for the bank list call: the server path below and the Gson type
 * that reads the reply as HHModel holding a list of HHBankItem.
 */
package pacs.app.galmenix.com.user.wallet.data.config

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.user.wallet.data.model.HHBankItem
import java.lang.reflect.Type

class HHBankListConfig:HHRequestConfig() {
    override fun parserJsonType(): Type {
        return object :TypeToken<HHModel<List<HHBankItem>>>(){}.type
    }

    override fun serverApiPath(): String {
        return "/api/account/getBankList"
    }
}
