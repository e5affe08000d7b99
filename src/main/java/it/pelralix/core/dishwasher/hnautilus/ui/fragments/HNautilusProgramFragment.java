/*
 * Overrides the programme fragment's forecast step so that it sets only the efficiency rating bar.
 */
package it.pelralix.core.dishwasher.hnautilus.ui.fragments;

import androidx.appcompat.widget.AppCompatRatingBar;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.interfaces.NextWashingCommandListener;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusProgramFragment;

import java.util.Random;

public class HNautilusProgramFragment extends NautilusProgramFragment implements NextWashingCommandListener {

    @Override
    protected void fillForecastViews(Program program) {

        AppCompatRatingBar mEfficiency = (AppCompatRatingBar) mView.findViewById(R.id.program_efficiency_ratingBar);
        // nextInt(6) returns 0 to 5 inclusive, so each fill shows a random whole-star rating from
        // 0 to 5, and the program argument is not read.
        int stars = new Random().nextInt(6);
        mEfficiency.setRating(stars);

    }

}
