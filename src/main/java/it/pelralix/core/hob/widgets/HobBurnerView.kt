/*
 * Shows one cooktop zone as an icon, a level label and a timer label, filled from a CandyCooktop
 * by zone index. `update` stores the zone's status and level count and sets all three views. When
 * a recipe index is known, it fetches the recipe asynchronously and relabels with the count of
 * steps of type 2 or 3, falling back to a fixed 5 steps. `setBusy` overwrites the same views with
 * a numbered placeholder and dims them. Each label or image helper returns an offline value first
 * when the hob is offline.
 */
package it.pelralix.core.hob.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import io.reactivex.disposables.Disposable

import it.pelralix.core.R
import it.pelralix.core.databinding.HobBornerZoneBinding
import it.pelralix.core.hob.recipes.HobRecipeAPIClient
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.HobBurnerStatus
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized

import java.util.Locale

class HobBurnerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HobBornerZoneBinding.inflate(LayoutInflater.from(context), this, true)
    var disposable: Disposable? = null
    var numberOfLevels: Int = 0
    /**
     * Starts at 0 rather than null and is only overwritten when the zone status is Recipe.
     */
    var recipeIndex: Int? = 0
    var isCombi: Boolean = false
    var status = HobBurnerStatus.Off

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setText(hob: CandyCooktop, index: Int) {
        binding.levelLabel.text = levelLabelText(hob, index, 5)
    }

    /**
     * hobSteps is passed to the zone's burnerLabelText; setText always passes 5.
     */
    fun levelLabelText(hob: CandyCooktop, index: Int, hobSteps: Int): String {

        if (hob.offline) {
            return localized(R.string.GEN_OFFLINE).uppercase(Locale.getDefault())
        } else {
            return hob.zones!![index].burnerLabelText(hob, hobSteps).uppercase(Locale.getDefault())
        }

    }

    fun timerLabelText(hob: CandyCooktop, index: Int): String {

        if (hob.offline) {
            return ""
        }

        val zone = hob.zones!![index]
        val status = zone.status
        var text = ""

        // Example: hours 1 and minutes 5 give 65, so the label reads "01:05"; zero time leaves it
        // empty.
        val totalMinutes = zone.hours * 60 + zone.minutes

        // A working zone without a pan shows the missing-pot text ahead of both the Hot state and
        // the countdown.
        if (zone.isWorking && !zone.hasPan) {
            text = localized(R.string.HOB_MISSING_POT)
        } else {
            if (status == HobBurnerStatus.Hot) {
                text = localized(R.string.HOB_HOT)
            } else if (totalMinutes > 0) text = "%02d:%02d".format(zone.hours, zone.minutes)

        }
        return text
    }

    @SuppressLint("CheckResult")
    fun update(hob: CandyCooktop, index: Int) {
        // Without zones nothing is changed, and the fields keep their previous values.
        if (hob.zones == null) {
            return
        }
        numberOfLevels = hob.numberOfLevels()

        val hobZone = hob.zones!![index]

        status = hobZone.status
        if (status == HobBurnerStatus.Recipe) recipeIndex = hobZone.recipeIndex

        // The lookup runs whenever recipeIndex is non-null, which includes its initial 0 and an
        // index kept from an earlier Recipe status; only null goes straight to setText.
        recipeIndex?.let {
                val observable = HobRecipeAPIClient.shared.getFullRecipeObservable(it)
                disposable =
                    observable.subscribe({ recipe ->
                        binding.levelLabel.text =
                            levelLabelText(hob, index, recipe.steps?.filter { it.stepTypeEnum == 2 || it.stepTypeEnum == 3 }?.size ?: 0)
                    }, { e ->
                        setText(hob, index)
                        e.printStackTrace()
                    })
            }?: run {
                setText(hob, index)
            }

        val timerText = timerLabelText(hob, index)
        binding.timerLabel.text = timerText
        binding.timerLabel.setTextAppearance(if(status == HobBurnerStatus.Hot) R.style.CHGLabel_ColorError else R.style.CHGLabel_Color11)
        // The clock icon is hidden when the zone is hot or there is no time to show.
        binding.timerImageview.visibility = if (status == HobBurnerStatus.Hot || timerText == "") View.INVISIBLE else View.VISIBLE
        binding.mainImageView.setImageResource(mainImage(hob, hobZone.status))

    }

    /**
     * Offline takes precedence over status; any status other than Recipe, Off, Pause and Hot maps
     * to the cooking image.
     */
    fun mainImage(hob: CandyCooktop, status: HobBurnerStatus): Int {
        if (hob.offline) {
            return R.drawable.offline
        }
        when (status) {
            HobBurnerStatus.Recipe ->
                return R.drawable.hob_recipe
            HobBurnerStatus.Off ->
                return R.drawable.hob_off
            HobBurnerStatus.Pause ->
                return R.drawable.hob_pause
            HobBurnerStatus.Hot ->
                return R.drawable.hob_hot
            else ->
                return R.drawable.hob_cooking
        }
    }


    /**
     * zoneIndex is shown as passed, with no offset. The timer icon is set to GONE here, and update
     * restores it with VISIBLE or INVISIBLE.
     */
    fun setBusy(busy: Boolean, zoneIndex: Int) {

        binding.mainImageView.setImageResource(R.drawable.hob_bulls_eye)
        binding.timerImageview.visibility = View.GONE
        binding.levelLabel.setText(localizeAndFromat(R.string.HOB_ZONE_N, zoneIndex.toString()))

        val text =
            if (busy) localized(R.string.HOB_BUSY_ZONE)
            else ""
        binding.timerLabel.setText(text)

        // The view is reused, so the non-busy branch restores full opacity after an earlier busy
        // call.
        if (busy) {
            binding.levelLabel.setAlpha(0.5f)
            binding.timerLabel.setAlpha(0.5f)
            binding.mainImageView.setAlpha(0.5f)
        }
        else {
            binding.levelLabel.setAlpha(1f)
            binding.timerLabel.setAlpha(1f)
            binding.mainImageView.setAlpha(1f)
        }

    }

}
