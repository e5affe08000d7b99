/*
 * Answers appliance-specific questions for the microwave screens from one appliance_type string:
 * "sous_vide" and "smart_steam", compared ignoring case, take one path, and every other value
 * takes the microwave path. The four list getters load rows either from the Room database or from
 * Persistence, turn each row into an interface object through getInterface(), and in demo mode
 * keep only items whose demo image resolves to a bundled resource. Database rows cover every
 * locale and are filtered here, while Persistence gets the language up front. The other methods
 * choose image paths, the three home fragments, tab labels, the header image and the title for the
 * same type string.
 */
package it.pelralix.core.microwave;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.room.AppDatabase;
import it.pelralix.core.microwave.fragments.AccessoriesFragment;
import it.pelralix.core.microwave.fragments.CookingsFragment;
import it.pelralix.core.microwave.fragments.RecipesFragment;
import it.pelralix.core.microwave.fragments.TipsFragment;
import it.pelralix.core.microwave.interfaces.AccessoryInterface;
import it.pelralix.core.microwave.interfaces.OutOfTheBoxInterface;
import it.pelralix.core.microwave.interfaces.RecipeInterface;
import it.pelralix.core.microwave.interfaces.TipInterface;
import it.pelralix.core.microwave.widget.MicrowaveTabLayout;
import it.pelralix.core.models.mw.CMWAccessory;
import it.pelralix.core.models.mw.CMWOOB;
import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.models.mw.CMWTip;
import it.pelralix.core.models.st.STOOB;
import it.pelralix.core.models.st.STProductInfo;
import it.pelralix.core.models.st.STRecipe;
import it.pelralix.core.models.st.STTip;
import it.pelralix.core.persistence.Persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StaticApplianceManager {

    /**
     * Bundle key under which setHomeFragments passes the appliance type to every fragment it
     * creates, so each fragment can call the getters below with the same value.
     */
    public static final String APPLIANCE_TYPE = "appliance_type";


    /**
     * Builds the out-of-the-box list for an appliance type. Database rows are kept only when their
     * locale equals MicrowaveActivity.getLanguage for the type, while Persistence results are
     * taken whole because that language was already passed to the load. appliance_type must not be
     * null, since it is dereferenced before anything else.
     */
    public static ArrayList<OutOfTheBoxInterface> getOutOfTheBoxInterface(String appliance_type) {
        ArrayList<OutOfTheBoxInterface> tmp = new ArrayList<>();
        // This initial list is replaced in both branches below, so which source was used decides
        // what the list holds.
        List<?> oObjectsTmp = new ArrayList<OutOfTheBoxInterface>();
        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {

            oObjectsTmp = AppDatabase.getInstance().stOobDao().getAll(appliance_type);
        } else {
            oObjectsTmp = Persistence.loadOOBS(CandyApplication.getAppContext(), MicrowaveActivity.getLanguage(appliance_type));

        }
        // only the database items are filtered by language
        for (Object obj : oObjectsTmp) {
            // This repeats the load test, so every cast matches its source: STOOB rows come only
            // from the database and CMWOOB objects only from Persistence.
            if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {

                STOOB objec = (STOOB) obj;
                if (objec.getLocale().equalsIgnoreCase(MicrowaveActivity.getLanguage(appliance_type))) {
                    tmp.add(objec.getInterface());
                }
            } else {
                CMWOOB objec = (CMWOOB) obj;
                tmp.add(objec.getInterface());
            }

        }
        // Demo mode keeps an entry only if its demo image name resolves to a resource id above
        // zero. A lookup that throws is printed and that entry is skipped, so the demo list is a
        // subset of tmp in the same order.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            ArrayList<OutOfTheBoxInterface> tmp2 = new ArrayList<>();
            for (OutOfTheBoxInterface test : tmp) {
                Integer res = 0;
                try {
                    res = CandyUIUtility.getResourceIdWithString(test.getDemoImageName(), CandyApplication.getAppContext(), "");
                    if (res > 0) {
                        tmp2.add(test);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tmp2;
        }
        return tmp;
    }

    /**
     * Same load, locale filter and demo filter as getOutOfTheBoxInterface, over tips: STTip rows
     * from the database or CMWTip objects from Persistence.
     */
    public static ArrayList<TipInterface> getTipInterface(String appliance_type) {
        ArrayList<TipInterface> tmp = new ArrayList<>();
        List<?> oObjectsTmp = new ArrayList<TipInterface>();

        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
            oObjectsTmp = AppDatabase.getInstance().stTipDao().getAll(appliance_type);

        } else {
            oObjectsTmp = Persistence.loadTips(CandyApplication.getAppContext(), MicrowaveActivity.getLanguage(appliance_type));

        }

        // only the database items are filtered by language
        for (Object obj : oObjectsTmp) {
            if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
                STTip objec = (STTip) obj;
                if (objec.getLocale().equalsIgnoreCase(MicrowaveActivity.getLanguage(appliance_type))) {
                    tmp.add(objec.getInterface());
                }

            } else {
                CMWTip objec = (CMWTip) obj;
                tmp.add(objec.getInterface());
            }
        }
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            ArrayList<TipInterface> tmp2 = new ArrayList<>();
            for (TipInterface test : tmp) {
                Integer res = 0;
                try {
                    res = CandyUIUtility.getResourceIdWithString(test.getDemoImageName(), CandyApplication.getAppContext(), "");
                    if (res > 0) {
                        tmp2.add(test);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tmp2;
        }
        return tmp;
    }

    /**
     * Same pipeline for the third tab's items. On the database path the rows are STProductInfo
     * entries, and on the microwave path they are CMWAccessory objects, both exposed as
     * AccessoryInterface.
     */
    public static ArrayList<AccessoryInterface> getAccessoryInterface(String appliance_type) {
        ArrayList<AccessoryInterface> tmp = new ArrayList<>();
        List<?> oObjectsTmp = new ArrayList<AccessoryInterface>();

        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
            oObjectsTmp = AppDatabase.getInstance().stProductInfoDao().getAll(appliance_type);

        } else {
            oObjectsTmp = Persistence.loadAccessories(CandyApplication.getAppContext(), MicrowaveActivity.getLanguage(appliance_type));
        }


        // only the database items are filtered by language
        for (Object obj : oObjectsTmp) {
            if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
                STProductInfo objec = (STProductInfo) obj;
                if (objec.getLocale().equalsIgnoreCase(MicrowaveActivity.getLanguage(appliance_type))) {
                    tmp.add(objec.getInterface());
                }

            } else {
                CMWAccessory objec = (CMWAccessory) obj;
                tmp.add(objec.getInterface());
            }
        }

        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            ArrayList<AccessoryInterface> tmp2 = new ArrayList<>();
            for (AccessoryInterface test : tmp) {
                Integer res = 0;
                try {
                    res = CandyUIUtility.getResourceIdWithString(test.getDemoImageName(), CandyApplication.getAppContext(), "");
                    if (res > 0) {
                        tmp2.add(test);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tmp2;
        }
        return tmp;
    }

    /**
     * Recipe variant of the same pipeline. category and search are handed to Persistence on the
     * microwave path, but the database path loads every recipe for the type, ignores search and
     * applies category here after the locale test.
     */
    public static ArrayList<RecipeInterface> getRecipeInterface(String appliance_type, String category, String search) {
        ArrayList<RecipeInterface> tmp = new ArrayList<>();
        List<?> oObjectsTmp = new ArrayList<RecipeInterface>();

        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
            oObjectsTmp = AppDatabase.getInstance().stRecipeDao().getAll(appliance_type);

        } else {
            oObjectsTmp = Persistence.loadRecipes(CandyApplication.getAppContext(), MicrowaveActivity.getLanguage(appliance_type), category, search);
        }

        // only the database items are filtered by language and category
        boolean phrase = (category != null) ? true : false;
        for (Object obj : oObjectsTmp) {
            if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
                STRecipe objec = (STRecipe) obj;
                if (objec.getLocale().equalsIgnoreCase(MicrowaveActivity.getLanguage(appliance_type))) {
                    if (phrase) {
                        if (objec.getCategory() != null && category.equalsIgnoreCase(objec.getCategory())) {
                            tmp.add(objec.getInterface());
                        }
                    } else {
                        tmp.add(objec.getInterface());
                    }
                }

            } else {
                CMWRecipe objec = (CMWRecipe) obj;

                // Persistence recipes are added without further tests because language, category
                // and search were already applied by the load.
                tmp.add(objec.getInterface());

            }
        }
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            ArrayList<RecipeInterface> tmp2 = new ArrayList<>();
            for (RecipeInterface test : tmp) {
                Integer res = 0;
                try {
                    res = CandyUIUtility.getResourceIdWithString(test.getDemoImageName(), CandyApplication.getAppContext(), "");
                    if (res > 0) {
                        tmp2.add(test);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tmp2;
        }
        return tmp;
    }

    /**
     * Builds an absolute path under the app's files directory. For example, image "pasta" with
     * type "Sous_Vide" gives filesDir + "/sous_vide_images/pasta.jpg", and any microwave type
     * gives filesDir + "/mwimages/pasta.jpg".
     */
    public static String getImagePath(String image, String appliance_type) {

        String imagesDir = "";
        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
            imagesDir = "/" + appliance_type.toLowerCase() + "_images/";
        } else {
            imagesDir = "/mwimages/";
        }
        String tmp = CandyApplication.getAppContext().getFilesDir() + imagesDir + image + ".jpg";
        File tmpFile = new File(tmp);
        // Only the .jpg file is checked. When it is missing, the .png path is returned without
        // checking that file, so callers can receive a path to a file that does not exist.
        if (!tmpFile.exists()) {
            tmp = CandyApplication.getAppContext().getFilesDir() + imagesDir + image + ".png";
        }
        return tmp;
    }

    /**
     * Adds three fragments to the adapter in tab order, each with its own new Bundle holding the
     * type under APPLIANCE_TYPE. Sous vide and smart steam both get tips, recipes and accessories.
     * On the microwave path, CandyApplication.isCandy() picks between tips, cookings and recipes
     * or tips, recipes and accessories.
     */
    public static void setHomeFragments(MicrowaveActivity.Adapter adapter, String appliance_type) {
        if (appliance_type.equalsIgnoreCase("sous_vide")) {
            Fragment fragment1 = new TipsFragment();
            // A separate Bundle per fragment keeps one fragment's arguments apart from another's.
            Bundle arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS));

            fragment1 = new RecipesFragment();
            arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES));

            fragment1 = new AccessoriesFragment();
            arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_ACCESSORIES));

        } else if (appliance_type.equalsIgnoreCase("smart_steam")) {
            Fragment fragment1 = new TipsFragment();
            Bundle arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS));

            fragment1 = new RecipesFragment();
            arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES));

            fragment1 = new AccessoriesFragment();
            arg = new Bundle();
            arg.putString(APPLIANCE_TYPE, appliance_type);
            fragment1.setArguments(arg);
            adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_ACCESSORIES));

        } else {

            // The order of addFragment calls fixes the tab index of each fragment, so it must stay
            // aligned with the positions that setupTabs sets.
            if (CandyApplication.isCandy()) {
                Fragment fragment1;
                Bundle arg;
                fragment1 = new TipsFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS));

                fragment1 = new CookingsFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_COOKINGS));

                fragment1 = new RecipesFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES));
            } else {
                Fragment fragment1;
                Bundle arg;
                fragment1 = new TipsFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS));

                fragment1 = new RecipesFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES));

                fragment1 = new AccessoriesFragment();
                arg = new Bundle();
                arg.putString(APPLIANCE_TYPE, appliance_type);
                fragment1.setArguments(arg);
                adapter.addFragment(fragment1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_ACCESSORIES));
            }

        }
    }

    /**
     * Sets the label and icon of tab positions 0, 1 and 2, the same count as the fragments
     * setHomeFragments adds. The indices are fixed, so the layout must already hold three tabs
     * when this runs.
     */
    public static void setupTabs(MicrowaveTabLayout tabLayout, String appliance_type) {
        if (appliance_type.equalsIgnoreCase("sous_vide")) {

            tabLayout.setupTab(0, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS), R.mipmap.tab_tips);
            tabLayout.setupTab(1, CandyApplication.getAppContext().getString(R.string.SV_NAVIGATION_RECIPES), R.mipmap.navigation_icon_recipes);
            tabLayout.setupTab(2, CandyApplication.getAppContext().getString(R.string.SV_NAVIGATION_PRODUCT_INFO), R.mipmap.navigation_icon_products);
        } else if (appliance_type.equalsIgnoreCase("smart_steam")) {
            tabLayout.setupTab(0, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS), R.mipmap.tab_tips);
            tabLayout.setupTab(1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES), R.mipmap.navigation_icon_recipes);
            tabLayout.setupTab(2, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_COOKINGS), R.mipmap.navigation_icon_products);
        } else {
            // The same isCandy() test as in setHomeFragments chooses the microwave labels, so both
            // methods branch the same way for one app.
            if (CandyApplication.isCandy()) {
                tabLayout.setupTab(0, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS), R.mipmap.tab_tips);
                tabLayout.setupTab(1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_COOKINGS), R.mipmap.tab_cookings);
                tabLayout.setupTab(2, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_RECIPES), R.mipmap.tab_recipes);
            } else {
                tabLayout.setupTab(0, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_TIPS), R.mipmap.tab_tips);
                tabLayout.setupTab(1, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_COOKINGS), R.mipmap.tab_recipes);
                tabLayout.setupTab(2, CandyApplication.getAppContext().getString(R.string.MW_NAVIGATION_ACCESSORIES), R.mipmap.tab_cookings);
            }

        }
    }

    /**
     * Header drawable for the appliance. Any type other than the two special ones falls back to
     * the microwave image.
     */
    public static int headerImage(String appliance_type) {
        if (appliance_type.equalsIgnoreCase("sous_vide")) {
            return R.drawable.sousvide_header;
        } else if (appliance_type.equalsIgnoreCase("smart_steam")) {
            return R.drawable.smartsteam_header;
        } else {
            return R.drawable.microwave;
        }
    }

    /**
     * Search is offered only on the microwave path. This matches getRecipeInterface, where only
     * Persistence receives the search text and the database path would ignore it.
     */
    public static boolean searchViewRecipeEnabled(String appliance_type) {
        if (appliance_type.equalsIgnoreCase("sous_vide") || appliance_type.equalsIgnoreCase("smart_steam")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * String resource id for the main screen title, chosen by the same three-way test as
     * headerImage.
     */
    public static int mainActivityTitle(String appliance_type) {
        if (appliance_type.equalsIgnoreCase("sous_vide")) {
            return R.string.GEN_SOUS_VIDE;
        } else if (appliance_type.equalsIgnoreCase("smart_steam")) {
            return R.string.GEN_SMART_STEAM;
        } else {
            return R.string.MW_MICROWAVE;
        }
    }
}
