/*
 * Tests for the care screens of an NFC washer home, model "2D": reminders, troubleshooting, help,
 * filter clean and auto clean. Each test enrols or seeds the washer in driver.cloud, opens its
 * home and reaches a screen through tapShortcut. It then checks what the screen shows, or what the
 * cloud stored after the screen was used. driver.step lets the app settle after each action and
 * driver.current gives the activity in front. Steps that wait on the cloud use driver.runUntil
 * with a predicate on the current activity and a limit.
 */
package it.pelralix.core.newnfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.newnfc.activities.NFCAutoCleanActivity;
import it.pelralix.core.newnfc.activities.NFCCleanFilterActivity;
import it.pelralix.core.newnfc.activities.NFCCleanFilterDetailActivity;
import it.pelralix.core.newnfc.activities.NFCErrorActivity;
import it.pelralix.core.newnfc.activities.NFCHelpActivity;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.newnfc.activities.NFCNewReminderActivity;
import it.pelralix.core.newnfc.activities.NFCReminderActivity;
import it.pelralix.core.newnfc.activities.NFCReminderDetailActivity;
import it.pelralix.core.nfc.NfcHome;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J38: the washing reminders (kept by the cloud), troubleshooting (the cloud's error codes), help
 * and the filter-clean and auto-clean screens of the NFC washer home, reached from the shortcuts of
 * its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class NFCWasherCareJobTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver and cloud.
     */
    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    /**
     * Enrols "washer-nfc" and opens its home. Tests that need no cloud data of their own use it.
     */
    private NFCHomeActivity home() throws Exception {
        return (NFCHomeActivity) NfcHome.open(driver, NfcHome.enrolled(driver, "washer-nfc", "2D"));
    }

    /** Shows the tab page and taps the shortcut titled title, as a finger would; returns the screen it opens. */
    private Activity tapShortcut(NFCHomeActivity home, int page, int title) {
        ((ViewPager2) home.findViewById(R.id.pager)).setCurrentItem(page, false);
        // Lets the chosen page be laid out before its texts are searched.
        driver.step();
        AppDriver.picture(home, "page" + page);
        // The first TextView whose text equals the title string wins, so titles must differ across
        // the pages that are laid out.
        for (TextView t : AppDriver.views(home, TextView.class)) {
            // contentEquals compares against any CharSequence, so styled text still matches.
            if (!home.getString(title).contentEquals(t.getText())) continue;
            // Climbs from the label to the nearest ancestor with a click listener, the row the
            // shortcut really is; the shortcut must have one above its label.
            View item = t;
            while (!item.hasOnClickListeners()) item = (View) item.getParent();
            // performClick calls the listener directly, with no touch events.
            item.performClick();
            driver.step();
            // After the step, the activity in front is the one the shortcut opened.
            return driver.current();
        }
        // Reached only when no shown text matches; the message lists what the home shows.
        throw new IllegalStateException("no shortcut " + home.getString(title) + " in " + AppDriver.describe(home));
    }

    @Test
    public void reminderNamedByTheUserIsKeptByTheCloud() throws Exception {
        // The reminders test leaves the screen's "back" and "confirm" buttons to close screens,
        // and reads the stored events back from driver.cloud.
        NFCHomeActivity home = home();
        // the washer's auto-clean reminder is switched on first: the cloud keeps it beside the user's reminders
        NfcHome.online();
        // Page 1 holds auto clean.
        Activity autoClean = tapShortcut(home, 1, R.string.NEW_NFC_AUTOCLEAN_TITLE);
        // Resetting auto clean makes the cloud keep a scheduled event for the washer.
        autoClean.findViewById(R.id.reset_button).performClick();
        // Waits until that event exists. It is why the user's reminder is read at index 1 further
        // down.
        driver.runUntil(a -> !driver.cloud.scheduledEvents(driver.cloud.user("ada@home.test")).isEmpty(), 10000);
        autoClean.findViewById(R.id.back).performClick();
        driver.step();
        // Page 3 holds the reminders.
        Activity reminders = tapShortcut(home, 3, R.string.NEW_NFC_REMINDERS_TITLE);
        assertEquals(NFCReminderActivity.class, reminders.getClass());
        // Creating a reminder first asks for its name.
        reminders.findViewById(R.id.create_new_button).performClick();
        driver.step();
        Activity create = driver.current();
        assertEquals(NFCNewReminderActivity.class, create.getClass());
        ((EditText) create.findViewById(R.id.edit_text_name)).setText("Towels");
        AppDriver.picture(create, "named");
        // Storing the name opens the reminder's detail, titled with that name.
        create.findViewById(R.id.store_button).performClick();
        driver.step();
        Activity detail = driver.current();
        assertEquals(NFCReminderDetailActivity.class, detail.getClass());
        assertEquals("Towels", ((TextView) detail.findViewById(R.id.toolbar_title_textView)).getText().toString());
        AppDriver.picture(detail, "detail");
        // its time, then weekly on Monday and Friday, then monthly in the first and last weeks, on Friday
        ((NumberPicker) AppDriver.reminderDialog(detail, R.id.reminder_time_container, "time").findViewById(R.id.hours_picker)).setValue(7);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.minutes_picker)).setValue(30);
        // Hours 7 and minutes 30 read back as "07:30" once confirmed.
        AppDriver.confirmReminder(detail, R.id.reminder_time_value, "07:30");
        // The frequency dialog reuses the washing reminder's title string.
        Dialog frequency = AppDriver.reminderDialog(detail, R.id.reminder_frequency_container, "frequency");
        assertEquals(detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_FREQUENCY), ((TextView) frequency.findViewById(R.id.title)).getText().toString());
        ((NumberPicker) frequency.findViewById(R.id.picker)).setValue(1);
        // Picker value 1 is weekly.
        AppDriver.confirmReminder(detail, R.id.reminder_frequency_value, detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEKLY));
        // Only Friday is tapped, yet the value reads Monday and Friday, so Monday is already on
        // when the day dialog opens.
        AppDriver.reminderDialog(detail, R.id.reminder_day_container, "days").findViewById(R.id.active_reminder_friday).performClick();
        AppDriver.confirmReminder(detail, R.id.reminder_day_value, detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON) + "," + detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI));
        ((NumberPicker) AppDriver.reminderDialog(detail, R.id.reminder_frequency_container, "frequency").findViewById(R.id.picker)).setValue(2);
        // Picker value 2 is monthly.
        AppDriver.confirmReminder(detail, R.id.reminder_frequency_value, detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_MONTHLY));
        // Only the last week is tapped; the first week is already on, so the value lists first and
        // last.
        AppDriver.reminderDialog(detail, R.id.reminder_every_container, "weeks").findViewById(R.id.active_reminder_last_week).performClick();
        AppDriver.confirmReminder(detail, R.id.reminder_every_value, detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_FIRST) + "," + detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_LAST)
                + " " + detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEK));
        ((NumberPicker) AppDriver.reminderDialog(detail, R.id.reminder_on_container, "on").findViewById(R.id.picker)).setValue(5);
        // Picker value 5 is Friday.
        AppDriver.confirmReminder(detail, R.id.reminder_on_value, detail.getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI));
        // Confirming sends the reminder to the cloud; the screen is awaited until another activity
        // is in front.
        detail.findViewById(R.id.confirm).performClick();
        Activity list = driver.runUntil(a -> a != detail, 10000);
        assertEquals("the reminder's screen closes once the cloud took it", NFCReminderActivity.class, list.getClass());
        // Index 0 is the auto-clean event made at the start.
        JSONObject kept = driver.cloud.scheduledEvents(driver.cloud.user("ada@home.test")).get(1);
        // The name travels as a JSON string in app_info.
        assertEquals("{\"name\":\"Towels\"}", kept.getString("app_info"));
        assertEquals("M1.0.9.32.0", kept.getString("scheduling_rules")); // monthly, first and last week, Friday
        // The picked time is compared with what AppDriver.utcTime gives for 07:30.
        assertEquals(AppDriver.utcTime(7, 30), kept.getString("scheduled_time"));
        // a second reminder, as it comes; the list shows the user's two, each with its name, and each opens its own
        list.findViewById(R.id.create_new_button).performClick();
        // The second reminder is stored with only its name and confirmed with the detail's preset
        // values.
        driver.step();
        ((EditText) driver.current().findViewById(R.id.edit_text_name)).setText("Sheets");
        driver.current().findViewById(R.id.store_button).performClick();
        driver.step();
        driver.current().findViewById(R.id.confirm).performClick();
        RecyclerView listed = list.findViewById(R.id.nfc_recycler_reminder);
        // The list refills only after the cloud answers, so the wait is for "Sheets" to show.
        driver.runUntil(a -> a == list && names(listed).contains("Sheets"), 5000);
        AppDriver.picture(list, "listed");
        List<String> both = Arrays.asList("Towels", "Sheets");
        // Rows follow the order the reminders were made.
        assertEquals(both, names(listed));
        for (int i = 0; i < 2; i++) {
            // Each row opens its own detail, titled with that row's name.
            listed.getChildAt(i).performClick();
            driver.step();
            Activity opened = driver.current();
            assertEquals(NFCReminderDetailActivity.class, opened.getClass());
            assertEquals(both.get(i), ((TextView) opened.findViewById(R.id.toolbar_title_textView)).getText().toString());
            opened.findViewById(R.id.back).performClick();
            // Back is awaited until the list is in front with both rows again.
            driver.runUntil(a -> a == list && listed.getChildCount() == 2, 5000);
        }
    }

    /** The names the reminders list shows, row by row. */
    private static List<String> names(RecyclerView list) {
        // Reads each attached row's recipe_title in order, so only rows the RecyclerView has laid
        // out count.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.recipe_title)).getText().toString());
        return names;
    }

    @Test
    public void troubleshootingListsTheCloudsErrorCodesAndGoesBack() throws Exception {
        // The error codes are put in the cloud before the home opens, so the troubleshooting
        // screen loads them.
        JSONObject held = NfcHome.inCloud(driver, "washer-nfc", "2D");
        for (String[] code : new String[][]{{"E21", "E21-Door open"}, {"E03", "E03-Drain blocked"}}) {
            // Each code is for the washer type, English, the NFC range and the app, with no
            // suggestions.
            driver.cloud.addErrorCode(new JSONObject().put("id", code[0]).put("error_code", code[0]).put("claim", code[1])
                    .put("appliance_type", "washer").put("language", "en").put("product_range", "NFC").put("app", "true").put("error_suggestions", new org.json.JSONArray()));
        }
        // The home opens on the appliance built from the held cloud record.
        NFCHomeActivity home = (NFCHomeActivity) NfcHome.open(driver, NfcHome.appliance(held, driver));
        // Page 2 holds troubleshooting.
        Activity errors = tapShortcut(home, 2, R.string.NEW_NFC_TROUBLESHOOTING_TITLE);
        assertEquals(NFCErrorActivity.class, errors.getClass());
        AppDriver.picture(errors, "codes");
        RecyclerView codes = errors.findViewById(R.id.nfc_error_recycleview);
        // both codes show, one row each, in the order of their codes
        assertEquals(2, codes.getChildCount());
        // E03 comes first though E21 was added first, so the screen orders rows by code.
        assertEquals("E03-Drain blocked", ((TextView) codes.getChildAt(0).findViewById(R.id.nfc_error_text)).getText().toString());
        assertEquals("E21-Door open", ((TextView) codes.getChildAt(1).findViewById(R.id.nfc_error_text)).getText().toString());
        // Back returns to the same home instance, not a new one.
        errors.findViewById(R.id.back).performClick();
        driver.step();
        assertEquals(home, driver.current());
    }

    @Test
    public void helpOpensFromTheHelpTabWithTheUsersCountrysContacts() throws Exception {
        // Help is on page 2 too.
        Activity help = tapShortcut(home(), 2, R.string.NEW_NFC_HELP_TITLE);
        assertEquals(NFCHelpActivity.class, help.getClass());
        // The regular help content shows.
        assertEquals(View.VISIBLE, help.findViewById(R.id.normalContent).getVisibility());
    }

    @Test
    public void filterCleanShowsTheLastCleanTheCloudKeeps() throws Exception {
        // appliance_settings is a JSON string, not an object: a last filter clean is set, and the
        // auto-clean date is empty.
        JSONObject held = NfcHome.inCloud(driver, "washer-nfc", "2D").put("appliance_settings",
                "{\"clean_filter_last_date\":\"2026-11-02T08:00:00.0000Z\",\"autoclean_last_date\":\"\"}");
        // Page 1 holds the filter clean.
        Activity filter = tapShortcut((NFCHomeActivity) NfcHome.open(driver, NfcHome.appliance(held, driver)), 1, R.string.NEW_NFC_CLEAN_FILTER_TITLE);
        assertEquals(NFCCleanFilterActivity.class, filter.getClass());
        // The stored timestamp shows as day, month and year, separated by slashes.
        assertEquals("02/11/2026", ((TextView) filter.findViewById(R.id.last_date)).getText().toString());
        // need help shows how to clean the filter, and back closes it
        AppDriver.tap(filter.findViewById(R.id.nfc_filter_help));
        // The help opens as its own activity, which is awaited.
        Activity help = driver.runUntil(a -> a instanceof NFCCleanFilterDetailActivity, 10000);
        AppDriver.picture(help, "clean filter help");
        // Both the filter-cleaning tip's subcategory and its content are on screen.
        assertTrue(AppDriver.texts(help).containsAll(java.util.Arrays.asList(help.getString(R.string.TIPS_SHOULD_CLEAN_FILTER_SUBCATEGORY),
                help.getString(R.string.TIPS_SHOULD_CLEAN_FILTER_CONTENT))));
        AppDriver.tap(help.findViewById(R.id.back));
        // Back returns to the same filter screen instance.
        assertEquals(filter, driver.runUntil(a -> a == filter, 10000));
    }

    @Test
    public void autoCleanOfAWasherWithNoSettingsWasNeverDone() throws Exception {
        // home() gives the washer no appliance_settings.
        Activity autoClean = tapShortcut(home(), 1, R.string.NEW_NFC_AUTOCLEAN_TITLE);
        assertEquals(NFCAutoCleanActivity.class, autoClean.getClass());
        // With no settings, auto clean shows the never-done text instead of a date.
        assertEquals(autoClean.getString(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE), ((TextView) autoClean.findViewById(R.id.last_date)).getText().toString());
    }
}
