/*
 * Declares the two sides of the add-wine screen: a presenter that takes the chosen category, type,
 * zone and dimension, plus and minus presses and photo requests, and a view that can open the
 * camera.
 */
package com.example.wclibrary.ui.contract;

import com.example.wclibrary.models.WCBottleCategory;
import com.example.wclibrary.models.WCBottleDimension;
import com.example.wclibrary.models.WCBottleType;

public interface AddWineActivityContract {

    interface View {
        void openCameraView();

    }

    interface Presenter {
        void onCategoryChoosen(WCBottleCategory category);
        void  onTypeSelected(WCBottleType type);
        void  onZoneChoosen(int selectedZone);
        void  onDimensionSelected(WCBottleDimension dimension);
        void onPlusPressed();
        void onMinusPressed();
        void  onModifyPhotoPressed();

    }
}
