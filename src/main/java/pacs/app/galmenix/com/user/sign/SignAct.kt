/*
 * Hosts the signature screen, where the user draws a signature on a DrawView and can save it or
 * close. onCreate inflates the binding first, because bindViews and initData reach every view
 * through it. It then wires drawing events into the SignVM flags, reads the intent extras, and
 * installs the activity's click callbacks on the view model. Only after that is the view model
 * handed to the layout. onDestroy releases the view model, which detaches its upload listener and
 * cancels any pending delayed close.
 */
package pacs.app.galmenix.com.user.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.byox.drawview.views.DrawView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityDoctorSignLayoutBinding
import pacs.app.galmenix.com.utils.HHImageLoader

class SignAct : AppCompatActivity() {

    private var binding: ActivityDoctorSignLayoutBinding? = null
    /**
     * The SignVM is created on first access, which happens in initData. It keeps this activity as
     * its context.
     */
    private val vmLazy = lazy { SignVM(this) }
    val viewModel : SignVM by vmLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_sign_layout);
        bindViews()
        initData()
        // This assignment comes after initData, so the clear, close and save callbacks are already
        // set when the layout receives the view model.
        binding?.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the view model's scope here stops a pending backAfterDelay from calling
        // finish on this destroyed activity.
        viewModel.release()
    }

    private fun bindViews() {
        // Starting a stroke sets both haveDraw and enableSave to true, and clearing sets both to
        // false. Text requests and stroke ends change nothing.
        binding?.drawView?.setOnDrawViewListener(object : DrawView.OnDrawViewListener{
            override fun onStartDrawing() {
                viewModel.setDraw(true)
            }

            override fun onClearDrawing() {
                viewModel.setDraw(false)
            }

            override fun onRequestText() {

            }

            override fun onEndDrawing() {
            }
        })

        // A long press on the save button closes the screen without uploading anything.
        binding?.saveButton?.setOnLongClickListener {
            viewModel.errorTips("取消签名")
            finish()
            true
        }
    }

    private fun initData() {
        // canBack defaults to true when the extra is absent, because start omits the extra when it
        // is passed null.
        val canBack = intent.getBooleanExtra("canBack.key", true)
        val fileUrl = intent.getStringExtra("url.key")
        viewModel.canBack = canBack
        // With an existing signature URL, both flags are set so the stored image shows. enableSave
        // stays false until the user starts drawing.
        if (!TextUtils.isEmpty(fileUrl)) {
            viewModel.haveDraw.set(true)
            viewModel.haveSign.set(true)
            HHImageLoader.commonLoad(fileUrl, binding?.signImage, R.drawable.hh_loading_icon)
        }
        bindViewModelCallbacks()
    }

    fun bindViewModelCallbacks() {
        viewModel.onClearClick = View.OnClickListener {
            binding?.drawView?.restartDrawing()
            viewModel.haveSign.set(false)
        }
        viewModel.onCloseClick = View.OnClickListener {
            finish()
        }
        // The DrawView is passed in so the view model can render it into the bitmap that gets
        // uploaded.
        viewModel.onSaveClick = View.OnClickListener { viewModel.doSave(binding?.drawView) }
        viewModel.mBack = { this@SignAct.finish() }
    }

    companion object {
        /**
         * A null context does nothing. A null url or canBack leaves that extra out, so initData
         * falls back to its defaults.
         */
        fun start(context: Context?, url: String?, canBack: Boolean?) {
            if (context != null) {
                val intent = Intent(context, SignAct::class.java)
                if (url != null) intent.putExtra("url.key", url)
                if (canBack != null) intent.putExtra("canBack.key", canBack)
                context.startActivity(intent)
            }
        }
    }

}
