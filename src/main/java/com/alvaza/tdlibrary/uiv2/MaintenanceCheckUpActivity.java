/*
 * Shows the maintenance pages for a dryer error in a swipeable pager: the first page holds the
 * error details, and each later page holds one suggestion with its image and text. onCreate wires
 * the buttons and then picks the JSON source. In demo mode that source is a bundled asset chosen
 * by getLanguage. Otherwise it is the string that startActivity stored under
 * PARAM_ERROR_STRING_AS_JSON. The parsed JSON fills suggestionDataList, which must be complete
 * before SuggestionPageAdapter is built, because the adapter renders each entry with a layout
 * chosen by its AdapterPageType.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityMaintenanceCheckUpBinding;
import com.alvaza.tdlibrary.manager.InterfaceSingleton;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceCheckUpActivity extends BaseActivityV2 {

  /**
   * Extra key under which startActivity stores the serialized error and onCreate reads it back
   * when not in demo mode.
   */
  private static final String PARAM_ERROR_STRING_AS_JSON = "PARAM_ERROR_STRING_AS_JSON";

  /**
   * Page list in display order: index 0 is the error info page, followed by one tip page for each
   * element of "error_suggestions". The adapter receives this same list instance.
   */
  private List<SuggestionsData> suggestionDataList = new ArrayList<>();
  private JSONArray errorsArray;
  private String MockData = null;
  InputStream is = null;

  private static final String USER_SELECTED_LANGUAGE = "USER_SELECTED_LANGUAGE";


  /**
   * The error object travels as its toString() text because a Bundle carries strings, not
   * JSONObjects; onCreate rebuilds it with new JSONObject.
   */
  public static void startActivity(Context context, JSONObject errorJObj) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_ERROR_STRING_AS_JSON, errorJObj.toString());
    Utilities.safeStartNewActivityWithBundle(context, MaintenanceCheckUpActivity.class, bundle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    V2ActivityMaintenanceCheckUpBinding binding = DataBindingUtil.setContentView(this,
            R.layout.v2_activity_maintenance_check_up);

    String brand = TumbleDryerManager.getInstance().getBrand().getStringValue();
    String locale = Locale.getDefault().getLanguage().toUpperCase();
    // The number is read once here and captured by the lambda below, so dialing uses the value
    // fetched at creation time.
    final String number = InterfaceSingleton.getINSTANCE().onRequestNumber();
    binding.navBar.setOnRightButtonClickListener(view -> finish());
    binding.yesButton.setOnClickListener(view -> finish());
    // "No" opens the customer-service sheet. Only TAG_CALL dials, but commands.close() runs after
    // the switch for every tag, so any other tag just closes the sheet.
    binding.noButton.setOnClickListener(view ->
            ActionSheetActivity.showCallCustomerServiceMenu(getBaseContext(), new ActionSheetActivity.OnSheetClickListener() {
              @Override
              public void onClick(String tag, ActionSheetActivity.ActionSheetCommands commands) {
                switch (tag) {
                  case "TAG_CALL":
                    Utilities.dialPhoneNumber(getBaseContext(), number);
                    break;
                }
                commands.close();
              }
            })
    );


    Bundle param = getIntent().getExtras();


    try {
      JSONObject jsonObject;
      // Demo mode ignores the intent extras and reads the bundled error file for the bot's
      // language.
      if (TumbleDryerManager.getInstance().isDemo()) {
        jsonObject = new JSONObject(getLanguage());

      } else {
        jsonObject = new JSONObject(param.getString(PARAM_ERROR_STRING_AS_JSON));
      }
      // Each getString or getJSONArray throws JSONException on a missing key, and the catch below
      // stops parsing, so the list keeps only what was already added. A missing "claim" leaves no
      // pages at all; a missing "error_suggestions" leaves only the info page.
      String claim = jsonObject.getString("claim");
      String technical_description = jsonObject.getString("technical_description");
      String possible_cause = jsonObject.getString("possible_cause");
      String recommended_testing_to_cat = jsonObject.getString("recommended_testing_to_cat");
      String solvable_by_user = jsonObject.getString("solvable_by_user");

      SuggestionsData suggestionData = new SuggestionsData(claim, technical_description, possible_cause, recommended_testing_to_cat, solvable_by_user);
      suggestionDataList.add(suggestionData);
      JSONArray suggestionsArray = jsonObject.getJSONArray("error_suggestions");
      // Each array element wraps its fields in an inner "error_suggestion" object. For example,
      // [{"error_suggestion":{"suggestion_text":"t","image":"u"}}] adds exactly one tip page.
      for (int i = 0; i < suggestionsArray.length(); i++) {
        JSONObject jsonObject1 = suggestionsArray.getJSONObject(i);
        JSONObject suggestionJson = jsonObject1.getJSONObject("error_suggestion");
        String suggestionText = suggestionJson.getString("suggestion_text");
        String image = suggestionJson.getString("image");
        SuggestionsData tipSuggestionData = new SuggestionsData(suggestionText,image);
        suggestionDataList.add(tipSuggestionData);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The adapter is created only after parsing, so getCount sees the full list. The true argument
    // makes the tab indicators refresh when the adapter's data changes.
    binding.viewPager.setAdapter(new SuggestionPageAdapter(getApplicationContext(), suggestionDataList));
    binding.tabLayout.setupWithViewPager(binding.viewPager, true);
  }

  /**
   * Returns the text of the errors_<code>.json asset chosen by the language of
   * MainActivityV2.localeBot, or null if opening or reading the asset throws IOException.
   */
  public String getLanguage() {
    String json = null;
    try {
      InputStream is = null;

      switch (MainActivityV2.localeBot(this).getLanguage()) {
        case "cs":
          is = getApplicationContext().getAssets().open("errors_cs.json");
          break;
        case "de":
          is = getApplicationContext().getAssets().open("errors_de.json");
          break;
        case "el":
          is = getApplicationContext().getAssets().open("errors_el.json");
          break;
        case "en":
          is = getApplicationContext().getAssets().open("errors_en.json");
          break;
        case "es":
          is = getApplicationContext().getAssets().open("errors_es.json");
          break;
        case "fr":
          is = getApplicationContext().getAssets().open("errors_fr.json");
          break;
        case "hr":
          is = getApplicationContext().getAssets().open("errors_hr.json");
          break;
        case "it":
          is = getApplicationContext().getAssets().open("errors_it.json");
          break;
        // A language value of "Italiano" is served the same file as "it".
        case "Italiano":
          is = getApplicationContext().getAssets().open("errors_it.json");
          break;
        case "nl":
          is = getApplicationContext().getAssets().open("errors_nl.json");
          break;
        case "pl":
          is = getApplicationContext().getAssets().open("errors_pl.json");
          break;
        case "pt":
          is = getApplicationContext().getAssets().open("errors_pt.json");
          break;
        case "ro":
          is = getApplicationContext().getAssets().open("errors_ro.json");
          break;
        case "ru":
          is = getApplicationContext().getAssets().open("errors_ru.json");
          break;
        case "sk":
          is = getApplicationContext().getAssets().open("errors_sk.json");
          break;
        case "sl":
          is = getApplicationContext().getAssets().open("errors_sl.json");
          break;
        case "sr":
          is = getApplicationContext().getAssets().open("errors_sr.json");
          break;
        case "tr":
          is = getApplicationContext().getAssets().open("errors_tr.json");
          break;
        case "zh-hans":
          is = getApplicationContext().getAssets().open("errors_zh-hans.json");
          break;
      }

      // The whole asset is read in one call into a buffer sized by available() and decoded as
      // UTF-8.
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

  /**
   * One pager page. adapterPageType decides which fields the adapter reads: info pages use claim
   * through recommendedTestingToCat, and tip pages use suggestionDescription and suggestionImage.
   * Fields a page does not use are set to "" rather than null.
   */
  static class SuggestionsData {

    public String suggestionImage;
    public String suggestionDescription;
    public String claim;
    public String technicalDescription;
    public String possibleCause;
    public String recommendedTestingToCat;
    public String solvableByUser;

    public AdapterPageType adapterPageType;

    /**
     * Full constructor behind the two public ones; each public one fixes the page type and blanks
     * the fields of the other kind.
     */
    private SuggestionsData(AdapterPageType adapterPageType, String claim, String technicalDescription, String possibleCause,
                            String recommendedTestingToCat, String solvableByUser,
                            String suggestionDescription, String suggestionImage) {
      this.adapterPageType = adapterPageType;
      this.suggestionImage = suggestionImage;
      this.claim = claim;
      this.technicalDescription = technicalDescription;
      this.possibleCause = possibleCause;
      this.recommendedTestingToCat = recommendedTestingToCat;
      this.solvableByUser = solvableByUser;
      this.suggestionDescription = suggestionDescription;
    }

    public SuggestionsData(String claim, String technicalDescription, String possibleCause,
                           String recommendedTestingToCat, String solvableByUser) {
      this(AdapterPageType.ERROR_INFO_PAGE, claim, technicalDescription, possibleCause
              , recommendedTestingToCat, solvableByUser, "", "");
    }

    public SuggestionsData(String suggestionDescription, String suggestionImage) {
      this(AdapterPageType.TIPS_PAGE, "", "", "",
              "", "", suggestionDescription, suggestionImage);
    }
  }


  private enum AdapterPageType {
    ERROR_INFO_PAGE,
    TIPS_PAGE
  }

  /**
   * Builds each page on demand. instantiateItem inflates the layout for the entry's type, adds it
   * to the container and returns the view itself as the page key, which is why isViewFromObject
   * compares by identity and destroyItem casts the key back to a View.
   */
  public class SuggestionPageAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SuggestionsData> maintenanceList = new ArrayList<>();

    public SuggestionPageAdapter(Context context, List<SuggestionsData> suggestionPageAdapter) {
      this.context = context;
      this.maintenanceList = suggestionPageAdapter;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      SuggestionsData data = maintenanceList.get(position);
      final View view;
      // Both current enum values have a case. The default branch applies only to a value added
      // later without a case, and it then returns null without adding any view.
      switch (data.adapterPageType) {
        case TIPS_PAGE:
          view = renderTipsPage(container, data);
          break;
        case ERROR_INFO_PAGE:
          view = renderErrorInfoPage(container, data);
          break;
        default:
          view = null;
          break;
      }
      return view;
    }

    private View renderTipsPage(ViewGroup container, SuggestionsData data) {
      View view = inflater.inflate(R.layout.v2_maintenance_tips_view, container, false);
      ImageView tipsImage = (ImageView) view.findViewById(R.id.imgMaintenance);
      FontTextView tvDescription = (FontTextView) view.findViewById(R.id.tvDescription);
      // Picasso loads the image string into the ImageView asynchronously, using the activity
      // rather than the adapter's application context.
      Picasso.with(MaintenanceCheckUpActivity.this).load(data.suggestionImage).into(tipsImage);
      tvDescription.setText(data.suggestionDescription);
      container.addView(view);
      return view;
    }

    private View renderErrorInfoPage(ViewGroup container, SuggestionsData data) {
      // Data binding is used here only to inflate the layout; the text views are then looked up
      // with findViewById and filled directly.
      View view = DataBindingUtil.inflate(inflater,
              R.layout.v2_maintenance_error_info_view, container, false).getRoot();
      FontTextView claim = (FontTextView) view.findViewById(R.id.claim);
      FontTextView tvTechnicalDescription = (FontTextView) view.findViewById(R.id.technical_description);
      FontTextView tvPossibleCause = (FontTextView) view.findViewById(R.id.possible_cause);
      FontTextView tvRecommendedTestingCat = (FontTextView) view.findViewById(R.id.recommended_testing_to_cat);
      claim.setText(data.claim);
      tvTechnicalDescription.setText(data.technicalDescription);
      tvPossibleCause.setText(data.possibleCause);
      tvRecommendedTestingCat.setText(data.recommendedTestingToCat);
      container.addView(view);
      return view;
    }

    @Override
    public int getCount() {
      return maintenanceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

  }
}
