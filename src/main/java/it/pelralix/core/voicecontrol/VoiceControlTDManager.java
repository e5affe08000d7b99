/*
 * Extends the base manager with a drying category and a condition table that takes two entries.
 * Its init overrides add dry algorithm and language maps after the base ones. They also replace
 * the base output loading with an OutputTDDataBuilder table, so the base outputsData is not loaded
 * here. chooseDry follows the base choose flow, and outputWith maps a fabric/clothes pick and a
 * dry pick to an option.
 */
package it.pelralix.core.voicecontrol;

import android.content.Context;

import it.pelralix.core.voicecontrol.builders.OutputTDDataBuilder;
import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.LanguageEntry;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.OutputTDCondition;
import it.pelralix.core.voicecontrol.models.OutputTDOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceControlTDManager extends VoiceControlManager {

    private final static String TAG = "VoiceControl";

    /**
     * Dry maps follow the base layout: a language entry's key selects the algorithm entry, and
     * priorities are keyed by lowercased cluster name.
     */
    private HashMap<String, Integer> algDryPriorities;
    private HashMap<String, MultiClusterableEntry> algDrylData;
    private HashMap<String, LanguageEntry> dryData;

    protected HashMap<OutputTDCondition, OutputTDOption> tdoutputsData;

    /**
     * Hides the base field of the same name; code in this class uses this OutputTDDataBuilder,
     * while the base field still holds its own builder.
     */
    protected OutputTDDataBuilder outputDataBuilder;

    /**
     * init must come after construction, because initOutputData reads the builder assigned in the
     * constructor after super returns.
     */
    public static VoiceControlTDManager with(Context ctx) {
        VoiceControlTDManager vcm = new VoiceControlTDManager(ctx);
        vcm.init();
        return vcm;
    }

    public VoiceControlTDManager(Context context) {

        super(context);

        outputDataBuilder = new OutputTDDataBuilder();
    }

    @Override
    protected void initLanguageData() {
        super.initLanguageData();
        this.dryData = languageDataBuilder.initLanguageDry(lang,ctx);
    }

    @Override
    protected void initAlgorithmData() {
        super.initAlgorithmData();

        algDrylData = algorithmDataBuilder.initDryAlg(ctx);
        algDryPriorities = algorithmDataBuilder.initDryPriority(ctx);
    }

    @Override
    protected void initOutputData() {
        // Does not call super, so only the TD table is built.
        tdoutputsData = outputDataBuilder.initOutputs(ctx);
    }

    /**
     * Returns the RichWords list and the chosen dry entry or null, as the base choose methods do;
     * the local named color holds the dry pick.
     */
    public ArrayList chooseDry(String spokenText) {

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

        // Keeps the first entry per cluster name, ignoring case, preserving word order.
        ArrayList<MultiClusterableEntry> unrepeatedCluster = new ArrayList<>();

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

    //region Outputs

    public OutputOption outputWith(MultiClusterableEntry fabricClothes, MultiClusterableEntry dry) {
        // The first condition, in HashMap order, whose matchFor accepts both entries wins; with
        // none it returns null.
        for (OutputTDCondition condition : tdoutputsData.keySet()) {
            if (condition.matchFor(fabricClothes, dry)) {
                return tdoutputsData.get(condition);
            }
        }
        return null;
    }

    //endregion

}
