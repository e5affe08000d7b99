/*
 * Stores and reads favourite washer program settings for each appliance. In normal mode, reads and
 * writes go to the CloudBookmarkPreferences singleton under the Favourites type, and each
 * successful write triggers a reload of scheduled events before the listener is told. In demo
 * mode, favourites live in a static in-memory list built from the appliance's own programs.
 * getFavourites rebuilds that list on every call, so demo lookups and removals see only what the
 * last getFavourites call produced. Commands are stored as JSON produced by serializeFavourite.
 */
package it.pelralix.core.washer.axibianca.services.reminder;

import android.content.Context;

import com.google.gson.Gson;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkModel;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkPreferences;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkType;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherFavouriteProgram;
import it.pelralix.core.washer.axibianca.model.command.Command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class FavouriteAndMostUsedService {

    private static CloudBookmarkPreferences cloudBookmarkPreferences = CloudBookmarkPreferences.getInstance();
    /**
     * Holds the demo favourites and stays null until getFavourites runs in demo mode. It is shared
     * by all appliances and reflects the last appliance requested.
     */
    private static List<CloudBookmarkModel> demoFavorite;

    //*******************************************************//
    // Default Methods
    //*******************************************************//
    public static void createOrUpdate(Command command, String appliance_id, Listener listener) {
        // The program name is the bookmark key and the serialized command is its value. This path
        // has no demo branch. The middle callback is ignored, and errors map to listener.error().
        cloudBookmarkPreferences.setValueForAppliance(command.getProgramName(), serializeFavourite(command), appliance_id, CloudBookmarkType.Favourites,
                () -> {
                    cloudBookmarkPreferences.loadScheduledEvents(() -> null, error -> null);
                    return listener.success();
                }, () -> null, error -> listener.error());
    }

    public static void remove(String program, String appliance_id, Listener listener, Context context) {
        // Demo removal only edits the in-memory list and calls success synchronously. It needs
        // getFavourites to have built demoFavorite first.
        if(CandyApplication.isDemo(context)){
            removeDemoFavourite(program);
            listener.success();
        } else {
            cloudBookmarkPreferences.removeValueForAppliance(program, appliance_id, CloudBookmarkType.Favourites,
                    () -> {
                        cloudBookmarkPreferences.loadScheduledEvents(() -> null, error -> null);
                        return listener.success();
                    } , () -> null, error -> listener.error());
        }
    }

    /**
     * Builds up to four entries from program indices 4 to 7, stopping at the end of the program
     * list and skipping names that contain "_OFF". For example, with 6 programs only indices 4 and
     * 5 are considered. The cast to Washer, or a missing appliance, throws, and getFavourites
     * catches that.
     */
    private static void buildDemoFavourite(String uid, Context context) throws Exception {
        demoFavorite = new ArrayList<>();

        Washer appliance = (Washer) CandyDataManager.getInstance().getApplianceByUid(uid);
        for (int i = 4; i < 8; i++) {
            if(i >= appliance.programs.size()){
                return;
            }
            CandyWasherProgram program = (CandyWasherProgram) appliance.programs.get(i);
            if (program.name.contains("_OFF")){
                continue;
            }

            // Hand-built JSON with the same fields as serializeFavourite, taking defaults from the
            // program. The option masks are always 0 and is_download is always false.
            String value = "{"+
                    "\"dry\":"+ program.dry +","+
                    "\"is_download\":false,"+
                    "\"name\":\""+ program.name +"\","+
                    "\"option_mask\":0,"+
                    "\"option_mask2\":0,"+
                    "\"soil\":"+ program.defaultSoilLevel +","+
                    "\"spins\":"+ program.defaultSpinSpeed +","+
                    "\"steam\":"+ program.steam +","+
                    "\"temperature\":"+ program.defaultTemperature +
                    "}";
            // Apart from uid, name and value, every demo entry shares the same fixed constructor
            // arguments.
            CloudBookmarkModel model = new CloudBookmarkModel(
                    program.uid,
                    program.name,
                    value,
                    0,
                    "Favourites",
                    "e1c5a96c-0869-46d0-a3b1-1de3c37578ef",
                    "Appliance",
                    "2019-05-30T15:14:27.897Z",
                    "2019-05-30T15:14:27.897Z");

            demoFavorite.add(model);
        }
    }

    private static void removeDemoFavourite(String program) {
        // The explicit iterator lets entries be removed during traversal without a
        // ConcurrentModificationException. Every entry with a matching key is removed, not only
        // the first.
        for (Iterator<CloudBookmarkModel> iterator = demoFavorite.listIterator(); iterator.hasNext(); ) {
            CloudBookmarkModel model = iterator.next();
            if (model.getKey().equals(program)) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
            }
        }
    }

    private static CloudBookmarkModel findDemoFavourite(String program) {
        // Returns the first entry whose key matches, or null when none matches.
        for (CloudBookmarkModel model : demoFavorite) {
            if (model.getKey().equals(program)) {
                return model;
            }
        }
        return null;
    }

    public static List<CloudBookmarkModel> getFavourites(String appliance_id, Context context) {
        if(CandyApplication.isDemo(context)){
            // The list is cleared and rebuilt on each call. On an exception the caller gets a
            // fresh empty list, while demoFavorite may keep the entries added before the failure.
            demoFavorite = null;
            try{
                buildDemoFavourite(appliance_id, context);
            }catch (Exception e){
                e.printStackTrace();
                return new ArrayList<>();
            }
            return demoFavorite;
        }
        return cloudBookmarkPreferences.getValueForAppliance(appliance_id, CloudBookmarkType.Favourites);
    }

    public static CloudBookmarkModel getFavourite(String program, String appliance_id, Context context) {
        if(CandyApplication.isDemo(context)){
            // This relies on a demo list built by an earlier getFavourites call.
            return findDemoFavourite(program);
        }
        return cloudBookmarkPreferences.getValueForAppliance(program, appliance_id, CloudBookmarkType.Favourites);
    }

    public static String serializeFavourite(Command command) {
        // Copies the command's program settings into a WasherFavouriteProgram. The JSON field
        // names therefore follow that class as Gson serializes it.
        WasherFavouriteProgram svpc = new WasherFavouriteProgram();

        svpc.setDry(command.getDry());
        svpc.setName(command.getProgramName());
        svpc.setOption_mask(command.optionMask);
        svpc.setOption_mask2(command.optionsMask2);
        svpc.setSoil(command.soilLevel);
        svpc.setSpins(command.spinSpeed);
        svpc.setSteam(command.getSteam());
        svpc.setTemperature(command.temperature);
        svpc.setIs_download(command.isDownloadableProgram());

        Gson gson = new Gson();
        return gson.toJson(svpc);
    }

    public interface Listener {
        /**
         * Callbacks return kotlin.Unit so they can be passed as lambdas where the preferences API
         * expects Kotlin functions.
         */
        Unit success();

        Unit error();
    }
}
