/*
 * Shows the washer's last run program as a card that can be started at once or after a delay.
 * onCreate builds the header, the no-program panel and the back button, sets up the download
 * program manager and gets the presenter. onStart registers for notifications and asks for the
 * last run program, and onStop deregisters and destroys the presenter. The presenter answers with
 * the detailed onProgramFound, which inflates the recap with start and delay buttons, or with
 * onNoProgramFound, which shows the empty panel. Delay start hides the recap behind a
 * DelayStartFragment until the fragment reports a choice or a cancel.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.QuickStartWasherDTPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDTDownloadProgramManager;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;

public class WSHR_02_QuickStartWasherDualTech extends CandyFragmentActivity implements View.OnClickListener, QuickStartWasherDTPresenter.QuickStartWasherDTPresenterInterface, CandyFragmentDelayInterface, CandyDTDownloadProgramManager.CandyDTDownloadProgramManagerDelegate {
    QuickStartWasherDTPresenter presenter;
    protected FrameLayout contentView;
    // progress dialog
    private ProgressDialog pd;
    //page views
    protected View startButtonContainer, startDelayButtonContainer, noProgContainer;
    /**
     * Inflated by onProgramFound; the delay handlers hide and restore it.
     */
    protected ViewGroup recapView;
    protected ImageButton startButton, delayButton;
    private ImageButton backbutton;
    private View backButtonContainer;
    private DelayStartFragment delayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initUI();
        // This activity is passed to the manager twice and also implements the manager's delegate
        // interface.
        CandyDTDownloadProgramManager.initWith(this,this);
        presenter=getPresenter();
    }
    protected int getLayout(){
        return R.layout.activity_washer_dt_02_quickstart;
    }
    protected QuickStartWasherDTPresenter getPresenter(){
        return QuickStartWasherDTPresenter.with(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("washer_quickstart");
        presenter.registerForNotifications();
        // Requested on every start and paired with the deregistration and destroy in onStop.
        presenter.loadLastRunProg();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.deregisterForNotifications();
        presenter.destroy();
    }

    @Override
    protected void onResume () {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage (
            this,
            "wifi_quick_start",
            presenter.getWasher().serialNumber
        );
    }

    protected void initUI(){
        if(Utility.isPhone(this)) {
            UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg, R.id.header, R.drawable.icon_washer_phone, this);
        }
        else{
            UICommonControls.initTopAppliancesBar(R.id.scroll_appliances, "washer-nfc", this);
        }
        //cards container
        contentView = (FrameLayout)findViewById(R.id.content);
        // Shown by onNoProgramFound and hidden again when a program card is built.
        noProgContainer = findViewById(R.id.quickstart_noprog_container);

        TextView title = (TextView)findViewById(R.id.quickstart_noprog_title);
        CandyUIUtility.setFont(title,this);
        TextView subtitle = (TextView)findViewById(R.id.quickstart_noprog_subtitle);
        CandyUIUtility.setFont(subtitle,this);
        // The subtitle comes from a localized template filled through internationalize with a
        // single argument.
        subtitle.setText(
                CandyStringUtility.internationalize(this, R.string.WASH_QS_PREVIOUS_WASH_UNAVAILABLE, new String[]{""}));
        //back
        View backBarText = findViewById(R.id.back_button);
        backbutton = UICommonControls.initBackButton(backButtonContainer = backBarText, this, this);
    }
    @Override
    public void onClick(View v) {
        if(v==backbutton){
            // Back closes the screen directly, with no step to return to.
            finish();
        }else if(v == startButton){
            presenter.startProgram();
        }
        else if(v==delayButton){
            // add delay fragment
            delayFragment = new DelayStartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("delay.fragment.hide.mins", "");
            bundle.putString("delay.fragment.default.value.hours", "0");
            bundle.putString("delay.fragment.hours.value.max", "24");
            // Same picker setup as the wizard: hours from 0 to 24, default 0, passed as strings.
            bundle.putString("delay.fragment.hours.value.min", "0");
            delayFragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(R.id.delay_entry_point,delayFragment);
            trans.commit();
            // The recap and the back control stay hidden while the picker is showing; both delay
            // callbacks restore them.
            recapView.setVisibility(View.INVISIBLE);
            backButtonContainer.setVisibility(View.INVISIBLE);
            onStartEnabled(false);
        }
    }

    /**
     * Needs both containers from onProgramFound; it is reached only through the delay flow, whose
     * button exists only after that.
     */
    private void onStartEnabled(boolean enabled) {
        startButtonContainer.setVisibility(enabled?View.VISIBLE:View.GONE);
        startDelayButtonContainer.setVisibility(enabled?View.VISIBLE:View.GONE);
    }
    @Override
    public void onDataInitCompleted() {

    }
    @Override
    public void onProgramFound(String name, String baseProgramname, String options, Object... values) {

    }
    @Override
    public void onNoProgramFound() {
        noProgContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgramFound(String name, String basename, String temp, boolean showTemp, String soil, boolean showSoil, String spin, boolean showSpin, String steam, boolean showSteam, String dry, boolean showDry, String options) {
        //inflating layout
        int layout = R.layout.include_washerdt_quick_launch;
        // The recap fills the content frame and is centered.
        recapView = (ViewGroup)LayoutInflater.from(this).inflate(layout, contentView, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fParams.gravity=Gravity.CENTER;
        contentView.addView(recapView, fParams);

        //generating the card
        UICommonControls.initWasherCard(findViewById(R.id.card), name, basename, showTemp?temp:null, showSoil?soil:null, showSpin?spin:null, options, showSteam?steam:null, showDry?dry:null, this);
        // Buttons are looked up inside the recap, so their ids resolve within the layout just
        // inflated.
        View startButtonView = recapView.findViewById(R.id.start_button);
        startButton = UICommonControls.initStartButton(startButtonContainer = startButtonView, this, this);

        View startDelayButtonView = recapView.findViewById(R.id.startdelay_button);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer = startDelayButtonView, this, this);
        //hide no prog container
        noProgContainer.setVisibility(View.GONE);
    }
    @Override
    public void onBGOperationStarted() {
        // A new dialog replaces pd on each start; onBGOperationCompleted hides the current one.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
    }

    @Override
    public void onBGOperationCompleted() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }
    @Override
    public void onRemotelyStoppedPopup(int timeRemaining) {
        // The remaining time is turned into text and inserted into the localized body template.
        CandyUIUtility.showNaivePopup(
                getString(R.string.WA_STOP_PENDING_TITLE),
                CandyStringUtility.internationalize(this, R.string.WA_STOP_PENDING_BODY, new String[]{ "" + timeRemaining }),
                getString(R.string.GEN_OK),
                this);
    }

    @Override
    public void onDraining() {
        CandyUIUtility.showNaivePopup(
                R.string.WA_UNLOADING_TITLE,
                R.string.WA_UNLOADING_BODY,
                R.string.GEN_OK,
                this);
    }

    @Override
    public void onQuit() {
        finish();
    }
    @Override
    public void onBackPressed() {
        //no superior call here.
    }
    private void removeDelayFragment(){
        if(delayFragment!=null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction t = m.beginTransaction();
            t.remove(delayFragment);
            t.commit();
            delayFragment=null;
        }
    }
    @Override
    public void onStartedWithDelay(int hours, int minutes) {
        removeDelayFragment();
        recapView.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
        // Only the hour count is forwarded, since the picker is set up without minutes.
        presenter.startProgram (hours);
    }

    @Override
    public void onDelayStartCancel() {
        // The picker is removed and the recap and start controls are restored without starting
        // anything.
        removeDelayFragment();
        recapView.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
    }
}
