/*
 * Phone variant of the dryer status screen. It keeps the parent's layout and behaviour and adds a
 * phone header with the dryer icon after the parent's UI setup. Clicks on its settings button go
 * to the presenter's showSettings, and all other clicks are passed up to the parent.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;

public class TMBL_00_ShowSelectedTumbleDryerDualTechPhone extends TMBL_00_ShowSelectedTumbleDryerDualTech {

    private View buttonSettingsPhone;


    @Override
    public void initUI() {
        super.initUI();
        UICommonControls.initTopAppliancePhoneStatus(R.id.activity_show_washer_status_bg, R.id.washer_dt_phone_header, R.drawable.icon_tumbledryer_phone, this);


    }

    @Override
    public void onClick(View view) {

        if (view == buttonSettingsPhone) {
            presenter.showSettings();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tumbledryer_dt_00_status;
    }


}
