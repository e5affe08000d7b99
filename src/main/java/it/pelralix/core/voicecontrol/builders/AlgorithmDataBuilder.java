/*
 * Loads the algorithm tables read with an empty folder argument and turns each into a map. The
 * fabrics, clothes, soil, dry, colors and time entry tables become maps of MultiClusterableEntry
 * keyed by entry key. Their priority tables become maps from lowercased key to Integer.
 * initClothesFabricAlg merges the fabric and clothes maps into one. Entry loaders drop the first
 * row as a header, while initPriority parses every row. Each call re-reads its file into a fresh
 * map.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;

import java.util.HashMap;

public class AlgorithmDataBuilder {

    private static final String TAG = "AlgDataBuilder";
    private static boolean DATA_HAS_HEADER = true;

    public HashMap<String, MultiClusterableEntry> initClothesFabricAlg(Context context) {
        HashMap<String, MultiClusterableEntry> fabrics = this.initAlgFabric(context);
        HashMap<String, MultiClusterableEntry> clothes = this.initAlgClothes(context);
        HashMap<String, MultiClusterableEntry> k = new HashMap<>();
        k.putAll(fabrics);
        // Clothes are added after fabrics, so when both files share a key the clothes entry
        // replaces the fabric one in the merged map.
        k.putAll(clothes);
        return k;
    }

    public HashMap<String, MultiClusterableEntry> initSoilAlg(Context context) {
        return this.initDataAlg("alg/soil.csv", context, "");
    }
    public HashMap<String,MultiClusterableEntry> initDryAlg(Context context) {
        return this.initDataAlg("alg/dry.csv", context, "");
    }

    /**
     * Generic loader behind soil, dry, colors and time: every row after the first becomes a
     * FABRIC_TYPE entry, and a repeated key keeps the last row read.
     */
    public HashMap<String, MultiClusterableEntry> initDataAlg(String fileName, Context context, String langFolder){
        HashMap<String, MultiClusterableEntry> k = new HashMap<>();
        int pos = 0;
        for(String[] line:CSVUtils.readLines(fileName, context, langFolder)){
            // pos changes only on the skipped row, so exactly one header row is dropped.
            if (DATA_HAS_HEADER && pos==0 ) { pos++; continue; }
            MultiClusterableEntry tt = MultiClusterableEntry.initWith(line, MultiClusterableEntry.FABRIC_TYPE);
            k.put(tt.key, tt);
            Log.d(TAG, tt.toString());
        }
        return k;
    }

    public HashMap<String, MultiClusterableEntry> initColorAlg(Context context) {
        return this.initDataAlg("alg/colors.csv", context, "");
    }

    public HashMap<String, MultiClusterableEntry> initTimeAlg(Context context) {
        return this.initDataAlg("alg/time.csv", context, "");
    }


    public HashMap<String,Integer> initAlgTimePriority(Context context) {
        return this.initPriority("alg/time_priority.csv", context, "");
    }

    /**
     * Same loop as initDataAlg, with the file fixed to alg/fabrics.csv.
     */
    public HashMap<String, MultiClusterableEntry> initAlgFabric(Context context){
        HashMap<String, MultiClusterableEntry> k = new HashMap<>();
        int pos = 0;
        for(String[] line:CSVUtils.readLines("alg/fabrics.csv", context, "")){
            //skip header row
            if (DATA_HAS_HEADER && pos==0 ) { pos ++; continue; }
            MultiClusterableEntry tt = MultiClusterableEntry.initWith(line, MultiClusterableEntry.FABRIC_TYPE);
            k.put(tt.key, tt);
            Log.d(TAG, tt.toString());
        }
        return k;
    }

    public HashMap<String, MultiClusterableEntry> initAlgClothes(Context context){
        HashMap<String, MultiClusterableEntry> k = new HashMap<>();
        int pos = 0;
        for(String[] line:CSVUtils.readLines("alg/clothes.csv", context, "")){
            //skip header row
            if (DATA_HAS_HEADER && pos == 0) { pos ++; continue; }
            // This is the only loader that tags entries with CLOTHES_TYPE, so the map from
            // initClothesFabricAlg mixes both types.
            MultiClusterableEntry tt = MultiClusterableEntry.initWith(line, MultiClusterableEntry.CLOTHES_TYPE);
            k.put(tt.key, tt);
            Log.d(TAG, tt.toString());
        }
        return k;
    }

    public HashMap<String,Integer> initAlgFabricPriotity(Context context) {
        return this.initPriority("alg/fabrics_priority.csv", context, "");
    }
    public HashMap<String,Integer> initSoilPriority(Context context) {
        return this.initPriority("alg/soil_priority.csv", context, "");
    }
    public HashMap<String,Integer> initColorPriority(Context context) {
        return this.initPriority("alg/colors_priority.csv", context, "");
    }
    public HashMap<String,Integer> initDryPriority(Context context) {
        return this.initPriority("alg/dry_priority.csv", context, "");
    }



    /**
     * No row is skipped here, so the first row is parsed as data too. Each row needs at least two
     * columns. The priority text goes to Integer.parseInt untrimmed, so surrounding spaces or any
     * non-integer text throw NumberFormatException and abort the load. A repeated key keeps the
     * last row's value.
     */
    protected HashMap<String, Integer> initPriority(String fileName, Context context, String languageFolder) {
        HashMap<String, Integer> map = new HashMap<>();
        for(String[] line:CSVUtils.readLines(fileName, context, languageFolder)){
            // columns: key, priority
            String k = line[0].toLowerCase();
            String v = line[1];
            Integer value =  Integer.parseInt(v);
            map.put(k, value);
            Log.d(TAG, "Priority "+" k="+k+" priority="+ value);
        }
        return map;
    }




}
