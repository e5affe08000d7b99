/*
 * Tracks a step-by-step flow. The session holds the current step index along with the parameters
 * and contexts that steps share, and steps maps each index to its fragment.
 */
package it.pelralix.core.alacarte

class ALaCarteFlowManager {

    var session: ALaCarteSession? = null

    var steps: ArrayList<ALaCarteFlowStep>? = null

    var direction: ALCDirection = ALCDirection.FORWARD

    enum class ALCDirection {
        FORWARD,
        BACKWARD
    }

    fun resetSession() {
        this.session = ALaCarteSession()
    }

    fun getStep(): ALCAbstractFragment? {
        val step: ALCAbstractFragment?
        if (this.steps == null) {
            step = null
        } else {
            val flowStep = steps!![session!!.currentStep]
            step = flowStep.fragment as ALCAbstractFragment
            step.setup(flowStep, this.session)
        }
        return step
    }

    /**
     * Returns true once the index drops below zero, which happens after moving backward from the
     * first step.
     */
    fun quitALC(): Boolean {
        return this.session!!.currentStep < 0
    }

    fun putContext(key: String, context: MutableMap<String, Any>) {
        this.session!!.putContext(key, context)
    }

    fun getParameter(key: String): Any? {
        return this.session!!.params[key]
    }

    fun putParameter(key: String, value: Any) {
        this.session?.params!!.put(key, value)
    }

    fun moveToStep(direction: ALCDirection) {
        this.direction = direction
        moveWithDirection()
    }

    private fun moveWithDirection() {
        when (direction) {
            ALCDirection.FORWARD -> this.session!!.currentStep = this.session!!.currentStep + 1
            ALCDirection.BACKWARD -> this.session!!.currentStep = this.session!!.currentStep - 1
        }
    }

    /**
     * This repeats the last direction, so a step that skips while the user goes back moves on
     * again. For example, going back from step 2, a skipping step 1 leads to step 0.
     */
    fun skipStep() {
        moveWithDirection()
    }

}
