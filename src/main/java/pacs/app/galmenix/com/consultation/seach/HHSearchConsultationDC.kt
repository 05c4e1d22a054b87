/*
 * Holds the consultation list model and filters its request orders by patient name, ignoring case.
 * Each search clears and refills mSearchResult, which get reads by row, so indexes match the list
 * last handed to the adapter.
 */
package pacs.app.galmenix.com.consultation.seach

import android.content.Context

import app.galmenix.com.hhsdk.datacontroller.HHDataController

import com.google.common.collect.Lists

import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel
import pacs.app.galmenix.com.consultation.model.HHConsulationModel
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel

class HHSearchConsultationDC(context: Context) : HHDataController<HHConsulationListModel>(context) {
    private var mSearchResult: ArrayList<HHConsListSectionModel> = Lists.newArrayList()
    operator fun get(row: Int): HHConsListSectionModel {
        return mSearchResult[row]
    }

    fun search(keyword: String): List<HHConsListSectionModel> {
        // Cleared first so that a new search replaces the old result rather than appending to it.
        mSearchResult.clear()
        val model = mData
        // An empty keyword converts the whole order list with no filtering.
        if (keyword.isEmpty()) {
            val data = HHConsListViewModel.convertData(model.requestOrderList, false)
            mSearchResult.addAll(data)
            return data
        }

        val all = model.requestOrderList
        val select = ArrayList<HHConsulationModel?>()
        for (m in all) {
            // Orders with a null patient or name never match; for example, the keyword "an"
            // matches both "Anna" and "JOAN".
            if (m.patient?.patientname?.contains(keyword, ignoreCase = true) == true) {
                select.add(m)
            }
        }
        // Converted the same way as the empty-keyword path, so both paths yield the same section
        // models.
        val data = HHConsListViewModel.convertData(select, false)
        mSearchResult.addAll(data)
        return data
    }
}
