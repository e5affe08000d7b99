/*
 * Adds a time domain to the voice-control manager by loading time matching and priority tables
 * next to the inherited ones. chooseTime splits speech into distinct words and looks each one up
 * in the time language table. It keeps one match per cluster, assigns priorities and lets the
 * inherited filterOptions pick one entry. Instances should come from with(), which runs init() so
 * the tables exist before chooseTime is called.
 */
package it.pelralix.core.voicecontrol;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.VoiceUtility;
import it.pelralix.core.voicecontrol.models.LanguageEntry;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.HashMap;

public class VoiceControJLlManager extends VoiceControlManager {

    private HashMap<String, LanguageEntry> timeData;
    private HashMap<String, MultiClusterableEntry> algTimeData;
    private HashMap<String, Integer> algTimePrioritiesData;

    public static VoiceControJLlManager with(Context context){
        VoiceControJLlManager manager = new VoiceControJLlManager(context);
        manager.init();
        return manager;
    }

    public VoiceControJLlManager(Context context) {
        super(context);
    }

    /**
     * Calling super first keeps the inherited tables loaded, and the time tables are added on top
     * of them.
     */
    protected void initAlgorithmData(){
        super.initAlgorithmData();
        algTimeData = algorithmDataBuilder.initTimeAlg(ctx);
        algTimePrioritiesData = algorithmDataBuilder.initAlgTimePriority(ctx);
    }

    protected void initLanguageData(){
        super.initLanguageData();
        timeData = languageDataBuilder.initLanguageTime(lang, ctx);
    }

    /**
     * Returns a two-element list. Index 0 holds every spoken word as RichWords with its recognized
     * flag set, and index 1 holds the chosen time entry, or null when no word matched.
     */
    public ArrayList chooseTime(String speech){
        warningRaised = false;

        ArrayList timeResponse = multiClusteredTimeWith(VoiceUtility.wordsWithoutRepetition(speech));

        ArrayList<RichWords> richTime = (ArrayList<RichWords>) timeResponse.get(0) ;
        ArrayList<MultiClusterableEntry> timeOptions =  (ArrayList<MultiClusterableEntry>) timeResponse.get(1);

        for(MultiClusterableEntry option : timeOptions) {
            option.priority = getPrioriy(option, algTimePrioritiesData);
        }

        MultiClusterableEntry time = null;
        if(timeOptions != null && timeOptions.size()> 0) time = filterOptions(timeOptions);

        ArrayList output = new ArrayList();
        output.add(richTime);
        output.add(time);

        return output;
    }

    private ArrayList multiClusteredTimeWith(ArrayList<String> words){
        ArrayList<RichWords> richs = getRichWords(words);
        ArrayList<MultiClusterableEntry> clusterable = new ArrayList<>();

        for(RichWords richWord : richs){
            MultiClusterableEntry entry = getEntryWithWord(richWord.word, timeData, algTimeData);
            if(entry !=null){
                richWord.recognized = true;
                clusterable.add(entry);
            }
        }
        ArrayList<MultiClusterableEntry> noRepetition = new ArrayList<>();
        // Keeps the first entry of each cluster, comparing names ignoring case: clusters Morning,
        // morning and evening leave Morning and evening.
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
}
