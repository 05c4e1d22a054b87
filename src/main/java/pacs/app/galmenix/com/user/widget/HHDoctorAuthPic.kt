/*
 * Shows one doctor picture with a delete button, built in code with its model and an optional
 * delegate. The picture is loaded once, at construction, from picVM's url. Tapping the picture
 * opens the image browser on that single picture, and tapping delete reports the model to the
 * delegate, which decides what to remove.
 */
package pacs.app.galmenix.com.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.galmenix.com.hhsdk.model.HHCaseImageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.HHConsultationRoute
import pacs.app.galmenix.com.databinding.HhDoctorAuthPicBinding
import pacs.app.galmenix.com.user.viewModel.HHDoctorAuthPicVM
import pacs.app.galmenix.com.utils.HHDisplayHelper

class HHDoctorAuthPic(
    context: Context,
    picVM: HHDoctorAuthPicVM?,
    delegate: HHDoctorAuthPicDelegate? = null,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    var mBinding: HhDoctorAuthPicBinding? = null
    var picVM: HHDoctorAuthPicVM? = null
    var delegate: HHDoctorAuthPicDelegate? = null

    init {
        this.picVM = picVM
        this.delegate = delegate
        initView()
    }

    /**
     * Inflation attaches the layout to this view, and the listeners are set here, so both exist
     * from construction on.
     */
    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hh_doctor_auth_pic,
            this,
            true
        )
        mBinding?.apply {
            authPic.apply {
                // With no url nothing is loaded and the layout's own image stays; assigning picVM
                // later does not reload the picture, though clicks then use the new model.
                val url = picVM?.url
                if (url != null) {
                    val radius = HHDisplayHelper.dpToPx(5)
                    // The options end up as center crop then 5dp rounded corners, with the loading
                    // icon shown meanwhile and no fade.
                    val options = RequestOptions().transform(RoundedCorners(radius))
                    options.transform(CenterCrop(), RoundedCorners(radius))
                        .placeholder(R.drawable.hh_loading_icon).dontAnimate()
                    Glide.with(context).load(url).apply(options).into(this)
                }
            }
            authPic.setOnClickListener {
                onImageClick(this@HHDoctorAuthPic, it)
            }
            deleteView.setOnClickListener {
                onDeleteClick(this@HHDoctorAuthPic, it)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun onImageClick(pic: HHDoctorAuthPic, view: View) {
            val image = HHCaseImageModel().apply {
                imageurl = pic.picVM?.url
            }
            // The browser gets a one-item list, so index 0 is this picture.
            HHConsultationRoute.forwardImageBrowser(pic.context, arrayListOf(image), 0)
        }

        @JvmStatic
        private fun onDeleteClick(pic: HHDoctorAuthPic, view: View) {
            // The view does not remove itself; without a delegate the tap does nothing.
            pic.delegate?.onAuthPicDelete(pic.picVM)
        }
    }
}
