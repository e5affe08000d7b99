/*
 * Loads the "-dw" set of algorithm tables through CSVUtils.readLines and turns each into a map.
 * The material, charge and dirt entry tables become maps of MultiClusterableEntry keyed by each
 * entry's key. Their priority tables become maps from lowercased key to Integer. The six public
 * init methods only pick a path under alg/ and delegate to initDataAlg or initPriority. Every call
 * reads its file again and returns a new map.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;

import java.util.HashMap;

public class AlgorithmDWDataBuilder {

    private static final String TAG = "AlgDWDataBuilder";
    /**
     * Used together with pos so that only the first row of an entry table is dropped; initPriority
     * does not consult it.
     */
    private static boolean DATA_HAS_HEADER = true;

    public HashMap<String, MultiClusterableEntry> initAlgMaterial(Context context) {
        return this.initDataAlg("alg/material.csv", context, "-dw");
    }

    public HashMap<String,Integer> initAlgMaterialPriotity(Context context) {
        return this.initPriority("alg/material_priorities.csv", context, "-dw");
    }

    public HashMap<String, MultiClusterableEntry> initAlgCharge(Context context) {
        return this.initDataAlg("alg/charge.csv", context, "-dw");
    }

    public HashMap<String,Integer> initAlgChargePriority(Context context) {
        return this.initPriority("alg/charge_priorities.csv", context, "-dw");
    }

    public HashMap<String,MultiClusterableEntry> initAlgDirt(Context context){
        return this.initDataAlg("alg/dirt.csv", context, "-dw");
    }

    public HashMap<String,Integer> initAlgDirtPriority(Context context){
        return this.initPriority("alg/dirt_priorities.csv", context, "-dw");
    }

    public HashMap<String, MultiClusterableEntry> initDataAlg(String fileName, Context context, String langFolder){
        HashMap<String, MultiClusterableEntry> k = new HashMap<>();
        int pos = 0;
        for(String[] line:CSVUtils.readLines(fileName, context, langFolder)){
            // pos is only incremented on the skipped row, so after the first row this test never
            // matches again.
            if (DATA_HAS_HEADER && pos==0 ) { pos++; continue; }
            // All three entry tables are built with FABRIC_TYPE, whichever file they come from; a
            // row with a key already seen replaces the earlier entry in k.
            MultiClusterableEntry tt = MultiClusterableEntry.initWith(line, MultiClusterableEntry.FABRIC_TYPE);
            k.put(tt.key, tt);
            Log.d(TAG, tt.toString());
        }
        return k;
    }



    protected HashMap<String,Integer> initPriority(String fileName, Context context, String languageFolder) {
        HashMap<String, Integer> map = new HashMap<>();
        // Each row must have at least two columns. The key is lowercased but not trimmed, so
        // "Cotton" is stored as "cotton".
        for(String[] line:CSVUtils.readLines(fileName, context, languageFolder)){
            // columns: key, priority
            String k = line[0].toLowerCase();
            String v = line[1];
            // A null second column stores 0. Otherwise the text is trimmed first, so " 3" gives 3,
            // and any non-integer text makes Integer.parseInt throw NumberFormatException, which
            // ends the whole load.
            Integer value =  0;
            if(v!=null){
                value = Integer.parseInt(v.trim());
                map.put(k, value);
            } else {map.put(k,0);}
            Log.d(TAG, "Priority "+" k="+k+" priority="+ value);
        }
        return map;
    }


}
