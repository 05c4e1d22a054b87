/*
 * Screen that hosts a list of the RECRUIT module in its container, under its own toolbar.
 */
package pacs.app.galmenix.com.find

import androidx.viewbinding.ViewBinding
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityCreateClinicalBinding
import pacs.app.galmenix.com.find.data.ModuleType
import pacs.app.galmenix.com.uikit.HHActivity

class CreateClinicalAct : HHActivity() {
    lateinit var binding: ActivityCreateClinicalBinding
    override fun createBinding(): ViewBinding {
        // The guard inflates the binding once, so repeated calls return the same views.
        if (!this::binding.isInitialized) {
            binding = ActivityCreateClinicalBinding.inflate(layoutInflater)
        }
        return binding
    }

    override fun initView() {
        // binding is lateinit, so this depends on createBinding having run first.
        setupToolbar(binding.toolbar)
        val fragment = FindListFragment.create(ModuleType.RECRUIT)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment)
        transaction.commit()
    }
}
