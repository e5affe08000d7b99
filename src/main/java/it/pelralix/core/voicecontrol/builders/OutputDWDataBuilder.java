/*
 * Reads alg/output.csv with the "-dw" folder argument into one map from OutputDWCondition to
 * OutputDWOption, one pair per row after the first two. Each row is handed whole to both
 * constructors, with two integers for each object.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.OutputDWCondition;
import it.pelralix.core.voicecontrol.models.OutputDWOption;

import java.util.HashMap;
import java.util.List;

public class OutputDWDataBuilder {

    public HashMap<OutputDWCondition, OutputDWOption> initOutputs(Context context) {
        String languageFolder = "-dw";
        List<String[]> rows = CSVUtils.readLines("alg/output.csv", context, languageFolder);
        HashMap<OutputDWCondition, OutputDWOption> ret = new HashMap<>();
        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // A later row replaces an earlier one only when OutputDWCondition's equals and
                // hashCode treat the two conditions as equal.
                ret.put( new OutputDWCondition(row, 0, 2), new OutputDWOption(row, 6, 7) );
            }
        }
        return ret;
    }


}
