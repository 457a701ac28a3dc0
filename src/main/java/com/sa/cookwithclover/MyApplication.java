/*
 * Runs once at process start to set up the shared image loader and the analytics tracker that
 * other code reads through static accessors. onCreate builds an image loader configuration and
 * initializes the global ImageLoader singleton with it. It then creates one Tracker from the
 * property id and sets its reporting flags. The static fields stay null until onCreate has run, so
 * analytics() and tracker() return null if they are called before that.
 */
package com.sa.cookwithclover;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Property id handed to newTracker in onCreate; the one tracker returned by tracker() reports
     * under it.
     */
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	private static GoogleAnalytics analytics;
    private static Tracker tracker;
    
    public static GoogleAnalytics analytics() {
        return analytics;
    }

    public static Tracker tracker() {
        return tracker;
    }
    
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    
    @Override
    public void onCreate() {
        super.onCreate();
        new DisplayImageOptions.Builder()
                            .cacheOnDisc(true).cacheInMemory(true)
                            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                            .cacheInMemory(true)
                            .displayer(new FadeInBitmapDisplayer(300)).build();
        
        
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                                getApplicationContext())
                            .memoryCacheExtraOptions(480, 800)
                            .threadPoolSize(5)
                            .threadPriority(4)
                            .tasksProcessingOrder(QueueProcessingType.FIFO)
                            .denyCacheImageMultipleSizesInMemory()
                            .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                            .memoryCacheSize(10 * 1024 * 1024)
                            .memoryCacheSizePercentage(13).discCacheSize(50 * 1024 * 1024)
                            .discCacheFileCount(100)
                            .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                            .imageDecoder(new BaseImageDecoder(false))
                            .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                            .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                            .build();
        
        // Other code can only load images through ImageLoader.getInstance() after this init call.
        // Cache sizes in the configuration are in bytes, so 50 * 1024 * 1024 gives a disc cache of
        // 52,428,800 bytes and 2 * 1024 * 1024 gives the LRU memory cache 2,097,152 bytes.
        ImageLoader.getInstance().init(config);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker(PROPERTY_ID);        
        // Exception reporting and advertising id collection are switched on. Automatic activity
        // tracking is switched off, so screens are recorded only where code sends hits itself
        // through this tracker.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(false);

       
    }

   
}
