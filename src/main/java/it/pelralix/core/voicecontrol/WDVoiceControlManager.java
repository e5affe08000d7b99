/*
 * Extends the base manager with a drying category and three output tables. One table is matched on
 * fabric, color and soil, one on fabric and dry, and one on all four. The init overrides add dry
 * algorithm and language maps after the base ones. They replace the base output loading with the
 * three WDOutputDataBuilder tables, so the base outputsData is not loaded. chooseDry follows the
 * base choose flow, and each output method scans the "CH_NO_MPS" table of its map and returns the
 * first matching option or null.
 */
package it.pelralix.core.voicecontrol;

import android.content.Context;

import it.pelralix.core.voicecontrol.builders.WDOutputDataBuilder;
import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.LanguageEntry;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputCondition;
import it.pelralix.core.voicecontrol.models.OutputConditionWDD;
import it.pelralix.core.voicecontrol.models.OutputConditionWDWD;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WDVoiceControlManager extends VoiceControlManager {

    private HashMap<String, Integer> algDryPriorities;
    private HashMap<String, MultiClusterableEntry> algDrylData;
    private HashMap<String, LanguageEntry> dryData;

    /**
     * Each map goes from a table name to a condition-to-option map; the output methods read only
     * the "CH_NO_MPS" table.
     */
    protected HashMap<String, HashMap<OutputCondition, OutputOption>> outputsDataW;
    protected HashMap<String, HashMap<OutputCondition, OutputOption>> outputsDataWD;
    protected HashMap<String, HashMap<OutputCondition, OutputOption>> outputsDataD;

    /**
     * Initialized at declaration, so it already exists when init runs from with().
     */
    WDOutputDataBuilder outputDataBuilderWD = new WDOutputDataBuilder();

    public static WDVoiceControlManager with(Context ctx) {
        WDVoiceControlManager vcm = new WDVoiceControlManager(ctx);
        vcm.init();
        return vcm;
    }

    public WDVoiceControlManager(Context context) {

        super(context);
    }

    @Override
    protected void initAlgorithmData() {
        super.initAlgorithmData();

        algDrylData = algorithmDataBuilder.initDryAlg(ctx);
        algDryPriorities = algorithmDataBuilder.initDryPriority(ctx);
    }

    @Override
    protected void initLanguageData() {
        super.initLanguageData();
        this.dryData = languageDataBuilder.initLanguageDry(lang, ctx);
    }

    /**
     * No super call, so the base outputsData stays unloaded and only these three tables are built.
     */
    @Override
    protected void initOutputData() {

        outputsDataW = outputDataBuilderWD.buildDataW(ctx);
        outputsDataD = outputDataBuilderWD.buildDataD(ctx);
        outputsDataWD = outputDataBuilderWD.buildDataWD(ctx);
    }


    //region drying

    public ArrayList chooseDry(String spokenText) {

        // Returns the RichWords list and the chosen dry entry or null; the local named color holds
        // the dry pick.
        warningRaised = false;

        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(spokenText);

        ArrayList lists = multiClusteredDryWith(words);

        List<RichWords> richWords = (ArrayList) lists.get(0);
        ArrayList<MultiClusterableEntry> multiclusteredArray = (ArrayList) lists.get(1);

        // Priorities are written onto the stored algorithm entries and stay there after the call.
        for (MultiClusterableEntry currEntry : multiclusteredArray) {
            int priority = getPrioriy(currEntry, algDryPriorities);
            currEntry.priority = priority;
        }

        MultiClusterableEntry color = null;

        if (multiclusteredArray != null && multiclusteredArray.size() > 0) {
            color = filterOptions(multiclusteredArray);
        }

        ArrayList output = new ArrayList();
        output.add(richWords);
        output.add(color);
        return output;
    }

    private ArrayList multiClusteredDryWith(ArrayList<String> words) {

        ArrayList<RichWords> richWords = getRichWords(words);

        ArrayList<MultiClusterableEntry> multiclusteredArray = new ArrayList<>();

        for (RichWords currentRichWords : richWords) {

            MultiClusterableEntry entry = getEntryWithWord(currentRichWords.word, dryData, algDrylData);

            if (entry != null) {

                currentRichWords.recognized = true;

                multiclusteredArray.add(entry);
            }
        }

        ArrayList<MultiClusterableEntry> unrepeatedCluster = new ArrayList<>();

        // Keeps the first entry per cluster name, ignoring case, preserving word order.
        clusterfilter:
        for (MultiClusterableEntry filter : multiclusteredArray) {

            String probablyToInsert = filter.getCluster();

            for (MultiClusterableEntry compare : unrepeatedCluster) {

                if (compare.getCluster().equalsIgnoreCase(probablyToInsert)) {
                    continue clusterfilter;
                }
            }

            unrepeatedCluster.add(filter);
        }

        ArrayList lists = new ArrayList(2);
        lists.add(richWords);
        lists.add(unrepeatedCluster);

        return lists;
    }

    //endregion

    //region Outputs

    public OutputOption outputDryWith(MultiClusterableEntry fabricClothes, MultiClusterableEntry dry) {

        // Every condition in this table must be an OutputConditionWDD, since the loop casts each
        // one before calling matchForD.
        HashMap<OutputCondition, OutputOption> outputs = outputsDataD.get("CH_NO_MPS");

        for (OutputCondition outputCondition : outputs.keySet()) {
            OutputConditionWDD condition = (OutputConditionWDD) outputCondition;
            if (condition.matchForD(fabricClothes, dry)) {
                return outputs.get(condition);
            }
        }
        return null;
    }

    public OutputOption outputWashWith(MultiClusterableEntry fabricClothes, MultiClusterableEntry color, MultiClusterableEntry soil) {

        // Uses the base three-entry matchFor directly, with no cast.
        HashMap<OutputCondition, OutputOption> outputs = outputsDataW.get("CH_NO_MPS");

        for (OutputCondition condition : outputs.keySet()) {

            if (condition.matchFor(fabricClothes, color, soil)) {
                return outputs.get(condition);
            }
        }
        return null;
    }

    public OutputOption outputWashDryWith(MultiClusterableEntry fabricClothes, MultiClusterableEntry color, MultiClusterableEntry soil, MultiClusterableEntry dry) {

        // Every condition in this table must be an OutputConditionWDWD, since the loop casts each
        // one to reach the four-entry matchFor.
        HashMap<OutputCondition, OutputOption> outputs = outputsDataWD.get("CH_NO_MPS");

        for (OutputCondition outputCondition : outputs.keySet()) {
            OutputConditionWDWD condition = (OutputConditionWDWD) outputCondition;

            if (condition.matchFor(fabricClothes, color, soil, dry)) {
                return outputs.get(condition);
            }
        }
        return null;
    }

    //endregion
}
