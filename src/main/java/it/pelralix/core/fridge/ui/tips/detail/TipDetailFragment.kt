/*
 * Shows one Tip passed through the fragment arguments: newInstance stores it serialized, the view
 * reads it lazily to fill the image, title and description, and onResume logs the detail page. The
 * host must be TipsActivity, which onCreate checks.
 */
package it.pelralix.core.fridge.ui.tips.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import it.pelralix.core.R
import it.pelralix.core.fridge.models.Tip
import it.pelralix.core.fridge.ui.tips.TipsActivity
import it.pelralix.core.fridge.utils.FRIDGE_PAGE_TIPS_DETAIL
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

import java.io.File

class TipDetailFragment : Fragment() {

    private var tipsActivity: TipsActivity? = null
    /**
     * Read on first access in onCreateView; it fails unless the fragment was built with
     * newInstance, since both the arguments and the key must exist.
     */
    private val tip by lazy { arguments!!.getSerializable(KEY_TIP_DETAIL) as Tip }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hosting in any other activity throws at creation, before a view is built.
        if (activity !is TipsActivity)
            throw RuntimeException("$context parent activity must be fridge.tips.TipsActivity")
        else
            tipsActivity = activity as TipsActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fridge_tip_detail, container, false).apply {
            findViewById<ImageView>(R.id.image)?.let {
                // The image comes from a local file path rather than a URL.
                Glide.with(it).load(File(tip.imagePath)).into(it)
            }
            findViewById<TextView>(R.id.tvTitle)?.text = tip.name.localized()
            findViewById<TextView>(R.id.tvDescription)?.text = tip.description.localized()
        }


    override fun onResume() {
        super.onResume()
        logAnalytic(FRIDGE_PAGE_TIPS_DETAIL)
    }

    companion object {
        private const val KEY_TIP_DETAIL = "tip_detail"

        fun newInstance(tip: Tip) = TipDetailFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TIP_DETAIL, tip)
            arguments = bundle
        }
    }
}
