/*
 * Shows a title, description and note supplied by a caller, with a close button. Callers use show,
 * which packs the three strings into intent extras under the companion keys and starts the
 * activity with a slide-in transition. onCreate reads them back into the bound views.
 */
package it.pelralix.core.washer.zelig.ui.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.ActivityZeligInfoBinding

class ZeligInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityZeligInfoBinding

    companion object {

        val EXTRA_TITLE = "EXTRA_TITLE"
        val EXTRA__DESCRIPTION = "EXTRA__DESCRIPTION"
        val EXTRA_NOTE = "EXTRA_NOTE"

        fun show(act: Activity,
                 titleText: String,
                 descriptionText: String,
                 noteText: String
        ) {
            val intent = Intent(act, ZeligInfoActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(EXTRA_TITLE, titleText)
                putString(EXTRA__DESCRIPTION, descriptionText)
                putString(EXTRA_NOTE, noteText)
            })
            act.startActivity(intent)
            // Called right after startActivity so this transition applies to the launch.
            act.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_V02_01_Info_03")
        binding = ActivityZeligInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener {
            finish()
        }
        // A missing extra or extras bundle gives null, which leaves that view empty.
        binding.titleLabel.text = intent.extras?.getString(EXTRA_TITLE)
        binding.description.text = intent.extras?.getString(EXTRA__DESCRIPTION)
        binding.note.text = intent.extras?.getString(EXTRA_NOTE)
    }
}
