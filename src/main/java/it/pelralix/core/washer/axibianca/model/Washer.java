/*
 * Keeps the local model of a washer in step with the appliance and builds what the screens need to
 * start a cycle. Status maps and sent commands both write into the same fields, such as status,
 * program, recipe id and delay, which later drive program lookup and the cached washing-cycle
 * command. Commands go into the superclass queue, and local sends go through the command service,
 * whose reply is decrypted, checked and then mirrored into the model before a status poll 3 s
 * later. bootUp must run before any local send or rating call, because it creates the services
 * that those calls use without a null check. Downloadable programs are read from the persistence
 * layer on demand into two lookup maps.
 */
package it.pelralix.core.washer.axibianca.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.washer.axibianca.chatbot.ProgramHelper;
import it.pelralix.core.washer.axibianca.helper.ProgramDurationHelper;
import it.pelralix.core.washer.axibianca.interfaces.NextWashingCommandListener;
import it.pelralix.core.washer.axibianca.interfaces.StatisticsListener;
import it.pelralix.core.washer.axibianca.manager.DataPersistence;
import it.pelralix.core.washer.axibianca.manager.StatisticsManager;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.model.command.ForwardCommand;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.services.CommandService;
import it.pelralix.core.washer.axibianca.services.RatingService;
import it.pelralix.core.washer.axibianca.services.ServiceListener;
import it.pelralix.core.washer.axibianca.services.status.StatusService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Washer extends CandyWasher {
    protected final int READ_MISSABLE = 3;
    /**
     * Created in bootUp; sendLocalCommand uses it without a null check, so bootUp has to come
     * first. Later IP changes reach it through setIpAddress.
     */
    protected CommandService mCommandService;

    /**
     * Also created in bootUp; the three rating methods call it directly, so they fail with a
     * NullPointerException if used before bootUp.
     */
    protected RatingService mRatingService;

    /**
     * Created in bootUp through StatisticsManager.init. Every method here checks it for null, so
     * statistics calls made before bootUp are silently ignored.
     */
    protected StatisticsManager mStatisticsManager;

    public static final int WasherPhaseSteam = 8;

    /**
     * Filled from the "PrCode" status key; currenStatusProgram uses it to find the built-in
     * program by code when no downloadable recipe matches.
     */
    protected int mProgramCode;
    protected int mDryT;
    protected int mExtraDose;

    protected int mLanguage;
    protected int mDisplayTestOn;
    protected int mSelfCheckupResult;
    /**
     * Stays null until a status carrying "RecipeId" or a start command sets it;
     * currenStatusProgram turns null into an empty string before the lookup.
     */
    protected String mRecipeId = null;

    /**
     * Named values that the self-checkup result read from "DisTestRes" can be compared against;
     * updateWithStatus stores the parsed number without checking it against them.
     */
    public static final int SELF_CHECKUP_NOT_EXECUTED = 0x00;
    public static final int SELF_CHECKUP_RESULT_OK = 0x01;
    public static final int SELF_CHECKUP_RESULT_KO = 0x02;

    private Runnable mReadyToStartRunnable;
    /**
     * Starts true; runDelayForNextStart clears it for 90 seconds and its runnable sets it back on
     * the handler.
     */
    private boolean mReadyToStart = true;
    /**
     * Built lazily by getWashingCycleCommand and replaced only through setWashingCycleCommand, so
     * it persists across calls until a new cycle command is accepted.
     */
    protected Command mWashingCycleCommand;
    protected Command mEditingWashingCycleCommand;
    /**
     * Keys are the decimal text of each downloadable program's position, so a recipe-id lookup
     * only finds an entry whose id equals that text; the map is filled by
     * loadDownloadableProgramsFromDB and never cleared.
     */
    private HashMap<String, WasherDTDownloadableProgram> mRecipedIDToDownloadableProgramsMap = new HashMap<String, WasherDTDownloadableProgram>();

    /**
     * Single listener slot: registering again replaces the previous listener, and only
     * setWashingCycleCommand notifies it.
     */
    private NextWashingCommandListener mWashingCommandListener;

    public Washer(Context ctx) {
        super(ctx);
        // productType is the key loadDownloadableProgramsFromDB passes to DataPersistence outside
        // demo mode.
        this.productType = "washer";
    }

    /**
     * Runs the superclass update first, then overwrites each field only when its key is present
     * and non-null, so a partial status leaves the previous values in place. Numeric values go
     * through CandyStringUtility.intValue.
     */
    @Override
    protected void updateWithStatus(CandyApplianceStatus aStatus) {
        super.updateWithStatus(aStatus);
        if (aStatus.isNotNull("CheckUpState"))
            this.mCheckupState = CandyStringUtility.intValue(aStatus.get("CheckUpState"));
        if (aStatus.isNotNull("PrCode"))
            this.mProgramCode = CandyStringUtility.intValue(aStatus.get("PrCode"));
        if (aStatus.isNotNull(""))
            this.mDisplayTestOn = CandyStringUtility.intValue(aStatus.get(""));
        if (aStatus.isNotNull("DisTestRes"))
            this.mSelfCheckupResult = CandyStringUtility.intValue(aStatus.get("DisTestRes"));

        if (aStatus.isNotNull("RecipeId")) {
            this.mRecipeId = aStatus.get("RecipeId");
        }

        if (aStatus.isNotNull("Lang"))
            this.mLanguage = CandyStringUtility.intValue(aStatus.get("Lang"));

        // Completion messages are built with code "7" by createCompletionMessageForProgram; once
        // this.status, as left by the superclass update, is anything other than 7, such a message
        // is removed. Example: status moves from 7 to 0, and the washing-completed message goes
        // away on that update.
        boolean willRemoveEndOfWashing = this.status != 7;
        if (willRemoveEndOfWashing) {
            CandyMessage message = new CandyMessage();
            message.setCode("7");
            removeMessageIfExists(message);
        }

        if (aStatus.isNotNull("")) {
            this.program = CandyStringUtility.intValue(aStatus.get(""));
        } else if (aStatus.isNotNull("")) {
            this.program = CandyStringUtility.intValue(aStatus.get(""));
        }

        if (aStatus.isNotNull(""))
            mExtraDose = CandyStringUtility.intValue(aStatus.get(""));

        if (aStatus.isNotNull(""))
            mDryT = CandyStringUtility.intValue(aStatus.get(""));


        // Steam is applied through setSteam, not as a raw field, so any logic in that setter also
        // runs on each status that carries the key.
        if (aStatus.isNotNull("Steam")) {
            setSteam(CandyStringUtility.intValue(aStatus.get("Steam")));
        }

    }

    /**
     * Returns null for a null program, so no message is created. The code "7" is the one
     * updateWithStatus looks for when it clears the message, and the selector position of the
     * finished program is stored on it. The message asks for a reset when dismissed and is marked
     * to offer tumbling.
     */
    @Override
    protected CandyMessage createCompletionMessageForProgram(CandyWasherProgram program) {
        if (program == null) {
            return null;
        }

        CandyMessage message = new CandyMessage();
        message.setCode("7");
        message.setProgNumber(program.selectorPosition);
        message.setText(ctx.getString(R.string.WA_MESSAGE_WASHING_COMPLETED));
        message.setSendResetWhenDismissed(true);
        message.displayTumbling = true;
        return message;
    }

    @Override
    public CandyWasherProgram getTumbling() {
        for (CandyProgram program : this.programs) {
            if (program.name.equals("DUAL_WM_WD_PROGRAM_NAME_TUMBLING"))
                return (CandyWasherProgram) program;
        }

        return null;
    }

    /**
     * The cast means only this package's Command may reach here; any other CandyCommand subclass
     * throws ClassCastException.
     */
    @Override
    public void updateWithCommand(CandyCommand candyCommand) {
        Command command = (Command) candyCommand;

        // A start command copies its settings into the model before the appliance confirms them.
        // Its status is 2, or 5 when a delay is set; example: delay 30 gives status 5 and delay
        // 30, delay 0 gives status 2 and delay 0. A stop command sets status 0, inactive and no
        // delay. A command that is neither leaves these fields untouched.
        if (candyCommand.start) {
            this.active = true;
            this.status = 2;
            this.temperature = command.temperature;
            this.program = command.selectorPosition;
            this.soilLevel = command.soilLevel;
            this.mRecipeId = command.recipeId;
            this.spinSpeed = command.spinSpeed;
            this.optionsMask = command.optionMask;
            this.optionsMask2 = command.optionsMask2;
            this.setDry(command.getDry());
            this.setSteam(command.getSteam());

            if (candyCommand.delay > 0) {
                this.delay = candyCommand.delay;
                this.status = 5;
            } else {
                this.delay = 0;
            }
        } else if (candyCommand.stop) {
            this.status = 0;
            this.active = false;
            this.delay = 0;
        }

        // These lines run for every command, start, stop or neither. The duration is in minutes
        // and remainingTime in seconds, so a 59-minute program gives 59 * 60 = 3540.
        this.phase = 0;
        this.remainingTime = command.getProgramDuration() * 60;
        this.shouldHideETA = 0;
        // The waiting-for-next-status flag is cleared only when the device is not on the local
        // network.
        if (!CandyNetworkUtility.isLocalNetwork(ctx))
            setWaitingForNextNextStatus(false);
    }

    /**
     * Builds a new Statistics wrapper on each call from the stored statistics; nothing is cached
     * here.
     */
    public Statistics getStatistics() {
        return new Statistics(getStoredStatistics(), false);
    }

    /**
     * A null parent id is treated as "1", and "0" yields no program; any other id is resolved by
     * ProgramHelper against this washer.
     */
    @Override
    public CandyWasherProgram getProgramWithParentId(String parentId) {
        if (parentId == null) {
            parentId = "1";
        }

        if (parentId.equalsIgnoreCase("0")) {
            return null;
        }

        return ProgramHelper.parentToProgram(ctx, parentId, this);
    }

    @Override
    public CandyWasherProgram currentProgram() {
        return getProgram(this.program, this.soilLevel);
    }

    @Override
    public ArrayList<HashMap<String, Object>> getOptions() {
        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
        String prewash = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_PREWASH);
        String hygiene = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_HYGIENE);
        String anticrease = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_ANTI_CREASE);
        String goodNight = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_GOOD_NIGHT);
        // The "+1", "+2" and "+3" arguments are passed to internationalize along with the rinse
        // labels and descriptions.
        String rinse_1 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSE, "+1");
        String rinse_2 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+2");
        String rinse_3 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+3");
        String aquaPlus = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_AQUAPLUS);

        String prewashDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_PREWASH_DESCRIPTION);
        String hygieneDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_HYGIENE_DESCRIPTION);
        String anticreaseDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_ANTICREASE_DESCRIPTION);
        String goodNightDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_GOODNIGHT_DESCRIPTION);
        String rinse1Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_RINSE1_DESCRIPTION, "+1");
        String rinse2Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_RINSE2_DESCRIPTION, "+2");
        String rinse3Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_RINSE3_DESCRIPTION, "+3");
        String aquaPlusDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_ACQUAPLUS_DESCRIPTION);

        if (supportsZoom()) {
            String zoom = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_ZOOM);
            String zoomDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_ZOOM_DESCRIPTION);
            options.add(getHashOption(zoom, 1 << 8, "wm_option_zoom", zoomDescription, 4));
        }

        options.add(getHashOption(prewash, 1, "wm_option_prewash", prewashDescription));
        options.add(getHashOption(hygiene, 1 << 1, "wm_option_hygiene", hygieneDescription));
        options.add(getHashOption(anticrease, 1 << 2, "wm_option_anticrease", anticreaseDescription));
        options.add(getHashOption(goodNight, 1 << 3, "wm_option_goodnight", goodNightDescription));
        options.add(getHashOption(rinse_1, 1 << 4, "wm_option_rinse_1", rinse1Description));
        options.add(getHashOption(rinse_2, 1 << 5, "wm_option_rinse_2", rinse2Description));
        options.add(getHashOption(rinse_3, 1 << 6, "wm_option_rinse_3", rinse3Description));
        options.add(getHashOption(aquaPlus, 1 << 7, "wm_option_acquaplus", aquaPlusDescription));
        return options;
    }

    public ArrayList<HashMap<String, Object>> getAllOptions() {
        // Starts from a fresh getOptions list, then appends steam, dry and, when autodose is
        // supported, the three autodose entries. All these extra entries use bitmask 128, the same
        // as aqua plus, so only their name, image and description tell them apart.
        ArrayList<HashMap<String, Object>> options = getOptions();
        options.addAll(getSteamOptions());
        options.addAll(getDryOptions());
        if (supportsAutodose()) {
            String extraDose = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_EXTRADOSE);
            String detergent = CandyStringUtility.internationalize(ctx, R.string.WM_AUTODOSE_DETERGENT);
            String softener = CandyStringUtility.internationalize(ctx, R.string.WM_AUTODOSE_SOFTENER);

            String detergentDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_DETERGENT_DESCRIPTION);
            String softenerDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_SOFTENER_DESCRIPTION);
            String extraDoseDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_EXTRADOSE_DESCRIPTION);

            options.add(getHashOption(detergent, 1 << 7, "wm_option_detergent", detergentDescription));
            options.add(getHashOption(softener, 1 << 7, "wm_option_softnes", softenerDescription));
            options.add(getHashOption(extraDose, 1 << 7, "wm_option_intensive_wash", extraDoseDescription));
        }
        return options;
    }

    public ArrayList<HashMap<String, Object>> getDryOptions() {
        // When supportsDry is false the list stays empty; this class always answers false, so the
        // entries appear only where a subclass overrides supportsDry.
        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
        if (supportsDry()) {
            String extraDry = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_EXTRA_DRY);
            String prontoStiro = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_PRONTO_STIRO);
            String prontoArmadio = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO);
            String dry120 = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_DRY_120);
            String dry90 = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_DRY_90);
            String dry60 = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_DRY_60);
            String dry30 = CandyStringUtility.internationalize(ctx, R.string.WASHER_DRY_TYPE_DRY_30);

            String extraDryDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_EXTRADRY_DESCRIPTION);
            String ironDryDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_IRONDRY_DESCRIPTION);
            String cupboardyDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_CUPBOARDY_DESCRIPTION);
            String minutes120Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_120MIN_DESCRIPTION);
            String minutes90Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_90MIN_DESCRIPTION);
            String minutes60Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_60MIN_DESCRIPTION);
            String minutes30Description = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_30MIN_DESCRIPTION);


            options.add(getHashOption(extraDry, 1 << 7, "wm_wizard_extra", extraDryDescription));
            options.add(getHashOption(prontoStiro, 1 << 7, "wm_wizard_stiro", ironDryDescription));
            options.add(getHashOption(prontoArmadio, 1 << 7, "wm_wizard_armadio", cupboardyDescription));
            options.add(getHashOption(dry120, 1 << 7, "", minutes120Description));
            options.add(getHashOption(dry90, 1 << 7, "", minutes90Description));
            options.add(getHashOption(dry60, 1 << 7, "", minutes60Description));
            options.add(getHashOption(dry30, 1 << 7, "", minutes30Description));
        }


        return options;
    }

    public ArrayList<HashMap<String, Object>> getSteamOptions() {
        // Unlike the dry and autodose entries, the five steam entries are added with no capability
        // check; each uses bitmask 128.
        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
        String steam = CandyStringUtility.internationalize(ctx, R.string.WASHER_STEAM);
        String refresh = CandyStringUtility.internationalize(ctx, R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH);
        String wool = CandyStringUtility.internationalize(ctx, R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL);
        String mixed = CandyStringUtility.internationalize(ctx, R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED);
        String cotton = CandyStringUtility.internationalize(ctx, R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON);

        String steamDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_STEAM_DESCRIPTION);
        String refreshDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_REFRESH_DESCRIPTION);
        String woolDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_WOOL_DESCRIPTION);
        String mixedDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_MIXED_DESCRIPTION);
        String cottonDescription = CandyStringUtility.internationalize(ctx, R.string.WM_OPTION_INFO_COTTON_DESCRIPTION);

        options.add(getHashOption(steam, 1 << 7, "wm_wizard_steam", steamDescription));
        options.add(getHashOption(refresh, 1 << 7, "wm_steam_refresh", refreshDescription));
        options.add(getHashOption(wool, 1 << 7, "", woolDescription));
        options.add(getHashOption(mixed, 1 << 7, "wm_steam_mixed", mixedDescription));
        options.add(getHashOption(cotton, 1 << 7, "wm_steam_cotton", cottonDescription));
        return options;
    }


    /**
     * Each option is a plain map with the keys "name", "bitmask", "image" and "description".
     */
    protected HashMap<String, Object> getHashOption(String name, int bitmask, String imageName, String desciption) {
        HashMap<String, Object> hash = new HashMap<String, Object>();
        hash.put("name", name);
        hash.put("bitmask", bitmask);
        hash.put("image", imageName);
        hash.put("description", desciption);
        return hash;
    }

    /**
     * Same map as the four-argument form plus a "type" entry; only the zoom option uses it here,
     * with type 4.
     */
    protected HashMap<String, Object> getHashOption(String name, int bitmask, String imageName, String desciption, int type) {
        HashMap<String, Object> hashOption = getHashOption(name, bitmask, imageName, desciption);
        hashOption.put("type", type);
        return hashOption;
    }


    private HashMap<String, String> parameterStringAsMap(String aParameterString) {
        String[] tokens = aParameterString.split("&");
        HashMap<String, String> map = new HashMap<String, String>();
        String[] keyValuePair;

        for (int i = 0; i < tokens.length; i++) {
            keyValuePair = tokens[i].split("=");
            map.put(keyValuePair[0], keyValuePair[1]);
        }

        return map;
    }

    /**
     * Every message gets its dismissed flag rewritten: true when it equals the given message,
     * false otherwise. A message dismissed earlier therefore becomes undismissed when a different
     * one is dismissed.
     */
    public void dismissMessage(CandyMessage message) {
        for (CandyMessage m : messages) {
            m.dismissed = m.equals(message);
        }
    }

    /**
     * Lookup order for a selector other than 16: a program with the same selector and maximum soil
     * level, then any program with that selector, then the first sorted program. Example: selector
     * 3 with soil level 2 prefers a program at position 3 whose maximum soil level is 2, and
     * otherwise takes the first program at position 3.
     */
    private CandyWasherProgram getProgram(Integer selectorValue, Integer soilLevel) {
        ArrayList<CandyProgram> programs = getSortedProgram();
        CandyWasherProgram wp = null;

        if (selectorValue == 16) {// selector 16 is matched on the minimum soil level
            for (CandyProgram p : programs) {
                wp = (CandyWasherProgram) p;
                if ((wp.selectorPosition == selectorValue) && (wp.minimumSoilLevel == soilLevel)) {
                    return wp;
                }
            }
        } else {
            for (CandyProgram p : programs) {
                wp = (CandyWasherProgram) p;
                if ((wp.selectorPosition == selectorValue) && (wp.maximumSoilLevel == soilLevel)) {
                    return wp;
                }
            }

            for (CandyProgram p : programs) {
                wp = (CandyWasherProgram) p;
                if ((wp.selectorPosition == selectorValue)) {
                    return wp;
                }
            }
        }
        // When neither pass matches, the first entry of the sorted list is returned.
        if (programs != null && programs.size() > 0) {
            return (CandyWasherProgram) programs.get(0);
        }

        for (CandyProgram p : programs) {
            wp = (CandyWasherProgram) p;
            if ((wp.programCode == this.getProgramCode())) {
                return wp;
            }
        }

        return null;
    }

    public int getProgramCode() {
        return mProgramCode;
    }

    public int getDryT() {
        return mDryT;
    }


    public void sendWaterHardness(Command command) {
        // Delivery is identical to sendCommand; the caller must already have built the command
        // with the water-hardness settings.
        sendCommand(command);
    }

    public void sendAutodose(Command command) {
        // Same path as sendWaterHardness: the prepared command is only enqueued.
        sendCommand(command);
    }

    public void registerStatisticsListener(StatisticsListener listener) {
        // Replaces whatever listener the manager held; nothing happens before bootUp has created
        // the manager.
        if (this.mStatisticsManager != null) {
            this.mStatisticsManager.setStatisticsListener(listener);
        }
    }

    public void deregisterStatisticsListener() {
        if (this.mStatisticsManager != null) {
            this.mStatisticsManager.setStatisticsListener(null);
        }
    }

    public void registerCommandUpdatesListener(NextWashingCommandListener listener) {
        this.mWashingCommandListener = listener;
    }

    public void deregisterCommandUpdatesListener() {
        this.mWashingCommandListener = null;
    }

    public void refreshStatistics() {
        // Passes whether the current interface type supports the newer statistics format, together
        // with this washer, to the manager.
        if (this.mStatisticsManager != null) {
            this.mStatisticsManager.refreshStatistics(WasherInterfaceType.Companion.supportsNewStatistics(this.interfaceType), this);
        }
    }

    @Override
    public void startMonitoringAfterFound() {
        super.startMonitoringAfterFound();
        if (this.mStatisticsManager != null) {
            this.mStatisticsManager.refreshStatisticsAfterBootUp(WasherInterfaceType.Companion.supportsNewStatistics(this.interfaceType), this);
        }
    }

    public void sendCommand(Command command ) {
        // Commands are queued in the superclass rather than sent here; the superclass queue
        // decides when each command is delivered.
        this.enqueueCommand(command);
    }

    @Override
    public void bootUp() {
        super.bootUp();
        mCommandService = new CommandService(ctx, getIpAddress(), getEncryptionKey());
        mRatingService = new RatingService(ctx, getIpAddress(), getEncryptionKey());
        mStatisticsManager = StatisticsManager.init(ctx, getIpAddress(), getEncryptionKey());
    }

    @Override
    protected void sendLocalCommand(CandyCommand command) {
        Log.d("", "");
        mCommandService.start(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result, boolean isLocal) {
                try {
                    String resultString = result.string();
                    if (CandyApplication.USE_ENCRYPTION)
                        resultString = CandySecurityUtility.xorDecrypt(resultString, getEncryptionKey());


                    JSONObject res = new JSONObject(resultString);

                    if (res.has("response") && res.getString("response") != null
                            && res.getString("response").equalsIgnoreCase("success")) {
                        onCommandSendSuccessful(res, command);
                    } else {
                        onCommandSendFailure(new Throwable("Error command"), res, command);
                    }
                } catch (Exception e) {
                    onCommandSendFailure(e, new JSONObject(), command);
                }
            }

            @Override
            public void onError(String errorString, Integer responseCode, boolean isLocal) {
                onCommandSendFailure(new Throwable(errorString), new JSONObject(), command);
            }
        }, ((Command) command));
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        super.onCommandSendSuccessful(response, command);

        updateWithCommand(command);

        if (CandyNetworkUtility.isLocalNetwork(ctx)) {
            Runnable waitRunnable = new Runnable() {
                @Override
                public void run() {
                    getLocalStatus();
                }
            };
            handler.postDelayed(waitRunnable, 3000);
        }
    }

    @Override
    protected void getLocalStatus() {
        StatusService satusService = new StatusService(ctx, getIpAddress(), getEncryptionKey());
        satusService.getStatus(uid, new ServiceListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result, boolean isLocal) {
                onStatusRequestSuccess(result);
                satusService.handleStatusResponse(result, Washer.this);
            }

            @Override
            public void onError(String errorString, Integer responseCode, boolean isLocal) {
                onStatusRequestFailed(new Exception());
            }
        });
    }

    @Override
    public void onStatusForwardToCandySuccess(JSONObject result) {
        if (result != null) {
            if ((!result.isNull("command"))) {
                try {
                    String command = result.getString("command");
                    sendCommand(new ForwardCommand(ctx, this, command));
                } catch (JSONException | NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setIpAddress(String IpAddress) {
        // Before bootUp the services are null, so only the superclass keeps the address; bootUp
        // then reads it from getIpAddress when it builds them.
        super.setIpAddress(IpAddress);
        if (mCommandService != null)
            mCommandService.setAddress(getIpAddress());
        if (mStatisticsManager != null)
            mStatisticsManager.setAddress(getIpAddress());
        if (mRatingService != null)
            mRatingService.setAddress(getIpAddress());
    }

    @Override
    public void setEncryptionKey(String encryptionKey) {
        // Only the superclass sees the new key; the services created in bootUp are not updated
        // here.
        super.setEncryptionKey(encryptionKey);
    }

    public void ratingIndex(final ServiceListener<ResponseBody> listener) {
        // These three calls pass straight to the rating service, which exists only after bootUp.
        mRatingService.ratingIndex(listener);
    }

    public void ratingCreate(RatingApp body, final ServiceListener<ResponseBody> listener) {
        mRatingService.ratingCreate(body, listener);
    }

    public void ratingUpdate(String idPath, RatingApp body, final ServiceListener<ResponseBody> listener) {
        mRatingService.ratingUpdate(idPath, body, listener);
    }

    //region Appliance types
    public enum WasherType {
        /**
         * Each constant stores its text lowercased at construction, so comparisons against type
         * must ignore case or use lowercase input.
         */
        BIANCA("bianca"),
        RED_DEVIL_AXI("red_devil_axi"),
        RED_DEVIL_AXI_AD("red_devil_axi_ad"),
        RED_DEVIL_TFT("red_devil_tft"),
        RED_DEVIL_TFT_AD("red_devil_tft_ad"),
        RAPIDO("rapido"),
        XCARE("xcare"),
        HWASH300("hwash300"),
        SMARTPRO("smartpro"),
        HWASH700("hwash700"),
        NONE("NO_WASHER_PRESENT");

        public String type;

        WasherType(String aType) {
            type = aType.toLowerCase();
        }
    }

    public static WasherType getType(String type, String productType) {
        // A null in either argument gives NONE; productType is not read otherwise.
        if (type == null || productType == null) {
            return WasherType.NONE;
        }
        WasherType types[] = WasherType.values();
        for (WasherType currentType : types) {
            if (type.equalsIgnoreCase(currentType.type) || type.toUpperCase().startsWith(WasherType.RAPIDO.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.XCARE.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.HWASH300.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.SMARTPRO.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.HWASH700.type.toUpperCase())) {
                return currentType;
            }
        }
        return WasherType.NONE;
    }

    public static boolean isAxiBiancaApplianceWithConnectivity(String connectivityType, String type) {
        // True only when the connectivity type is "wifible" and the type is "washer" or
        // "washer_dryer", all ignoring case. Example: "WiFiBle" with "Washer_Dryer" gives true;
        // "wifi" with "washer" gives false.
        if (connectivityType == null) {
            return false;
        }

        if (type == null) {
            return false;
        }

        if (!connectivityType.equalsIgnoreCase("wifible"))
            return false;


        return (type.equalsIgnoreCase("washer") || type.equalsIgnoreCase("washer_dryer"));

    }

    public boolean supportsAutodose() {
        // An unknown interface type means no autodose support.
        if (this.interfaceType == null) {
            return false;
        }
        return this.interfaceType.toLowerCase().contains("");
    }

    /**
     * Matches by case-insensitive prefix, so "RAPIDO_X" counts as a Rapido model;
     * isSmartProAppliance, isXCareAppliance and isHWASH300Appliance work the same way, while
     * isBiancaAppliance needs an exact match.
     */
    public static boolean isRapidoAppliance(String type) {
        if (type == null) {
            return false;
        }
        if (type.toUpperCase().startsWith(WasherType.RAPIDO.type.toUpperCase())) {
            return true;
        }
        return false;
    }

    public static boolean isBiancaAppliance(String type) {
        if (type == null) {
            return false;
        }
        if (type.equalsIgnoreCase(WasherType.BIANCA.type)) {
            return true;
        }
        return false;
    }

    public static boolean isSmartProAppliance(String type) {
        if (type == null) {
            return false;
        }
        if (type.toUpperCase().startsWith(WasherType.SMARTPRO.type.toUpperCase())) {
            return true;
        }
        return false;
    }

    public static boolean isXCareAppliance(String type) {
        if (type == null) {
            return false;
        }
        if (type.toUpperCase().startsWith(WasherType.XCARE.type.toUpperCase())) {
            return true;
        }
        return false;
    }

    public static boolean isHWASH300Appliance(String type) {
        if (type == null) {
            return false;
        }
        if (type.toUpperCase().startsWith(WasherType.HWASH300.type.toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * Every non-null type supports pause except those starting with "bianca", ignoring case; a
     * null type gives false.
     */
    public static boolean supportsPause(String type) {
        if (type == null) {
            return false;
        }

        return !type.toUpperCase().startsWith(WasherType.BIANCA.type.toUpperCase());
    }

    /**
     * Rapido-prefixed types always support steam. XCare, HWash300 and SmartPro types go through a
     * further substring check on the type, and any other type supports steam only when it is an
     * Axi type or exactly Bianca.
     */
    public static boolean supportsSteam(String type) {

        if (type == null) {
            return false;
        }

        if (type.toUpperCase().startsWith(WasherType.RAPIDO.type.toUpperCase())) {
            return true;
        } else if (type.toUpperCase().startsWith(WasherType.XCARE.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.HWASH300.type.toUpperCase()) || type.toUpperCase().startsWith(WasherType.SMARTPRO.type.toUpperCase())) {
            if (type.toUpperCase().contains("")) {
                return true;
            }
        } else {
            if (isAxiAppliance(type)) {
                return true;
            }

            if (isBiancaAppliance(type)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exact, case-insensitive matches against the two red devil axi types, the two red devil tft
     * types and hwash700; prefixes do not count.
     */
    public static boolean isAxiAppliance(String type) {
        if (type == null) {
            return false;
        }

        if (type.equalsIgnoreCase(WasherType.RED_DEVIL_AXI.type)) {
            return true;
        }

        if (type.equalsIgnoreCase(WasherType.RED_DEVIL_AXI_AD.type)) {
            return true;
        }

        if (type.equalsIgnoreCase(WasherType.RED_DEVIL_TFT.type)) {
            return true;
        }

        if (type.equalsIgnoreCase(WasherType.RED_DEVIL_TFT_AD.type)) {
            return true;
        }

        if (type.equalsIgnoreCase(WasherType.HWASH700.type)) {
            return true;
        }

        return false;
    }
    //endregion

    public int getSelfCheckupResult() {
        return mSelfCheckupResult;
    }

    @Override
    public int getCheckupState() {
        return mCheckupState;
    }

    // region Downloadable Programms

    @Override
    protected void loadDownloadableProgramsFromDB() {
        // The persistence result is an array: index 0 holds the area keys, index 1 maps each area
        // to its programs, and index 2 is the flat program list. In demo mode the productType key
        // is replaced by "washer_dryer" or "washer", depending on supportsDry. The flat list is
        // added to the recipe map with put, so a repeated position keeps the last program, and
        // entries from earlier loads stay. The two area fields are replaced on each load.
        Object[] loadedDKeys = DataPersistence.loadDownloadablePrograms(this.productType, ctx);

        if (CandyApplication.isDemo(ctx)) {
            if (supportsDry()) {
                loadedDKeys = DataPersistence.loadDownloadablePrograms("washer_dryer", ctx);
            } else {
                loadedDKeys = DataPersistence.loadDownloadablePrograms("washer", ctx);
            }
        }

        List<WasherDTDownloadableProgram> dPrograms = (List<WasherDTDownloadableProgram>) loadedDKeys[2];

        for (int i = 0; i < dPrograms.size(); i++) {
            WasherDTDownloadableProgram dProgram = dPrograms.get(i);
            String key = "" + dProgram.position;
            mRecipedIDToDownloadableProgramsMap.put(key, dProgram);
        }

        mDownloadableProgramAreaKeys = (ArrayList<String>) loadedDKeys[0];
        mAreaToDownloadableProgramsMap = (HashMap<String, ArrayList<WasherDTDownloadableProgram>>) loadedDKeys[1];
    }


    /**
     * A null or empty id returns null before any load. The load from the database runs only while
     * the recipe map is empty, so later calls are map lookups.
     */
    private WasherDTDownloadableProgram getDownloadableProgramWithRecipeId(String recipeId) {
        if (recipeId == null || recipeId.equals("") || !recipeId.startsWith("")) {
            return null;
        }

        if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }
        return mRecipedIDToDownloadableProgramsMap.get(recipeId);
    }

    public WasherDTDownloadableProgram getDownloadableProgramWithRecipeId() {
        // Looks up the recipe id last set by a status or a start command.
        return getDownloadableProgramWithRecipeId(mRecipeId);
    }

    private ArrayList<String> mDownloadableProgramAreaKeys = new ArrayList<String>();
    private HashMap<String, ArrayList<WasherDTDownloadableProgram>> mAreaToDownloadableProgramsMap = new HashMap<String, ArrayList<WasherDTDownloadableProgram>>();

    /**
     * An empty or null name returns null. The areas are loaded only if the area map is empty, and
     * names match ignoring case. The break leaves only the inner loop, so when several areas hold
     * the name the one visited last wins, and HashMap gives no fixed order for that.
     */
    public WasherDTDownloadableProgram getDownloadableProgramWithName(String name) {
        WasherDTDownloadableProgram searchedDProgram = null;

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        if (mAreaToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }

        Iterator<Map.Entry<String, ArrayList<WasherDTDownloadableProgram>>> it = mAreaToDownloadableProgramsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ArrayList<WasherDTDownloadableProgram>> pair = it.next();
            List<WasherDTDownloadableProgram> dPrograms = pair.getValue();

            for (WasherDTDownloadableProgram dProgram : dPrograms) {
                if (!dProgram.name.equalsIgnoreCase(name)) {
                    continue;
                }
                searchedDProgram = dProgram;
                break;
            }
        }

        return searchedDProgram;
    }

    /**
     * Built-in programs take priority; downloadable programs are searched only when no built-in
     * program has that name.
     */
    public Command getCommandByName(String name, Activity activity) {
        CandyWasherProgram programWithName = getProgramWithName(name);
        if (programWithName != null) {
            return new Command(this, new Program(programWithName, activity), activity);
        }

        WasherDTDownloadableProgram downloadableProgramWithName = this.getDownloadableProgramWithName(name);

        return new Command(this, new Program(downloadableProgramWithName, activity), activity);
    }

    public Collection<WasherDTDownloadableProgram> getAllDownloadablePrograms() {
        // Returns the map's values view, so later loads that add entries show up in the same
        // collection.
        if (mRecipedIDToDownloadableProgramsMap.size() == 0) {
            loadDownloadableProgramsFromDB();
        }

        return mRecipedIDToDownloadableProgramsMap.values();
    }

    public ArrayList<String> getDownloadableProgramAreaKeys() {
        // Unlike the lazy getters above, this reloads from the database on every call before
        // returning the area keys.
        loadDownloadableProgramsFromDB();
        return mDownloadableProgramAreaKeys;
    }

    public HashMap<String, ArrayList<WasherDTDownloadableProgram>> getAreaToDownloadableProgramsMap() {
        // Also reloads on every call, replacing the area map before returning it.
        loadDownloadableProgramsFromDB();
        return mAreaToDownloadableProgramsMap;
    }
    // endregion

    // region Actions

    public void runDelayForNextStart() {
        // Repeated calls restart the 90-second window: one runnable is reused, and any pending
        // copy is removed before it is posted again. Example: calls at t=0 s and t=60 s leave the
        // washer not ready until t=150 s.
        mReadyToStart = false;
        if (mReadyToStartRunnable != null) {
            handler.removeCallbacks(mReadyToStartRunnable);
        } else {
            mReadyToStartRunnable = new Runnable() {
                @Override
                public void run() {
                    mReadyToStart = true;
                }
            };
        }

        handler.postDelayed(mReadyToStartRunnable, 90 * 1000);
    }

    public boolean isReadyToStart() {
        return mReadyToStart;
    }


    /**
     * Choice order: on the first call for this uid (preference missing, empty or "0") it stores
     * "1" and tries one of two default program names, chosen by CandyApplication.isCandy(). Next
     * comes the downloadable program for the current recipe id, then the built-in program with the
     * current program code, and last the first sorted program. The last step always builds a
     * Program, even from a null program.
     */
    Program currenStatusProgram() {
        Program program = null;

        String intFirstLoadedProgram = Persistence.getPreferanceInfo(this.uid, "FirstLoadedProgram", this.ctx);

        if (intFirstLoadedProgram == null || intFirstLoadedProgram.isEmpty() || intFirstLoadedProgram.equals("0")) {
            Persistence.setPreferanceInfo(this.uid, "FirstLoadedProgram", "1", this.ctx);

            CandyApplication.isHoover();
            String name = CandyApplication.isCandy()
                    ? "DUAL_WM_WD_PROGRAM_NAME_PERFECT_RAPID_59" : "DUAL_WM_WD_PROGRAM_NAME_TOTAL_CARE";

            CandyWasherProgram washerProgram = getProgramWithName(name);
            if (washerProgram != null) {
                program = new Program(washerProgram, this.ctx);
            }
        }

        if (program == null) {
            String recipeId = (mRecipeId == null ? "" : mRecipeId);
            WasherDTDownloadableProgram dProgram = getDownloadableProgramWithRecipeId(recipeId);
            if (dProgram != null) {
                program = new Program(dProgram, this.ctx);
            }
        }

        if (program == null) {
            CandyWasherProgram currentProgram = getProgramWithCode(getProgramCode());
            // A program found by code without an owning appliance is linked to this washer before
            // it is wrapped.
            if (currentProgram != null && currentProgram.appliance == null) {
                currentProgram.appliance = this;
            }

            if (currentProgram == null) {
                ArrayList<CandyProgram> sortedPrograms = getSortedProgram();
                if (sortedPrograms != null && sortedPrograms.size() > 0 && sortedPrograms.get(0) instanceof CandyWasherProgram) {
                    currentProgram = (CandyWasherProgram) sortedPrograms.get(0);
                }
            }
            program = new Program(currentProgram, ctx);
        }

        return program;
    }


    /**
     * Returns the cached command when there is one. Otherwise it builds one from
     * currenStatusProgram and caches it, so later status changes do not alter it until
     * setWashingCycleCommand replaces it.
     */
    public Command getWashingCycleCommand() {
        if (mWashingCycleCommand == null) {
            Program cProgram = currenStatusProgram();

            if (cProgram != null) {
                Command setupCommand = new Command(this, cProgram, ctx);
                setupCommand.appliance = this;
                mWashingCycleCommand = setupCommand;
            }
        }

        if (mWashingCycleCommand == null) {
            if (getSortedProgram().size() > 0) {
                Program pr = new Program((CandyWasherProgram) getSortedProgram().get(0), ctx);
                mWashingCycleCommand = new Command(this, pr, ctx);
            } else {
                if (programs != null && programs.size() > 0) {
                    Program pr = new Program((CandyWasherProgram) getSortedProgram().get(0), ctx);
                    mWashingCycleCommand = new Command(this, pr, ctx);
                } else {
                    mWashingCycleCommand = new Command(ctx, this);
                    mWashingCycleCommand.stop = true;
                }
            }
        }

        return mWashingCycleCommand;
    }

    /**
     * Commands without isWashingCycle set are ignored silently, with no listener call. An accepted
     * command replaces the cache and is passed to the registered listener, if any.
     */
    public void setWashingCycleCommand(Command cycleCommand) {
        if (cycleCommand.isWashingCycle) {
            mWashingCycleCommand = cycleCommand;

            if (mWashingCommandListener != null)
                mWashingCommandListener.onCommandUpdated(cycleCommand);
        }
    }

    public Command getEditingWashingCycleCommand() {
        return mEditingWashingCycleCommand;
    }

    /**
     * Stored as given, including null; no other method here reads or changes it.
     */
    public void setEditingWashingCycleCommand(Command cycleCommand) {
        mEditingWashingCycleCommand = cycleCommand;
    }

    public int getFullRemainingTime(Command aCommand) {
        // Delegates the whole duration calculation for the command to the shared
        // ProgramDurationHelper instance.
        return ProgramDurationHelper.Companion.getInstance().getTime(aCommand);
    }

    public int getMinuteDelay() {
        // Returns the raw delay field, which updateWithCommand copies from a start command and
        // sets to zero on a stop or an undelayed start.
        return this.delay;
    }
    // endregion

    @Override
    public boolean supportsDry() {
        // Always false in this class, which keeps getDryOptions empty and makes demo mode load the
        // "washer" downloadable programs.
        return false;
    }
}
