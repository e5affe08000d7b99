package it.pelralix.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import it.pelralix.core.activities.PreSplash;
import it.pelralix.core.connectionmanager.Constants;
import standin.cloud.CloudStandIn;

/**
 * Runs the app the way Android does under Robolectric: the cloud stand-in on 127.0.0.1, the
 * Application from the manifest, then the launcher activity; each activity that the app starts
 * is created and resumed in turn, while the main looper, its clock and the real timer threads
 * move on.
 */
public class AppDriver {

    public final CloudStandIn cloud = new CloudStandIn();
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** Activities started for a result: child -> the parent waiting for it, with the request. */
    private final java.util.Map<Activity, Object[]> waitingParents = new java.util.HashMap<>();
    private final StringBuilder report = new StringBuilder();

    /** Starts the cloud stand-in and points the app at it. */
    public AppDriver startCloud() throws Exception {
        String url = cloud.start(0);
        Constants.setServerBaseUrl(url);
        return this;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        cloud.stop();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity. */
    public Activity launch() {
        return open(new Intent(app(), PreSplash.class));
    }

    /** Creates, starts and resumes the activity of intent. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            screens.add(c);
            Activity a = c.get();
            note(a);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest screen that is not finishing. */
    public Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * Lets the app run for at most maxMillis: real time passes for the timer threads and the HTTP
     * calls, the main looper's clock moves on with it, every activity started meanwhile is opened,
     * and a screen opened for a result hands its result back when it finishes. Stops early once
     * the current screen matches until.
     */
    public Activity runUntil(Predicate<Activity> until, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
            Activity a = current();
            if (a != null && until.test(a)) return a;
        }
        return current();
    }

    /** Opens started activities and hands back results of finished ones. */
    public void step() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                Activity opener = current();
                if (next.getComponent() != null) {
                    Activity child = open(next);
                    if (opener != null) waitingParents.put(child, new Object[]{opener, next});
                }
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
                Activity a = c.get();
                if (a.isFinishing() && !a.isDestroyed()) {
                    c.pause().stop().destroy();
                    Object[] w = waitingParents.remove(a);
                    Activity opener = w == null ? null : (Activity) w[0];
                    if (opener != null && !opener.isFinishing() && !opener.isDestroyed()) {
                        ShadowActivity sa = shadowOf(a);
                        try {
                            // only a screen started for a result has one to hand back
                            shadowOf(opener).receiveResult((Intent) w[1], sa.getResultCode(), sa.getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started with startActivity: nothing to hand back
                        }
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void note(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        report.append("screen: ").append(a.getClass().getName()).append('\n');
        for (String t : texts(a)) report.append("    ").append(t).append('\n');
    }

    /** The screen and its texts now. */
    public static String describe(Activity a) {
        StringBuilder b = new StringBuilder("screen: ").append(a.getClass().getName()).append('\n');
        for (String t : texts(a)) b.append("    ").append(t).append('\n');
        return b.toString();
    }

    /** Every screen reached so far with the texts it showed when it opened. */
    public String report() {
        return report.toString();
    }
}
