/*
 * Observable model for an input section: title, hint and optional entered content.
 */
package pacs.app.galmenix.com.patient.widget

import androidx.databinding.BaseObservable

class MedicInputVM(val title: String?, var hint: String?, var content: String? = null) : BaseObservable()
