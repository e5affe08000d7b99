/*
 * Turns recognized speech into one choice for each of three separate domains, material, charge and
 * dirt, then maps the chosen triple to an output option. Each choose method splits speech into
 * distinct words and matches them against its domain's language table. It maps matches to
 * algorithm entries under the same key, drops repeated clusters and assigns priorities.
 * filterOptions then picks one entry and sets warningRaised and errorCode. init(), which with()
 * calls, fills all tables; the constructor alone leaves them null.
 */
package it.pelralix.core.voicecontrol;

import android.content.Context;

import it.pelralix.core.voicecontrol.builders.AlgorithmDWDataBuilder;
import it.pelralix.core.voicecontrol.builders.LanguageDWDataBuilder;
import it.pelralix.core.voicecontrol.builders.OutputDWDataBuilder;
import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.LanguageEntry;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputDWCondition;
import it.pelralix.core.voicecontrol.models.OutputDWOption;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class VoiceControlDWManager extends VoiceControlManager {

    private static final String TAG = "VoiceControl";
    protected final Context ctx;
    protected final String lang;
    /**
     * Set by filterOptions when several candidates' priorities span more than 1; each choose
     * method clears it before matching.
     */
    public boolean warningRaised;
    /**
     * Is 0 or 2 after filterOptions sees two or more candidates. The choose methods do not reset
     * it, so with zero or one candidate it keeps its last value.
     */
    public int errorCode;

    /**
     * For each domain, the language table maps keys to word matchers and the algorithm table maps
     * the same keys to entries. The priority table maps lower-case cluster names to priorities.
     */
    protected HashMap<String, LanguageEntry> materialData;
    protected HashMap<String, MultiClusterableEntry> algMaterialData;
    protected HashMap<String, Integer> algMaterialPrioritiesData;

    private HashMap<String, LanguageEntry> chargeData;
    private HashMap<String, MultiClusterableEntry> algChargeData;
    private HashMap<String, Integer> algChargePrioritiesData;

    private HashMap<String, LanguageEntry> dirtData;
    private HashMap<String, MultiClusterableEntry> algDirtData;
    private HashMap<String, Integer> algDirtPrioritiesData;

    HashMap<OutputDWCondition, OutputDWOption> outputsData;

    protected AlgorithmDWDataBuilder algorithmDataBuilder;
    protected LanguageDWDataBuilder languageDataBuilder;
    protected OutputDWDataBuilder outputDataBuilder;

    /**
     * Each overridable step loads its tables through the builders created in the constructor, so
     * init must run after construction and before any choose or output call.
     */
    public void init() {
        initAlgorithmData();
        initLanguageData();
        initOutputData();
    }

    protected void initOutputData() {
        outputsData = outputDataBuilder.initOutputs(ctx);
    }

    protected void initAlgorithmData(){
        algMaterialData = algorithmDataBuilder.initAlgMaterial(ctx);
        algMaterialPrioritiesData = algorithmDataBuilder.initAlgMaterialPriotity(ctx);

        algChargeData = algorithmDataBuilder.initAlgCharge(ctx);
        algChargePrioritiesData = algorithmDataBuilder.initAlgChargePriority(ctx);

        algDirtData = algorithmDataBuilder.initAlgDirt(ctx);
        algDirtPrioritiesData = algorithmDataBuilder.initAlgDirtPriority(ctx);
    }
    protected void initLanguageData(){
        materialData = languageDataBuilder.initLanguageMaterial(lang, ctx);
        chargeData = languageDataBuilder.initLanguageCharge(lang, ctx);
        dirtData = languageDataBuilder.initLanguageDirt(lang, ctx);
    }

    /**
     * Builds a manager and loads its tables; prefer this to the bare constructor unless init() is
     * called afterwards.
     */
    public static VoiceControlDWManager with(Context context){
        VoiceControlDWManager manager = new VoiceControlDWManager(context);
        manager.init();
        return manager;
    }

    public VoiceControlDWManager(Context context) {
        ctx = context;
        // Locale.getLanguage gives the ISO language code of the device's default locale, for
        // example "it"; it selects which language tables are loaded.
        lang = Locale.getDefault().getLanguage();

        algorithmDataBuilder = new AlgorithmDWDataBuilder();
        languageDataBuilder = new LanguageDWDataBuilder();
        outputDataBuilder = new OutputDWDataBuilder();
    }

    /**
     * Looks up the entry's cluster in lower case, so priority keys must be lower case. A missing
     * key gives 0, and so does any exception, such as one from a null entry, cluster or table,
     * which is swallowed.
     */
    protected int getPrioriy(MultiClusterableEntry entry , HashMap<String, Integer> priorities){
        int priority = 0;
        try {
            String cluster = entry.getCluster().toLowerCase();
            if(priorities.containsKey(cluster)) priority = priorities.get(cluster);
        } catch(Exception e){}
        return priority;
    }
    /**
     * Wraps each word in RichWords in order, so the result matches the input one to one.
     */
    protected ArrayList<RichWords> getRichWords(ArrayList<String> words){
        ArrayList<RichWords> richWords = new ArrayList<>();
        for(String word : words){
            RichWords rich = RichWords.with(word);
            richWords.add(rich);
        }
        return richWords;
    }
    private void markUseMultiCluster(ArrayList<MultiClusterableEntry> clusterables){
        for(MultiClusterableEntry entry : clusterables){
            if(entry.isMultiCluster()) entry.useMulticluster = true;
        }

    }

    /**
     * Scans the language table in HashMap order and returns the algorithm entry under the key of
     * the first LanguageEntry that matches the word. When several keys match, which one wins is
     * undefined. Returns null when none matches, or when the algorithm table lacks that key.
     */
    protected MultiClusterableEntry getEntryWithWord(String word, HashMap<String, LanguageEntry> lanData , HashMap<String, MultiClusterableEntry> algData){
        for(String key : lanData.keySet()){
            LanguageEntry languageEntry = lanData.get(key);
            boolean foundMatch = languageEntry.matchWith(word);
            if(foundMatch){
                MultiClusterableEntry entry = algData.get(key);
                return  entry;
            }
        }
        return null;
    }

    protected MultiClusterableEntry filterOptions(ArrayList<MultiClusterableEntry> options){

        // A single candidate is returned at once, leaving warningRaised and errorCode unchanged
        // and skipping onMultipleCluster.
        if(options.size() == 1) return options.get(0);

        MultiClusterableEntry chosenOption = options.get(0);
        int minPriority = chosenOption.priority;
        int maxPriority = chosenOption.priority;

        // Starting from the first entry, tracks the lowest and highest priority and switches to
        // any entry that moreImportantThan ranks above the current choice.
        for(int i = 1 ; i < options.size() ; i++){
            MultiClusterableEntry entry = options.get(i);
            if(entry.priority > maxPriority) maxPriority = entry.priority;
            if(entry.priority < minPriority) minPriority = entry.priority;

            if(entry.moreImportantThan(chosenOption))
                chosenOption = entry;
        }

        // The warning depends only on the spread. Priorities 3, 1 and 2 give a gap of 2, which
        // raises it with errorCode 2. Priorities 2 and 1 give a gap of 1, so there is no warning
        // and errorCode is 0.
        int priorityGap = maxPriority - minPriority;
        if(priorityGap > 1)
        {
            warningRaised = true;
            if(priorityGap > 1) {
                errorCode = 2;
            }
            else {
                errorCode = 1;
            }

        } else {
            warningRaised = false;
            errorCode = 0;
        }

        // Hook run after every choice among two or more candidates, once warningRaised and
        // errorCode are set.
        onMultipleCluster();

        return  chosenOption;
    }

    /**
     * Empty here; a subclass can override it to react to input that matched several clusters.
     */
    protected void onMultipleCluster(){

    }

    /**
     * Returns a two-element list. Index 0 holds all spoken words as RichWords with recognized set
     * on matches, and index 1 holds the chosen material entry, or null when nothing matched.
     */
    public ArrayList chooseMaterial(String speech){
        warningRaised = false;
        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(speech);
        ArrayList materialResponse = multiClusteredMaterialsWith(words);
        ArrayList<RichWords> richMaterial = (ArrayList<RichWords>) materialResponse.get(0);
        ArrayList<MultiClusterableEntry> materialOptions =  (ArrayList<MultiClusterableEntry>) materialResponse.get(1);

        // These are the entry objects stored in the algorithm table, not copies, so the assigned
        // priority stays on the table's entries between calls.
        for(MultiClusterableEntry option : materialOptions) {
            option.priority = getPrioriy(option, algMaterialPrioritiesData);
        }

        MultiClusterableEntry material = null;
        if(materialOptions != null && materialOptions.size()> 0) material = filterOptions(materialOptions);

        ArrayList output = new ArrayList();
        output.add(richMaterial);
        output.add(material);

        return output;
    }

    /**
     * Same flow as chooseMaterial, using the charge tables.
     */
    public ArrayList chooseCharge(String speech){
        warningRaised = false;
        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(speech);
        ArrayList chargeResponse = multiClusteredChargeWith(words);

        ArrayList<RichWords> richCharge = (ArrayList<RichWords>) chargeResponse.get(0) ;
        ArrayList<MultiClusterableEntry> chargeOptions =  (ArrayList<MultiClusterableEntry>) chargeResponse.get(1);

        for(MultiClusterableEntry option : chargeOptions) {
            option.priority = getPrioriy(option, algChargePrioritiesData);
        }

        MultiClusterableEntry charge = null;
        if(chargeOptions != null && chargeOptions.size()> 0) charge = filterOptions(chargeOptions);

        ArrayList output = new ArrayList();
        output.add(richCharge);
        output.add(charge);

        return output;
    }
    /**
     * Same flow as chooseMaterial, using the dirt tables.
     */
    public ArrayList chooseDirt(String speech){
        warningRaised = false;
        ArrayList<String> words = VoiceUtility.wordsWithoutRepetition(speech);
        ArrayList dirtResponse = multiClusteredDirtWith(words);

        ArrayList<RichWords> richDirt = (ArrayList<RichWords>) dirtResponse.get(0) ;
        ArrayList<MultiClusterableEntry> dirtOptions =  (ArrayList<MultiClusterableEntry>) dirtResponse.get(1);

        for(MultiClusterableEntry option : dirtOptions) {
            option.priority = getPrioriy(option, algDirtPrioritiesData);
        }

        MultiClusterableEntry dirt = null;
        if(dirtOptions != null && dirtOptions.size()> 0) dirt = filterOptions(dirtOptions);

        ArrayList output = new ArrayList();
        output.add(richDirt);
        output.add(dirt);

        return output;
    }

    /**
     * Marks each word that matches the material table as recognized, then keeps only the first
     * entry per cluster, ignoring case: clusters A, a and B leave A and B. Returns the list [rich
     * words, deduplicated entries].
     */
    private ArrayList multiClusteredMaterialsWith(ArrayList<String> words){
        ArrayList<RichWords> richs = getRichWords(words);
        ArrayList<MultiClusterableEntry> clusterable = new ArrayList<>();

        for(RichWords rich : richs){
            MultiClusterableEntry entry = getEntryWithWord(rich.word, materialData, algMaterialData);
            if(entry !=null){
                rich.recognized = true;
                clusterable.add(entry);
            }
        }
        ArrayList<MultiClusterableEntry> noRepetition = new ArrayList<>();
        outer : for(MultiClusterableEntry entry : clusterable){
            String otherCluser = entry.getCluster();
            for(MultiClusterableEntry entryNo : noRepetition){
                if(entryNo.getCluster().equalsIgnoreCase(otherCluser)) continue outer;
            }
            noRepetition.add(entry);
        }
        ArrayList multiCluster = new ArrayList(2);
        multiCluster.add(richs);
        multiCluster.add(noRepetition);
        return multiCluster;
    }

    /**
     * Same matching and per-cluster deduplication as multiClusteredMaterialsWith, against the
     * charge tables.
     */
    private ArrayList multiClusteredChargeWith(ArrayList<String> words){
        ArrayList<RichWords> richs = getRichWords(words);
        ArrayList<MultiClusterableEntry> clusterable = new ArrayList<>();

        for(RichWords rich : richs){
            MultiClusterableEntry entry = getEntryWithWord(rich.word, chargeData, algChargeData);
            if(entry !=null){
                rich.recognized = true;
                clusterable.add(entry);
            }
        }
        ArrayList<MultiClusterableEntry> noRepetition = new ArrayList<>();
        outer : for(MultiClusterableEntry entry : clusterable){
            String otherCluser = entry.getCluster();
            for(MultiClusterableEntry entryNo : noRepetition){
                if(entryNo.getCluster().equalsIgnoreCase(otherCluser)) continue outer;
            }
            noRepetition.add(entry);
        }
        ArrayList multiCluster = new ArrayList(2);
        multiCluster.add(richs);
        multiCluster.add(noRepetition);
        return multiCluster;
    }
    /**
     * Same matching and per-cluster deduplication as multiClusteredMaterialsWith, against the dirt
     * tables.
     */
    private ArrayList multiClusteredDirtWith(ArrayList<String> words){
        ArrayList<RichWords> richs = getRichWords(words);
        ArrayList<MultiClusterableEntry> clusterable = new ArrayList<>();

        for(RichWords rich : richs){
            MultiClusterableEntry entry = getEntryWithWord(rich.word, dirtData, algDirtData);
            if(entry !=null){
                rich.recognized = true;
                clusterable.add(entry);
            }
        }
        ArrayList<MultiClusterableEntry> noRepetition = new ArrayList<>();
        outer : for(MultiClusterableEntry entry : clusterable){
            String otherCluser = entry.getCluster();
            for(MultiClusterableEntry entryNo : noRepetition){
                if(entryNo.getCluster().equalsIgnoreCase(otherCluser)) continue outer;
            }
            noRepetition.add(entry);
        }
        ArrayList multiCluster = new ArrayList(2);
        multiCluster.add(richs);
        multiCluster.add(noRepetition);
        return multiCluster;
    }

    /**
     * Returns the option of the first condition, in HashMap order, whose matchFor accepts the
     * three entries, so overlapping conditions have no defined winner. Returns null when none
     * matches. Any argument may be null when its choose method recognized nothing.
     */
    public OutputOption outputWith(MultiClusterableEntry material, MultiClusterableEntry charge, MultiClusterableEntry dirt){
        HashMap<OutputDWCondition, OutputDWOption> outputs = outputsData;
        for(OutputDWCondition condition : outputs.keySet()){
            boolean result = condition.matchFor(material, charge,dirt);
            if(result) return outputs.get(condition);
        }
        return null;
    }
}
