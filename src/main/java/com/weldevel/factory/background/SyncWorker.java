/*
 * Runs as a WorkManager background job that performs a periodic notification check and then a
 * periodic sync against a freshly opened Realm instance, logging the global Realm instance count
 * and used memory along the way. doWork first makes sure the static shared Realm is open through
 * getRealm, then opens a separate per-run instance in a try-with-resources block and hands it to
 * PeriodicTaskManager. It returns success once that block completes. The static realm field is
 * shared by every SyncWorker created in the same process.
 */
package com.weldevel.factory.background;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.PeriodicTaskManager;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

public class SyncWorker extends Worker {

    public static final String TAG = "SyncWorker";

	private Context mContext;
	
	/**
	 * Opened lazily by getRealm and reused by later workers in the same process; nothing in this
	 * class closes it.
	 */
	static private Realm realm;

	public SyncWorker(Context context, WorkerParameters params) {
		super(context, params);
		LogHelper.d(TAG, "lifecycle, SyncWorker() constructor ");
        mContext = context;
        // Identity comparison that only logs whether the context WorkManager passed in is the same
        // object as the application context.
        if(context == WeldevelApp.getContext()) {
            LogHelper.d(TAG, "mContext == WorkfieldsApp.getContext()");
        } else {
            LogHelper.d(TAG, "mContext != WorkfieldsApp.getContext()");
        }
    }
	
	@NonNull
    @Override
	public Result doWork() {
		LogHelper.d(TAG, "lifecycle, doWork() calles ");

        LogHelper.d(TAG, "doWork: Started");

        showDataLog();

        // On the first run in a process this opens the shared instance; on later runs it returns
        // the existing one, and the result is not used here.
        getRealm();
	showDataLog();


	long threadId = Thread.currentThread().getId();
		RealmForWeldevel.showRealmInstanceCount();
		LogHelper.d(TAG, "Realm.getGlobalInstanceCount reporting, calling thread=" + threadId);

                // A new instance for each run, closed by try-with-resources when the block exits,
                // including when a task throws.
                try  (Realm realmx = RealmForWeldevel.getRealmNewInstance()) {
					PeriodicTaskManager periodicTaskManager = new PeriodicTaskManager(realmx);
					// Set before either execute call, so the flag is in effect for both tasks.
					periodicTaskManager.setCloseRealmAfterRun(true);
					// Notification check runs before the sync, on the same Realm instance.
					periodicTaskManager.executePeriodicNotificationCheck();
					periodicTaskManager.executePeriodicSync();
					RealmForWeldevel.showRealmInstanceCount();
					realmx.close();
					RealmForWeldevel.showRealmInstanceCount();


					RealmForWeldevel.showRealmInstanceCount();
					LogHelper.d(TAG, "1. realmx must be closed " + realmx.isClosed());
					realmx.close();
					LogHelper.d(TAG, "2. realmx must be closed " + realmx.isClosed());
					realmx.close();
					LogHelper.d(TAG, "3. realmx must be closed " + realmx.isClosed());
                }

				showDataLog();

                // Indicate wether the task finished successfully with the Result
                LogHelper.d(TAG, "doWork: Ended");
            return Result.success();
    }

	@Override
	public void onStopped() {
		super.onStopped();
	}

	public void showDataLog() {
		// The count covers every open instance of the default configuration across all threads, so
		// it shows whether runs leave instances behind.
		LogHelper.d(TAG, "Realm.getGlobalInstanceCount .. =" + Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration())
				+ ", getUsedMemorySize=" + Utils.getUsedMemorySize());
	}

	// prevent multiple instances
	public Realm getRealm() {
		// The first caller opens the instance through RealmForWeldevel; every later caller gets
		// that same object.
		if(realm == null) {
			realm = RealmForWeldevel.getRealmNewInstance();
		}
		return realm;
	}

	/**
	 * On RealmMigrationNeededException the default Realm file is deleted and reopened empty, so
	 * all locally stored data is lost.
	 */
	public Realm getRealm_xold() {
		if(realm == null) {
			try {
				realm = Realm.getDefaultInstance();
			} catch (RealmMigrationNeededException e) {
				Realm.deleteRealm(Realm.getDefaultConfiguration());
				realm = Realm.getDefaultInstance();
			}
		}
		return realm;
	}
}
