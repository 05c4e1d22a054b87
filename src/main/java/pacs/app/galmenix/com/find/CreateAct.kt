/*
 * Lists the things a user can create, under a header row, and opens a business form for the row
 * that was tapped.
 */
package pacs.app.galmenix.com.find

import android.content.Context
import android.content.Intent
import pacs.app.galmenix.com.find.adapter.CreateAdapter
import pacs.app.galmenix.com.find.entity.CreateEntity
import pacs.app.galmenix.com.find.entity.HeaderEntity
import pacs.app.galmenix.com.find.entity.ItemEntity
import pacs.app.galmenix.com.find.widget.BusinessDialog
import pacs.app.galmenix.com.uikit.HHRecyclerAct

class CreateAct : HHRecyclerAct<CreateAdapter, FindCreateDc>() {
    override fun onItemClick2(position: Int) {
        // The adapter list has the header at index 0, so position - 1 maps onto the data. A tap on
        // the header gives -1, and getOrNull turns that into a null title.
        BusinessDialog(this).addCreateTitle(dataController.getData().getOrNull(position - 1)?.title).buildBusiness().show()
    }

    override fun createDataController(): FindCreateDc {
        return FindCreateDc(this)
    }

    override fun onRefresh() {
        // The rows are built locally and fixed, so a pull-to-refresh only ends the spinner.
        stopRefresh()
    }

    override fun initData2() {
        super.initData2()
        // The header goes first, then one ItemEntity per data item in the order FindFactoryDc
        // gives them, which is the offset onItemClick2 depends on.
        val entities = mutableListOf<CreateEntity>().apply {
            add(HeaderEntity())
            addAll(dataController.getData().map {
                ItemEntity(it)
            })
        }
        setRecyclerAdapter(CreateAdapter(entities))
    }

    companion object {
        fun create(context: Context) {
            context.startActivity(Intent(context, CreateAct::class.java))
        }
    }
}
