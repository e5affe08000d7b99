/*
 * Restores the last command run on the dual-tech washer and formats it for a quick-start screen,
 * then sends that same command again when the user starts it. The washer comes from the shared
 * data manager, and the command comes from PersistenceDT. prepareParams turns the command into
 * titles, value strings and presence flags according to its program type, and passes them to the
 * view's thirteen-argument onProgramFound. loadLastRunProg must run before startProgram, because
 * startProgram sets the delay on lastRunCommand and enqueues that object. On a successful send,
 * the washer is updated, the command is stored as the new last program and the view is closed.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.base.WasherDTAbstractPresenter;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.PersistenceDT;

import org.json.JSONObject;

public class QuickStartWasherDTPresenter extends WasherDTAbstractPresenter {
    /**
     * Filled by loadLastRunProg and read by prepareParams; startProgram changes and enqueues this
     * same object, so it must be non-null before a start.
     */
    protected CandyWasherDTCommand lastRunCommand;

    /**
     * Set by the constructors and cleared by destroy; it is cast to Activity and Context
     * throughout, so the implementing view must be an Activity.
     */
    protected QuickStartWasherDTPresenterInterface view;

    public interface QuickStartWasherDTPresenterInterface {
        void onNoProgramFound();
        void onProgramFound(String recipeTitle, String programTitle, String tempVal, Object... options);
        void onProgramFound(String recipeTitle, String programTitle, String tempVal,
                            boolean hasTemperature, String soilVal, boolean hasSoil,
                            String spinVal, boolean hasSpin, String steamVal, boolean hasSteam,
                            String dryVal, boolean hasDry, String options);
        void onRemotelyStoppedPopup(int remainingTime);
        void onQuit();
        void onBGOperationStarted();
        void onBGOperationCompleted();
        void onDraining();
    }

    public static QuickStartWasherDTPresenter with (QuickStartWasherDTPresenterInterface __view) {
        return new QuickStartWasherDTPresenter(__view);
    }

    /**
     * Runs implicitly from the dryer subclass's constructor, which then assigns washerdt and view
     * itself.
     */
    public QuickStartWasherDTPresenter() {    }

    /**
     * The view is cast to Activity only to reach the shared data manager that supplies the
     * dual-tech washer.
     */
    public QuickStartWasherDTPresenter(QuickStartWasherDTPresenterInterface __view) {
        washerdt = Utility.getSharedDataManager((Activity)__view).getWasherDualTech();
        view = __view;
    }

    /**
     * Loads by the washer's uid and product type; a null result means nothing is stored and the
     * view is told so, otherwise the command is formatted.
     */
    public void loadLastRunProg() {
        lastRunCommand = PersistenceDT.loadLastProgramWasherDt(getWasher().uid, getWasher().productType, (Context)view, getWasher());
        if (lastRunCommand == null) {
            if (view != null) {
                view.onNoProgramFound();
            }
        }
        else {
            prepareParams();
        }
    }

    /**
     * Regular and custom types always report steam and dry as present, the download type derives
     * both from non-empty strings, and any other type sends empty values.
     */
    protected void prepareParams() {
        if (lastRunCommand == null) {
            if (view != null) {
                view.onNoProgramFound();
            }
            return;
        }
        if (view == null) return;

        boolean hasSteam, hasDry;
        String tempVal, soilVal, spinVal;

        String options = "";

        String dryVal = "";
        String steamVal = "";

        String recipeTitle = "";
        String programTitle = "";

        // In demo mode a command with no program is swapped for a freshly built default command
        // before its type is read.
        if (lastRunCommand.program == null && CandyApplication.isDemo((Context)view)) {
            lastRunCommand = new CandyWasherDTCommand();
        }

        if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_FLANGIA)) {
            hasSteam = hasDry = true;

            //Flangia regular program:

            recipeTitle = lastRunCommand.program.name;

            if (lastRunCommand.program != null) {
                int selectorPos = Utility.parseInt("" + lastRunCommand.program.selectorPosition);
                int soilLevel = lastRunCommand.soilLevel;

                // Selector positions shared by several programs are resolved with the soil level
                // too; if no program matches, the name from the command's own program is kept.
                if (getWasher().selectorPositionWithMultipleProgs().contains("" + selectorPos)) {
                    CandyWasherProgram prog = getWasher().getProgramWithSelectorAndSoil(selectorPos, soilLevel);
                    if (prog != null) {
                        recipeTitle = prog.name;
                    }
                }
            }
            // The chosen name is localized before display; programTitle stays empty for this type.
            recipeTitle = CandyStringUtility.localizedPrograName(recipeTitle, (Context)view);


            tempVal = lastRunCommand.temperature();
            soilVal = lastRunCommand.soil();
            spinVal = lastRunCommand.spin();

            int optionsmask = lastRunCommand.optionMask;

            // The option bitmask is expanded by the washer into the selected options and joined
            // into one string; only this branch fills options.
            options = CandyWasherDualTech.optionsToString(getWasher().optionsSelected(optionsmask));
        }
        else if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_CUSTOM)) {
            hasSteam = hasDry = true;

            int selectorPosition = lastRunCommand.selectorPosition;
            int soilLevel = lastRunCommand.soilLevel;
            String recipeId = lastRunCommand.recipeId;

            // Custom recipes show two titles: the recipe name looked up by its id, and the base
            // program found at the recorded selector position.
            recipeTitle = getWasher().getCustomRecipeName(recipeId, (Context)view);

            programTitle = getWasher().getProgramWithSelector(selectorPosition).name;

            if (getWasher().selectorPositionWithMultipleProgs().contains("" + selectorPosition)) {
                CandyWasherProgram prog = getWasher().getProgramWithSelectorAndSoil(selectorPosition, soilLevel);
                if (prog != null) {
                    programTitle = prog.name;
                }
            }
            else {
                programTitle = getWasher().getProgramWithSelector(selectorPosition).name;
            }
            programTitle = CandyStringUtility.localizedPrograName(programTitle, (Context)view);

            tempVal = lastRunCommand.temperature();
            soilVal = lastRunCommand.soil();
            spinVal = lastRunCommand.spin();
        }
        else if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_DOWNLOAD)) {
            // Downloaded recipes show only the recipe name; programTitle and options stay empty.
            String recipeId = lastRunCommand.recipeId;
            recipeTitle = getWasher().getDownloadedRecipeName(recipeId, (Context)view);

            tempVal = lastRunCommand.temperature();
            soilVal = lastRunCommand.soil();
            spinVal = lastRunCommand.spin();
            steamVal = lastRunCommand.steam();

            // Steam and dry are shown only when the command produces a non-empty string for them.
            hasSteam = !TextUtils.isEmpty(steamVal);

            dryVal = lastRunCommand.dry();

            hasDry = !TextUtils.isEmpty(dryVal);
        }
        else {
            hasSteam = hasDry = true;
            tempVal = soilVal = spinVal = "";
        }

        // Each flag comes from the raw field, not the formatted string, and is true only when the
        // value is above 0 and not 255; e.g. soilLevel 3 gives true, while 0 or 255 gives false.
        boolean hasSoils = lastRunCommand.soilLevel > 0 && lastRunCommand.soilLevel != 255;
        boolean hasSpins = lastRunCommand.spinSpeed > 0 && lastRunCommand.spinSpeed != 255;
        boolean hasTemps = lastRunCommand.temperature > 0 && lastRunCommand.temperature != 255;

        view.onProgramFound(recipeTitle, programTitle, tempVal, hasTemps, soilVal, hasSoils, spinVal, hasSpins, steamVal, hasSteam, dryVal, hasDry, options);
    }

    public void startProgram() {
        startProgram(0);
    }

    /**
     * Stores the delay on the restored command and marks the view busy, then enqueues the command
     * 500 ms later through a Handler bound to the calling thread's looper.
     */
    public void startProgram(int delay) {
        lastRunCommand.delay = delay;
        this.view.onBGOperationStarted();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWasher().enqueueCommand(lastRunCommand);
            }
        }, 500);
    }

    public void destroy() {
        // After this, prepareParams returns early instead of calling the view.
        view = null;
    }

    @Override
    public void onCommandSendFailure(Throwable error, JSONObject response, CandyCommand command) {
        view.onBGOperationCompleted();
        if (error instanceof WasherRemotelyStoppedException) {
            int remainingTime = getWasher().getRemainingStopTime();
            view.onRemotelyStoppedPopup(remainingTime);
        }
        else if (CandyWasher.isDraining(response)) {
            view.onDraining();
        }
    }

    @Override
    public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand command) {
        view.onBGOperationCompleted();
        ((CandyWasherDualTech) this.getWasher()).shouldHideETA = 0;
        getWasher().updateWithCommand(command);
        // revertPinkRule runs after updateWithCommand, so the washer takes the command's values
        // before the command is changed and then saved.
        if (command instanceof CandyWasherDTCommand) {
            ((CandyWasherDTCommand) command).revertPinkRule();
        }

        if (command instanceof CandyWasherDTCommand) {
            CandyWasherDTCommand wcommand = (CandyWasherDTCommand)command;
            // Saved under the same uid and product type that loadLastRunProg reads, so the next
            // quick start offers this command.
            PersistenceDT.updateLastProgramWasherDT(wcommand, wcommand.programType, getWasher().uid, getWasher().productType, (Context)view);
        }
        view.onQuit();
    }
}
