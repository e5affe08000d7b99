/*
 * Phone variant of the dishwasher favourites screen. On top of the parent's setup, it looks up
 * three decorative image views and queues their background and shelf images for loading once the
 * activity is created. Before the parent tears down, it releases those images and the appliance
 * view. The views are resolved in initUI and then used in onCreate and onDestroy, so the same
 * three fields hold the images across the activity's lifetime.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyFavCellInterface;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;

/**
 * Dishwasher favourites page for Phone UI
 */
public class DISH_03_MyFavouritesDishWasherPhone extends DISH_03_MyFavouritesDishWasher implements View.OnClickListener, CandyFavManagerInterface, CandyFavCellInterface, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface {


    // UI
    private ImageView phoneBG;
    private ImageView phoneTopShelf;
    private ImageView phoneBottomShelf;

    @Override
    public void initUI() {

        super.initUI();
        CandyUIUtility.initApplianceIconPhone(this, "dishwasher");
        phoneBG = (ImageView) findViewById(R.id.activity_dishwasher_fav_bg);
        phoneTopShelf = (ImageView) findViewById(R.id.activity_dishwasher_fav_top_shelf);
        phoneBottomShelf = (ImageView) findViewById(R.id.activity__dishwasher_fav_bottom_shelf);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three fields are read right after super.onCreate, so initUI must already have
        // assigned them by this point. The top shelf call passes false where the other two pass
        // true.
        CandyMemoryTool.postLoadImage(phoneBG,getResources(),R.drawable.phone_background,"dishwasher status phone_background",this,true);
        CandyMemoryTool.postLoadImage(phoneBottomShelf,getResources(),R.drawable.phone_foreground_detail_bottom,"dishwasher status phone_foreground_detail_bottom",this,true);
        CandyMemoryTool.postLoadImage(phoneTopShelf,getResources(),R.drawable.phone_foreground_detail_top,"dishwasher status phone_foreground_detail_top",this,false);

    }

    @Override
    protected void onDestroy() {
        // Images are released while the fields still point at their views, and only then are the
        // fields cleared. super.onDestroy runs last, after this class's own cleanup.
        CandyMemoryTool.recycleImage(phoneBG);
        CandyMemoryTool.recycleImage(phoneTopShelf);
        CandyMemoryTool.recycleImage(phoneBottomShelf);
        CandyMemoryTool.recycleAppliancePhoneView(DISH_03_MyFavouritesDishWasherPhone.this);

        phoneBG = null;
        phoneTopShelf = null;
        phoneBottomShelf = null;

        super.onDestroy();
    }
}
