/*
 * Shows the energy use of one selected appliance as a graph, by week or by month, above a row of
 * six appliance tiles used to pick the subject. onCreate picks the first existing appliance in a
 * fixed type order, builds the UI and highlights that tile, and onResume then schedules the first
 * fetch. Every fetch goes through __updateEnergyStats, which hides the graph and date panel behind
 * a wait dialog, and then requestEnergyData, which checks the token and asks ConnectionManager for
 * week or month data. The answer arrives in onDataFetched or onDataNotFetched, which restore the
 * views. requestingDate, its derived week, month and year, and willRequestMonth are the shared
 * state that every request reads.
 */
package it.pelralix.core.appliances;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyEnergyGraphView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceSelectedEnergyInterface;
import it.pelralix.core.interfaces.CandyEnergyDataFetchInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceViewFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class APP_05_EnergySummary extends CandyActivity implements
        View.OnClickListener, CandyEnergyDataFetchInterface, CandyApplianceSelectedEnergyInterface {

    /**
     * Anchor date of the shown period. requestingDateWeek, requestingDateMonth and
     * requestingDateYear are derived from it together in initRequestingValues, so change it only
     * through that method.
     */
    private Date requestingDate;
    /**
     * Gates the delayed fetch in onResume; onCreate sets it to false.
     */
    private boolean dowloadedFirstData;
    /**
     * Bounds for period navigation. canGoPrev tests against minLimit and canGoNext against
     * maxLimit, which is fixed to the moment onCreate ran.
     */
    private Date minLimit;
    private Date maxLimit;
    /**
     * Shared calendar positioned on requestingDate. updateDatePanel reads its month name, so it
     * must stay in step with requestingDate.
     */
    private Calendar cal;
    private Handler mHandler;
    private TextView textBack;
    protected ProgressDialog waitDialog;
    private ImageButton imageButtonBack;
    /**
     * Holds the six tiles in the order initScroll builds them: oven, dishwasher, washer, fridge,
     * hob, hood. updateEnergySelectedAppliance walks every slot, so all six must be filled before
     * it runs.
     */
    private CandyApplianceView[] appiancesView;
    private LinearLayout scrollAppliance;
    private CandyApplianceView oven;
    private CandyApplianceView dishwasher;
    private CandyApplianceView hood;
    private CandyApplianceView stove;
    private CandyApplianceView fridge;
    private CandyApplianceView washer;
    protected CandyEnergyGraphView energyDisplay;
    /**
     * True selects month mode and false selects week mode. The flag picks the request, the
     * navigation step, the date label and the highlighted mode button.
     */
    protected boolean willRequestMonth = false;
    private Button goMonth;

    private Button goWeek;
    protected View datePanel;
    private TextView textDate;

    private Button prevDate;

    private Button nextDate;
    private int requestingDateWeek;

    private int requestingDateMonth;

    private int requestingDateYear;

    /**
     * Subject of every energy request. It stays null when the data manager has no appliances, and
     * then __updateEnergyStats does nothing.
     */
    CandyAppliance selectedAppliance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_05_energy_summary);

        appiancesView=new CandyApplianceView[6];

        // set min date at March 2015
        minLimit = DateTimeUtility.getDate("01/03/2015");
        maxLimit = new Date();

        // Must exist before initRequestingValues, which positions it.
        cal = Calendar.getInstance();

        initRequestingValues(new Date());

        dowloadedFirstData = false;// per essere sicuri che la prima volta che
        // apriamo l'activity recuperi le info


        mHandler = new Handler();
        Utility.getSharedDataManager(this);
        // only if we have appliances!!!
        if (CandyDataManager.appliances.size() > 0) {

            // select first valid type!!
            selectedAppliance = CandyDataManager.getExtractAppliance("oven");
            if (selectedAppliance == null) {
                selectedAppliance = CandyDataManager.getExtractAppliance("dishwasher");
            }
            if (selectedAppliance == null) {
                selectedAppliance = CandyDataManager.getExtractAppliance("washer");
            }
            if (selectedAppliance == null) {
                selectedAppliance = CandyDataManager.getExtractAppliance("fridge");
            }
            if (selectedAppliance == null) {
                selectedAppliance = CandyDataManager.getExtractAppliance("hob");
            }
            if (selectedAppliance == null) {
                selectedAppliance = CandyDataManager.getExtractAppliance("hood");
            }

        }

        // initUI fills appiancesView through initScroll, so it has to run before
        // updateEnergySelectedAppliance, which reads each slot.
        initUI();
        updateEnergySelectedAppliance();


    }

    /**
     * Marks as energy subject only the tile whose model is the very same object as
     * selectedAppliance (a reference comparison) and clears the mark on the others. A tile without
     * a model is never marked.
     */
    private void updateEnergySelectedAppliance() {
        for (int i=0;i<appiancesView.length;i++) {
            CandyApplianceView v=appiancesView[i];
            if (v.model!=null && v.model==selectedAppliance) {
                v.setEnergySubject(true);
            }
            else
            {
                v.setEnergySubject(false);
            }
        }
    }

    /**
     * Calendar.MONTH is zero-based, so requestEnergyData adds one before sending. For example, a
     * date in March yields 2 here and 3 in the request. Week number and year come from the same
     * Calendar as the month.
     */
    private void initRequestingValues(Date __desideredDate) {
        cal.setTime(__desideredDate);
        requestingDate = __desideredDate;
        requestingDateWeek=cal.get(Calendar.WEEK_OF_YEAR);
        requestingDateYear=cal.get(Calendar.YEAR);
        requestingDateMonth=cal.get(Calendar.MONTH);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // da onresume non facciamo la request se non l'abbiamo  gia' fatta
        if (!dowloadedFirstData) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    __updateEnergyStats();
                }
            }, 500);
        }

    }


    /**
     * Every refresh ends here: onResume, navigation, mode switches and tile taps. Without a
     * selected appliance it returns at once. Without connectivity it returns before the wait
     * dialog appears, leaving the views as they were.
     */
    private void __updateEnergyStats() {
        if(selectedAppliance==null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(!CandyNetworkUtility.isInternetAvailable(APP_05_EnergySummary.this,true))
                {
                    return;
                }

                // The dialog is kept in waitDialog so that onDataFetched or onDataNotFetched can
                // close it. The graph and date panel stay hidden until one of them runs.
                waitDialog = CandyUIUtility.showWaitProgress(APP_05_EnergySummary.this, getString(R.string.GEN_WAIT));
                waitDialog.show();
                energyDisplay.setVisibility( View.GONE);
                datePanel.setVisibility(View.GONE);
                APP_05_EnergySummary.this.requestEnergyData();
            }
        });

    }

    /**
     * The request runs only once CandyNetworkUtility.checkToken invokes its first runnable; the
     * second runnable handles an unauthorized outcome. This activity is passed as the callback
     * that receives onDataFetched or onDataNotFetched.
     */
    private void requestEnergyData() {
        CandyNetworkUtility.checkToken(APP_05_EnergySummary.this, new Runnable() {
            @Override
            public void run() {
                if (willRequestMonth) {
                    // Month numbers go out one-based and week numbers as Calendar gives them, each
                    // paired with requestingDateYear.
                    ConnectionManager.getEnergyStatsForMonth(selectedAppliance,requestingDateMonth+1,requestingDateYear,APP_05_EnergySummary.this, APP_05_EnergySummary.this);
                } else {
                    ConnectionManager.getEnergyStatsForWeek(selectedAppliance,requestingDateWeek,requestingDateYear,APP_05_EnergySummary.this, APP_05_EnergySummary.this);
                }
            }
        }, new Runnable() {

            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized(APP_05_EnergySummary.this);
            }
        });
    }

    /**
     * Protected so the phone subclass can extend it after calling super. It must run before any
     * fetch, since the callbacks use energyDisplay, datePanel and the date buttons it looks up.
     */
    protected void initUI() {

        energyDisplay = (CandyEnergyGraphView) findViewById(R.id.energy_summary);
        energyDisplay.setUsePhone(Utility.isPhone(this));

        imageButtonBack = (ImageButton) findViewById(R.id.activity_05_energy_summary_imagebutton_back);
        imageButtonBack.setOnClickListener(this);

        textBack = (TextView) findViewById(R.id.activity_05_energy_summary_text_back);

        CandyUIUtility.setFontBackButton(textBack, this);

        datePanel = (View) findViewById(R.id.energy_date_panel);


        textDate = (TextView) findViewById(R.id.energy_date_container);

        CandyUIUtility.setFont(textDate, this);

        prevDate = (Button) findViewById(R.id.energy_prev_date);
        prevDate.setOnClickListener(this);
        CandyUIUtility.setFont(prevDate, this);

        nextDate = (Button) findViewById(R.id.energy_next_date);
        nextDate.setOnClickListener(this);
        CandyUIUtility.setFont(nextDate, this);

        // Phones get only the short labels, while larger screens append the localized previous and
        // next words.
        if(Utility.isPhone(this))
        {
            prevDate.setText(getString(R.string.GEN_BACK_SINGLE_PHONE));
            nextDate.setText(getString(R.string.GEN_NEXT_SINGLE_PHONE));
        }
        else
        {
        prevDate.setText(getString(R.string.GEN_BACK_SINGLE_PHONE) + " " + getString(R.string.GEN_PREV));
        nextDate.setText(getString(R.string.GEN_NEXT) + " " + getString(R.string.GEN_NEXT_SINGLE_PHONE));
        }

        goMonth = (Button) findViewById(R.id.energy_go_month);
        goMonth.setOnClickListener(this);
        CandyUIUtility.setFont(goMonth, this);

        goWeek = (Button) findViewById(R.id.energy_go_week);
        goWeek.setOnClickListener(this);
        CandyUIUtility.setFont(goWeek, this);

        // Builds the tiles last, after the other views are bound.
        initScroll();
    }

    /**
     * Binds scrollAppliance first because initApplianceView adds each tile to it.
     */
    private void initScroll() {
        scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

        // Each tile is built even when the data manager returns null for that type;
        // initApplianceView then marks it unavailable.
        oven=initApplianceView("oven",Utility.getSharedDataManager(this).getOven());
        appiancesView[0]=oven;

        dishwasher=initApplianceView("dishwasher",Utility.getSharedDataManager(this).getDishWasher());
        appiancesView[1]=dishwasher;

        washer=initApplianceView("washer",Utility.getSharedDataManager(this).getWasher());
        appiancesView[2]=washer;


        fridge=initApplianceView("fridge",Utility.getSharedDataManager(this).getFridge());
        appiancesView[3]=fridge;

        stove=initApplianceView("hob",Utility.getSharedDataManager(this).getCooktop());
        appiancesView[4]=stove;

        hood=initApplianceView("hood",Utility.getSharedDataManager(this).getHood());
        appiancesView[5]=hood;
        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances);
        CandyUIUtility.hideScrollbar(scroll);



        // On larger screens the row adjustment is queued with post, so it runs after the current
        // UI work, once the added tiles are attached.
        if (!Utility.isPhone(this))
        {
            scrollAppliance.post(new Runnable() {
                @Override
                public void run() {
                    CandyUIUtility.adjustAppliancesView(scrollAppliance,APP_05_EnergySummary.this);
                }
            });
        }

    }



    private void setEnergySelected(CandyApplianceView __appliance)
    {
        if (__appliance.model!=null && __appliance.model==selectedAppliance) {
            __appliance.setEnergySubject(true);
        }
        else
        {
            __appliance.setEnergySubject(false);
        }

    }
    /**
     * The second init argument tells the tile whether an appliance of this type exists. The tile
     * keeps the appliance as model, which updateEnergySelectedAppliance compares against
     * selectedAppliance. energyDelegate routes taps on the tile to onClickedEnergyAppliance.
     */
    private CandyApplianceView initApplianceView(String applType,CandyAppliance appliance) {

        CandyApplianceView primoEsempio = CandyApplianceViewFactory.applianceViewForType(applType, getApplicationContext());
        primoEsempio.init(applType, appliance != null);
        primoEsempio.model = appliance;
        primoEsempio.showBottomTitle();

        CandyAppliance a=primoEsempio.model;

        scrollAppliance.addView(primoEsempio);
        primoEsempio.energyDelegate=this;

        return primoEsempio;
    }


    /**
     * Prev and next move requestingDate by one month or one week, depending on willRequestMonth,
     * and then refetch; in week mode, week 12 becomes 11 or 13. The month and week buttons switch
     * mode but keep requestingDate, so the new period still contains the same date.
     * updateDatePanel decides after each successful fetch whether prev and next are enabled.
     */
    @Override
    public void onClick(View v) {

        if (v == imageButtonBack) {
            finish();
            // Zero animation ids remove the exit transition; onBackPressed does the same.
            overridePendingTransition(0, 0);
        }
        else if(v==prevDate)
        {
            if(willRequestMonth) {
                initRequestingValues( DateTimeUtility.addHFieldTo(requestingDate,Calendar.MONTH,-1));
            }
            else
            {
                initRequestingValues( DateTimeUtility.addHFieldTo(requestingDate,Calendar.WEEK_OF_YEAR, -1));


            }

            __updateEnergyStats();
        }
        else if(v==nextDate)
        {
            if(willRequestMonth) {
                initRequestingValues( DateTimeUtility.addHFieldTo(requestingDate,Calendar.MONTH, 1));
            }
            else
            {
                initRequestingValues( DateTimeUtility.addHFieldTo(requestingDate,Calendar.WEEK_OF_YEAR, 1));

            }
            __updateEnergyStats();
        }
        else if(v==goMonth)
        {
            willRequestMonth = true;
            __updateEnergyStats();
        }
        else if(v==goWeek)
        {
            willRequestMonth = false;
            __updateEnergyStats();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void addScrollToPhone(CandyApplianceView applianceView) {
        RelativeLayout container = null;
        if (applianceView.type.equals("oven")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_1);
            container.addView(applianceView);
        } else if (applianceView.type.equals("dishwasher")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_2);
            container.addView(applianceView);
        } else if (applianceView.type.equals("washer")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_3);
            container.addView(applianceView);
        } else if (applianceView.type.equals("fridge")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_4);
            container.addView(applianceView);
        } else if (applianceView.type.equals("hob")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_5);
            container.addView(applianceView);
        } else if (applianceView.type.equals("hood")) {
            container = (RelativeLayout) findViewById(R.id.activity_app_04_energy_status_container_6);
            container.addView(applianceView);
        }

    }

    /**
     * Updates labels and button states before showing the graph, then hands the int array to
     * energyDisplay together with the mode flag.
     */
    @Override
    public void onDataFetched(int[] resultData) {
        updateDatePanel();
        energyDisplay.updateWithModel(resultData,willRequestMonth);
        energyDisplay.setVisibility(View.VISIBLE);
        datePanel.setVisibility(View.VISIBLE);

        CandyUIUtility.hideWaitProgress(this,waitDialog);

    }

    /**
     * Enables each arrow only when canGoPrev or canGoNext allows the step and dims a disabled one
     * to half alpha. The label starts with the localized appliance name. In month mode it then
     * gives the month name taken from cal and the year; in week mode it gives the range from
     * DateTimeUtility.getWeekRange. Finally the active mode button is selected and tinted blue,
     * and the other is reset.
     */
    protected void updateDatePanel() {



        prevDate.setEnabled(canGoPrev());
        prevDate.setAlpha(canGoPrev()?1.0f:0.5f);

        nextDate.setEnabled(canGoNext());
        nextDate.setAlpha(canGoNext()?1.0f:0.5f);

        // only month, show also year
        String labelAppliance=CandyStringUtility.localizeAppliance(selectedAppliance.productType,this)+": ";
        String dateLabel=cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

        String outDate="";
        if(willRequestMonth) {
            outDate = labelAppliance+dateLabel + " " + requestingDateYear;
        }
        else
        {
            // get range

            outDate=  labelAppliance+" "+  DateTimeUtility.getWeekRange(requestingDateYear,requestingDateWeek);
        }

        textDate.setText(outDate);

        if(willRequestMonth) {
            goWeek.setSelected(false);
            goMonth.setSelected(true);

            goWeek.setTextColor(getResources().getColor(R.color.pelralix_normalcolor));
            goMonth.setTextColor(getResources().getColor(R.color.candy_blue));
        }
        else
        {
            goWeek.setSelected(true);
            goMonth.setSelected(false);

            goWeek.setTextColor(getResources().getColor(R.color.candy_blue));
            goMonth.setTextColor(getResources().getColor(R.color.pelralix_normalcolor));
        }


    }

    /**
     * Computes the date one step ahead in the current mode and allows it when it falls before
     * maxLimit or on the same calendar day. In week mode with maxLimit today: a requestingDate 8
     * days ago gives yesterday, which is allowed. One 6 days ago gives tomorrow, which is refused.
     */
    private boolean canGoNext() {

        Date destinationDate =null;

        if(willRequestMonth) {
            destinationDate= DateTimeUtility.addHFieldTo(requestingDate,Calendar.MONTH, 1);
        }
        else
        {
            destinationDate=DateTimeUtility.addHFieldTo(requestingDate,Calendar.WEEK_OF_YEAR, 1);
        }

        return  (destinationDate.before(maxLimit) || sameDate(maxLimit,destinationDate));

    }

    /**
     * Computes the date one step back in the current mode and allows it when it lies after
     * minLimit; the second test calls sameDate with maxLimit and the destination.
     */
    private boolean canGoPrev() {
        Date destinationDate =null;

        if(willRequestMonth) {
            destinationDate= DateTimeUtility.addHFieldTo(requestingDate,Calendar.MONTH, -1);
        }
        else
        {
            destinationDate=DateTimeUtility.addHFieldTo(requestingDate,Calendar.WEEK_OF_YEAR, -1);
        }

        return (destinationDate.after(minLimit) || sameDate(maxLimit,destinationDate));
    }

    /**
     * Only the date panel is hidden here, because __updateEnergyStats already hid the graph. The
     * wait dialog is closed before the error popup is shown.
     */
    @Override
    public void onDataNotFetched(Exception error) {

        datePanel.setVisibility(View.GONE);
        CandyUIUtility.hideWaitProgress(this,waitDialog);

        // show error
        CandyUIUtility.showNaivePopup("Error", "Error while getting energy data", "OK", this);

    }

    /**
     * Uses its own Calendar, so the shared cal field is not moved.
     */
    private int getComponent(Date d, int field/* cal.YEAR */) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return (int) cal.get(field);
    }

    /**
     * Compares the formatted year-month-day strings, so time of day is ignored. The first
     * parameter shadows the field of the same name.
     */
    private boolean sameDate(Date maxLimit, Date destinationDate) {
        String d1=DateTimeUtility.getYYYY_MM_DD(maxLimit);
        String d2=DateTimeUtility.getYYYY_MM_DD(destinationDate);
        return d1.equals(d2);
    }

    /**
     * A null model is ignored. It also returns early when the CandyApplication check holds and the
     * model equals the string washer. Otherwise the tap reselects, refreshes the tile marks and
     * refetches for the same period and mode.
     */
    @Override
    public void onClickedEnergyAppliance(CandyAppliance model) {
        if (model != null) {
            if(CandyApplication.isRosieres(this) && model.equals("washer"))
                return;
            selectedAppliance = model;
            updateEnergySelectedAppliance();
            __updateEnergyStats();
        }

    }
}
