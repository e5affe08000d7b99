/*
 * Phone layout of the quick start screen, adding the appliance icon and the background and shelf
 * images to the inherited behavior. The superclass onCreate calls initUI, which dispatches to the
 * override here, so the image views are bound before onCreate starts loading them. onDestroy
 * recycles the same three images and the appliance phone view before the superclass teardown.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;

public class DISH_02_QuickStartDishWasherPhone extends DISH_02_QuickStartDishWasher implements View.OnClickListener, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface {
    private ImageView phoneBG;
    private ImageView phoneTopShelf;
    private ImageView phoneBottomShelf;

    /**
     * Runs the inherited view binding first, then binds the phone-only image views; it is public
     * here, while the superclass method is protected.
     */
    @Override
    public void initUI() {
        super.initUI();
        CandyUIUtility.initApplianceIconPhone(this, "dishwasher");
        phoneBG = (ImageView) findViewById(R.id.activity_dishwasher_quickstart_bg);
        phoneTopShelf = (ImageView) findViewById(R.id.activity_dishwasher_quickstart_top_shelf);
        phoneBottomShelf = (ImageView) findViewById(R.id.activity__dishwasher_quickstart_bottom_shelf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views loaded here must each be recycled in onDestroy; the top shelf image is loaded
        // with the last argument set to false, unlike the other two.
        CandyMemoryTool.postLoadImage(phoneBG, getResources(), R.drawable.phone_background, "dishwasher status phone_background",this, true);
        CandyMemoryTool.postLoadImage(phoneBottomShelf, getResources(), R.drawable.phone_foreground_detail_bottom, "dishwasher status phone_foreground_detail_bottom",this, true);
        CandyMemoryTool.postLoadImage(phoneTopShelf, getResources(), R.drawable.phone_foreground_detail_top, "dishwasher status phone_foreground_detail_top",this, false);
    }

    /**
     * Images are recycled and the references cleared before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        CandyMemoryTool.recycleImage(phoneBG);
        CandyMemoryTool.recycleImage(phoneTopShelf);
        CandyMemoryTool.recycleImage(phoneBottomShelf);

        CandyMemoryTool.recycleAppliancePhoneView(this);
        phoneBG = null;
        phoneTopShelf = null;
        phoneBottomShelf = null;

        super.onDestroy();
    }
}
