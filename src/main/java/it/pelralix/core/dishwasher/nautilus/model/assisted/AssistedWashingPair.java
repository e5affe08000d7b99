/*
 * Pairs an entity string with a display label, stored as first and second of android.util.Pair,
 * plus a mutable not-recommended flag that is false when the two-argument constructor is used.
 */
package it.pelralix.core.dishwasher.nautilus.model.assisted;

import android.util.Pair;

public class AssistedWashingPair<F, S> extends Pair<String, String> {

    private boolean notRecommended;

    public AssistedWashingPair(String entity, String label) {
        super(entity, label);
    }

    public AssistedWashingPair(String entity, String label, boolean isNotRecommended) {
        super(entity, label);
        this.notRecommended = isNotRecommended;
    }

    public boolean isNotRecommended() {
        return notRecommended;
    }

    public void setNotRecommended(boolean notRecommended) {
        this.notRecommended = notRecommended;
    }
}
