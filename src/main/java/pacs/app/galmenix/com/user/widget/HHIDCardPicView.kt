/*
 * Draws one picture slot whose look depends on its model's type: a label, a background, container
 * padding, and either a fixed icon or the picture at the model's url. update applies a model and
 * is the only place the view changes after inflation. A tap on the whole slot calls the model's
 * click callback with the model's type, so the owner learns which slot was tapped.
 */
package pacs.app.galmenix.com.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.orhanobut.logger.Logger
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhIdCardPicViewBinding
import pacs.app.galmenix.com.utils.HHDisplayHelper

class HHIDCardPicView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    private var binding: HhIdCardPicViewBinding? = null
    /**
     * Kept for the click handler; set on every update, even to null.
     */
    private var vm: HHIDCardPicViewVM? = null

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hh_id_card_pic_view,
            this,
            true
        )
        binding?.apply {
            // Tapping anywhere in the slot, not only the picture, triggers the callback.
            root?.setOnClickListener {
                onRootClick(this@HHIDCardPicView, it)
            }
        }
    }

    /**
     * Doctor card slots get an empty label.
     */
    private fun getTypeLabel(type: HHCerPicViewType): String {
        return when (type) {
            HHCerPicViewType.DoctorCardDemo -> context.getString(R.string.hh_demo_title)
            HHCerPicViewType.IdCardFront -> context.getString(R.string.hh_label_id_card_front)
            HHCerPicViewType.IdCardBack -> context.getString(R.string.hh_label_id_card_back)
            HHCerPicViewType.DoctorCard -> ""
        }
    }

    /**
     * With a null model nothing is redrawn, but the stored model is cleared, so later taps do
     * nothing.
     */
    fun update(vm: HHIDCardPicViewVM?) {
        this.vm = vm
        if (this.vm != null) {
            binding?.label?.let {
                it.text = getTypeLabel(this.vm!!.type)
            }
            // The container's top padding is the reference: left, top and right are reset to it,
            // and bottom is either the same value or 0. For example, a top of 8 gives (8, 8, 8, 8)
            // for ID cards and (8, 8, 8, 0) for the demo. The top padding itself never changes, so
            // repeated updates stay stable.
            val padding = binding?.imageContainer?.paddingTop ?: 0
            var imgsrcId: Int
            var bgId: Int
            var bottom = 0
            when (vm?.type) {
                HHCerPicViewType.IdCardFront, HHCerPicViewType.IdCardBack -> {
                    bgId = R.drawable.h_cer_border_bg
                    // -1 means load the picture from the url; any other value is a drawable to
                    // show instead.
                    imgsrcId = -1
                    bottom = padding
                    // Without a url the slot shows the front or back placeholder icon that matches
                    // its type.
                    if (this.vm?.url == null || this.vm?.url!!.isEmpty()) {
                        imgsrcId = if (this.vm?.type == HHCerPicViewType.IdCardFront) {
                            R.drawable.hh_icon_id_card_front
                        } else {
                            R.drawable.hh_icon_id_card_back
                        }
                    }
                }
                // The demo shows the same sample icon on a plain background whatever the url, and
                // keeps bottom padding at 0.
                HHCerPicViewType.DoctorCardDemo -> {
                    bgId = R.drawable.h_cer_single_color_bg
                    imgsrcId = R.drawable.hh_icon_doctor_card_demo
                }
                else -> {
                    // Reached for DoctorCard, since the other types are handled above.
                    bgId = R.drawable.h_cer_border_bg
                    bottom = padding

                    imgsrcId = -1
                    if (this.vm?.url == null || this.vm?.url!!.isEmpty()) {
                        imgsrcId = R.drawable.hh_icon_id_card_camera
                    }
                    // With no url the demo image is shown and the main image hidden; once a url is
                    // set, the demo image is hidden and the picture shows.
                    binding?.imageDemo?.visibility =
                        if (this.vm?.url == null || this.vm?.url!!.isEmpty()) {
                            VISIBLE
                        } else {
                            GONE
                        }
                    binding?.image?.visibility =
                        if (this.vm?.url == null || this.vm?.url!!.isEmpty()) {
                            INVISIBLE
                        } else {
                            VISIBLE
                        }
                }
            }
            binding?.imageContainer?.setBackgroundResource(bgId)
            binding?.imageContainer?.setPadding(padding, padding, padding, bottom)
            Logger.e("HHIDCardPicViewVM =========== ${this.vm?.type} ===== $bottom")
            // Url pictures are center-cropped with 5dp rounded corners, show the loading icon
            // while fetching and do not fade in.
            if (imgsrcId == -1) {
                val options = RequestOptions().transform(
                    RoundedCorners(
                        HHDisplayHelper.dpToPx(
                            5
                        )
                    )
                )
                binding?.image?.let {
                    Glide.with(context)
                        .load(this.vm?.url)
                        .apply(
                            options.transform(
                                CenterCrop(),
                                RoundedCorners(HHDisplayHelper.dpToPx(5))
                            ).placeholder(R.drawable.hh_loading_icon).dontAnimate()
                        )
                        .into(it)
                }
            } else {
                binding?.image?.setImageResource(imgsrcId)
            }
        }
    }

    companion object {
        @JvmStatic
        private fun onRootClick(pic: HHIDCardPicView, rootView: View) {
            // Does nothing when no model or no callback is set.
            pic.vm?.let {
                it.click?.invoke(it.type)
            }
        }
    }
}
