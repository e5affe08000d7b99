/*
 * Extends LanguageDataBuilder with a loader for the dry table read with the "-td" folder argument,
 * reusing the inherited initLanguage and its header skip.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;

import it.pelralix.core.voicecontrol.models.LanguageEntry;

import java.util.HashMap;

public class LanguageTDDataBuilder extends LanguageDataBuilder {

    private static final String TAG = "LanguageTDDataBuilder";
    private static boolean DATA_HAS_HEADER = true;

    public LanguageTDDataBuilder(){
        super();
    }

    /**
     * The inherited initLanguageDry reads the same base + "/dry.csv" name, but with an empty
     * folder argument.
     */
    public HashMap<String, LanguageEntry> initLanguageDryLevel(String base, Context ctx){
        return this.initLanguage(base+"/dry.csv", ctx, "-td");
    }



}
