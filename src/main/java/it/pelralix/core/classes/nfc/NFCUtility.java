/*
 * Reports NFC hardware state, opens the system NFC settings screen, and builds CandyNFCCallInfo
 * display records for the various program model types. Every tagWith overload fills the same four
 * fields (icon, operation, program name and message) and differs only in where the name comes from
 * and which icon it picks. Storable models get the download icon and a localized name,
 * NFCCustomProgram gets icon -1 and its raw name, and CandyProgram gets an icon looked up from its
 * lowercased name.
 */
package it.pelralix.core.classes.nfc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;

public class NFCUtility {

	/*
	 * returns true if the device has Near Field Communication (NFC)
	 */
	public static boolean isNFCPresent(Context context)
	{
		NfcManager manager = (NfcManager) context.getSystemService(
				Context.NFC_SERVICE);
		// A null default adapter means the device has no NFC hardware.
		NfcAdapter adapter = manager.getDefaultAdapter();
		if (adapter != null) {
			return true;
		}
		else
		{
			return false;
		}
	}

	/*
	 * returns true if the device has Near Field Communication (NFC) and it is enabled
	 */
	public static boolean isNFCEnable(Context context)
	{
		NfcManager manager = (NfcManager) context.getSystemService(
				Context.NFC_SERVICE);
		NfcAdapter adapter = manager.getDefaultAdapter();
		// Requires both that the hardware is present and that the radio is switched on; a missing
		// adapter gives false rather than an exception.
		if (adapter != null  && adapter.isEnabled()) {
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * startActivity throws ActivityNotFoundException when no installed activity handles the NFC
	 * settings intent, so callers must be ready to catch it.
	 */
	public static void startNfcSettingsActivity(Activity activity) throws ActivityNotFoundException {
			activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
	}

	/**
	 * In the four-argument overloads the third argument goes to operation and the fourth to
	 * message.
	 */
	public static CandyNFCCallInfo tagWith(CNYNFCWasherProgram storableModel, Context ctx,String subTile,String subtitle)
	{
		String progName = CandyStringUtility.localizedPrograName(storableModel.getName(), ctx);
		int iconId = R.drawable.program_icon_download;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	}
	public static CandyNFCCallInfo tagWithExtended(NFCCustomProgramExtended storableModel, Context ctx,String subTile,String subtitle)
	{
		String progName = CandyStringUtility.localizedPrograName(storableModel.getName(), ctx);
		int iconId = R.drawable.program_icon_download;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	}
	/**
	 * Unlike the other overloads, the name is used as stored, without localization, and icon -1
	 * means no drawable is set.
	 */
	public static CandyNFCCallInfo tagWith(NFCCustomProgram model, Context ctx,String subTile,String subtitle)
	{
		String progName = model.name;
		int iconId = -1;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	}
	/**
	 * Returns an initialized {@link CandyNFCCallInfo} instance.
	 * 
	 * @return {@link CandyNFCCallInfo} instance.
	 */
	public static CandyNFCCallInfo tagWith(CandyProgram prgm, Context ctx,String subTile,String subtitle)
	{
		String progName = CandyStringUtility.localizedPrograName(prgm.name, ctx);
		// The icon resource is found by name, so a program named "Cotton" is looked up as
		// "cotton".
		int iconId = CandyUIUtility.getResourceIdWithString(prgm.name.toLowerCase(), ctx, "");
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	}

	/**
	 * Copies the arguments straight through with no localization: message becomes operation and
	 * subtitle becomes message.
	 */
	public static CandyNFCCallInfo tagWith(int icon,String message,String programName,String subtitle,FragmentActivity activity)
	{

		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = icon;
		callInfo.operation = message;
		callInfo.progName = programName;
		callInfo.message = subtitle;

		return callInfo;
	}

	/**
	 * Builds the same record as the washer overloads, with secondTitle as operation and thirdTitle
	 * as message.
	 */
	public static CandyNFCCallInfo tagWith(CandyNFCStorableProgram nfcStorableProg, Context context, String secondTitle, String thirdTitle) {


		String progName = CandyStringUtility.localizedPrograName(nfcStorableProg.getName(), context);
		int iconId = R.drawable.program_icon_download;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = secondTitle;
		callInfo.progName = progName;
		callInfo.message = thirdTitle;
		return callInfo;
	}

	/**
	 * Reads the public name field instead of a getter, but otherwise builds the same record as the
	 * other storable overloads.
	 */
	public static CandyNFCCallInfo tagWith(CandyWasherNFCStorableProgram model, Context ctx,String subTile,String subtitle)
	{
		String progName = CandyStringUtility.localizedPrograName(model.name, ctx);
		int iconId = R.drawable.program_icon_download;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	} 

	public static CandyNFCCallInfo tagWith(CandyDishWasherNFCStorableProgram model, Context ctx,String subTile,String subtitle)
	{
		String progName = CandyStringUtility.localizedPrograName(model.name, ctx);
		int iconId = R.drawable.program_icon_download;
		CandyNFCCallInfo callInfo = new CandyNFCCallInfo();
		callInfo.icon = iconId;
		callInfo.operation = subTile;
		callInfo.progName = progName;
		callInfo.message = subtitle;
		return callInfo;
	}
}
