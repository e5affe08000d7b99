package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import it.pelralix.core.fridge.repository.FoodLocatorRepository;
import it.pelralix.core.fridge.utils.CalendarUtilsKt;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.RFInventoryItem;
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient;
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeResponse;
import standin.content.ContentServer;

/** Rules the P7 jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CookingCoolingRulesTest {

    @After
    public void tearDown() {
        P7Home.stop();
    }

    /** The calendar marks the day an item expires in the right month (1.4's months count from 0). */
    @Test
    public void expiryDayIsMarkedInItsOwnMonth() {
        RFInventoryItem item = new RFInventoryItem();
        item.setExpiredDate(new GregorianCalendar(2024, Calendar.DECEMBER, 5).getTime());
        List<RFInventoryItem> items = new ArrayList<>();
        items.add(item);
        CalendarDay day = CalendarUtilsKt.getCalendarDaysWithInventoryItem(items).get(0);
        Calendar shown = day.getCalendar();
        assertEquals(Calendar.DECEMBER, shown.get(Calendar.MONTH));
        assertEquals(5, shown.get(Calendar.DAY_OF_MONTH));
    }

    /** A running recipe is found by the alternative id the oven reports; an unknown one is an error. */
    @Test
    public void recipeIsFoundByAlternativeIdAndUnknownIdFails() throws Exception {
        P7Home.content();
        AtomicReference<RecipeResponse> found = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        RecipeAPIClient.getInstance().getRecipeAlternativeIdObservable("104", "en").subscribe(found::set, failed::set);
        RecipeAPIClient.getInstance().getRecipeObservable("nope", "en").subscribe(r -> { }, failed::set);
        P7Home.await(() -> found.get() != null && failed.get() != null);
        assertEquals("Apple cake", found.get().getData().getTitle());
        assertTrue(failed.get() != null);
    }

    /** The food locator downloads its images (then its JSON) only when the server's version is newer than the stored one. */
    @Test
    public void foodLocatorRefreshesOnlyForANewerVersion() throws Exception {
        ContentServer content = P7Home.content();
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        assertEquals(3, FoodLocatorRepository.INSTANCE.getFoodCategories(fridge).blockingGet().size());
        assertEquals(3, FoodLocatorRepository.INSTANCE.getFoodCategories(fridge).blockingGet().size());
        assertEquals(2, Collections.frequency(content.requests, "statics/fridge/foodlocator/candy/foodlocator.json"));
        assertEquals(1, Collections.frequency(content.requests, "statics/fridge/foodlocator/candy/foodlocator.zip"));
    }
}
