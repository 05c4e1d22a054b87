/*
 * Shows the evaluation stages of one medical record or, when launched with a title, the papers
 * inside one stage. evaluate() passes only the record id. stage() also passes a stage id and
 * title, and a non-empty title is what switches EvaluateVM into paper mode. loadIntentData binds
 * the ids into the view model, then loads and builds the adapter only on success. A missing record
 * id, or a stage id of zero or less in paper mode, shows a toast and closes the screen.
 */
package pacs.app.galmenix.com.patient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityPatientEvaluateLayoutBinding
import pacs.app.galmenix.com.patient.adapter.EvaluateAdapter
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.uikit.HHCommonUI

class EvaluateAct : HHBindActivity() {
    private val viewModel by lazy { EvaluateVM(this) }
    private var binding: ActivityPatientEvaluateLayoutBinding? = null

    companion object {
        fun evaluate(context: Context, medicId: String?) {
            Intent(context, EvaluateAct::class.java).apply {
                medicId?.let {
                    putExtra("medicId", it)
                }
            }.apply {
                context.startActivity(this)
            }
        }

        /**
         * EvaluateVM.onItemClick calls this, so tapping a stage row opens another instance of this
         * screen in paper mode.
         */
        fun stage(context: Context, medicId: String?, stageId: Int, title: String?) {
            Intent(context, EvaluateAct::class.java).apply {
                medicId?.let {
                    putExtra("medicId", it)
                }
                putExtra("stageId", stageId)
                putExtra("title", title)
            }.apply {
                context.startActivity(this)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_patient_evaluate_layout
        )
        initViews()
        loadIntentData()
    }

    private fun loadIntentData() {
        val title = intent.getStringExtra("title")
        if (TextUtils.isEmpty(title)) {
            setTitle("我的评分")
        } else {
            viewModel.isPaperList = true
            setTitle(title)
        }
        val medicId = intent.getStringExtra("medicId")
        if (TextUtils.isEmpty(medicId)) {
            showToast("病历id不可为空")
            finish()
            return
        }
        viewModel.bindMedicId(medicId)
        if (viewModel.isPaperList) {
            // A missing stageId reads as 0, which the check below rejects.
            val stageId = intent.getIntExtra("stageId", 0)
            if (stageId <=0) {
                showToast("评分id不可为空")
                finish()
                return
            }
            viewModel.bindStageId(stageId)
        }
        showProgress()
        // On failure the progress is dismissed and no adapter is set; the error tip comes from the
        // view model.
        viewModel.load {
            dismissProgress()
            if (it) bindAdapter()
        }
    }

    private fun initViews() {
        setupToolbar(binding?.toolbarLayout?.toolbar)
        binding?.recyclerView?.addItemDecoration(
            HHCommonUI.getRecyclerDiver(
                this,
                QMUIDisplayHelper.dp2px(this, 15),
                RecyclerView.VERTICAL
            )
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
    }

    private fun bindAdapter() {
        val adapter = EvaluateAdapter(viewModel.isPaperList)
        adapter.submitList(viewModel.data)
        // Clicks are passed to the view model by position, and it looks the row up in its own data
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.onItemClick(position)
        }
        binding?.recyclerView?.adapter = adapter
    }
}
