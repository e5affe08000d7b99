/*
 * Serializable row for one water hardness setting: hardness in French and German degrees, a
 * salt-use text and an evaluation text, all stored as strings, plus a self-clean number and a
 * selected flag. Both constructors fill the four strings, and only the second also sets the
 * selected flag.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import java.io.Serializable;

public class HardnessItem implements Serializable {
    private String mFrenchDegrees;
    private String mDeutchDegrees;
    private String mUseSalt;
    private String mEvaluation;
    /**
     * Neither constructor sets this, so it is 0 until setSelfClean is called.
     */
    private int mSelfClean;;
    private boolean mSelected;;

    /**
     * Leaves mSelected false, so items built here start unselected.
     */
    public HardnessItem(String frenchDegrees, String deutchDegrees, String useSalt, String evaluation) {
        mFrenchDegrees = frenchDegrees;
        mDeutchDegrees = deutchDegrees;
        mUseSalt = useSalt;
        mEvaluation = evaluation;
    }

    public HardnessItem(String frenchDegrees, String deutchDegrees, String useSalt, String evaluation, boolean selected) {
        mFrenchDegrees = frenchDegrees;
        mDeutchDegrees = deutchDegrees;
        mUseSalt = useSalt;
        mEvaluation = evaluation;
        mSelected = selected;
    }

    public int getSelfClean() {
        return mSelfClean;
    }

    public void setSelfClean(int selfClean) {
        this.mSelfClean = selfClean;
    }

    public String getFrenchDegrees() {
        return mFrenchDegrees;
    }

    public void setFrenchDegrees(String frenchDegrees) {
        this.mFrenchDegrees = frenchDegrees;
    }

    /**
     * Degrees come back as the stored text, so comparing or sorting items by hardness needs
     * parsing by the caller.
     */
    public String getDeutchDegrees() {
        return mDeutchDegrees;
    }

    public void setDeutchDegrees(String deutchDegrees) {
        this.mDeutchDegrees = deutchDegrees;
    }

    public String getUseSalt() {
        return mUseSalt;
    }

    public void setUseSalt(String useSalt) {
        this.mUseSalt = useSalt;
    }

    public String getEvaluation() {
        return mEvaluation;
    }

    public void setEvaluation(String evaluation) {
        this.mEvaluation = evaluation;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
}
