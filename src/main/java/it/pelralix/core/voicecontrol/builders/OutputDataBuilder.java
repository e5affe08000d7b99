/*
 * Reads alg/output.csv with an empty folder argument and fills four maps stored under four fixed
 * string keys, all sharing the same conditions. The outer map is filled before the loop, so all
 * four keys exist even when the file has two rows or fewer; their inner maps are then empty.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.OutputCondition;
import it.pelralix.core.voicecontrol.models.OutputOption;

import java.util.HashMap;
import java.util.List;

public class OutputDataBuilder {

    public HashMap<String, HashMap<OutputCondition, OutputOption>> initOutputs(Context context) {
        String languageFolder = "";
        List<String[]> rows = CSVUtils.readLines("alg/output.csv", context, languageFolder);
        HashMap<OutputCondition, OutputOption> candyLED = new HashMap<>();
        HashMap<OutputCondition, OutputOption> candy2D = new HashMap<>();
        HashMap<OutputCondition, OutputOption> hooverLED = new HashMap<>();
        HashMap<OutputCondition, OutputOption> hoover2D = new HashMap<>();

        HashMap<String, HashMap<OutputCondition, OutputOption>> ret = new HashMap<>();

        ret.put("CANDY_LED", candyLED);
        ret.put("CANDY_2D", candy2D);
        ret.put("HOOVER_LED", hooverLED);
        ret.put("HOOVER_2D", hoover2D);

        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // One condition object is built per row and used as the key in all four maps, so
                // the maps always hold the same set of conditions.
                OutputCondition cond = new OutputCondition(row, 0, 3);
                // The four option blocks start at columns 3, 8, 13 and 18, five apart, and each is
                // built with the same second argument, 5.
                OutputOption optionCandyLED = new OutputOption(row, 3, 5);
                OutputOption optionCandy2D = new OutputOption(row, 8, 5);
                OutputOption optionHooverLED = new OutputOption(row, 13, 5);
                OutputOption optionHoover2D = new OutputOption(row, 18, 5);
                candyLED.put(cond, optionCandyLED);
                candy2D.put(cond, optionCandy2D);
                hooverLED.put(cond, optionHooverLED);
                hoover2D.put(cond, optionHoover2D);
            }
        }
        return ret;
    }


}
