package it.pelralix.core.microwave.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoaderManager {


    private Context context;
    private static final boolean DUMMY_IMAGE = true;
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animateFirstDisplayListener;


    ImageLoaderManager(Context context) {
        this.context = CandyMemoryTool.getContext(context);
        ImageLoaderConfiguration config = null;


        // The disk cache holds at most 50 * 1024 * 1024 = 52,428,800 bytes in at most 100 files,
        // and the LRU memory cache holds 1 * 1024 * 1024 = 1,048,576 bytes. A thread priority of
        // 10 equals Thread.MAX_PRIORITY. denyCacheImageMultipleSizesInMemory keeps only one
        // decoded size per URI in memory.
        config = new ImageLoaderConfiguration.Builder(context)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .threadPoolSize(10)
                .threadPriority(10)
                .memoryCache(new LruMemoryCache(1 * 1024 * 1024))
                .memoryCacheSize(1 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .denyCacheImageMultipleSizesInMemory()
                .writeDebugLogs()
                .build();

        // init sets the configuration on the singleton, so it applies to every
        // ImageLoader.getInstance() caller in the process.
        ImageLoader.getInstance().init(config);

        // NONE_SAFE leaves images at full size unless they exceed the maximum texture size, in
        // which case they are scaled down.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE_SAFE)
                .build();

        animateFirstDisplayListener = new AnimateFirstDisplayListener();


    }

    // The url is ignored: a placeholder image is always shown
    void loadImageFromUrl(ImageView imageView, String url) {

        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.dummy, imageView, options, animateFirstDisplayListener);
    }

    void loadImageFromResources(ImageView imageView, int drawableId) {

        ImageLoader.getInstance().displayImage("drawable://" + drawableId, imageView, options, animateFirstDisplayListener);
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * The list is static, so all listener instances share it, and it is synchronized for
         * access from several threads. It gains one entry per distinct URI and is never cleared,
         * so each URI fades in only once per process.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());


        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // contains scans the linked list entry by entry, so its cost grows with the number
                // of distinct URIs shown.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // The fade-in lasts 500 milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }


        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            // The cast assumes the request targeted an ImageView; any other view would throw
            // ClassCastException.
            ImageView imageView = (ImageView) view;

            DisplayImageOptions optionsNetwork = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.NONE_SAFE)
                    .build();

            // The fallback request passes a null listener, so if the dummy drawable itself fails,
            // onLoadingFailed is not called again and cannot loop.
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.dummy, imageView, optionsNetwork, null);


        }


    }
}
