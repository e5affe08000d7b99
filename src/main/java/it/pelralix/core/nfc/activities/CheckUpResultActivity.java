/*
 * Shows the outcome of an appliance check-up: either a positive panel, or a negative panel
 * describing an error code and its suggestions. onCreate chooses the panel from the RESULT_VALUE
 * and ERROR_CODE extras. RESULT_VALUE_POSITIVE, or a missing or zero code, gives the positive
 * view; any other code is looked up as a "washer" entry through CandyErrorDataManager. A found
 * error's code-and-claim text is stored under LAST_ERROR_FOR_HEALT, and the positive view removes
 * it, unless the intent carries ERROR_TYPE. getLayout, getChecukComponents, memorizeError and
 * clearLastError are protected hooks that a subclass overrides to change the layout, text and
 * storage key.
 */
package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.CandyErrorSuggestion;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.nfc.adapters.NFCErrorAdapter;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckUpResultActivity extends CandyCompactActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final String LAST_ERROR = "error.last.error";

    /**
     * Extra keys: RESULT_VALUE carries a result string and ERROR_CODE an int code.
     */
    public static String RESULT_VALUE = "result.value";
    public static String ERROR_CODE = "error.code";


    /**
     * Only the positive value is ever compared; the negative value, like any other value, falls
     * through to the error-code check.
     */
    public static String RESULT_VALUE_NEGATIVE = "result.negative";
    public static String RESULT_VALUE_POSITIVE = "result.positive";
    /**
     * Only the presence of this extra matters, since its value is never read; it sets
     * useLastError.
     */
    public static final String ERROR_TYPE = "error.type";
    public static final String LAST_ERROR_FOR_HEALT = "LAST_ERROR_FOR_HEALT";

    private TextView errorTitle;
    private TextView errorSubtitle;

    private TextView txtTitle;
    private TextView txtTitle2;

    private ListView errorList;
    private Button buttonHelp;

    private View positiveContainer;
    private View negativeContainer;

    /**
     * When true, memorizeError and clearLastError leave the stored last error untouched.
     */
    boolean useLastError = false;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Any layout returned by getLayout must contain the toolbar, negative and positive ids
        // used below, because they are looked up right after it is set.
        setContentView(getLayout());

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.NFC_CARE_CHECK_UP_RESULTS);

        negativeContainer = findViewById(R.id.negative);
        positiveContainer = findViewById(R.id.positive);


        if (getIntent().hasExtra(ERROR_TYPE)) {
            useLastError=true;
        }

        // A null result or any value other than RESULT_VALUE_POSITIVE goes to the code branch,
        // e.g. RESULT_VALUE_NEGATIVE with code 0 still shows the positive panel.
        String result = getIntent().getStringExtra(RESULT_VALUE);

        //in case of positive result
        if(result!=null && result.equals(RESULT_VALUE_POSITIVE)){
            initUIPositive();
        }
        //NEgative result case
        else {
            // A missing ERROR_CODE defaults to 0, which is treated as no error.
            int errorCode= getIntent().getIntExtra(ERROR_CODE, 0);

            if(errorCode==0){
                initUIPositive();
            } else {
                initUINegative(errorCode);
            }
        }
    }

    protected int getLayout(){
        return R.layout.activity_nfc_check_result;
    }


    //INIT NEGATIVE RESULT UI
    private void initUINegative(int errPos) {

        negativeContainer.setVisibility(View.VISIBLE);
        positiveContainer.setVisibility(View.GONE);

        errorTitle = WidgetLib.getAsTextView(R.id.nfc_result_fail_error_title, this);
        CandyUIUtility.setFontBoldNFC(errorTitle, this);

        errorSubtitle = WidgetLib.getAsTextView(R.id.nfc_result_fail_error_subtitle, this);
        CandyUIUtility.setFontNFC(errorSubtitle, this);

        TextView sugg = WidgetLib.getAsTextView(R.id.sugg, this);
        CandyUIUtility.setFontBoldNFC(sugg, this);

        errorList = (ListView)findViewById(R.id.errorlist);

        String claim = "";
        ArrayList<NFCErrorWrapper> errorSugg = new ArrayList<>();

        String errLang = CandyStringUtility.getErrorLanguage(this);

        // Only "zh-Hans" is lowercased to "zh-hans" before the lookup; every other language code
        // is passed as returned.
        if (errLang.equals("zh-Hans")) {
            errLang = errLang.toLowerCase();
        }

        // The int code is passed as text, e.g. 5 becomes "5", with the appliance "washer" and the
        // "ALL" argument fixed.
        CandyErrorCodeEntry error =  CandyErrorDataManager.getInstance(this)
                .getErrorEntry(""+errPos, "washer", errLang, "ALL");

        if (error!=null){

            CandyWarning warn = new CandyWarning(error);
            claim = warn.getCodeAndClaim();
            String fullclaim = error.fullClaim;

            // The claim is persisted before it is displayed, through the hook that a subclass may
            // redirect to another key.
            memorizeError(claim);

            errorSubtitle.setText(claim);

            // With no suggestions, an empty adapter is still attached, so the list shows no rows.
            if (error.suggestions.size() > 0) {
                errorSugg = buildModel(error.suggestions);
            }
            else {
                errorSugg =  new ArrayList<>();
            }
            NFCErrorAdapter adapter = new NFCErrorAdapter(errorSugg, getApplicationContext());
            errorList.setAdapter(adapter);
            errorList.setOnItemClickListener(this);
        }

        buttonHelp = (Button) findViewById(R.id.gohelponline);
        buttonHelp.setOnClickListener(this);
    }


    protected void memorizeError(String error){

        //in case of intent extra not memorized error, do not override last error
        if (!useLastError) {
            Persistence.setNFCExtraInfo(LAST_ERROR_FOR_HEALT, error, getApplicationContext());
        }

    }


    /**
     * Copies the text and level of each suggestion into a wrapper, keeping their order; the
     * capacity is preset to the input size.
     */
    private ArrayList<NFCErrorWrapper> buildModel(ArrayList<CandyErrorSuggestion> sugg) {

        ArrayList<NFCErrorWrapper> result = new ArrayList<>(sugg.size());

        Iterator<CandyErrorSuggestion> i = sugg.iterator();
        while (i.hasNext()){
            CandyErrorSuggestion el = i.next();

            String label =  el.text;
            int level = el.level;

            NFCErrorWrapper entry = new NFCErrorWrapper(label, level);
            result.add(entry);
        }


        return result;
    }

    private void initUIPositive() {

        negativeContainer.setVisibility(View.GONE);
        positiveContainer.setVisibility(View.VISIBLE);

        TextView perc = WidgetLib.getAsTextView(R.id.perc, this);
        CandyUIUtility.setFontNFC(perc, this);

        TextView components = WidgetLib.getAsTextView(R.id.nfc_result_activity_components, this);
        // The components string comes from a hook so a subclass can show different text in the
        // same view.
        String compsStr = CandyStringUtility.internationalize(this, getChecukComponents(), new String[] {""});
        components.setText(compsStr);
        CandyUIUtility.setFontNFC(components, this);

        TextView title = WidgetLib.getAsTextView(R.id.title, this);
        CandyUIUtility.setFontNFC(title, this);

        txtTitle = WidgetLib.getAsTextView(R.id.check_result_health_title, this);
        CandyUIUtility.setFontNFC(txtTitle, this);

        txtTitle2 = WidgetLib.getAsTextView(R.id.title_2, this);
        CandyUIUtility.setFontNFC(txtTitle2, this);


        // A positive result drops any stored last error, subject to useLastError.
        clearLastError();

    }


    protected void clearLastError() {
        //in case of intent exta do not remmeber last error
        if (!useLastError) {
            Persistence.removeNFCExtraInfo(LAST_ERROR_FOR_HEALT, getApplicationContext());
        }
    }

    protected int getChecukComponents(){
        return R.string.NFC_CARE_CHECK_UP_COMPONENTS;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case android.R.id.home:
                // After finish(), control still reaches super.onOptionsItemSelected, whose value
                // is returned.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if(view == buttonHelp){
            // Opens the online help screen with no transition animation.
            Intent i = new Intent(getApplicationContext(), HelpOnLineActivity.class);
            startActivity(i);
            overridePendingTransition(0,0);
        }
    }

    // suggestion entry shown in the error list
    public class NFCErrorWrapper {

        public final String label;

        public final int level;

        /**
         * Holds one suggestion's text and level for NFCErrorAdapter; as a non-static inner class,
         * each instance keeps a reference to the enclosing activity.
         */
        public NFCErrorWrapper(String label, int level) {
            this.label = label;
            this.level = level;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
    }



}
