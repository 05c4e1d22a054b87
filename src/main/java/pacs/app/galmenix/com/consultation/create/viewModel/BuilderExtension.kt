/*
 * Picks out the order components that need extra data from the user. copy keeps each photo
 * component, and each radio component for which isInputRadio, reading its attributes JSON as a
 * checkbox option list, finds an option flagged isNeedInput.
 */
package pacs.app.galmenix.com.consultation.create.viewModel

import android.text.TextUtils
import app.galmenix.com.hhsdk.model.HHOrderComponent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.consultation.model.HHCheckBoxModel

class BuilderExtension {

    companion object {

        /**
         * Keeps photo components and radio components that ask for extra input.
         */
        fun copy(items: List<HHOrderComponent>?): MutableList<HHOrderComponent>? {
            // A null list gives null, but an empty list gives an empty non-null list; kept
            // components stay in input order.
            items?.let {
                val result = mutableListOf<HHOrderComponent>()
                for (temp in items) {
                    if (TextUtils.equals(temp.type, "photo") || (TextUtils.equals(temp.type, "radio") && isInputRadio(temp))) {
                        result.add(temp)
                    }
                }
                return result
            }
            return null
        }

        fun isInputRadio(order: HHOrderComponent): Boolean {
            try {
                val att = order.attributes
                val type = object : TypeToken<List<HHCheckBoxModel>>() {
                }.type
                val items = Gson().fromJson<List<HHCheckBoxModel>>(att, type)
                // A null or empty parse result, such as from null attributes, counts as not
                // needing input.
                if (items == null || items.isEmpty()) return false
                for (temp in items) {
                    if (temp.isNeedInput) return true
                }
            } catch (e: Exception) {
            }
            return false
        }
    }
}
