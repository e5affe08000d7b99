/*
 * Turns the dual fridge's total door-opening count into a daily average since its purchase date,
 * then maps that average to a graph level and a hint string resource for the responder. Fridges
 * with an inverter use a threshold of 50 openings per day, and other fridges use 25. For example,
 * 120 openings over 5 days gives 24, which is graph level 1 for either kind of fridge.
 */
package it.pelralix.core.presenters;

import android.app.Activity;
import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyFridge;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RFEfficiencyPresenter {

    private RFEfficiencyPresenterResponder view;

    public RFEfficiencyPresenter(RFEfficiencyPresenterResponder responder) {
        this.view = responder;
    }

    public void onDestroy(){
        view = null;
    }

    private Context getContext() {
        return (Context) view;
    }

    public void updateEfficencyUI() {
        CandyFridge fridge= Utility.getSharedDataManager((Activity) view).getFridgeDual();
        int doorOpenCount=fridge.doorOpenCount;
        int avg = getDoorCountAVG(doorOpenCount, fridge);
        int level = getGraphLevel(avg, fridge);
        int text = getHint(avg, fridge);

        view.onEfficiency(avg, level, text);
    }

    private int getHint(int avg, CandyFridge fridge) {
        int text = 0;
        // Both branches pick from the same pair of strings; only the threshold differs, and an
        // average equal to the threshold still counts as good.
        if (fridge.hasInverter()) {
            text = avg<=50?R.string.NFC_RF_STATS_OPENINGS_GOOD_INVERTER:R.string.NFC_RF_STATS_OPENINGS_BAD_INVERTER;
        } else {
            text = avg<=25?R.string.NFC_RF_STATS_OPENINGS_GOOD_INVERTER:R.string.NFC_RF_STATS_OPENINGS_BAD_INVERTER;
        }
        return text;
    }

    private int getGraphLevel(int avg, CandyFridge fridge) {
        // Level 2 means above the threshold and level 1 means at or below it, for example 51 with
        // an inverter gives 2 and 25 without one gives 1.
        return  fridge.hasInverter()?(avg>50?2:1):(avg>25?2:1);
    }

    private int getDoorCountAVG(int doorOpenCount, CandyFridge fridge) {
        Date now = new Date();
        Date purchaseDate = fridge.getPurchaseDate(this.getContext());
        long diff = now.getTime()-purchaseDate.getTime();
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        // A purchase date in the future would give negative days, so it is clamped to 0.
        long hmomanydays = days<0?0:days;
        int avg = 0;
        try {
            float floatCount = doorOpenCount;
            // Zero days, meaning a purchase less than a day ago, divides by 1, so the average
            // equals the raw count.
            float denom = hmomanydays==0?1:hmomanydays;
            // Rounding up means that 10 openings over 3 days gives 4, not 3.
            avg = (int) (Math.ceil(floatCount / denom));
        } catch (Exception e) {}
        return avg;
    }

    public interface RFEfficiencyPresenterResponder {
        void onEfficiency(int openCount, int graphLevel, int text);
    }
}
