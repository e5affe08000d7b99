/*
 * Extends the voice dialogue for a washer-dryer. mode, set through setMode, selects which of
 * outputWashWith (1), outputDryWith (2) or outputWashDryWith (3) getSuggestedProgram calls. Step 4
 * adds a drying entry. In modes 2 and 3 the fabric hook raises errorCode 11 with a warning when
 * the fabric's key or cluster is in a fixed list. canContinue and warningWithErrorCode put code 11
 * on top of the base codes, and lookups use the washer-dryer's own stored-program loader.
 */
package it.pelralix.core.nfc.presenters;

import android.text.TextUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.VoiceAssistantActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlManager;
import it.pelralix.core.voicecontrol.WDVoiceControlManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

public class WDVoiceAssistantPresenter extends VoiceAssistantPresenter {

    /**
     * Filled by analyze step 4 and read only by modes 2 and 3.
     */
    public MultiClusterableEntry entryDry;

    /**
     * Defaults to 0, which matches no case in getSuggestedProgram, so the option stays null and
     * the view is told nothing was found. It must be set before step 0 for the fabric check to
     * apply.
     */
    private int mode;

    public WDVoiceAssistantPresenter(VoiceAssistantActivity context) {
        super(context);

        voiceControl = WDVoiceControlManager.with(view.getApplicationContext());

    }

    /**
     * Base steps run first. Step 4 is handled only when the base returned null, which it does for
     * any step outside 0 to 2, and only if the manager is a WDVoiceControlManager; otherwise null
     * is returned.
     */
    public ArrayList<RichWords> analyze(String __spokenText, int __step) {

        ArrayList<RichWords> output = null;
        ArrayList items;

        if ((output = super.analyze(__spokenText, __step)) == null && __step == 4 && voiceControl instanceof WDVoiceControlManager) {

            items = ((WDVoiceControlManager) voiceControl).chooseDry(__spokenText);
            output = (ArrayList) items.get(0);
            entryDry = (MultiClusterableEntry) items.get(1);
            onDryChoosed();
        }

        return output;
    }


    @Override
    public void getSuggestedProgram() {

        OutputOption option = null;

        // This local cast shadows the field for the three output calls below.
        WDVoiceControlManager voiceControl = (WDVoiceControlManager) this.voiceControl;

        switch (this.mode) {

            case 1: {
                option = voiceControl.outputWashWith(this.entryFabricClothes, this.entryColor, this.entrySoil);
            }
            break;
            case 2: {
                option = voiceControl.outputDryWith(this.entryFabricClothes, this.entryDry);
            }
            break;
            case 3: {
                option = voiceControl.outputWashDryWith(this.entryFabricClothes, this.entryColor, this.entrySoil, this.entryDry);
            }
            break;
        }

        if (option == null) {

            this.onNoProgramFound();

        } else {
            CandyWasherNFC applianceNFC = Utility.getSharedDataManager(this.view).getWasherDryerNFC();

            if (option.isDownload()) {
                // Stored programs come from the washer-dryer loader, unlike the plain washer
                // lookup.
                ArrayList<CandyWasherNFCStorableProgram> programs = (ArrayList<CandyWasherNFCStorableProgram>) (ArrayList) Persistence.loadNFCWDStorablePrograms(applianceNFC.uid, this.view);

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

    /**
     * The value is not checked: anything other than 1 to 3 leaves getSuggestedProgram with no
     * option.
     */
    public void setMode(int mode) {

        this.mode = mode;
    }

    private void onDryChoosed() {
    }


    @Override
    protected void onColorChoosed() {
        super.onColorChoosed();
    }

    @Override
    protected void onSoilChoosed() {
    }

    /**
     * Runs inside super.analyze at step 0, right after entryFabricClothes is stored, so the error
     * code from chooseFabriClothes is already set when it is tested here.
     */
    @Override
    protected void onFabricClothesChoosed() {

        //nessun item ripristinato
        if (this.entryFabricClothes == null) return;

        //se non è un errore continua
        if (((VoiceControlManager) voiceControl).errorCode != 2) {

            //se il comando è quello di asciugare
            if (mode == 2 || mode == 3) {

                // Both the entry's cluster and its key are tested, so a match on either one raises
                // the warning.
                String clusterName = entryFabricClothes.getCluster();

                String keyForze = entryFabricClothes.getKey();
                String[] keysDelicati = new String[]{"delitcati", "delicate"};

                //controlla che non asci SOLO delicati
                if (hasMactch(new String[]{keyForze, clusterName}, keysDelicati)) {

                    ((VoiceControlManager) voiceControl).errorCode = 11;
                    ((VoiceControlManager) voiceControl).warningRaised = true;
                }
            }
        }
    }

    /**
     * False when errorCode is 2 (base check) or 11 (set by the fabric hook in modes 2 and 3).
     */
    @Override
    public boolean canContinue() {
        boolean prefC = super.canContinue();
        boolean dryC = ((VoiceControlManager) voiceControl).errorCode != 11;
        return dryC && prefC;
    }

    /**
     * errorCode holds a single value, so at most one of the two strings is non-empty: code 11
     * yields the dry message, 1 or 2 the base message, and anything else an empty string.
     */
    @Override
    public String warningWithErrorCode() {

        String dryerError = "";
        String preferencesError = super.warningWithErrorCode();

        switch (((VoiceControlManager) voiceControl).errorCode) {

            case 11:
                dryerError = CandyStringUtility.internationalize(this.view, R.string.NFC_VOICE_CONTROL_FEEDBACK_DONT_DRY_COMBINATION, "");
                break;
        }

        return !TextUtils.isEmpty(dryerError) ? dryerError : preferencesError;
    }


    /**
     * Returns true as soon as any value is found in the domain by Utility.arrayContains, and false
     * for an empty values array.
     */
    private boolean hasMactch(String[] __values, String[] __domain) {
        for (int i = 0; i < __values.length; i++) {

            if (Utility.arrayContains(__values[i], __domain)) {
                return true;
            }
        }

        return false;
    }


}
