package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import it.pelralix.core.fridge.utils.CalendarUtilsKt;
import it.pelralix.core.models.RFInventoryItem;
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient;
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeResponse;
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeSearchResponseData;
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

    /** An oven without steam is offered no steam-only recipe; the total counts what it can cook. */
    @Test
    public void recipeSearchLeavesOutWhatTheOvenCannotCook() throws Exception {
        ContentServer content = P7Home.content();
        Map<String, String> params = new HashMap<>();
        params.put("Page", "1");
        params.put("PageSize", "20");
        AtomicReference<RecipeSearchResponseData> found = new AtomicReference<>();
        RecipeAPIClient.getInstance().getRecipeSearchObservable(params, false, false, false, false, "en")
                .subscribe(found::set, Throwable::printStackTrace);
        P7Home.await(() -> found.get() != null);
        assertEquals(5, found.get().getTotalRecords());
        for (int i = 0; i < found.get().getResults().length; i++) {
            assertFalse("Steamed cod".equals(found.get().getResults()[i].getTitle()));
        }
    }

    /** A running recipe is found by the alternative id the oven reports; an unknown one is an error. */
    @Test
    public void recipeIsFoundByAlternativeIdAndUnknownIdFails() throws Exception {
        ContentServer content = P7Home.content();
        AtomicReference<RecipeResponse> found = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        RecipeAPIClient.getInstance().getRecipeAlternativeIdObservable("104", "en").subscribe(found::set, failed::set);
        RecipeAPIClient.getInstance().getRecipeObservable("nope", "en").subscribe(r -> { }, failed::set);
        P7Home.await(() -> found.get() != null && failed.get() != null);
        assertEquals("Apple cake", found.get().getData().getTitle());
        assertTrue(failed.get() != null);
    }
}
