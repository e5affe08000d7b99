/*
 * Lets the user pick one of four tanks, A to D, and hands the choice back through the activity
 * result. onCreate inflates the binding, fixes orientation by device type, labels each tank button
 * from one localized template and wires the listeners. A tank tap returns RESULT_OK with the
 * zero-based index under TANK_RESULT. Close or cancel finish without setting a result.
 */
package it.pelralix.core.washer.zelig.ui.maintenance

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import it.pelralix.core.R
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityChooseTankToReplaceBinding
import it.pelralix.core.shared.utils.CNYLog

class ChooseTankToReplaceActivity : AppCompatActivity() {
    lateinit var binding: ActivityChooseTankToReplaceBinding

    companion object {
        /**
         * Key under which callers read the chosen index from the result intent.
         */
        val TANK_RESULT = "tank_choice_result"
        /**
         * Request code for callers that start this screen for a result; nothing here reads it.
         */
        val REQUEST_TANK = 2930
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseTankToReplaceBinding.inflate(LayoutInflater.from(this))
        binding.lifecycleOwner = this
        setContentView(binding.root)
        if (Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        FlurryWrapper.trackEvent("Zelig_03_05_Sost_EME_05")
        // One template filled with each letter, so the four labels differ only in that letter.
        binding.tankA.text = CandyStringUtility.internationalize(this, R.string.ZELIG_TANK_OBJECT, *arrayOf("A"))
        binding.tankB.text = CandyStringUtility.internationalize(this, R.string.ZELIG_TANK_OBJECT, *arrayOf("B"))
        binding.tankC.text = CandyStringUtility.internationalize(this, R.string.ZELIG_TANK_OBJECT, *arrayOf("C"))
        binding.tankD.text = CandyStringUtility.internationalize(this, R.string.ZELIG_TANK_OBJECT, *arrayOf("D"))
        setListeners()
    }

    private fun setListeners() {
        binding.tankA.setOnClickListener {
            chooseTank(0)
        }
        binding.tankB.setOnClickListener {
            chooseTank(1)
        }
        binding.tankC.setOnClickListener {
            chooseTank(2)
        }
        binding.tankD.setOnClickListener {
            chooseTank(3)
        }
        binding.cancel.setOnClickListener {
            close()
        }
        binding.close.setOnClickListener { close() }
    }

    private fun chooseTank(tank: Int) {
        // The result is set before finish so the caller receives the index.
        val intent = Intent().apply { putExtra(TANK_RESULT, tank) }
        setResult(RESULT_OK, intent)
        // The letter feeds only the log, while the caller gets the index; tapping tankC returns 2
        // and logs C. The else branch can't be reached from these four listeners.
        val tankText = when (tank) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            else -> "Invalid"
        }
        CNYLog.d("[appliance]", "User chosed to substitute tank: $tankText")
        finish()
    }

    /**
     * No setResult here, so the caller gets the default RESULT_CANCELED with no data.
     */
    private fun close() {
        finish()
        CNYLog.d("[appliance]", "User Closed Tank Flow")
    }
}
