/*
 * Builds the quick-start summary for the last program run on the tumble dryer and passes it to the
 * view. The constructor binds the presenter to the shared tumble-dryer model and to the view.
 * prepareParams, overriding the washer version, reads lastRunCommand and picks one of three
 * layouts by program type. Each layout fills up to three text lines and three dryer fields (dry
 * level, time level, rapido), and each field's flag is true only when its text is non-empty.
 * Everything ends in a single onProgramFound callback.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.activities.appliances.dualtech.washer.presenter.QuickStartWasherDTPresenter;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;

/**
 * Quick Start Presenter for Tumble-Dryer: extends QuickStartWasherDTPresenter and defines the prepareParams() method
 * for the fields of Tumble-Dryer
 */
public class QuickStartTumbleDryerDTPresenter extends QuickStartWasherDTPresenter {

    public QuickStartTumbleDryerDTPresenter(QuickStartWasherDTPresenterInterface viewInterface) {
        // The view must be an Activity, since this cast is used to reach the shared data manager.
        washerdt = Utility.getSharedDataManager((Activity)viewInterface).getTumbleDryerDualTech();
        this.view = viewInterface;
    }

    public static QuickStartWasherDTPresenter with(QuickStartWasherDTPresenterInterface viewInterface){
        return new QuickStartTumbleDryerDTPresenter(viewInterface);
    }

    /**
     * See {@link QuickStartWasherDTPresenter#prepareParams}
     */
    @Override
    protected void prepareParams() {
        // Defaults stay empty and false when the program type matches none of the three branches,
        // so onProgramFound still runs with a blank summary.
        String line1 = "", line2 = "", line3 = "", field1 = "", field2 = "", field3 = "";
        boolean a1= false, a2= false, a3= false;
        Context ctx = (Context) view;
        if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_FLANGIA)) {
            line1 = CandyStringUtility.localizedPrograName(lastRunCommand.program.name, (Context)view);
            // The stored option bitmask is turned into the selected options and then into one text
            // line.
            int pos = lastRunCommand.optionMask;
            line3 = CandyWasherDualTech.optionsToString(getWasher().optionsSelected(pos));
            // Dryer fields are read only when the command is a tumble-dryer command; otherwise
            // field1 to field3 stay empty and their flags stay false.
            if (lastRunCommand instanceof CandyTumbleDryerCommand) {
                CandyTumbleDryerCommand c = (CandyTumbleDryerCommand) lastRunCommand;
                field1 = c.dryLevel(ctx);
                field2 = c.timeLevel(ctx);
                field3 = c.rapido(ctx);
                a1 = !TextUtils.isEmpty(field1);
                a2 = !TextUtils.isEmpty(field2);
                a3 = !TextUtils.isEmpty(field3);
            }
        } else if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_CUSTOM)) {
            String recipeId = lastRunCommand.recipeId;
            // Custom programs show the recipe name first and the base program name below it, so
            // line2 is set only in this branch.
            line1 = ((CandyTumbleDryerDualTech)washerdt).getCustomRecipeName(recipeId, (Context)view);
            line2 = CandyStringUtility.localizedPrograName(lastRunCommand.program.name, (Context)view);
            int pos = lastRunCommand.optionMask;
            line3 = CandyWasherDualTech.optionsToString(getWasher().optionsSelected(pos));
            if (lastRunCommand instanceof CandyTumbleDryerCommand) {
                CandyTumbleDryerCommand c = (CandyTumbleDryerCommand) lastRunCommand;
                field1 = c.dryLevel(ctx);
                field2 = c.timeLevel(ctx);
                field3 = c.rapido(ctx);
                a1 = !TextUtils.isEmpty(field1);
                a2 = !TextUtils.isEmpty(field2);
                a3 = !TextUtils.isEmpty(field3);
            }

        } else if (lastRunCommand.programType.equalsIgnoreCase(CandyWasherProgram.TYPE_DOWNLOAD)) {
            // Downloaded recipes show only the recipe name; line2 and line3 stay empty.
            String recipeId = lastRunCommand.recipeId;
            line1 = ((CandyTumbleDryerDualTech)washerdt).getDownloadedRecipeName(recipeId, (Context)view);
            CandyTumbleDryerCommand c = (CandyTumbleDryerCommand) lastRunCommand;
            field1 = c.dryLevel(ctx);
            field2 = c.timeLevel(ctx);
            field3 = c.rapido(ctx);
            a1 = !TextUtils.isEmpty(field1);
            a2 = !TextUtils.isEmpty(field2);
            a3 = !TextUtils.isEmpty(field3);

        }

        ((QuickStartWasherDTPresenterInterface)view).onProgramFound(line1, line2, line3, field1, a1, field2, a2, field3, a3);
    }
}
