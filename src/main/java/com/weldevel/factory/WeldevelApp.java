/*
 * Application subclass that keeps static handles to itself and to its context, wraps its base
 * context with the chosen locale, and hands out Realm instances and a Volley queue built on first
 * use. onCreate sets instance and context, so getInstance, getContext and getRequestQueue depend
 * on it having run. Everything else reaches these through the static getters.
 */
package com.weldevel.factory;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.manager.LocaleManager;

import io.realm.Realm;

/**
 * The application: holds the app context, the shared Realm, the Volley queue and the locale
 * manager for code that has no activity at hand.
 */
public class WeldevelApp extends Application {

    public static final String TAG = "WeldevelApp";

    /**
     * Static, so activities can apply the language in attachBaseContext before the application
     * has run onCreate.
     */
    public static LocaleManager localeManager = new LocaleManager();

    private static WeldevelApp instance;
    private static Context context;
    private static RequestQueue requestQueue;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes the application's resources follow the locale held by
        // localeManager instead of the system default.
        super.attachBaseContext(localeManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.d(TAG, "lifecycle, onCreate");
        instance = this;
        // The application context outlives every activity, which is why it is the one kept and
        // passed to SummaryBuilder and Volley.
        context = getApplicationContext();

        // Summaries take their labels from the resources of this context.
        SummaryBuilder.init(context);
    }

    public static WeldevelApp getInstance() {
        return instance;
    }

    /**
     * The application context, valid before any activity exists.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * The shared Realm of the UI thread; callers do not close it.
     */
    public static Realm getRealm() {
        return RealmForWeldevel.getRealm();
    }

    /**
     * A new Realm on every call, for other threads; the caller closes it.
     */
    public Realm getRealmNewInstance() {
        return RealmForWeldevel.getRealmNewInstance();
    }

    /**
     * One Volley queue for the whole app, built on first use.
     */
    public static synchronized RequestQueue getRequestQueue() {
        // synchronized stops two threads from each building a queue on the first call. The queue
        // is built from context, which must already be set by onCreate.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
