/*
 * Turns several output CSV tables, each read with an empty folder argument, into maps from a
 * string key to a map of OutputCondition to OutputOption. initOutputs repeats the four-key layout
 * of OutputDataBuilder. buildDataW splits each row of output_wd_w.csv into a CH_NO_MPS option and
 * a CH_MPS option. buildDataD and buildDataWD fill only CH_NO_MPS from their own files, using
 * condition and option subtypes. Every method skips the first two rows and puts its keys into the
 * outer map before reading, so the keys exist even for an empty table.
 */
package it.pelralix.core.voicecontrol.builders;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.CSVUtils;
import it.pelralix.core.voicecontrol.models.OutputCondition;
import it.pelralix.core.voicecontrol.models.OutputConditionWDD;
import it.pelralix.core.voicecontrol.models.OutputConditionWDWD;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.OutputOptionDW;
import it.pelralix.core.voicecontrol.models.OutputOptionWDD;
import it.pelralix.core.voicecontrol.models.OutputOptionWDWD;

import java.util.HashMap;
import java.util.List;

public class WDOutputDataBuilder {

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

        // Row indexes 0 and 1 are dropped, as in every loader of this class.
        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // The same condition instance keys all four maps for this row, so the four maps
                // stay aligned by condition.
                OutputCondition cond = new OutputCondition(row, 0, 3);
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

    public HashMap<String, HashMap<OutputCondition, OutputOption>> buildDataW(Context context) {
        String languageFolder = "";
        List<String[]> rows = CSVUtils.readLines("alg/output_wd_w.csv", context, languageFolder);
        HashMap<OutputCondition, OutputOption> bootonMPS = new HashMap<>();
        HashMap<OutputCondition, OutputOption> bootonNOMPS = new HashMap<>();

        HashMap<String, HashMap<OutputCondition, OutputOption>> ret = new HashMap<>();

        ret.put("CH_NO_MPS", bootonNOMPS);
        ret.put("CH_MPS", bootonMPS);

        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // Both options of a row share this one condition key, so CH_NO_MPS and CH_MPS hold
                // the same set of conditions.
                OutputCondition cond = new OutputCondition(row, 0, 3);
                // OutputOptionDW goes into an OutputOption map, so it must be a subtype of
                // OutputOption. The CH_NO_MPS block uses the pair (3, 9) and the CH_MPS block uses
                // (11, 15).
                OutputOptionDW optionCandyNOMPS = new OutputOptionDW(row, 3, 9);
                OutputOptionDW optionCandyMPS = new OutputOptionDW(row, 11, 15);
                bootonNOMPS.put(cond, optionCandyNOMPS);
                bootonMPS.put(cond, optionCandyMPS);
            }
        }
        return ret;
    }

//OutputConditionWDD
    public HashMap<String, HashMap<OutputCondition, OutputOption>> buildDataD(Context context) {
        String languageFolder = "";
        List<String[]> rows = CSVUtils.readLines("alg/output_wd_d.csv", context, languageFolder);
        HashMap<OutputCondition, OutputOption> bootonNOMPS = new HashMap<>();


        HashMap<String, HashMap<OutputCondition, OutputOption>> ret = new HashMap<>();

        // Only CH_NO_MPS is created here, so asking this result for CH_MPS returns null from
        // HashMap.get.
        ret.put("CH_NO_MPS", bootonNOMPS);


        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // OutputConditionWDD and OutputOptionWDD must be subtypes of OutputCondition and
                // OutputOption to go into bootonNOMPS. The condition gets (0, 1) and the option
                // (2, 4), the same pairs OutputTDDataBuilder uses.
                OutputConditionWDD cond = new OutputConditionWDD(row, 0, 1);
                OutputOptionWDD optionCandyMPS = new OutputOptionWDD(row, 2, 4);

                bootonNOMPS.put(cond, optionCandyMPS);

            }
        }
        return ret;
    }


//OutputConditionWDWD
    public HashMap<String, HashMap<OutputCondition, OutputOption>> buildDataWD(Context context) {
        String languageFolder = "";
        List<String[]> rows = CSVUtils.readLines("alg/output_wd_wd.csv", context, languageFolder);
        HashMap<OutputCondition, OutputOption> bootonNOMPS = new HashMap<>();


        HashMap<String, HashMap<OutputCondition, OutputOption>> ret = new HashMap<>();

        // As in buildDataD, the result has the single key CH_NO_MPS.
        ret.put("CH_NO_MPS", bootonNOMPS);


        for (int ii = 0; ii < rows.size(); ii++) {
            // the first two rows are skipped
            if (ii>=2) {
                String[] row = rows.get(ii);
                // For output_wd_wd.csv the condition takes (0, 3) and the option takes (4, 9).
                // Later rows whose conditions compare equal replace earlier ones.
                OutputConditionWDWD cond = new OutputConditionWDWD(row, 0, 3);
                OutputOptionWDWD optionCandyMPS = new OutputOptionWDWD(row, 4, 9);

                bootonNOMPS.put(cond, optionCandyMPS);

            }
        }
        return ret;
    }


}
