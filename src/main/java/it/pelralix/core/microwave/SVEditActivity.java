/*
 * Edits one sous-vide inventory record, chosen by a container id passed in the launching intent.
 * onCreate loads the first record stored for that id, or a blank record if none exists, and fills
 * the name field, two date pickers and four spinners. All listeners change that same record
 * object, and nothing is persisted until Save, which validates the name, copies the spinner
 * choices back, saves or updates the record and closes the screen. The spinners show localized
 * labels, but the values stored are the keys in the static arrays; popolateSpinner keeps both in
 * the same order, so a selected position is also an array index. onStart sets the field captions.
 */
package it.pelralix.core.microwave;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.sousvide.SVInventory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SVEditActivity extends AppCompatActivity implements View.OnClickListener {



    /**
     * The extras key for the container id. Without it the activity closes at once.
     */
    public static final String CONTAINER_ID_KEY = "CONTAINER_ID_KEY";

    /**
     * The keys are stored on the record as they are. The order matters because on save a spinner
     * position is used directly as an index into this array.
     */
    public static final String[] categoriesList ={

            "DW_TIPS_NAME_FISH",
            "SV_INVENTORY_ITEM_MEAT",
            "SV_INVENTORY_ITEM_CHICKEN",
            "SV_INVENTORY_ITEM_OTHER"};

    public static final String[] statusList={
            "SV_INVENTORY_ITEM_COOKED",
            "SV_INVENTORY_ITEM_RAW" };

    public static final String[] storageDestinationList = {
            "GEN_FRIDGE",
            "GEN_CHEST_FREEZER" };

    /**
     * Index 0 stands for false and index 1 for true, both when loading and when saving.
     */
    public static final String []fellingList ={
            "GEN_NO",
            "GEN_YES" };

    private static Button btnData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousvide_edit_result);

        Intent intent = getIntent();
        // A missing intent, missing extras or missing id each finish the activity before any field
        // is filled.
        if (intent == null){
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null){
            finish();
            return;
        }

        final String container_id = extras.getString(CONTAINER_ID_KEY);
        if (container_id == null){
            finish();
            return;
        }





        // A null result becomes an empty list, and an empty list gets a new record, so get(0)
        // always has an element to return.
        List<SVInventory> results = SVInventory.Companion.findWithContainerId(container_id);
        if (results == null) results = new ArrayList<>();
        if (results.size() == 0)
            results.add(new SVInventory());

        // A null first element is replaced by a new record carrying the id. A record added because
        // the list was empty gets no id here, but Save sets the id every time.
        SVInventory svActive = results.get(0);
        if (svActive == null){
            svActive = new SVInventory();
            svActive.setContainer_id(container_id);

        }
        //SET DATA
        final SVInventory record = svActive;

        final EditText editTextDate = findViewById(R.id.sv_edit_text_date);
        editTextDate.setText(record.dateString(), TextView.BufferType.EDITABLE);
        editTextDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The picker opens on the record's current date, so getDate must not return null
                // at this point.
                long timecurrent = record.getDate().getTime();

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timecurrent);

                DatePickerDialog picker = new DatePickerDialog(SVEditActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        // DatePicker months start at zero, so 1 is added for display only, while
                        // Calendar.set takes the raw value. Day 5 with month index 2 is shown as
                        // "05/03/" followed by the year.
                        String dayString = String.format("%02d", selectedday);
                        String monthString = String.format("%02d", selectedmonth+1);
                        Calendar calobj = Calendar.getInstance();
                        // Calendar.getInstance starts from the current time, and set changes only
                        // year, month and day, so the stored Date keeps the current time of day.
                        calobj.set(selectedyear,selectedmonth,selectedday);
                        Date result = calobj.getTime();

                        record.setDate(result);

                        editTextDate.setText(dayString+"/"+monthString+"/"+selectedyear);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                picker.setTitle("Select date");
                picker.show();
            }
        });

        final EditText editTextExpire = findViewById(R.id.sv_edit_Text_expire);
        editTextExpire.setText(record.expireDateString(), TextView.BufferType.EDITABLE);
        editTextExpire.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Works like the packing date, but reads and writes the expiry date.
                long time = record.getExpiring_date().getTime();

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(time);

                DatePickerDialog picker = new DatePickerDialog(SVEditActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        String dayString = String.format("%02d", selectedday);
                        String monthString = String.format("%02d", selectedmonth+1);

                        Calendar calobj = Calendar.getInstance();
                        calobj.set(selectedyear,selectedmonth,selectedday);
                        Date result = calobj.getTime();

                        record.setExpiring_date(result);

                        editTextExpire.setText(dayString+"/"+monthString+"/"+selectedyear);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                picker.setTitle(R.string.CNY_SELECT_DATE_BEST_BEFORE);
                picker.show();
            }
        });

        final EditText editTextName = findViewById(R.id.sv_edit_text_name);
        editTextName.setText(record.getName(), TextView.BufferType.EDITABLE);

        // A record with an empty name shows the generic product title instead.
        final String title = (record.getName().equalsIgnoreCase("")) ? getString(R.string.CNY_FRIDGE_PRODUCT) : record.getName();

        TextView editTitle = findViewById(R.id.edit_toolbar_title);
        editTitle.setText(title);

        final Spinner dropdownCategory          = findViewById(R.id.dropdown_category);
        // Each spinner opens on the record's current key for that field, or on the first entry if
        // nothing matches.
        popolateSpinner(dropdownCategory,categoriesList,record.getCategory());

        final Spinner dropDownStorageDestination = findViewById(R.id.dropDown_Storage);
        popolateSpinner(dropDownStorageDestination,storageDestinationList,record.getDestination());

        final Spinner dropDownStatus = findViewById(R.id.dropDown_Status);
        popolateSpinner(dropDownStatus,statusList,record.getStatus());

        // fellingList index 0 is "no", index 1 is "yes"
        final Spinner dropDownFelling = findViewById(R.id.dropDown_Felling);
        // The boolean is turned into its key so that popolateSpinner can match it like the other
        // fields.
        popolateSpinner(dropDownFelling,fellingList,  fellingList[(record.getFelling()) ? 1 : 0]);

        ((Button) findViewById(R.id.buttonSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is set again on every save. This covers a new record created without one.
                record.setContainer_id(container_id);

                String name = editTextName.getText().toString();
                // matches("") is true only for an empty string, so a name made only of spaces
                // passes. An empty name shows the warning and returns, leaving the activity open
                // with nothing saved.
                if(name.matches("")){
                    alertString();
                    return;
                }

                record.setName(name);


                // Each position indexes its key array directly. This holds because popolateSpinner
                // added one label per key, in the same order.
                int index = dropDownStatus.getSelectedItemPosition();
                record.setStatus(statusList[index]);

                index = dropDownStorageDestination.getSelectedItemPosition();
                record.setDestination(storageDestinationList[index]);

                index = dropdownCategory.getSelectedItemPosition();
                record.setCategory(categoriesList[index]);

                index = dropDownFelling.getSelectedItemPosition();
                // Position 1 ("GEN_YES") sets true, and position 0 sets false.
                record.setFelling(index > 0);

                // A record with no inventory id is treated as new and inserted; any other record
                // is updated in place.
                if (record.getInventoryId() == null){
                    record.save();
                } else {
                    record.update();
                }

                finish();
            }
        });

    }

    /**
     * Asks the user to enter a food name; the OK button only closes the dialog.
     */
    public void alertString() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(R.string.GEN_WARNING)
                .setMessage(R.string.SV_INSERT_NAME_FOOD)
                .setNegativeButton(R.string.GEN_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    protected void onStart() {
        // The captions are set every time the activity becomes visible, after onCreate has filled
        // in the values.
        super.onStart();
        ((TextView) findViewById(R.id.scan_edit_date)).setText(R.string.NFC_RF_INVENTORY_ASSISTANT_BESTBEFORE);
        ((TextView) findViewById(R.id.scan_edit_category)).setText(R.string.SV_INVENTORY_CATEGORY);
        ((TextView) findViewById(R.id.scan_edit_name)).setText(R.string.SV_INVENTORY_CONTENT_NAME);
        ((TextView) findViewById(R.id.scan_edit_storage)).setText(R.string.SV_INVENTORY_DESTINATION_STORAGE);
        ((TextView) findViewById(R.id.scan_edit_status)).setText(R.string.SV_INVENTORY_STATUS);
        ((TextView) findViewById(R.id.scan_edit_felling)).setText(R.string.SV_INVENTORY_FOOD_DEJECTION);
        ((TextView) findViewById(R.id.scan_edit_expire)).setText(R.string.NFC_RF_INVENTORY_ASSISTANT_BESTBEFORE);
        ((TextView) findViewById(R.id.scan_edit_date)).setText(R.string.SV_INVENTORY_ENVELOPING_DATE);
    }

    /**
     * Fills a spinner with localized labels for the given keys and preselects the key that matches
     * defaultString without regard to case. For storageDestinationList, "gen_chest_freezer"
     * selects index 1. A null default or a key with no match leaves index 0 selected.
     */
    private void popolateSpinner(Spinner spinner, String[] rowStrings, String defaultString){

        // A spinner missing from the layout is skipped, with no error.
        if (spinner == null)
            return;

        ArrayList<String> stringsAddDropdown = new ArrayList<String>();

        int defaultIndex = 0;

        for (int i = 0; i < rowStrings.length; i++){

            String rawString = rowStrings[i];
            stringsAddDropdown.add(CandyStringUtility.localizedPrograName(rawString,this));

            if (defaultString != null){
                if (rawString.equalsIgnoreCase(defaultString))
                    defaultIndex = i;
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stringsAddDropdown);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(defaultIndex);
    }

    @Override
    public void onClick(View v) {

    }

}
