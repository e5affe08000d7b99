/*
 * Shows the wine inventory list with three rows of filter toggles that each act as a radio group:
 * zone (up or down), bottle type (white, rose, red, champagne) and sort order (name, type, year).
 * Each toggle listener unchecks its siblings, dims or brightens that row's cancel control, and
 * forwards the choice to the InventoryActivityPresenter. The presenter owns the list and calls
 * back through the contract methods below to switch between the list and the empty state, hide or
 * toggle the filter panel, close the screen or open a bottle's details. The presenter is created
 * in onCreate before any listener can fire and is asked to refresh the list on every resume.
 */
package com.example.wclibrary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.databinding.WcActivityInventoryBinding;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottleType;
import com.example.wclibrary.presenter.InventoryActivityPresenter;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.ui.contract.InventoryActivityContract;
import com.example.wclibrary.utils.BasePreferences;
import com.example.wclibrary.utils.StringUtils;
import com.example.wclibrary.utils.Utilities;

public class InventoryActivityWC extends BaseActivity implements InventoryActivityContract.View {


    /**
     * Set once in onCreate and read by every listener and contract callback.
     */
    WcActivityInventoryBinding binding;
    RecyclerView recyclerView;
    /**
     * Created in onCreate with this activity as both context and view; every toggle and button
     * forwards to it.
     */
    private InventoryActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        // Called before the layout is inflated; the returned instance is not kept.
        BasePreferences.getInstance(this);

        binding = DataBindingUtil.setContentView(this, R.layout.wc_activity_inventory);
        recyclerView = binding.inventoryContainer;
        // The presenter is handed the RecyclerView directly, so the binding must exist before this
        // line.
        presenter = new InventoryActivityPresenter(this, this, recyclerView);
        presenter.initRecyclerView();

        // Only the non-candy variant swaps this image; otherwise the layout's own image stays.
        if (!WineCoolerManager.getInstance().isCandy()) binding.holderWineImage.setImageResource(R.mipmap.ico_box_inventory_hoover);
        // The zone filter row is shown only when StatusManager reports two zones.
        binding.zoneContainer.setVisibility(StatusManager.isTwoZone ? View.VISIBLE : View.GONE);

        binding.whiteWine.setText(StringUtils.getResourceStringByName("inventory_bottle_type_white"));
        binding.rose.setText(StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
        binding.redWine.setText(StringUtils.getResourceStringByName("inventory_bottle_type_red"));
        binding.champagne.setText(StringUtils.getResourceStringByName("inventory_bottle_type_champagne"));

        binding.name.setText(StringUtils.getResourceStringByName("inventory_order_name"));
        binding.wineType.setText(StringUtils.getResourceStringByName("inventory_order_type"));
        binding.year.setText(StringUtils.getResourceStringByName("inventory_order_year"));

        // On and off texts are the same, so the zone label stays the same whether the toggle is
        // checked or not.
        binding.zoneUpFilter.setTextOn(StringUtils.getResourceStringByName("inventory_zone_up"));
        binding.zoneUpFilter.setTextOff(StringUtils.getResourceStringByName("inventory_zone_up"));
        binding.zoneDownFilter.setTextOn(StringUtils.getResourceStringByName("inventory_zone_down"));
        binding.zoneDownFilter.setTextOff(StringUtils.getResourceStringByName("inventory_zone_down"));

        // These run before any listener is attached, so they reset state without notifying the
        // presenter.
        binding.zoneUpFilter.setChecked(false);
        binding.zoneDownFilter.setChecked(false);

        // Zone codes sent to the presenter are 2 for down, 1 for up and 0 for none. If up was on
        // when down is checked, unchecking up fires its listener first and sends 0, then this
        // listener sends 2, so the last call carries the real choice.
        binding.zoneDownFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.zoneUpFilter.setChecked(false);
                    // Full alpha marks the cancel control as having something to clear; 0.4 marks
                    // it as idle.
                    binding.cancelZoneFilter.setAlpha(1.0f);
                }
                else {
                    binding.cancelZoneFilter.setAlpha(0.4f);
                }
                presenter.onZoneSelected(b ? 2 : 0);

            }
        });

        binding.zoneUpFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.zoneDownFilter.setChecked(false);
                    binding.cancelZoneFilter.setAlpha(1.0f);
                }
                else {
                    binding.cancelZoneFilter.setAlpha(0.4f);
                }
                presenter.onZoneSelected(b ? 1 : 0);

            }
        });

        // Checking one type unchecks the other three, and CompoundButton notifies only on a real
        // change, so only a previously checked sibling fires. For example, with red on and white
        // tapped, red's listener first sends null and dims cancelFilter, then this listener
        // restores full alpha and sends WHITE.
        binding.whiteWine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.redWine.setChecked(false);
                    binding.champagne.setChecked(false);
                    binding.rose.setChecked(false);
                    binding.cancelFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelFilter.setAlpha(0.4f);
                }
                // Unchecking sends null, meaning no type filter.
                presenter.onWineTypeSelected(b ? WCBottleType.WHITE : null);

            }
        });

        binding.redWine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.whiteWine.setChecked(false);
                    binding.champagne.setChecked(false);
                    binding.rose.setChecked(false);
                    binding.cancelFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelFilter.setAlpha(0.4f);
                }
                presenter.onWineTypeSelected(b ? WCBottleType.RED : null);

            }
        });

        binding.champagne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.whiteWine.setChecked(false);
                    binding.redWine.setChecked(false);
                    binding.rose.setChecked(false);
                    binding.cancelFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelFilter.setAlpha(0.4f);
                }
                presenter.onWineTypeSelected(b ? WCBottleType.CHAMPAGNE : null);

            }
        });

        binding.rose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.whiteWine.setChecked(false);
                    binding.redWine.setChecked(false);
                    binding.champagne.setChecked(false);
                    binding.cancelFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelFilter.setAlpha(0.4f);
                }
                presenter.onWineTypeSelected(b ? WCBottleType.ROSE : null);
            }
        });

        // Sort toggles follow the same radio pattern; the presenter receives the key name,
        // wineType or year, or null for no ordering.
        binding.name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.wineType.setChecked(false);
                    binding.year.setChecked(false);
                    binding.cancelOrderFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelOrderFilter.setAlpha(0.4f);
                }
                presenter.sort(b ? "name" : null);
            }
        });

        binding.wineType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.name.setChecked(false);
                    binding.year.setChecked(false);
                    binding.cancelOrderFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelOrderFilter.setAlpha(0.4f);
                }
                presenter.sort(b ? "wineType" : null);
            }
        });

        binding.year.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    binding.name.setChecked(false);
                    binding.wineType.setChecked(false);
                    binding.cancelOrderFilter.setAlpha(1.0f);
                }  else {
                    binding.cancelOrderFilter.setAlpha(0.4f);
                }
                presenter.sort(b ? "year" : null);
            }
        });

        // Unchecking a checked zone toggle already sends 0 through its listener; the explicit call
        // makes sure 0 is sent even when neither toggle was checked.
        binding.cancelZoneFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.zoneDownFilter.setChecked(false);
                binding.zoneUpFilter.setChecked(false);
                presenter.onZoneSelected(0);

            }
        });

        // Each type toggle that was checked sends null to onWineTypeSelected through its own
        // listener as it is cleared, and then sort(null) is sent as well.
        binding.cancelFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.whiteWine.setChecked(false);
                binding.redWine.setChecked(false);
                binding.rose.setChecked(false);
                binding.champagne.setChecked(false);

                presenter.sort(null);
            }
        });

        // Unchecking a checked sort toggle already sends sort(null); the explicit call covers the
        // case where none was checked.
        binding.cancelOrderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.name.setChecked(false);
                binding.wineType.setChecked(false);
                binding.year.setChecked(false);

                presenter.sort(null);
            }
        });

        // The left toolbar button is routed to the presenter rather than toggling the panel here.
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onFilterIconPressed();
            }
        });

        binding.rightButtonRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAddButtonPressed();
            }
        });

        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCancelButtonPressed();
            }
        });

        // Runs after the listeners are attached, but it changes only visibility and alpha, so no
        // toggle listener fires.
        initView();

        presenter.initRecyclerView();

    }

    /**
     * Labels are re-read on every resume, so they show whatever StringUtils returns at that
     * moment, and the presenter is asked to reload the list each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        binding.whiteWine.setText(StringUtils.getResourceStringByName("inventory_bottle_type_white"));
        binding.rose.setText(StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
        binding.redWine.setText(StringUtils.getResourceStringByName("inventory_bottle_type_red"));
        binding.champagne.setText(StringUtils.getResourceStringByName("inventory_bottle_type_champagne"));

        binding.name.setText(StringUtils.getResourceStringByName("inventory_order_name"));
        binding.wineType.setText(StringUtils.getResourceStringByName("inventory_order_type"));
        binding.year.setText(StringUtils.getResourceStringByName("inventory_order_year"));

        presenter.refreshList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starting state: the list and the empty state are both invisible and the filter panel is gone
     * until the presenter reports which to show through onEmptyStateHidden or onBottleListHidden.
     * INVISIBLE keeps a view's layout space, GONE removes it.
     */
    public void initView() {
        binding.inventoryContainer.setVisibility(View.INVISIBLE);
        binding.emptyStateContainer.setVisibility(View.INVISIBLE);
        binding.filterViewContainer.setVisibility(View.GONE);
        binding.cancelFilter.setAlpha(0.4f);
        binding.cancelOrderFilter.setAlpha(0.4f);
    }

    /**
     * Called by the presenter when there are bottles to show: reveals the list and the filter
     * button.
     */
    @Override
    public void onEmptyStateHidden() {
        binding.emptyStateContainer.setVisibility(View.INVISIBLE);
        binding.inventoryContainer.setVisibility(View.VISIBLE);
        binding.leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called when there is nothing to list; the filter button's visibility is left unchanged.
     */
    @Override
    public void onBottleListHidden() {
        binding.emptyStateContainer.setVisibility(View.VISIBLE);
        binding.inventoryContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Unchecking here fires the listener of each toggle that was checked, so the presenter
     * receives null type and sort values before the filter button and panel are hidden. Zone
     * toggles are left as they are.
     */
    @Override
    public void hideFilter() {
        binding.redWine.setChecked(false);
        binding.whiteWine.setChecked(false);
        binding.rose.setChecked(false);
        binding.champagne.setChecked(false);
        binding.name.setChecked(false);
        binding.wineType.setChecked(false);
        binding.year.setChecked(false);
        binding.leftButton.setVisibility(View.INVISIBLE);
        binding.filterViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void cancelPressedView() {
        onBackPressed();
    }

    /**
     * Toggles the panel: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
     */
    @Override
    public void showFilterView() {

        boolean isPressed = binding.filterViewContainer.getVisibility() == View.VISIBLE ? true : false;

        binding.filterViewContainer.setVisibility(isPressed ? View.GONE : View.VISIBLE);
    }

    /**
     * The bottle id travels under the key bottle, which InventoryDetailsActivityWC reads with
     * getInt to find the matching saved bottle.
     */
    @Override
    public void openInventoryDetails(int bottle) {
        Bundle b = new Bundle();
        b.putInt("bottle", bottle);
        Utilities.safeStartNewActivityWithBundle(this, InventoryDetailsActivityWC.class, b);
    }

    /**
     * Empty override; this screen does nothing on pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
