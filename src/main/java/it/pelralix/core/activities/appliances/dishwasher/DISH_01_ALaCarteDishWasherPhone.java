/*
 * Phone layout of the à la carte dishwasher screen, where the user picks which kinds of dishware
 * are in the basket. Each of the five basket buttons toggles one type string in a shared selection
 * list and shows a highlight while its type is selected. Glasses and baby bottle are never both in
 * the list, and the next step is visible only while at least one type is selected. Background and
 * shelf images are loaded in onCreate and released in onDestroy, and the superclass reads the
 * selection through getModelContainer.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyDishDroppableInterface;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;

import java.util.ArrayList;
import java.util.Iterator;

public class DISH_01_ALaCarteDishWasherPhone extends DISH_01_ALaCarteDishWasher implements View.OnClickListener, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyDishDroppableInterface {
    private ImageButton imageButtonPot;
    private ImageButton imageButtonPlate1;
    private ImageButton imageButtonPlate2;
    private ImageButton imageButtonBiberon;
    private ImageButton imageButtonCrystal;

    /**
     * Highlight drawable given to a button while its type is in the selection; deselected buttons
     * get no background.
     */
    private Drawable selectedDrawable;
    /**
     * Selected dish type strings in click order, each present at most once; toggle is the only
     * method that changes it.
     */
    private ArrayList<String> dishSelectedWasherModel;

    private ImageView phoneBG;
    private ImageView phoneTopShelf;
    private ImageView phoneBottomShelf;

    /**
     * Runs the superclass setup first, then binds the five basket buttons to this listener and
     * creates the empty selection.
     */
    @Override
    protected void initUI() {
        super.initUI();

        CandyUIUtility.initApplianceIconPhone(this, "dishwasher");

        //Items in the basket
        imageButtonPot = (ImageButton) findViewById(R.id.activity_dishwasher_01_alacarte_step1_imagebutton_pot);
        imageButtonPot.setOnClickListener(this);

        imageButtonPlate1 = (ImageButton) findViewById(R.id.activity_dishwasher_01_alacarte_step1_imagebutton_plate1);
        imageButtonPlate1.setOnClickListener(this);

        imageButtonPlate2 = (ImageButton) findViewById(R.id.activity_dishwasher_01_alacarte_step1_imagebutton_plate2);
        imageButtonPlate2.setOnClickListener(this);

        imageButtonBiberon = (ImageButton) findViewById(R.id.activity_dishwasher_01_alacarte_step1_imagebutton_biberon);
        imageButtonBiberon.setOnClickListener(this);

        imageButtonCrystal = (ImageButton) findViewById(R.id.activity_dishwasher_01_alacarte_step1_imagebutton_crystal);
        imageButtonCrystal.setOnClickListener(this);

        // A single drawable instance is shared as the background of every selected button.
        selectedDrawable = this.getResources().getDrawable(R.drawable.detail_button_square_off);
        dishSelectedWasherModel = new ArrayList<>();
        phoneBG = (ImageView) findViewById(R.id.activity_dishwasher_alacarte_bg);
        phoneTopShelf = (ImageView) findViewById(R.id.activity_dishwasher_alacarte_top_shelf);
        phoneBottomShelf = (ImageView) findViewById(R.id.activity_dishwasher_alacarte_bottom_shelf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The two shelf images and the background are loaded here and recycled in onDestroy, so
        // any new image view needs both calls.
        CandyMemoryTool.postLoadImage(phoneBG, getResources(), R.drawable.phone_background, "dishwasher status phone_background",this, true);
        CandyMemoryTool.postLoadImage(phoneBottomShelf, getResources(), R.drawable.phone_foreground_detail_bottom, "dishwasher status phone_foreground_detail_bottom",this, true);
        CandyMemoryTool.postLoadImage(phoneTopShelf, getResources(), R.drawable.phone_foreground_detail_top, "dishwasher status phone_foreground_detail_top",this, false);
    }

    /**
     * Images are recycled and the references dropped before the superclass teardown runs.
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

    /**
     * The superclass handler runs first for its own buttons; the identity checks below then react
     * only to the five basket buttons.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        //Items in the dishSelectedWasherModel
        if(v == imageButtonPot) {
            toggle(imageButtonPot,"CandyDroppablePot");
        }
        else if(v == imageButtonPlate1) {
            toggle(imageButtonPlate1,"CandyDroppableDishes1");
        }
        else if(v == imageButtonPlate2) {
            toggle(imageButtonPlate2,"CandyDroppableDishes2");
        }
        else if(v == imageButtonBiberon) {
            toggle(imageButtonBiberon,"CandyDroppablebabyBottle");
        }
        else if(v == imageButtonCrystal) {
            toggle(imageButtonCrystal,"CandyDroppableGlasses");
        }
    }

    /**
     * Checks the exclusion rule, then flips the type in or out of the selection and updates the
     * button and the next container to match. Example: with glasses selected, clicking baby bottle
     * shows the message and changes neither the list nor any highlight.
     */
    private void toggle(ImageButton imagebutton,String type) {
        boolean dropAllowed=dropAllowed(type);
        if (!dropAllowed) {
            showMessage();
            return;
        }

        // contains and remove work by string equality, so a repeated click removes the same type
        // that was added.
        if(dishSelectedWasherModel.contains(type)) {
            dishSelectedWasherModel.remove(type);
            imagebutton.setBackground(null);
        } else {
            dishSelectedWasherModel.add(type);
            imagebutton.setBackground(selectedDrawable);
        }
        // The next container follows the list size after every toggle: one item shows it, and
        // removing the last item hides it.
        if (dishSelectedWasherModel!=null && dishSelectedWasherModel.size()>0){
            nextContainer.setVisibility(View.VISIBLE);
        } else {
            nextContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Glasses and baby bottle cannot be selected together.
     */
    private boolean dropAllowed(String type) {
        // The check runs before both adding and removing, but since the two types can never be
        // selected together it never blocks a deselection.
        if(type.equals("CandyDroppableGlasses")) {
            if (dishSelectedWasherModel.contains("CandyDroppablebabyBottle")) {
                return false;
            } else {
                return true;
            }
        }
        else if(type.equals("CandyDroppablebabyBottle")) {
            if(dishSelectedWasherModel.contains("CandyDroppableGlasses")) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns a new list holding the same strings, so callers that change it leave the on-screen
     * selection untouched.
     */
    @Override
    protected ArrayList<String> getModelContainer() {
        ArrayList<String> selectedItems = new ArrayList<>();

        Iterator iterator = dishSelectedWasherModel.iterator();
        while (iterator.hasNext()) {
            selectedItems.add((String)iterator.next());
        }
        return selectedItems ;
    }
}
