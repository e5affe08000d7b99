/*
 * Tablet inventory screen that connects a data-bound layout to an
 * InventoryTabletActivityPresenter, built with this activity and the list's RecyclerView. onCreate
 * sets localized labels through StringUtils. It then turns three groups of toggles (two zones,
 * four bottle types, three sort orders) into single-choice groups whose changes go to the
 * presenter. Each group's cancel icon switches between full and 0.4 alpha. The
 * InventoryActivityContract.View methods at the end switch between the list, the empty states and
 * the filter panel, and open a details fragment for one bottle.
 */
package com.example.wclibrary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.R;
import com.example.wclibrary.databinding.WcActivityInventoryTabletBinding;
import com.example.wclibrary.fragments.InventoryDetailsFragment;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottleType;
import com.example.wclibrary.presenter.InventoryTabletActivityPresenter;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.ui.contract.InventoryActivityContract;
import com.example.wclibrary.utils.BasePreferences;
import com.example.wclibrary.utils.StringUtils;

public class InventoryTabletActivityWC extends BaseActivity implements InventoryActivityContract.View {

  /**
   * Created in onCreate before any listener is attached; every listener and onResume call into it,
   * so none of them may run before onCreate has built it.
   */
  private InventoryTabletActivityPresenter presenter;

  /**
   * Set by DataBindingUtil.setContentView in onCreate; every view access in this class goes
   * through it, including the nested inventoryListContainer layout.
   */
  WcActivityInventoryTabletBinding tabletBinding;

  /**
   * The list view inside inventoryListContainer, handed to the presenter's constructor.
   */
  RecyclerView recyclerView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Called with this activity only for its side effect; the returned instance is not kept.
    BasePreferences.getInstance(this);

    // Inflates the tablet layout, makes it the content view and returns the generated binding that
    // every later line relies on.
    tabletBinding = DataBindingUtil.setContentView(this, R.layout.wc_activity_inventory_tablet);

    tabletBinding.toolBarTitle.setText(
        StringUtils.getResourceStringByName("home_inventory_title"));

    recyclerView = tabletBinding.inventoryListContainer.inventoryContainer;

    // The activity fills both leading arguments because it is both an Activity and an
    // InventoryActivityContract.View.
    presenter = new InventoryTabletActivityPresenter(InventoryTabletActivityWC.this,
        InventoryTabletActivityWC.this, recyclerView);

    presenter.initRecyclerView();

    // The inner container's own toolbar is hidden; the tablet layout's toolbar, titled above, is
    // used instead.
    tabletBinding.inventoryListContainer.homeToolBar.setVisibility(View.GONE);
    // When isCandy() is false, both placeholder images (the tablet one and the one inside the list
    // container) get ico_box_inventory_hoover; otherwise the layout's default images stay.
    if (!WineCoolerManager.getInstance().isCandy()) {
      tabletBinding.holderWineImage.setImageResource(R.mipmap.ico_box_inventory_hoover);
      tabletBinding.inventoryListContainer.holderWineImage.setImageResource(
          R.mipmap.ico_box_inventory_hoover);
    }

    // The zone filter row appears only when StatusManager.isTwoZone is set; otherwise it is GONE
    // and takes no space.
    tabletBinding.inventoryListContainer.zoneContainer.setVisibility(
        StatusManager.isTwoZone ? View.VISIBLE : View.GONE);

    tabletBinding.inventoryListContainer.whiteWine.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_white"));
    tabletBinding.inventoryListContainer.redWine.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_red"));
    tabletBinding.inventoryListContainer.rose.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
    tabletBinding.inventoryListContainer.champagne.setText(StringUtils.getResourceStringByName(
        "inventory_bottle_type_champagne"));

    tabletBinding.inventoryListContainer.name.setText(
        StringUtils.getResourceStringByName("inventory_order_name"));
    tabletBinding.inventoryListContainer.wineType.setText(
        StringUtils.getResourceStringByName("inventory_order_type"));
    tabletBinding.inventoryListContainer.year.setText(
        StringUtils.getResourceStringByName("inventory_order_year"));

    // setTextOff sets the label a toggle shows while unchecked; only the off label is set for the
    // two zone toggles.
    tabletBinding.inventoryListContainer.zoneUpFilter.setTextOff(
        StringUtils.getResourceStringByName("inventory_zone_up"));
    tabletBinding.inventoryListContainer.zoneUpFilter.setTextOff(
        StringUtils.getResourceStringByName("inventory_zone_up"));

    tabletBinding.inventoryListContainer.zoneDownFilter.setTextOff(
        StringUtils.getResourceStringByName("inventory_zone_down"));
    tabletBinding.inventoryListContainer.zoneDownFilter.setTextOff(
        StringUtils.getResourceStringByName("inventory_zone_down"));

    // Both zone toggles start unchecked; no listener is attached yet, so this sends nothing to the
    // presenter.
    tabletBinding.inventoryListContainer.zoneUpFilter.setChecked(false);
    tabletBinding.inventoryListContainer.zoneDownFilter.setChecked(false);

    // At most one zone toggle is on at a time. The presenter gets 2 for down, 1 for up and 0 for
    // no zone. Example: with up on, checking down first unchecks up, whose listener sets alpha 0.4
    // and sends onZoneSelected(0). This listener then sets alpha 1.0 and sends onZoneSelected(2),
    // so the last call leaves zone 2.
    tabletBinding.inventoryListContainer.zoneDownFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          tabletBinding.inventoryListContainer.zoneUpFilter.setChecked(false);
          tabletBinding.inventoryListContainer.cancelZoneFilter.setAlpha(1.0f);
        } else {
          tabletBinding.inventoryListContainer.cancelZoneFilter.setAlpha(0.4f);
        }
        presenter.onZoneSelected(isChecked ? 2 : 0);
      }
    });

    // Mirror of the down listener: checking up clears down and reports zone 1.
    tabletBinding.inventoryListContainer.zoneUpFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          tabletBinding.inventoryListContainer.zoneDownFilter.setChecked(false);
          tabletBinding.inventoryListContainer.cancelZoneFilter.setAlpha(1.0f);
        } else {
          tabletBinding.inventoryListContainer.cancelZoneFilter.setAlpha(0.4f);
        }
        presenter.onZoneSelected(isChecked ? 1 : 0);
      }
    });

    // The four bottle-type toggles form a single-choice group. Checking one calls
    // setChecked(false) on the other three. CompoundButton notifies only on a real state change,
    // so only the previously checked toggle reacts: it sends onWineTypeSelected(null) and dims
    // cancelFilter. This listener then restores alpha 1.0 and sends WHITE. Unchecking the active
    // toggle leaves no type selected (null).
    tabletBinding.inventoryListContainer.whiteWine.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.redWine.setChecked(false);
              tabletBinding.inventoryListContainer.champagne.setChecked(false);
              tabletBinding.inventoryListContainer.rose.setChecked(false);
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(0.4f);
            }
            presenter.onWineTypeSelected(isChecked ? WCBottleType.WHITE : null);
          }
        });

    // Same single-choice pattern as whiteWine, reporting RED.
    tabletBinding.inventoryListContainer.redWine.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.whiteWine.setChecked(false);
              tabletBinding.inventoryListContainer.champagne.setChecked(false);
              tabletBinding.inventoryListContainer.rose.setChecked(false);
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(0.4f);
            }

            presenter.onWineTypeSelected(isChecked ? WCBottleType.RED : null);
          }
        });

    // Same single-choice pattern, reporting CHAMPAGNE.
    tabletBinding.inventoryListContainer.champagne.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.whiteWine.setChecked(false);
              tabletBinding.inventoryListContainer.redWine.setChecked(false);
              tabletBinding.inventoryListContainer.rose.setChecked(false);
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(0.4f);
            }
            presenter.onWineTypeSelected(isChecked ? WCBottleType.CHAMPAGNE : null);
          }
        });

    // Same single-choice pattern, reporting ROSE.
    tabletBinding.inventoryListContainer.rose.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.whiteWine.setChecked(false);
              tabletBinding.inventoryListContainer.redWine.setChecked(false);
              tabletBinding.inventoryListContainer.champagne.setChecked(false);
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelFilter.setAlpha(0.4f);
            }
            presenter.onWineTypeSelected(isChecked ? WCBottleType.ROSE : null);
          }
        });

    // Sort toggles use the same single-choice pattern. They pass the presenter a sort key: "name"
    // here, "wineType" and "year" below, or null when the active toggle is unchecked.
    tabletBinding.inventoryListContainer.name.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.wineType.setChecked(false);
              tabletBinding.inventoryListContainer.year.setChecked(false);
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(0.4f);
            }
            presenter.sort(isChecked ? "name" : null);
          }
        });

    tabletBinding.inventoryListContainer.wineType.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.name.setChecked(false);
              tabletBinding.inventoryListContainer.year.setChecked(false);
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(0.4f);
            }
            presenter.sort(isChecked ? "wineType" : null);
          }
        });

    tabletBinding.inventoryListContainer.year.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
              tabletBinding.inventoryListContainer.name.setChecked(false);
              tabletBinding.inventoryListContainer.wineType.setChecked(false);
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(1.0f);
            } else {
              tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(0.4f);
            }
            presenter.sort(isChecked ? "year" : null);
          }
        });

    // Clears both zone toggles; one that was on also reports 0 through its own listener, and the
    // explicit onZoneSelected(0) also covers the case where neither was on.
    tabletBinding.inventoryListContainer.cancelZoneFilter.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            tabletBinding.inventoryListContainer.zoneDownFilter.setChecked(false);
            tabletBinding.inventoryListContainer.zoneUpFilter.setChecked(false);
            presenter.onZoneSelected(0);
          }
        });

    // Unchecking the type toggles resets the type filter through their listeners, since each
    // active one sends onWineTypeSelected(null); sort(null) is sent to the presenter afterwards.
    tabletBinding.inventoryListContainer.cancelFilter.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            tabletBinding.inventoryListContainer.whiteWine.setChecked(false);
            tabletBinding.inventoryListContainer.redWine.setChecked(false);
            tabletBinding.inventoryListContainer.champagne.setChecked(false);
            tabletBinding.inventoryListContainer.rose.setChecked(false);
            presenter.sort(null);
          }
        });

    // Clears the sort order; the active sort toggle's listener already sends sort(null), and the
    // final call sends it even when no toggle was on.
    tabletBinding.inventoryListContainer.cancelOrderFilter.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            tabletBinding.inventoryListContainer.name.setChecked(false);
            tabletBinding.inventoryListContainer.wineType.setChecked(false);
            tabletBinding.inventoryListContainer.year.setChecked(false);
            presenter.sort(null);
          }
        });

    // The left toolbar button goes to the presenter's onFilterIconPressed; the panel's visibility
    // itself changes only in showFilterView and hideFilter.
    tabletBinding.leftButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        presenter.onFilterIconPressed();
      }
    });

    // The right toolbar button closes the activity.
    tabletBinding.rightButtonRightSide.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // Add and cancel buttons exist both in the tablet layout and inside the list container; both
    // pairs call the same presenter methods.
    tabletBinding.buttonAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onAddButtonPressed();
      }
    });

    tabletBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onCancelButtonPressed();
      }
    });

    tabletBinding.inventoryListContainer.buttonAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onAddButtonPressed();
      }
    });

    tabletBinding.inventoryListContainer.buttonCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.onCancelButtonPressed();
      }
    });

    // Sets the starting visibility once all listeners exist: list and empty states stay hidden
    // until onEmptyStateHidden or onBottleListHidden shows one of them.
    initView();

    presenter.initRecyclerView();
  }

  /**
   * Reapplies the type and sort toggle labels from StringUtils and calls presenter.refreshList on
   * every resume, including the first one right after onCreate.
   */
  @Override protected void onResume() {
    super.onResume();
    tabletBinding.inventoryListContainer.rose.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
    tabletBinding.inventoryListContainer.whiteWine.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_white"));
    tabletBinding.inventoryListContainer.redWine.setText(
        StringUtils.getResourceStringByName("inventory_bottle_type_red"));
    tabletBinding.inventoryListContainer.champagne.setText(StringUtils.getResourceStringByName(
        "inventory_bottle_type_champagne"));

    tabletBinding.inventoryListContainer.name.setText(
        StringUtils.getResourceStringByName("inventory_order_name"));
    tabletBinding.inventoryListContainer.wineType.setText(
            StringUtils.getResourceStringByName("inventory_order_type"));
    tabletBinding.inventoryListContainer.year.setText(
            StringUtils.getResourceStringByName("inventory_order_year"));
    presenter.refreshList();
  }

  /**
   * Closes the activity directly without calling super, so a details fragment added to the back
   * stack is not popped first.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * Left empty; pointer capture changes have no effect on this screen.
   */
  @Override public void onPointerCaptureChanged(boolean hasCapture) {
  }

  /**
   * Starting state: list, both empty states and the filter panel hidden, and both type and sort
   * cancel icons dimmed to 0.4 as no filter is active yet.
   */
  public void initView() {
    tabletBinding.inventoryListContainer.inventoryContainer.setVisibility(View.INVISIBLE);
    tabletBinding.inventoryListContainer.emptyStateContainer.setVisibility(View.INVISIBLE);
    tabletBinding.inventoryListContainer.filterViewContainer.setVisibility(View.GONE);
    tabletBinding.inventoryListContainer.cancelFilter.setAlpha(0.4f);
    tabletBinding.inventoryListContainer.cancelOrderFilter.setAlpha(0.4f);
    tabletBinding.emptyStateTablet.setVisibility(View.INVISIBLE);
  }

  /**
   * Shows the list, its bottom bar and the left filter button, and hides both empty-state views.
   */
  @Override public void onEmptyStateHidden() {
    tabletBinding.leftButton.setVisibility(View.VISIBLE);
    tabletBinding.emptyStateTablet.setVisibility(View.INVISIBLE);
    tabletBinding.inventoryListContainer.emptyStateContainer.setVisibility(View.INVISIBLE);
    tabletBinding.inventoryListContainer.inventoryContainer.setVisibility(View.VISIBLE);
    tabletBinding.inventoryListContainer.bottomContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the tablet-level empty state and hides the list and its bottom container; the left
   * filter button keeps whatever visibility it already had.
   */
  @Override public void onBottleListHidden() {
    tabletBinding.inventoryListContainer.emptyStateContainer.setVisibility(View.INVISIBLE);
    tabletBinding.emptyStateTablet.setVisibility(View.VISIBLE);
    tabletBinding.inventoryListContainer.inventoryContainer.setVisibility(View.INVISIBLE);
    tabletBinding.inventoryListContainer.bottomContainer.setVisibility(View.INVISIBLE);
  }

  /**
   * Unchecks every type and sort toggle, and each one that was checked reports null to the
   * presenter through its listener. It then hides the filter button and panel and shows the tablet
   * empty state.
   */
  @Override public void hideFilter() {
    tabletBinding.inventoryListContainer.redWine.setChecked(false);
    tabletBinding.inventoryListContainer.whiteWine.setChecked(false);
    tabletBinding.inventoryListContainer.rose.setChecked(false);
    tabletBinding.inventoryListContainer.champagne.setChecked(false);

    tabletBinding.inventoryListContainer.name.setChecked(false);
    tabletBinding.inventoryListContainer.wineType.setChecked(false);
    tabletBinding.inventoryListContainer.year.setChecked(false);

    tabletBinding.leftButton.setVisibility(View.INVISIBLE);

    tabletBinding.inventoryListContainer.filterViewContainer.setVisibility(View.GONE);
    tabletBinding.emptyStateTablet.setVisibility(View.VISIBLE);
  }

  /**
   * Closes the activity when the presenter handles a cancel press this way.
   */
  @Override public void cancelPressedView() {
    finish();
  }

  /**
   * Flips the filter panel: VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE.
   */
  @Override public void showFilterView() {
    boolean isVisible =
        tabletBinding.inventoryListContainer.filterViewContainer.getVisibility() == View.VISIBLE;
    tabletBinding.inventoryListContainer.filterViewContainer.setVisibility(
        isVisible ? View.GONE : View.VISIBLE);
  }

  /**
   * Passes the bottle id under the "bottle" argument key and replaces whatever fragment is in
   * inventory_details_container. The transaction goes on the back stack, though onBackPressed
   * above finishes the activity instead of popping it.
   */
  @Override public void openInventoryDetails(int bottleId) {
    Bundle bundle = new Bundle();
    bundle.putInt("bottle", bottleId);
    InventoryDetailsFragment fragment = new InventoryDetailsFragment();
    fragment.setArguments(bundle);

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.inventory_details_container, fragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }
}
