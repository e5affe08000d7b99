/*
 * Phone variant of the energy summary that adds a second, horizontally scrollable graph for month
 * data, while week data stays in the inherited graph.
 */
package it.pelralix.core.appliances;

import android.view.View;
import android.widget.HorizontalScrollView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyEnergyGraphView;

public class APP_05_EnergySummaryPhone extends APP_05_EnergySummary implements View.OnClickListener {



    private HorizontalScrollView energyDisplay2Container;
    private CandyEnergyGraphView energyDisplay2;

    /**
     * Calls super first so the inherited views exist, then binds the scroll container and the
     * second graph that onDataFetched switches between.
     */
    @Override
    protected void initUI() {
        super.initUI();

        energyDisplay2Container = (HorizontalScrollView) findViewById(R.id.energyscroll);


        energyDisplay2=(CandyEnergyGraphView ) findViewById(R.id.energy_summary2);



    }

    /**
     * Month results go to energyDisplay2 and hide the inherited graph, while week results go to
     * energyDisplay and hide the scroll container. Both paths then show the date panel and close
     * the wait dialog, as the parent does.
     */
    @Override
    public void onDataFetched(int[] resultData) {
                            updateDatePanel();
                        if(willRequestMonth)
                        {
                            energyDisplay.setVisibility(View.GONE);

                            energyDisplay2Container.setVisibility(View.VISIBLE);
                            energyDisplay2.updateWithModel(resultData,willRequestMonth);
                            energyDisplay2.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            energyDisplay.updateWithModel(resultData,willRequestMonth);

                            energyDisplay.setVisibility(View.VISIBLE);
                            energyDisplay2Container.setVisibility(View.GONE);
                        }


                        datePanel.setVisibility(View.VISIBLE);

                        CandyUIUtility.hideWaitProgress(APP_05_EnergySummaryPhone.this,waitDialog);
    }
}
