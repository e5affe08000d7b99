/*
 * Builds the washer-dryer statistics tab on top of NFCStatisticPresenter. Demo statistics are
 * elaborated with getDurations and passed to onStatisticsLoaded, and the model gets a
 * temperature-usage graph appended after the inherited rows. The constructor also fills dryData, a
 * table of dry-cycle names each paired with 1. Two helper classes read such rows and order
 * MostUsedInfo items.
 */
package it.pelralix.core.nfc.presenters;

import android.content.Context;

import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelGraph;
import it.pelralix.core.nfc.models.WDStatisticsResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NFCWDStatisticPresenter extends NFCStatisticPresenter {

    //region init
    private Object[][] dryData;
    public NFCWDStatisticPresenter(CandyNFCStatsTab tab) {
        super(tab);

        // Each row has the shape {String name, Integer value}, which is what CandyDrYCycle's
        // constructor expects.
        dryData = new Object[][] {
                {"COTTON_EXTRA_DRY", 1},
                {"COTTON_PRONTO_ARMADIO", 1},
                {"COTTON_PRONTO_STIRO", 1},
                {"COTTON_DRY_120", 1},
                {"COTTON_DRY_90", 1},
                {"COTTON_DRY_60", 1},
                {"COTTON_DRY_30", 1},

                {"SYNT_EXTRA_DRY", 1},
                {"SYNT_PRONTO_ARMADIO", 1},
                {"SYNT_PRONTO_STIRO", 1},
                {"SYNT_DRY_120", 1},
                {"SYNT_DRY_90", 1},
                {"SYNT_DRY_60", 1},
                {"SYNT_DRY_30", 1},
        };
    }

    @Override
    public void loadLastStatisticsForDemo() {

        int[] durations = getDurations();
        StatisticsResponse DWResp = WDStatisticsResponse.demo(view.getContext());

        DWResp.elaborate(durations);
        onStatisticsLoaded(DWResp, false);
    }

    //endregion

    //region Model building

    @Override
    protected void prepareModel (StatisticsResponse DWResp, Context ctx, ArrayList<CandyProgram> programs, List<StatsAbstractModel> model) {
        super.prepareModel(DWResp, ctx, programs, model);

        //Frequenza di utilizzo delle temperature nelle lavatrici (pie chart)
        StatsAbstractModel graphTEObject = new StatsDoubleModelGraph(DWResp.tempCounter);
        model.add(graphTEObject);
    }
    //endregion

    private class CandyDrYCycle {
        public CandyDrYCycle (Object[] inRow) {
            // row[0] must be a String and row[1] an Integer; a null second cell fails when it is
            // unboxed to int.
            name = (String)inRow[0];
            defaultTemperature = (Integer)inRow[1];
        }

        public String name;
        public int defaultTemperature;
    }


    private class MostUsedInfoComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            MostUsedInfo a = (MostUsedInfo)lhs;
            MostUsedInfo b = (MostUsedInfo)rhs;
            // Sorts by cycles in descending order: if a has 5 and b has 8 the result is 3, so b
            // sorts before a.
            return b.cycles - a.cycles;
        }
    }
}
