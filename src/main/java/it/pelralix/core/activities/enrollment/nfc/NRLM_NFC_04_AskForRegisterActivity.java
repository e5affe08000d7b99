/*
 * After pairing, asks whether to register the appliance for a promotion, with a title that names
 * the appliance type. Proceed passes the stored enrollment serial to the presenter's promo check,
 * which answers through onNoPromo, opening the no-promo screen, or goCheckDNG, opening the promo
 * chooser. Not now goes home. The presenter comes from getPresenter so a subclass can supply its
 * own.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_04_AskRegisterPresenter;

public class NRLM_NFC_04_AskForRegisterActivity extends CandyActivity implements View.OnClickListener, NRLM_NFC_04_AskRegisterPresenter.AskForRegisterPresenterInterface {
    protected View buttonProceed;
    protected View buttonNotNow;
    protected NRLM_NFC_04_AskRegisterPresenter presenter;
    protected String serial;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_04_askforregisteractivity);

        // Read once from the stored enrollment data and reused on every proceed click.
        presenter = getPresenter();
        serial = CandyDataManager.getEnrollmentTempSerial(this);
        initUI();


    }

    protected NRLM_NFC_04_AskRegisterPresenter getPresenter() {
        return NRLM_NFC_04_AskRegisterPresenter.getInstance(this);
    }

    private void initUI() {

        NFCUIUtility.initTabletEnrollAppliances(this);


        TextView title1 = WidgetLib.getAsTextView(R.id.ask_title1, this);
        // The appliance name from getApplianceString is inserted into the thank-you text.
        String completeString=CandyStringUtility.
                internationalize(this,R.string.NFC_ENR_THANK_YOU_BODY_1,new String[]{getApplianceString(this)});
        title1.setText(completeString);
        TextView title2 = WidgetLib.getAsTextView(R.id.ask_title2, this);


        buttonProceed = findViewById(R.id.nrlm_nfc_04_askregister_proceed);
        buttonProceed.setOnClickListener(this);

        buttonNotNow = findViewById(R.id.nrlm_nfc_04_askregister_notnow);
        buttonNotNow.setOnClickListener(this);
    }

    /**
     * Maps the stored enrollment type to a display name, case-insensitively. Washer and washer-nfc
     * share the washer text, and a null or unknown type falls back to it as well. For example,
     * WASHER_DRYER gets the washer-dryer text, while dryer gets the washer text.
     */
    public static String getApplianceString(Context ctx){
        String type = CandyDataManager.getEnrollmentTempType(ctx);
        String result = null;
        if(type!=null){
            if(type.equalsIgnoreCase("washer")||type.equalsIgnoreCase("washer-nfc")){
                result=ctx.getString(R.string.NFC_GEN_WASHER_NFC);
            }else
            if(type.equalsIgnoreCase("washer_dryer")){
                result=ctx.getString(R.string.NFC_WD_GEN_WASHDRY_NFC);
            }else
            if(type.equalsIgnoreCase("dishwasher")){
                result=ctx.getString(R.string.NFC_DW_GEN_DISHWASHERNFC);
            }else
            if(type.equalsIgnoreCase("fridge")){
                result=ctx.getString(R.string.NFC_RF_TITLE);
            }else
            if(type.equalsIgnoreCase("oven")){
                result=ctx.getString(R.string.GEN_OVEN);
            }else{
                result=ctx.getString(R.string.NFC_GEN_WASHER_NFC);
            }
        }else{
            result=ctx.getString(R.string.NFC_GEN_WASHER_NFC);
        }
        return result;
    }

    @Override
    public void onClick(View v) {

        if (v == buttonProceed) {
            presenter.checkForPromo(serial);
        } else if (v == buttonNotNow) {
            NFCUIUtility.goHome(this);
        }


    }

    @Override
    public void onNoPromo(boolean hasBeenPaired) {
        Intent nextIntent = new Intent(getApplicationContext(), NRLM_NFC_09_NoPromoTabletActivity.class);
        if (hasBeenPaired) {
            nextIntent.putExtra("PANEL", "true");
        }
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public Context interfaceContext() {
        // Hands the presenter the base context rather than the activity itself.
        return getBaseContext();
    }

    @Override
    public void goCheckDNG() {

        // As in onNoPromo, this screen stays on the back stack.
        Intent toGo = new Intent(getApplicationContext(), NRLM_NFC_07_PromoChooserActivity.class);
        startActivity(toGo);

    }
}
