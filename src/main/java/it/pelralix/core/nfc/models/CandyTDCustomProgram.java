/*
 * Builds on the tumble-dryer custom program's JSON-backed settings to add a recipe id and a
 * human-readable description. `downcastFrom` rebuilds a generic stored program as this type by
 * copying its identity fields and JSON data. `getDescription` combines up to three parts, each on
 * its own line: the localized program name for the selector position, at most one mode label
 * (rapido, then dry level, then time level, by priority), and an options string from the
 * appliance. The private label helpers index into the appliance's label arrays and fall back to an
 * empty string on any failure.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;

public class CandyTDCustomProgram extends NFCTDCustomProgram {

    public CandyTDCustomProgram(CandyAppliance appliance) {
        super(appliance);
    }

    public CandyTDCustomProgram() {
        super();
    }

    public void setRecipeId(String recipeId) {
        putStringParameter("recipe_id", recipeId);
    }

    public String getRecipeId() {
        return getStringParam("recipe_id");
    }

    /**
     * Copies serial, position, appliance type and UID, name and JSON data, so every setting stored
     * in the data string is kept.
     */
    public static CandyTDCustomProgram downcastFrom(NFCCustomProgramExtended upCast) {
        CandyTDCustomProgram tdCustomProgram = new CandyTDCustomProgram();

        tdCustomProgram.setDbSerial(upCast.getDbSerial());
        tdCustomProgram.setPosition(upCast.getPosition());
        tdCustomProgram.setApplianceType(upCast.getApplianceType());
        tdCustomProgram.setApplianceUID(upCast.getApplianceUID());
        tdCustomProgram.setName(upCast.getName());
        tdCustomProgram.setData(upCast.getData());

        return tdCustomProgram;
    }

    @Override
    public String getDescription(Context ctx, CandyAppliance selectedAppliance) {

        StringBuilder descriptionBuilder = new StringBuilder(255);

        String programName = "";

        // The selector position picks which of the appliance's programs supplies the name; 0 is
        // returned when the key is absent.
        final int prg = this.getSelectorPosition();

        // A name is only looked up for a dual-tech dryer that has a program at that position;
        // otherwise the description starts without it.
        if (selectedAppliance instanceof CandyTumbleDryerDualTech) {
            final CandyTumbleDryerDualTech tdSelectedAppliance = (CandyTumbleDryerDualTech) selectedAppliance;
            CandyWasherProgram tdProgram = tdSelectedAppliance.getProgramWithPosition(prg);
            if (tdProgram != null) {
                programName = CandyStringUtility.localizedPrograName(tdProgram.name, ctx);
            }
        }

        if (!TextUtils.isEmpty(programName)) {
            descriptionBuilder.append(programName);
            descriptionBuilder.append("\n");
        }

        // Only the first positive value among rapido, dry level and time level is shown, since 0
        // means the setting is not set. For example, rapido 0 with dry level 2 shows only the
        // dry-level line.
        if (this.getRapido() > 0) {
            descriptionBuilder.append(getRapido(ctx));
        }
        else if (this.getProgramDryingLevel() > 0) {
            descriptionBuilder.append(getProgramDryingLevel(ctx));
        }
        else if (this.getProgramTimeLevel() > 0) {
            // The stored time level is a value, not an index, so it is first mapped to a label
            // index; dry level and rapido are used directly as indices.
            descriptionBuilder.append(getProgramTimeLevel(CandyTumbleDryerDualTech.gettimeLevelIndexFromValue(this.getProgramTimeLevel()), ctx));
        }
        int programOptions = this.getProgramOptions();
        // Options form a bitfield-like int passed to the appliance for formatting. If there is no
        // name and no mode line, the description then begins with a newline.
        if (programOptions > 0) {
            final CandyTumbleDryerDualTech tdDualTechAppliance = (CandyTumbleDryerDualTech) selectedAppliance;
            final String opt2String = tdDualTechAppliance.getOptionsString(programOptions);
            descriptionBuilder.append('\n');
            descriptionBuilder.append(opt2String);
        }

        return descriptionBuilder.toString();
    }

    private String getProgramTimeLevel(int index, Context ctx) {
        String twoLineLabelShort = "";

        try {
            // An out-of-range index or resource failure is swallowed and returns an empty label,
            // which still appends nothing visible.
            String timeLevelLabel = CandyTumbleDryerDualTech.getTimeLevelLabels(ctx)[index];
            twoLineLabelShort = ctx.getString(R.string.NFC_TD_MODE_TIME_LEVEL) + ": " + timeLevelLabel;
        }
        catch (Exception e) {

        }

        return twoLineLabelShort;
    }

    private String getProgramDryingLevel(Context ctx) {
        String twoLineLabelShort = "";

        try {
            String dryLeveLabel = CandyTumbleDryerDualTech.getDryLevelLabels(ctx)[this.getProgramDryingLevel()];
            twoLineLabelShort =  ctx.getString(R.string.NFC_TD_MODE_DRY_LEVEL) + ": " + dryLeveLabel;
        }
        catch (Exception e) {

        }

        return twoLineLabelShort;
    }

    private String getRapido(Context ctx) {
        String twoLineLabelShort = "";

        try {
            String dryLeveLabel = CandyTumbleDryerDualTech.getRapidoLevelLabels(ctx)[getRapido()];
            twoLineLabelShort =  ctx.getString(R.string.NFC_TD_MODE_RAPIDO) + ": " + dryLeveLabel;
        }
        catch (Exception e) {

        }

        return twoLineLabelShort;
    }
}
