package com.example.wclibrary.presenter;

import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.models.WCBottleCategory;
import com.example.wclibrary.models.WCBottleDimension;
import com.example.wclibrary.models.WCBottleType;
import com.example.wclibrary.ui.contract.AddWineActivityContract;

/**
 * Keeps the bottle being added or edited. The screen writes the text fields into bottle directly;
 * the choices go through the methods below. A bottle holds 1 to 50 units.
 */
public class AddWineActivityPresenter implements AddWineActivityContract.Presenter {

    private static final int MIN_BOTTLES = 1;
    private static final int MAX_BOTTLES = 50;

    private final AddWineActivityContract.View view;
    public WCBottle bottle;

    public AddWineActivityPresenter(AddWineActivityContract.View view) {
        this.view = view;
        this.bottle = new WCBottle();
        // Stored bottles read back "" for missing texts, so a new one starts the same way.
        this.bottle.productName = "";
        this.bottle.image = "";
    }

    @Override
    public void onCategoryChoosen(WCBottleCategory category) {
        bottle.categoryId = category;
    }

    @Override
    public void onTypeSelected(WCBottleType type) {
        bottle.typeId = type;
    }

    @Override
    public void onZoneChoosen(int selectedZone) {
        bottle.zone = selectedZone;
    }

    @Override
    public void onDimensionSelected(WCBottleDimension dimension) {
        bottle.dimension = dimension;
    }

    @Override
    public void onPlusPressed() {
        if (bottle.numberOfBottles < MAX_BOTTLES) {
            bottle.numberOfBottles++;
        }
    }

    @Override
    public void onMinusPressed() {
        if (bottle.numberOfBottles > MIN_BOTTLES) {
            bottle.numberOfBottles--;
        }
    }

    @Override
    public void onModifyPhotoPressed() {
        view.openCameraView();
    }

    public void onImageSelected(String imageUri) {
        bottle.image = imageUri;
    }
}
