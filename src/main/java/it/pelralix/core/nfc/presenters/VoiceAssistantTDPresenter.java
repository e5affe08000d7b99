/*
 * Adapts the voice dialogue to a tumble dryer. It reuses the base steps 0 to 2 and adds step 5 for
 * a drying entry. It builds the suggestion from the fabric and drying entries only, through the
 * tumble-dryer manager. The lookup uses the tumble-dryer appliance from the shared data manager,
 * then follows the same stored-or-built-in name search as the base class.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.VoiceAssistantActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlTDManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

public class VoiceAssistantTDPresenter extends VoiceAssistantPresenter {

    /**
     * Filled only by analyze step 5; it stays null until then and is passed to outputWith as it
     * is.
     */
    private MultiClusterableEntry entryDry;

    public VoiceAssistantTDPresenter(VoiceAssistantActivity context) {
        super(context);
        // Runs after super has set view and created the base manager; replacing it here makes the
        // inherited warning and continuation checks read this manager's flags, since they go
        // through the same field.
        voiceControl = VoiceControlTDManager.with(view.getApplicationContext());
    }

    @Override
    public ArrayList<RichWords> analyze(String __spokenText, int __step) {

        ArrayList<RichWords> output = null;
        ArrayList items;

        switch (__step) {

            // After storing the drying entry, step 5 runs the onSoilChoosed hook.
            case 5:
                items = ((VoiceControlTDManager) voiceControl).chooseDry(__spokenText);
                output = (ArrayList) items.get(0);
                entryDry = (MultiClusterableEntry) items.get(1);
                onSoilChoosed();
                break;

            default:
                // Steps 0 to 2 go to the base switch; any other step gets null from it.
                output = super.analyze(__spokenText, __step);
                break;

        }

        return output;
    }

    @Override
    public void getSuggestedProgram() {

        // The colour and soil entries are not used here, even if earlier steps filled them.
        OutputOption option = ((VoiceControlTDManager) this.voiceControl).outputWith(this.entryFabricClothes, this.entryDry);

        if (option == null) {

            this.onNoProgramFound();

        } else {

            CandyWasherNFC applianceNFC = Utility.getSharedDataManager(this.view).getTumbleDryerNFC();

            if (option.isDownload()) {

                // Stored programs are loaded by the tumble dryer's uid with the same loader the
                // washer presenter uses.
                ArrayList<CandyWasherNFCStorableProgram> programs = (ArrayList<CandyWasherNFCStorableProgram>) (ArrayList) Persistence.loadNFCStorablePrograms(applianceNFC.uid, this.view);

                CandyWasherNFCStorableProgram program = null;

                for (int i = 0; i < programs.size(); i++) {

                    CandyWasherNFCStorableProgram p = programs.get(i);

                    if (p.name.equals(option.ciclo)) {
                        program = p;
                        break;
                    }
                }
                this.onProgramFound(program);

            } else {

                ArrayList<CandyProgram> programs = applianceNFC.getSortedPrograms();

                CandyProgram program = null;
                for (int i = 0; i < programs.size(); i++) {

                    CandyProgram p = programs.get(i);

                    if (p.name.equals(option.ciclo)) {
                        program = p;
                        break;
                    }
                }

                if (program != null) {
                    this.onProgramFound(program);
                } else {

                    this.onNoProgramFound();
                }
            }
        }
    }
}
