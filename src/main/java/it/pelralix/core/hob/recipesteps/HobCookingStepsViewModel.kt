/*
 * Turns a zone's running recipe into the list of cooking-step rows and the current row for the
 * steps screen. Setting appliance after zone loads the recipe picked by that zone's recipeIndex
 * from HobRecipeAPIClient. The result posts the title, is stored, and triggers update. update
 * rebuilds every row from the appliance's current step index and minutes, then posts the steps
 * and, when one exists, the current row.
 */
package it.pelralix.core.hob.recipesteps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.functions.Consumer
import it.pelralix.core.hob.recipes.HobRecipe
import it.pelralix.core.hob.recipes.HobRecipeAPIClient
import it.pelralix.core.hob.recipes.cookingSteps
import it.pelralix.core.hob.recipes.time_15
import it.pelralix.core.hob.recipes.time_9
import it.pelralix.core.models.appliances.CandyCooktop

class HobCookingStepsViewModel: ViewModel()  {

    /**
     * zone has to be set first, because the setter loads a recipe only when zone is not -1;
     * assigning null stores null without loading.
     */
    var appliance : CandyCooktop? = null
        set(value) {
            field = value
            value ?: return
            if (zone != -1) loadRecipe(value.zones[zone].recipeIndex)
        }

    private var recipe : HobRecipe? = null

    val title = MutableLiveData<String>()
    var steps = MutableLiveData<List<HobCookingStepItem>>()

    val curent = MutableLiveData<HobCookingStepItem>()

    /**
     * -1 means no zone has been chosen yet; any other value indexes appliance.zones.
     */
    var zone: Int = -1

    fun loadRecipe(position: Int) {
        if (appliance == null)return
        // No scheduler is set here, so success and error run on whatever thread the observable
        // emits on, which is why the results are delivered with postValue.
        val item = HobRecipeAPIClient.shared.getFullRecipeObservable(position)
        item.subscribe(
            Consumer  {
                this.title.postValue(it.title)
                recipe = it
                update()
            }, Consumer {
                it.printStackTrace() } )
    }

    fun update(){

        val appliance = this.appliance ?: return
        val recipe = this.recipe ?: return
        val steps = recipe.cookingSteps() ?: return
        val first = steps.firstOrNull() ?: return
        val last = steps.lastOrNull() ?: return

        val firstStepOffset = first.position;
        // The number of positions spanned from the first step to the last, used as the total in
        // each row title; for example, positions 3 to 7 give 5.
        val cookingSteps = last.position-first.position+1;
        // recipeStepIndex is treated as 1-based; for example, 2 selects steps[1].
        var cookingStepOffset = appliance.recipeStepIndex()-1
        // an out-of-range step index falls back to the first step
        if (cookingStepOffset < 0 || cookingStepOffset >= steps.size) cookingStepOffset = 0

        val currentStepDurationTotal: Double?
        val currentStepRemainingMinutes : Int?

        val currentStepTime = if (appliance.has15Levels()) steps[cookingStepOffset].time_15 else steps[cookingStepOffset].time_9
        // Progress is the elapsed minutes divided by the step's time for the appliance's level
        // count; for example, 4 of 10 minutes gives 0.4, and a step with no time gives 0.0.
        currentStepDurationTotal = if (currentStepTime != null) 1.0 * appliance.recipeStepCurrentMinutes() / currentStepTime else 0.0
        currentStepRemainingMinutes = if (currentStepTime != null) appliance.recipeStepCurrentMinutes() else  0

        val newSteps = steps.map { step -> HobCookingStepItem(step,firstStepOffset,cookingSteps,cookingStepOffset,currentStepDurationTotal, currentStepRemainingMinutes!!) }
        this.steps.postValue(newSteps)
        // When no row is in the current state, the steps are still posted but curent keeps its old
        // value.
        val curent = newSteps.firstOrNull{ it.state == HobCookingStepItemState.current } ?: return
        // HobCookingStepItem defines no equals, so != compares the new row's identity with the
        // held one.
        this.curent.value?.let {
            if (curent != it) this.curent.postValue(curent)
            return
        }
        this.curent.postValue(curent)
    }

}
