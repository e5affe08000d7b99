/*
 * Builds maps of LanguageEntry, keyed by entry key, from per-topic CSV files under a base path
 * given by the caller, read with an empty folder argument. The topics are fabric, clothes, soil,
 * colors, dry and time. Each public method appends a file name to base and goes through the
 * protected initLanguage, which subclasses reuse with another folder argument.
 * initLanguageFabricClothes merges two of these maps into one.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.LanguageEntry;

import java.util.HashMap;

public class LanguageDataBuilder {

    private static final String TAG = "AlgDataBuilder";
    private static boolean DATA_HAS_HEADER = true;

    public HashMap<String, LanguageEntry> initLanguageFabricClothes(String base, Context ctx){
        HashMap<String, LanguageEntry> fabric = this.initLanguageFabric(base, ctx);
        HashMap<String, LanguageEntry> clothes = this.initLanguageClothes(base, ctx);
        HashMap<String, LanguageEntry> k = new HashMap<>();
        k.putAll(fabric);
        // Clothes entries are put last, so they win over fabric entries with the same key.
        k.putAll(clothes);
        return k;
    }

    public HashMap<String, LanguageEntry> initLanguageSoil(String base, Context ctx){
        return this.initLanguage(base+"/soil.csv", ctx, "");
    }

    public HashMap<String, LanguageEntry> initLanguageColors(String base, Context ctx){
        return this.initLanguage(base+"/colors.csv", ctx, "");
    }

    public HashMap<String, LanguageEntry> initLanguageFabric(String base, Context ctx){
        return this.initLanguage(base+"/fabric.csv", ctx, "");
    }

    public HashMap<String, LanguageEntry> initLanguageClothes(String base, Context ctx){
        return this.initLanguage(base+"/clothes.csv", ctx, "");
    }

    public HashMap<String, LanguageEntry> initLanguageDry(String base, Context ctx){
        return this.initLanguage(base+"/dry.csv", ctx, "");
    }



    /**
     * Skips only the first row as a header. Each later row becomes one LanguageEntry, and a
     * repeated key keeps the last row read.
     */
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

    public HashMap<String, LanguageEntry> initLanguageTime(String base, Context ctx){
        return this.initLanguage(base+"/time.csv", ctx, "");
    }


}
