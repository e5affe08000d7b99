/*
 * Shows a grid of the appliance types the user can still enroll and returns the chosen type to the
 * caller as an activity result. getApplianceKeys builds a variant-dependent catalogue of name and
 * icon pairs and drops every type already present in the data manager's appliances list. It is
 * called again on each bind, count and selection, so adapter positions stay tied to that
 * recomputed order. A tap goes from the adapter to onSelectedAppliance and then to finishOk, which
 * either puts the type name under SELECTED_APPLIANCE with RESULT_OK or, for the chest freezer,
 * shows a popup and leaves the screen open; the close button cancels.
 */
package it.pelralix.core.activities.enrollment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;

public class AddApplianceActivity extends CandyActivity implements View.OnClickListener {

    /**
     * Intent extra key under which finishOk returns the selected type's name, such as "washer".
     */
    public static final String SELECTED_APPLIANCE = "selected_appliance";
    private RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;
    private ApplianceAdapter recyclerAdapter;

    /**
     * Adapter position of the last tapped cell; it stays -1 until onSelectedAppliance sets it, and
     * finishOk uses it to index a freshly built getApplianceKeys array.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_appliance_dialog);
        initUI();
    }

    /**
     * Pairs a type name with a drawable resource id for its cell; the name is both the key matched
     * against paired appliances' productType and the value returned to the caller.
     */
    class ApplianceIcon {
        String name;
        Integer icon;

        ApplianceIcon(String name, Integer icon) {
            this.name = name;
            this.icon = icon;
        }
    }

    /**
     * Builds the list of types offered. The catalogue depends on the application variant: 13
     * entries for the first check, 7 for the second, 2 for the third and 11 otherwise, and the
     * order in each array is the grid order.
     */
    protected ApplianceIcon[] getApplianceKeys() {
        ApplianceIcon[] ALL_ARRAY;
        if (CandyApplication.isHoover(this)) {
            ALL_ARRAY = new ApplianceIcon[13];

            ApplianceIcon washer = new ApplianceIcon("washer", R.drawable.ic_appliance_washer);
            ALL_ARRAY[0] = washer;

            ApplianceIcon washDryer = new ApplianceIcon("washer_dryer", R.drawable.ic_appliance_washerdryer);
            ALL_ARRAY[1] = washDryer;

            ApplianceIcon tumbleDryer = new ApplianceIcon("tumble_dryer", R.drawable.ic_appliance_dryer);
            ALL_ARRAY[2] = tumbleDryer;

            ApplianceIcon dishwasher = new ApplianceIcon("dishwasher", R.drawable.ic_appliance_dishwasher);
            ALL_ARRAY[3] = dishwasher;

            ApplianceIcon oven = new ApplianceIcon("oven", R.drawable.ic_appliance_oven_new);
            ALL_ARRAY[4] = oven;

            ApplianceIcon microwave = new ApplianceIcon("microwave", R.drawable.ic_appliance_microwave);
            ALL_ARRAY[5] = microwave;

            ApplianceIcon fridge = new ApplianceIcon("fridge", R.drawable.ic_appliance_fridge_new);
            ALL_ARRAY[6] = fridge;

            ApplianceIcon winecool = new ApplianceIcon("winecool", R.drawable.ic_appliance_winecooler);
            ALL_ARRAY[7] = winecool;

            ApplianceIcon chestFreezer = new ApplianceIcon("chest_freezer", R.drawable.ic_appliance_chestfreezer);
            ALL_ARRAY[8] = chestFreezer;

            ApplianceIcon hob = new ApplianceIcon("hob", R.drawable.ic_appliance_hob);
            ALL_ARRAY[9] = hob;

            ApplianceIcon hood = new ApplianceIcon("hood", R.drawable.ic_appliance_hood);
            ALL_ARRAY[10] = hood;

            ApplianceIcon vacuumCleaner = new ApplianceIcon("vacuum_cleaner", R.drawable.ic_appliance_vacumcleaner);
            ALL_ARRAY[11] = vacuumCleaner;

            ApplianceIcon sousVide = new ApplianceIcon("sous_vide", R.drawable.ic_appliance_sousvide);
            ALL_ARRAY[12] = sousVide;

        } else if (CandyApplication.isRosieres(this)) {
            ALL_ARRAY = new ApplianceIcon[7];

            ApplianceIcon washer = new ApplianceIcon("washer", R.drawable.ic_appliance_washer);
            ALL_ARRAY[0] = washer;

            ApplianceIcon washDryer = new ApplianceIcon("washer_dryer", R.drawable.ic_appliance_washerdryer);
            ALL_ARRAY[1] = washDryer;

            ApplianceIcon dishwasher = new ApplianceIcon("dishwasher", R.drawable.ic_appliance_dishwasher);
            ALL_ARRAY[2] = dishwasher;

            ApplianceIcon oven = new ApplianceIcon("oven", R.drawable.ic_appliance_oven_new);
            ALL_ARRAY[3] = oven;

            ApplianceIcon fridge = new ApplianceIcon("fridge", R.drawable.ic_appliance_fridge_new);
            ALL_ARRAY[4] = fridge;

            ApplianceIcon hob = new ApplianceIcon("hob", R.drawable.ic_appliance_hob);
            ALL_ARRAY[5] = hob;

            ApplianceIcon hood = new ApplianceIcon("hood", R.drawable.ic_appliance_hood);
            ALL_ARRAY[6] = hood;
        } else if (CandyApplication.isJinling(this)) {
            ALL_ARRAY = new ApplianceIcon[2];

            ApplianceIcon washer = new ApplianceIcon("washer", R.drawable.ic_appliance_washer);
            ALL_ARRAY[0] = washer;

            ApplianceIcon washDryer = new ApplianceIcon("washer_dryer", R.drawable.ic_appliance_washerdryer);
            ALL_ARRAY[1] = washDryer;
        } else {
            ALL_ARRAY = new ApplianceIcon[11];

            ApplianceIcon washer = new ApplianceIcon("washer", R.drawable.ic_appliance_washer);
            ALL_ARRAY[0] = washer;

            ApplianceIcon washDryer = new ApplianceIcon("washer_dryer", R.drawable.ic_appliance_washerdryer);
            ALL_ARRAY[1] = washDryer;

            ApplianceIcon tumbleDryer = new ApplianceIcon("tumble_dryer", R.drawable.ic_appliance_dryer);
            ALL_ARRAY[2] = tumbleDryer;

            ApplianceIcon dishwasher = new ApplianceIcon("dishwasher", R.drawable.ic_appliance_dishwasher);
            ALL_ARRAY[3] = dishwasher;

            ApplianceIcon oven = new ApplianceIcon("oven", R.drawable.ic_appliance_oven_new);
            ALL_ARRAY[4] = oven;

            ApplianceIcon microwave = new ApplianceIcon("microwave", R.drawable.ic_appliance_microwave);
            ALL_ARRAY[5] = microwave;

            ApplianceIcon fridge = new ApplianceIcon("fridge", R.drawable.ic_appliance_fridge_new);
            ALL_ARRAY[6] = fridge;

            ApplianceIcon winecool = new ApplianceIcon("winecool", R.drawable.ic_appliance_winecooler);
            ALL_ARRAY[7] = winecool;

            ApplianceIcon chestFreezer = new ApplianceIcon("chest_freezer", R.drawable.ic_appliance_chestfreezer);
            ALL_ARRAY[8] = chestFreezer;

            ApplianceIcon hob = new ApplianceIcon("hob", R.drawable.ic_appliance_hob);
            ALL_ARRAY[9] = hob;

            ApplianceIcon hood = new ApplianceIcon("hood", R.drawable.ic_appliance_hood);
            ALL_ARRAY[10] = hood;
        }

        // Keeps each catalogue entry whose name matches no paired appliance, compared
        // case-insensitively. Each productType must be non-null, since equalsIgnoreCase is called
        // on it.
        ArrayList<ApplianceIcon> list = new ArrayList<ApplianceIcon>();
        boolean foundWasher = false;
        for (ApplianceIcon ic : ALL_ARRAY) {
            boolean found = false;
            for (CandyAppliance a : CandyDataManager.appliances) {
                String apType = a.productType;
                // Normalisation before matching: washer_fat and washer-nfc count as washer, and
                // smart_steam counts as oven, so a paired smart_steam hides the oven entry.
                if (apType.equalsIgnoreCase("washer_fat"))
                    apType = "washer";
                if (apType.equalsIgnoreCase("washer-nfc"))
                    apType = "washer";

                if (apType.equalsIgnoreCase("smart_steam"))
                    apType = "oven";

                if (ic.name.equalsIgnoreCase(apType)) {
                    found = true;
                    // foundWasher becomes true once any paired appliance matches a washer or
                    // washer_dryer entry and then stays true; a match on any other type leaves it
                    // unchanged.
                    if (!foundWasher) {
                        if (apType.equalsIgnoreCase("washer")
                                || apType.equalsIgnoreCase("washer_dryer")) {
                            foundWasher = true;
                        } else {
                            foundWasher = false;
                        }
                    }
                }
            }

            if (found == false) {
                list.add(ic);
            }
        }

        // Washer and washer-dryer are treated as one slot, so with either one paired, both leave
        // the list. Example: a paired washer_dryer on the 11-entry catalogue removes washer_dryer
        // in the loop above and washer here, leaving 9 entries.
        if (foundWasher) {
            ArrayList<ApplianceIcon> list2 = new ArrayList<ApplianceIcon>();
            for (ApplianceIcon ap : list) {
                if (!ap.name.equalsIgnoreCase("washer")
                        && !ap.name.equalsIgnoreCase("washer_dryer"))
                    list2.add(ap);
            }
            list = list2;
        }

        return list.toArray(new ApplianceIcon[list.size()]);
    }

    private void initUI() {
        final Button buttonClose = (Button) findViewById(R.id.close_button);
        buttonClose.setOnClickListener(this);

        final TextView saVTitle = (TextView) findViewById(R.id.add_title);
        recyclerView = (RecyclerView) findViewById(R.id.list_appliance);
        // Two columns on phones and seven on larger screens, as decided by Utility.isPhone.
        Integer span = 2;
        if (!Utility.isPhone(this)) {
            span = 7;
        }

        recyclerView.setLayoutManager(
                new GridLayoutManager(this, span));

        recyclerAdapter = new ApplianceAdapter();
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_application_type", "");
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();

        // Only the close button is registered with this listener, and closing cancels the flow.
        if (id == R.id.close_button) {
            finishOk(false);
        }
    }

    /**
     * Ends the screen. With ok, it reads the entry at selectedPosition from a rebuilt list, so the
     * appliances list must not change between binding and tapping, or a different type or an
     * out-of-range index results.
     */
    private void finishOk(boolean ok) {
        if (ok) {
            final Intent returnIntent = new Intent();
            ApplianceIcon appliance = getApplianceKeys()[selectedPosition];
            // A chest freezer is not enrolled here: the popup is shown, no result is set and the
            // activity stays open.
            if (appliance.name.equals("chest_freezer")) {
                redirectToHon();
                CNYLog.d("[enrollment]", "Enrolling: Chest Freezer");
            } else {
                returnIntent.putExtra(SELECTED_APPLIANCE, appliance.name);
                setResult(Activity.RESULT_OK, returnIntent);

                CNYLog.d("[enrollment]", "Enrolling: " + appliance.name);

                finish();
                // Passing 0 for both transitions after finish suppresses the exit animation; the
                // cancel branch does the same.
                overridePendingTransition(0, 0);
            }
        } else {
            // RESULT_CANCELED with no extras tells the caller that nothing was chosen.
            setResult(Activity.RESULT_CANCELED);
            CNYLog.d("[enrollment]", "Closing Enrollment at AddApplianceActivity");

            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void redirectToHon() {
        // Shows a two-button popup with a localized title, message and labels. The first Runnable
        // opens a store listing, and the second does nothing, so the user stays on the grid.
        CandyUIUtility.showNaivePopup(CandyStringUtility.internationalize(this, R.string.GEN_ATTENTION),
                CandyStringUtility.internationalize(this, R.string.ENR_HON_APPLIANCE_ERROR),
                CandyStringUtility.internationalize(this, R.string.GEN_OK),
                CandyStringUtility.internationalize(this, R.string.GEN_CANCEL),
                this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.haiereurope.hon"));
                        // setPackage limits the ACTION_VIEW intent to the Play Store app instead
                        // of letting the system pick any handler for the web address.
                        intent.setPackage("com.android.vending");
                        startActivity(intent);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Do nothing
                    }
                });
    }

    /**
     * Called from a cell's click listener with that cell's adapter position. It records the
     * position, refreshes the grid and finishes at once with ok.
     */
    private void onSelectedAppliance(int position) {
        selectedPosition = position;
        recyclerAdapter.notifyDataSetChanged();

        finishOk(true);
    }


    /**
     * Appliance Adapter
     */
    private class ApplianceAdapter extends RecyclerView.Adapter<ApplianceViewHolder> {

        LayoutInflater inflater;

        ApplianceAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public ApplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the cell itself; parent is
            // passed only so the cell's layout params are resolved.
            final View itemView = inflater.inflate(R.layout.cell_addappliance_appliance,
                    parent, false);
            ApplianceViewHolder vh = new ApplianceViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ApplianceViewHolder holder, final int position) {
            // The listener captures the position at bind time; notifyDataSetChanged rebinds the
            // cells, which refreshes it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onSelectedAppliance(position);
                }
            });
            // The whole list is rebuilt on every bind, so each cell reflects the appliances list
            // as it is at that moment.
            final ApplianceIcon appliance = getApplianceKeys()[position];
            String localizedName = CandyStringUtility.localizeAppliance(appliance.name, getApplicationContext());
            holder.text.setText(localizedName);

            // Picasso loads the drawable resource id into the cell's image, and noFade shows it
            // without the fade-in.
            Picasso.with(getApplicationContext())
                    .load(appliance.icon)
                    .noFade()
                    .into(holder.icon);
            holder.icon.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // The count also comes from a rebuilt list, which keeps it in step with the entries
            // bound by position.
            return getApplianceKeys().length;
        }
    }

    /**
     * Holds the cell's image and label, looked up once per inflated view so that binding does not
     * search the hierarchy again.
     */
    private class ApplianceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public ApplianceViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.cell_check_icon);
            text = (TextView) itemView.findViewById(R.id.cell_text);
        }
    }
}
