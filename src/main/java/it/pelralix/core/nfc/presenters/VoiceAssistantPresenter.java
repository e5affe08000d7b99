/*
 * Drives a step-by-step voice dialogue that picks a washer program. The activity calls analyze
 * once per step with the spoken text. Each step asks the VoiceControlManager to match the text and
 * keeps the matched entry. getSuggestedProgram then combines the stored fabric, colour and soil
 * entries into an OutputOption and looks up the named cycle. Warning and continuation checks read
 * warningRaised and errorCode straight from the manager, so they reflect the latest match; results
 * reach the activity through updateWithProgram or noProgramFound.
 */
package it.pelralix.core.nfc.presenters;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.activities.VoiceAssistantActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.OutputOption;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

/**
 * Subclasses replace voiceControl after this constructor returns and override the protected
 * on...Choosed hooks, which analyze calls right after storing each entry.
 */
public class VoiceAssistantPresenter {

    /**
     * Cleared by onDestroy; every method that shows text or looks up resources or stored programs
     * reads through it, so none of them may run after that.
     */
    protected VoiceAssistantActivity view;

    /**
     * Declared as Object because it holds either a CandyProgram or a
     * CandyWasherNFCStorableProgram, depending on which lookup succeeded; onNoProgramFound sets it
     * to null.
     */
    public Object programFound;


    public VoiceControlManager voiceControl;
    /**
     * These start null and are filled by analyze steps 0 (fabric), 2 (soil) and 1 (colour);
     * getSuggestedProgram passes them on as they are, so a step that never ran reaches the manager
     * as null.
     */
    public MultiClusterableEntry entryFabricClothes;
    public MultiClusterableEntry entrySoil;
    public MultiClusterableEntry entryColor;


    public int voiceWarningCode = 0;

    /**
     * Leaves view and voiceControl null, so analyze, the warning checks and the lookups all need
     * the other constructor.
     */
    public VoiceAssistantPresenter() {
        super();
    }

    public VoiceAssistantPresenter(VoiceAssistantActivity context) {
        super();

        this.view = context;

        this.voiceControl = VoiceControlManager.with(context.getApplicationContext());
    }

    public void onDestroy() {
        this.view = null;
    }

    /**
     * Step 0 matches fabric/clothes, 1 colour and 2 soil; the manager returns a two-item list
     * whose first item is the words list handed back to the caller and whose second is the matched
     * entry. Any other step returns null without touching the manager, which subclasses use to
     * detect steps they handle themselves.
     */
    public ArrayList<RichWords> analyze(String __spokenText, int __step) {

        // Reset on every call, including steps this switch does not handle.
        this.voiceWarningCode = 0;

        ArrayList<RichWords> output;
        ArrayList items;

        switch (__step) {
            case 0:
                items = voiceControl.chooseFabriClothes(__spokenText);
                output = (ArrayList) items.get(0);
                entryFabricClothes = (MultiClusterableEntry) items.get(1);
                onFabricClothesChoosed();
                break;
            case 1:
                items = voiceControl.chooseColor(__spokenText);
                output = (ArrayList) items.get(0);
                entryColor = (MultiClusterableEntry) items.get(1);
                onColorChoosed();
                break;

            case 2:
                items = voiceControl.chooseSoil(__spokenText);
                output = (ArrayList) items.get(0);
                entrySoil = (MultiClusterableEntry) items.get(1);
                onSoilChoosed();
                break;

            default:
                output = null;
        }
        return output;
    }


    /**
     * Reflects the flag left by the last choose call, plus anything a subclass hook set
     * afterwards.
     */
    public boolean shouldShowWarning() {

        return ((VoiceControlManager) voiceControl).warningRaised;
    }

    /**
     * Only errorCode 2 stops the dialogue; 0, 1 and any other code let it continue.
     */
    public boolean canContinue() {

        return ((VoiceControlManager) voiceControl).errorCode != 2;
    }

    /**
     * Maps errorCode 1 and 2 to localized messages; any other code, including 0, yields an empty
     * string.
     */
    public String warningWithErrorCode() {

        String error = "";

        switch (((VoiceControlManager) voiceControl).errorCode) {

            case 1:
                error = CandyStringUtility.internationalize(this.view, R.string.NFC_VOICE_CONTROL_FEEDBACK_DEPRECATED_COMBINATION, "");
                break;
            case 2:
                error = CandyStringUtility.internationalize(this.view, R.string.NFC_VOICE_CONTROL_FEEDBACK_IMPOSSIBLE_COMBINATION, "");
                break;
        }
        return error;
    }


    /**
     * Without an option the activity is told nothing matched. When option.isDownload() is true,
     * the cycle name is searched among the programs stored for this washer's uid, otherwise among
     * the appliance's sorted built-in programs; both searches compare names exactly with equals
     * and take the first match in list order.
     */
    public void getSuggestedProgram() {

        OutputOption option = this.voiceControl.outputWith(this.entryFabricClothes, this.entryColor, this.entrySoil);

        if (option == null) {

            this.onNoProgramFound();

        } else {

            CandyWasherNFC applianceNFC = Utility.getSharedDataManager(this.view).getWasherNFC();

            if (option.isDownload()) {
                ArrayList<CandyWasherNFCStorableProgram> programs = (ArrayList<CandyWasherNFCStorableProgram>) (ArrayList) Persistence.loadNFCStorablePrograms(applianceNFC.uid, this.view);

                CandyWasherNFCStorableProgram program = null;

                for (int i = 0; i < programs.size(); i++) {

                    CandyWasherNFCStorableProgram p = programs.get(i);

                    if (p.name.equals(option.ciclo)) {
                        program = p;
                        break;
                    }
                }
                // Passed on even when null, because the storable overload handles the miss itself.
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

                // Checked here because the CandyProgram overload reads __program.name without a
                // null test.
                if (program != null) {
                    this.onProgramFound(program);
                } else {

                    this.onNoProgramFound();
                }
            }
        }
    }

    /**
     * Empty hooks that analyze runs after each entry is stored; subclasses override them to check
     * the entry or raise warnings.
     */
    protected void onColorChoosed() {
    }

    protected void onFabricClothesChoosed() {
    }

    protected void onSoilChoosed() {
    }

    protected void onProgramFound(CandyProgram __program) {

        // The image resource id is looked up by the lowercased program name.
        int image = CandyUIUtility.getResourceIdWithString(__program.name.toLowerCase(), this.view, "");
        String title = CandyStringUtility.localizedPrograName(__program.name, this.view.getApplicationContext());
        String description = CandyStringUtility.localizedPrograName(__program.description, this.view.getApplicationContext());


        this.view.updateWithProgram(image, title, description);

        this.programFound = __program;
    }

    protected void onProgramFound(CandyWasherNFCStorableProgram __program) {

        if (__program != null) {
            int image = R.drawable.program_icon_download;
            String title = CandyStringUtility.localizedPrograName(__program.name, this.view.getApplicationContext());
            String description = CandyStringUtility.localizedPrograName(__program.description, this.view.getApplicationContext());

            this.view.updateWithProgram(image, title, description);

            this.programFound = __program;
        } else {

            // A null program, for example a cycle name absent from the stored list, still ends in
            // the view's no-result state.
            this.view.noProgramFound();
        }
    }

    protected void onNoProgramFound() {
        this.view.noProgramFound();
        this.programFound = null;
    }


    public static final String DONT_SHOW_MORE = "dont.show";

    /**
     * The disclaimer stays visible until some value has been stored under DONT_SHOW_MORE; the
     * stored value itself is never inspected.
     */
    public boolean shouldShowDisclaimer() {

        return Persistence.getNFCExtraInfo(DONT_SHOW_MORE, this.view) == null;
    }

}
