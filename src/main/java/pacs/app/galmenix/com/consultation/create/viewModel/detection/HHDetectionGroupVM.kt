/*
 * Holds one detection group: a part name and its tag list. submit flags the group as waiting for
 * tags and posts an HHCreateEvent with the current tags keyed by id. HHDetectionVM.update later
 * refills every flagged group, and updateData clears the flag again.
 */
package pacs.app.galmenix.com.consultation.create.viewModel.detection

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import org.greenrobot.eventbus.EventBus
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag

class HHDetectionGroupVM {
    var mPart = ObservableField<String?>()
    var items = ObservableArrayList<HHImmunoTag>()
    /**
     * Set by submit and cleared by updateData, it marks which group HHDetectionVM.update should
     * refill.
     */
    var mAddCurrent = false

    fun updateData(datas: ArrayList<HHImmunoTag>?) {
        val tags = items
        tags.clear()
        if (datas != null) tags.addAll(datas)
        mAddCurrent = false
    }

    fun item(row: Int) = items.getOrNull(row)

    fun collectTags(): HashMap<String?, HHImmunoTag> {
        val result = hashMapOf<String?, HHImmunoTag>()
        for (temp in items) {
            // Tags sharing an id collapse to one entry, and the later one wins.
            result[temp.id] = temp
        }
        return result
    }

    fun submit() {
        mAddCurrent = true
        val event = HHCreateEvent(HHCreateEventType.detection, collectTags())
        EventBus.getDefault().post(event)
    }

    var mAddItemClick: View.OnClickListener = View.OnClickListener { submit() }

    fun validate(): Boolean {
        // A group is valid only with non-empty part text and at least one tag.
        if (TextUtils.isEmpty(mPart.get())) return false
        return items.isNotEmpty()
    }
}
