/*
 * Shows the stored sous-vide containers as a list, lets the user reorder them by expiry date or by
 * name through two tabs, and opens a QR scanner from the floating button or the menu item. Each
 * onStart reloads the records into the shared inventory list. The inner adapter reads that list
 * directly, and the tab listener sorts it in place before attaching a fresh adapter. A scan comes
 * back through onActivityResult with a "serial" extra: a serial that matches a stored container
 * opens the detail screen, otherwise the edit screen. When camera permission is missing it is
 * requested first, and a granted answer launches the same scanner.
 */
package it.pelralix.core.microwave;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.activities.QRReaderActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.sousvide.SVInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SVInventoryActivity extends AppCompatActivity implements View.OnClickListener {

    ListView listView;
    Button sortDateButton;
    Button sortNameButton;
    private TabLayout tabLayout;
    /**
     * Request code matched in onRequestPermissionsResult; kept distinct from INTENT_CODE (11),
     * which identifies the scanner result in onActivityResult.
     */
    private static final int CAMERA_PERMISSION = 10;
    /**
     * Shared by the adapter, the item click listener and the sort step, so row position N always
     * shows and opens element N; replaced wholesale in onStart.
     */
    List<SVInventory> inventory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousvide_inventory);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.sousvide_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fabButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readQR();
            }
        });

        // ORDERING TAB
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Must run after tabLayout is assigned above, since setupTabIcons adds tabs to it.
        setupTabIcons();

    }


    /**
     * Adds the tabs in a fixed order, position 0 for expiry date and position 1 for alphabetic,
     * which the tab listener in onStart relies on; both icons get the same color with SRC_IN so
     * only the icon's shape is drawn in that color.
     */
    private void setupTabIcons() {
        TabLayout.Tab ordering1 = tabLayout.newTab();
        ordering1.setText(getString(R.string.MW_EXPIRE_DATE));
        ordering1.setIcon(R.drawable.sv_icon_expire_date);
        tabLayout.addTab(ordering1);
        int tabIconColor1 = ContextCompat.getColor(getApplicationContext(), R.color.candy_color5);
        // getIcon returns the drawable set by setIcon just above, so setIcon must come first.
        ordering1.getIcon().setColorFilter(tabIconColor1, PorterDuff.Mode.SRC_IN);

        TabLayout.Tab ordering2 = tabLayout.newTab();
        ordering2.setText(getString(R.string.MW_ALPHABETIC));
        ordering2.setIcon(R.drawable.sv_icon_alphabetic);
        tabLayout.addTab(ordering2);
        int tabIconColor2 = ContextCompat.getColor(getApplicationContext(), R.color.candy_color5);
        ordering2.getIcon().setColorFilter(tabIconColor2, PorterDuff.Mode.SRC_IN);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Reloading on every start makes records added, edited or deleted in the edit and detail
        // screens appear on return; a null result becomes an empty list so the adapter and
        // listeners never index a null list.
        inventory = SVInventory.Companion.getAll();

        if (inventory == null) inventory = new ArrayList<SVInventory>();

        listView = (ListView) findViewById(R.id.sv_inventory_listview);
        InventoryAdapter adapter = new InventoryAdapter();
        listView.setAdapter(adapter);

        // TAB LISTENER
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sorts the shared list in place, then sets a new adapter, since InventoryAdapter
                // keeps no observers and re-setting it is what redraws the rows in the new order.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    if (inventory == null) return;

                    Collections.sort(inventory, new StringDateComparator());
                    listView.setAdapter(new InventoryAdapter());
                    Toast.makeText(SVInventoryActivity.this,getString(R.string.MW_SORTED_BY_DATE),Toast.LENGTH_SHORT).show();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    if (inventory == null) return;

                    Collections.sort(inventory, new StringNameComparator());
                    listView.setAdapter(new InventoryAdapter());
                    Toast.makeText(SVInventoryActivity.this,getString(R.string.MW_SORTED_BY_NAME),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared list directly; this matches the row because the
                // adapter draws rows in list order, including after a sort.
                SVInventory item = inventory.get(position);
                SVInventoryActivity.detail(item.getContainer_id(), SVInventoryActivity.this);
            }
        });
    }

    /**
     * Starts SVEditActivity with the container id under the literal "CONTAINER_ID_KEY"; used for
     * an unknown scanned serial and for the detail screen's edit button, hence static with the
     * caller passed in.
     */
    static public void editOrNew(String container_id, Activity act) {

        Intent intent = new Intent(act, SVEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CONTAINER_ID_KEY", container_id);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }


    /**
     * Passes the id under SVInventoryDetailActivity.CONTAINER_ID_KEY, which holds the same string
     * as the literal used by editOrNew.
     */
    static public void detail(String container_id, Activity act) {
        Intent intent = new Intent(act, SVInventoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SVInventoryDetailActivity.CONTAINER_ID_KEY, container_id);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sousvide, menu);
        // Assumes menu_sousvide has at least one item; mutate gives this icon its own drawable
        // state so the white tint does not spread to other uses of the same resource.
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        return true;
    }


    /**
     * The home button closes the screen, and the sousvide_menu item starts the scan flow; both
     * still pass the item on to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if (item.getItemId() == R.id.sousvide_menu) {
            readQR();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Three outcomes: permission granted starts the scanner; a refusal the system says deserves an
     * explanation only shows the popup and asks nothing; otherwise the system dialog is shown and
     * the answer arrives in onRequestPermissionsResult.
     */
    private void readQR() {
        if (ContextCompat.checkSelfPermission(this.getBaseContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                //Custom message.
                CandyUIUtility.showNaivePopup(this.getString(R.string.GEN_WARNING), this.getString(R.string.PERMISSIONS_SCAN_QR_SETTINGS_RATIONALE_MESSAGE), this.getString(R.string.GEN_OK), SVInventoryActivity.this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);

            }
        } else {
            Intent intent = new Intent(getApplicationContext(), QRReaderActivity.class);
            startActivityForResult(intent, INTENT_CODE);
        }

    }

    /**
     * Request code for the scanner; both readQR and startCameraUI use it so onActivityResult
     * handles either launch.
     */
    private static final int INTENT_CODE = 11;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns silently on a cancelled scan, missing data or extras, or a null or empty serial;
        // for example serial "A1" with no stored record opens the edit screen for a new container
        // "A1".
        if (requestCode == INTENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle == null) return;

                final String serial = bundle.getString("serial");
                if (serial == null || serial.length() == 0) return;

                List<SVInventory> exists = SVInventory.Companion.findWithContainerId(serial);
                if (exists == null || exists.size() == 0) SVInventoryActivity.editOrNew(serial,SVInventoryActivity.this);
                else SVInventoryActivity.detail(serial,SVInventoryActivity.this);

            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == CAMERA_PERMISSION) {
            // grantResults can be empty when the request is interrupted; only index 0 is checked
            // because only CAMERA was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startCameraUI();
            } else {
                //show popup
                CandyUIUtility.showNaivePopup(this.getString(R.string.GEN_WARNING), this.getString(R.string.PERMISSIONS_SCAN_QR_SETTINGS_RATIONALE_MESSAGE), this.getString(R.string.GEN_OK), SVInventoryActivity.this);
            }
        }
    }


    // Calling Camera
    void startCameraUI() {

        // Same launch as the granted branch of readQR, so the result returns to onActivityResult
        // under INTENT_CODE.
        Intent intent = new Intent(getApplicationContext(), QRReaderActivity.class);
        startActivityForResult(intent, INTENT_CODE);
    }

    /**
     * Reads the outer inventory field live rather than holding a copy; item ids are plain
     * positions, so they change after every sort.
     */
    class InventoryAdapter implements ListAdapter {

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getCount() {
            if (inventory == null) return 0;
            return inventory.size();
        }

        @Override
        public Object getItem(int position) {
            return inventory.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a cell only when the ListView has none to recycle; the text views are
            // looked up on each call because a recycled cell carries another row's values.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.cell_sousvide_main_inventory, parent, false);
            }

            TextView nameFood = (TextView) convertView.findViewById(R.id.sousvide_name_food);
            TextView expireDate = (TextView) convertView.findViewById(R.id.sousvide_expire_date);

            SVInventory item = inventory.get(position);

            nameFood.setText(item.getName());
            expireDate.setText(item.expireDateString());

            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

    }

    /**
     * Orders ascending by the natural ordering of the expiring date value.
     */
    class StringDateComparator implements Comparator<SVInventory> {

        @Override
        public int compare(SVInventory o1, SVInventory o2) {
            return o1.getExpiring_date().compareTo(o2.getExpiring_date());
        }
    }

    /**
     * Ignores case, so "apple" sorts before "Banana" although uppercase letters come before
     * lowercase in plain compareTo.
     */
    class StringNameComparator implements Comparator<SVInventory> {

        @Override
        public int compare(SVInventory object1, SVInventory object2) {
            return object1.getName().compareToIgnoreCase(object2.getName());
        }

    }
}
