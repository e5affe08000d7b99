/*
 * Shows the wine tips screen and hands the parsed tips to whatever it hosts through getHolder.
 * onCreate applies the theme and then loads the holder before setContentView, so the holder is
 * ready before the layout's views exist. loadHolder reads the tips file into memory and parses it
 * with JesSerializer. It falls back to empty lists on any failure, so getHolder is not null after
 * onCreate.
 */
package com.example.wclibrary.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.wclibrary.R;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.CategoriesHolder;
import com.example.wclibrary.models.JesSerializer;
import com.example.wclibrary.networking.BaseAPIAccessor;
import com.example.wclibrary.utils.DLog;
import com.example.wclibrary.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wine tips: categories, their subcategories and one tip, navigated with the nav_main graph. The
 * tips come with their pictures in the downloaded tips archive, as categories.json
 * ({"categories":[...], "subCategories":[...]}, each {id, name, image, description,
 * subCategories}); without it the lists are empty.
 */
public class CategoryMainActivity extends AppCompatActivity {

    private static final String TAG = CategoryMainActivity.class.getSimpleName();
    private static final String TIPS_FILE = "categories.json";

    private CategoriesHolder holder;

    public CategoriesHolder getHolder() {
        return holder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is built.
        setTheme(WineCoolerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);
        holder = loadHolder();
        setContentView(R.layout.category_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private CategoriesHolder loadHolder() {
        File file = new File(FileUtils.getImagesDirPath(this, BaseAPIAccessor.getTipsImagesUrl()), TIPS_FILE);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                // The buffer is sized from the file length, and the loop keeps reading because one
                // read may return fewer bytes than asked.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    // Reaching the end of the stream before the buffer is full stops the loop, and
                    // only the bytes actually read are decoded below.
                    if (n < 0) break;
                    read += n;
                }
                JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
                return JesSerializer.Companion.fromJson(json, CategoriesHolder.class);
            } catch (IOException | JSONException | RuntimeException e) {
                DLog.e(TAG, "Tips could not be read: " + e.getMessage());
            }
        }
        // Empty arrays for both categories and subcategories, the same result as when the file is
        // missing.
        return new CategoriesHolder(new CategoriesHolder.Companion.Category[0], new CategoriesHolder.Companion.Category[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only item is the close button of menu_close.
        finish();
        return true;
    }
}
