/*
 * Models one networked fridge: it turns parsed status replies and acknowledged commands into
 * public fields, warnings and messages, then tells registered listeners. Status replies go through
 * updateWithStatus, and successful commands go through updateWithCommand. Both derive the stand-by
 * and holiday flags from the two set-point strings. After a remote unlock sent from off the local
 * network, a one-shot Timer blocks enqueueCommand for 70 seconds. The thread-visible
 * remotelyStopped flag is cleared when that timer fires. Which features apply comes from the
 * attribute list matched against featuresMap, or from fixed answers in demo mode; the interface
 * type is decided the same way.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FridgeRemotelyUnlockedException;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyFridgeCommand;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CandyFridge extends CandyAppliance implements CandyApplianceConnectionInterface {



		/**
		 * Filled from the DoorOpenCnt status key; a reply without that key leaves the last value.
		 */
		public int doorOpenCount;
		
		public boolean childLock;
		public boolean eco;
		public boolean superCold;
		/**
		 * Set to 0 or 1 from commands; updateWithStatus treats the status value 2 as a completed
		 * iced drink.
		 */
		public int iceDrink;
		public boolean isInStandBy;
		public boolean isInHolidayMode;
		
		public int superCoolingMode;
		public int antiBacterialMode;
		public int iceDrinkModeDuration;

		/**
		 * Set points are kept as strings because they are copied straight from status values;
		 * readers turn them into ints where needed.
		 */
		public String fridgeTemperature;
		public String freezerTemperature;
		
		private static final int ICE_DRINK_COMPLETED = 123;
		public static final int CNYMessageCodeFridgeCompletedIcedDrink = 40001; 

	/**
	 * Alert codes handled by newWarningForAlertCode; each one gets its own localized claim text.
	 */
	public static final int CNYAlertCodeFridgeOpenDoor		 		= 4001;
	public static final int CNYAlertCodeFridgeHighTemperatureError	 		= 4002;
	public static final int CNYAlertCodeFreezerHighTemperatureError	 		= 4003;
	public static final int CNYAlertCodeFridgePowerFailError			= 4004;


	
	
		/**
		 * Starts with the default set points, so the fields hold 5 and 18 until the first status
		 * or command arrives.
		 */
		public CandyFridge(Context ctx) {
			super(ctx);
			this.productType = "fridge";
			fridgeTemperature = ""+defaultFridgeTemperature();
			freezerTemperature = ""+defaultFreezerTemperature();
			
		}
		
		@Override
		public String getType() {
			
			return "fridge";
		}

		/**
		 * The pseudo names are the root names with a -**** suffix; the legacy pair uses the other
		 * prefix.
		 */
		public static String pseudoNetwork() {
			return "WIFIREFRIGERATOR-****";
		}


		public static String pseudoNetworkLegacy() {
			return "CANDYREFRIGERATOR-****";
		}


		public static String rootNetwork() {
			return "WIFIREFRIGERATOR";
		}


		public static String rootNetworkLegacy() {
			return "CANDYREFRIGERATOR";
		}
		/**
		 * When runIfDemo returns true, the only work done is the runnable, which passes null to
		 * the parent handler; otherwise the reply is parsed, applied, listeners are told, and then
		 * the parent handler runs with the real result.
		 */
		@Override
		public void onStatusRequestSuccess(JSONObject result) {
			if(CandyApplication.runIfDemo(new Runnable() {
				@Override
				public void run() {
					superProxy();
				}
			}, ctx)){
				//do nothing
			}
			else{
				CandyApplianceStatus status = CandyFridgeStatus.statusWithResponse(result);
				status.doLogStatus();
				this.updateWithStatus(status);
				notifyStatusListeners();
				super.onStatusRequestSuccess(result);
			}
		}
		/**
		 * Applies the status the same way as a normal reply, but does not call the parent success
		 * handler.
		 */
		@Override
		protected void applyFirstStatus(JSONObject result) {
			CandyApplianceStatus status = CandyFridgeStatus.statusWithResponse(result);
			status.doLogStatus();
			this.updateWithStatus(status);
			notifyStatusListeners();

		}
		@Override
		public void notifyStatusListeners() {
			for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates){
				casui.onStatusUpdated();
			}
		}

		/**
		 * Keys missing from the reply keep their previous field values. active is reset first and
		 * raised again only if NewIce is positive. Because of this order, a reply without NewIce
		 * always leaves active false.
		 */
		@Override
		protected void updateWithStatus(CandyApplianceStatus aStatus) {

			CandyFridgeStatus status = (CandyFridgeStatus)aStatus;
			
						
			this.active = false;

			if(status.isNotNull("FrSet")){
				fridgeTemperature = status.get("FrSet");
			}
			if(status.isNotNull("FzSet")){
				freezerTemperature = status.get("FzSet");
			}
	
			
			if(status.isNotNull("Eco")){
				eco = CandyStringUtility.booleanValue(status.get("Eco"));
			}


			if(status.isNotNull("Spr")){
				superCold = CandyStringUtility.booleanValue(status.get("Spr"));
			}
			if(status.isNotNull("Ice")){
				iceDrink = CandyStringUtility.intValue(status.get("Ice"));
			}
			if(status.isNotNull("Lck")){
				childLock = CandyStringUtility.booleanValue(status.get("Lck"));
			}

			// Example: FrSet "0" and FzSet "0" give stand-by; FrSet "0" and FzSet "18" give
			// holiday mode when that feature is supported.
			isInStandBy = (CandyStringUtility.intValue(fridgeTemperature) == 0) && (CandyStringUtility.intValue(freezerTemperature) == 0);

			// Total-no-frost models decide stand-by from the freezer set point alone.
			if(interfaceType() == FridgeInterfaceType.FridgeInterfaceTypeTotalNoFrost) {
				isInStandBy = (CandyStringUtility.intValue(freezerTemperature) == 0);
			}

			if(supportsFeature(FridgeFeature.FridgeFeatureHoliday)){
				isInHolidayMode = (CandyStringUtility.intValue(fridgeTemperature) == 0) && (CandyStringUtility.intValue(freezerTemperature) != 0);
			}

			if(status.isNotNull("DoorOpenCnt")){
				doorOpenCount = CandyStringUtility.intValue(status.get("DoorOpenCnt"));
			}
			
			if(status.isNotNull("SprC")){
				superCoolingMode = CandyStringUtility.intValue(status.get("SprC"));
			}

			
			if(status.isNotNull("Antib")){
				antiBacterialMode = CandyStringUtility.intValue(status.get("Antib"));
			}
			

			if(status.isNotNull("NewIce")){
				iceDrinkModeDuration = CandyStringUtility.intValue(status.get("NewIce"));
				if(this.iceDrinkModeDuration > 0)this.active = true;
			}

			// A Door value above zero raises the open-door warning; zero or less removes it.
			if(status.isNotNull("Door")){
				
				if(CandyStringUtility.intValue(status.get("Door"))>0){
					CandyWarning w = this.newWarningForAlertCode(CNYAlertCodeFridgeOpenDoor);
					this.addWarningIfNew(w);
				}
				else{
					this.removeWarningForCode(CNYAlertCodeFridgeOpenDoor);
				}
			}
			
			if(supportsFeature(FridgeFeature.FridgeFeatureHighTemperatureAlerts)) {
				// Errori temperature alte
				this.parseError(status, "FrHiTmp", CNYAlertCodeFridgeHighTemperatureError);
				this.parseError(status, "FzHiTmp", CNYAlertCodeFreezerHighTemperatureError);
			}

			if(supportsFeature(FridgeFeature.FridgeFeatureErrorCodes)) {
				// Errori generici
				this.parseError(status, "PF", CNYAlertCodeFridgePowerFailError);

				// A known error code replaces the current error warning; an unknown code removes
				// every error warning.
				if(status.isNotNull("Error")){
					int errorCode = CandyStringUtility.intValue(status.get("Error"));

					// Il codice 229 viene trattato come il codice 5
					if(errorCode == 229) errorCode = 5;

					CandyWarning w = this.getWarningForErrorCode(errorCode, getType(), "ALL");
					if(w!=null){
						this.setError(w);
					}
					else{
						this.removeAllErrorWarnings();
					}

				}
			}

			// Only the value 2 posts the completion message; any other value empties the whole
			// messages list, not only this message.
			if(iceDrink == 2){
				CandyMessage m = createCompletionMessageForStatus(CNYMessageCodeFridgeCompletedIcedDrink);
				if(m!=null){
					addMessageIfNew(m);
				}
			}
			else{
				messages.clear();
			}
			
		}
		
		/**
		 * Only the iced-drink code builds a message; any other code returns null, which the caller
		 * skips.
		 */
		private CandyMessage createCompletionMessageForStatus(int cnyMessageCode) {
			CandyMessage message = null;
			if(cnyMessageCode == CNYMessageCodeFridgeCompletedIcedDrink){
				message = new CandyMessage();
				message.code = ""+cnyMessageCode;
				message.text = ctx.getString(R.string.FRIDGE_SMART_COOL_EXPIRED);
			}
			return message;
		}

		@Override
		protected String getReadStatusUrl(){
			// Both URLs differ only in the encrypted query flag, chosen by the global encryption
			// setting.
			if(CandyApplication.USE_ENCRYPTION){
				return ("http://"+ getIpAddress() +"/http-read.json?encrypted=1");
			}
			else
			{
				return ("http://"+ getIpAddress() +"/http-read.json?encrypted=0");
			}
		}

	
		@Override
		public void enqueueCommand(CandyCommand aCommand) {

			// While a remote unlock is pending, the command is failed at once with
			// FridgeRemotelyUnlockedException and is never queued.
			if(remotelyStopped){
				((CandyApplication)(ctx.getApplicationContext())).getCurrentActivity();
				onCommandSendFailure(new FridgeRemotelyUnlockedException(), new JSONObject(), aCommand);
				skipUpdates = false;
			}else
			{
				// Binding the appliance and pushing onto pendingCommands must come before
				// elaborateCommandsInQueue, which works on that queue.
				aCommand.appliance = this;
				this.skipNextCommandIfFails = false;
				pendingCommands.push(aCommand);
				this.elaborateCommandsInQueue();
			}

		}

	/**
	 * Mirrors an accepted command into the fields so the UI shows the new state before the next
	 * status read.
	 */
	public void updateWithCommand(CandyCommand command) {
		CandyFridgeCommand fridgeCommand = (CandyFridgeCommand) command;
		fridgeTemperature=""+fridgeCommand.fridgeTemperature;
		// The freezer value is stored as a magnitude, e.g. a command value of -18 is stored as
		// "18", which matches the positive default.
		freezerTemperature=""+Math.abs(fridgeCommand.freezerTemperature);
		eco = fridgeCommand.ecoOption;
		superCold = fridgeCommand.superFreezing!=0;
		iceDrink = fridgeCommand.iceDrinkOption ? 1 : 0;
		childLock = fridgeCommand.childLockOption;

		if(command instanceof CandyFridgeCommand){
			CandyFridgeCommand fridgeCommand2 = (CandyFridgeCommand)command;
			if(fridgeCommand2.iceDrinkModeDuration>0){
				this.active = true;
			}
			// iceDrinkDuration decides the final active flag, so a positive iceDrinkModeDuration
			// with a zero iceDrinkDuration still ends with active false.
			if(fridgeCommand2.iceDrinkDuration>0){
				this.active = true;
				this.iceDrinkModeDuration = fridgeCommand2.iceDrinkDuration;
			}
			else{
				this.active=false;
				this.iceDrinkModeDuration=0;
			}

		}

		// Stand-by is worked out again from the new set points, with the same rule as
		// updateWithStatus.
		isInStandBy = (CandyStringUtility.intValue(fridgeTemperature) == 0) && (CandyStringUtility.intValue(freezerTemperature) == 0);

		if(interfaceType() == FridgeInterfaceType.FridgeInterfaceTypeTotalNoFrost) {
			isInStandBy = (CandyStringUtility.intValue(freezerTemperature) == 0);
		}

		if(interfaceType() == FridgeInterfaceType.FridgeInterfaceTypeTotalNoFrost) {
			isInHolidayMode = (CandyStringUtility.intValue(fridgeTemperature) == 0) && (CandyStringUtility.intValue(freezerTemperature) != 0);
		}

		if(fridgeCommand.superCoolingOption){
			superCoolingMode = 1;
		}else{
			superCoolingMode = 0;
		}

		if(fridgeCommand.antiBacterialOption){
			antiBacterialMode = 1;
		}else{
			antiBacterialMode = 0;
		}

	}
		
	@Override
	public CandyApplianceStatus applianceStatusWithJSON(JSONObject aObject) {
		return CandyFridgeStatus.statusWithResponse(aObject);
	}
	@Override
	protected String getStatusKey(){
		return CandyFridgeStatus.getStatusKey();
	}
	
	/**
	 * Codes other than the four fridge alert codes give a warning with only its code set.
	 */
	@Override
	public CandyWarning newWarningForAlertCode(int cnyAlertCode) {
		CandyWarning w=new CandyWarning();
		w.code = cnyAlertCode;
		if(cnyAlertCode == CNYAlertCodeFridgeOpenDoor){
			w.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_FRIDGE_OPEN_DOOR);
		}
		if(cnyAlertCode == CNYAlertCodeFridgeHighTemperatureError){
			w.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_FRIDGE_FRIDGE_HIGH_TEMPERATURE);
		}
		if(cnyAlertCode == CNYAlertCodeFreezerHighTemperatureError){
			w.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_FRIDGE_FREEZER_HIGH_TEMPERATURE);
		}
		if(cnyAlertCode == CNYAlertCodeFridgePowerFailError){
			w.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_FRIDGE_POWER_FAIL);
		}
		return w;
	}
	
	/**
	 * Lists freezer steps from -22 to -16 in ascending order, seven entries: "-22", "-21", up to
	 * "-16".
	 */
	public static String [] getFreezerSteps(){
		String [] list=new String[7];
		
		int start=-22,end=-16,offset=0;
		for(int i=start;i<=end;i++){
			list[offset]=String.valueOf(i);
			offset++;
		}
		
		return list;
		
	}
	
	/**
	 * Lets the anonymous Runnable reach the parent implementation, which it cannot call directly.
	 */
	private void superProxy() {
		super.onStatusRequestSuccess(null);
	}

	@Override
	public void onCommandSendSuccessful(JSONObject success, CandyCommand command) {
		boolean isUnlocked=false;
		// Local state is always updated first; the remote check only decides how listeners are
		// told.
		boolean isRemote=!CandyNetworkUtility.isLocalNetwork(ctx);
		this.updateWithCommand(command);

		if(isRemote&&isUnlock(command)){
			isUnlocked=true;
		}

		// A remote unlock starts the lockout and notifies the command delegates directly instead
		// of calling the parent success handler.
		if(isUnlocked){
			fridgeLockedUnlockedRemotely();
			this.reactivateUpdatesAfterDelay();

			for(CandyApplianceCommandsExecutionInterface cacei : registeredCommandsDelegates){
				cacei.onCommandSendSuccessful(success, command);
			}
		}
		else
			super.onCommandSendSuccessful(success, command);

	}

	/**
	 * Commands that are not fridge commands never count as an unlock.
	 */
	private boolean isUnlock(CandyCommand command) {
		boolean isUnlocker=false;
		if(command instanceof CandyFridgeCommand){
			CandyFridgeCommand fridgeCommand=((CandyFridgeCommand) command);
			isUnlocker= fridgeCommand.isUnlock;
		}
		return isUnlocker;
	}

	/**
	 * Keeps the current set points and eco option, and turns super freezing and ice drink off,
	 * with the reset flag set.
	 */
	public CandyFridgeCommand getStopCommand(){
		CandyFridgeCommand stopCmd=new CandyFridgeCommand();
		stopCmd.appliance = this;
		stopCmd.fridgeTemperature = CandyStringUtility.intValue(fridgeTemperature);
		stopCmd.freezerTemperature = CandyStringUtility.intValue(freezerTemperature);
		stopCmd.iceDrinkOption = false;
		stopCmd.ecoOption = eco;
		stopCmd.superFreezing = 0;//congelamento rapido off
		stopCmd.resetIceDrink = true;
		stopCmd.iceDrinkModeDuration = 0;//riunfrescatore off

		return stopCmd;
	}

	/**
	 * Lockout length in milliseconds: 1000 × 70 = 70000, that is 70 seconds.
	 */
	private static final int FRIDGE_DISABLED_PERIOD=1000*70;
	private long remoteStopTime;
	private Timer fridgeEnabler;

	/**
	 * Records the start time that getRemainingStopTime measures from, then schedules the
	 * re-enabling task.
	 */
	private void fridgeLockedUnlockedRemotely() {
		remotelyStopped = true;
		remoteStopTime = System.currentTimeMillis();
		disableCommandsTemporary();
	}

	/**
	 * Runs on the Timer thread: it clears the lockout, then cancels and drops the timer so the
	 * next lockout creates a new one.
	 */
	private class FridgeReenabler extends TimerTask {
		@Override
		public void run() {
			CNYLog.d("[updateSettings]", "commands fridge reenabled!");
			remotelyStopped = false;
			stopTemporaryEnabler();
		}
	}

	/**
	 * volatile because the Timer thread writes it while enqueueCommand reads it on the caller's
	 * thread.
	 */
	private volatile boolean remotelyStopped;

	protected void disableCommandsTemporary() {
		startTemporaryEnabler();
	}

	/**
	 * The timer is non-daemon and is reused while it exists; each call schedules one more
	 * 70-second task.
	 */
	public void startTemporaryEnabler(){
		if(fridgeEnabler==null)
			fridgeEnabler = new Timer("fridge-re-enabler",false);
		fridgeEnabler.schedule(new FridgeReenabler(), FRIDGE_DISABLED_PERIOD );
	}

	public void stopTemporaryEnabler(){
		if(fridgeEnabler!=null){
			fridgeEnabler.cancel();
			fridgeEnabler=null;
		}
	}


	private static final String TNF = "tnf";
	private static final String DUAL = "dual";

	/**
	 * True only if the appliance name contains "fridge" and the connectivity string contains
	 * "dual", both case-insensitive; null connectivity gives false.
	 */
	public static boolean isDualTech(String appliance, String interfaceType, String connectivity) {
		boolean b = false;
		boolean isFridge = appliance.toLowerCase().contains("fridge");
		if(connectivity != null){
			if(connectivity.toLowerCase().contains(DUAL) && isFridge){
				b = true;
			}
		}
		
		return b;
	}
	
	/**
	 * Null or empty gives false; the match against the two type names is exact and case-sensitive.
	 */
	public static boolean isFridgeFamily(String typeDash){
		if(TextUtils.isEmpty(typeDash))return false;
		return (typeDash.equals("fridge") || typeDash.equals("fridge_nfc"));
	}

	/**
	 * Example: 25 s after the stop, (70000 − 25000) / 1000.0 = 45.0, which gives 45. After the
	 * period ends the result is negative.
	 */
	public int getRemainingStopTime() {
		return (int) ( (FRIDGE_DISABLED_PERIOD - (System.currentTimeMillis() - remoteStopTime))/1000.0);
	}

	@Override
	public int getEnergyLevel(){
		if(!this.previousApplianceStatus.equals("appliance.status.found")){
			return 0;
		}
		if(eco)return 25;
		if(superCold)return 75;
		return 50;
	}

	/**
	 * Case-insensitive substring test, so "DISP_FS_TNF_INV" and "fridge_TNF" both count; null
	 * gives false.
	 */
	public boolean isTNF(){
		return (interfaceType!=null)&&(interfaceType.toLowerCase().contains(TNF));
	}
	
	public boolean hasInverter(){
		if(TextUtils.isEmpty(interfaceType))return false;
		return interfaceType.toLowerCase().contains("_inv");
	}

	/**
	 * Builds a command from the current fields. As a side effect it also sets this appliance's
	 * superCoolingMode to 1.
	 */
	public CandyFridgeCommand getCurrentCommand(){ 
		CandyFridgeCommand c = new CandyFridgeCommand();
		c.childLockOption = childLock;
		c.ecoOption = eco;
		superCoolingMode = 1;
		c.superFreezing = 1;
		c.iceDrinkOption = iceDrinkModeDuration > 0;
		c.antiBacterialOption = antiBacterialMode == 1;
		c.fridgeTemperature = Utility.parseInt(fridgeTemperature);
		c.freezerTemperature = Utility.parseInt(freezerTemperature);


		return c;
	}
	
	/**
	 * Tries three sources in order: the purchaseDate field unless it is empty or the text "null",
	 * then the persisted purchase date for this uid, then the stored NFC enrolment date. Parse
	 * errors are swallowed, and a fixed date is the last resort.
	 */
	public Date getPurchaseDate(Context ctx){
		
		try {
			if(!TextUtils.isEmpty(purchaseDate)) {
				if(!purchaseDate.equals("null")) {
					return DateTimeUtility.getDateFromYYYY_MM_DD(purchaseDate);
				}
			}
		} 
		catch(Exception e) { }
		
		try{
			String date = Persistence.getPurchaseDateFor(uid, ctx);
			if(!TextUtils.isEmpty(date)){
				Date d = DateTimeUtility.getDateFromYYYY_MM_DD(date);
				if(d!=null)return d;
			}
		} 
		catch(Exception e){ }
		
		try {
			String date = Persistence.getNFCExtraInfo("enroll.dg.date", ctx);
			if(!TextUtils.isEmpty(date)){
				Date d = DateTimeUtility.getDateYYYYMMDD(date);
				if(d!=null)return d;
			}
		}
		catch (Exception e) { }
		
		return DateTimeUtility.getDateYYYYMMDD("20170301");
	}
	
	//interface type
	
	public static  enum FridgeInterfaceType{
		/**
		 * interfaceType(String) never returns None or the two ABSTRACT marker constants. It
		 * returns DEBUG_SUPPORTS_ALL only in demo mode and Default for any string it does not
		 * recognize.
		 */
		FridgeInterfaceTypeNone,
		FridgeInterfaceTypeDefault,
		FridgeInterfaceTypeTotalNoFrost,
		FridgeInterfaceType_ABSTRACT_DUAL_MODELS_START,
		FridgeInterfaceType_DISP_BI_FF,
		FridgeInterfaceType_DISP_BI_FF_INV,
		FridgeInterfaceType_DISP_FS_ST,
		FridgeInterfaceType_DISP_FS_FF,
		FridgeInterfaceType_DISP_FS_FF_INV,
		FridgeInterfaceType_DISP_FS_TNF,
		FridgeInterfaceType_DISP_FS_TNF_INV,
		
		FridgeInterfaceType_LED_BI_ST,
		FridgeInterfaceType_LED_BI_FF,
		FridgeInterfaceType_LED_FS_ST,
		FridgeInterfaceType_LED_FS_FF,
		FridgeInterfaceType_DISP_FS_ROUND_TNF,
		FridgeInterfaceType_DISP_FS_SQUARE_TNF,
		FridgeInterfaceType_DISP_FS_ROUND_ST,
		FridgeInterfaceType_DISP_FS_SQUARE_ST,
		FridgeInterfaceType_ABSTRACT_DUAL_MODELS_END,
		
		FridgeInterfaceType_BASIC_INTERNAL,

		FridgeInterfaceType_DEBUG_SUPPORTS_ALL,
	}
	
	public FridgeInterfaceType interfaceType(){
		return interfaceType(this.interfaceType);
	}
	
	/**
	 * Matching is case-insensitive and the first match wins. Outside demo mode the argument must
	 * not be null, since equalsIgnoreCase is called on it.
	 */
	public static FridgeInterfaceType interfaceType(String interfaceType){
		
		//se la demo è attiva consento tutto
		if(CandyApplication.isDemo(CandyApplication.getAppContext())){
			return FridgeInterfaceType.FridgeInterfaceType_DEBUG_SUPPORTS_ALL;
		}
		
		if(interfaceType.equalsIgnoreCase("fridge_TNF")) {
			return FridgeInterfaceType.FridgeInterfaceTypeTotalNoFrost;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_BI_FF")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_BI_FF;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_BI_FF_INV")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_BI_FF_INV;
		}
		
		if(interfaceType.equalsIgnoreCase("FridgeInterfaceType_DISP_FS_ST")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_ST;
		}
		
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_FF")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_FF;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_FF_INV")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_FF_INV;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_TNF")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_TNF;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_TNF_INV")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_TNF_INV;
		}

		
		
		if(interfaceType.equalsIgnoreCase("LED_BI_ST")) {
			return FridgeInterfaceType.FridgeInterfaceType_LED_BI_ST;
		}
		
		if(interfaceType.equalsIgnoreCase("LED_BI_FF")) {
			return FridgeInterfaceType.FridgeInterfaceType_LED_BI_FF;
		}
		
		if(interfaceType.equalsIgnoreCase("LED_FS_ST")) {
			return FridgeInterfaceType.FridgeInterfaceType_LED_FS_ST;
		}
		
		if(interfaceType.equalsIgnoreCase("LED_FS_FF")) {
			return FridgeInterfaceType.FridgeInterfaceType_LED_FS_FF;
		}
		
		
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_ROUND_TNF")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_ROUND_TNF;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_SQUARE_TNF")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_SQUARE_TNF;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_ROUND_ST")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_ROUND_ST;
		}
		
		if(interfaceType.equalsIgnoreCase("DISP_FS_SQUARE_ST")) {
			return FridgeInterfaceType.FridgeInterfaceType_DISP_FS_SQUARE_ST;
		}
		
		
		
		
		
		if(interfaceType.equalsIgnoreCase("BASIC_INTERNAL")) {
			return FridgeInterfaceType.FridgeInterfaceType_BASIC_INTERNAL;
		}

		
		
		return FridgeInterfaceType.FridgeInterfaceTypeDefault;
	}
	
	/**
	 * Features are enabled by attribute names through featuresMap; None has no attribute name.
	 */
	public static enum FridgeFeature {
		FridgeFeatureNone,
		FridgeFeatureSuperCooling,
		FridgeFeatureSuperFreezing,
		FridgeFeatureSuperBoost,
		FridgeFeatureEco,
		FridgeFeatureIceDrinkAssistant,
		FridgeFeatureLock,
		FridgeFeatureHoliday,
		FridgeFeatureOpenDoorCount,
		FridgeFeatureAntibacterial,
		FridgeFeatureInventoryAssistant,
		FridgeFeaturePowerConsumption,
		FridgeTemperatureInDegrees,
		FridgeFeatureHighTemperatureAlerts,
		
		FridgeFeatureCalendar,
		FridgeFeatureShoppingList,
		FridgeFeatureFoodLocator,
		FridgeFeatureChatBot,
		FridgeFeaturePuractionEvo,
		FridgeFeatureSmartCare,
		FridgeFeatureErrorCodes,
		FridgeFeatureAlwaysFresh
	};
	
	/**
	 * A new map is built on every call, so callers may change it without affecting others.
	 */
	static HashMap<String, FridgeFeature> featuresMap(){
		HashMap<String, FridgeFeature> map = new HashMap<String, FridgeFeature>();
		map.put("fridge_super_cooling",FridgeFeature.FridgeFeatureSuperCooling);
		map.put("fridge_super_freezing",FridgeFeature.FridgeFeatureSuperFreezing);
		map.put("fridge_super_boost",FridgeFeature.FridgeFeatureSuperBoost);
		map.put("fridge_eco",FridgeFeature.FridgeFeatureEco);
		map.put("fridge_smart_drink_assistant",FridgeFeature.FridgeFeatureIceDrinkAssistant);
		map.put("fridge_lock",FridgeFeature.FridgeFeatureLock);
		map.put("fridge_holiday_wake_up",FridgeFeature.FridgeFeatureHoliday);
		map.put("fridge_door_opening_count",FridgeFeature.FridgeFeatureOpenDoorCount);
		map.put("fridge_super_antibacterial",FridgeFeature.FridgeFeatureAntibacterial);
		map.put("fridge_inventory_list",FridgeFeature.FridgeFeatureInventoryAssistant);
		map.put("fridge_power_consumption",FridgeFeature.FridgeFeaturePowerConsumption);
		map.put("fridge_temperature_setting_degrees",FridgeFeature.FridgeTemperatureInDegrees);
		map.put("fridge_high_temp_alert",FridgeFeature.FridgeFeatureHighTemperatureAlerts);
		map.put("fridge_calendar",FridgeFeature.FridgeFeatureCalendar);
		map.put("fridge_shopping_list",FridgeFeature.FridgeFeatureShoppingList);
		map.put("fridge_food_locator",FridgeFeature.FridgeFeatureFoodLocator);
		map.put("fridge_chatbot",FridgeFeature.FridgeFeatureChatBot);
		map.put("fridge_puraction_evo",FridgeFeature.FridgeFeaturePuractionEvo);
		map.put("fridge_smart_care",FridgeFeature.FridgeFeatureSmartCare);
		map.put("fridge_error_counters",FridgeFeature.FridgeFeatureErrorCodes);
		map.put("fridge_always_fresh",FridgeFeature.FridgeFeatureAlwaysFresh);
		return map;
	}
	
	/**
	 * Each attribute is compared case-insensitively with every key. Unknown attributes are
	 * skipped, and a repeated attribute adds the feature again.
	 */
	ArrayList<FridgeFeature> getSupportedFeatures(){
		HashMap<String, FridgeFeature> supportedFeatures = featuresMap();
		Set<String> keys = supportedFeatures.keySet();
		
		String []attrs = getAttributesSplitted();
		ArrayList<FridgeFeature> list = new ArrayList<FridgeFeature>();
		
		for (String string : attrs) {
			
			for (String k:keys) {
				
				if(k.equalsIgnoreCase(string)){
					list.add(supportedFeatures.get(k));
				}
			}
			

		}
		
		return list;
	}
	
	/**
	 * In demo mode the answer comes from fixed rules and the application flavour checks. Any
	 * feature not listed there is supported if it has an attribute name, so None gives false.
	 */
	public boolean supportsFeature(FridgeFeature feature) { 
		if(CandyApplication.isDemo(CandyApplication.getAppContext())){
			//super-proprietà separate per questi
			boolean supports_SUPER_					    = CandyApplication.isHoover() || CandyApplication.isJinling();
			boolean supports_POWER_BOOST			    = CandyApplication.isCandy() || CandyApplication.isRosieres();

			if(feature == FridgeFeature.FridgeFeatureSuperFreezing) 			return supports_SUPER_;
			if(feature == FridgeFeature.FridgeFeatureSuperBoost)   			return supports_POWER_BOOST;
			if(feature == FridgeFeature.FridgeFeatureSuperCooling)   			return true;
			if(feature == FridgeFeature.FridgeFeatureAntibacterial)   			return false;
			if(feature == FridgeFeature.FridgeFeaturePuractionEvo)   			return CandyApplication.isCandy() || CandyApplication.isRosieres();
			if(feature == FridgeFeature.FridgeFeatureAlwaysFresh)   				
				return supports_SUPER_;
			
			return featuresMap().values().contains(feature);
		}else{
			return getSupportedFeatures().contains(feature);
		}
	}
	
	/**
	 * 7 steps when settings are in degrees, otherwise 4.
	 */
	public int fridgeTemperaturesRange(){
		return supportsFeature(FridgeFeature.FridgeTemperatureInDegrees)? 7:4;
	}
	
	public boolean supportsDegrees(){
		return supportsFeature(FridgeFeature.FridgeTemperatureInDegrees);
	}

	
	public int defaultFreezerTemperature(){
		
		return 18;
	}
	public int defaultFridgeTemperature(){
		
		return 5;
	}


	
	}
