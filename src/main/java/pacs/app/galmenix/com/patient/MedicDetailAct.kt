/*
 * Shows one patient medical record, loaded by the id passed in through detail. It appears either
 * as an editable form or as a read-only view with a bottom bar, depending on the edit state the
 * view model reports. Cells in both adapters can start photo capture: a photo tap stores the photo
 * type in the view model, then a permission check runs, then the camera opens. onActivityResult
 * hands the captured result back to the view model. EventBus events can also change the photo type
 * or delete media, and Submit saves through the view model.
 */
package pacs.app.galmenix.com.patient

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import io.github.prirevex.annca.Annca
import io.github.prirevex.annca.internal.configuration.AnncaConfiguration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.application.HHAppUtils
import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType
import pacs.app.galmenix.com.databinding.ActivityPatientWriteMedicLayoutBinding
import pacs.app.galmenix.com.patient.adapter.DetailAdapter
import pacs.app.galmenix.com.patient.adapter.WriteAdapter
import pacs.app.galmenix.com.patient.data.model.CanUpdateState
import pacs.app.galmenix.com.patient.entity.MedicCellType
import pacs.app.galmenix.com.patient.entity.PhotoCellEntity
import pacs.app.galmenix.com.patient.viewModel.MedicDetailVM
import pacs.app.galmenix.com.patient.widget.MedicSpace
import pacs.app.galmenix.com.uikit.HHBindActivity

/**
 * 患者病历填写页
 */
class MedicDetailAct : HHBindActivity() {

    companion object {
        /**
         * A null or empty recordId is accepted here, but loadRecord then shows a toast and closes
         * the screen.
         */
        fun detail(context: Context, recordId: String?) {
            context.startActivity(
                Intent(context, MedicDetailAct::class.java).apply {
                    putExtra("recordId", recordId)
                }
            )
        }
    }

    var binding: ActivityPatientWriteMedicLayoutBinding? = null

    val viewModel by lazy {
        MedicDetailVM(this@MedicDetailAct)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_patient_write_medic_layout
        )
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when an input takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.initViews()
        this.loadRecord()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }

    private fun initViews() {
        this.setTitle("")
        // Registered here and unregistered in onDestroy, so handleEvent receives HHCreateEvent
        // posts for as long as the screen exists.
        EventBus.getDefault().register(this)
        setupToolbar(binding?.toolbarBinding?.toolbar)
        binding?.hhWriteRecycler?.addItemDecoration(MedicSpace(this))
        binding?.hhWriteRecycler?.layoutManager = LinearLayoutManager(this)
        // The screen closes only when the save callback reports true; on false it stays open with
        // the progress dismissed.
        binding?.submit?.setOnClickListener {
            showProgress()
            viewModel.save {
                dismissProgress()
                if (it) finish()
            }
        }
    }

    private fun loadRecord() {
        val id = intent.getStringExtra("recordId")
        if (TextUtils.isEmpty(id)) {
            showToast("病历id不可为空")
            finish()
            return
        }
        // Progress is dismissed on either outcome, but the list is built only when loading
        // succeeds.
        showProgress()
        id?.let { recordId ->
            viewModel.loadDetail(recordId) {
                dismissProgress()
                if (it) {
                    setupContent()
                }
            }
        }
    }

    /**
     * Only CanEdit gets the editable adapter. Every other state gets the read-only adapter plus a
     * bottom bar that is hidden only for Complete. In edit mode the bottom bar keeps whatever
     * visibility the layout gives it.
     */
    private fun setupContent() {
        if (viewModel.mCanUpdateState == CanUpdateState.CanEdit) {
            setTitle("填写病历")
            setupWriteAdapter()
        } else {
            setTitle("病历详情")
            setupDetailAdapter()
            updateBottomVisibility()
        }
    }

    fun setupDetailAdapter() {
        val adapter = DetailAdapter(viewModel.list)
        // Only an EVALUATE cell reacts to a tap, opening EvaluateAct for the current record; other
        // cell types are ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val data = viewModel.get(position)
            when (data?.itemType) {
                MedicCellType.EVALUATE.value -> {
                    //打开评价界面
                    EvaluateAct.evaluate(this, viewModel.mRecordId)
                }
                else -> {
                }
            }
        }
        registerChildClickListener(adapter)
        binding?.hhWriteRecycler?.adapter = adapter
    }

    //文书适配器
    fun setupWriteAdapter() {
        val adapter = WriteAdapter(viewModel.list)
        registerChildClickListener(adapter)
        binding?.hhWriteRecycler?.adapter = adapter
    }

    fun updateBottomVisibility() {
        val canUpdate = viewModel.mCanUpdateState
        binding?.bottomLayout?.visibility =
            if (canUpdate != CanUpdateState.Complete) View.VISIBLE else View.GONE
    }

    //相机事件监听
    fun registerChildClickListener(adapter: BaseMultiItemAdapter<pacs.app.galmenix.com.patient.entity.MedicCellEntity>) {
        // Both adapters send taps on a cell's select_photo child here, so photo capture works in
        // edit and detail mode alike.
        adapter.addOnItemChildClickListener(R.id.select_photo) { _, _, position ->
            this.handlePhotoClick(position)
        }
    }

    fun handlePhotoClick(position: Int) {
        val data = viewModel.get(position)
        if (data?.itemType == MedicCellType.PHOTO.value) {
            // Falls back to -1 when the cell has no view model or photo type; the value is stored
            // before the permission check, so it is set before the camera opens.
            val type = (data as PhotoCellEntity?)?.vm?.photoType?.type ?: -1
            viewModel.mEditPhotoType = type
            this.requestCameraPermissions()
        }
    }

    fun requestCameraPermissions() {
        val sdPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val cameraPermission = Manifest.permission.CAMERA
        // Below Android 11, storage write is requested together with the camera; from Android 11
        // on, only the camera is requested. Only missing permissions are asked for: on API 29 with
        // the camera already granted, just storage is requested. If nothing is missing, the camera
        // opens at once.
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            arrayOf(sdPermission, cameraPermission)
        } else {
            arrayOf(cameraPermission)
        }
        val denied = arrayListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                denied.add(permission)
            }
        }
        if (denied.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toTypedArray(), 1003)
        } else {
            launchCamera3()
        }
    }

    fun launchCamera3() {
        // 368 is the request code that onActivityResult matches to accept the captured media.
        val builder = AnncaConfiguration.Builder(this, 368)
        builder.setMediaQuality(14)
        // The camera permission is checked again because this method is also reached from the
        // permission result path; when it is missing, the user sees the permission alert instead
        // of the camera.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Annca(builder.build()).launchCamera()
        } else {
            HHAppUtils.Permission.alert(this, R.string.hh_permission_camera)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1003 -> {
                // all is true for an empty grantResults, as when the request is interrupted, so
                // that case also reaches launchCamera3, whose own camera check shows the alert if
                // needed.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    launchCamera3()
                } else {
                    HHAppUtils.Permission.alert(this, R.string.hh_permission_camera)
                    return
                }
            }
            else -> {
            }
        }
    }

    /**
     * Runs on the main thread. A record event overwrites the stored photo type with event.value, a
     * delMedia event passes its paths to the view model for deletion, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: HHCreateEvent) {
        when (event.type) {
            HHCreateEventType.record -> {
                viewModel.mEditPhotoType = event.value
            }
            HHCreateEventType.delMedia -> {
                viewModel.deleteMedia(event.paths)
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped; only an OK result for 368 with non-null data reaches
        // receiverData.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            368 -> {
                data?.let {
                    viewModel.receiverData(it)
                }
            }
            else -> {
            }
        }
    }
}
