/*
 * Keeps one shared manager for energy-block definitions, created on first request with the Context
 * it is given. Definitions are loaded from Persistence on a background task and grouped by
 * parseData into a map keyed by string. Energy levels are percentages in steps of 25, and
 * debugEnergy turns them into labels.
 */
package it.pelralix.core.energy.datamanager;

import android.content.Context;
import android.os.AsyncTask;

import it.pelralix.core.models.common.CandyEnergyBlock;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;

public class CandyEnergyDataManager {

    /**
     * Created once; later getInstance calls ignore their Context argument and return the first
     * instance.
     */
    private static CandyEnergyDataManager instance = null;

    private Context ctx;

    private HashMap<String, ArrayList<CandyEnergyBlock>> energyDefinitions = null;

    /**
     * Non-null only while a load is running, because onPostExecute clears it.
     */
    private AsyncTask<Void, Void, Void> definitionLoader;

    public final static int CANDY_ENERGY_LEVEL_0 = 0;
    public final static int CANDY_ENERGY_LEVEL_25 = 25;
    public final static int CANDY_ENERGY_LEVEL_50 = 50;
    public final static int CANDY_ENERGY_LEVEL_75 = 75;
    public final static int CANDY_ENERGY_LEVEL_100 = 100;

    public final static int WASHER_ECONOMIC_THRESHOLD_TIME = 26;
    public final static int DISHWASHER_ECONOMIC_THRESHOLD_TIME = 26;

    private CandyEnergyDataManager(Context ctx) {
        this.ctx = ctx;
    }

    public static CandyEnergyDataManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new CandyEnergyDataManager(ctx);
        }

        return instance;
    }

    private void loadEnergyDataDefinition() {

        this.definitionLoader = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... args) {

                // Runs off the main thread; the field assignment that follows is also made from
                // that background thread.
                ArrayList<CandyEnergyBlock> defs = Persistence.loadEnergyDefintions(ctx);

                energyDefinitions = parseData(defs);
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                definitionLoader = null;
            }
        }.execute();
    }

    public void add(CandyEnergyBlock block) {

    }

    private HashMap<String, ArrayList<CandyEnergyBlock>> parseData(ArrayList<CandyEnergyBlock> defs) {

        return null;
    }

    /**
     * Only the five level constants get a label; any other value, for example 30, returns null.
     */
    public static String debugEnergy(int level) {

        switch (level) {
            case CANDY_ENERGY_LEVEL_0:
                return "0%";

            case CANDY_ENERGY_LEVEL_25:
                return "25%";

            case CANDY_ENERGY_LEVEL_50:
                return "50%";

            case CANDY_ENERGY_LEVEL_75:
                return "75%";

            case CANDY_ENERGY_LEVEL_100:
                return "100%";
        }

        return null;
    }

}
