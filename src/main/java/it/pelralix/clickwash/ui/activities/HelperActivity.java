/*
 * Shows a scrolling help screen built from a bundled JSON asset. onCreate wires the toolbar back
 * arrow. parseHelperItems then reads the asset's "items" array into mHelperItems as title, text,
 * button or image-slider entries. setupHelperItems hands that list to a vertical RecyclerView
 * through HelperAdapter, so the parse has to run first. The activity also acts as the adapter's
 * button delegate and opens the tutorial when a button item is clicked.
 */
package it.pelralix.clickwash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.clickwash.adapters.HelperAdapter;
import it.pelralix.clickwash.adapters.IHelperItemButtonDelegate;
import it.pelralix.clickwash.dto.ButtonHelperItem;
import it.pelralix.clickwash.dto.HelperItem;
import it.pelralix.clickwash.dto.SliderHelperItem;
import it.pelralix.clickwash.dto.TextHelperItem;
import it.pelralix.clickwash.dto.TitleHelperItem;
import it.pelralix.core.R;
import it.pelralix.core.databinding.ActivityClickwashHelperBinding;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperActivity extends BaseActivity<ActivityClickwashHelperBinding> implements IHelperItemButtonDelegate {

    private Toolbar mToolbar;
    private RecyclerView mHelperItemsRecyclerView;

    private ImageButton mBackImageButton;

    /**
     * Filled by parseHelperItems in JSON order, one entry per element of the "items" array, then
     * handed to HelperAdapter.
     */
    private ArrayList<HelperItem> mHelperItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar = mViewDataBinding.toolbar;
        mHelperItemsRecyclerView = mViewDataBinding.helperItemsRecyclerView;

        mBackImageButton = mToolbar.findViewById(R.id.back_arrow_image_button);
        // The back arrow is looked up inside the toolbar view, not through the binding.
        mBackImageButton.setOnClickListener(view -> onBackPressed());

        setSupportActionBar(mToolbar);

        // Order matters: setupHelperItems builds the adapter from mHelperItems, so parsing must
        // finish first.
        parseHelperItems();

        setupHelperItems();
    }

    private void parseHelperItems() {
        // parsa il json
        String json;
        // Opening the asset and parsing the JSON share one try block, so either failure ends the
        // whole parse.
        try {
            // open json file
            InputStream in = getResources().getAssets().open("clickwash/click&wash_helper.json");
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            json = new String(buffer, StandardCharsets.UTF_8);

            // extract data from json
            JSONObject jsonRootObject = new JSONObject(json);
            // The list is created only after the JSON root parses. Items added before a later
            // JSONException stay in it, because the catch only logs and returns.
            mHelperItems = new ArrayList<>();

            // extract helper items
            JSONArray helperItemsJSONArray = jsonRootObject.has("items") ? jsonRootObject.getJSONArray("items") : null;
            // A missing "items" key leaves the list empty instead of failing.
            if (helperItemsJSONArray != null) {
                // loop and parse helper items
                for (int i = 0; i < helperItemsJSONArray.length(); i++) {
                    // store json helper item object
                    JSONObject itemJSONObject = helperItemsJSONArray.getJSONObject(i);

                    // extract type
                    String type = itemJSONObject.has("type") ? itemJSONObject.getString("type") : "text";
                    // Maps the type string to a view-type code: title 0, text 1, button 2, slider
                    // 3. A missing "type" counts as "text". An unknown type keeps -1 and falls to
                    // the default branch, so "video", for example, becomes a title row.
                    int itemType = -1;
                    switch (type) {
                        case "text":
                            itemType = 1;
                            break;
                        case "slider":
                            itemType = 3;
                            break;
                        case "button":
                            itemType = 2;
                            break;
                        case "title":
                            itemType = 0;
                            break;
                    }

                    // extract text
                    String text = "";

                    // Every branch, default included, assigns helperItem, so each JSON element
                    // yields exactly one item.
                    HelperItem helperItem;
                    switch (itemType) {
                        case 0: { // TITLE
                            // The title, text, button and default branches all read "text" the
                            // same way and pass it through Utils.getString before building the
                            // item.
                            text = itemJSONObject.has("text") ? itemJSONObject.getString("text") : text;
                            helperItem = new TitleHelperItem(Utils.getString(this, text));
                        }
                        break;

                        case 1: { // TEXT
                            text = itemJSONObject.has("text") ? itemJSONObject.getString("text") : text;
                            // extract hasBullet
                            boolean hasBullet = itemJSONObject.has("hasBullet") ? itemJSONObject.getBoolean("hasBullet") : false;
                            helperItem = new TextHelperItem(Utils.getString(this, text), hasBullet);
                        }
                        break;

                        case 2: { // BUTTON
                            text = itemJSONObject.has("text") ? itemJSONObject.getString("text") : text;
                            helperItem = new ButtonHelperItem(Utils.getString(this, text));
                        }
                        break;

                        case 3: { // IMAGES SLIDER
                            // extract images
                            JSONArray imagesJSONArray = itemJSONObject.has("images") ? itemJSONObject.getJSONArray("images") : null;
                            ArrayList<String> imageList = new ArrayList<String>();
                            if (imagesJSONArray != null) {
                                for (int j = 0; j < imagesJSONArray.length(); j++) {
                                    // add image to list
                                    imageList.add(imagesJSONArray.getString(j));
                                }
                            }
                            helperItem = new SliderHelperItem(imageList);
                        }
                        break;

                        default: { // TITLE
                            text = itemJSONObject.has("text") ? itemJSONObject.getString("text") : text;
                            helperItem = new TitleHelperItem(Utils.getString(this, text));
                        }
                        break;
                    }

                    mHelperItems.add(helperItem);
                }
            }
        } catch (IOException ex) {
            // Read and parse failures are only logged, and the screen still opens with whatever
            // mHelperItems holds.
            ex.printStackTrace();
            return;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clickwash_helper;
    }

    private void setupHelperItems() {
        // The activity is passed twice: once as the context and once as the button delegate.
        HelperAdapter helperAdapter = new HelperAdapter(this, mHelperItems, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHelperItemsRecyclerView.setLayoutManager(linearLayoutManager);
        // Lets rows scroll into the RecyclerView's padding instead of being clipped at its edge.
        mHelperItemsRecyclerView.setClipToPadding(false);
        mHelperItemsRecyclerView.setAdapter(helperAdapter);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Plain launch with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelperActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Callback of the delegate handed to HelperAdapter. It opens the tutorial with
     * showNextOnTutorialFinish set to false.
     */
    @Override
    public void onButtonClicked() {
        TutorialActivity.start(this, false);
    }
}
