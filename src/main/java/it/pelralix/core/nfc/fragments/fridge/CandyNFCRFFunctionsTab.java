/*
 * Builds the list of fridge functions that can be sent over NFC and turns the user's choice into
 * an NFC command. The list is filtered by the fridge's interface type, its supported features and
 * demo mode, and is shown through NFCFridgeFunctionsAdapter. A tap comes back through
 * onFunctionSelected. From there the code either builds a command at once or opens a settings
 * screen; that screen's RESULT_OK reply is turned into a command in onActivityResult. A real send
 * passes a runnable from getWaitForSendOption to NFCLibrary.sendCommandOnTag, and the NFC
 * callbacks then dismiss the wait dialog, show and hide the progress dialog, and show the result.
 * In demo mode no NFC call is made: onNFCCommandSuccess is called directly.
 */
package it.pelralix.core.nfc.fragments.fridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_38_FRIDGE_SET_BOOST;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_39_FRIDGE_SET_ECO;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_40_FRIDGE_SET_SUPER_COOLING;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_41_FRIDGE_SET_ANTIBATTERIAL;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_42_FRIDGE_SET_FINE_TUNING_TEMPERATURE;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK;
import it.candy.nfclibrary.models.fridge.CandyNFCCommandMessage_43_FRIDGE_SET_SUPER_FREEZING;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDrinkAssistantManager;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyFridgeNFC;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridgePhone;
import it.pelralix.core.nfc.activities.FRDG_NFC_DrinkRunningActivity;
import it.pelralix.core.nfc.adapters.NFCFridgeFunctionsAdapter;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCDrinkAssistantActivity;
import it.pelralix.core.nfc.dialogs.NFCEcoModeActovity;
import it.pelralix.core.nfc.dialogs.NFCHigenCoolActivity;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCSuperCoolingSuperFreezing;
import it.pelralix.core.nfc.dialogs.NFCSuperFineTuning;
import it.pelralix.core.nfc.fragments.CandyNFCTab;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.nfc.presenters.NFCFunctionsPresenter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment plays three roles: adapter cell delegate (onFunctionSelected), wait dialog
 * responder (onWaitNFCCanceled), and target of the NFC command callbacks (failure, success, tag
 * presence, job update).
 */
public class CandyNFCRFFunctionsTab extends CandyNFCTab implements NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface, 
NFCSendCommandInterface, NFCFridgeFunctionsAdapter.NFCFunctionsCellDelegate {
	
	private static final String TAG = "CandyNFCRFFunctionsTab";
	/**
	 * These ids are stored in each RFFunctionObject and reused as startActivityForResult request
	 * codes, so onActivityResult can tell which screen has returned.
	 */
	private static final int ECO_MODE = 4;
	private static final int HIGIEN_COOL = 3;
	private static final int SET_TEMPERATURE = 1;
	private static final int SUPER_BOOST = 2;
	private static final int SUPER_COOLING = 6;
	private static final int SUPER_FINE_TUNING = 7;
	private static final int SUPER_FREEZING = 8;
	private static final int SUPER_FREEZING_AND_COOLING = 9;
	private static final int SUPER_ANTIBACTERIAL = 10;
	private static final int ICED_DRINK_ASSISTANT = 5;
	/**
	 * Set in onCreateView before the list is built; when true, commands go straight to
	 * onNFCCommandSuccess and never reach NFCLibrary.
	 */
	protected boolean isDemo;

	public static String WAIT_FOR_NFC_DIALOG = "WAIT_FOR_NFC_DIALOG";
	
	/**
	 * Created by the wait runnable each time it runs, so only the latest dialog is held;
	 * onNFCTagPresenceConfirmed dismisses it.
	 */
	private NFCCareWaitNFCDialog dialog;
	
	private ArrayList<RFFunctionObject> rfFunctions;
	private CandyFridgeNFC fridge;
	
	NFCFunctionsPresenter presenter;
	
	protected ArrayList<ProgramsListObject> model;
	protected NFCFridgeFunctionsAdapter functionAdapter;
	/**
	 * Created lazily in onNFCTagPresenceConfirmed and hidden in both onNFCCommandSuccess and
	 * onNFCCommandFailure.
	 */
	protected ProgressDialog pd;
	
	
	/**
	 * Passed to the wait dialog as "app_icon"; protected so a subclass can show a different
	 * appliance image.
	 */
	protected int getApplianceSynchIcon() {
		return R.drawable.phone_rf_img;
	}
	
	public CandyNFCRFFunctionsTab() {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_rf_functions, container, false);
		isDemo = CandyApplication.isDemo(getContext());
		// The cast requires the host activity to be FRDG_NFC_00_ShowSelectedFridgePhone with
		// fridgeNFC already set, because getFunctionsModel reads its interface type and features
		// on the next line.
		fridge = ((FRDG_NFC_00_ShowSelectedFridgePhone)getActivity()).fridgeNFC;
		// isDemo must be assigned before this call, since every filter in getFunctionsModel checks
		// it.
		rfFunctions = getFunctionsModel(fridge);
		initUI(rootView);
		return rootView;
	}

	protected ListView functionsList;
	protected void initUI(View rootView) {
		functionAdapter = new NFCFridgeFunctionsAdapter(this.getContext(),0, rfFunctions);
		// Without the delegate, taps on rows would not reach onFunctionSelected.
		functionAdapter.delegate = this;
		functionsList = (ListView)rootView.findViewById(R.id.functions_list);
		functionsList.setAdapter(functionAdapter);
	}


	/**
	 * Rows are added in a fixed order, each under its own condition. Example in demo mode: fine
	 * tuning, super freezing, super cooling, pure action, always fresh, hygien cool and eco, which
	 * is 7 rows; super boost and drink assistant are left out because they require !isDemo. A
	 * non-demo fridge that has an external display and only the super boost feature gets 3 rows:
	 * super boost, hygien cool and eco.
	 */
	private ArrayList<RFFunctionObject> getFunctionsModel(CandyFridgeNFC fridge) {
		String type = fridge.interfaceType;
		ArrayList<RFFunctionObject> functions = new ArrayList<>();
		
		if(CandyFridgeNFC.withoutExternalDisplay(type) || isDemo) /*deactivate for external display fridge*/
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_FINE_TUNING_TEMP_NAME, R.string.NFC_RF_FUNCTIONS_FINE_TUNING_TEMP_DESCRIPTION, R.drawable.icon_rffinetuning, SUPER_FINE_TUNING));

		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSuperBoost) && !isDemo)
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_SUPER_BOOST_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_BOOST_DESCRIPTION, 0, SUPER_BOOST));
		
		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSuperFreezing) || isDemo)
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_SUPER_FREEZING_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_FREEZING_DESCRIPTION, R.drawable.icon_rf_superfreezing, SUPER_FREEZING));
		
		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureSuperCooling) || isDemo)
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_DESCRIPTION, R.drawable.icon_rf_supercooling, SUPER_FREEZING_AND_COOLING));

		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeaturePuractionEvo) || isDemo)
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_NAME, R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_DESCRIPTION_FF, R.drawable.icon_rf_supercooling, SUPER_ANTIBACTERIAL));
		
		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureAlwaysFresh) || isDemo)
			functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_ALWAYS_FRESH_NAME, R.string.NFC_RF_FUNCTIONS_ALWAYS_FRESH_DESCRIPTION, R.drawable.icon_rf_supercooling, SUPER_ANTIBACTERIAL));
		
		// Hygien cool and eco are added for every fridge, in demo mode or not.
		functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_HYGIEN_COOL_NAME, R.string.NFC_RF_FUNCTIONS_HYGIEN_COOL_DESCRIPTION, R.drawable.icon_rf_pureaction, HIGIEN_COOL));
		functions.add(new RFFunctionObject( R.string.NFC_RF_FUNCTIONS_ECO_MODE_NAME, R.string.NFC_RF_FUNCTIONS_ECO_MODE_DESCRIPTION, R.drawable.icon_rf_eco, ECO_MODE));
		if(fridge.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureIceDrinkAssistant) && !isDemo)
			functions.add(new RFFunctionObject(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_NAME, R.string.NFC_RF_FUNCTIONS_SMART_DRINK_DESCRIPTION, 0, ICED_DRINK_ASSISTANT));
		
		return functions;
	}

	@Override
	public void onFunctionSelected(int operationId) {
		Log.e("onFunctionSelected", ""+operationId);
		// Super boost and super freezing send a command at once. The other handled ids open a
		// screen whose RESULT_OK reply is turned into a command in onActivityResult.
		switch(operationId) {
			
			case SUPER_FINE_TUNING:
				showSuperFineTuning();
				break;
			case SUPER_BOOST:
				startSuperboost();
				break;
			case SUPER_FREEZING:
				startSuperFreezing();
				break;
			case SUPER_FREEZING_AND_COOLING:
				showSuperFreezCoolingDialog() ;
				break;	
			case HIGIEN_COOL:
				showHigenCoolDialog() ;
				break;
			case ECO_MODE:
				showEcoModeDialog();
				break;
			case ICED_DRINK_ASSISTANT:
				showDrinkAssistant();
				break;
		}
	}

	private void showSuperFineTuning() {
		Intent i = new Intent(getContext(), NFCSuperFineTuning.class);
		// The screen replies through onActivityResult with the chosen value in the "TEMP_FINE"
		// extra.
		startActivityForResult(i, SUPER_FINE_TUNING);
		// Passing 0 for both animations shows the new screen without a transition animation.
		getActivity().overridePendingTransition(0,0);
	}

	/**
	 * Sends boost on with no intermediate screen. The call info built here carries the title,
	 * subtitle and placing instruction for both the wait dialog and the result dialog.
	 */
	private void startSuperboost() {
		CandyNFCCommandMessage_38_FRIDGE_SET_BOOST command = new CandyNFCCommandMessage_38_FRIDGE_SET_BOOST();
		command.init();
		command.setBoost(true);
		CandyNFCCallInfo info = NFCUtility.tagWith(0, getString(R.string.NFC_RF_GEN_SELECT_OPTION), getString(R.string.NFC_RF_FUNCTION_SUPER_BOOST_TITLE), CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""}), getActivity());
		command.setTag(info);
		// Demo path: blanks the placing instruction, then reports success synchronously with null
		// response data.
		if(isDemo) {
			((CandyNFCCallInfo)command.getTag()).message = "";
			onNFCCommandSuccess(null,command);
		}
		else
			NFCLibrary.sendCommandOnTag(command, getWaitForSendOption(info));
	}
	
	
	/**
	 * Same flow as startSuperboost, but no parameter is set on the command after init().
	 */
	private void startSuperFreezing() {
		CandyNFCCommandMessage_43_FRIDGE_SET_SUPER_FREEZING command = new CandyNFCCommandMessage_43_FRIDGE_SET_SUPER_FREEZING();
		command.init();
		
		CandyNFCCallInfo info = NFCUtility.tagWith(R.drawable.icon_rf_superfreezing, getString(R.string.NFC_RF_GEN_SELECT_OPTION), getString(R.string.NFC_RF_FUNCTIONS_SUPER_FREEZING_NAME), CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""}), getActivity());
		command.setTag(info);
		if(isDemo) {
			((CandyNFCCallInfo)command.getTag()).message = "";
			onNFCCommandSuccess(null,command);
		}
		else
			NFCLibrary.sendCommandOnTag(command, getWaitForSendOption(info));
	}
	
	private void showSuperFreezCoolingDialog() {
		// In demo mode the zone choice is skipped and a super cooling command is reported as
		// successful; otherwise the chooser's reply arrives as SELECTED_ZONE in onActivityResult.
		if(isDemo) {
			String selectOption = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
			String name = getString(R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME);
			CandyNFCCommandMessage_40_FRIDGE_SET_SUPER_COOLING command = new CandyNFCCommandMessage_40_FRIDGE_SET_SUPER_COOLING();
			command.init();
			command.setTag(NFCUtility.tagWith(R.drawable.icon_rf_supercooling, selectOption, name, "", getActivity()));
			((CandyNFCCallInfo)command.getTag()).message = "";
			onNFCCommandSuccess(null, command);
			return;
		}
		Intent i = new Intent(getContext(), NFCSuperCoolingSuperFreezing.class);
		startActivityForResult(i, SUPER_FREEZING_AND_COOLING);
		getActivity().overridePendingTransition(0,0);
	}


	/**
	 * A null interface type counts as not TNF. Otherwise "TNF" anywhere in the type selects the
	 * TNF description resource. The flag and the resource id go to the screen as extras.
	 */
	private void showHigenCoolDialog() {
		boolean isTnf = false;
		String type = fridge.interfaceType;
		if(type!=null && type.contains("TNF"))
			isTnf = true;
		
		Intent i = new Intent(getContext(), NFCHigenCoolActivity.class);
		i.putExtra("is-tnf", isTnf);
		if(isTnf)
			i.putExtra("MESS_RESOURCE", R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_DESCRIPTION_TNF);
		else
			i.putExtra("MESS_RESOURCE", R.string.NFC_RF_FUNCTIONS_SUPER_PUREACTION_DESCRIPTION_FF);
		
		startActivityForResult(i, HIGIEN_COOL);
		getActivity().overridePendingTransition(0,0);
		
		
		
	}


	private void showEcoModeDialog() {
		Intent i = new Intent(getContext(), NFCEcoModeActovity.class);
		startActivityForResult(i, ECO_MODE);
		
		getActivity().overridePendingTransition(0,0);
	}


	private void showDrinkAssistant() {
		// If the manager reports a drink already running, the running screen is opened without a
		// request code, so no command is built when it closes.
		if(CandyDrinkAssistantManager.iceDrinkRunning(getContext())) {
			startActivity(new Intent(getActivity(), FRDG_NFC_DrinkRunningActivity.class));
		}
		else {
			Intent i = new Intent(getContext(), NFCDrinkAssistantActivity.class);
			// The assistant's reply carries the minutes in "timer_value" and is handled under
			// ICED_DRINK_ASSISTANT.
			startActivityForResult(i, ICED_DRINK_ASSISTANT);

			getActivity().overridePendingTransition(0,0);
		}
		
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Activity a = getActivity();
		// Only RESULT_OK builds a command; any other result is passed to the superclass. Each
		// branch fills in the command, icon, progName, name and message, and the shared tail below
		// tags the command and sends it.
		if(resultCode == Activity.RESULT_OK) {
			CandyNFCCommandMessageBase command = null;
			String progName = "";
			String name = "";
			String message = "";
			int icon = 0;
			if(requestCode == SUPER_FINE_TUNING) {
				// If the screen does not return "TEMP_FINE", 25 is sent.
				int value = data.getIntExtra("TEMP_FINE", 25);
				command = new CandyNFCCommandMessage_42_FRIDGE_SET_FINE_TUNING_TEMPERATURE();
				command.init();
				((CandyNFCCommandMessage_42_FRIDGE_SET_FINE_TUNING_TEMPERATURE)command).setValue(value);
				icon = R.drawable.icon_rffinetuning;
				progName = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
				name = getString(R.string.NFC_RF_FUNCTION_SET_TEMPERATURE_NAME);	
				message = CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""});

			} else if(requestCode == SUPER_FREEZING_AND_COOLING) {
				int selectedZone = data.getIntExtra("SELECTED_ZONE",0);
				// Example: zone 2 sends super freezing; zone 1, or the default 0 when the extra is
				// missing, sends super cooling. Both use the super freezing icon and the super
				// cooling name.
				if(selectedZone == 2) {
					command = new CandyNFCCommandMessage_43_FRIDGE_SET_SUPER_FREEZING();
					command.init();
				}
				else {
					command = new CandyNFCCommandMessage_40_FRIDGE_SET_SUPER_COOLING();
					command.init();
				}
				icon = R.drawable.icon_rf_superfreezing;
				progName = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
				name = getString(R.string.NFC_RF_FUNCTIONS_SUPER_COOLING_NAME);	
				message = CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""});

			} 
			
			else if(requestCode == HIGIEN_COOL) {
				command = new CandyNFCCommandMessage_41_FRIDGE_SET_ANTIBATTERIAL();
				command.init();
				icon = R.drawable.icon_rf_pureaction;
				progName = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
				name = getString(R.string.NFC_RF_FUNCTIONS_HYGIEN_COOL_NAME);
				message = CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""});
			}  else if(requestCode == ECO_MODE) {
				command = new CandyNFCCommandMessage_39_FRIDGE_SET_ECO();
				command.init();
				((CandyNFCCommandMessage_39_FRIDGE_SET_ECO)command).setEco(true);
				icon = R.drawable.icon_rf_eco;
				progName = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
				name = getString(R.string.NFC_RF_FUNCTIONS_ECO_MODE_NAME);
				message = CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""});
				
			} else if (requestCode == ICED_DRINK_ASSISTANT) {
				// The value goes to setMin and later comes back through getMin in
				// onNFCCommandSuccess; icon stays 0 for this branch.
				int value = data.getIntExtra("timer_value", 0);
				command = new CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK();
				command.init();
				((CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK)command).setMin(value);
				progName = getString(R.string.NFC_RF_GEN_SELECT_OPTION);
				name = getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_NAME);
				message = CandyStringUtility.internationalize(getActivity(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[] {""});
			}
			// Shared tail: the tag built here is what onNFCCommandSuccess later reads back to
			// build the result dialog.
			CandyNFCCallInfo info = NFCUtility.tagWith(icon, progName, name, message, getActivity());
			command.setTag(info);
			if(isDemo) {
				((CandyNFCCallInfo)command.getTag()).message = "";
				onNFCCommandSuccess(null,command);
			}
			else
				NFCLibrary.sendCommandOnTag(command, getWaitForSendOption(info));
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * The runnable shows a wait dialog built from callInfo and registers this fragment as its
	 * responder, so a cancel reaches onWaitNFCCanceled. It then schedules the actual send on a
	 * Timer.
	 */
	private Runnable getWaitForSendOption(final CandyNFCCallInfo callInfo) {
		return new Runnable() {
			@Override
			public void run() {
				dialog = new NFCCareWaitNFCDialog();
				Bundle args = new Bundle();
				args.putString("title", callInfo.progName);
				args.putString("subtitle", callInfo.operation);
				args.putString("message", callInfo.message);
				args.putInt("icon", callInfo.icon);
				args.putInt("app_icon", getApplianceSynchIcon());
				dialog.setArguments(args);
				dialog.responder = CandyNFCRFFunctionsTab.this;
				CandyNFCTab nfcFrag = CandyNFCRFFunctionsTab.this;
				// Shown with an empty tag; each run adds a new dialog instance.
				dialog.show(nfcFrag.getFragmentManager(), "");		
				
				
				// After 500 ms, on the Timer's own thread, the command currently held by STDriver
				// is sent. It goes through the kiosk path when CandyApplication.isKiosk is set,
				// and through the regular path otherwise, with this fragment receiving the
				// callbacks.
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						CandyNFCCommandMessageBase cmd = STDriver.getCommand();
						if(CandyApplication.isKiosk)
							NFCLibrary.sendCommandKiosk(cmd, "", CandyNFCRFFunctionsTab.this);
						else
							NFCLibrary.sendCommand(cmd, CandyNFCRFFunctionsTab.this);
					}
				}, 500);
			}
		};
	}

	@Override
	public void onWaitNFCCanceled(DialogFragment dialog) {
		CandyNFCCommandMessageBase command = STDriver.getCommand();
		STDriver.interruptWait();
	}

	@Override
	public void onNFCCommandFailure(Exception error, CandyNFCCommandMessageBase command) {
		CandyUIUtility.hideWaitProgress(getActivity(),pd);
		Log.e(TAG, "onNFCCommandFailure");
		
	}

	@Override
	public void onNFCCommandSuccess(byte[] responseData, CandyNFCCommandMessageBase command) {
		// A drink command that succeeds is recorded with its minutes, so a later
		// showDrinkAssistant opens the running screen.
		if(command != null && command instanceof CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK) {
			CandyDrinkAssistantManager.startedIceDrink(((CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK) command).getMin(), getContext());
		}
		CandyUIUtility.hideWaitProgress(getActivity(),pd);
		// The result dialog takes its title and message from the command's tag, so every path that
		// reaches here must have called setTag.
		NFCOperationResultDialog f = NFCOperationResultDialog.instanceWith((CandyNFCCallInfo)command.getTag());
		f.show(getActivity().getSupportFragmentManager(), "");
	}

	@Override
	public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase command) {
		Activity act = getActivity();
		// The UI work is posted to the UI thread, because this callback may arrive from the send
		// started on the Timer thread.
		act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(dialog!=null)
					dialog.dismissAllowingStateLoss();
				// A progress dialog is only created when none is showing, so repeated
				// confirmations do not stack dialogs.
				if(pd == null || !pd.isShowing()) {
					pd = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
					pd.show();
				}
				
			}
		});
		
	}

	@Override
	public void onUpdateJob(int taskIndex, int totalTasks, CandyNFCCommandMessageBase command) {
		
	}
	
	
	/**
	 * One list row: title, subtitle and icon are resource ids, and operationId is the action id
	 * read in onFunctionSelected. It has no setter, so a row's action is fixed once the row is
	 * built.
	 */
	public class RFFunctionObject {
		private int title;
		private int subtitle;
		private int icon;
		private int operationId;
		
		public RFFunctionObject(int title, int subtitle, int icon, int operationId) {
			super();
			this.title = title;
			this.subtitle = subtitle;
			this.icon = icon;
			this.operationId = operationId;
		}
		
		public int getIcon() {
			return icon;
		}
		public void setIcon(int icon) {
			this.icon = icon;
		}
		public int getSubtitle() {
			return subtitle;
		}
		public void setSubtitle(int subtitle) {
			this.subtitle = subtitle;
		}
		public int getTitle() {
			return title;
		}
		public void setTitle(int title) {
			this.title = title;
		}
		public int getOperationId() {
			return operationId;
		}
	}

}
