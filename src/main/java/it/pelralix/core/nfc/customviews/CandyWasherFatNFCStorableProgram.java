package it.pelralix.core.nfc.customviews;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;

/**
 * Downloadable program of a FAT washer: every step of the cycle is given (soak, wash, rinses,
 * spins, water level). Kept in storable_fat_programs and written to the washer with command 25.
 */
public class CandyWasherFatNFCStorableProgram extends CandyWasherNFCStorableProgram {

    public String applianceId, createdAt, updatedAt;
    public int programId, optionFlag2, optionFlag1, ozone, autoAdd, waterLevelOffset, waterLevelRange,
            waterLevel, delayBeforeIntermittentSpin, floodingRinse, finalSpinPause, finalInertiaSpin,
            finalContinuousSpin, finalIntermittentSpin, rinseNumber, rinseTime, intermediateSpinPause,
            intermediateInertiaSpin, intermediateContinuousSpin, intermediateIntermittentSpin,
            mainWashTime, soakTime, waterFlow;

    /**
     * Reads a row in the column order of Persistence.loadNFCFATStorablePrograms.
     */
    public static CandyWasherFatNFCStorableProgram initWithCursor(Cursor cursor) {
        CandyWasherFatNFCStorableProgram p = new CandyWasherFatNFCStorableProgram();
        int i = 0;
        p.dbSerial = cursor.getInt(i++);
        p.area = cursor.getString(i++);
        p.programId = cursor.getInt(i++);
        p.id = "" + p.programId;
        p.name = cursor.getString(i++);
        p.description = cursor.getString(i++);
        p.iconName = cursor.getString(i++);
        p.optionFlag2 = cursor.getInt(i++);
        p.optionFlag1 = cursor.getInt(i++);
        p.ozone = cursor.getInt(i++);
        p.autoAdd = cursor.getInt(i++);
        p.waterLevelOffset = cursor.getInt(i++);
        p.waterLevelRange = cursor.getInt(i++);
        p.waterLevel = cursor.getInt(i++);
        p.delayBeforeIntermittentSpin = cursor.getInt(i++);
        p.floodingRinse = cursor.getInt(i++);
        p.finalSpinPause = cursor.getInt(i++);
        p.finalInertiaSpin = cursor.getInt(i++);
        p.finalContinuousSpin = cursor.getInt(i++);
        p.finalIntermittentSpin = cursor.getInt(i++);
        p.rinseNumber = cursor.getInt(i++);
        p.rinseTime = cursor.getInt(i++);
        p.intermediateSpinPause = cursor.getInt(i++);
        p.intermediateInertiaSpin = cursor.getInt(i++);
        p.intermediateContinuousSpin = cursor.getInt(i++);
        p.intermediateIntermittentSpin = cursor.getInt(i++);
        p.mainWashTime = cursor.getInt(i++);
        p.soakTime = cursor.getInt(i++);
        p.waterFlow = cursor.getInt(i++);
        p.createdAt = cursor.getString(i++);
        p.updatedAt = cursor.getString(i++);
        p.selected = cursor.getInt(i) != 0;
        return p;
    }

    public Map<String, String> getInsertionMap(String uid) {
        Map<String, String> m = new HashMap<String, String>();
        m.put(":appliance_id:", uid);
        m.put(":area:", area);
        m.put(":program_id:", "" + programId);
        m.put(":name:", name);
        m.put(":description:", description);
        m.put(":icon:", iconName);
        m.put(":option_flag_2:", "" + optionFlag2);
        m.put(":option_flag_1:", "" + optionFlag1);
        m.put(":ozone:", "" + ozone);
        m.put(":auto_add:", "" + autoAdd);
        m.put(":water_level_offset:", "" + waterLevelOffset);
        m.put(":water_level_range:", "" + waterLevelRange);
        m.put(":water_level:", "" + waterLevel);
        m.put(":delay_before_intermittent_spin:", "" + delayBeforeIntermittentSpin);
        m.put(":flooding_rinse:", "" + floodingRinse);
        m.put(":final_spin_pause:", "" + finalSpinPause);
        m.put(":final_inertia_spin:", "" + finalInertiaSpin);
        m.put(":final_continuous_spin:", "" + finalContinuousSpin);
        m.put(":final_intermittent_spin:", "" + finalIntermittentSpin);
        m.put(":rinse_number:", "" + rinseNumber);
        m.put(":rinse_time:", "" + rinseTime);
        m.put(":intermediate_spin_pause:", "" + intermediateSpinPause);
        m.put(":intermediate_inertia_spin:", "" + intermediateInertiaSpin);
        m.put(":intermediate_continuous_spin:", "" + intermediateContinuousSpin);
        m.put(":intermediate_intermittent_spin:", "" + intermediateIntermittentSpin);
        m.put(":main_wash_time:", "" + mainWashTime);
        m.put(":soak_time:", "" + soakTime);
        m.put(":water_flow:", "" + waterFlow);
        m.put(":created_at:", createdAt == null ? "" : createdAt);
        m.put(":updated_at:", updatedAt == null ? "" : updatedAt);
        m.put(":selected:", selected ? "1" : "0");
        return m;
    }

    /**
     * The store command (0x25) carrying every step of this program.
     */
    public CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE toFatStorableCommand() {
        CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE c = new CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE();
        c.init();
        c.setWaterFlow(waterFlow);
        c.setSoakTime(soakTime);
        c.setMainWashTime(mainWashTime);
        c.setIntermediateIntermittentSpin(intermediateIntermittentSpin);
        c.setIntermediateContinuousSpin(intermediateContinuousSpin);
        c.setIntermediateInertiaSpin(intermediateInertiaSpin);
        c.setIntermediateSpinPause(intermediateSpinPause);
        c.setRinseTime(rinseTime);
        c.setRinseNumber(rinseNumber);
        c.setFinialIntermittentSpin(finalIntermittentSpin);
        c.setFinialContinuousSpin(finalContinuousSpin);
        c.setFinialInertiaSpin(finalInertiaSpin);
        c.setFinialSpinPause(finalSpinPause);
        c.setFloodingRinse((byte) floodingRinse);
        c.setDelayBeforeIntSpint(delayBeforeIntermittentSpin);
        c.setWaterLevel(waterLevel);
        c.setWaterLevelRange((byte) waterLevelRange);
        c.setWaterLevelOffse(waterLevelOffset);
        c.setAutoAdd(autoAdd);
        c.setOzone((byte) ozone);
        c.setOption1((byte) optionFlag1);
        c.setOption2((byte) optionFlag2);
        return c;
    }
}
