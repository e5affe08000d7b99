/*
 * Reads alg/output.csv with the "-td" folder argument into one map from OutputTDCondition to
 * OutputTDOption, with one entry per data row.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.OutputTDCondition;
import it.pelralix.core.voicecontrol.models.OutputTDOption;

import java.util.HashMap;
import java.util.List;

public class OutputTDDataBuilder {

    public HashMap<OutputTDCondition, OutputTDOption> initOutputs(Context context) {

        String languageFolder = "-td";
        List<String[]> rows = CSVUtils.readLines("alg/output.csv", context, languageFolder);
        HashMap<OutputTDCondition, OutputTDOption> ret = new HashMap<>();
        // Rows 0 and 1 are dropped, so a file with two rows or fewer yields an empty map. Each
        // remaining row gives the condition the pair (0, 1) and the option the pair (2, 4).
        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                ret.put( new OutputTDCondition(row, 0, 1), new OutputTDOption(row, 2, 4) );
            }
        }
        return ret;
    }


}
