/*
 * Screen where a doctor uploads an ID card photo and license photos for authentication and submits
 * them. onCreate binds the layout to a DoctorAuthVM, seeds the view model with any picture URLs
 * already on the account and registers two permission launchers. Tapping a card or license area
 * first shows a demo if it has not been seen, then the view model's photo sheet. The sheet's
 * choice comes back through mSelectPhoto to onPickerSelect, which checks permissions before
 * opening the picker or the camera. Results arrive in onActivityResult, which updates the view
 * model and rebuilds the picture lists.
 */
package pacs.app.galmenix.com.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.utils.HHFileUtils
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityDoctorAuthBinding
import pacs.app.galmenix.com.item.vm.AuthData
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.user.viewModel.DoctorAuthVM
import pacs.app.galmenix.com.user.viewModel.HHDoctorAuthPicType
import pacs.app.galmenix.com.user.viewModel.HHDoctorAuthPicVM
import pacs.app.galmenix.com.user.widget.HHDoctorAuthPic
import pacs.app.galmenix.com.user.widget.HHDoctorAuthPicDelegate

/**
 * Also acts as the delete delegate for every picture view it creates.
 */
class DoctorAuthAct : HHBindActivity(), HHDoctorAuthPicDelegate{

    companion object{
        fun forAuth(context: Context){
            context.startActivity(Intent(context, DoctorAuthAct::class.java))
        }
    }

    /**
     * Both launchers stay null until registerLaunchers runs in onCreate; the ?. calls that launch
     * them do nothing before then.
     */
    private var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var pickerPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var mBinding: ActivityDoctorAuthBinding? = null
    var mVM: DoctorAuthVM = DoctorAuthVM(this)
    /**
     * Path returned when the camera is opened; read back when request code 101 returns with
     * RESULT_OK.
     */
    var mTakePath: String? = null

    private fun onSubmitClick(view: View){
        mVM.save {
            onAuthSuccess()
        }
    }

    private fun onAuthSuccess(){
        this.showToastMessage(getString(R.string.hh_success_tip_doctor_auth))
        finish()
    }

    /**
     * If the license demo has already been viewed, the photo sheet opens at once; otherwise
     * licenseDemo runs first and opens the same sheet from its block. The picture type comes from
     * pickLicenseType, not from a fixed license type.
     */
    private fun onLicenseAuthClick(view: View){
        val isDemo = AuthData.isViewLicenseDemo(this)
        if(isDemo) {
            mVM.photoSheet(mVM.pickLicenseType())
        }
        else mVM.licenseDemo {
            mVM.photoSheet(mVM.pickLicenseType())
        }
    }

    /**
     * Same flow as the license area, but always with the CardUrl type and cardDemo.
     */
    private fun onCardAuthClick(view: View){
        val isDemo = AuthData.isViewCardDemo(this)
        if(isDemo) {
            mVM.photoSheet(HHDoctorAuthPicType.CardUrl)
        }
        else mVM.cardDemo {
            showCardPhotoSheet()
        }
    }

    private fun showCardPhotoSheet(){
        mVM.photoSheet(HHDoctorAuthPicType.CardUrl)
    }

    /**
     * Null or empty URLs are skipped, so only existing pictures become entries. When the account
     * has no doctor info, the lists are still rebuilt and the wallet info is still loaded.
     */
    private fun loadDoctorInfo(){
        val doctorInfo = HHAccount.getInstance(this).getmDoctorInfo()
        doctorInfo?.let {
            val cardUrl = it.cardurl2
            val licenseUrl = it.superLicenseUrl
            val licenseUrl1 = it.superLicense1Url
            if(cardUrl != null && cardUrl.isNotEmpty()){
                mVM.add(HHDoctorAuthPicVM(cardUrl, HHDoctorAuthPicType.CardUrl))
            }
            if(licenseUrl != null && licenseUrl.isNotEmpty()){
                mVM.add(HHDoctorAuthPicVM(licenseUrl, HHDoctorAuthPicType.SuperLicense))
            }
            if(licenseUrl1 != null && licenseUrl1.isNotEmpty()){
                mVM.add(HHDoctorAuthPicVM(licenseUrl1, HHDoctorAuthPicType.SuperLicense1))
            }
            // Both isAuth and haveLicense must hold before the save button is relabelled and
            // disabled.
            if(it.isAuth() && it.haveLicense() ){
                showAlreadyAuthState()
            }
        }
        refreshPics()
        mVM.initWalletInfo()
    }

    private fun showAlreadyAuthState(){
        mBinding?.saveButton?.text = getString(R.string.hh_button_doctor_already_auth)
        mBinding?.saveButton?.isEnabled = false
    }

    private fun bindViews(){
        // Must run before loadDoctorInfo: every later use of mBinding is null-safe, so without a
        // binding the lists and the save button would silently not update.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_auth)
        mBinding?.viewModel = mVM
        val toolbar = this.mBinding?.toolbar?.toolbar
        setupToolbar(toolbar)
        mBinding?.doctorLicenseLayout?.setOnClickListener { onLicenseAuthClick(it) }
        mBinding?.doctorCardLayout?.setOnClickListener { onCardAuthClick(it) }
        mVM.mSelectPhoto = {
            onPickerSelect(it)
        }
        mBinding?.saveButton?.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * From Android 13 (API 33), media read permissions replace the storage pair used on older
     * versions.
     */
    private fun getPickerPermissions(): Array<String>{
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
        else{
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun getCameraPermissions(): Array<String>{
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return arrayOf(Manifest.permission.CAMERA)
        }
        else{
            return arrayOf(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * A null or empty array counts as granted, blank entries are skipped, and any exception while
     * checking counts as denied. Example: [CAMERA, " "] depends only on CAMERA.
     */
    private fun hasPermissions(permissions: Array<String>?): Boolean{
        if(permissions == null) return true
        else{
            for(permission in permissions){
                if(permission.trim { it <= ' ' }.isNotEmpty()){
                    try {
                        val result = ContextCompat.checkSelfPermission(this, permission)
                        if(result != PackageManager.PERMISSION_GRANTED){
                            return false
                        }
                    }catch (e: Exception){
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * true leads to the media picker and false to the camera. Each runs at once when its
     * permissions are held; otherwise its launcher asks for them, and the matching result handler
     * continues.
     */
    private fun onPickerSelect(takeVideo: Boolean) {
        if (takeVideo) {
            val permissions = getPickerPermissions()
            if (!hasPermissions(permissions)) {
                this.pickerPermissionLauncher?.launch(permissions)
            } else {
                HHUserRoute.onPicker(this)
            }
        } else {
            val permissions = getCameraPermissions()
            if (hasPermissions(permissions)) {
                // The path is kept so that onActivityResult can hand it to the view model after
                // the camera returns.
                this.mTakePath = HHUserRoute.onTakePhoto(this)
            } else {
                this.cameraPermissionLauncher?.launch(permissions)
            }
        }
    }

    /**
     * Rebuilds both containers from scratch on every call. Card pictures go to the card list and
     * both license types to the license list, and each view reports deletions back to this
     * activity. Example: pics [CardUrl, SuperLicense, SuperLicense1] give one card view and two
     * license views.
     */
    private fun refreshPics(){
        mBinding?.doctorCardList?.removeAllViews()
        mBinding?.doctorLicenseList?.removeAllViews()
        mVM.pics.forEach {
            when(it.type) {
                HHDoctorAuthPicType.CardUrl -> {
                    mBinding?.doctorCardList?.addView(HHDoctorAuthPic(this, it, this))
                }
                HHDoctorAuthPicType.SuperLicense -> {
                    mBinding?.doctorLicenseList?.addView(HHDoctorAuthPic(this, it, this))
                }
                HHDoctorAuthPicType.SuperLicense1 -> {
                    mBinding?.doctorLicenseList?.addView(HHDoctorAuthPic(this, it, this))
                }
            }
        }
    }

    /**
     * Both refresh helpers rebuild every picture list, not only the one their name mentions.
     */
    private fun refreshAfterCardUpdate(){
        refreshPics()
    }

    private fun refreshAfterLicenseUpdate(){
        refreshPics()
    }

    /**
     * Called in onCreate because AndroidX allows result launchers to be registered only before the
     * activity reaches STARTED.
     */
    private fun registerLaunchers(){
        this.cameraPermissionLauncher = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCameraPermissionResult(it)
        }
        this.pickerPermissionLauncher = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPickerPermissionResult(it)
        }
    }

    /**
     * Every permission the picker needs must be true in the result, and one absent from the map
     * counts as denied. Example on API 33: images true and video false stop the loop and show the
     * settings dialog.
     */
    private fun onPickerPermissionResult(result: Map<String, Boolean>){
        val permissions = getPickerPermissions()
        var grant = true
        for(permission in permissions) {
            grant = result.getOrDefault(permission, false)
            if(!grant) break
        }
        if(grant){
            HHUserRoute.onPicker(this)
        }
        else{
            showPermissionDialog()
        }
    }

    private fun onCameraPermissionResult(result: Map<String, Boolean>){
        val permissions = getCameraPermissions()
        var grant = true
        for(permission in permissions) {
            grant = result.getOrDefault(permission, false)
            if(!grant) break
        }
        if(grant){
            this.mTakePath = HHUserRoute.onTakePhoto(this)
        }
        else{
            showPermissionDialog()
        }
    }

    /**
     * The dialog's only button opens this app's system settings, where denied permissions can be
     * granted.
     */
    private fun showPermissionDialog(){
        AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_auth_permission_tip)
                .setPositiveButton(R.string.hh_auth_button_setting_permission){_, _ ->
                    openAppSettings()
                }
                .show()
    }

    /**
     * If no activity handles the settings intent, the exception is caught and the tip is shown as
     * a toast instead.
     */
    private fun openAppSettings(){
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        catch (e: Exception){
            e.printStackTrace()
            showToast(getString(R.string.hh_auth_permission_tip))
        }
    }

    /**
     * Only RESULT_OK is handled. Request 100 turns the returned URI into a path through
     * HHFileUtils.copyFile before updating; if no data came back, nothing happens. Request 101
     * uses the path saved when the camera was opened, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK){
            when(requestCode) {
                100 -> {
                    data?.let {
                        val path = HHFileUtils.copyFile(this, it.data)
                        mVM.updatePic(path) {
                            refreshAfterCardUpdate()
                        }
                    }
                }
                101 -> {
                    mVM.updatePic(mTakePath) {
                        refreshAfterLicenseUpdate()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A null item is ignored; otherwise it is removed from the view model and the lists are
     * rebuilt.
     */
    override fun onAuthPicDelete(vm: HHDoctorAuthPicVM?) {
        vm?.let {
            mVM.remove(it)
            refreshPics()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        loadDoctorInfo()
        registerLaunchers()
    }
}
