/*
 * Stores tumble-dryer programs in Realm, one row per program and appliance, and builds the ordered
 * key/value maps sent to the machine to start or stop a cycle. Programs arrive as JSON in two
 * shapes. Appliance definitions are classified as standard or timed from their command parameters.
 * Downloaded Wi-Fi programs are flagged extra and take their machine parameters from a standard
 * program chosen through a fallback priority list. Every lookup filters by the current appliance
 * id from ApplianceStatus and returns detached copies, so callers can read and edit them after the
 * Realm is closed; every write opens the default Realm, upserts inside one transaction and closes
 * it again. The Options enum reads the mask strings as bit sets, both to report which options a
 * program offers and to build the option mask sent with each start command.
 */
package com.alvaza.tdlibrary.realm;

import android.util.Log;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramType;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.ConversionUtils;
import com.alvaza.tdlibrary.utils.MappingProgramsDownload;
import com.alvaza.tdlibrary.utils.MappingVisualExtraPrograms;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_alvaza_tdlibrary_realm_DryerProgramRealmProxyInterface;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DryerProgram extends RealmObject implements com_alvaza_tdlibrary_realm_DryerProgramRealmProxyInterface {
   //region Enums
   public enum Options {
      NoOptions(0x00000000), NotUsed(0x00000001), Hybrid(0x00000002),
      BestIroning(0x00000004), AntiCrease(0x00000010);

      private final long rawValue;

      Options(final long newValue) {
         rawValue = newValue;
      }

      public long getRawValue() { return rawValue; }

      /**
       * Converts the enum to its raw bit and uses the numeric test at the bottom of the enum.
       */
      public static boolean contains(long initial_value, Options filter) {
         return contains(initial_value, filter.getRawValue());
      }

      /**
       * A null mask string answers false without parsing; otherwise the string is parsed with 0 as
       * the fallback and then bit-tested.
       */
      public static boolean contains(String initial_value_string, long test) {
         if (initial_value_string == null) return false;
         long initial_value = Utilities.safeParseLong(initial_value_string, 0);
         return contains(initial_value, test);
      }

      /**
       * Same as the string overload above, but takes the flag as an enum constant; used by the
       * isProgram...Enabled checks on mask1.
       */
      public static boolean contains(String initial_value_string, Options filter) {
         if (initial_value_string == null) return false;
         long initial_value = Utilities.safeParseLong(initial_value_string, 0);
         return contains(initial_value, filter.getRawValue());
      }

      /**
       * Returns the value with the flag's bit set; adding a flag that is already present changes
       * nothing, so add(20, AntiCrease) stays 20.
       */
      public static long add(long initial_value, Options filter){
         return add(initial_value, filter.getRawValue());
      }

      public static long add(long initial_value, long filter){
         return initial_value | filter;
      }

      /**
       * True only when every bit of filter is set in initial_value. A filter of 0 (NoOptions) is
       * therefore contained in any value. Example: 18 contains 16 (18 & 16 = 16) but not 4 (18 & 4
       * = 0).
       */
      public static boolean contains(long initial_value, long filter) {
         return (initial_value & filter) == filter;
      }
   }

   private static final String TAG = "com.alvaza.tdlibrary.realm.DryerProgram";
   /**
    * Filled once in the static block and only read afterwards; translates Wi-Fi parameter keys to
    * the field names used by setAttributeByName.
    */
   private static Map<String, String> wiFiToAppliance;
   /**
    * The string passed to the helper is a Realm field name and must match one of the boolean
    * category fields exactly, or the query cannot resolve it.
    */
   public static List<DryerProgram> getStandardPrograms() {
      return getRealmDetachedProgramsByType("isStandardProgram");
   }
   public static List<DryerProgram> getExtraPrograms() {
      return getRealmDetachedProgramsByType("isExtraProgram");
   }
   public static List<DryerProgram> getTimedPrograms() {
      return getRealmDetachedProgramsByType("isTimedProgram");
   }
   // We may be working with two different naming sets (wifi, appliance) but there is 1 only set of internal names
   // Therefore we need a mapping from wifi to application representation of parameters/properties.
   static {
      wiFiToAppliance = new HashMap<>();
      wiFiToAppliance.put("program_selection", "selector_position");
      wiFiToAppliance.put("program_type", "program_type");
      wiFiToAppliance.put("program_option", "mask1");
      wiFiToAppliance.put("rapid_level", "set_rapido");
      wiFiToAppliance.put("duration_time", "duration");
      wiFiToAppliance.put("program_drying_level", "default_drying_level");
      wiFiToAppliance.put("program_time_level", "set_time_level");
   }

   /**
    * Unknown keys pass through unchanged. For example, "program_option" becomes "mask1", while a
    * key with no entry, such as "brand", is used as it is.
    */
   private static String wiFiToApplianceKey(String key) {
      return wiFiToAppliance.containsKey(key) ? wiFiToAppliance.get(key) : key;
   }

   /**
    * Every parameter string starts empty rather than null. The key, id, name, description,
    * applianceId and originalJSON stay unset until a caller or the parse fills them.
    */
   public DryerProgram() {
      /**
       * Default constructor for Realm
       * Every Realm Object needs a default constructor
       */
      realmSet$selector_position("");
      realmSet$program_type("");
      realmSet$mask1("");
      realmSet$set_rapido("");
      realmSet$duration("");
      realmSet$default_drying_level("");
      realmSet$set_time_level("");
      realmSet$default_time_level("");
      realmSet$max_time_level("");
      realmSet$mask2("");
      realmSet$set_dry_level("");
      realmSet$temperature("");
      realmSet$extra_category("");
      realmSet$parent("");
      realmSet$brand("");
   }

   /**
    * Resets the parameter strings to empty first, then overwrites them from the arguments.
    * extra_category, parent and brand have no argument and keep the empty value.
    */
   public DryerProgram(String composedPrimaryKey, String id, boolean isStandardProgram, boolean isExtraProgram,
                       boolean isTimedProgram, String applianceId, String originalJSON, String name, String description,
                       String selector_position, String program_type, String mask1, String set_rapido, String duration,
                       String default_drying_level, String set_time_level, String default_time_level,
                       String max_time_level, String mask2, String set_dry_level, String temperature) {
      realmSet$selector_position("");
      realmSet$program_type("");
      realmSet$mask1("");
      realmSet$set_rapido("");
      realmSet$duration("");
      realmSet$default_drying_level("");
      realmSet$set_time_level("");
      realmSet$default_time_level("");
      realmSet$max_time_level("");
      realmSet$mask2("");
      realmSet$set_dry_level("");
      realmSet$temperature("");
      realmSet$extra_category("");
      realmSet$parent("");
      realmSet$brand("");

      realmSet$composedPrimaryKey(composedPrimaryKey);
      realmSet$id(id);
      realmSet$isStandardProgram(isStandardProgram);
      realmSet$isExtraProgram(isExtraProgram);
      realmSet$isTimedProgram(isTimedProgram);
      realmSet$applianceId(applianceId);
      realmSet$originalJSON(originalJSON);
      realmSet$name(name);
      realmSet$description(description);

      realmSet$selector_position(selector_position);
      realmSet$program_type(program_type);
      realmSet$mask1(mask1);
      realmSet$set_rapido(set_rapido);
      realmSet$duration(duration);
      realmSet$default_drying_level(default_drying_level);
      realmSet$set_time_level(set_time_level);
      realmSet$default_time_level(default_time_level);
      realmSet$max_time_level(max_time_level);
      realmSet$mask2(mask2);
      realmSet$set_dry_level(set_dry_level);
      realmSet$temperature(temperature);
   }

   /**
    * Used by both JSON parsers. The category flags are cleared explicitly so that the
    * classification code afterwards is the only thing that turns them on.
    */
   private DryerProgram(boolean allCategories) {
      /**
       * Constructor used while parsing programs: every category flag starts cleared
       */
      realmSet$selector_position("");
      realmSet$program_type("");
      realmSet$mask1("");
      realmSet$set_rapido("");
      realmSet$duration("");
      realmSet$default_drying_level("");
      realmSet$set_time_level("");
      realmSet$default_time_level("");
      realmSet$max_time_level("");
      realmSet$mask2("");
      realmSet$set_dry_level("");
      realmSet$temperature("");
      realmSet$extra_category("");
      realmSet$parent("");
      realmSet$brand("");

      setStandardProgram(false);
      setExtraProgram(false);
      setTimedProgram(false);
   }

   /**
    * Formats the twelve machine-parameter fields into one line for logging; it reads the fields
    * directly and changes nothing.
    */
   public String programParamsDebug(){
       return String.format("selector_position:%s, program_type:%s, mask1:%s, set_rapido:%s, duration:%s, default_drying_level:%s, set_time_level:%s, default_time_level:%s, max_time_level:%s, mask2:%s, set_dry_level:%s, temperature:%s",
            realmGet$selector_position(), realmGet$program_type(), realmGet$mask1(), realmGet$set_rapido(), realmGet$duration(),
            realmGet$default_drying_level(), realmGet$set_time_level(), realmGet$default_time_level(),
               realmGet$max_time_level(), realmGet$mask2(), realmGet$set_dry_level(), realmGet$temperature() );
  }

   /**
    * Private
    */
   private static List<DryerProgram> getRealmDetachedProgramsByType(String typeOfProgramField) {
      // Filters on the named boolean field and on the appliance id that ApplianceStatus holds at
      // call time, so switching appliances changes the result.
      Realm realm = Realm.getDefaultInstance();
      RealmResults<DryerProgram> programs = realm.where(DryerProgram.class).equalTo(typeOfProgramField, true)
         .equalTo("applianceId", ApplianceStatus.instance().id).findAll();
      List<DryerProgram> retval = new LinkedList<>();
      for (DryerProgram program : programs) {
         // Each managed object is copied out before realm.close(); managed objects cannot be read
         // after their Realm is closed, so callers get plain copies they can keep and modify.
         program = realm.copyFromRealm(program);
         retval.add(program);
      }
      realm.close();
      return retval;
   }

   public static List<DryerProgram> getExtraProgramsByCategory(){
      return getRealmDetachedProgramsExtraByCategory();
   }

   /**
    * Builds one flat list for a sectioned menu. An unsaved DryerProgram with only a name acts as a
    * title row and is followed by the home-care programs; a second title row is followed by the
    * special-care programs. Title rows have empty parameter strings and every category flag false.
    */
   private static List<DryerProgram> getRealmDetachedProgramsExtraByCategory() {

      Realm realm = Realm.getDefaultInstance();

      List<DryerProgram> retval = new LinkedList<>();

      //Home Care
      DryerProgram dryerProgramHomeTitle = new DryerProgram();
      dryerProgramHomeTitle.setName("Home Care");
      retval.add(dryerProgramHomeTitle);
      String brandName;
      // Extra programs are stored with the brand from the downloaded JSON. Only rows whose brand
      // equals the string chosen here appear, so programs stored for the other brand are filtered
      // out.
      if(TumbleDryerManager.getInstance().isCandy()){
         brandName = "candy";
      }else {
         brandName = "hoover";
      }
      // The category strings must match those written by createTDWiFiProgram through
      // setExtraCategory, or these queries return nothing.
      RealmResults<DryerProgram> programsHomeCare = realm
         .where(DryerProgram.class)
         .equalTo("extra_category", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE")
         .equalTo("applianceId", ApplianceStatus.instance().id)
         .equalTo("brand", brandName)
         .findAll();
      for (DryerProgram program : programsHomeCare) {
         program = realm.copyFromRealm(program);
         retval.add(program);
      }

      //Special Care
      DryerProgram dryerProgramSpecialCareTitle = new DryerProgram();
      dryerProgramSpecialCareTitle.setName("Special");
      retval.add(dryerProgramSpecialCareTitle);
      RealmResults<DryerProgram> programsSpecialCare = realm
         .where(DryerProgram.class)
         .equalTo("extra_category", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE")
         .equalTo("applianceId", ApplianceStatus.instance().id)
         .equalTo("brand", brandName)
         .findAll();
      for (DryerProgram program : programsSpecialCare) {
         program = realm.copyFromRealm(program);
         retval.add(program);
      }

      // The realm is closed only after both groups have been copied out.
      realm.close();
      return retval;
   }

   /**
    * Returns a detached copy of the first program at that selector position for the current
    * appliance, or null when none exists; the realm is closed on both paths.
    */
   public static DryerProgram getProgramFromSelector(String selectorValue) {
      Realm realm = Realm.getDefaultInstance();
      DryerProgram program = realm.where(DryerProgram.class).equalTo("selector_position", selectorValue)
              .equalTo("applianceId", ApplianceStatus.instance().id)
              .findFirst();
      if (null == program) {
         realm.close();
         return null;
      }
      DryerProgram detachedProgram = realm.copyFromRealm(program);
      realm.close();
      return detachedProgram;
   }

   /**
    * Tries the standard program at the given selector first. If there is none, it returns the
    * first standard program stored for the appliance, so the result is null only when the
    * appliance has no standard program at all.
    */
   public static DryerProgram getStandardProgramFromSelector(String selectorValue) {
      Realm realm = Realm.getDefaultInstance();
      DryerProgram programNotCotton = realm.where(DryerProgram.class).equalTo("selector_position", selectorValue)
              .equalTo("isStandardProgram", true)
              .equalTo("applianceId", ApplianceStatus.instance().id)
              .findFirst();
      DryerProgram program = programNotCotton;

      if (program == null) {
         // fall back to the first standard program of the appliance
         DryerProgram programCotton = realm.where(DryerProgram.class)
                 .equalTo("isStandardProgram", true)
                 .equalTo("applianceId", ApplianceStatus.instance().id)
                 .findFirst();
         program = programCotton;
      }

      // The copy is made before close, for the same reason as in the list helpers.
      if (program != null) {
         DryerProgram detachedProgram = realm.copyFromRealm(program);
         realm.close();
         return detachedProgram;
      }

      realm.close();
      return null;
   }

   /**
    * Matches on the program id from the JSON, not on the composed key, so it is scoped to the
    * current appliance by the second filter.
    */
   public static DryerProgram getProgramFromId(String id) {
      Realm realm = Realm.getDefaultInstance();
      DryerProgram program = realm.where(DryerProgram.class).equalTo("id", id)
              .equalTo("applianceId", ApplianceStatus.instance().id)
              .findFirst();
      if (null == program) {
         realm.close();
         return null;
      }
      DryerProgram detachedProgram = realm.copyFromRealm(program);
      realm.close();
      return detachedProgram;
   }

   /**
    * Resolves in this order: the standard program at the selector the appliance currently reports,
    * then a brand-specific program found by name, then a fixed fallback name. It returns null when
    * all of these fail.
    */
   public static DryerProgram getDefaultProgramByBrandOrFirstValidStandardProgram() {
      //Try to get a standard program from selector
      final DryerProgram programFromCurrentSelector = getStandardProgramFromSelector(ApplianceStatus.instance().currentStatusParameters_Pr);
      if (null != programFromCurrentSelector) return programFromCurrentSelector;

      //Search for zoom 59' if brand is Candy, eco otherwise
      DryerProgram firstStandardProgram = getProgramByName(TumbleDryerManager.getInstance().isCandy() ? "NFC_TD_PROGRAM_NAME_ZOOM_59" : "NFC_TD_PROGRAM_NAME_ECO");
      //Fall back to whites for every brand
      if (null == firstStandardProgram) firstStandardProgram = getProgramByName("NFC_TD_PROGRAM_NAME_WHITES");
      // May still be null when neither name matches a stored program.
      return firstStandardProgram;
   }

   /**
    * Uses a case-insensitive substring match, so any stored name that contains the fragment
    * counts; when several match, the first one found is returned.
    */
   private static DryerProgram getProgramByName(String name) {
      Realm realm = Realm.getDefaultInstance();
      DryerProgram program = realm.where(DryerProgram.class)
              .contains("name", name, Case.INSENSITIVE)
              .equalTo("applianceId", ApplianceStatus.instance().id)
              .findFirst();
      if (null == program) {
         realm.close();
         return null;
      }
      DryerProgram detachedProgram = realm.copyFromRealm(program);
      realm.close();
      return detachedProgram;
   }

   /**
    * A null or empty list returns before the Realm is opened. All programs are upserted by primary
    * key in one transaction, so a row with an existing composed key is replaced rather than
    * duplicated.
    */
   public static void storePrograms(List<DryerProgram> programs) {
      if (null == programs || programs.size() == 0) return;
      Realm realm = Realm.getDefaultInstance();
      realm.beginTransaction();
      for (DryerProgram program : programs) {
         realm.copyToRealmOrUpdate(program);
      }
      realm.commitTransaction();
      // The shared Realm is refreshed after the commit and before closing.
      realm.sharedRealm.refresh();
      realm.close();
   }

   /**
    * Adds the delay fields to a start-parameter map that the caller has already built. The map
    * must already hold a RecipeId, because that value is decoded here and encoded again with the
    * proposed date.
    */
   public void setDelayedStartParams(LinkedHashMap<String, String> params, Date currentDate, Date proposedDate) {
      int delayValue;
      // The two model generations take the delay in different ways: the old model counts whole
      // hours converted to minutes, while the new model counts minutes directly.
      if (!ApplianceStatus.instance().dryerModel.isNewModel()) {
         //Old Model Dryer: delay expressed in whole hours
         int hoursDifference = Utilities.hoursDifferenceBetweenTwoDates(currentDate, proposedDate);

         //Validate min and max hours
         if(hoursDifference < 0 || hoursDifference > 24) {
            // Values outside 0 to 24 are only logged. Exactly 25 becomes 24, and any other
            // out-of-range value continues unchanged into the multiplication below.
            Log.d("Error range hours", String.format("The provided value for hours '%s' is not valid. Must be in range 0 to 24.", hoursDifference));

            //Clamp 25 hours to the maximum supported value
            if(hoursDifference == 25){
               hoursDifference = 24;
            }
         }
         // Converts hours to minutes for DelVl; a 3-hour difference, for example, is sent as 180.
         delayValue = hoursDifference * 60;
      } else {
         //New Model Dryer
         delayValue = Utilities.minutesDifferenceBetweenTwoDates(currentDate, proposedDate);
      }

      // Keeps the program and program type encoded in the existing RecipeId and replaces only the
      // date part with proposedDate, so the recipe reflects the delayed start time.
      params.put("RecipeId", RecipeIdEncodings.encodeRecipeId(
         RecipeIdEncodings.dryerProgramFromRecipeId(
            params.get("RecipeId")), RecipeIdEncodings.programTypeFromRecipeId(
            params.get("RecipeId")), proposedDate));

      // DelMd "1" marks the command as a delayed start, and DelVl carries the delay in minutes as
      // a decimal string.
      params.put("DelMd", "1");
      params.put("DelVl", Integer.toString(delayValue));
   }

   /**
    * Returns an empty map when this program is not flagged standard, so the caller cannot send a
    * standard start for another kind of program. A LinkedHashMap keeps insertion order, so the
    * keys go out as Write, PrNm, DryLev, OptMsk, RecipeId, PrStr, StSt.
    */
   public LinkedHashMap<String, String> paramsStartStandardProgram(boolean isAnticrease, boolean isBestIroning, String drying_level) {
      if (!realmGet$isStandardProgram()) {
         return new LinkedHashMap<>();
      }
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("Write", "1");
      params.put("PrNm", realmGet$selector_position());
      // A null drying level from the caller falls back to this program's stored set_dry_level
      // string.
      params.put("DryLev", null == drying_level ? realmGet$set_dry_level() : drying_level);
      // Adds OptMsk, which depends on both this program's mask1 and the two option flags passed
      // in.
      setAnticreaseOptionIfAvailable(this,isAnticrease,isBestIroning,params);
      params.put("RecipeId", RecipeIdEncodings.encodeRecipeId(this, DryerProgramUIType.STANDARD, new Date()));
      // PrStr carries the localized display name, not the raw name key, encoded through
      // StringUtils.
      params.put("PrStr", StringUtils.econdingUTF8(this.getNameForUI()));
      // StSt "1" is added last, after all the program fields.
      params.put("StSt", "1");


      return params;
   }

   /**
    * Returns an empty map when this program is not flagged timed. The single time value is sent
    * under one of two keys, depending on its size.
    */
   public LinkedHashMap<String, String> paramsStartTimedProgram(boolean isAnticrease, boolean isBestIroning, int timeValue) {
      if (!realmGet$isTimedProgram()) {
         return new LinkedHashMap<>();
      }
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("Write", "1");
      params.put("PrNm", realmGet$selector_position());
      // Values up to 3, including zero and negatives, go out as Rapido; larger values go out as
      // Time. So 2 is sent as Rapido "2", while 5 is sent as Time "5".
      if (timeValue <= 3) {
         params.put("Rapido", "" + timeValue);
      } else {
         params.put("Time", "" + timeValue);
      }
      setAnticreaseOptionIfAvailable(this,isAnticrease,isBestIroning,params);
      params.put("RecipeId", RecipeIdEncodings.encodeRecipeId(this, DryerProgramUIType.TIMED, new Date()));
      params.put("PrStr", StringUtils.econdingUTF8(this.getNameForUI()));
      params.put("StSt", "1");


      return params;
   }

   /**
    * Writes OptMsk into params. A program whose mask1 is 0 (or cannot be parsed, since the
    * fallback is 0) always sends 0, whatever the caller asked for.
    */
   private void setAnticreaseOptionIfAvailable(DryerProgram startProgram, boolean isAnticrease, boolean isBestIroning, Map<String, String> params){

      boolean hasNoFunctions = Utilities.safeParseLong(startProgram.realmGet$mask1(), 0) == Options.NoOptions.getRawValue();

      if (hasNoFunctions) {
         params.put("OptMsk", "" + Options.NoOptions.getRawValue());
         return;
      }

      // Builds the mask from the flags: anti-crease alone gives 16, best ironing alone gives 4,
      // and both give 20.
      long opts = 0;
      if (isAnticrease) opts = Options.add(opts, Options.AntiCrease);
      if (isBestIroning) opts = Options.add(opts, Options.BestIroning);

      // When no option is requested, the NotUsed bit (1) is sent instead of 0, so 0 is reserved
      // for programs that have no options.
      if (opts == 0) {
         params.put("OptMsk", "" + Options.NotUsed.getRawValue());
      } else {
         params.put("OptMsk", "" + opts);
      }
   }

   /**
    * Takes the machine selector and the option mask from this program, and the levels, time and
    * recipe from dupProgram. Each optional key is added only when dupProgram's matching switch
    * field is exactly "1"; Objects.equals also skips fields that are null.
    */
   public LinkedHashMap<String, String> paramsStartExtraProgram(DryerProgram dupProgram, boolean isAnticrease,
                                                boolean isBestIroning) {
      if (!realmGet$isExtraProgram()) {
         return new LinkedHashMap<>();
      }
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("Write", "1");
      if (Objects.equals(dupProgram.realmGet$set_dry_level(), "1")) {
         params.put("DryLev", dupProgram.realmGet$default_drying_level());
      }
      params.put("PrNm", realmGet$selector_position());
      if (Objects.equals(dupProgram.realmGet$set_rapido(), "1")) {
         // Rapido is derived from dupProgram's duration through the duration-to-key table; an
         // unmapped duration becomes level "1".
         params.put("Rapido", convertDurationProgramTimeToTimeLevel(dupProgram.realmGet$duration()));
      }
      if (Objects.equals(dupProgram.realmGet$set_time_level(), "1")) {
         params.put("Time", dupProgram.realmGet$default_time_level());
      }

      setAnticreaseOptionIfAvailable(this,isAnticrease,isBestIroning,params);
      // The recipe is encoded from dupProgram, not from this program, so the downloaded program's
      // identity goes into RecipeId.
      params.put("RecipeId", RecipeIdEncodings.encodeRecipeId(dupProgram, DryerProgramUIType.EXTRA, new Date()));
      params.put("PrStr", StringUtils.econdingUTF8(this.getNameForUI()));
      params.put("StSt", "1");
      return params;
   }

   /**
    * The stop command carries StSt "0" together with the selector position the appliance last
    * reported, not the position of any stored program.
    */
   public static LinkedHashMap<String, String> paramsStopProgram() {
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("Write", "1");
      params.put("StSt", "0");
      params.put("PrNm", ApplianceStatus.instance().currentStatusParameters_Pr);
      return params;
   }

   /**
    * The query runs inside the write transaction and removes every program row of the current
    * appliance; rows stored for other appliance ids stay.
    */
   public static void removeAllProgramsForCurrentAppliance() {
      Realm realm = Realm.getDefaultInstance();
      realm.beginTransaction();
      RealmResults<DryerProgram> results = realm.where(DryerProgram.class).equalTo("applianceId", ApplianceStatus.instance().id).findAll();
      results.deleteAllFromRealm();
      realm.commitTransaction();
      realm.sharedRealm.refresh();
      realm.close();
   }

   /**
    * Dispatches on the JSON shape; any type other than these two does nothing.
    */
   public static void createOrUpdateProgram(JSONObject object, DryerProgramType type) {
      switch (type) {
         case APPLIANCE:
            createApplianceProgram(object);
            break;
         case TD_WIFI:
            createTDWiFiProgram(object);
            break;
      }
   }

   /**
    * Parses one appliance program definition, classifies it, fills its parameters and upserts it.
    * The OFF entry and a program at selector 15 return early and are not stored.
    */
   public static void createApplianceProgram(JSONObject object) {
      DryerProgram dup = new DryerProgram(true);

      String applianceId;
      // In demo mode, programs are stored under a fixed per-brand demo id instead of the live
      // appliance id. Lookups filter on ApplianceStatus.instance().id, so they find these rows
      // only if that id holds the same value.
      if (StatusManagerV2.isDemo) {
         applianceId = TumbleDryerManager.getInstance().isCandy()? "CANDY_DEMO_APPLIANCE_ID" : "HOOVER_DEMO_APPLIANCE_ID";
      } else {
         applianceId = ApplianceStatus.instance().id;
      }
      dup.realmSet$applianceId(applianceId);

      // The whole input object is kept as text before parsing, so it is stored even when later
      // fields are missing.
      dup.setOriginalJSON(object);
      try {
         JSONObject program = object.getJSONObject("program");
         if ("OFF".equals(program.getString("name"))) {
            return; // skip OFF program
         }
         // Parse mandatory attributes
         dup.setComposedPrimaryKey(program.getString("id") + "|" + applianceId);
         dup.setId(program.getString("id"));
         dup.setName(program.getString("name"));
         dup.setDescription(program.getString("description"));

         // Classify the program as standard and/or timed from its command parameters
         JSONArray command_parameters = program.getJSONArray("command_parameters");
         // Standard classification depends on default_drying_level. If its validation is non-zero,
         // any set_dry_level parameter makes the program standard. If it is "0", any
         // set_dry_level, set_time_level or set_rapido whose validation is "0" does, except for
         // the two named programs excluded below.
         for (int i = 0; i< command_parameters.length(); i++) {
            JSONObject command_parameter = command_parameters.getJSONObject(i).getJSONObject("command_parameter");
            if (command_parameter.getString("name").equals("default_drying_level")
                  && !command_parameter.getString("validation").equals("0")) {
               for (int j = 0; j< command_parameters.length(); j++) {
                  command_parameter = command_parameters.getJSONObject(j).getJSONObject("command_parameter");
                  if (command_parameter.getString("name").equals("set_dry_level")
                        && command_parameter.getString("validation").equals("0")) {
                     dup.setStandardProgram(true);
                  } else if (command_parameter.getString("name").equals("set_dry_level")
                              && !command_parameter.getString("validation").equals("0")) {
                     dup.setStandardProgram(true);
                  }
               }
            } else if (command_parameter.getString("name").equals("default_drying_level")
                     && command_parameter.getString("validation").equals("0")) {
               for (int j = 0; j< command_parameters.length(); j++) {
                  command_parameter = command_parameters.getJSONObject(j).getJSONObject("command_parameter");
                  // The two excluded names stay non-standard even when their parameters would
                  // qualify, so they can only be classified as timed.
                  if ( ((command_parameter.getString("name").equals("set_dry_level")
                     && command_parameter.getString("validation").equals("0"))
                     ||
                     (command_parameter.getString("name").equals("set_time_level")
                        && command_parameter.getString("validation").equals("0"))
                     || (command_parameter.getString("name").equals("set_rapido")
                        && command_parameter.getString("validation").equals("0")))
                     && (!dup.getName().equalsIgnoreCase("NFC_TD_PROGRAM_NAME_RAPID_30_45_59"))
                     && (!dup.getName().equalsIgnoreCase("NFC_TD_PROGRAM_NAME_CARE_30_45_59"))) {
                     dup.setStandardProgram(true);
                  }
               }

            }
            // A non-zero validation on set_time_level or set_rapido marks the program as timed; a
            // program can be both standard and timed.
            if (command_parameter.getString("name").equals("set_time_level")
                  && !command_parameter.getString("validation").equals("0")) {
               dup.setTimedProgram(true);
            }
            if (command_parameter.getString("name").equals("set_rapido")
                  && !command_parameter.getString("validation").equals("0")) {
               dup.setTimedProgram(true);
            }
         }

         // A second pass copies each parameter's validation string into the field with the same
         // name, so mask1, selector_position and the levels come from the JSON as text.
         for (int i = 0; i< command_parameters.length(); i++) {
            JSONObject command_parameter = command_parameters.getJSONObject(i).getJSONObject("command_parameter");
            String name = command_parameter.getString("name");
            String validation = command_parameter.getString("validation");

            Utilities.setAttributeByName(dup, name, validation);
         }
         // Exclude Program 15
         if(Objects.equals(dup.realmGet$selector_position(), "15")){
            // Selector 15 is excluded only after the fields are filled, because this check reads
            // selector_position from the parse.
            return;
         }
      } catch (JSONException e) {
         // A missing JSON field is only printed; execution continues to the store call with
         // whatever fields were filled before the exception.
         e.printStackTrace();
      }
      // Store all programs in local database
      storeOrUpdateInRealm(dup);
   }

   /**
    * Parses one downloaded program. It skips two names, files the program under a category, reads
    * its parameters and then takes the machine fields from a matching standard program. It is
    * stored only when such a standard program is found.
    */
   public static void createTDWiFiProgram(JSONObject object) {
      DryerProgram dup = new DryerProgram(true);
      dup.realmSet$applianceId(ApplianceStatus.instance().id);
      dup.setOriginalJSON(object);
      // Every downloaded program is extra; it is neither standard nor timed, because the parsing
      // constructor cleared those flags.
      dup.setExtraProgram(true); // all downloaded programs are extra programs

      try {
         JSONObject program = object.getJSONObject("td_wifi_download_program");
         if ("OFF".equals(program.getString("name"))) {
            return; // skip OFF program
         }
         if (program.getString("name").equals("DUAL_TD_PROGRAM_DOWNLOAD_DRY_RAPID_60_MIN_DELICATES")) {
            return; // skip program
         }
         
         // The category comes from looking up the program name in the mapping table. Only the two
         // menu categories are recognized; any other result leaves extra_category empty, so the
         // program will not appear in getExtraProgramsByCategory.
         if(Objects.equals(MappingVisualExtraPrograms.programNameToConversionIndexMapping.get(program.getString("name")), "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE")){
            dup.setExtraCategory("DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
         }else if(Objects.equals(MappingVisualExtraPrograms.programNameToConversionIndexMapping.get(program.getString("name")), "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE")){
            dup.setExtraCategory("DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
         }

         // Parse mandatory attributes
         dup.setComposedPrimaryKey(program.getString("id") + "|" + ApplianceStatus.instance().id);
         // Here the composed key always uses the live appliance id; this parser has no demo
         // branch.
         dup.setId(program.getString("id"));
         dup.setName(program.getString("name"));
         dup.setDescription(program.getString("description"));
         dup.setBrand(program.getString("brand"));

         // Parse program parameters
         JSONObject parameters = program.getJSONObject("command_parameters");
         // Parameter keys are translated to field names before they are set, and fabric_type is
         // skipped.
         for (Iterator<String> iter = parameters.keys(); iter.hasNext(); ) {
            String key = iter.next();
            if (key.equals("fabric_type")) {
               continue;
            }
            String value = parameters.getString(key);
            // Values are read as strings even when the JSON holds numbers, matching the
            // string-typed fields.
            Utilities.setAttributeByName(dup, wiFiToApplianceKey(key), value);
         }
         // Exclude Program 15
         if(Objects.equals(dup.realmGet$selector_position(), "15")){
            return;
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      //Get the parameters from origin
      DryerProgram originProgram = SearchProgramDownload(dup.getParent());
      // When no standard program matches the parent, nothing is stored. When one matches, its
      // eleven machine fields overwrite whatever the parameter loop set.
      if(!Objects.equals(originProgram, null)){
         // Store all programs in local database
         dup.setSelector_position(originProgram.realmGet$selector_position());
         dup.setSet_rapido(originProgram.realmGet$set_rapido());
         dup.setSet_time_level(originProgram.realmGet$set_time_level());
         dup.setSet_dry_level(originProgram.realmGet$set_dry_level());

         dup.setMask1(originProgram.realmGet$mask1());
         dup.setMask2(originProgram.realmGet$mask2());
         dup.setDuration(originProgram.realmGet$duration());

         dup.setMax_time_level(originProgram.realmGet$max_time_level());
         dup.setDefault_time_level(originProgram.realmGet$default_time_level());
         dup.setDefault_drying_level(originProgram.realmGet$default_drying_level());
         dup.setTemperature(originProgram.realmGet$temperature());
         // Category, brand, name and parent keep the values from this program's own JSON.
         storeOrUpdateInRealm(dup);
      }
   }

   /**
    * Chooses the standard program that a downloaded program runs on, and reshapes its timing
    * fields from the parameter table. The parent number selects a priority list of program names,
    * and the first name stored as a standard program wins.
    */
   private static DryerProgram SearchProgramDownload(String parentProgram){
      // The map holds detached copies, so the field edits below change only the returned object
      // and never the stored standard program.
      Map<String, DryerProgram> mapProgram = getAllProgramsMappingStandard();
      List<String> listOfProgramsFound = new LinkedList<>();
      DryerProgram programFound = null;

      List<String> listNamePrograms;
      // An empty parent uses entry 24. Any other parent must be a decimal number, because
      // Integer.valueOf throws NumberFormatException for anything else.
      if(!parentProgram.equals("")){
         listNamePrograms = MappingProgramsDownload.fallbackCycleToSearchProgramNameByPriorityMapping.get(Integer.valueOf(parentProgram));
      }else{
         listNamePrograms = MappingProgramsDownload.fallbackCycleToSearchProgramNameByPriorityMapping.get(Integer.valueOf(24));
      }

      // Walks the names in priority order and stops at the first one present among the appliance's
      // standard programs.
      for(String nameProgram:  listNamePrograms){
         listOfProgramsFound.add(nameProgram);
         if(mapProgram.containsKey(nameProgram)){
            programFound = mapProgram.get(nameProgram);
            break;
         }
      }

      // No standard program matches the fallback list
      if(programFound == null){
         // Null tells createTDWiFiProgram not to store the downloaded program.
         return null;
      }

      MappingProgramsDownload.ParametersProgram programParams;
      if(!parentProgram.equals("")){
         // Parent 22 uses a separate parameter entry, "22a", when the program found is the whites
         // program; any other combination uses the parent's own entry.
         if(Objects.equals(parentProgram, "22") && Objects.equals(programFound.getName(), "NFC_TD_PROGRAM_NAME_WHITES")){
            //Remap to objetive program
            programParams = MappingProgramsDownload.parametersProgram.get("22a");
         }else{
            programParams = MappingProgramsDownload.parametersProgram.get(parentProgram);
         }
      }else{
         programParams = MappingProgramsDownload.parametersProgram.get("24");
      }

      //Clear parameters, if we set a standard program = isTimedProgram() something go wrong!
      programFound.setSet_time_level(null);
      // All timing and drying fields are cleared to null first, so only the fields set from
      // programParams below carry values.
      programFound.setDuration(null);
      programFound.setDefault_time_level(null);
      programFound.setSet_rapido(null);
      programFound.setDuration(null);
      programFound.setDefault_time_level(null);
      programFound.setSet_dry_level(null);
      programFound.setDefault_drying_level(null);

      //Set parameters
      //Only are valid ones parameters all others set null
      //set_rapido | set_time_level | set_dry_level
      if(!Objects.equals(programParams.time, null)){
         // A time entry turns on the time switch and sets duration and default_time_level from the
         // same key; for example, time 3 gives default_time_level "3" and the duration mapped to
         // "3".
         programFound.setSet_time_level("1");
         programFound.setDuration(ConversionUtils.keyToDurationMapping.get(programParams.time.toString()));
         programFound.setDefault_time_level(programParams.time.toString());
      }

      // This block runs after the time block, so when both time and rapid are present, rapid's
      // duration and default_time_level overwrite the time values, while set_time_level stays "1".
      if(!Objects.equals(programParams.rapid, null)){
         programFound.setSet_rapido("1");
         programFound.setDuration(ConversionUtils.keyToDurationMapping.get(programParams.rapid.toString()));
         programFound.setDefault_time_level(programParams.rapid.toString());
      }

      // The drying level is independent of the time and rapid entries and is set alongside either
      // of them.
      if(!Objects.equals(programParams.dryLevel, null)){
         programFound.setSet_dry_level("1");
         programFound.setDefault_drying_level(programParams.dryLevel.toString());
      }

      return programFound;
   }

   /**
    * Upserts a single program by its composed key in its own transaction.
    */
   private static void storeOrUpdateInRealm(DryerProgram program) {
      Realm realm = Realm.getDefaultInstance();
      realm.beginTransaction();
      realm.copyToRealmOrUpdate(program);
      realm.commitTransaction();
      realm.sharedRealm.refresh();
      realm.close();
   }

   /**
    * deleteAll removes every object of every model class in the default Realm, not just the
    * programs of the current appliance.
    */
   public static void cleanRealm(){
      Realm realm = Realm.getDefaultInstance();
      realm.beginTransaction();
      realm.deleteAll();
      realm.commitTransaction();
      realm.sharedRealm.refresh();
      realm.close();
   }

   /**
    * Upserts in this file match on this key, so re-parsing the same program for the same appliance
    * replaces the row.
    */
   @PrimaryKey
   private String composedPrimaryKey;

   public String getComposedPrimaryKey() {
      return realmGet$composedPrimaryKey();
   }

   public void setComposedPrimaryKey(String composedPrimaryKey) {
      realmSet$composedPrimaryKey(composedPrimaryKey);
   }

   @Index
   private String id;

   public String getId() {
      return realmGet$id();
   }

   public void setId(String id) {
      realmSet$id(id);
   }

   /**
    * Realm rejects null here, which is why both parsers set it before any other parsing step.
    */
   @Required
   private String originalJSON;

   /**
    * Re-parses the stored text on each call. If parsing fails, it prints the error and returns an
    * empty object, so callers always get a non-null object.
    */
   public JSONObject getOriginalJSON() {
      try {
         return new JSONObject(realmGet$originalJSON());
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return new JSONObject();
   }

   public void setOriginalJSON(JSONObject originalJSON) {
      realmSet$originalJSON(originalJSON.toString());
   }


   /**
    * This field and the two category flags below it are the boolean names passed as strings by
    * getStandardPrograms, getExtraPrograms and getTimedPrograms.
    */
   @Index
   private boolean isStandardProgram;

   public boolean isStandardProgram() {
      return realmGet$isStandardProgram();
   }

   public void setStandardProgram(boolean standardProgram) {
      realmSet$isStandardProgram(standardProgram);
   }

   @Index
   private boolean isExtraProgram;

   public boolean isExtraProgram() {
      return realmGet$isExtraProgram();
   }

   public void setExtraProgram(boolean extraProgram) {
      realmSet$isExtraProgram(extraProgram);
   }

   @Index
   private boolean isTimedProgram;

   public boolean isTimedProgram() {
      return realmGet$isTimedProgram();
   }

   public void setTimedProgram(boolean timedProgram) {
      realmSet$isTimedProgram(timedProgram);
   }

   /**
    * Holds the resource key, not display text; the UI getters below resolve it through
    * StringUtils.
    */
   private String name;

   public String getName() {
      return realmGet$name();
   }

   /**
    * This resolved name is what the start commands send as PrStr.
    */
   public String getNameForUI() {
      String name = StringUtils.getResourceStringByName(realmGet$name());
      return name;
   }

   public String getDescriptionForUI() {
      String description = StringUtils.getResourceStringByName(realmGet$description());
      return description;
   }

   public void setName(String name) {
      realmSet$name(name);
   }


   /**
    * Holds one of the two menu category strings, or empty for programs outside them.
    */
   private String extra_category;
   public void setExtraCategory(String category) {
      realmSet$extra_category(category);
   }

   public String getExtraCategory() {
      return realmGet$extra_category();
   }
   /**
    * Holds a number as text that selects the fallback list in SearchProgramDownload; empty means
    * entry 24 is used.
    */
   private String parent;
   public void setParent(String parent) {
      realmSet$parent(parent);
   }

   public String getParent() {
      return realmGet$parent();
   }
   /**
    * Set only for downloaded programs, from their JSON, and compared with the lowercase brand
    * string in the category query.
    */
   private String brand;
   public void setBrand(String brand) {
      realmSet$brand(brand);
   }

   public String getBrand() {
      return realmGet$brand();
   }
   private String description;

   public String getDescription() {
      return realmGet$description();
   }

   public void setDescription(String description) {
      realmSet$description(description);
   }

   /**
    * The program number sent as PrNm and matched against the selector the appliance reports.
    */
   private String selector_position;

   public String getSelector_position() {
      return realmGet$selector_position();
   }

   public void setSelector_position(String selector_position) {
      realmSet$selector_position(selector_position);
   }

   private String program_type;

   public String getProgram_type() {
      return realmGet$program_type();
   }

   public void setProgram_type(String program_type) {
      realmSet$program_type(program_type);
   }

   /**
    * Option bit mask as decimal text, read through Options; empty or unparseable text counts as 0,
    * meaning no options.
    */
   private String mask1;

   public String getMask1() {
      return realmGet$mask1();
   }

   public void setMask1(String mask1) {
      realmSet$mask1(mask1);
   }

   private String set_rapido;

   public String getSet_rapido() {
      return realmGet$set_rapido();
   }

   public void setSet_rapido(String set_rapido) {
      realmSet$set_rapido(set_rapido);
   }

   /**
    * Text key into ConversionUtils' duration tables; it is set to null by SearchProgramDownload
    * before it is reassigned.
    */
   private String duration;

   public String getDuration() {
      // An empty duration is reported as "0"; a null duration is returned as null, because only
      // the empty string is replaced.
      return Objects.equals(realmGet$duration(), "") ? "0" : realmGet$duration();
   }

   public void setDuration(String duration) {
      realmSet$duration(duration);
   }

   private String default_drying_level;

   public String getDefault_drying_level() {
      return realmGet$default_drying_level();
   }

   public void setDefault_drying_level(String default_drying_level) {
      realmSet$default_drying_level(default_drying_level);
   }

   private String set_time_level;

   public String getSet_time_level() {
      return realmGet$set_time_level();
   }

   public void setSet_time_level(String set_time_level) {
      realmSet$set_time_level(set_time_level);
   }

   private String default_time_level;

   public String getDefault_time_level() {
      return realmGet$default_time_level();
   }

   public void setDefault_time_level(String default_time_level) {
      realmSet$default_time_level(default_time_level);
   }

   private String max_time_level;

   public String getMax_time_level() {
      return realmGet$max_time_level();
   }

   public void setMax_time_level(String max_time_level) {
      realmSet$max_time_level(max_time_level);
   }

   private String mask2;

   public String getMask2() {
      return realmGet$mask2();
   }

   public void setMask2(String mask2) {
      realmSet$mask2(mask2);
   }

   private String set_dry_level;

   public String getSet_dry_level() {
      return realmGet$set_dry_level();
   }

   public void setSet_dry_level(String set_dry_level) {
      realmSet$set_dry_level(set_dry_level);
   }

   private String temperature;

   public String getTemperature() {
      return realmGet$temperature();
   }

   public void setTemperature(String temperature) {
      realmSet$temperature(temperature);
   }

   /**
    * Indexed because every lookup and delete in this file filters on it.
    */
   @Index
   private String applianceId;

      public String getApplianceId() {
         return realmGet$applianceId();
      }

      public void setApplianceId(String applianceId) {
         realmSet$applianceId(applianceId);
      }

      /**
       * Maps a duration string to a time-level key. Durations not in the table, including null,
       * yield "1".
       */
      public static String convertDurationProgramTimeToTimeLevel(String duration){
       if(ConversionUtils.durationToKeyMapping.containsKey(duration)){
          return ConversionUtils.durationToKeyMapping.get(duration);
       }
       return "1";
     }

     public boolean isProgramAnticreaseEnabled(){
         return Options.contains(realmGet$mask1(), Options.AntiCrease);
     }

     public boolean isProgramBestironingEnabled(){
         return Options.contains(realmGet$mask1(), Options.BestIroning);
     }

     /**
      * Only the exact numeric value 1 enables the option; empty, non-numeric or any other value
      * parses to a different number and yields false.
      */
     public boolean isDryOptionEnabled(){
         return Utilities.safeParseInt(realmGet$set_dry_level(), 0) == 1;
     }

     public boolean isTimeOptionEnabled(){
         return Utilities.safeParseInt(realmGet$set_time_level(), 0) == 1;
     }

     /**
      * Keys the detached copies by name. When two programs share a name, the one iterated later
      * replaces the earlier one in the map.
      */
     public static Map<String, DryerProgram> getAllProgramsMapping() {
        Map<String, DryerProgram> retval = new HashMap<>();
        Realm realm = Realm.getDefaultInstance();

        RealmResults<DryerProgram> programs = realm.where(DryerProgram.class).equalTo("applianceId", ApplianceStatus.instance().id).findAll();
        for (DryerProgram program : programs) {
            program = realm.copyFromRealm(program);
            retval.put(program.getName(), program);
        }

        realm.close();
        return retval;
    }

    /**
     * Same as getAllProgramsMapping, but restricted to standard programs; SearchProgramDownload
     * uses this map to resolve names from the priority lists.
     */
    public static Map<String, DryerProgram> getAllProgramsMappingStandard() {
        Map<String, DryerProgram> retval = new HashMap<>();
        Realm realm = Realm.getDefaultInstance();

        RealmResults<DryerProgram> programs = realm.where(DryerProgram.class)
                .equalTo("applianceId", ApplianceStatus.instance().id)
                .equalTo("isStandardProgram", true)
                .findAll();
        for (DryerProgram program : programs) {
            program = realm.copyFromRealm(program);
            retval.put(program.getName(), program);
        }

        realm.close();
        return retval;
    }

   //region Generated by Realm: DryerProgramRealmProxy
   @Override
   public String realmGet$applianceId() {
      // These plain field reads and writes back every public getter and setter above, and the
      // constructors call the setters directly to set defaults.
      return applianceId;
   }

   @Override
   public String realmGet$brand() {
      return brand;
   }

   @Override
   public String realmGet$composedPrimaryKey() {
      return composedPrimaryKey;
   }

   @Override
   public String realmGet$default_drying_level() {
      return default_drying_level;
   }

   @Override
   public String realmGet$default_time_level() {
      return default_time_level;
   }

   @Override
   public String realmGet$description() {
      return description;
   }

   @Override
   public String realmGet$duration() {
      return duration;
   }

   @Override
   public String realmGet$extra_category() {
      return extra_category;
   }

   @Override
   public String realmGet$id() {
      return id;
   }

   @Override
   public boolean realmGet$isExtraProgram() {
      return isExtraProgram;
   }

   @Override
   public boolean realmGet$isStandardProgram() {
      return isStandardProgram;
   }

   @Override
   public boolean realmGet$isTimedProgram() {
      return isTimedProgram;
   }

   @Override
   public String realmGet$mask1() {
      return mask1;
   }

   @Override
   public String realmGet$mask2() {
      return mask2;
   }

   @Override
   public String realmGet$max_time_level() {
      return max_time_level;
   }

   @Override
   public String realmGet$name() {
      return name;
   }

   @Override
   public String realmGet$originalJSON() {
      return originalJSON;
   }

   @Override
   public String realmGet$parent() {
      return parent;
   }

   @Override
   public String realmGet$program_type() {
      return program_type;
   }

   @Override
   public String realmGet$selector_position() {
      return selector_position;
   }

   @Override
   public String realmGet$set_dry_level() {
      return set_dry_level;
   }

   @Override
   public String realmGet$set_rapido() {
      return set_rapido;
   }

   @Override
   public String realmGet$set_time_level() {
      return set_time_level;
   }

   @Override
   public String realmGet$temperature() {
      return temperature;
   }

   @Override
   public void realmSet$applianceId(String value) {
      applianceId = value;
   }

   @Override
   public void realmSet$brand(String value) {
      brand = value;
   }

   @Override
   public void realmSet$composedPrimaryKey(String value) {
      composedPrimaryKey = value;
   }

   @Override
   public void realmSet$default_drying_level(String value) {
      default_drying_level = value;
   }

   @Override
   public void realmSet$default_time_level(String value) {
      default_time_level = value;
   }

   @Override
   public void realmSet$description(String value) {
      description = value;
   }

   @Override
   public void realmSet$duration(String value) {
      duration = value;
   }

   @Override
   public void realmSet$extra_category(String value) {
      extra_category = value;
   }

   @Override
   public void realmSet$id(String value) {
      id = value;
   }

   @Override
   public void realmSet$isExtraProgram(boolean value) {
      isExtraProgram = value;
   }

   @Override
   public void realmSet$isStandardProgram(boolean value) {
      isStandardProgram = value;
   }

   @Override
   public void realmSet$isTimedProgram(boolean value) {
      isTimedProgram = value;
   }

   @Override
   public void realmSet$mask1(String value) {
      mask1 = value;
   }

   @Override
   public void realmSet$mask2(String value) {
      mask2 = value;
   }

   @Override
   public void realmSet$max_time_level(String value) {
      max_time_level = value;
   }

   @Override
   public void realmSet$name(String value) {
      name = value;
   }

   @Override
   public void realmSet$originalJSON(String value) {
      originalJSON = value;
   }

   @Override
   public void realmSet$parent(String value) {
      parent = value;
   }

   @Override
   public void realmSet$program_type(String value) {
      program_type = value;
   }

   @Override
   public void realmSet$selector_position(String value) {
      selector_position = value;
   }

   @Override
   public void realmSet$set_dry_level(String value) {
      set_dry_level = value;
   }

   @Override
   public void realmSet$set_rapido(String value) {
      set_rapido = value;
   }

   @Override
   public void realmSet$set_time_level(String value) {
      set_time_level = value;
   }

   @Override
   public void realmSet$temperature(String value) {
      temperature = value;
   }
   //endregion
}
