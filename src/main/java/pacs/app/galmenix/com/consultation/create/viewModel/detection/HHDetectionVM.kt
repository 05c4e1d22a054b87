/*
 * Turns an HHImmunoModel JSON into one HHDetectionGroupVM per immuno entry, and writes the groups
 * back to the same model shape. loadData must run before the groups are read. It always leaves at
 * least one group. Groups are added or removed only at the end. update delivers tags picked
 * elsewhere to the group that asked for them, and validateData requires every group to pass its
 * own validate.
 */
package pacs.app.galmenix.com.consultation.create.viewModel.detection

import androidx.databinding.BaseObservable
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag
import pacs.app.galmenix.com.consultation.model.HHImmunoItemModel
import pacs.app.galmenix.com.consultation.model.HHImmunoModel

class HHDetectionVM : BaseObservable() {
    var mModel: HHImmunoModel? = null
    var mViewModels = ArrayList<HHDetectionGroupVM>()

    fun loadData(json: String) {
        this.mModel = Gson().fromJson(json,
            object : TypeToken<HHImmunoModel>() {
            }.type)
        rebuild()
    }

    private fun rebuild() {
        mViewModels.clear()
        this.mModel?.let {
            it.immunos?.let { arrays ->
                mViewModels.addAll(arrays.map { temp ->
                    val vm = HHDetectionGroupVM()
                    vm.updateData(temp.tags)
                    vm.mPart.set(temp.part)
                    vm
                })
            }
        }
        // A null model or an empty immunos list still yields one blank group to edit.
        if (mViewModels.isEmpty()) {
            mViewModels.add(HHDetectionGroupVM())
        }
    }

    fun tags(index: Int): List<HHImmunoTag>? {
        return mViewModels.getOrNull(index)?.items
    }

    fun vm(row: Int) = mViewModels.getOrNull(row)

    fun isShowDelete() = mViewModels.size > 1

    fun addGroup(): HHDetectionGroupVM {
        val group = HHDetectionGroupVM()
        mViewModels.add(group)
        return group
    }

    fun deleteGroup(): Boolean {
        if (mViewModels.isEmpty()) return false
        // Always removes the last group; this returns false only when no groups are left.
        mViewModels.removeAt(mViewModels.size - 1)
        return true
    }

    fun jsonResult(): String{
        val items = mViewModels.map { vm ->
            val model = HHImmunoItemModel()
            model.part = vm.mPart.get()
            // Passes each group's live tag list, not a copy.
            model.tags = vm.items
            model
        }
        val model = HHImmunoModel().apply {
            // Guava's Lists.newArrayList puts the mapped list into an ArrayList for the model.
            immunos = Lists.newArrayList(items)
        }
        return Gson().toJson(model)
    }

    fun rows() = mViewModels.size

    fun update(items: ArrayList<HHImmunoTag>?) {
        items?.let {
            mViewModels.forEach { vm ->
                if (vm.mAddCurrent) {
                    vm.updateData(it)
                }
            }
        }
    }

    fun validateData(): Boolean {
        // Stops at the first invalid group; an empty group list counts as valid.
        for (temp in mViewModels) {
            if (!temp.validate()) return false
        }
        return true
    }

}
