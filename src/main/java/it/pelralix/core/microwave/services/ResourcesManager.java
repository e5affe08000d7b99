/*
 * Provides one process-wide access point that holds an image loader, an asset catalog reader and
 * the favorites database, and its public methods forward calls to them. init creates the instance
 * once, and getInstance returns null until init has run, so callers check isInstanced or call init
 * first. Favorite operations go to DataManager, catalog lists to ServicesManager, and image
 * display to ImageLoaderManager.
 */
package it.pelralix.core.microwave.services;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import it.pelralix.core.microwave.dto.OutOfBox;

import java.util.List;
import java.util.Map;

public class ResourcesManager {

    private static ResourcesManager ourInstance;
    private Context context;
    private ImageLoaderManager imageLoaderManager;
    private ServicesManager servicesManager;
    private DataManager dataManager;

    public static ResourcesManager getInstance() {
        return ourInstance;
    }

    /**
     * When given an Activity, the context field keeps the application context instead.
     */
    private ResourcesManager(Context context) {
        if(context instanceof Activity){
            this.context = context.getApplicationContext();
        }else{
            this.context = context;
        }
        imageLoaderManager = new ImageLoaderManager(context);
        servicesManager = new ServicesManager(context);
        dataManager = new DataManager(context);
    }


    public static boolean isInstanced() {
        return !(ourInstance == null);
    }

    /**
     * Later calls keep the first instance, so their context only reaches initFont. There is no
     * synchronization, so concurrent first calls could each build an instance.
     */
    public static void init(Context context) {
        if (ourInstance == null) {
            ourInstance = new ResourcesManager(context);
        }
        ourInstance.initFont(context);
    }

    public void loadImageFromResources(ImageView imageView, int drawableId) {

        imageLoaderManager.loadImageFromResources(imageView, drawableId);

    }

    public void loadImageFromUrl(ImageView imageView, String url) {

        imageLoaderManager.loadImageFromUrl(imageView, url);


    }


    public List<OutOfBox> getOutOfBoxs() {

        return servicesManager.getOutOfBoxs();
    }

    public long deleteFavorite(String recipe_uuid) {
        return dataManager.deleteFavorite(recipe_uuid);
    }

    public long insertFavorite(String recipe_uuid, String description) {
        return dataManager.insertFavorite(recipe_uuid,description);
    }

    /**
     * Toggles the uuid and then returns the whole favorites map after the change, while
     * changeFavorite returns only the new state.
     */
    public Map<String,String> fireFavorite(String uuid) {
        dataManager.fireFavorite(uuid);

        return dataManager.getFavorites();
    }

    public boolean changeFavorite(String uuid) {
        return dataManager.fireFavorite(uuid);
    }

    public boolean isFavorite(String uuid){
        return dataManager.isFavorite(uuid);
    }

    public Map<String,String> getFavorites(){
        return dataManager.getFavorites();
    }

    private void initFont(Context context){
    }




}
