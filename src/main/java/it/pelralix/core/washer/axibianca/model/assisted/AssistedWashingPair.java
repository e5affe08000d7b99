/*
 * Holds a sorted set of compatibility strings, a not-recommended flag and a result string, all
 * fixed at construction; the getter hands back the stored set itself, so changes made through it
 * show here too.
 */
package it.pelralix.core.washer.axibianca.model.assisted;

import java.util.TreeSet;

public class AssistedWashingPair {
    private TreeSet<String> compatibilities;
    private boolean notRecommended;
    private String result;

    public AssistedWashingPair(TreeSet<String> c, boolean n, String r) {
        compatibilities = c;
        notRecommended = n;
        result = r;
    }

    public boolean isNotRecommended() {
        return notRecommended;
    }

    public TreeSet<String> getCompatibilities() {
        return compatibilities;
    }

    public String getResult() {
        return result;
    }
}
