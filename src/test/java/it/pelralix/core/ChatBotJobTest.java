/*
 * Drives the app through its UI under Robolectric. The driver starts a scripted language bot and a
 * home with one fridge, and the test taps the fridge and waits for the welcome reply. It then
 * types two questions and checks both the chat lines and the requests the bot recorded. The helper
 * ask types and sends one question, then waits until its reply shows. The helper lines reads the
 * chat list's adapter and feeds every wait and assertion.
 */
package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.shared.bot.model.ChatbotMessage;
import standin.bot.LanguageServiceStandIn;

/**
 * J07: the chat bot of an appliance home (a fridge with the bot) greets with the reply to its welcome
 * event, answers a typed question with the reply of the intent that matches it and another with
 * the fallback's; the bot's access file comes from the static host, the answers from the
 * language service (the stand-ins), which gets the user's data as a context.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBotJobTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own driver, which tearDown
     * stops.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void typedQuestionGetsTheBotsAnswer() throws Exception {
        LanguageServiceStandIn bot = driver.startBot("candy/fridge/credentials.json");
        bot.addIntent("Welcome", "Hi, I am your fridge's assistant").event("welcome");
        bot.addIntent("Door", "The door is closed").phrase("Is the door closed?");
        bot.fallback("Sorry, I did not get that");
        Activity home = driver.homeWith("fridge", "SN-FRIDGE-1", R.string.GEN_FRIDGE, "fridge_chatbot");
        AppDriver.tapItem(home, R.id.rv_appliances, home.getString(R.string.GEN_FRIDGE));
        Activity fridgeHome = driver.shown(it.pelralix.core.fridge.ui.home.HomeActivity.class);
        // Waiting for the welcome reply before typing keeps the greeting first, matching the order
        // asserted below.
        driver.runUntil(a -> lines(fridgeHome).contains("Hi, I am your fridge's assistant"), 10000);

        ask(fridgeHome, "is the door closed?", "The door is closed");
        ask(fridgeHome, "what is for dinner?", "Sorry, I did not get that");
        AppDriver.picture(fridgeHome, "chat");

        List<String> lines = lines(fridgeHome);
        assertEquals(List.of("Hi, I am your fridge's assistant", "is the door closed?", "The door is closed",
                "what is for dinner?", "Sorry, I did not get that"), lines);
        // Every recorded request must carry userdata holding the signed-in user's id, the serial
        // SN-FRIDGE-1 and the platform android.
        for (LanguageServiceStandIn.Request r : bot.requests()) {
            JSONObject user = r.context("userdata");
            assertTrue(r.toString(), user != null && user.getString("userid").equals(driver.cloud.user("ada@home.test").id)
                    && user.getString("serialnumber").equals("SN-FRIDGE-1") && user.getString("platform").equals("android"));
        }
        // The three requests are the welcome event plus the two typed questions. The loop above
        // passes with zero requests, so this count is what guards it.
        assertEquals(3, bot.requests().size());
    }

    private void ask(Activity home, String question, String reply) throws InterruptedException {
        home.findViewById(R.id.input_edit_text).performClick();
        ((EditText) home.findViewById(R.id.input_edit_text)).setText(question);
        // performClick fires even on a hidden view, so this assertion makes the test fail if the
        // UI hides the send button.
        assertTrue("the typed question's send button shows", home.findViewById(R.id.send_type_button).isShown());
        home.findViewById(R.id.send_type_button).performClick();
        // This returns once the reply appears anywhere in the list, with a 10000 ms limit.
        driver.runUntil(a -> lines(home).contains(reply), 10000);
    }

    private static List<String> lines(Activity a) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = ((ListView) a.findViewById(R.id.chat_bot_list)).getAdapter();
        // With no adapter the result is an empty list, so a runUntil condition stays false and
        // keeps waiting.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Rows that are not ChatbotMessage items are skipped, so they never appear in the
            // asserted lines.
            if (item instanceof ChatbotMessage) out.add(((ChatbotMessage) item).getContent());
        }
        return out;
    }
}
