/*
 * Lets the user view, read and write a dishwasher's water hardness level over NFC. onStart builds
 * a table of levels and shows it through OptionsAdapter. Tapping a row stores its index in
 * selected; the transfer button sends a set command with that index, and the read button sends a
 * get command. Both commands go to NFCLibrary with a Runnable that shows a waiting dialog and,
 * half a second later, sends the pending STDriver command with this activity as callback.
 * onNFCCommandSuccess stores the confirmed level in actual, saves it under ACTUAL_HARDNESS and
 * redraws the list so the current level gets its own background.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the listener interfaces itself, so click, list-item, NFC result and wait-dialog
 * cancel events all arrive at this one instance.
 */
public class DWWaterHardnessActivity extends CandyCompactActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NFCSendCommandInterface, NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface {

    /**
     * Persistence key under which the last confirmed hardness index is saved as a decimal string;
     * initUI reads it back into actual.
     */
    private static final String ACTUAL_HARDNESS = "actual_gardness";
    public static final String READ = "read";
    public static final String WRITE = "write";
    /**
     * Wait spinner created once the tag is confirmed present and hidden on success or failure.
     */
    private ProgressDialog pd;
    /**
     * Waiting dialog held until onNFCTagPresenceConfirmed dismisses it and clears this reference.
     */
    private NFCCareWaitNFCDialog dialog;
    private String mode;

    private View infoButton;
    private View transferButton;
    private View readButton;
    private ListView listOptions;
    /**
     * Rows of four strings each. The row index is the hardness value that is sent and compared
     * with selected and actual, and the fourth column holds the localized yes/no text.
     */
    String[][] model;
    private String textYes;
    private String textNo;
    /**
     * Row the user tapped but has not yet written; -1 means none, and then transfer does nothing.
     */
    int selected = -1;
    private OptionsAdapter adapter;
    /**
     * Hardness index last read from or written to the appliance, or -1 when unknown; that row is
     * highlighted unless it is also the selected row.
     */
    private int actual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_care_dw_waterhardness);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The yes/no strings are loaded before prepareModel needs them. Model and UI are rebuilt
        // on every start, so the saved hardness is read again each time the activity comes back to
        // the foreground.
        textYes = getString(R.string.GEN_YES);
        textNo = getString(R.string.GEN_NO);
        prepareModel();
        initUI();
    }

    private void prepareModel() {
        // When isDigit is true the table has eight levels (0 to 7), otherwise six (0 to 5); a
        // tapped row index always falls within the table that is shown.
        if( Utility.getSharedDataManager(this).getDishWasherNFC().isDigit() )
            model = new String[][]{
                    new String[]{ "0", "0-5", "0-3", textNo },
                    new String[]{ "1", "6-10", "4-6", textYes },
                    new String[]{ "2", "11-20", "7-11", textYes },
                    new String[]{ "3", "21-30", "12-16", textYes },
                    new String[]{ "4", "31-40", "17-22", textYes },
                    new String[]{ "5", "41-50", "23-27", textYes },
                    new String[]{ "6", "51-60", "28-33", textYes },
                    new String[]{ "7", "61-90", "34-50", textYes }
            };
        else
            model = new String[][]{
                    new String[]{ "0", "0-5", "0-3", textNo },
                    new String[]{ "1", "6-10", "4-6", textYes },
                    new String[]{ "2", "11-20", "7-11", textYes },
                    new String[]{ "3", "21-30", "12-16", textYes },
                    new String[]{ "4", "31-40", "17-22", textYes },
                    new String[]{ "5", "41-50", "23-27", textYes } };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle( R.string.NFC_DW_CARE_WATERHARDNESS );

        // A missing, empty or non-numeric saved value leaves actual at -1, so no row is marked as
        // current; a saved "3" marks row 3.
        String nfcExtraInfo = Persistence.getNFCExtraInfo(ACTUAL_HARDNESS, this);
        if (!TextUtils.isEmpty(nfcExtraInfo)) {
            try {
                actual = Integer.parseInt(nfcExtraInfo);
            } catch (Exception ex) {
                actual = -1;
            }
        } else {
            actual = -1;
        }

        TextView explanation = WidgetLib.getAsTextView(R.id.explanation, this);
        CandyUIUtility.setFontNFC(explanation, this);

        infoButton = findViewById(R.id.activity_waterhardness_info_button);
        infoButton.setOnClickListener(this);
        transferButton = findViewById(R.id.activity_waterhardness_transfersettings);
        transferButton.setOnClickListener(this);
        readButton = findViewById(R.id.activity_waterhardness_readsettings);
        readButton.setOnClickListener(this);

        listOptions = (ListView) findViewById(R.id.activity_waterhardness_options);
        updateList();
        listOptions.setOnItemClickListener(this);
    }

    private void updateList() {
        // A new adapter is installed on each change instead of notifying the old one, so every row
        // checks its highlight again against selected and actual.
        adapter = new OptionsAdapter(model);
        listOptions.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == infoButton) {
            startActivity(new Intent(getApplicationContext(), DWWaterHardnessInfoActivity.class));
            overridePendingTransition(0, 0);

        } else if (v == readButton) {
            read();

        } else if (v == transferButton) {
            transfer();
        }
    }

    private void read() {
        mode = READ;

        CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS command = new CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS();
        command.init();
        // calcCRC is called after init, and in transfer after setWaterHardness too, so it runs
        // once the command content is set.
        command.calcCRC();

        String progName = getString(R.string.NFC_DW_CARE_SETTING_DUREZZA);
        String message = CandyStringUtility.internationalize(this, R.string.NFC_GEN_STATS_PLACING_INSTRUCTION, new String[]{""});
        String operation = getString(R.string.NFC_CARE_INPROGRESS);

        CandyNFCCallInfo info = new CandyNFCCallInfo();
        info.message = message;
        info.progName = progName;
        info.operation = operation;
        info.icon = 0;

        command.setTag(info);

        //if demo
        if (CandyApplication.isDemo(this) && !(CandyApplication.isKiosk)) {
            onNFCCommandSuccess(null, command);
        } else
            NFCLibrary.sendCommandOnTag(command, getlWaitForCheck());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row only marks it; nothing is sent until the transfer button is pressed.
        selected = position;
        updateList();
    }

    private void transfer() {
        // With no tapped row there is no value to write, so the button press is ignored.
        if (selected == -1) return;

        mode = WRITE;
        CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS command = new CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS();
        command.init();
        // The row position is sent as the hardness value; for example, tapping the third row sends
        // 2.
        command.setWaterHardness(selected);
        command.calcCRC();

        String progName = getString(R.string.NFC_DW_CARE_SETTING_DUREZZA);
        String message = CandyStringUtility.internationalize(this, R.string.NFC_GEN_STATS_PLACING_INSTRUCTION, new String[]{""});
        String operation = getString(R.string.NFC_CARE_INPROGRESS);

        CandyNFCCallInfo info = new CandyNFCCallInfo();
        info.message = message;
        info.progName = progName;
        info.operation = operation;
        info.icon = 0;

        command.setTag(info);

        //if demo
        if (CandyApplication.isDemo(this) && !(CandyApplication.isKiosk)) {
            onNFCCommandSuccess(null, command);
        } else
            NFCLibrary.sendCommandOnTag(command, getlWaitForCheck());

    }


    /**
     * Wraps willWaitForCheck in a Runnable handed to NFCLibrary.sendCommandOnTag, which decides
     * when it runs.
     */
    private Runnable getlWaitForCheck() {
        return new Runnable() {
            public void run() {
                willWaitForCheck();
            }

        };
    }

    private void willWaitForCheck() {

        // This activity is the dialog's responder, so a cancel reaches onWaitNFCCanceled.
        dialog = new NFCCareWaitNFCDialog();
        dialog.responder = this;
        Bundle b = new Bundle();
        b.putInt("appl_icon", getApplianceSynchIcon());
        b.putString("title.2", getString(R.string.NFC_DW_CARE_WATERHARDNESS));
        dialog.setArguments(b);
        dialog.show(getSupportFragmentManager(), "");

        // After 500 ms, on the Timer's own thread rather than the UI thread, the command pending
        // in STDriver is sent with this activity as callback. It takes the kiosk path when isKiosk
        // is set.
        new Timer().schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        if (CandyApplication.isKiosk)
                            NFCLibrary.sendCommandKiosk(STDriver.getCommand(), "", DWWaterHardnessActivity.this);
                        else
                            NFCLibrary.sendCommand(STDriver.getCommand(), DWWaterHardnessActivity.this);
                    }
                },
                500
        );

    }

    private int getApplianceSynchIcon() {
        return R.drawable.phone_dishwasher_img;
    }

    @Override
    public void onUpdateJob(int currentChunk, int numOfChunks, CandyNFCCommandMessageBase __message) {

    }

    @Override
    public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase __message) {
        // Only the spinner is hidden; selected, actual and the saved value are left as they were,
        // so the user can try again.
        CandyUIUtility.hideWaitProgress(this, pd);
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase __message) {
        if (__message instanceof CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS) {
            // A confirmed write makes the tapped row the current level and clears the selection;
            // for example, selected 4 becomes actual 4 and selected returns to -1.
            actual = selected;
            selected = -1;

            updateDBValue((actual));

            runOnUiThread(new Runnable() {
                public void run() {
                    updateList();
                }
            });
        } else if (__message instanceof CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS) {
            CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS readCommand = (CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS) __message;
            // The level decoded from the response replaces both the saved value and actual, and
            // any pending selection is dropped.
            int wh = readCommand.getWaterHardness(response);

            updateDBValue(wh);

            selected = -1;
            actual = wh;

            runOnUiThread(new Runnable() {
                public void run() {
                    updateList();
                }
            });
        }

        CandyUIUtility.hideWaitProgress(this, pd);
    }

    private void updateDBValue(int wh) {
        Persistence.setNFCExtraInfo(ACTUAL_HARDNESS, "" + wh, this);
    }

    @Override
    public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase __message) {
        runOnUiThread(new Runnable() {
            public void run() {

                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // A spinner is created only when none is showing, so repeated presence
                // confirmations do not stack dialogs.
                if ((pd == null) || (!pd.isShowing())) {
                    pd = CandyUIUtility.showWaitProgress(DWWaterHardnessActivity.this, R.string.GEN_WAIT);
                    pd.show();
                }
            }

        });

    }

    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {
        STDriver.getCommand();
        STDriver.interruptWait();
    }

    /**
     * Holds the four text views of a row so getView does not look them up again when it reuses a
     * row view.
     */
    private class OptionViewHolder {

        private final TextView text1;
        private final TextView text2;
        private final TextView text3;
        private final TextView text4;

        public OptionViewHolder(View convertView) {
            text1 = (TextView) convertView.findViewById(R.id.text1);
            text2 = (TextView) convertView.findViewById(R.id.text2);
            text3 = (TextView) convertView.findViewById(R.id.text3);
            text4 = (TextView) convertView.findViewById(R.id.text4);
        }
    }

    private class OptionsAdapter extends BaseAdapter {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        public OptionsAdapter(String[][] model) {
            super();
        }

        @Override
        public int getCount() {
            // Reads the activity's model field, so the row count follows the table built in
            // prepareModel.
            return model.length;
        }

        @Override
        public String[] getItem(int position) {
            return model[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cell_waterhardness, parent, false);
                convertView.setTag(new OptionViewHolder(convertView));
            }
            OptionViewHolder holder = (OptionViewHolder) convertView.getTag();

            String[] sample = getItem(position);

            String value1 = sample[0];
            String value2 = sample[1];
            String value3 = sample[2];
            String value4 = sample[3];

            holder.text1.setText( value1 );
            holder.text2.setText( value2 );
            holder.text3.setText( value3 );
            holder.text4.setText( value4 );

            // The selection takes priority over the current level: if the tapped row is also
            // actual, it shows the accent colour. Every other row is set to white, because a
            // reused view still has its previous background.
            if( selected == position)
                convertView.setBackgroundColor( ContextCompat.getColor(DWWaterHardnessActivity.this, R.color.colorAccent) );
            else if( actual == position)
                convertView.setBackgroundColor( ContextCompat.getColor(DWWaterHardnessActivity.this, R.color.pelralix_errorfragmentbg) );
            else
                convertView.setBackgroundColor(Color.WHITE);

            return convertView;
        }
    }
}
