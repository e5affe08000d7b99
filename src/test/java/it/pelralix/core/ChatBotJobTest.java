package it.pelralix.core;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.shared.bot.model.ChatbotMessage;

/**
 * J07: the chat bot of an appliance home (the fridge's) takes a typed question and asks the bot
 * service for it; the bot's access file comes from the static host, which has none for this
 * app, so the bot answers with its error line and the home stays usable.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBotJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void typedQuestionGetsTheBotsAnswerLine() throws Exception {
        Activity home = driver.homeWith("fridge", "SN-FRIDGE-1", R.string.GEN_FRIDGE);
        AppDriver.tapItem(home, R.id.rv_appliances, home.getString(R.string.GEN_FRIDGE));
        Activity fridgeHome = driver.runUntil(a -> a instanceof it.pelralix.core.fridge.ui.home.HomeActivity, 10000);
        assertTrue("fridge home expected, got " + fridgeHome, fridgeHome instanceof it.pelralix.core.fridge.ui.home.HomeActivity);

        ((EditText) fridgeHome.findViewById(R.id.input_edit_text)).setText("is the door closed?");
        fridgeHome.findViewById(R.id.send_type_button).performClick();
        String error = fridgeHome.getString(R.string.CNY_BOT_SPEESH_ERROR);
        driver.runUntil(a -> lines(fridgeHome).contains(error), 10000);

        List<String> lines = lines(fridgeHome);
        assertTrue(lines.toString(), lines.contains("is the door closed?") && lines.contains(error));
        assertTrue(driver.cloud.requests().toString(), driver.cloud.requests().contains("GET /statics/bot/jwt/v1/candy/fridge/credentials.json"));
        assertTrue(!fridgeHome.isFinishing());
    }

    private static List<String> lines(Activity a) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = ((ListView) a.findViewById(R.id.chat_bot_list)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ChatbotMessage) out.add(((ChatbotMessage) item).getContent());
        }
        return out;
    }
}
