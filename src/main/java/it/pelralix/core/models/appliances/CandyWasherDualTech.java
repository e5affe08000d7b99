/*
 * Models a dual-connectivity washer: it turns polled JSON status into fields, user messages and
 * error warnings, and turns outgoing commands into optimistic local state. A status read goes
 * through onStatusRequestSuccess, getResponse and updateWithStatus, then to the registered
 * listeners. A command goes through enqueueCommand and the pending queue; a stop sent off the
 * local network takes a separate path and blocks later commands while remotelyStopped is set.
 * Option lists are maps whose "bitmask" entries are matched against a program's availableOptions
 * or a selected-options integer. Programs are resolved from the selector position, and the soil
 * level is used when several programs share one selector.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.CustomWasherDTProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.PersistenceDT;
import it.pelralix.core.washer.axibianca.chatbot.ProgramHelper;
import it.pelralix.core.wearables.PelraLixWearableNotificationSender;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import org.json.JSONObject;

public class CandyWasherDualTech extends CandyWasher implements CandyApplianceConnectionInterface{

    /**
     * Recipe id from the last status or start command; the prefix C_, U_ or D_ marks it as custom
     * or downloaded, and a status without RecipeId sets it to "0".
     */
    public String recipeId;
    private Timer washerEnabler;
    /**
     * Volatile so that a change made on another thread is seen by enqueueCommand, which refuses
     * commands while it is true.
     */
    private volatile boolean remotelyStopped;
    private long remoteStopTimeMillis;

    /**
     * Check-up state: a start command with check set makes it 1, status reads copy CheckUpState or
     * reset it to 0, and the value 2 selects the check-up completion message.
     */
    public int checkStatus;

	/**
	 * Option flags are distinct powers of two, so several can be OR-ed into one int and tested
	 * with a bitwise AND.
	 */
	public static final int WasherDT_LCD_OptionPreWash = 1;
	public static final int WasherDT_LCD_OptionHygiene = 2;
    public static final int Washer_LCD_OptionAntiCrease = 4;
    public static final int Washer_LCD_OptionGoodNight = 8;
    public static final int Washer_LCD_OptionRinse1 = 16;
    public static final int Washer_LCD_OptionRinse2 = 32;
    public static final int Washer_LCD_OptionRinse3 = 64;
    public static final int Washer_LCD_OptionAcquaplus = 128;
    /**
     * Program names that shouldHideProgram compares case-insensitively.
     */
    public static final String[] FLANGIA_PROGRAMS_TO_HIDE = { "DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE",
            "DUAL_WM_WD_PROGRAM_NAME_SMART_FI_PLUS",
             "DUAL_WM_WD_PROGRAM_NAME_ONE_FI_EXTRA",
             "DUAL_WM_WD_PROGRAM_NAME_TUMBLING",
            "DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE"};

    public ArrayList<CandyMessage> pendingNotification = new ArrayList<>();

    public CandyWasherDualTech(Context c){
		super(c);
		this.productType = "washer";
	}

	/**
	 * Network-name patterns for the current and legacy naming, with rootNetwork and
	 * rootNetworkLegacy returning the matching prefixes.
	 */
	public static String pseudoNetwork(){
		return "WIFIWASHMACHINE-****";
	}
	
	public static String pseudoNetworkLegacy(){
		return "CANDYWASHMACHINE-****";
	}

	public static String rootNetwork(){
		return "WIFIWASH";
	}
	public static String rootNetworkLegacy(){
		return "CANDYWASH";
	}
	/**
	 * True only when connectivity contains "dual" in any case and productType is one of the four
	 * washer types, also compared ignoring case; null inputs give false, and interfceType is not
	 * read.
	 */
	public static boolean isDualTech(String productType, String interfceType, String connectivity){

		boolean dual = connectivity != null && connectivity.toLowerCase().contains("dual");
		boolean washer = productType != null && (productType.equalsIgnoreCase("washer")
                || productType.equalsIgnoreCase("washer_dryer")
                || productType.equalsIgnoreCase("washer_dual")
                || productType.equalsIgnoreCase("washer_dryer_dual"));

		return dual && washer;
	}

    /**
     * Stricter than isDualTech: productType must be exactly "washer" with case counted,
     * connectivity must contain "dual" and the interface type must contain "fusion".
     */
    public static boolean isFusion(String productType, String interfceType, String connectivity){

        boolean washer = productType != null && productType.equals("washer");

        boolean dual = connectivity != null && connectivity.toLowerCase().contains("dual");

        boolean fusion = interfceType != null && interfceType.toLowerCase().contains("fusion");


        return washer && dual && fusion;
    }

    public static boolean isDualTech(CandyAppliance cy){
        return cy != null && isDualTech(cy.productType, cy.interfaceType, cy.connectivity);
    }

	/**
	 * Joins the entries with a newline between them and none after the last one, so ["A","B"]
	 * gives "A\nB" and an empty list gives "".
	 */
	public static String optionsToString(ArrayList<String> opt){
		StringBuilder sb = new StringBuilder();
		for(String s : opt){
			sb.append(s);

			if(opt.indexOf(s) != opt.size() -1 ){
				sb.append("\n");
			}
		}

		return  sb.toString();
	}

    private void addPendingNotification(CandyMessage message){
        this.pendingNotification.add(message);
    }

    /**
     * The marker file's existence is the flag, and its content does not matter; this returns false
     * when no file was there to delete.
     */
    public static boolean clearNoMore(Context ctx){


        String filePath = ctx.getFilesDir() + "/" + WSHR_00_ShowSelectedWasher.getFileName();
        File f = new File(filePath);

        return f.delete();
    }

    /**
     * An existing file makes this a no-op, and a write failure is only logged, so isNoMore stays
     * false when the write fails.
     */
    public static void setNoMore(Context ctx){
        String filePath = ctx.getFilesDir() + "/" + WSHR_00_ShowSelectedWasher.getFileName();
        File f = new File(filePath);

        if(f.exists()){
            return;
        }

        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(ctx.openFileOutput(WSHR_00_ShowSelectedWasher.getFileName(), Context.MODE_PRIVATE));
            outputStreamWriter.write(WSHR_00_ShowSelectedWasher.getFileName());
            outputStreamWriter.close();
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static boolean isNoMore(Context ctx){
        String filePath = ctx.getFilesDir() + "/" + WSHR_00_ShowSelectedWasher.getFileName();
        File f = new File(filePath);

        return f.exists();
    }

    /**
     * A null program or a null name counts as hidden, so callers filtering lists drop such entries
     * as well.
     */
    public static boolean shouldHideProgram(CandyWasherProgram program){
        if(program == null || program.name == null){
            return true;
        }

        String programName = program.name;

        for (String aFLANGIA_PROGRAMS_TO_HIDE : FLANGIA_PROGRAMS_TO_HIDE) {
            if (aFLANGIA_PROGRAMS_TO_HIDE
                    .equalsIgnoreCase(programName)) {
                return true;
            }
        }
            return false;

    }

    /**
     * Returns one of two fixed triples of program names, picked by the application's brand check
     * on the context.
     */
    public static String[] getSteamLevels(Context context){
        if(CandyApplication.isHoover(context)){
            return new String[]{
                    "DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_MIXED",
                    "DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_COTTON",
                    "DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_REFRESH"};
        }

        return new String[]{
                "DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED",
                "DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON",
                "DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH"};
    }

    @Override
    public ArrayList<CandyProgram> getSortedProgram(){
        ArrayList<CandyProgram> newProgs = new ArrayList<CandyProgram>();
        if(programs == null){
            return  newProgs;

        }
        for(CandyProgram cw : programs){

            if(cw.selectorPosition != 0 ){
                newProgs.add(cw);
            }
        }
        Collections.sort(newProgs, new PositionComparator());
        return newProgs;
    }
	
    @Override
    protected void superProxy(){
        super.onStatusRequestSuccess(null);
    }
	@Override
	public CandyWasherProgram currentProgram() {
        CandyWasherProgram program = null;
        boolean isUncertain = false;

        if(selectorPositionWithMultipleProgs().contains(this.program + "")){
            //USA SOIL PER TROVARE IL PROGRAMMA
            program = getProgramWithSelectorAndSoil(this.program,soilLevel);

            if(program != null ){
                return program;
            }
            isUncertain = true;
        }
        int curProgramSelector = this.program;
        for (CandyProgram p : getSortedProgram()) {

			CandyWasherProgram wp = (CandyWasherProgram) p;

			if (wp.selectorPosition == curProgramSelector) {
                // Written on every match, so a program flagged uncertain by an earlier call is
                // cleared when the soil level resolves it, or when its selector is not shared.
                wp.uncertain = isUncertain;
				return wp;
			}

		}

		return null;
	}

	@Override
	public ArrayList<HashMap<String, Object>> getOptions() {

		String prewash = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_PREWASH);
		String sterilization = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_HYGIENE);
		String goodnight = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_GOOD_NIGHT);
		String antiCrease = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_ANTI_CREASE);
		String rinse1 = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_EXTRA_RINSE, "+1");
		String rinse2 = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_EXTRA_RINSES, "+2");
		String rinse3 = CandyStringUtility.internationalize(ctx,
				R.string.WA_OPTION_EXTRA_RINSES, "+3");

		ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();

		options.add(getHashOption(prewash, WasherDT_LCD_OptionPreWash,
				"icon_p#COLOR#_0018_2"));
		options.add(getHashOption(sterilization, WasherDT_LCD_OptionHygiene,
				"icon_p#COLOR#_0009_11"));
        options.add(getHashOption(goodnight,Washer_LCD_OptionGoodNight,
				"icon_p#COLOR#_0013_7"));
        options.add(getHashOption(antiCrease, Washer_LCD_OptionAntiCrease,
				"icon_p#COLOR#_0011_9"));
        options.add(getHashOption(rinse1, Washer_LCD_OptionRinse1,
				""));
        options.add(getHashOption(rinse2, Washer_LCD_OptionRinse2,
				""));
        options.add(getHashOption(rinse3, Washer_LCD_OptionRinse3,
				""));

		return options;

	}
	
	@Override
	public ArrayList<Integer> getOptionsExclusions(){
		ArrayList<Integer> exclu = new ArrayList<Integer>();

        // Both branches exclude the rinse group 112, which is 16 | 32 | 64; interfaces whose type
        // does not contain "4d" also get group 143.
        if(interfaceType != null && interfaceType.toLowerCase().contains("4d")){
            exclu.add(112); // extra rinse +1, +2, +3
        }
        else {
            exclu.add(143);
            exclu.add(112); // extra rinse +1, +2, +3
        }

		return exclu;
	}


    @Override
    protected CandyMessage createCompletionMessageForProgram(CandyWasherProgram p){
        if(p == null){
            return null;
        }

        CandyMessage msg = new CandyMessage();
        // The code is the program's selector position as text, so messages for different programs
        // have different codes.
        msg.code = "" + p.selectorPosition;
        msg.text = this.ctx.getString(R.string.WA_MESSAGE_WASHING_COMPLETED);
        msg.sendResetWhenDismissed = true;
        msg.displayTumbling = true;

        return msg;

    }

    @Override
    public void updateWithCommand(CandyCommand command) {
        CandyWasherDTCommand wc = (CandyWasherDTCommand) command;

        if(command.start){
            this.active = true;

            if(wc.check){
                this.checkStatus = 1;
            }

            this.temperature = wc.temperature;
            this.program = wc.selectorPosition;
            this.soilLevel = wc.soilLevel;

            // A zero or negative delay on the command is stored as 0.
            if(command.delay > 0){
                this.delay = command.delay;
            }
            else {
                this.delay = 0;
            }

            if(command instanceof CandyWasherDTCommand){
                this.recipeId = wc.recipeId;
            }

        }
        else {
            this.active = false;
            this.delay = 0;
        }

        // Phase, remaining time and the ETA counter are reset for both start and stop, so progress
        // from the previous cycle is not shown until a new status arrives.
        this.phase = 0;
        this.remainingTime = 0;
        this.shouldHideETA = 0;
    }

    @Override
    public CandyWasherProgram getTumbling(){


		// Returns the first program whose name matches exactly, with case counted, or null when
		// none does.
		for(CandyProgram cp : this.programs ){
			if(cp.name.equals("DUAL_WM_WD_PROGRAM_NAME_TUMBLING")){
				return (CandyWasherProgram) cp;
			}
		}

		return null;
	}

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand whichCommand) {

        // Sending a command restarts the count of status reads that shouldHideETA keeps.
        shouldHideETA = 0;
        // A stop sent from outside the local network goes to this class's remote-stop handling and
        // updates re-enabled after a delay. The registered delegates are notified directly here
        // instead of through the parent handler.
        if(!CandyNetworkUtility.isLocalNetwork(ctx) && whichCommand.stop){
            washerStoppedRemotely();
            reactivateUpdatesAfterDelay();
            for(CandyApplianceCommandsExecutionInterface delegate : this.registeredCommandsDelegates){
                delegate.onCommandSendSuccessful(response, whichCommand);
            }

        }
        else {
            super.onCommandSendSuccessful(response, whichCommand);
        }

    }

    @Override
    public void onStatusRequestSuccess(JSONObject response){

        // Incremented on every status success, including demo mode, so it counts reads since the
        // last command.
        shouldHideETA++;

        // In demo mode runIfDemo runs superProxy and returns true, and the response is not parsed.
        if(CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                superProxy();
            }
        },ctx )){
            return;
        }

        CandyApplianceStatus washerStatus = this.getResponse(response);
        washerStatus.doLogStatus();

        this.updateWithStatus(washerStatus);

        // Listeners are notified after the fields are updated, so they read the new state.
        this.notifyStatusListeners();
        super.onStatusRequestSuccess(response);

    }

    @Override
    protected void updateWithStatus(CandyApplianceStatus status) {
        // Each field is overwritten only when its key is present, so values missing from a partial
        // status keep their previous values; CheckUpState and RecipeId are the exceptions and
        // reset to 0 and "0".
        CandyWasherStatus as = (CandyWasherStatus) status;

        //READONLY
        if(status.isNotNull("WiFiStatus"))
        {
            // Read-only is the inverse of WiFiStatus and blocks completion messages below.
            this.readonly =	!CandyStringUtility.booleanValue(as.get("WiFiStatus"));
        }

        //STATUS
        if (as.isNotNull("MachMd")) {
            this.status = (int) CandyStringUtility.intValue(as.get("MachMd"));

            // Any machine mode outside 2 to 5 inclusive marks the washer inactive.
            this.active = false;

            if (this.status >= 2 && this.status <= 5) {
                this.active = true;
            }

        }

        //PROGRAM
        if(as.isNotNull("Pr"))
        {
            this.program =	(int)CandyStringUtility.intValue(as.get("Pr"));
        }

        //PHASE
        if(as.isNotNull("PrPh"))
        {
            this.phase =	(int)CandyStringUtility.intValue(as.get("PrPh"));
        }

        //SOIL LEVEL
        if(as.isNotNull("SLevel"))
        {
            this.soilLevel =	(int)CandyStringUtility.intValue(as.get("SLevel"));
        }

        //TEMPERATURE
        if(as.isNotNull("Temp"))
        {
            this.temperature =	(int)CandyStringUtility.intValue(as.get("Temp"));
        }

        //SPIN
        if(as.isNotNull("SpinSp"))
        {
            this.spinSpeed = (int)CandyStringUtility.intValue(as.get("SpinSp"));

        }

        if(as.isNotNull("DelVal")){
            this.delay = (int)CandyStringUtility.intValue(as.get("DelVal"));

        }


        //REMAINING TIME
        if(as.isNotNull("RemTime")){
            this.remainingTime = (int)CandyStringUtility.intValue(as.get("RemTime"));

        }

        if(as.isNotNull("CheckUpState")){
            this.checkStatus = (int)CandyStringUtility.intValue(as.get("CheckUpState"));
        }
        else {
            this.checkStatus = 0;
        }

        if(as.isNotNull("RecipeId")){
            this.recipeId = as.get("RecipeId");
        }
        else {
            this.recipeId = "0";
        }

        //CREATE MESSAGES
        //COMPLETED
        if(this.status == 7 && !this.readonly){
            CandyMessage message = null;

            if(this.checkStatus == 2){
                 message = createCompletionMessageForCheckupCompleted();
            }
            else {
                message = createCompletionMessageWithTDSupport();
            }

            if(message != null){
                boolean newMessage = this.addMessageIfNew(message);

                // The wearable notification goes out only when addMessageIfNew reports a new
                // message, so repeated polls in mode 7 do not resend it.
                if(newMessage && !this.readonly ){
                    PelraLixWearableNotificationSender.sendWearableNotification(message);

                }
            }
        }
        else {
            this.messages.clear();
        }
        //ERRORS

        if(as.isNotNull("Err") ){
            int errorCode = CandyStringUtility.intValueFailToHex(as.get("Err"));
            CandyWarning errorWarning = getWarningForErrorCode(errorCode, getType(), "ALL");

            if(errorWarning != null){

                setError(errorWarning);
            }
            else {
                this.removeAllErrorWarnings();
            }
        }
        else {
            this.removeAllErrorWarnings();

        }

    }

    @Override
    protected String getReadStatusUrl(){
        // The query flag asks for an encrypted or plain response according to USE_ENCRYPTION.
        if(CandyApplication.USE_ENCRYPTION){
            return "http://"+this.getIpAddress()+"/http-read.json?encrypted=1";

        }
        return "http://"+this.getIpAddress()+"/http-read.json?encrypted=0";
    }

	@Override
	protected void applyFirstStatus(JSONObject response){
		CandyApplianceStatus washerStatus = CandyWasherStatus.statusWithResponse(response);
		washerStatus.doLogStatus();

		this.updateWithStatus(washerStatus);

		this.notifyStatusListeners();

	}
	@Override
	public void enqueueCommand(CandyCommand command) {

        // Restarts the status-read count as onCommandSendSuccessful does.
        this.shouldHideETA = 0;

        // While remotely stopped, every command fails at once with WasherRemotelyStoppedException
        // and is not queued; skipUpdates is cleared so status polling goes on.
        if(this.remotelyStopped){
            CandyApplication c = (CandyApplication)ctx.getApplicationContext();
            c.getCurrentActivity();

            onCommandSendFailure(new WasherRemotelyStoppedException(), new JSONObject(), command);
            this.skipUpdates = false;

            return;

        }

        // The command is tied to this appliance before it is pushed, and the queue is processed
        // right away.
        command.appliance = this;
        skipNextCommandIfFails = false;
        pendingCommands.push(command);
        elaborateCommandsInQueue();
    }
	
	@Override
	public void notifyStatusListeners(){
		// Delegates are called in the order of registeredStatusDelegates.
		for (Iterator<CandyApplianceStatusUpdateInterface> statusDelegatesIterator = registeredStatusDelegates.iterator(); statusDelegatesIterator.hasNext();) {
			CandyApplianceStatusUpdateInterface delegate = statusDelegatesIterator.next();

			delegate.onStatusUpdated();
		}
	}

    @Override
    public CandyWasherProgram getProgramWithParentId(String parentId){
        if(parentId == null){
            parentId = "1";
        }
        if(Utility.parseInt(parentId) < 1){
            parentId = "1";
        }

        if(parentId.equalsIgnoreCase("0")){
            return null;
        }
        return ProgramHelper.parentToProgram(ctx, parentId, this);
    }
    protected CandyApplianceStatus getResponse(JSONObject response){
        return CandyWasherStatus.statusWithResponse(response);
    }

    protected String getSinatraIP(){
        return "10.35.0.179:9393/WASHER/";
    }

    public void checkupResulForDemo(){
        // Clears all messages first, so the check-up message is the only one shown.
        CandyMessage msg = createCompletionMessageForCheckupCompleted();
        this.clearMessages();
        addMessageIfNew(msg);
    }

    /**
     * Needs an exact match on both selector and minimumSoilLevel and returns the first in sorted
     * order, or null.
     */
    public CandyWasherProgram getProgramWithSelectorAndSoil(int selector, int soil ){
        for (CandyProgram p : getSortedProgram()) {

            CandyWasherProgram wp = (CandyWasherProgram) p;

            if (wp.selectorPosition == selector) {
                if(wp.minimumSoilLevel == soil){
                    return wp;
                }
            }

        }

        return null;
    }

    /**
     * Returns each selector position that occurs more than once, as text and listed once. Example:
     * positions 3, 5, 5, 5 give ["5"]. Position 0 never appears, because getSortedProgram drops
     * it.
     */
    public ArrayList<String> selectorPositionWithMultipleProgs(){
        ArrayList<String> prog = new ArrayList<String>();
        ArrayList<String> dup = new ArrayList<>();

        for (CandyProgram p : getSortedProgram()) {
            int sp = p.selectorPosition;
            String id = "" + sp;

            if(prog.contains(id)){
                if(!dup.contains(id)){
                    dup.add(id);

                }
            }
            else {
                prog.add(id);
            }
        }

        return dup;
    }

    @Override
    protected HashMap<String, Object> getHashOption(String desc, int opt,
                                                    String image) {
        HashMap<String, Object> hashedOption = new HashMap<String, Object>();
        hashedOption.put("name", desc);
        // Stored as an Integer because the callers unbox it with an (int) cast.
        hashedOption.put("bitmask", Integer.valueOf(opt));
        hashedOption.put("image", image);

        return hashedOption;

    }

    protected CandyMessage createCompletionMessageForCheckupCompleted(){
        CandyMessage msg = new CandyMessage();
        // Fixed code, unlike program completion messages; dismissing it sends no reset and it
        // shows the check indicator instead of tumbling.
        msg.code = "123";
        msg.text = this.ctx.getString(R.string.CHECK_UP_FINISHED);
        msg.sendResetWhenDismissed = false;
        msg.displayTumbling = false;
        msg.displayCheck = true;

        return msg;
    }

    //region DT Shared Methods

    public boolean recipeIsCustom(){
        // Custom recipes carry the prefix C_ or U_, downloaded ones D_; a null id is neither.
        return this.recipeId != null && (this.recipeId.startsWith("C_") ||  this.recipeId.startsWith("U_"));
    }

    public boolean recipeIsDownloaded(){
        return this.recipeId != null && (this.recipeId.startsWith("D_") );
    }

    /**
     * Looks the recipe up by id, appliance uid and product type; an unknown recipe gives "".
     */
    public String getCustomRecipeName(String recipeId, Context context){

        CustomWasherDTProgram recipe = PersistenceDT.getCustomRecipe(recipeId, this.uid, this.productType, context);

        if(recipe != null){
            return recipe.name;
        }

        return "";
    }

    /**
     * Same lookup as getCustomRecipeName but for downloaded recipes, and the name is localized
     * before it is returned.
     */
    public String getDownloadedRecipeName(String recipeId, Context ctx){

        WasherDTDownloadableProgram recipe = PersistenceDT.getDownloadRecipe(recipeId, this.uid, this.productType, ctx);

        if(recipe != null){
            return CandyStringUtility.localizedPrograName(recipe.name, ctx);
        }

        return "";
    }

    //endregion


    public ArrayList<HashMap<String, Object>> getAvailableOptions(){
        String rinse_1 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSE, "+1");
        String rinse_2 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+2");
        String rinse_3 = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_EXTRA_RINSES, "+3");
        String prewash = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_PREWASH);
        String hygiene = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_HYGIENE);
        String aquaPlus = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_AQUAPLUS, "");
        String goodnight = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_GOOD_NIGHT);
        String antiCrease = CandyStringUtility.internationalize(ctx, R.string.WA_OPTION_ANTI_CREASE);

        ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();

        // The eight options, with Aquaplus, are offered only when interfaceType is null or
        // contains "3d" or "4d"; any other interface gets an empty list, so the filtering methods
        // below also return nothing.
        if(this.interfaceType == null || this.interfaceType.toLowerCase().contains("3d") || this.interfaceType.toLowerCase().contains("4d")){
            options.add(getHashOption(prewash, WasherDT_LCD_OptionPreWash, "icon_p#COLOR#_0018_2"));
            options.add(getHashOption(hygiene, WasherDT_LCD_OptionHygiene, "icon_p#COLOR#_0009_11"));
            options.add(getHashOption(goodnight,Washer_LCD_OptionGoodNight, "icon_p#COLOR#_0013_7"));
            options.add(getHashOption(antiCrease, Washer_LCD_OptionAntiCrease, "icon_p#COLOR#_0011_9"));
            options.add(getHashOption(rinse_1, Washer_LCD_OptionRinse1, ""));
            options.add(getHashOption(rinse_2, Washer_LCD_OptionRinse2, ""));
            options.add(getHashOption(rinse_3, Washer_LCD_OptionRinse3, ""));
            options.add(getHashOption(aquaPlus, Washer_LCD_OptionAcquaplus, ""));

        }
        return  options;
    }
    /**
     * With disableHygene set, removes the first entry whose bitmask is the hygiene flag, if the
     * program allows it.
     */
    public ArrayList<HashMap<String, Object>> getOptions(CandyWasherProgram selected, boolean disableHygene ){
        ArrayList<HashMap<String, Object>> options = getOptions(selected);
        if(!disableHygene){
            return options;
        }

        int indexAppHygiene = -1;
        for (int i = 0; i < options.size(); i++) {
            HashMap<String, Object> option = options.get(i);

            if((int)option.get("bitmask") == WasherDT_LCD_OptionHygiene){
                indexAppHygiene = i;
                break;
            }
        }

        if(indexAppHygiene > -1){
            options.remove(indexAppHygiene);
        }
        return options;
    }
    /**
     * Keeps the available options whose bit is set in the program's availableOptions. Example:
     * availableOptions 3 keeps prewash (1) and hygiene (2). A null program gives an empty list.
     */
    public ArrayList<HashMap<String, Object>> getOptions(CandyWasherProgram selected){
        ArrayList<HashMap<String, Object>> availableOPtion = getAvailableOptions();
        ArrayList<HashMap<String, Object>> ret = new ArrayList<HashMap<String, Object>>();

        for (HashMap<String, Object> avEntry : availableOPtion){
            int bitMask = (int)avEntry.get("bitmask");

            if(selected == null || (bitMask & selected.availableOptions) <= 0){
                continue;
            }

            ret.add(avEntry);
        }


        return ret;
    }
    /**
     * Maps a selected-options integer to option names in getAvailableOptions order. Example: 17
     * gives the prewash name and then the +1 rinse name.
     */
    public ArrayList<String> optionsSelected(int opt)
    {
        ArrayList<HashMap<String,Object>> options = getAvailableOptions();
        ArrayList<String> selected = new ArrayList<>();

        for (HashMap<String, Object> h :options) {
            int bit = (int) h.get("bitmask");
            if((bit & opt) > 0 ){
                String name = (String) h.get("name");
                selected.add(name);
            }
        }
        return selected;
    }
    public String getOptionsString(int opt)
    {
        return optionsToString(optionsSelected(opt));
    }


    /**
     * True when a program whose name contains "name_rapid", ignoring case, shares the selector of
     * the first such program. Only the first rapid selector is compared, so rapid programs on 4, 6
     * and 6 give false.
     */
    public boolean rapidWithSameSelector(){
        ArrayList<CandyProgram> progs = this.programs;
        int rapidSelector = -1;

        for(int i = 0; i < progs.size(); i++){
            CandyProgram currentProgram = progs.get(i);

            if(currentProgram.name != null && currentProgram.name.toLowerCase().contains("name_rapid")){
                if(rapidSelector == -1){
                    rapidSelector = currentProgram.selectorPosition;
                }
                else {
                    if(currentProgram.selectorPosition == rapidSelector){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * This washer type reports wool drying as unsupported, both on its own and after a wash.
     */
    public boolean canDryWool(){
        return false;
    }
    public boolean canDryWoolAfterWash(){
        return false;
    }
}
