/*
 * Turns spoken text into one chosen fabric/clothes, color or soil entry, and maps the chosen
 * entries to an output option. Construction picks a language and creates three builders. init must
 * run next, as the static with factories do, to load the algorithm maps, the language maps that
 * share their keys, and the output tables. Each choose method splits the speech into RichWords and
 * looks each word up in a language map, taking the algorithm entry stored under the same key. It
 * then drops repeated clusters, assigns priorities and lets filterOptions pick one, recording
 * warningRaised and errorCode on the instance for the caller to read.
 */
package it.pelralix.core.voicecontrol;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.voicecontrol.builders.AlgorithmDataBuilder;
import it.pelralix.core.voicecontrol.builders.LanguageDataBuilder;
import it.pelralix.core.voicecontrol.builders.OutputDataBuilder;
import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.LanguageEntry;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputCondition;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class VoiceControlManager {

    private final static String TAG = "VoiceControl";

    /**
     * Context passed to every builder call; it must be set before init runs.
     */
    protected Context ctx;

    /**
     * Language code handed to the language builder; it is read only during initLanguageData, so
     * changing it after init does not reload the word lists.
     */
    public String lang;

    /**
     * Output tables keyed by name, each mapping conditions to options; outputWith reads only the
     * "CANDY_2D" table.
     */
    protected HashMap<String, HashMap<OutputCondition, OutputOption>> outputsData;

    /**
     * Algorithm entries and language entries share keys: getEntryWithWord finds a match in
     * fabricData and returns the entry stored in algFabricData under that same key, while
     * priorities are keyed by the lowercased cluster name instead.
     */
    protected HashMap<String, MultiClusterableEntry> algFabricData;
    protected HashMap<String, Integer> algFabricprioritiesData;
    protected HashMap<String, LanguageEntry> fabricData;

    /**
     * Same three-map layout as the fabric fields, used by chooseColor.
     */
    private HashMap<String, MultiClusterableEntry> algColorData;
    private HashMap<String, Integer> algColorprioritiesData;
    private HashMap<String, LanguageEntry> colorData;

    /**
     * Same three-map layout again, used by chooseSoil.
     */
    private HashMap<String, MultiClusterableEntry> algSoilData;
    private HashMap<String, Integer> algSoilPriorities;
    private HashMap<String, LanguageEntry> soilData;

    protected AlgorithmDataBuilder algorithmDataBuilder;
    protected LanguageDataBuilder languageDataBuilder;
    protected OutputDataBuilder outputDataBuilder;

    /**
     * Set by filterOptions when it chooses among two or more entries; each choose method resets
     * warningRaised but not errorCode, so after a single-match or no-match choice errorCode still
     * holds the earlier value.
     */
    public boolean warningRaised;
    public int errorCode;

    /**
     * Leaves context, language and builders null; init can only run once they have been assigned.
     */
    public VoiceControlManager() {}

    /**
     * Constructs and then calls init, the order the instance needs before any choose or output
     * call.
     */
    public static VoiceControlManager with(Context ctx) {
        VoiceControlManager vcm = new VoiceControlManager(ctx);
        vcm.init();
        return vcm;
    }

    public static VoiceControlManager with(Context ctx, String lang) {
        VoiceControlManager vcm = new VoiceControlManager(ctx, lang);
        vcm.init();
        return vcm;
    }

    /**
     * Language is "en" when CandyApplication.isJinling returns true for the context, otherwise the
     * device default locale's language code.
     */
    public VoiceControlManager(Context context) {

        this.ctx = context;

        if (CandyApplication.isJinling(ctx)) {
            lang = "en";
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        algorithmDataBuilder = new AlgorithmDataBuilder();
        languageDataBuilder = new LanguageDataBuilder();
        outputDataBuilder = new OutputDataBuilder();
    }

    /**
     * Uses the given language code as is, without the isJinling check.
     */
    public VoiceControlManager(Context context, String language) {

        this.ctx = context;

        lang = language;

        algorithmDataBuilder = new AlgorithmDataBuilder();
        languageDataBuilder = new LanguageDataBuilder();
        outputDataBuilder = new OutputDataBuilder();
    }

    /**
     * Algorithm data loads before language data; subclasses override these steps and call super to
     * add their own maps.
     */
    public void init() {
        initAlgorithmData();
        initLanguageData();
        initOutputData();
    }

    protected void initOutputData() {
        outputsData = outputDataBuilder.initOutputs(ctx);
    }


    protected void initAlgorithmData() {
        algFabricData = algorithmDataBuilder.initClothesFabricAlg(ctx);
        algFabricprioritiesData = algorithmDataBuilder.initAlgFabricPriotity(ctx);

        algColorData = algorithmDataBuilder.initColorAlg(ctx);
        algColorprioritiesData = algorithmDataBuilder.initColorPriority(ctx);

        algSoilData = algorithmDataBuilder.initSoilAlg(ctx);
        algSoilPriorities = algorithmDataBuilder.initSoilPriority(ctx);
    }

    protected void initLanguageData() {
        fabricData = languageDataBuilder.initLanguageFabricClothes(lang, ctx);
        colorData = languageDataBuilder.initLanguageColors(lang, ctx);
        soilData = languageDataBuilder.initLanguageSoil(lang, ctx);
    }


    /**
     * Returns a two-item list: index 0 holds the RichWords for every word, with recognized set on
     * matches, and index 1 holds the chosen entry, or null when no word matched.
     */
    public ArrayList chooseFabriClothes(String spokenText) {

        warningRaised = false;

        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(spokenText);

        ArrayList lists = multiClusteredFabricsClothesOptionsWith(words);

        List<RichWords> richWords = (ArrayList) lists.get(0);
        ArrayList<MultiClusterableEntry> multiclusteredArray = (ArrayList) lists.get(1);

        // Priorities are written onto the entry objects held in algFabricData, so the value stays
        // on the stored entry after this call.
        for (MultiClusterableEntry entry : multiclusteredArray) {
            int priority = getPrioriy(entry, algFabricprioritiesData);
            entry.priority = priority;
        }

        MultiClusterableEntry fabricClothes = null;

        // An empty list leaves the result null and skips filterOptions, so warningRaised stays
        // false.
        if (multiclusteredArray != null && multiclusteredArray.size() > 0) {
            fabricClothes = filterOptions(multiclusteredArray);
        }

        ArrayList output = new ArrayList();
        output.add(richWords);
        output.add(fabricClothes);

        return output;
    }

    /**
     * Same flow as chooseFabriClothes using the color maps; no multi-cluster marking happens on
     * this path.
     */
    public ArrayList chooseColor(String spokenText) {

        warningRaised = false;

        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(spokenText);

        ArrayList lists = multiClusteredColorsWith(words);

        List<RichWords> richWords = (ArrayList) lists.get(0);
        ArrayList<MultiClusterableEntry> multiclusteredArray = (ArrayList) lists.get(1);

         for (MultiClusterableEntry currEntry : multiclusteredArray) {
            int priority = getPrioriy(currEntry, algColorprioritiesData);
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

    /**
     * Same flow as chooseFabriClothes using the soil maps.
     */
    public ArrayList chooseSoil(String spokenText) {

        warningRaised = false;

        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(spokenText);

        ArrayList lists = multiClusteredSoilWith(words);

        List<RichWords> richWords = (List) lists.get(0);
        ArrayList<MultiClusterableEntry> multiclusteredArray = (ArrayList) lists.get(1);

        for (MultiClusterableEntry currEntry : multiclusteredArray) {
            int priority = getPrioriy(currEntry, algSoilPriorities);
            currEntry.priority = priority;
        }

        MultiClusterableEntry soil = null;

        if (multiclusteredArray != null && multiclusteredArray.size() > 0) {
            soil = filterOptions(multiclusteredArray);
        }

        ArrayList output = new ArrayList();
        output.add(richWords);
        output.add(soil);
        return output;
    }

    /**
     * Reads the entry's cluster lowercased, so cluster "Cotton" looks up key "cotton"; a missing
     * key gives 0, and any exception, such as from a null cluster, is swallowed and also gives 0.
     */
    protected int getPrioriy(MultiClusterableEntry currEntry, HashMap<String, Integer> priorities) {
        try {
            String key = currEntry.getCluster().toLowerCase();
            if (priorities.containsKey(key)) {
                return priorities.get(key);
            }

        } catch (Exception e) {
        }
        return 0;
    }

    //region fabrics & clothes

    private ArrayList multiClusteredFabricsClothesOptionsWith(ArrayList<String> words) {

        // One RichWords per word, in word order; the recognized flags set below are what the
        // caller receives at index 0.
        ArrayList<RichWords> richWords = getRichWords(words);

        ArrayList<MultiClusterableEntry> multiclusteredArray = new ArrayList<>();

        for (RichWords currentRichWords : richWords) {

            MultiClusterableEntry entry = getEntryWithWord(currentRichWords.word, fabricData, algFabricData);

            if (entry != null) {

                currentRichWords.recognized = true;

                multiclusteredArray.add(entry);
            }
        }

        //filter out any unnecessary multicluster data

        if (multiclusteredArray.size() > 1) {
            // With two or more matches, every entry that reports itself as multi-cluster gets
            // useMulticluster set on the stored object; a single match is left unmarked.
            markUseMultiCluster(multiclusteredArray);
        }

        ArrayList<MultiClusterableEntry> unrepeatedCluster = new ArrayList<>();

        // Keeps the first entry seen for each cluster name, compared ignoring case, and preserves
        // word order; entries with clusters "Wool", "wool", "Silk" reduce to "Wool", "Silk".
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

        // Index 0 is the RichWords list and index 1 the deduplicated entries; the choose methods
        // cast by these positions.
        ArrayList lists = new ArrayList(2);
        lists.add(richWords);
        lists.add(unrepeatedCluster);

        return lists;
    }

    //endregion

    //region colors

    protected ArrayList multiClusteredColorsWith(ArrayList<String> words) {

        ArrayList<RichWords> richWords = getRichWords(words);

        ArrayList<MultiClusterableEntry> multiclusteredArray = new ArrayList<>();

        for (RichWords currentRichWords : richWords) {

            MultiClusterableEntry entry = getEntryWithWord(currentRichWords.word, colorData, algColorData);

            if (entry != null) {

                currentRichWords.recognized = true;

                multiclusteredArray.add(entry);
            }

        }

        // Keeps the first entry per cluster name, ignoring case, as in the fabric path.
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

    //endregion

    //region soil

    private ArrayList multiClusteredSoilWith(ArrayList<String> words) {

        ArrayList<RichWords> richWords = getRichWords(words);

        ArrayList<MultiClusterableEntry> multiclusteredArray = new ArrayList<>();

        for (RichWords currentRichWords : richWords) {

            MultiClusterableEntry entry = getEntryWithWord(currentRichWords.word, soilData, algSoilData);

            if (entry != null) {

                currentRichWords.recognized = true;

                multiclusteredArray.add(entry);
            }
        }

        //filter out any unnecessary multicluster data

        ArrayList<MultiClusterableEntry> unrepeatedCluster = new ArrayList<>();

        // Keeps the first entry per cluster name, ignoring case, as in the fabric path.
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

    //region Rich Words

    protected ArrayList<RichWords> getRichWords(ArrayList<String> words) {

        // Wraps each word with RichWords.with, keeping both order and count.
        ArrayList<RichWords> richWords = new ArrayList<>();

        for (String s : words) {
            RichWords currentRichWords = RichWords.with(s);
            richWords.add(currentRichWords);
        }

        return richWords;
    }

    /**
     * Only sets flags; it neither removes nor reorders entries.
     */
    private void markUseMultiCluster(ArrayList<MultiClusterableEntry> multiclusteredArray) {
        for (MultiClusterableEntry item : multiclusteredArray) {
            if (item.isMultiCluster()) {
                item.useMulticluster = true;
            }
        }
    }

    //endregion

    //region Pick to use?

    protected MultiClusterableEntry getEntryWithWord(String word, HashMap<String, LanguageEntry> fabricData, HashMap<String, MultiClusterableEntry> algClusterable) {

        // Scans the language map in HashMap order, which Java leaves unspecified, so when several
        // language entries match the same word the one returned is not fixed; the algorithm map
        // may lack that key, in which case get gives null and the word counts as unrecognized.
        for (String algKey : fabricData.keySet()) {

            LanguageEntry entry = fabricData.get(algKey);

            if (entry.matchWith(word)) {
                return algClusterable.get(algKey);
            }
        }

        return null;
    }

    /**
     * Picks one entry from a non-empty list; a single entry returns at once, leaving warningRaised
     * and errorCode untouched and skipping onMultipleCluster.
     */
    protected MultiClusterableEntry filterOptions(ArrayList<MultiClusterableEntry> multiclusteredArray) {

        if (multiclusteredArray.size() == 1) {
            return multiclusteredArray.get(0);
        }

        // Starts from the first entry and replaces the pick whenever moreImportantThan says a
        // later entry wins, while tracking the lowest and highest priority seen.
        MultiClusterableEntry entry = multiclusteredArray.get(0);

        int maxpr = entry.priority;
        int minpr = entry.priority;

        for (int i = 1; i < multiclusteredArray.size(); i++) {
            MultiClusterableEntry e = multiclusteredArray.get(i);
            if (e.priority > maxpr) {
                maxpr = e.priority;
            }
            if (e.priority < minpr) {
                minpr = e.priority;
            }
            if (e.moreImportantThan(entry)) {
                entry = e;
            }
        }

        // The spread between highest and lowest priority sets the flags: priorities 3, 1, 2 give 3
        // − 1 = 2, so warningRaised becomes true and errorCode 2, while a spread of 0 or 1 gives
        // false and 0.
        int mindistance = maxpr - minpr;

        if (mindistance > 1) {
            warningRaised = true;
            if (mindistance > 1) {
                errorCode = 2;
            } else {
                errorCode = 1;
            }
        } else {
            warningRaised = false;
            errorCode = 0;
        }

        // Hook for subclasses, reached only when two or more entries were compared.
        onMultipleCluster();

        return entry;
    }
    //endregion

    //region Outputs

    public OutputOption outputWith(MultiClusterableEntry fabricClothes, MultiClusterableEntry color, MultiClusterableEntry soil) {
        // Scans conditions in HashMap order and returns the option of the first whose matchFor
        // accepts the three entries, any of which may be null when a choose call found nothing;
        // with no match it returns null.
        HashMap<OutputCondition, OutputOption> outputs = outputsData.get("CANDY_2D");
        for (OutputCondition condition : outputs.keySet()) {
            if (condition.matchFor(fabricClothes, color, soil)) {
                return outputs.get(condition);
            }
        }
        return null;
    }

    //endregion

    protected void onMultipleCluster(){};
}
