/*
 * Binds AddPatientSimpleInfo items to rows of hh_patient_list_add_data_item, putting each item's
 * info in the patient_name view and its date in the date view. The diagnosis field is not shown.
 */
package pacs.app.galmenix.com.patient.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import pacs.app.galmenix.com.R

class AddPatientListAdapter(data: List<AddPatientSimpleInfo>): BaseQuickAdapter<AddPatientSimpleInfo, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AddPatientSimpleInfo?) {
        holder.setText(R.id.patient_name, item?.info)
        holder.setText(R.id.date, item?.date)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder = QuickViewHolder( R.layout.hh_patient_list_add_data_item, parent)
}
