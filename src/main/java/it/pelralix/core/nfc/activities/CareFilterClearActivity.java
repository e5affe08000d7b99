/*
 * Shows how many wash cycles and days remain before the filter should be cleaned, lets the user
 * toggle a stored notification preference, and prompts for cleaning once either count reaches
 * zero. Elapsed counts come from CareFilterRemainderManager and are subtracted from fixed limits
 * of 50 cycles and 60 days, clamped at "0". onCreate only sets the layout, while onStart rebuilds
 * the UI and reruns the check each time the screen becomes visible. The static
 * checkMustCleanFilter can be run from any Activity, and its "done" choice asks the manager to
 * reset its counters.
 */
package it.pelralix.core.nfc.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.managers.CareFilterRemainderManager;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

public class CareFilterClearActivity extends CandyCompactActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Persistence key; the stored value is the string "true" or "false".
     */
    public static final String NFC_FILTER_NOTIFICATION = "NFC_FILTER_NOTIFICATION";
    private TextView not;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_care_filter_clean);

    }

    @Override
    protected void onStart(){
        super.onStart();
        // Running in onStart rather than onCreate refreshes the remaining counts and repeats the
        // check every time the user returns to this screen.
        initUI();
        checkMustCleanFilter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ----------------------------------------
    // init UI
    // ----------------------------------------

    private void initUI() {

        not = WidgetLib.getAsTextView(R.id.notif_text, this);
        CandyUIUtility.setFontNFC(not, this);

        final Switch sh = (Switch) findViewById(R.id.switch1);
        String past = Persistence.getNFCExtraInfo(NFC_FILTER_NOTIFICATION, this);
        // Only a stored "false" unchecks the switch; null (never saved) or any other value leaves
        // the switch in its layout default state.
        if(past!=null && past.equals("false")){
            sh.setChecked(false);
            not.setText(getString(R.string.NFC_CARE_FILTER_CLEAN_NOTIFICATION_OFF));
        }
        // The listener is attached after the restored state is applied, so restoring does not
        // trigger a write back to Persistence.
        sh.setOnCheckedChangeListener(this);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.NFC_CARE_FILTER_CLEAN);



        TextView explanation = WidgetLib.getAsTextView(R.id.explanation, this);


        CandyUIUtility.setFontNFC(explanation, this);


        String days = getDays(this);
        String cycles = getCycles(this);

        // The third argument picks the card label: 0 gives the cycles label, any other value the
        // days label.
        initCard(R.id.care_filter_clean_card1, cycles, 0);
        initCard(R.id.care_filter_clean_card2, days, 1);

    }

    private void initCard(int id, String value, int number) {

        View card = findViewById(id);

        TextView content = (TextView) card.findViewById(R.id.card_single_value_text);
        content.setText(value);
        CandyUIUtility.setFontNFC(content, getApplicationContext());

        TextView tag = (TextView) card.findViewById(R.id.card_single_value_title);
        CandyUIUtility.setFontNFC(tag, getApplicationContext());

        if (number == 0){
            tag.setText(R.string.NFC_CARE_FILTER_CLEAN_REMAINING_CYCLES);
        } else {
            tag.setText(R.string.NFC_CARE_FILTER_CLEAN_REMAINING_DAYS);
        }
    }

    /**
     * Returns the remaining cycles as text, e.g. 12 cycles passed gives "38", while 50 or 70
     * passed gives "0", so the value is never negative. checkMustCleanFilter parses this string
     * back to an int.
     */
    private static String getCycles(Context ctx) {
        int cycles = 50;

        CareFilterRemainderManager man = CareFilterRemainderManager.with(ctx);
        int passed = man.getCyclesSinceFilterclean(ctx);

        String res = "" + (cycles - passed);
        if(passed >= cycles)
            res = "0";

        return res;
    }

    /**
     * Same clamping with a 60-day limit, e.g. 45 days gives "15" and 60 or more gives "0".
     */
    private static String getDays(Context ctx) {
        int days = 60;

        CareFilterRemainderManager man = CareFilterRemainderManager.with(ctx);
        int past = man.getDaysSinceFilterclean(ctx);

        String res = "" + (days - past);
        if(past >= days)
            res = "0";

        return res;
    }

    // ----------------------------------------
    // switch listener
    // ----------------------------------------

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
        // The label changes at once, while the stored preference is written later by
        // enableNotification.
        String s = getString(b ? R.string.NFC_CARE_FILTER_CLEAN_NOTIFICATION_ON : R.string.NFC_CARE_FILTER_CLEAN_NOTIFICATION_OFF);
        not.setText(s);

        enableNotification(b);
    }

    /**
     * Each toggle starts a new java.util.Timer that writes the preference on its own background
     * thread 300 ms later, so rapid toggles each schedule a separate write.
     */
    private void enableNotification(final boolean enable) {

        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {

                // Saved as a string, which initUI later compares with "false".
                String data = enable ? "true" : "false";
                Persistence.setNFCExtraInfo(NFC_FILTER_NOTIFICATION, data, CareFilterClearActivity.this);

            }
        }, 300);
    }

    /**
     * Computes the remaining days and cycles and shows a two-button popup only when either one is
     * zero. The left button ("remind me") does nothing beyond closing the popup, and the right
     * button ("done") resets the counters.
     */
    public static void checkMustCleanFilter(final Activity act) {

        String title = act.getString(R.string.NFC_CARE_FILTER_CLEAN);
        String msg = CandyStringUtility.internationalize(act, R.string.NFC_CARE_FILTER_CLEAN_TIME_OUT,
                new String[] {""});
        String left = act.getString(R.string.NFC_CARE_FILTER_CLEAN_REMIND_ME);
        String right = act.getString(R.string.NFC_CARE_FILTER_CLEAN_DONE);

        Runnable onLeftChoice = new Runnable() {
            @Override
            public void run() {
                // do nothing
            }
        };
        Runnable onRightChoice = new Runnable() {
            @Override
            public void run() {
                // reset
                CareFilterRemainderManager man = CareFilterRemainderManager.with(act.getApplicationContext());
                man.resetCounters(act);
            }
        };

        // parseInt cannot fail here because getDays and getCycles always return an integer string.
        int days = Integer.parseInt(getDays(act));
        int cycles = Integer.parseInt(getCycles(act));

        // Either limit alone is enough, e.g. 10 days left but 0 cycles still shows the popup.
        boolean must = days == 0 || cycles == 0;

        if(must){
            CandyUIUtility.showNaivePopup(title, msg, left, right, act, onLeftChoice, onRightChoice);
        }
    }



}
