/*
 * Builds a screen of tip sections from the bundled asset "etichette.json". onCreate applies the
 * manager's theme, inflates the data-bound layout, wires the nav bar's left button to close the
 * screen, and hands the parsed list to TipsExtraListAdapter. getItemsForFirstPage drives the
 * parsing: loadJSONFromAsset reads the whole asset as UTF-8 text, and each top-level JSON object
 * becomes one TipItemExtra holding its own list of TipItem entries.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityTipsExtraBinding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.TipItem;
import com.alvaza.tdlibrary.models.TipItemExtra;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipsExtraActivity extends BaseActivityV2 {
    /**
     * Filled by getItemsForFirstPage and handed by reference to the adapter, so calling the parser
     * a second time would append the same sections again.
     */
    private ArrayList<TipItemExtra> itemsForFirstPage = new ArrayList<>();
    private TipsExtraListAdapter tipsListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // inflated views pick it up.
        setTheme(TumbleDryerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);
        V2ActivityTipsExtraBinding activityTipsExtraBinding = DataBindingUtil.setContentView(this, R.layout.v2_activity_tips_extra);
        activityTipsExtraBinding.navBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<TipItemExtra> dataItems = getItemsForFirstPage();
        tipsListAdapter = new TipsExtraListAdapter(this, dataItems);
        activityTipsExtraBinding.tipsListView.setAdapter(tipsListAdapter);

    }

    /**
     * Expects a JSON array of objects, each with "title", "description" and an "items" array whose
     * entries have "title" and "image".
     */
    private ArrayList<TipItemExtra> getItemsForFirstPage() {
        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            for (int i = 0; i < jsonArray.length(); i++) {
                ArrayList<TipItem> tipsExtraArrayList=new ArrayList<>();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonArray1=jsonObject.getJSONArray("items");
                for(int j=0; j < jsonArray1.length(); j++){
                    JSONObject oneJsonObject=jsonArray1.getJSONObject(j);
                    String title = oneJsonObject.getString("title");
                    String image = oneJsonObject.getString("image");
                    // The image string is used as a drawable resource name; getIdentifier returns
                    // 0 when no drawable has that name.
                    int resID = getResources().getIdentifier(image , "drawable", getPackageName());
                    // The item title is stored unresolved here; the adapter's pager resolves it
                    // through StringUtils when the page is built.
                    tipsExtraArrayList.add(new TipItem(title, "", resID));
                }

                TipItemExtra primarytipsExtraArrayList = new TipItemExtra( StringUtils.getResourceStringByName(jsonObject.getString("title")), StringUtils.getResourceStringByName(jsonObject.getString("description")), tipsExtraArrayList);
                itemsForFirstPage.add(primarytipsExtraArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return itemsForFirstPage;
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("etichette.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


}
