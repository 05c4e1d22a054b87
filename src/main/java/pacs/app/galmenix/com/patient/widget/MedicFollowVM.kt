/*
 * Observable model holding a follow section's title and its follow flag.
 */
package pacs.app.galmenix.com.patient.widget

import androidx.databinding.BaseObservable

class MedicFollowVM(val title: String, var follow: Boolean = false) : BaseObservable()
