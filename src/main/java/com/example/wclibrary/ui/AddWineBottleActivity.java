/*
 * Drives the screen for adding a new wine bottle or editing a stored one, keeping a single
 * WCBottle held by AddWineActivityPresenter in step with the form. When the launching intent
 * carries a "bottle" id, the matching bottle from PreferenceManager.loadList() becomes the
 * presenter's bottle and its fields are copied into the views; otherwise the form starts from one
 * bottle with no photo. Each text watcher, toggle and counter click writes into presenter.bottle,
 * either directly or through a presenter call, and then runs checkCanSave, which enables Save only
 * when the mandatory fields are set and the bottle differs from its stored copy. Photos come from
 * the camera, via a MediaStore entry whose URI is kept in Utilities.currentPhotoUri, or from the
 * gallery, and arrive back in onActivityResult.
 */
package com.example.wclibrary.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.wclibrary.R;
import com.example.wclibrary.databinding.ActivityAddWineBottleBinding;
import com.example.wclibrary.manager.PreferenceManager;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.models.WCBottleCategory;
import com.example.wclibrary.models.WCBottleDimension;
import com.example.wclibrary.models.WCBottleType;
import com.example.wclibrary.presenter.AddWineActivityPresenter;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.ui.contract.AddWineActivityContract;
import com.example.wclibrary.utils.InputTempFilterMinMax;
import com.example.wclibrary.utils.StringUtils;
import com.example.wclibrary.utils.Utilities;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view contract, so the presenter can call back into openCameraView
 * when the photo button is pressed.
 */
public class AddWineBottleActivity extends BaseActivity implements AddWineActivityContract.View {

    ActivityAddWineBottleBinding binding;
    /**
     * Request code used both for the camera activity result and for the camera permission request,
     * so onRequestPermissionsResult can tell which action to resume.
     */
    private static final int REQUEST_TAKE_PICTURE = 1111;
    /**
     * Request code for the gallery picker result; onRequestPermissionsResult also checks for it
     * when choosing what to launch.
     */
    private static final int REQUEST_GALLERY_IMAGE = 345;
    /**
     * Holds the bottle being edited; every handler in this class reads and writes
     * presenter.bottle, so it must exist before any listener fires.
     */
    AddWineActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wc_phone boolean resource picks the orientation: false locks the screen to landscape
        // and true to portrait.
        if (!getResources().getBoolean(R.bool.wc_phone))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_wine_bottle);

        // The zone selector is shown only when the cooler has two zones; the zone toggles are
        // still set up below either way.
        binding.linearLayoutZone.setVisibility(StatusManager.isTwoZone ? View.VISIBLE : View.GONE);
        binding.toolBarTitle.setText(StringUtils.getResourceStringByName("home_inventory_title"));
        // Created before the intent is read, because the edit branch below stores the loaded
        // bottle into presenter.bottle.
        presenter = new AddWineActivityPresenter(this);


        // When isCandy() is false, the placeholder image and the photo button background are
        // swapped for the alternate branding resources.
        if (!WineCoolerManager.getInstance().isCandy()) {
            binding.wineImage.setImageResource(R.mipmap.ico_bottle_ph_hoover);
            binding.modifyBtn.setBackgroundResource(R.drawable.wc_box_with_rounded_corners_hoover_secondary);
        }

        binding.btnZoneDown.setTextOff(StringUtils.getResourceStringByName("inventory_zone_down"));
        binding.btnZoneDown.setTextOn(StringUtils.getResourceStringByName("inventory_zone_down"));
        binding.btnZoneUp.setTextOff(StringUtils.getResourceStringByName("inventory_zone_up"));
        binding.btnZoneUp.setTextOn(StringUtils.getResourceStringByName("inventory_zone_up"));

        // Upper zone is the default selection; the edit branch switches to the lower one only when
        // the stored zone is 2.
        binding.btnZoneUp.setChecked(true);
        binding.btnZoneDown.setChecked(false);

        Bundle bundle = getIntent().getExtras();
        // Edit mode is entered only when the extras contain the "bottle" key, whose int value is
        // the id looked up in the stored list.
        if (bundle != null && getIntent().hasExtra("bottle")) {
            int bottleId = bundle.getInt("bottle");


            // Scans the whole list without breaking, so if several stored bottles share the id,
            // the last one becomes presenter.bottle.
            for (WCBottle bottle: PreferenceManager.loadList()){
                if(bottle.id == bottleId)
                    presenter.bottle = bottle;
            }

            // A stored image string is parsed as a URI and loaded with Glide, and the photo button
            // then reads as edit rather than add.
            if (!TextUtils.isEmpty(presenter.bottle.image)) {
                Glide.with(this).load(Uri.parse(presenter.bottle.image)).into(binding.wineImage);
                binding.modifyBtn.setText(StringUtils.getResourceStringByName("inventory_edit_photo_button"));
            } else {
                binding.modifyBtn.setText(StringUtils.getResourceStringByName("inventory_add_photo_button"));
            }

            binding.editTextProduct.setText(presenter.bottle.productName);
            binding.editTextWineName.setText(presenter.bottle.name);
            binding.degrees.setText(String.valueOf(presenter.bottle.degrees));
            // A year of 0 means no year, so the field is left empty instead of showing "0".
            binding.year.setText(presenter.bottle.year == 0 ? null : String.valueOf(presenter.bottle.year));
            binding.wherefrom.setText(presenter.bottle.whereFrom);
            binding.addNotes.setText(presenter.bottle.notes);
            binding.grapes.setText(presenter.bottle.grapes);

            // Both singular and plural labels are formatted with the count, and one is chosen by
            // numberOfBottles > 1: for example, 3 uses the plural string formatted with 3, and 1
            // uses the singular one.
            String nBottle = String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number"), presenter.bottle.numberOfBottles);
            String nBottleP = String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number_plural"), presenter.bottle.numberOfBottles);
            binding.numBottles.setText(presenter.bottle.numberOfBottles > 1 ? nBottleP : nBottle);
            // Dims the minus and plus buttons to match the loaded count, such as minus at 1.
            updatePlusMinusBtnUI();

            if (presenter.bottle.dimension != null) {
                switch (presenter.bottle.dimension) {
                    case LITTLE:
                        binding.little.setChecked(true);
                        break;
                    case MEDIUM:
                        binding.medium.setChecked(true);
                        break;
                    case BIG:
                        binding.big.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            // Type is restored before category on purpose: onTypeSelected unchecks both the still
            // and the sparkling toggles, so restoring category first would have its check cleared
            // again.
            if (presenter.bottle.typeId != null) {
                switch (presenter.bottle.typeId) {
                    case WHITE:
                        binding.white.setChecked(true);
                        // Calls the same handler a user tap would, so the other type toggles are
                        // cleared, the presenter receives the type and the category row is shown
                        // or hidden.
                        onTypeSelected(binding.white);
                        break;
                    case RED:
                        binding.red.setChecked(true);
                        onTypeSelected(binding.red);
                        break;
                    case CHAMPAGNE:
                        binding.champagne.setChecked(true);
                        onTypeSelected(binding.champagne);
                        break;
                    case ROSE:
                        binding.rose.setChecked(true);
                        onTypeSelected(binding.rose);
                        break;
                    default:
                        break;
                }
            }

            // Runs after the type block so these checks survive the clearing done in
            // onTypeSelected.
            if(presenter.bottle.categoryId != null){
                switch (presenter.bottle.categoryId) {
                    case STILL:
                        binding.still.setChecked(true);
                        break;
                    case SPARKLING:
                        binding.sparkling.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            // Any zone other than 2 keeps the default upper-zone selection set earlier.
            if(presenter.bottle.zone == 2){
                binding.btnZoneDown.setChecked(true);
                binding.btnZoneUp.setChecked(false);
            }
        }
        else {
            // A new bottle starts at one bottle, so the minus button is dimmed and the singular
            // label is formatted with 1.
            binding.minusBtn.setAlpha(0.4f);
            binding.numBottles.setText(String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number"), 1));
            binding.modifyBtn.setText(StringUtils.getResourceStringByName("inventory_add_photo_button"));
        }

        binding.white.setText(StringUtils.getResourceStringByName("inventory_bottle_type_white"));
        binding.red.setText(StringUtils.getResourceStringByName("inventory_bottle_type_red"));
        binding.champagne.setText(StringUtils.getResourceStringByName("inventory_bottle_type_champagne"));
        binding.still.setText(StringUtils.getResourceStringByName("inventory_bottle_category_still"));
        binding.rose.setText(StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
        binding.sparkling.setText(StringUtils.getResourceStringByName("inventory_bottle_category_sparkling"));

        // Each size toggle shows its litre value as "<dimension> l" in all three text slots, so
        // the label stays the same whether checked or not.
        binding.little.setText(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));
        binding.little.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));
        binding.little.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));

        binding.medium.setText(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));
        binding.medium.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));
        binding.medium.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));

        binding.big.setText(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));
        binding.big.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));
        binding.big.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));

        // The degrees field goes through InputTempFilterMinMax with the string bounds "0" and
        // "99.9".
        binding.degrees.setFilters(new InputFilter[]{new InputTempFilterMinMax("0", "99.9")});

        // Degrees is stored as the raw string typed, and an empty field stores "".
        binding.degrees.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Both branches of the conditional give the same string, so an empty field
                    // stores "" as well.
                    presenter.bottle.degrees = !editable.toString().isEmpty() ? editable.toString() : "";
                } catch (Exception ignore) {

                }
                // Each subclassed watcher updates the bottle first and then calls super, so
                // checkCanSave compares the updated value.
                super.afterTextChanged(editable);
            }
        });

        binding.year.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An empty field stores 0, the same marker the edit branch turns back into an
                    // empty field; text that fails Integer.parseInt is swallowed and leaves the
                    // previous year in place.
                    presenter.bottle.year = !editable.toString().isEmpty() ? Integer.parseInt(editable.toString()) : 0;
                } catch (Exception ignore) {
                }
                super.afterTextChanged(editable);
            }
        });

        binding.wherefrom.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Free-text fields are copied as typed, with no trimming, and an emptied field
                // becomes an empty string.
                presenter.bottle.whereFrom = editable.toString();
                super.afterTextChanged(editable);
            }
        });
        binding.editTextWineName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.bottle.name = editable.toString();
                super.afterTextChanged(editable);
            }
        });
        binding.editTextProduct.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.bottle.productName = editable.toString();
                super.afterTextChanged(editable);
            }
        });
        binding.addNotes.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.bottle.notes = editable.toString();
                super.afterTextChanged(editable);
            }
        });
        binding.grapes.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.bottle.grapes = editable.toString();
                super.afterTextChanged(editable);
            }
        });
        // The size toggles act as a radio group kept by hand: checking one unchecks the other two,
        // and unchecking the active one sends null, leaving no size.
        binding.little.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.little.isChecked()) {
                    presenter.onDimensionSelected(WCBottleDimension.LITTLE);
                    binding.medium.setChecked(false);
                    binding.big.setChecked(false);
                } else presenter.onDimensionSelected(null);
                checkCanSave();
            }
        });
        binding.medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.medium.isChecked()) {
                    presenter.onDimensionSelected(WCBottleDimension.MEDIUM);
                    binding.little.setChecked(false);
                    binding.big.setChecked(false);
                } else presenter.onDimensionSelected(null);
                checkCanSave();
            }
        });
        binding.big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.big.isChecked()) {
                    presenter.onDimensionSelected(WCBottleDimension.BIG);
                    binding.medium.setChecked(false);
                    binding.little.setChecked(false);
                } else presenter.onDimensionSelected(null);
                checkCanSave();
            }
        });
        // One listener serves all four type toggles, because onTypeSelected works out the type
        // from the view that was clicked.
        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTypeSelected(view);
            }
        };
        binding.white.setOnClickListener(typeListener);
        binding.red.setOnClickListener(typeListener);
        binding.champagne.setOnClickListener(typeListener);
        binding.rose.setOnClickListener(typeListener);

        // Still and sparkling exclude each other the same way the size toggles do, and unchecking
        // the active one clears the category through onCategoryChoosen(null).
        binding.still.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.still.isChecked()) {
                    presenter.onCategoryChoosen(WCBottleCategory.STILL);
                    binding.sparkling.setChecked(false);
                } else {
                    presenter.onCategoryChoosen(null);
                }
                checkCanSave();
            }
        });

        binding.sparkling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.sparkling.isChecked()) {
                    presenter.onCategoryChoosen(WCBottleCategory.SPARKLING);
                    binding.still.setChecked(false);
                } else {
                    presenter.onCategoryChoosen(null);
                }
                checkCanSave();
            }
        });

        // A zone toggle cannot be switched off by tapping it again, because the tapped toggle is
        // forced back to checked and the other one is cleared, so exactly one zone stays selected.
        binding.btnZoneUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnZoneUp.setChecked(true);
                // Zones are passed as 1 for the upper zone and 2 for the lower one, the same
                // values the edit branch reads back from bottle.zone.
                presenter.onZoneChoosen(1);
                binding.btnZoneDown.setChecked(false);
            }
        });

        binding.btnZoneDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnZoneDown.setChecked(true);
                presenter.onZoneChoosen(2);
                binding.btnZoneUp.setChecked(false);
            }
        });

        // The toolbar back button and Cancel both leave through onBackPressed and skip the save
        // logic, so the list in PreferenceManager is left as it was.
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The presenter decides what the photo button does and calls back into openCameraView.
        binding.modifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onModifyPhotoPressed();
            }
        });

        binding.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter changes the count, and the label and button alpha are then rebuilt
                // from presenter.bottle.numberOfBottles.
                presenter.onMinusPressed();
                String nBottle = String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number"), presenter.bottle.numberOfBottles);
                String nBottleP = String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number_plural"), presenter.bottle.numberOfBottles);
                binding.numBottles.setText(presenter.bottle.numberOfBottles > 1 ? nBottleP : nBottle);
                checkCanSave();
                updatePlusMinusBtnUI();
            }
        });

        binding.plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPlusPressed();
                String nBottleP = String.format(StringUtils.getResourceStringByName("inventory_edit_bottle_number_plural"), presenter.bottle.numberOfBottles);
                // Only the plural label is used here, with no check on the count, unlike the minus
                // handler.
                binding.numBottles.setText(nBottleP);
                checkCanSave();
                updatePlusMinusBtnUI();
            }
        });

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when checkCanSave has disabled the button.
                if (!view.isEnabled()) return;
                // Having any extras sends Save into the search for a stored bottle with the same
                // id; when none matches, the code falls through and adds the bottle as new.
                if (getIntent().getExtras() != null) {
                    List<WCBottle> bottles =  PreferenceManager.loadList();
                    for (int i = 0; i < bottles.size(); i++){
                        if (bottles.get(i).id == presenter.bottle.id){
                            // An unchanged match returns without finishing, so the screen stays
                            // open; a changed one replaces the stored entry and closes the screen.
                            if (bottles.get(i).equals(presenter.bottle)){
                                // Nothing to edit the current entity.
                                return;
                            } else {
                                PreferenceManager.substituteBottleToList(presenter.bottle);
                                finish();
                                return;
                            }
                        }
                    }
                }
                // Reached for a new bottle or when no stored bottle has the same id.
                PreferenceManager.addBottleToList(presenter.bottle);
                finish();
            }
        });

        // FOCUS_BEFORE_DESCENDANTS lets the scroll view take focus ahead of its children, so a
        // touch on it pulls focus away from the text field being edited.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so scrolling and child clicks still
                // work after the focus request.
                return false;
            }
        });
        // Sets the initial Save state after the fields are filled, so an unchanged bottle loaded
        // for editing starts with Save disabled.
        checkCanSave();
    }

    /**
     * Save is enabled only when mandatoryInserted() holds and the bottle differs from the stored
     * bottle with the same id. A bottle whose id matches nothing in the list is judged by
     * mandatoryInserted() alone. The search stops at the first id match.
     */
    private void checkCanSave() {
        // Which fields count as mandatory is decided by WCBottle.mandatoryInserted().
        boolean cansave = presenter.bottle.mandatoryInserted();
        if(cansave){
            List<WCBottle> bottles = PreferenceManager.loadList();
            for(int i = 0; i < bottles.size(); i++){
                if(bottles.get(i).id == presenter.bottle.id){
                    // Relies on WCBottle.equals to compare field values; an identical copy means
                    // there is nothing to save.
                    if(bottles.get(i).equals(presenter.bottle)) cansave = false;
                    break;
                }
            }
        }
        // Alpha gives the visual cue and setEnabled blocks the click; the save listener also
        // checks isEnabled.
        binding.buttonSave.setAlpha(cansave ? 1.0f : 0.4f);
        binding.buttonSave.setEnabled(cansave);
    }

    /**
     * Dims minus at a count of 1 and plus at 50, changing only alpha, so both buttons stay
     * clickable here.
     */
    private void updatePlusMinusBtnUI() {
        binding.minusBtn.setAlpha(presenter.bottle.numberOfBottles == 1 ? 0.4f : 1.0f);
        binding.plusBtn.setAlpha(presenter.bottle.numberOfBottles == 50 ? 0.4f : 1.0f);
    }

    /**
     * Reapplies every zone, type, category and size label on each return to the foreground, so
     * they show the current result of the name-based string lookups.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Setting two zone
        binding.btnZoneDown.setTextOff(StringUtils.getResourceStringByName("inventory_zone_down"));
        binding.btnZoneDown.setTextOn(StringUtils.getResourceStringByName("inventory_zone_down"));
        binding.btnZoneUp.setTextOff(StringUtils.getResourceStringByName("inventory_zone_up"));
        binding.btnZoneUp.setTextOn(StringUtils.getResourceStringByName("inventory_zone_up"));
          binding.white.setText(StringUtils.getResourceStringByName("inventory_bottle_type_white"));
          binding.rose.setText(StringUtils.getResourceStringByName("inventory_bottle_type_rose"));
          binding.red.setText(StringUtils.getResourceStringByName("inventory_bottle_type_red"));
          binding.champagne.setText(StringUtils.getResourceStringByName("inventory_bottle_type_champagne"));
          binding.still.setText(StringUtils.getResourceStringByName("inventory_bottle_category_still"));
          binding.sparkling.setText(StringUtils.getResourceStringByName("inventory_bottle_category_sparkling"));

        binding.little.setText(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));
        binding.little.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));
        binding.little.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.LITTLE.getDimension())));

        binding.medium.setText(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));
        binding.medium.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));
        binding.medium.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.MEDIUM.getDimension())));

        binding.big.setText(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));
        binding.big.setTextOn(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));
        binding.big.setTextOff(String.format("%s l", String.valueOf(WCBottleDimension.BIG.getDimension())));

    }

    /**
     * Treats the four type toggles as a radio group that may also be empty. The clicked toggle
     * gives the type only if it is now checked, and every other toggle is unchecked. For example,
     * with red checked, tapping white leaves only white checked and gives WHITE. Tapping white
     * again unchecks it, so every toggle is off and the type sent to the presenter is null.
     */
    private void onTypeSelected(View viewClicked) {
        ToggleButton[] buttons = {binding.white, binding.red, binding.champagne, binding.rose};
        WCBottleType type = null;
        for (ToggleButton button : buttons) {
            if (button.isChecked() && button == viewClicked) {
                if (button == binding.white) {
                    type = WCBottleType.WHITE;
                } else if (button == binding.red)
                    type = WCBottleType.RED;
                else if (button == binding.champagne)
                    type = WCBottleType.CHAMPAGNE;
                else if (button == binding.rose)
                    type = WCBottleType.ROSE;
            } else {
                button.setChecked(false);
            }
        }
        // Runs before the visibility logic, which reads presenter.bottle.typeId and so needs the
        // presenter to have stored the new type first.
        presenter.onTypeSelected(type);
        checkCanSave();
        // The category row is hidden when no type is set and when the type is CHAMPAGNE.
        if (presenter.bottle.typeId == null) {
            binding.linearLayoutCategory.setVisibility(View.GONE);
            binding.categoryTitle.setVisibility(View.GONE);
        } else if (type == WCBottleType.CHAMPAGNE) {
            binding.linearLayoutCategory.setVisibility(View.GONE);
            binding.categoryTitle.setVisibility(View.GONE);
        } else {
            binding.linearLayoutCategory.setVisibility(View.VISIBLE);
            binding.categoryTitle.setVisibility(View.VISIBLE);
            // The visible category buttons follow the map from the type's getCategoriesEnabled(),
            // which must hold an entry for both STILL and SPARKLING because each value is unboxed
            // straight into a condition.
            HashMap<WCBottleCategory, Boolean> categories = presenter.bottle.typeId.getCategoriesEnabled();
            binding.sparkling.setVisibility(categories.get(WCBottleCategory.SPARKLING) ? View.VISIBLE : View.GONE);
            // Changing the type clears both category checks; onCreate restores a stored category
            // only after this runs.
            binding.sparkling.setChecked(false);
            binding.still.setVisibility(categories.get(WCBottleCategory.STILL) ? View.VISIBLE : View.GONE);
            binding.still.setChecked(false);
        }
    }

    @Override
    public void openCameraView() {
        // Opens the photo action sheet and acts on the tag of the chosen entry: "TAG_CAMERA" or
        // "TAG_GALLERY". Any other tag does nothing.
        ActionSheetActivity.showModifyPhotoForInventory(this, new ActionSheetActivity.OnSheetClickListener() {
            @Override
            public void onClick(String tag, ActionSheetActivity.ActionSheetCommands commands) {
                switch (tag) {
                    case "TAG_CAMERA":
                        // If the camera permission is missing, the permission is requested here
                        // and the capture is started later from onRequestPermissionsResult.
                        if (permissionGrantedCamera()) {
                            dispatchTakePictureIntent();
                        }
                        break;
                    case "TAG_GALLERY":
                        openGallery();
                        break;
                }
                // The sheet is closed whichever entry was chosen.
                commands.close();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera writes to the URI given as EXTRA_OUTPUT, so the result intent is not read;
        // the URI comes from Utilities.currentPhotoUri, which dispatchTakePictureIntent set before
        // starting the camera.
        if (requestCode == REQUEST_TAKE_PICTURE && resultCode == RESULT_OK) {
            Glide.with(this).load(Utilities.currentPhotoUri).into(binding.wineImage);
            presenter.onImageSelected(Utilities.currentPhotoUri.toString());
            binding.modifyBtn.setText(StringUtils.getResourceStringByName("inventory_edit_photo_button"));
        }

        if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == RESULT_OK) {
            // The gallery picker returns the chosen image URI in the result intent, and it is
            // stored as a string on the bottle through the presenter.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                presenter.onImageSelected(uri.toString());
                Glide.with(this).load(uri).into(binding.wineImage);
                binding.modifyBtn.setText(StringUtils.getResourceStringByName("inventory_edit_photo_button"));
            }
        }
        // Runs for every result, including cancelled ones, so Save reflects any new image.
        checkCanSave();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first denied result shows a popup and stops the loop; every granted result reached
        // before it starts the action matching the request code.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The message key follows the request code: the camera message for
                // REQUEST_TAKE_PICTURE and the photos message for any other code.
                PopUpActivity.showSingleButtonPopUp(this, StringUtils.getResourceStringByName(requestCode == REQUEST_TAKE_PICTURE ? "inventory_edit_photo_denied_permissions_camera_message" : "inventory_edit_photo_denied_permissions_photos_message"), "", false, StringUtils.getResourceStringByName("inventory_edit_photo_denied_permissions_ok"), null);
                break;
            } else {
                if (requestCode == REQUEST_TAKE_PICTURE) {
                    dispatchTakePictureIntent();
                } else if (requestCode == REQUEST_GALLERY_IMAGE){
                    openGallery();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //Check if user has granted permission for camera
    private boolean permissionGrantedCamera() {
        // Returns true only when the camera permission is already granted; otherwise it starts the
        // request and returns false, and the caller then waits for onRequestPermissionsResult.
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_TAKE_PICTURE);
            hasPermission = false;
        }

        return hasPermission;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there is a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // Set up file metadata before creating the URI
            ContentValues values = new ContentValues();
            // The file name uses the current time in milliseconds, so captures in different
            // milliseconds get different names.
            String filename = "IMG_" + System.currentTimeMillis() + ".jpg";
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH puts the image under the shared Pictures directory; MediaStore
            // supports this column from Android 10 on.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // Insert the content URI using MediaStore with metadata
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // A null URI means MediaStore created no entry; the error is logged and the camera is
            // not started.
            if (uri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Stored in shared static state so onActivityResult can find the image, since the
                // camera does not return the URI.
                Utilities.currentPhotoUri = uri;

                // Start the camera intent
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PICTURE);
            } else {
                Log.e("TakePicture", "Failed to create MediaStore entry.");
            }
        }
    }


    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }


    /**
     * Base watcher whose only action is to run checkCanSave after each edit; the field watchers in
     * onCreate extend it and call super after writing their value.
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkCanSave();
        }
    }
}
