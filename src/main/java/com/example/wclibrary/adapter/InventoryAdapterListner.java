/*
 * Callbacks an inventory adapter invokes for a row tap and for a settings-icon tap.
 */
package com.example.wclibrary.adapter;

import com.example.wclibrary.models.WCBottle;

public interface InventoryAdapterListner {

    void onInventoryClicked(WCBottle item);

    void onSettingIconClicked(WCBottle bottle, int position);


}
