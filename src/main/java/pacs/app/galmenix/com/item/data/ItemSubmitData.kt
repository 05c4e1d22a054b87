/*
 * hiddenOrder hands a HiddenOrder request to HHNetFetch, with private success and error function
 * references as callbacks. The caller gets nothing back, since the method returns Unit and takes
 * no callback.
 */
package pacs.app.galmenix.com.item.data

import android.content.Context
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.android.volley.VolleyError

class ItemSubmitData {

    companion object {
        fun hiddenOrder(context: Context, orderId: String, itemId: Long) {
            HHNetFetch.request(context, HiddenOrder(orderId, itemId), ::onHiddenOrderSuccess, ::onHiddenOrderError)
        }

        private fun onHiddenOrderSuccess(model: HHEmptyModel) {

        }

        private fun onHiddenOrderError(e: VolleyError) {

        }
    }
}
