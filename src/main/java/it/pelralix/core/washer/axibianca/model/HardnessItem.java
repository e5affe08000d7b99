/*
 * Serializable row describing one water-hardness choice: two degree readings and an evaluation,
 * all kept as display strings, plus a selected flag and a self-clean number.
 */
package it.pelralix.core.washer.axibianca.model;

import java.io.Serializable;

public class HardnessItem implements Serializable {
    /**
     * Neither constructor sets this, so it stays 0 until setSelfClean is called.
     */
    private int mSelfClean;
    private String mFrenchDegrees;
    private String mDeutchDegrees;
    private String mEvaluation;
    /**
     * Selection belongs to each item; no code here keeps only one item of a list selected.
     */
    private boolean mSelected;

    /**
     * Leaves the selected flag at its default false; the four-argument form is the one that can
     * build an item already selected.
     */
    public HardnessItem(String frenchDegrees, String deutchDegrees, String evaluation) {
        this.mFrenchDegrees = frenchDegrees;
        this.mDeutchDegrees = deutchDegrees;
        this.mEvaluation = evaluation;
    }

    public HardnessItem(String frenchDegrees, String deutchDegrees, String evaluation, boolean selected) {
        this.mFrenchDegrees = frenchDegrees;
        this.mDeutchDegrees = deutchDegrees;
        this.mEvaluation = evaluation;
        this.mSelected = selected;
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

    public String getDeutchDegrees() {
        return mDeutchDegrees;
    }

    public void setDeutchDegrees(String deutchDegrees) {
        this.mDeutchDegrees = deutchDegrees;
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
