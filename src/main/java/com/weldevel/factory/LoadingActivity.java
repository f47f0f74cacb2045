/*
 * Shows a loading screen while an incremental sync for the logged-in worker runs in the
 * background, then opens the factory front page when the sync ends. onStart registers with the
 * EventBus and starts the sync on a worker thread with its own Realm instance. Sync progress
 * arrives as SyncStateReportEvent posts handled on the main thread. Each event's done and total
 * counts become a percentage, which goes through a Handler to the text view. Events are received
 * only between onStart and onStop, while the activity is registered.
 */
package com.weldevel.factory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.event.SyncStateReportEvent;
import com.weldevel.factory.manager.SyncManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingActivity extends WeldevelAuthRequiredActivity {
    public static final String TAG = "LoadingActivity";

    TextView tv;
    Handler handler;

    protected int mPercent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "lifecycle, onCreate");
        setContentView(R.layout.activity_loading);

        // Built in onCreate, on the main thread, so the Handler is tied to the main Looper and
        // exists before onStart can deliver any event.
        handler = new UIHandler();

        tv = findViewById(R.id.loading_percent);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "lifecycle, onStart");
        // Registering before the sync starts means a sticky event already posted is delivered
        // right away, as well as later ones.
        EventBus.getDefault().register(this);

        final WeldevelAction callback = new WeldevelAction() {
            @Override
            public void success() {
                LogHelper.d(TAG, "weldevelAction success called ...");
            }

            @Override
            public void failure() {
                LogHelper.d(TAG, "weldevelAction failure called ...");
            }
        };
        // Every onStart, including a return from the background, submits another sync on a newly
        // created cached thread pool.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                LogHelper.d(TAG, "message from background thread ...");
                // Realm instances are confined to the thread that opened them, so the background
                // thread opens its own instead of using getRealm.
                Realm realmx = RealmForWeldevel.getRealmNewInstance();
                try {
                    SyncManager syncManager = new SyncManager(realmx);
                    syncManager.setWeldevelActionCallback(callback);
                    syncManager.executeIncrementalSyncForLoggedWorker();
                } finally {

                    // The finally block closes the instance even when the sync throws.
                    realmx.close();

                    LogHelper.d(TAG, "getGlobalInstanceCount, ... 0 .realmx.isClosed()=" + realmx.isClosed());
                }


                LogHelper.d(TAG, "getGlobalInstanceCount, ... 1 .realmx.isClosed()=" + realmx.isClosed());
                realmx.close();
                LogHelper.d(TAG, "getGlobalInstanceCount, ... 2. realmx.isClosed()=" + realmx.isClosed());

                LogHelper.d(TAG, "getGlobalInstanceCount ... must be lower now");
                realmx.close();
                LogHelper.d(TAG, "getGlobalInstanceCount, ... 3. realmx.isClosed()=" + realmx.isClosed());
            }
        });
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SyncStateReportEvent event) {

        LogHelper.d(TAG, "lifecycle, onMessageEvent, event.isSyncEnded() =  "
                + event.isSyncEnded()
                + ", event.getTotalCount()=" + event.getTotalCount());

        LogHelper.d(TAG, "onMessageEvent .. SyncStateReportEvent ..");

        // Reports with a total below 15 return before either branch, so they neither update the
        // percentage nor trigger navigation.
        if (event.getTotalCount() < 15) {
            return;
        } else {
            if (!event.isSyncEnded()) {
                // Multiplying before dividing keeps integer precision: 30 done of 120 gives 3000 /
                // 120 = 25.
                mPercent = event.getDoneCount() * 100 / event.getTotalCount();
                LogHelper.d(TAG, "percent = " + mPercent);
                // The int is boxed into the message object and unboxed again in handleMessage.
                handler.obtainMessage(MSG_ROGRESS, mPercent).sendToTarget();

            } else {
                LogHelper.enabled = true;
                Intent intent = new Intent(LoadingActivity.this, FactoryFrontpageActivity.class);
                intent.putExtra("FROM_LOGIN", true);
                startActivity(intent);

            }
        }
    }


    /**
     * Static, so one instance is shared by every LoadingActivity and kept across activity
     * instances once created.
     */
    private static Realm realm = null;

    @Override
    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

    public Realm getRealm_xold() {
        if (realm == null) {
            try {
                realm = Realm.getDefaultInstance();
            } catch (RealmMigrationNeededException e) {
                Realm.deleteRealm(Realm.getDefaultConfiguration());
                realm = Realm.getDefaultInstance();
            }
        }
        return realm;
    }

    private void setText(final TextView text, final String value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                text.setText(value);
            }
        });
    }


    public static final int MSG_ROGRESS = 1;

    /**
     * Inner class, so it reaches the enclosing activity's tv. handleMessage runs on the Looper the
     * Handler was created on, which is the main thread here.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ROGRESS:
                    int percent = (int) msg.obj;
                    tv.setText("p = " + percent);
                    break;
            }
        }
    }

}
