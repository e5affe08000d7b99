/*
 * Builds maps of LanguageEntry, keyed by each entry's key, from the material, charge and dirt CSV
 * files under a base path given by the caller. Each is read with the "-dw" folder argument. The
 * three public methods only append a file name to base and delegate to initLanguage. That method
 * drops the first row as a header, and later rows with a repeated key replace earlier ones.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.LanguageEntry;

import java.util.HashMap;

public class LanguageDWDataBuilder {

    private static final String TAG = "AlgDataBuilder";
    private static boolean DATA_HAS_HEADER = true;

    protected HashMap<String, LanguageEntry> initLanguage(String fileName, Context context, String languageFolder) {
        HashMap<String, LanguageEntry> kv = new HashMap<>();
        int pos = 0;
        for(String[] line:CSVUtils.readLines(fileName, context, languageFolder)){
            //skip header row
            if (DATA_HAS_HEADER && pos == 0) { pos ++; continue; }
            LanguageEntry tt = LanguageEntry.initWith(line);
            kv.put(tt.key,tt);
            Log.d(TAG, tt.toString());
        }
        return kv;
    }
    /**
     * base is joined with a slash, so a base of "it" reads "it/material.csv".
     */
    public HashMap<String, LanguageEntry> initLanguageMaterial(String base, Context ctx){
        return this.initLanguage(base+"/material.csv", ctx, "-dw");
    }

    public HashMap<String, LanguageEntry> initLanguageCharge(String base, Context ctx){
        return this.initLanguage(base+"/charge.csv", ctx, "-dw");
    }

    public HashMap<String, LanguageEntry> initLanguageDirt(String base, Context ctx){
        return this.initLanguage(base+"/dirt.csv", ctx, "-dw");
    }



}
