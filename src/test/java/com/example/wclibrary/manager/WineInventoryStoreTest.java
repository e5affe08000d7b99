/*
 * Checks that bottles added to the inventory through PreferenceManager's static methods can be
 * replaced and removed, and that loadList returns the one remaining bottle with its id, count,
 * type, category and year.
 */
package com.example.wclibrary.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.models.WCBottleCategory;
import com.example.wclibrary.models.WCBottleType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The wine inventory (J50) as the add/edit screen and the inventory list store and read it.
 */
@RunWith(RobolectricTestRunner.class)
public class WineInventoryStoreTest {

    @Before
    public void openStore() {
        // The new instance is discarded: it is created only so the static PreferenceManager calls
        // below have the application context, and it must run before each test touches the list.
        new PreferenceManager(ApplicationProvider.<Application>getApplicationContext());
    }

    /**
     * Gives the text fields empty strings, so two bottles built here differ only in name and type.
     */
    private static WCBottle bottle(String name, WCBottleType type) {
        WCBottle bottle = new WCBottle();
        bottle.name = name;
        bottle.productName = "";
        bottle.image = "";
        bottle.typeId = type;
        return bottle;
    }

    @Test
    public void addedBottlesAreEditedAndRemovedById() {
        WCBottle barolo = bottle("Barolo", WCBottleType.RED);
        barolo.categoryId = WCBottleCategory.STILL;
        barolo.year = 2016;
        WCBottle prosecco = bottle("Prosecco", WCBottleType.CHAMPAGNE);
        PreferenceManager.addBottleToList(barolo);
        PreferenceManager.addBottleToList(prosecco);

        // Barolo's count is changed after it was added, so loadList returning 3 shows the stored
        // entry was replaced; removing Prosecco must leave exactly one bottle.
        barolo.numberOfBottles = 3;
        PreferenceManager.substituteBottleToList(barolo);
        PreferenceManager.removeBottleFromList(prosecco);

        List<WCBottle> stored = PreferenceManager.loadList();
        assertEquals(1, stored.size());
        WCBottle read = stored.get(0);
        assertEquals(barolo.id, read.id);
        assertEquals(3, read.numberOfBottles);
        assertEquals(WCBottleType.RED, read.typeId);
        assertEquals(WCBottleCategory.STILL, read.categoryId);
        assertEquals(2016, read.year);
    }
}
