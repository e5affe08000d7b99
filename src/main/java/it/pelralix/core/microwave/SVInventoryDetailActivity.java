/*
 * Shows one stored container, found by the CONTAINER_ID_KEY extra, and offers delete and edit
 * buttons. onCreate closes the screen at once when the intent, its extras, the id or any matching
 * record is missing; otherwise it sets up the toolbar and binds both buttons. onStart looks the
 * record up again and fills every label, so changes saved in SVEditActivity show on return, and a
 * record no longer found closes the screen. Only the first record matching the id is used.
 */
package it.pelralix.core.microwave;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.sousvide.SVInventory;

import java.util.List;

public class SVInventoryDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra key read here; SVInventoryActivity.detail writes under this constant and editOrNew
     * under the same literal string.
     */
    public static final String CONTAINER_ID_KEY = "CONTAINER_ID_KEY";
    String container_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousvide_scan_result);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        this.container_id = bundle.getString(CONTAINER_ID_KEY);
        if (this.container_id == null) {
            finish();
            return;
        }

        // Lookup by container id; when several records match, only the first is shown and bound to
        // the buttons.
        List<SVInventory> exists = SVInventory.Companion.findWithContainerId(this.container_id);
        if (exists == null || exists.size() == 0) {
            finish();
            return;
        }

        final SVInventory record = exists.get(0);
        // A null first entry shows a warning dialog and closes the screen only when OK is pressed;
        // the toolbar and buttons are left unbound on this path.
        if (record == null) {
            AlertDialog.Builder alertadd = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            alertadd.setTitle(R.string.GEN_WARNING);
            alertadd.setMessage("The record does not exist");
            alertadd.setNegativeButton(R.string.GEN_OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertadd.setIcon(android.R.drawable.ic_dialog_alert);
            alertadd.show();
            return;
        }

        Toolbar toolbar = findViewById(R.id.sousvide_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        findViewById(R.id.sv_delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the record captured in onCreate and closes the screen; the list screen
                // shows the removal because it reloads its records in onStart.
                record.delete();
                finish();
            }
        });

        findViewById(R.id.sv_edit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored id rather than the record, so the edit screen loads its own
                // copy.
                SVInventoryActivity.editOrNew(container_id, SVInventoryDetailActivity.this);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Relies on container_id set in onCreate; when onCreate calls finish, Android destroys the
        // activity without running onStart.
        List<SVInventory> exists = SVInventory.Companion.findWithContainerId(container_id);
        if (exists == null || exists.size() == 0) {
            finish();
            return;
        }

        // This lookup repeats the one in onCreate so the labels below show current values each
        // time the screen returns to view.
        final SVInventory record = exists.get(0);
        if (record == null) {
            AlertDialog.Builder alertadd = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            alertadd.setTitle(R.string.GEN_WARNING);
            alertadd.setMessage("The record does not exist");
            alertadd.setNegativeButton(R.string.GEN_OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertadd.setIcon(android.R.drawable.ic_dialog_alert);
            alertadd.show();
            return;
        }

        ((TextView) findViewById(R.id.toolbar_title_sv)).setText(record.getName().toUpperCase());
        ((TextView) findViewById(R.id.scanTitle)).setText("Compila i seguenti campi:");

        ((TextView) findViewById(R.id.scanDateTitle)).setText(R.string.SV_INVENTORY_ENVELOPING_DATE);
        ((TextView) findViewById(R.id.scanTitleName)).setText(record.dateString());

        ((TextView) findViewById(R.id.scanNameTitle)).setText(R.string.SV_INVENTORY_CONTENT_NAME);
        ((TextView) findViewById(R.id.scanName)).setText(record.getName());

        ((TextView) findViewById(R.id.scanCategoryTitle)).setText(R.string.SV_INVENTORY_CATEGORY);
        ((TextView) findViewById(R.id.scanCategory)).setText(Utility.getStringResourceWithString(record.getCategory(), this));

        ((TextView) findViewById(R.id.scanDestinationTitle)).setText(R.string.SV_INVENTORY_DESTINATION_STORAGE);
        ((TextView) findViewById(R.id.scanDestination)).setText(Utility.getStringResourceWithString(record.getDestination(), this));

        ((TextView) findViewById(R.id.scanStatusTitle)).setText(R.string.SV_INVENTORY_STATUS);
        ((TextView) findViewById(R.id.scanStatus)).setText(Utility.getStringResourceWithString(record.getStatus(), this));

        ((TextView) findViewById(R.id.scanDejectionTitle)).setText(R.string.SV_INVENTORY_FOOD_DEJECTION);
        ((TextView) findViewById(R.id.scanDejection)).setText(record.getFelling() ? R.string.GEN_YES : R.string.GEN_NO);

        ((TextView) findViewById(R.id.scanBestBeforeTitle)).setText(R.string.NFC_RF_INVENTORY_ASSISTANT_BESTBEFORE);
        ((TextView) findViewById(R.id.scanBestBefore)).setText(record.expireDateString());

    }


    /**
     * Only the Up button is handled here: it closes the screen, and the item still goes to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }

}
