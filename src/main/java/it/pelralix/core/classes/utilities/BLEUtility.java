/*
 * Answers whether the device has a Bluetooth adapter and whether it is switched on, both through
 * the adapter returned by the system Bluetooth service.
 */
package it.pelralix.core.classes.utilities;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BLEUtility {
	private static BluetoothAdapter getBluetoothAdapter(Context ctx)
	{
		BluetoothManager btManager =(BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter btAdapter = btManager.getAdapter();
		return btAdapter;
	}
	/**
	 * Any exception while getting the adapter is printed and counted as having no adapter.
	 */
	public static boolean mobileHasBLE(Context ctx)
	{
		boolean hasBle = false;
		try {
			BluetoothAdapter btAdapter = getBluetoothAdapter(ctx);
			if (btAdapter != null) {
				hasBle = true;
			} else {
				hasBle = false;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			hasBle = false;
		}
		return hasBle;
		
	}

	public static boolean isBLEOn(Context ctx)
	{
		boolean isOn = false;
		BluetoothAdapter btAdapter = getBluetoothAdapter(ctx);
		// Needs an adapter that exists and is enabled.
		if (btAdapter != null && btAdapter.isEnabled() )
		{
			isOn = true;
		}
		return isOn;
	}
}
