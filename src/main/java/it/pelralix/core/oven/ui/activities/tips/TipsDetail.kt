/*
 * Shows one tip's text: onCreate reads the string stored under TIP_DETAIL from the arguments,
 * falling back to an empty string when it is absent, and onViewCreated puts its localized form
 * into the description view.
 */
package it.pelralix.core.oven.ui.activities.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.shared.extentions.localized

@Suppress("DEPRECATION")
class TipsDetail : Fragment() {

    companion object {
        /**
         * Argument key that TipsCategoryFragment uses to pass a tip's Detail string.
         */
        val TIP_DETAIL = "846539367"
    }

    var detail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getString(TIP_DETAIL) ?: ""
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.visual_tips_detail_fragment_oven, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.description).text = detail.localized()

    }
}
