/*
 * Backs a radio or checkbox question whose options come from a JSON array. The checked state lives
 * in a map keyed by option value. init seeds that map from the saved content JSON, or from the
 * option flags when content is blank. clickItem then toggles or replaces entries, depending on
 * setIsCheckBox. json writes the checked options back out in option order, and detail builds a
 * readable summary from such JSON.
 */
package pacs.app.galmenix.com.consultation.create.viewModel

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.consultation.model.HHCheckBoxModel

class HHCheckBoxVM(
    json: String,
    content: String?,
) : BaseObservable() {
    var mItems: List<HHCheckBoxModel>
    /**
     * Keyed by option value, so options sharing a value count as one; entries may be objects
     * parsed from content, not the instances in mItems.
     */
    private val checkedItems = HashMap<String?, HHCheckBoxModel>()
    /**
     * Last option that was clicked, read by needFocus.
     */
    private var currentClick: HHCheckBoxModel? = null
    /**
     * False means single choice, where a click replaces the whole selection.
     */
    private var checkBoxMode = false
    var isDisable = false

    companion object {
        fun detail(json: String): String {
            var content = ""
            val type = object : TypeToken<List<HHCheckBoxModel>>() {
            }.type
            val items = Gson().fromJson<List<HHCheckBoxModel>>(json, type)
            if (items == null) return content
            val size = items.size
            var index = 0
            for (temp in items) {
                // For example, options A (plain) and B (isOther, inputInfo "x", unit "mg") give
                // "A, B（xmg）" with full-width parentheses.
                val value = if (temp.isOther || temp.isNeedInput) {
                    val customStr = temp.inputInfo
                    val unit = temp.unit ?: ""
                    "（$customStr$unit）"
                } else {
                    ""
                }
                // Skips the separator after the last option.
                val next = if (index == size - 1) "" else ", "
                val item = "${temp.label}$value$next"
                content += item
                index++
            }
            return content
        }
    }

    init {
        val type = object : TypeToken<List<HHCheckBoxModel>>() {
        }.type
        mItems = Gson().fromJson<List<HHCheckBoxModel>>(json, type)
        // TextUtils.isEmpty is true for null too, so the next branch runs only for non-empty
        // content; its null check just allows the smart cast.
        if (TextUtils.isEmpty(content)) {
            for (temp in mItems) {
                // Options that need input are always preselected when there is no saved content.
                if (temp.isChecked || temp.isNeedInput) {
                    checkedItems[temp.value] = temp
                }
            }
        } else if (content != null) {
            // Saved content replaces the defaults entirely, including need-input options it leaves
            // out.
            val items: List<HHCheckBoxModel> = Gson().fromJson<List<HHCheckBoxModel>>(content, type)
            for (temp in items) {
                checkedItems[temp.value] = temp
            }
        }
    }

    fun setIsCheckBox(isCheckBox: Boolean) {
        checkBoxMode = isCheckBox
    }

    fun resetCurrentClick() {
        currentClick = null
    }

    fun clickItem(position: Int) {
        val item = mItems[position]
        // Need-input options can't be toggled, so they keep the state set in init.
        if (item.isNeedInput) return
        this.currentClick = item
        if (checkBoxMode) {
            if (isChecked(item)) {
                checkedItems.remove(item.value)
            } else {
                checkedItems[item.value] = item
            }
        } else {
            // In single-choice mode, clicking the already checked option changes nothing, so there
            // is no way to clear the selection.
            if (!isChecked(item)) {
                checkedItems.clear()
                checkedItems[item.value] = item
            }
        }
    }

    fun isChecked(item: HHCheckBoxModel): Boolean {
        return checkedItems.containsKey(item.value)
    }

    fun item(position: Int): HHCheckBoxModel? {
        return mItems.getOrNull(position)
    }

    fun json(): String {
        val result = mutableListOf<HHCheckBoxModel>()
        for (temp in mItems) {
            // Returns the mItems instance, but copies input from the map entry, which may come
            // from content and hold the typed text.
            val item = checkedItems[temp.value]
            item?.let {
                temp.input = it.input
                result.add(temp)
            }
        }
        return Gson().toJson(result)
    }

    fun needFocus(item: HHCheckBoxModel?): Boolean {
        // True only for a checked "other" option that was the last one clicked; resetCurrentClick
        // stops repeated focus requests.
        return item != null && item.isOther && item.value == currentClick?.value && checkedItems[item.value] != null
    }

    fun updateInput(key: String, value: String) {
        // Keys that are not currently checked are ignored.
        checkedItems[key]?.let {
            it.input = value
        }
    }

    fun showEdit(item: HHCheckBoxModel?): HHCheckBoxModel? {
        val result = checkedItems[item?.value]
        // "Other" options return their checked entry; need-input options return the entry even
        // when it is null.
        return if (result != null && item?.isOther == true) {
            result
        } else if (item?.isNeedInput == true){
            result
        } else {
            null
        }
    }

    fun canSubmit(must: Boolean): Boolean {
        if (!must) return true
        // A required question passes only with at least one checked option.
        return checkedItems.size > 0
    }

}
