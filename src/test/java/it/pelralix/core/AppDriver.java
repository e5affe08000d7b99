package it.pelralix.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import it.pelralix.core.activities.outofthebox.OOTB_03_WelcomeActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.salesforce.ui.SFLoginActivity;
import it.pelralix.core.shared.ui.onboarding.OnBoardingActivity;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;
import standin.bot.LanguageServiceStandIn;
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
    /** Screens covered by a newer one: paused until they are on top again. */
    private final java.util.Set<Activity> paused = new java.util.HashSet<>();

    public AppDriver() {
        // no user-data watcher that an earlier app made: its timer asks that app's context
        // whether it is in demo, which reopens the database singleton in that app's folder, one
        // that no later reset deletes (a statistics job of an earlier test came back that way)
        if (it.pelralix.core.datamanager.CandyUserSynchManager.instance != null) it.pelralix.core.datamanager.CandyUserSynchManager.terminate();
        // a late callback of an earlier test, its screens gone, may have opened the database
        // singleton without a context (see stop()), and so may the stopping above: this app opens
        // its own at once. Left unopened until the launcher, a timer of a watcher that an earlier
        // app started, its context dropped, could open it first, with no database under it.
        Persistence.dbInstance = null;
        Persistence.isDemo(app());
        // nor a network watcher started by an earlier test's app
        org.robolectric.util.ReflectionHelpers.setStaticField(it.pelralix.core.connectionmanager.CandyReachability.class, "instance", null);
        // nor the dryer library's event queue, whose handlers open the dryer screen from the first app that started it
        org.robolectric.util.ReflectionHelpers.setStaticField(com.alvaza.tdlibrary.manager.StatusManagerV2.class, "eventQueue", null);
        // nor the observers that earlier tests' apps left on the process lifecycle, which outlives
        // them in this JVM: an earlier home's onAppForegrounded would reload this app's appliances
        // and have this test's cloud refresh a token that this app may not hold
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        List<androidx.lifecycle.LifecycleObserver> earlier = new ArrayList<>();
        for (java.util.Map.Entry<androidx.lifecycle.LifecycleObserver, ?> e : org.robolectric.util.ReflectionHelpers
                .<Iterable<java.util.Map.Entry<androidx.lifecycle.LifecycleObserver, ?>>>getField(process, "mObserverMap")) {
            if (e.getKey() != RuntimeEnvironment.getApplication()) earlier.add(e.getKey());
        }
        for (androidx.lifecycle.LifecycleObserver o : earlier) process.removeObserver(o);
        // and the process lifecycle's counts as a new process has them: an earlier test's screens
        // stopped with no looper left to run its delayed pause, or were left started, so it never
        // saw that app leave the foreground, and would not see this app come to it (each screen's
        // stop would then take the app for gone to the background and pause its appliances)
        androidx.lifecycle.ProcessLifecycleOwner owner = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
        org.robolectric.util.ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mPauseSent", true);
        org.robolectric.util.ReflectionHelpers.setField(owner, "mStopSent", true);
    }

    /** Starts the cloud stand-in and points the app at it. */
    public AppDriver startCloud() throws Exception {
        String url = cloud.start(0);
        Constants.setServerBaseUrl(url);
        return this;
    }

    /** The chat bot's language service stand-in, once startBot has started it. */
    public LanguageServiceStandIn bot;

    /**
     * Starts the language service stand-in, points the app at it ("dialogflow.base.url") and has
     * the cloud serve its service account as the credentials file of each bot named.
     */
    public LanguageServiceStandIn startBot(String... credentialNames) throws Exception {
        bot = new LanguageServiceStandIn();
        System.setProperty("dialogflow.base.url", bot.start() + "v2/");
        for (String name : credentialNames) cloud.putBotCredentials(name, bot.serviceAccountJson());
        return bot;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : screens) {
            try {
                if (c.get().isDestroyed()) continue;
                if (!paused.contains(c.get())) c.pause();
                c.stop().destroy();
            } catch (Exception ignored) {
            }
        }
        // this app came to the foreground, so its last screen's stop left running what going to the
        // background ends (the process owner's delayed pause never runs here): end it as that does
        if (CandyApplication.reachability != null) CandyApplication.reachability.stop();
        CandyDataManager.pauseAppliances(app());
        it.pelralix.core.datamanager.CandyUserSynchManager.stopWatching();
        cloud.stop();
        // a screen's timer may still be due (the NFC statistics tab loads 500 ms after it shows,
        // asking its context, gone by then, whether the app is in demo): let it run first
        try {
            Thread.sleep(600);
        } catch (InterruptedException ignored) {
        }
        // the app's singletons outlive the test in this JVM: drop its appliances and database
        CandyDataManager.terminateAppliances();
        Persistence.resetDatabase(app());
        CandyApplication.reachability = null;
        System.clearProperty("appliance.http.port");
        if (bot != null) bot.stop();
        System.clearProperty("dialogflow.base.url");
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the launcher activity, after the content providers that Android creates at process
     * start and Robolectric does not.
     */
    public Activity launch() {
        startProviders();
        return open(new Intent(app(), PreSplash.class));
    }

    /**
     * The manifest's content providers, which Android creates at process start and Robolectric
     * does not: lifecycle-process (it tells whether the app is in the foreground) and the Facebook
     * SDK's (it initialises the SDK, whose context the oven statistics read).
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "it.pelralix.core.lifecycle-process");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "it.pelralix.core.FacebookInitProvider");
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

    /** The first screen of type opened so far, null if none. */
    public Activity opened(Class<?> type) {
        for (ActivityController<? extends Activity> c : screens) if (type.isInstance(c.get())) return c.get();
        return null;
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
     * the current screen matches until. A wait of 2 s or more is for a state the app reaches: it
     * lasts three times as long, as a loaded CI machine runs the app about twice as slow.
     */
    public Activity runUntil(Predicate<Activity> until, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + (maxMillis >= 2000 ? 3 * maxMillis : maxMillis);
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
                    if (opener != null && paused.add(opener)) controller(opener).pause();
                    Activity child = open(next);
                    if (opener != null) waitingParents.put(child, new Object[]{opener, next});
                }
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
                Activity a = c.get();
                if (a.isFinishing() && !a.isDestroyed()) {
                    if (!paused.remove(a)) c.pause();
                    c.stop().destroy();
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
            Activity top = current();
            if (top != null && paused.remove(top)) {
                controller(top).resume();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> c : screens) if (c.get() == a) return c;
        throw new IllegalStateException("not driven here: " + a);
    }

    // ------------------------------------------------------------------ the app's own ways in

    /** From the launcher to the landing screen, skipping the onboarding pages as a person would. */
    public Activity launchToLanding() throws InterruptedException {
        launch();
        Activity a = runUntil(x -> x instanceof OOTB_LandingActivity || x instanceof OnBoardingActivity, 20000);
        if (a instanceof OnBoardingActivity) {
            a.findViewById(R.id.end).performClick();
            a = runUntil(x -> x instanceof OOTB_LandingActivity, 20000);
        }
        return a;
    }

    /**
     * On the landing screen: "sign in", "sign in with Salesforce", then the community login page
     * with email and password; waits for the screen the app goes on to (home, or the first
     * welcome when the user has no appliance).
     */
    public Activity signIn(Activity landing, String email, String password) throws InterruptedException {
        landing.findViewById(R.id.bt_sign_in).performClick();
        landing.findViewById(R.id.bt_sf_sign_in).performClick();
        Activity login = runUntil(x -> x instanceof SFLoginActivity, 10000);
        List<EditText> fields = views(login, EditText.class);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        views(login, Button.class).get(0).performClick();
        Activity a = runUntil(x -> x instanceof HomeActivity || x instanceof OOTB_03_WelcomeActivity, 30000);
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() instanceof HomeActivity && !c.get().isFinishing()) return c.get();
        }
        return a;
    }

    /**
     * Launcher, landing, sign in: the home screen of a user the cloud knows (who has accepted the
     * privacy policy and allowed the app the location, so home asks nothing more).
     */
    public Activity home(String email, String password) throws InterruptedException {
        cloud.user(email).privacyUpdated = true;
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        return signIn(launchToLanding(), email, password);
    }

    /**
     * The cloud stand-in started with a user who has one wifi appliance of type (serial number
     * serial, with attributes), signed in from the launcher: the home screen once the appliance's
     * card shows label and the app knows the appliance's status.
     */
    public Activity homeWith(String type, String serial, int label, String... attributes) throws Exception {
        startCloud().cloud.addAppliance(cloud.addUser("ada@home.test", "secret", "Ada", "Rossi", "IT"), type, "wifi", "MODEL-" + type, "", serial)
                .put("appliance_attributes", String.join("|", attributes));
        Activity home = home("ada@home.test", "secret");
        runUntil(a -> texts(a).contains(home.getString(label)) && !it.pelralix.core.models.appliances.CandyAppliance.APPLIANCE_STATUS_UKNOWN
                .equals(CandyDataManager.appliances.get(0).getApplianceStatus()), 10000);
        return home;
    }

    /**
     * On the home screen: taps the bar's menu button, as a finger would, and waits for the drawer
     * to slide in; with profile, also ticks the box under the user's name that shows profile and
     * log out. The home is pictured with the drawer open.
     */
    public void openDrawer(Activity home, boolean profile) throws InterruptedException {
        ViewGroup bar = home.findViewById(R.id.toolbar);
        views(bar, android.widget.ImageButton.class).get(0).performClick();
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // the drawer slides in frame by frame as the screen draws itself (Robolectric draws no frames)
        View screen = home.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 150 && !drawer.isDrawerOpen(androidx.core.view.GravityCompat.START); i++) {
            screen.draw(frame);
            runUntil(a -> false, 20);
        }
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) throw new IllegalStateException("the drawer did not open on " + describe(home));
        if (profile) home.findViewById(R.id.checkbox_header).performClick();
        runUntil(a -> false, 200);
        picture(home, "drawer");
    }

    /**
     * On home: taps the (first) appliance card once the app knows the appliance's status, and lets
     * the app run until the screen it opens, which must be of class expected, shows.
     */
    public <T extends Activity> T openCard(Activity home, it.pelralix.core.models.appliances.CandyAppliance appliance, Class<T> expected) {
        try {
            runUntil(a -> !it.pelralix.core.models.appliances.CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(appliance.getApplianceStatus()), 10000);
            ((ViewGroup) home.findViewById(R.id.rv_appliances)).getChildAt(0).performClick();
            return shown(expected);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app run until a screen of class expected is in front (a 10 s wait for runUntil), and returns it. */
    public <T extends Activity> T shown(Class<T> expected) throws InterruptedException {
        Activity a = runUntil(expected::isInstance, 10000);
        if (!expected.isInstance(a)) throw new AssertionError("expected " + expected.getSimpleName() + ", in front: " + a);
        return expected.cast(a);
    }

    /** The visible views of type on screen, in layout order. */
    public static <T extends View> List<T> views(Activity a, Class<T> type) {
        return views(a.getWindow().getDecorView(), type);
    }

    /** The visible views of type under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        find(root, type, out);
        return out;
    }

    private static <T extends View> void find(View v, Class<T> type, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), type, out);
        }
    }

    /** Taps the item of the list listId that shows text (the item view itself, as a finger would). */
    /** A finger's tap in the middle of v, scrolled into sight: the screen hands it to the view on top there. */
    public static void tap(View v) {
        tap(v, v.getHeight() / 2f);
    }

    /** A tap at height y within v, on the screen as drawn (the steppers place their halves when drawn). */
    public static void tap(View v, float y) {
        tap(v, v.getWidth() / 2f, y);
    }

    /** A tap at (x, y) within v, on the screen as drawn. */
    public static void tap(View v, float x, float y) {
        // a finger waits for a control that is hidden for now (an appliance searched for anew
        // hides its screen's menu, and another control may stand where this one stood)
        it.pelralix.core.p2.P2Appliances.await(v::isShown);
        View root = v.getRootView();
        // shown again, it stands at its old place (where another control may stand now) until the
        // screen's next frame lays it out
        if (root.isLayoutRequested()) org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // drawn first: a pager's or list's scroll under way (run as it is drawn) has come to rest
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        for (int scrolls = 0; scrolls < 3 && (at[1] <= 0 || at[1] + y >= root.getHeight()); scrolls++) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            v.getLocationInWindow(at);
        }
        if (at[1] + y >= root.getHeight()) throw new AssertionError("off the screen: " + v);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the text shown on screen. */
    public static void tapText(Activity screen, String text) {
        for (TextView t : views(screen, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                tap(t);
                return;
            }
        }
        throw new AssertionError(text + " not shown: " + describe(screen));
    }

    public static void tapItem(Activity a, int listId, String text) {
        ViewGroup list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            List<String> shown = new ArrayList<>();
            collect(item, shown);
            if (shown.contains(text)) {
                item.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalStateException("no item showing " + text + " in " + describe(a));
    }

    /** Taps a reminder's row container and returns the dialog it opens, after its picture. */
    public static android.app.Dialog reminderDialog(Activity reminder, int container, String name) {
        reminder.findViewById(container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picture(reminder, name);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Presses the reminder dialog's Confirm; the row valueId then shows shown. */
    public static void confirmReminder(Activity reminder, int valueId, String shown) {
        pressDialogButton(reminder.getString(R.string.GEN_CONFIRM));
        org.junit.Assert.assertEquals(shown, ((TextView) reminder.findViewById(valueId)).getText().toString());
    }

    /** The cloud's form (UTC, HH:mm) of today's hour:minute on this phone, as a reminder keeps it. */
    public static String utcTime(int hour, int minute) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("HH:mm");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(java.util.Calendar.HOUR_OF_DAY, hour);
        at.set(java.util.Calendar.MINUTE, minute);
        return utc.format(at.getTime());
    }

    /** Presses the button labelled label of the dialog on screen (the app's own dialogs too). */
    public static void pressDialogButton(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog on screen");
        for (TextView t : views(d.getWindow().getDecorView(), TextView.class)) {
            if (label.contentEquals(t.getText()) && t.hasOnClickListeners()) {
                t.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new IllegalStateException("no button " + label + " on the dialog on screen");
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the alert dialog on screen. */
    public static void pressDialogButton(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        } else if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            throw new IllegalStateException("no alert dialog on screen: " + d);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        picture(a, null);
    }

    private static int pictures;

    /**
     * With -Dscreens.dir=DIR and native graphics, saves a PNG of the screen as it is now (and of
     * the dialog on it, if one shows), named after the running test, the order and the screen.
     */
    public static void picture(Activity a, String name) {
        String dir = System.getProperty("screens.dir");
        if (dir == null || !"NATIVE".equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) return;
        String file = String.format("%s-%03d-%s%s", testName(), ++pictures, a.getClass().getSimpleName(),
                name == null ? "" : "-" + name);
        draw(a.getWindow().getDecorView(), new java.io.File(dir, file + ".png"));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context shownOn = d == null ? null : d.getContext(); // a plain Dialog(activity) has no owner set
        while (shownOn instanceof android.content.ContextWrapper && shownOn != a) shownOn = ((android.content.ContextWrapper) shownOn).getBaseContext();
        if (d != null && d.isShowing() && (d.getOwnerActivity() == a || shownOn == a)) {
            draw(d.getWindow().getDecorView(), new java.io.File(dir, file + "-dialog.png"));
        }
    }

    private static void draw(View v, java.io.File file) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Class.method of the running test, found on the stack by its @Test. */
    private static String testName() {
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            try {
                for (java.lang.reflect.Method m : Class.forName(e.getClassName(), false, AppDriver.class.getClassLoader()).getDeclaredMethods()) {
                    if (m.getName().equals(e.getMethodName()) && m.isAnnotationPresent(org.junit.Test.class)) {
                        return e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1) + "." + e.getMethodName();
                    }
                }
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return "screen";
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
