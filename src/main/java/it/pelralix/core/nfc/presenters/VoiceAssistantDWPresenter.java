/*
 * Drives a three-step voice dialogue for choosing a dishwasher program. Each analyze call passes
 * spoken text to VoiceControlDWManager for one step (material, charge, dirt), keeps the matched
 * entry and returns the recognised words. getSuggestedProgram then combines the three entries into
 * an OutputOption and looks up the named cycle among the appliance's storable or built-in
 * programs. The outcome is shown through the view and stored in programFound, while warnings and
 * blocking errors are read from flags the manager sets.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.activities.VoiceAssistantDWActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlDWManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

//voice assistant presenter
public class VoiceAssistantDWPresenter extends VoiceAssistantPresenter {

    //region CC preference
    public static final String DONT_SHOW_MORE = "dont.show";

    //endregion

    protected VoiceAssistantDWActivity view;
    public VoiceControlDWManager voiceControl;

    public MultiClusterableEntry entryMaterial;
    public MultiClusterableEntry entryCharge;
    public MultiClusterableEntry entryDirt;

    /**
     * Reset to 0 at the start of every analyze call.
     */
    public int voiceWarningCode = 0;

    public VoiceAssistantDWPresenter(VoiceAssistantDWActivity view) {
        this.view = view;
        voiceControl = VoiceControlDWManager.with(this.view.getApplicationContext());
    }

    public void onDestroy() {
        // After this, any method that uses view throws NullPointerException, so this call belongs
        // at the end of the activity's life.
        view = null;
    }


    public ArrayList<RichWords> analyze (String __spokenText, int __step) {

        voiceWarningCode = 0;

        ArrayList<RichWords> richWords = null;

        // Steps 0, 1 and 2 fill entryMaterial, entryCharge and entryDirt; any other step returns
        // null and sets no entry. Each manager call returns a two-element list with the recognised
        // words first and the matched entry second.
        switch (__step) {

            case 0:
                // CHOOSE MATERIAL
                ArrayList<Object> opo = voiceControl.chooseMaterial(__spokenText);
                richWords = (ArrayList<RichWords>)opo.get(0);
                entryMaterial = (MultiClusterableEntry)opo.get(1);

                // UI callback
                onFabricClothesChoosed();
                break;


            case 1:
                // CHOOSE CHARGE
                ArrayList<Object> opo1 = voiceControl.chooseCharge(__spokenText);
                richWords = (ArrayList<RichWords>)opo1.get(0);
                entryCharge = (MultiClusterableEntry)opo1.get(1);

                // UI callback
                onColorChoosed();
                break;

            case 2:
                // CHOOSE DIRT
                ArrayList<Object> opo2 = voiceControl.chooseDirt(__spokenText);
                richWords = (ArrayList<RichWords>)opo2.get(0);
                entryDirt = (MultiClusterableEntry)opo2.get(1);

                // UI Callback
                onSoilChoosed();
                break;
        }


        return richWords;
    }


    public boolean shouldShowWarning() {
        return this.voiceControl.warningRaised;
    }

    /**
     * Only error code 2 blocks the flow; code 1 raises a warning but still lets it go on.
     */
    public boolean canContinue() {
        // siamo al livello 2
        return this.voiceControl.errorCode != 2;
    }

    public String warningWithErrorCode() {

        VoiceAssistantDWActivity ctx = this.view;
        String warning = "";

        // Codes 1 and 2 map to localized messages; any other code gives an empty string.
        switch (this.voiceControl.errorCode) {

            case 1:
                // (1) => DEPRECATED
                warning = CandyStringUtility.internationalize(ctx, R.string.NFC_VOICE_CONTROL_FEEDBACK_DEPRECATED_COMBINATION, new String[]{""});
                break;

            case 2:
                // (2) => IMPOSSIBLE
                warning = CandyStringUtility.internationalize(ctx, R.string.NFC_VOICE_CONTROL_FEEDBACK_IMPOSSIBLE_COMBINATION, new String[]{""});
                break;
        }

        return warning;
    }

    public void getSuggestedProgram() {

        // The three entries should have been set by analyze steps 0 to 2 beforehand; a null
        // OutputOption ends in onNoProgramFound.
        OutputOption oo = this.voiceControl.outputWith(entryMaterial, entryCharge, entryDirt);
        if (oo == null) {
            onNoProgramFound();
            return;
        }

        CandyNFCDishWasher DWNFC = Utility.getSharedDataManager(view).getDishWasherNFC();
        if (oo.isDownload()) {
            // è un downloadable
            CandyDishWasherNFCStorableProgram spp = null;
            // The raw double cast only satisfies the compiler; at run time the list must really be
            // an ArrayList, or a ClassCastException follows. Names are matched exactly and the
            // first match wins.
            ArrayList<CandyDishWasherNFCStorableProgram> storablePrograms = (ArrayList<CandyDishWasherNFCStorableProgram>)(ArrayList)DWNFC.getStorablePrograms();
            for (CandyDishWasherNFCStorableProgram tmpPSP : storablePrograms) {
                if (tmpPSP.name.equals(oo.ciclo)) {
                    spp = tmpPSP;
                    break;
                }
            }

            if (spp != null) {
                onProgramFound(spp);
            } else {
                onNoProgramFound();
            }
        }
        else {

            CandyProgram foundProgram = null;
            for (CandyProgram tmpProgram : DWNFC.getSortedPrograms()) {
                String oooCiclo = oo.ciclo;
                String tmpProgramName = tmpProgram.name;


                //Replace _DIGIT_ with _LED_
                if (!DWNFC.isDigit())
                {
                    // On a non-digit appliance the cycle name is rewritten before comparing, so
                    // "A_DIGIT_B" becomes "A_LED_B"; a name without "_DIGIT_" stays the same.
                    oooCiclo = oooCiclo.replace("_DIGIT_","_LED_");
                }


                // Exact, case-sensitive match; the first matching program in sorted order wins.
                if (tmpProgramName.equals(oooCiclo))
                {
                    foundProgram = tmpProgram;
                    break;
                }
            }

            if (foundProgram != null) {
                onProgramFound(foundProgram);
            }
            else {
                onNoProgramFound();
            }

        }
    }

    //region CALLBACKS UI
    protected void onColorChoosed() {

    }

    /**
     * These step hooks are empty here and run right after analyze stores an entry: step 0 fires
     * onFabricClothesChoosed, step 1 onColorChoosed and step 2 onSoilChoosed. Subclasses can
     * override them to update the UI.
     */
    protected void onSoilChoosed() {

    }

    protected void onFabricClothesChoosed() {

    }

    protected void onProgramFound (CandyProgram program) {
        // The icon resource is looked up by the lower-cased program name, and the description goes
        // through the same localization as the name.
        int iconRes = CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), this.view, "");
        String title = CandyStringUtility.localizedPrograName(program.name, view.getApplicationContext());
        String subTitle = CandyStringUtility.localizedPrograName(program.description, view.getApplicationContext());

        view.updateWithProgram(iconRes, title, subTitle);

        programFound = program;
    }

    protected void onProgramFound (CandyDishWasherNFCStorableProgram program) {

        // Every storable program gets the same download icon.
        int iconRes = R.drawable.program_icon_download;
        String title = CandyStringUtility.localizedPrograName(program.name, view.getApplicationContext());
        String subTitle = CandyStringUtility.localizedPrograName(program.description, view.getApplicationContext());

        view.updateWithProgram( iconRes, title, subTitle);

        programFound = program;
    }

    protected void onNoProgramFound () {
        view.noProgramFound();
        programFound = null;
    }
    //endregion

    public boolean shouldShowDisclaimer() {
        // Any stored value hides the disclaimer, whatever its content; it is shown only when the
        // key is absent.
        String infoDontShow = Persistence.getNFCExtraInfo(VoiceAssistantDWPresenter.DONT_SHOW_MORE, view);

        if (infoDontShow == null) {
            return true;
        }
        else {
            return false;
        }
    }
}
