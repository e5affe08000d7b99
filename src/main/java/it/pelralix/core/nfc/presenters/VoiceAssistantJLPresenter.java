/*
 * Runs a three-step voice dialogue for a washer, standing alone rather than extending a base
 * presenter. analyze stores fabric/clothes, soil and time entries from VoiceControJLlManager.
 * getSuggestedProgram passes them to outputWith and matches the resulting cycle name against
 * storable programs loaded from Persistence or against the washer's built-in sorted programs.
 * Results go to the view's updateWithProgram, and programFound holds the matched object or null.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.VoiceAssistantJLActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControJLlManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

public class VoiceAssistantJLPresenter {

    //region CC preference
    public static final String DONT_SHOW_MORE = "dont.show";
    private VoiceAssistantJLActivity view;

    //endregion

    public final VoiceControJLlManager voiceControl;

    public MultiClusterableEntry entryFabricClothes;
    public MultiClusterableEntry entryTime;
    public MultiClusterableEntry entrySoil;
    /**
     * Holds a CandyProgram, a CandyWasherNFCStorableProgram or null, as set by the callbacks
     * below.
     */
    public Object programFound;

    public VoiceAssistantJLPresenter(VoiceAssistantJLActivity view) {
        this.view = view;
        // Created once per presenter from the application context, and final afterwards.
        voiceControl = VoiceControJLlManager.with(this.view.getApplicationContext());
    }

    public void onDestroy() {
        view = null;
    }


    public ArrayList<RichWords> analyze (String __spokenText, int __step) {

        ArrayList<RichWords> richWords = null;

        // Step order here is fabric (0), soil (1), time (2); any other step returns null. Each
        // manager result is read as [recognised words, matched entry].
        switch (__step) {

            case 0:
                // CHOOSE FABRIC CLOTHES
                ArrayList<Object> opo = voiceControl.chooseFabriClothes(__spokenText);
                richWords = (ArrayList<RichWords>)opo.get(0);
                entryFabricClothes = (MultiClusterableEntry)opo.get(1);

                break;


            case 1:
                // CHOOSE SOIL
                ArrayList<Object> opo1 = voiceControl.chooseSoil(__spokenText);
                richWords = (ArrayList<RichWords>)opo1.get(0);
                entrySoil = (MultiClusterableEntry)opo1.get(1);

                break;


            case 2:
                // CHOOSE TIME
                ArrayList<Object> opo2 = voiceControl.chooseTime(__spokenText);
                richWords = (ArrayList<RichWords>)opo2.get(0);
                entryTime = (MultiClusterableEntry)opo2.get(1);

                break;
        }


        return richWords;
    }


    public boolean shouldShowWarning() {
        return this.voiceControl.warningRaised;
    }

    public void getSuggestedProgram() {

        // The argument order is fabric, time, soil, which differs from the step order in analyze.
        OutputOption oo = this.voiceControl.outputWith(entryFabricClothes, entryTime, entrySoil);

        if (oo == null) {
            onNoProgramFound();
            return;
        }

        CandyWasherNFC washerNFC = Utility.getSharedDataManager(view).getWasherNFC();
        if (oo.isDownload()) {
            // è un downloadable
            CandyWasherNFCStorableProgram spp = null;
            // Storable programs are read from Persistence by the washer's uid rather than from the
            // appliance, and the raw cast requires the returned list to be an ArrayList.
            ArrayList<CandyWasherNFCStorableProgram> storablePrograms = (ArrayList<CandyWasherNFCStorableProgram>)(ArrayList)Persistence.loadNFCStorablePrograms(washerNFC.uid, view);
            for (CandyWasherNFCStorableProgram tmpPSP : storablePrograms) {
                if (tmpPSP.name.equals(oo.ciclo)) {
                    spp = tmpPSP;
                    break;
                }
            }

            if (spp != null) {
                onProgramFound(spp);
            }
            else {
                onNoProgramFound();
            }
        }
        else {

            CandyProgram foundProgram = null;

            // è un programma di bordo
            for (CandyProgram tmpProgram : washerNFC.getSortedPrograms()) {
                // Names are compared exactly, with no _DIGIT_ to _LED_ rewriting as in the
                // dishwasher presenter.
                if (tmpProgram.name.equals(oo.ciclo)) {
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
    //mock: always shows the fourth sorted program

    private void onProgramFound(CandyProgram program) {
        // get(3) needs at least four sorted programs, or it throws IndexOutOfBoundsException; the
        // program argument is never read.
        CandyProgram prof = Utility.getSharedDataManager(view).getWasherNFC().getSortedPrograms().get(3);

        int iconRes = CandyUIUtility.getResourceIdWithString(prof.name.toLowerCase(), this.view, "");
        String title = CandyStringUtility.localizedPrograName(prof.name, view.getApplicationContext());
        String subTitle = CandyStringUtility.localizedPrograName(prof.description, view.getApplicationContext());

        view.updateWithProgram(iconRes, title, subTitle);

        this.programFound = prof;
    }

    private void onProgramFound(CandyWasherNFCStorableProgram program) {

        int iconRes = R.drawable.program_icon_download;
        String title = CandyStringUtility.localizedPrograName(program.name, view.getApplicationContext());
        String subTitle = CandyStringUtility.localizedPrograName(program.description, view.getApplicationContext());

        view.updateWithProgram( iconRes, title, subTitle);

        this.programFound = program;
    }

    private void onNoProgramFound () {

        int iconRes = R.drawable.program_icon;
        // The fallback row uses the generic program icon and a fixed text literal rather than a
        // string resource.
        view.updateWithProgram( iconRes, "NO PROGRAM FOUND", "");

        this.programFound = null;
    }
    //endregion

    public boolean shouldShowDisclaimer() {
        // Any stored value under DONT_SHOW_MORE hides the disclaimer; it is shown only when the
        // key is absent.
        String infoDontShow = Persistence.getNFCExtraInfo(VoiceAssistantJLPresenter.DONT_SHOW_MORE, view);

        if (infoDontShow == null) {
            return true;
        }
        else {
            return false;
        }
    }
}
