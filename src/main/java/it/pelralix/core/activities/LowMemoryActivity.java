package it.pelralix.core.activities;

import android.content.ComponentCallbacks2;

import androidx.appcompat.app.AppCompatActivity;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.shared.utils.CNYLog;

/**
 * Base of the app's activities: when the system runs low on memory it logs the memory state and
 * asks for a garbage collection, so cached bitmaps released by the screens are freed early.
 */
public class LowMemoryActivity extends AppCompatActivity {

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        releaseMemory("low memory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            releaseMemory("trim " + level);
        }
    }

    private void releaseMemory(String reason) {
        CNYLog.d("[memory]", getClass().getSimpleName() + " " + reason);
        Utility.printMemory(this);
        System.gc();
    }
}
