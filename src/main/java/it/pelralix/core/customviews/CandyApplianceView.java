/*
 * Shows one appliance as a cell with a title, a full or ghost icon, an optional overlay icon,
 * error and message badges, a spinner and an offline mark. A caller builds it, then runs init or
 * initForEnrollemnt to bind the views and pick the title and icons from the type string, then sets
 * model and delegates. Model callbacks refresh badges and icons through onStatusUpdated. Status
 * strings arrive via onStatusApplianceChanged, which hands them to the main thread. Clicks go to
 * the delegates or restart the model's search, and terminate drops the held references.
 */
package it.pelralix.core.customviews;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.interfaces.CandyApplianceSelectedEnergyInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyMessage;

import java.util.ArrayList;

public  class CandyApplianceView extends RelativeLayout implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface {
    public String type;
    protected Context ctx;
    protected TextView lblMessages;
    protected TextView lblErrors;
    protected View viewErrorsContainer;
    protected View offlineView;
    private TextView offlineText;
    protected ProgressBar spinner;
    /**
     * Read by onClick, onStatusUpdated and setEnergySubject; onStatusUpdated does nothing while it
     * is null.
     */
    public CandyAppliance model;
    protected  ImageView icon;
    protected ImageView selectedIcon;
    private TextView lblTitle;
    private TextView lblBottomTitle;
    private Button btnSelection;
    protected Button researchButton;
    private CandyApplianceInfterface delegate;
    /**
     * Chooses the full icon over the ghost one in initUI and initUIForEnrolling; initForEnrollemnt
     * forces it false while enrolling.
     */
    private boolean connectedYet=false;
    /**
     * True only after initForEnrollemnt with enrollment set; it lets initUIForEnrolling show the
     * selected overlay.
     */
    private boolean enrolling=false;
    protected View viewMessagesContainer;
    /**
     * Set by setUsing; while true, onStatusUpdated draws the found and active-selected icons
     * before its active check.
     */
    private boolean using=false;
    /**
     * Main-looper handler that moves status strings from callbacks onto the UI thread.
     */
    private Handler handler;


    /**
     * An Activity is swapped for its application context, so ctx never holds the Activity. The
     * layout is inflated into this view itself, and no child views are bound until init or
     * initForEnrollemnt runs.
     */
    public CandyApplianceView(Context applicationContext) {
        super(applicationContext);
        if (applicationContext instanceof Activity) {
            this.ctx = applicationContext.getApplicationContext();
        } else {
            this.ctx = applicationContext;
        }
        this.handler = new Handler(Looper.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_nrlm_appliance, this);
    }

    /**
     * Used when inflated from XML; unlike the other constructor, it keeps the given context as it
     * is.
     */
    public CandyApplianceView(Context applicationContext, AttributeSet attrs) {
        super(applicationContext, attrs);
        this.ctx = applicationContext;
        this.handler = new Handler(Looper.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_nrlm_appliance, this);
    }



    /**
     * The selection button notifies both delegates when both are set, passing connectedYet to the
     * first. The research button calls restartResearch on model, so model has to be set by then.
     */
    @Override
    public void onClick(View v) {
        if(v==btnSelection){
            if(delegate!=null){
                delegate.onClickedAppliance(type,model,this,connectedYet);
            }
            if (energyDelegate!=null)
                energyDelegate.onClickedEnergyAppliance(model);
        }
        else if (v==researchButton){
            model.restartResearch();
        }

    }

    /**
     * These icon hooks return -1 here. onStatusUpdated, setUsing and setEnergySubject load
     * whatever drawable IDs they return for the found, not-found, active and selected images.
     */
    protected int getIconFound(){
        return -1;
    }
    protected int getIconnotFound(){
        return -1;
    }
    protected int getIconActive(){
        return -1;
    }
    protected int getIconActiveSelected(){
        return -1;
    }

    /**
     * Resets connection and enrolment state to false and binds views before filling them; wireUI
     * has to run first because initUI writes into the views it looks up.
     */
    public void init(String type) {
        this.type = type;
        connectedYet=false;
        this.enrolling=false;
        wireUI();
        initUI();

    }
    /**
     * Same as init(String), except the connected flag selects full rather than ghost icons.
     */
    public void init(String type, boolean connected) {
        this.type = type;
        connectedYet=connected;
        this.enrolling=false;
        wireUI();
        initUI();
    }

    /**
     * Looks up every child view of the inflated cell and registers this view as the click listener
     * of both buttons; each init path calls it before touching any view.
     */
    private void wireUI() {
        icon=findViewById(R.id.cell_nrlm_appliance_image_icon);
        selectedIcon=findViewById(R.id.cell_nrlm_appliance_image_selectedicon);
        lblTitle=findViewById(R.id.cell_nrlm_appliance_lbl_title);
        lblBottomTitle=findViewById(R.id.cell_nrlm_appliance_lbl_home_title);
        btnSelection=findViewById(R.id.cell_nrlm_appliance_button_selection);
        btnSelection.setOnClickListener(this);
        viewErrorsContainer=findViewById(R.id.cell_nrlm_appliance_errors_container);
        lblErrors=findViewById(R.id.cell_nrlm_appliance_errors_text);
        viewMessagesContainer=findViewById(R.id.cell_nrlm_appliance_messages_container);
        lblMessages=findViewById(R.id.cell_nrlm_appliance_messages_text);
        spinner=findViewById(R.id.cell_nrlm_appliance_spinner);
        offlineView=findViewById(R.id.cell_nrlm_appliance_offline_container);
        offlineText=findViewById(R.id.cell_nrlm_appliance_offline_txt);
        researchButton = findViewById(R.id.cell_nrlm_appliance_button_research);
        researchButton.setOnClickListener(this);
    }

    /**
     * Enrolment forces connectedYet to false whatever is passed: enrollment true with connected
     * true gives false, and enrollment false with connected true gives true. The top title is
     * visible while enrolling, and otherwise invisible but still taking its space.
     */
    public void initForEnrollemnt(String type, boolean enrollment, boolean connected){
        this.enrolling=enrollment;
        connectedYet= !enrollment && connected;
        this.type=type;
        wireUI();
        initUIForEnrolling();
        if(enrollment){
            showTopTitle();
        }
        else{
            showTopInvisibleTitle();
        }
    }

    /**
     * Maps the type string to a title and icon. An unknown type leaves the title empty and clears
     * the icon. Both badges are reset to "0", and every label gets the shared font.
     */
    private void initUI() {
        String title="";
        int iconID=-1;
        if(type.equals("oven")){
            title=ctx.getString(R.string.GEN_OVEN);
            if(connectedYet) iconID = R.drawable.icon_oven;
            else iconID = R.drawable.icon_oven_ghost;
        }
       else if(type.equals("washer")|| type.equals("washer_fat") ){
            title=ctx.getString(R.string.GEN_WASHER);
            if(connectedYet) iconID = R.drawable.icon_washer;
           else iconID = R.drawable.icon_washer_ghost;
        }

        else if(type.equals("washer-nfc")){
            title= ctx.getString(R.string.NFC_GEN_WASHER);
            if (connectedYet) iconID=R.drawable.icon_washer_nfc;
            else iconID=R.drawable.icon_washer_ghost_nfc;
        }
        else if(type.equals("washer_fat")){
            title= ctx.getString(R.string.NFC_GEN_WASHER);
            if (connectedYet) iconID=R.drawable.icon_washer_nfc;
            else iconID=R.drawable.icon_washer_ghost;
        }
        else if(type.equals("washer_dryer")){
            title= ctx.getString(R.string.GEN_WASHER_DRYER);
            if (connectedYet) iconID=R.drawable.icon_washer;
            else iconID=R.drawable.icon_washer_ghost;
        }
        else if(type.equals("fridge")){
            title=ctx.getString(R.string.GEN_FRIDGE);
            if(connectedYet) iconID = R.drawable.icon_fridge;
           else iconID = R.drawable.icon_fridge_ghost;
        }
        else if(type.equals("dishwasher")){
            title=ctx.getString(R.string.GEN_DISHWASHER);
            if(connectedYet) iconID = R.drawable.icon_dishwasher;
            else iconID = R.drawable.icon_dishwasher_ghost;;
        }
        else if(type.equals("hob")){
            title=ctx.getString(R.string.GEN_COOKTOP);
            if(connectedYet) iconID = R.drawable.icon_stove;
            else iconID = R.drawable.icon_stove_ghost;;

        }
        else if(type.equals("hood")) {
            title = ctx.getString(R.string.GEN_HOOD);
            // In demo mode the hood always shows its full icon, whatever connectedYet holds.
            if (CandyApplication.isDemo(ctx)) iconID = R.drawable.icon_hood;
            else if (connectedYet) iconID = R.drawable.icon_hood;
            else iconID = R.drawable.icon_hood_ghost;

        }
        else if(type.equals("microwave")){
            title=ctx.getString(R.string.GEN_MICROWAVE);
            if(connectedYet) iconID = R.drawable.icon_mwoven;
            else iconID = R.drawable.icon_mwoven_ghost;;

        }
        else if(type.equals("sous_vide")){
            // This type and the next three have a single icon, with no ghost variant.
            title=ctx.getString(R.string.GEN_SOUS_VIDE);
            iconID = R.drawable.icon_sous_vide;
        }
        else if(type.equals("smart_steam")){
            title=ctx.getString(R.string.GEN_SMART_STEAM);
            iconID = R.drawable.icon_smart_steam;
        }
        else if(type.equals("chest_freezer")){
            title=ctx.getString(R.string.GEN_CHEST_FREEZER);
            iconID = R.drawable.icon_chestfreezer;
        }
        else if(type.equals("winecool")){
            title=ctx.getString(R.string.GEN_WINE_COOLER);
            iconID = R.drawable.icon_winecooler;
        }
        else if(type.equals("tumble_dryer")){
            title= ctx.getString(R.string.NFC_TD_GEN_TUMBLER_NFC);
            if (connectedYet) iconID=R.drawable.icon_td;
            else iconID=R.drawable.icon_td_ghost;
        }
        else if(type.equals("dishwasher")){
            title= ctx.getString(R.string.NFC_DW_GEN_DISHWASHERNFC);
            if (connectedYet) iconID=R.drawable.icon_td;
            else iconID=R.drawable.icon_td_ghost;
        }
        else if(type.equals("vacuum_cleaner")){
            title= ctx.getString(R.string.GEN_VACUUM_CLEANER);
            if (connectedYet) iconID=R.drawable.icon_aspirapolvere;
            else iconID=R.drawable.icon_aspirapolvere_ghost;
        }


        lblTitle.setText(title);
        CandyUIUtility.setFont(lblTitle,ctx);
        lblBottomTitle.setText(title);
        CandyUIUtility.setFont(lblBottomTitle,ctx);

        lblErrors.setText("0");
        CandyUIUtility.setFont(lblErrors, ctx);

        lblMessages.setText("0");
        CandyUIUtility.setFont(lblMessages, ctx);

        offlineText.setText(R.string.GEN_OFFLINE);
        CandyUIUtility.setFont(offlineText, ctx);

        // -1 means no branch matched; otherwise Glide loads the drawable into icon, scaled to fit
        // the centre.
        if(iconID!=-1){
            Glide.with(ctx)
                    .load(iconID)
                    .apply(new RequestOptions().fitCenter())
                    .into(icon);
        }
        else    icon.setImageDrawable(null);
    }

    /**
     * Like initUI, but it also picks an overlay drawable for enrolment. A null type returns before
     * any view is changed, although wireUI has already bound them.
     */
    private void initUIForEnrolling() {
        if(type==null) return;
        String title="";
        int iconID=-1;
        int iconSelectedId=-1;
        if(type.equals("oven")){
            title=ctx.getString(R.string.GEN_OVEN);
            if(connectedYet) iconID = R.drawable.icon_oven;
            else iconID = R.drawable.icon_oven_ghost;
            iconSelectedId = R.drawable.icon_oven_selected;
        }
        else if(type.equals("washer")||type.equals("washer_fat")){
            title=ctx.getString(R.string.GEN_WASHER);
            if(connectedYet) iconID = R.drawable.icon_washer;
            else iconID = R.drawable.icon_washer_ghost;
            iconSelectedId = R.drawable.icon_washer_selected;
        }

        else if(type.equals("fridge")){
            title=ctx.getString(R.string.GEN_FRIDGE);
            if(connectedYet) iconID = R.drawable.icon_fridge;
            else iconID = R.drawable.icon_fridge_ghost;
            iconSelectedId = R.drawable.icon_fridge_selected;
        }
        else if(type.equals("dishwasher")){
            title=ctx.getString(R.string.GEN_DISHWASHER);
            if(connectedYet) iconID = R.drawable.icon_dishwasher;
            else iconID = R.drawable.icon_dishwasher_ghost;
            iconSelectedId = R.drawable.icon_dishwasher_selected;
        }
        else if(type.equals("hob")){
            title=ctx.getString(R.string.GEN_COOKTOP);
            if(connectedYet) iconID = R.drawable.icon_stove;
            else iconID = R.drawable.icon_stove_ghost;
            iconSelectedId = R.drawable.icon_stove_selected;
        }
        else if(type.equals("hood")){
            title=ctx.getString(R.string.GEN_HOOD);
            // The hood uses its full icon here even when not connected.
            iconID = R.drawable.icon_hood;
            iconSelectedId = R.drawable.icon_hood_selected;
        }
        else if(type.equals("microwave")){
            title=ctx.getString(R.string.GEN_MICROWAVE);
            if(connectedYet) iconID = R.drawable.icon_mwoven;
            else iconID = R.drawable.icon_mwoven_ghost;
            iconSelectedId = R.drawable.icon_mwoven;
        }
        else if(type.equals("sous_vide")){
            title=ctx.getString(R.string.GEN_SOUS_VIDE);
            iconID = R.drawable.icon_sous_vide;
            iconSelectedId = R.drawable.icon_sous_vide;
        }
        else if(type.equals("smart_steam")){
            title=ctx.getString(R.string.GEN_SMART_STEAM);
            iconID = R.drawable.icon_smart_steam;
            iconSelectedId = R.drawable.icon_smart_steam;
        }
        else if(type.equals("chest_freezer")){
            title=ctx.getString(R.string.GEN_CHEST_FREEZER);
            iconID = R.drawable.icon_chestfreezer;
            iconSelectedId = R.drawable.icon_chestfreezer_selected;
        }
        else if(type.equals("winecool")){
            title=ctx.getString(R.string.GEN_WINE_COOLER);
            iconID = R.drawable.icon_winecooler;
            iconSelectedId = R.drawable.icon_winecooler_selected;
        }
        else if(type.equals("tumble_dryer")){
            // tumble_dryer sets no overlay drawable, so its overlay stays hidden even while
            // enrolling.
            title= ctx.getString(R.string.NFC_TD_GEN_TUMBLER_NFC);
            if (connectedYet) iconID=R.drawable.icon_td;
            else iconID=R.drawable.icon_td;
        }
        else if(type.equals("washer_dryer")){
            title= ctx.getString(R.string.GEN_WASHER_DRYER);
            if (connectedYet) iconID=R.drawable.icon_washer;
            else iconID=R.drawable.icon_washer_ghost;
            iconSelectedId = R.drawable.icon_washer_selected;
        }
        else if(type.equals("vacuum_cleaner")){
            title= ctx.getString(R.string.GEN_VACUUM_CLEANER);
            if (connectedYet) iconID=R.drawable.icon_aspirapolvere;
            else iconID=R.drawable.icon_aspirapolvere_ghost;
            iconSelectedId = R.drawable.icon_aspirapolvere_selected;
        }


        lblTitle.setText(title);
        CandyUIUtility.setFont(lblTitle,ctx);
        lblBottomTitle.setText(title);
        CandyUIUtility.setFont(lblBottomTitle,ctx);

        lblErrors.setText("0");
        CandyUIUtility.setFont(lblErrors, ctx);

        lblMessages.setText("0");
        CandyUIUtility.setFont(lblMessages, ctx);

        offlineText.setText(R.string.GEN_OFFLINE);
        CandyUIUtility.setFont(offlineText, ctx);

        if(iconID!=-1){
            Glide.with(ctx)
                    .load(iconID)
                    .apply(new RequestOptions().fitCenter())
                    .into(icon);
        }
        else icon.setImageDrawable(null);
        // The overlay shows only when a drawable was chosen and the cell is enrolling. Otherwise
        // it is cleared and set to GONE, so it takes no space.
        if(iconSelectedId!=-1 && enrolling){
            selectedIcon.setImageDrawable(ctx.getResources().getDrawable(iconSelectedId));
            selectedIcon.setVisibility(View.VISIBLE);
        }
        else{
            selectedIcon.setImageDrawable(null);
            selectedIcon.setVisibility(View.GONE);
        }
    }

    public CandyApplianceInfterface getDelegate() {
        return delegate;
    }

    public void setDelegate(CandyApplianceInfterface delegate) {
        this.delegate = delegate;
    }

    /**
     * Errors take priority over messages. With 2 errors and 3 undismissed messages, the error
     * badge shows "2" and the message badge stays hidden. With 0 errors, the message badge shows
     * "3".
     */
    @Override
    public void onStatusUpdated() {
        if(model!=null){
            if(model.errors!=null && model.errors.size()>0){
                int nerrors=model.errors.size();
                lblErrors.setText(""+nerrors);
                viewErrorsContainer.setVisibility(View.VISIBLE);
            }
            else{
                viewErrorsContainer.setVisibility(View.GONE);
            }
            ArrayList<CandyMessage> undismissedMessages=model.getUndismissedMessage();
            if( (model.errors==null || model.errors.size()==0) && (undismissedMessages!=null && undismissedMessages.size()>0) ){
                int nmgs= undismissedMessages.size();
                lblMessages.setText(""+nmgs);
                viewMessagesContainer.setVisibility(View.VISIBLE);
            }
            else {
                viewMessagesContainer.setVisibility(View.GONE);
            }

            // The active/inactive branch below runs afterwards and sets the final overlay, so for
            // an inactive model the overlay set here is hidden again.
            if (using){
                icon.setImageDrawable(ctx.getResources().getDrawable( getIconFound() ));
                selectedIcon.setImageDrawable(ctx.getResources().getDrawable( getIconActiveSelected() )) ;
                selectedIcon.setVisibility(View.VISIBLE);
            }
            // Active appliance: the found icon plus the active overlay, both loaded through Glide.
            if(model.active){
                Glide.with(ctx)
                        .load(getIconFound())
                        .apply(new RequestOptions().fitCenter())
                        .into(icon);
                Glide.with(ctx)
                        .load(getIconActive())
                        .apply(new RequestOptions().fitCenter())
                        .into(selectedIcon);
                selectedIcon.setVisibility(View.VISIBLE);
            }
            else{
                // For an inactive model the icon load is posted to the main looper, while the
                // overlay is cleared at once.
                Handler handlerIcon = new Handler(Looper.getMainLooper());
                handlerIcon.post(() -> {
                    Glide.with(ctx)
                            .load(getIconFound())
                            .apply(new RequestOptions().fitCenter())
                            .into(icon);
                } );
                selectedIcon.setImageDrawable(null);
                selectedIcon.setVisibility(View.GONE);
            }
            invalidate();
        }
    }


    public void showTopTitle(){
        lblTitle.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the title's space in the layout, unlike GONE.
     */
    public void showTopInvisibleTitle(){
        lblTitle.setVisibility(View.INVISIBLE);
    }

    public void showBottomTitle(){
        lblBottomTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Same effect as showTopInvisibleTitle.
     */
    public void hideTopTitle(){
        lblTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * Failures are ignored, and the cell keeps its last state.
     */
    @Override
    public void onStatusUpdateFailed(Throwable e) {

    }

    /**
     * The string is posted to the main-thread handler, so reactToStatusChanged touches the views
     * on the UI thread whichever thread calls this.
     */
    @Override
    public void onStatusApplianceChanged(String applianceStatus) {
        final String appStatus = applianceStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                reactToStatusChanged(appStatus);
            }
        });

    }
    /**
     * The hidden overlay is INVISIBLE here, not GONE, so it keeps its space; the flag also changes
     * what onStatusUpdated draws.
     */
    public void setUsing(boolean isusing){
        using=isusing;
        selectedIcon.setVisibility(isusing?View.VISIBLE:View.INVISIBLE);
        if(using){
            selectedIcon.setImageDrawable(ctx.getResources().getDrawable(getIconActiveSelected()));
        }
    }

    /**
     * Searching shows the spinner and dims the icon to half alpha (127 of 255). Found restores
     * full alpha. Not found dims the icon and shows the offline mark. Any other string leaves the
     * views as they are.
     */
    protected void reactToStatusChanged(String status){
        if(status.equals("appliance.status.searching")) {
            spinner.setVisibility(VISIBLE);
            CandyUIUtility.setAlpha(icon, 127);
            offlineView.setVisibility(INVISIBLE);
        }
        else if(status.equals("appliance.status.found")) {
            spinner.setVisibility(INVISIBLE);
            CandyUIUtility.setAlpha(icon, 255);
            offlineView.setVisibility(INVISIBLE);
        }
        else if(status.equals("appliance.status.notfound")){
            spinner.setVisibility(INVISIBLE);
            CandyUIUtility.setAlpha(icon, 127);
            offlineView.setVisibility(VISIBLE);
        }
    }

    /**
     * Releases the delegate, context and model references, so the cell no longer holds any of
     * them.
     */
    public void terminate() {
        delegate=null;
        ctx=null;
        model=null;
    }

    /**
     * Second click receiver, which is told only which model was clicked.
     */
    public CandyApplianceSelectedEnergyInterface energyDelegate;
    /**
     * true shows the found icon with the active-selected overlay. false removes the overlay and
     * shows the found icon if a model is bound, otherwise the not-found icon.
     */
    public void setEnergySubject(boolean b){
        if (b) {
            Glide.with(ctx)
                    .load(getIconFound())
                    .apply(new RequestOptions().fitCenter())
                    .into(icon);
            Glide.with(ctx)
                    .load(getIconActiveSelected())
                    .apply(new RequestOptions().fitCenter())
                    .into(selectedIcon);
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            if (model != null) {
                Glide.with(ctx)
                        .load(getIconFound())
                        .apply(new RequestOptions().fitCenter())
                        .into(icon);
                selectedIcon.setImageDrawable(null);
                selectedIcon.setVisibility(View.GONE);
            } else {
                Glide.with(ctx)
                        .load(getIconnotFound())
                        .apply(new RequestOptions().fitCenter())
                        .into(icon);
                selectedIcon.setImageDrawable(null);
                selectedIcon.setVisibility(View.GONE);
            }
        }
    }

}
