/*
 * Base activity shared by the app's screens, covering locale, orientation, session, login and the
 * actions a worker can run on plan and roster items. The session lives in the default Realm as a
 * single LoggedUser row with the fixed uuid "LOGGED_USER", which the session checks and logout
 * methods read or delete. Item actions dispatch on an action constant, usually through a yes/no
 * dialog, then call WorkdoneManager, TakeTodoitemManager or MutationRequestManager and post an
 * EventBus event so other screens refresh. Each login path tries a matching record already stored
 * in Realm first and otherwise sends a Volley POST, stores the JSON reply in Realm and ends in
 * logWorkerIn. logWorkerIn writes the session row and reports the result through a WeldevelAction
 * callback.
 */
package com.weldevel.factory;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.PlanitemFile;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.dialog.FolderOptionsDialog;
import com.weldevel.factory.dialog.WorkdoneStartDialog;
import com.weldevel.factory.dialog.WorkdoneStopDialog;
import com.weldevel.factory.dialog.datetime.TimePickerFragment;
import com.weldevel.factory.event.TodoListRequiresUpdateEvent;
import com.weldevel.factory.event.WorkdoneStartedEvent;
import com.weldevel.factory.event.WorkdoneStoppedEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.LocaleManagerUnused;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.TakeTodoitemManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.auth.LoginActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclasses inherit the locale wrapping, orientation handling and keep-screen-on flag from this
 * class's lifecycle overrides, and can call its helpers for session, dialogs and login.
 */
public class WeldevelBaseActivity extends AppCompatActivity {

    public final static String TAG = "WeldevelBaseActivity";

    /**
     * Returns the default realm.
     */
    public Realm getRealm() {
        // Returns the same app-wide Realm that the rest of this class gets from
        // WeldevelApp.getRealm() directly, so reads and transactions here all share one instance.
        return WeldevelApp.getRealm();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before it is handed to super, so this activity's resources
        // resolve in the language stored by localeManager and not in the system language.
        super.attachBaseContext( WeldevelApp.localeManager.setLocale(base));
        LogHelper.d(TAG,"attachBaseContext, WorkfieldsApp.localeManager.getLanguage(base)=" + WeldevelApp.localeManager.getLanguage(base));
    }

    protected void not_attachBaseContext(Context base) {
        Context c = LocaleManagerUnused.setLocale(base);
        super.attachBaseContext(c);

        // Logs the locale of the incoming context and of the wrapped one so the effect of the
        // wrapping can be compared.
        LogHelper.d(TAG,"attachBaseContext ... XXXY base.getResources().getConfiguration().locale.toString()= "
                + base.getResources().getConfiguration().locale.toString()
        );

        LogHelper.d(TAG,"attachBaseContext ... XXXY c.getResources().getConfiguration().locale.toString()= "
                + c.getResources().getConfiguration().locale.toString()
        );

    }

    /**
     * Constructor.
     */
    public WeldevelBaseActivity() {
        LogHelper.d(TAG,"WeldevelBaseActivity constructor ..");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ACCELEROMETER_ROTATION reads 1 when system autorotate is on. The default of 0 makes an
        // unreadable setting count as locked, so for example a value of 0 or a missing value gives
        // portrait.
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            // User has autorotate ON
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            // AutoRotate is locked. Default to Portrait
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The flag applies for as long as this activity's window is visible, so the device does
        // not go to sleep while these screens are open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    /**
     * Runs only on API 23 and later. The explanation dialog appears only when background location
     * is not granted and the stored flag says it has not been answered yet. The rationale check
     * only logs and does not change which way the code goes.
     */
    protected void runPermissionCheck() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION OK");
            } else {
                // The flag is read before any dialog opens. Both dialog buttons set it to true, so
                // once either button has been pressed this check skips the dialog on later calls.
                boolean handledBackgroundGeoDialog = DeviceAndSystemManager.isBackgroundGeoDialogHandled();

                LogHelper.d(TAG, "No Permission to use ACCESS_BACKGROUND_LOCATION");

                if(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
                    LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION at shouldShowRequestPermissionRationale() == true");

                }else{
                    LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION no shouldShowRequestPermissionRationale() == false");
                }

                // The explanation dialog is shown only once
                if (!handledBackgroundGeoDialog) {
                    showPermissionDetailDialog();
                }
            }
        }

    }

    /**
     * Explains why location is needed before the system prompt appears. The positive button
     * requests background, fine and coarse location plus activity recognition together. The answer
     * comes back through the activity's permission-result callback with
     * Constants.REQUEST_ACCESS_BACKGROUND_LOCATION_PERMISSION.
     */
    public void showPermissionDetailDialog() {
        String dialogTitle = getString(R.string.title_use_your_location);
        String dialogMessage = getString(R.string.msg_bg_location);

        new AlertDialog.Builder( this )
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.turn_on, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();

                        // The flag is stored before the system prompt appears, so the explanation
                        // dialog stays away even if the user then denies the system request.
                        DeviceAndSystemManager.setBackgroundGeoDialogHandled(true);

                        String[] PERMISSIONS = {
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACTIVITY_RECOGNITION
                        };

                        // Request all permissions at once
                        ActivityCompat.requestPermissions(
                                WeldevelBaseActivity.this,
                                PERMISSIONS,
                                Constants.REQUEST_ACCESS_BACKGROUND_LOCATION_PERMISSION
                        );

                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        DeviceAndSystemManager.setBackgroundGeoDialogHandled(true);
                        dialog.cancel();
                        // Declining closes this activity, not only the dialog.
                        WeldevelBaseActivity.this.finish();
                    }
                })
                .show();

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogHelper.d(TAG,"onStart() called");
    }

    @Override
    public void onStop() {
        LogHelper.d(TAG,"onStop() called");
        super.onStop();
    }

    /**
     * Convenience overload that passes MainActivity.class as the target class.
     */
    public void setAppLocale(String lang) {
        setAppLocale(lang, MainActivity.class);
    }

    public void setAppLocale(String lang, Class cls) {
        LogHelper.d(TAG,"setAppLocale, locale = " + lang);

        // The new language must be saved before the process ends right below. attachBaseContext
        // reads it back from localeManager on the next start.
        WeldevelApp.localeManager.setNewLocale(this, lang);

        // Restart the whole process so the new locale is applied everywhere
        recreate();
        System.exit(0);

    }


    /**
     * The Workdone is handed over through a setter before show(). The tag lets the FragmentManager
     * find the dialog again.
     */
    public void openWorkdoneStartDialog(Workdone workdone) {
        WorkdoneStartDialog workdoneStartDialog = new WorkdoneStartDialog();
        workdoneStartDialog.setWorkdone(workdone);
        workdoneStartDialog.show(getSupportFragmentManager(), "WorkdoneStartDialog");
    }

    /**
     * Same pattern as the start dialog: the Workdone is set on the fragment before it is shown
     * under its own tag.
     */
    public void openWorkdoneStopDialog(Workdone workdone) {
        WorkdoneStopDialog workdoneStopDialog = new WorkdoneStopDialog();
        workdoneStopDialog.setWorkdone(workdone);

        workdoneStopDialog.show(getSupportFragmentManager(), "WorkdoneStopDialog");
    }

    public void openFolderOptionsDialog() {
        FolderOptionsDialog folderOptionsDialog = new FolderOptionsDialog();
        folderOptionsDialog.show(getSupportFragmentManager(), "FolderOptionsDialog");
    }

    /**
     * The session is the single LoggedUser row whose uuid is the literal "LOGGED_USER". A null
     * result means nobody is logged in, which authenticationCheck and getActiveParametersBundle
     * both rely on.
     */
    public LoggedUser getLoggedUser() {
        Realm realm = WeldevelApp.getRealm();
        return realm.where(LoggedUser.class).equalTo("uuid", "LOGGED_USER").findFirst();
    }



    /**
     * Creates the bundle on first access and reuses it afterwards. Its uuid is the logged worker's
     * uuid, so a worker with uuid "w1" always maps to the bundle with uuid "w1". Returns null when
     * there is no session.
     */
    public ActiveParametersBundle getActiveParametersBundle() {
        if (getLoggedUser() != null) {
            Worker worker = getLoggedUser().realmGet$worker();
            Realm realm = getRealm();
            ActiveParametersBundle activeParametersBundle =
                    realm.where(ActiveParametersBundle.class)
                            .equalTo("uuid", worker.realmGet$uuid())
                            .findFirst();

            if (activeParametersBundle == null) {
                // create it and store it
                realm.beginTransaction();
                // The JSON holds only the uuid, so the new bundle starts with default values for
                // every other field. The worker link is set inside the same transaction before the
                // commit.
                activeParametersBundle = realm.createOrUpdateObjectFromJson(ActiveParametersBundle.class,
                        "{uuid:\"" + worker.realmGet$uuid() + "\"}"
                );
                activeParametersBundle.realmSet$worker(worker);
                realm.commitTransaction();
            }

            return activeParametersBundle;
        } else {
            return null;
        }
    }

    public WorkerProperties getLoggedUserWorkerProperties() {
        return SessionManager.getInstance().getLoggedWorkerProperties();
    }

    public WorkerProperties getWorkerProperties(Worker worker) {
        return SessionManager.getInstance().getWorkerProperties(worker);
    }

    /**
     * When there is no session this starts LoginActivity but does not finish the current activity,
     * so it stays on the back stack.
     */
    protected void authenticationCheck() {
        if (getLoggedUser() == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Removing every LoggedUser row ends the session, because getLoggedUser then returns null.
     * Worker and credential rows stay in Realm, so the local login paths still find them.
     */
    public void deleteActiveSession() {
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        realm.delete(LoggedUser.class);
        realm.commitTransaction();
    }

    public void doLogoutAndGoLoginPage() {
        // The session is deleted before LoginActivity starts, so the login screen already sees no
        // logged user.
        deleteActiveSession();
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));

    }

    public void forwardLoggedUserToMainPage() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void forwardToPage(Class cls) {
        LogHelper.d(TAG,"forwardToPage ... called");
        startActivity(new Intent(getApplicationContext(), cls));
    }

    /**
     * Returns false only when the logged worker has gps_required set and the GPS provider is off.
     * With no worker, no requirement or no LocationManager the result is true, so callers treat
     * those cases as met.
     */
    public boolean gpsRequirementsMetCheck() {
        Worker authenticatedWorker = SessionManager.getInstance().getLoggedWorker();
        if (authenticatedWorker != null) {
            if (authenticatedWorker.realmGet$gps_required()) {
                LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                if (locationManager != null) {
                    LogHelper.d("WeldevelBaseActivity", "LocationManager ... isEnabled= " + locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER));
                    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            }
        }
        return true;
    }

    /**
     * Dispatches a user action on a Planitem or Rosteritem. ACTION_TAKE_TODOITEM is checked first
     * for any object type. The type-specific branches follow. The logged worker and the ongoing
     * Workdone are read once when the call starts, so the "no ongoing work" check happens before
     * the confirmation dialog and is not repeated after it.
     */
    public void fireAction(final Object actionFor, int action) {
        final Worker worker = SessionManager.getInstance().getLoggedWorker();
        Workdone currentWorkdone = WorkdoneManager.getInstance().getOngoing();
        WeldevelAction weldevelAction;
        // for action=6  ... take to do
        if (action == Constants.ACTION_TAKE_TODOITEM) {
            // The worker is read again when Yes is pressed, so a session that ended while the
            // dialog was open sends nothing. Only Planitem and Rosteritem produce a request,
            // identified by the type name and the item uuid.
            weldevelAction = new WeldevelAction() {
                @Override
                public void success() {
                    TakeTodoitemManager takeTodoitemManager = new TakeTodoitemManager();
                    Worker worker1 = SessionManager.getInstance().getLoggedWorker();
                    if (worker1 != null) {
                        if (actionFor instanceof Planitem) {
                            takeTodoitemManager.sendRequest(getApplicationContext(), worker1, "Planitem",
                                    ((Planitem) actionFor).realmGet$uuid());
                        } else if (actionFor instanceof Rosteritem) {
                            takeTodoitemManager.sendRequest(getApplicationContext(), worker1, "Rosteritem",
                                    ((Rosteritem) actionFor).realmGet$uuid());
                        }

                    }
                }

                @Override
                public void failure() {

                }
            };
            askConfirmationDialog(getString(R.string.question_take_this_plan), null, weldevelAction);
        }

        if (actionFor instanceof Planitem) {
            final Planitem planitem = (Planitem) actionFor;

            // for action=2 ... mark done at a picked time
            if (action == Constants.ACTION_MARK_DONE) {
                // Marking done waits for a time to be picked. Nothing is written until onTimeSet
                // runs, and dismissing the picker leaves the item unchanged.
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                timePickerFragment.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        LogHelper.d(TAG, "onTimeSet i=" + hourOfDay + ", i1=" + minute);

                        // Takes today's date from the current timestamp and replaces the time with
                        // the picked hour and minute, zeroing seconds and milliseconds. For
                        // example, picking 14:30 gives today at 14:30:00.000 in the default time
                        // zone.
                        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                        calendar.setTimeInMillis(TimeUtils.getCurrentTimestampLong());
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // Converts milliseconds to whole seconds. The same value is passed below
                        // as both the start and the end of the done record.
                        int timeActionTimestamp = (int) (calendar.getTimeInMillis() / 1000l);


                        WorkdoneManager.getInstance().markAsDoneFrom(worker, planitem, timeActionTimestamp, timeActionTimestamp);
                        // The stopped event lets subscribers refresh, then a generic success
                        // message is shown.
                        EventBus.getDefault().post(new WorkdoneStoppedEvent());
                        Message.success(getApplicationContext(), getString(R.string.default_success_msg));

                    }
                });
                timePickerFragment.show(getSupportFragmentManager(), "dialog");
            } else if (action == Constants.ACTION_TAKE_PLAN) {
                // for action=5  ... take plan
                weldevelAction = new WeldevelAction() {
                    @Override
                    public void success() {
                        // The diff captures the planitem's state before the worker is assigned.
                        // setObjectAfter runs after the commit and captures the new state.
                        // Swapping these steps would broadcast a diff with no change in it.
                        JsonDiff jsonDiff = new JsonDiff(planitem, "Planitem");
                        Realm realm = getRealm();
                        realm.beginTransaction();
                        planitem.realmSet$worker(worker);
                        realm.commitTransaction();
                        jsonDiff.setObjectAfter(planitem);
                        MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance();
                        // The before/after diff goes out as a mutation request made on behalf of
                        // the logged worker.
                        mutationRequestManager.createAndBroadcastMutationRequest(jsonDiff, worker);
                        EventBus.getDefault().post(new TodoListRequiresUpdateEvent());
                    }

                    @Override
                    public void failure() {

                    }
                };
                askConfirmationDialog(getString(R.string.question_take_this_plan), null, weldevelAction);
            } else if (action == Constants.ACTION_START_FROM) {
                // for  action=1 ... start from .
                if (currentWorkdone == null) {
                    weldevelAction = new WeldevelAction() {
                        @Override
                        public void success() {
                            // The Workdone is started first, and only then the event is posted, so
                            // subscribers see the new ongoing record.
                            WorkdoneManager.getInstance().startWorkdone(worker, planitem);
                            EventBus.getDefault().post(new WorkdoneStartedEvent());
                        }

                        @Override
                        public void failure() {

                        }
                    };
                    askConfirmationDialog(getString(R.string.question_start_new_work), null, weldevelAction);
                } else {
                    Message.failure(this, getString(R.string.not_allowed_in_case_of_ongoing));
                }
            } else if (action == Constants.ACTION_VIEW_FILES) {
                // for action=4 ... files
                openPlanitemFilesDialog(planitem);
            } else if (action == Constants.ACTION_VIEW) {
                // for action=3 ... summary
                openPlanSummaryDialog(planitem);
            }

        } else if (actionFor instanceof Rosteritem) {
            final Rosteritem rosteritem = (Rosteritem) actionFor;

            // Rosteritems support only start and view. Any other action constant reaching this
            // branch does nothing.
            if (action == Constants.ACTION_START_FROM) {
                // for  action=1 ... start from .
                if (currentWorkdone == null) {
                    weldevelAction = new WeldevelAction() {
                        @Override
                        public void success() {
                            // Same order as the planitem start: create the Workdone, then notify
                            // subscribers.
                            WorkdoneManager.getInstance().startWorkdone(worker, rosteritem);
                            EventBus.getDefault().post(new WorkdoneStartedEvent());
                        }

                        @Override
                        public void failure() {

                        }
                    };
                    askConfirmationDialog(getString(R.string.question_start_new_work), null, weldevelAction);
                } else {
                    Message.failure(this, getString(R.string.not_allowed_in_case_of_ongoing));
                }
            } else if (action == Constants.ACTION_VIEW) {
                // for action=3 ... summary
                openRosterSummaryDialog(rosteritem);
            }
        }
    }

    /**
     * Read-only dialog showing the full summary text built from the planitem. The OK listener is
     * empty and just lets the dialog close.
     */
    public void openPlanSummaryDialog(Planitem planitem) {
        String summary = SummaryBuilder.getFullSummary(planitem);

        new AlertDialog.Builder(this)
                .setTitle(R.string.plan)
                .setMessage(summary)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .show();
    }


    /**
     * Roster counterpart of the plan summary, titled with the roster string.
     */
    public void openRosterSummaryDialog(Rosteritem rosteritem) {
        String summary = SummaryBuilder.getFullSummary(rosteritem);

        new AlertDialog.Builder(this)
                .setTitle(R.string.roster)
                .setMessage(summary)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .show();
    }

    public void firePlanitemAction(String uuid, int action) {
        LogHelper.d(TAG," firePlanitemAction(String uuid, int action ) ");
    }

    /**
     * Unlike fireAction, marking done here happens at once through the two-argument
     * markAsDoneFrom, with no time picker and no confirmation. Starting shows its own yes/no
     * dialog and does not look at any ongoing Workdone before it does so.
     */
    public void firePlanitemAction(final Planitem planitem, int action) {

        final Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (action == Constants.ACTION_MARK_DONE) {
            LogHelper.d(TAG," firePlanitemAction( Planitem planitem, int action ) ACTION_MARK_DONE ");
            WorkdoneManager.getInstance().markAsDoneFrom(worker, planitem);
            EventBus.getDefault().post(new WorkdoneStoppedEvent());
        } else if (action == Constants.ACTION_START_FROM) {
            LogHelper.d(TAG," firePlanitemAction( Planitem planitem, int action ) ACTION_START_FROM ");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.start_from_planitem);

            // The worktype name becomes the dialog message only when a worktype is set. Otherwise
            // the dialog shows just its title.
            if (planitem.realmGet$worktype() != null) {
                builder.setMessage(planitem.realmGet$worktype().realmGet$name());
            }

            // Add the buttons
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    WorkdoneManager.getInstance().startWorkdone(worker, planitem);
                    EventBus.getDefault().post(new WorkdoneStartedEvent());
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                }
            });
            // Create the AlertDialog
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    /**
     * Shows a yes/no dialog and calls callback.success only on Yes. No, back or an outside tap do
     * nothing, and failure is never called from here. A null message leaves the dialog with only
     * the title.
     */
    public void askConfirmationDialog(String title, String message, final WeldevelAction callback ) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);

        if (message != null) {
            builder.setMessage(message);
        }

        // Add the buttons
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                callback.success();

            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Does nothing when the planitem has no file list or an empty one. Otherwise it lists the
     * files' original names in list order.
     */
    public void openPlanitemFilesDialog(Planitem planitem) {
        if (planitem.realmGet$planitem_files() != null) {
            if (planitem.realmGet$planitem_files().size() > 0) {
                final RealmList<PlanitemFile> planitemFiles = planitem.realmGet$planitem_files();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                int i = 0;

                // The array is sized from the list, and the loop fills it in the same order, so
                // index i in the dialog is element i of planitemFiles.
                String[] stringArray = new String[planitem.realmGet$planitem_files().size()];

                for (PlanitemFile planitemFile : planitem.realmGet$planitem_files()) {
                    stringArray[i] = planitemFile.realmGet$fileitem().realmGet$original_name();
                    i++;
                }
                builder.setTitle(getString(R.string.btn_files));

                SessionManager.getInstance().getLoggedWorkerProperties();

                // No item starts as checked (-1). A tap maps the chosen index straight back to the
                // RealmList and opens that file, and the dialog stays open for more picks until
                // Close.
                builder.setSingleChoiceItems(stringArray, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PlanitemFile planitemFile = planitemFiles.get(which);
                        openFile(planitemFile.realmGet$fileitem().realmGet$uuid());
                    }
                });

                builder.setNegativeButton(getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Builds the download URL as apiUrl + "file/" + uuid with the worker's apikey added as a query
     * parameter. For example, uuid "abc" gives apiUrl + "file/abc?apikey=…". The URL is then
     * handed to any app that handles ACTION_VIEW.
     */
    public void openFile(String fileUuid) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        String endpoint = WeldevelConfig.apiUrl + "file/" + fileUuid;
        LogHelper.d("WeldevelBaseActivity", "url=" + endpoint);
        endpoint += "?apikey=" + worker.realmGet$apikey();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(endpoint)));
    }

    /**
     * Diagnostic helper that logs the locale of the application context and of this activity, plus
     * the short month names the current default locale gives. The place argument tags each line
     * with where it was called from.
     */
    public void showLang(String place) {

        LogHelper.d(TAG,place + ", showLang, getApplicationContext().getResources().getConfiguration().locale.toString() "
                + getApplicationContext().getResources().getConfiguration().locale.toString()
        );

        LogHelper.d(TAG,place + ", showLang, this.getResources().getConfiguration().locale.toString() "
                + this.getResources().getConfiguration().locale.toString()
        );

        String[] monthsShort = DateFormatSymbols.getInstance().getShortMonths();
        String val="";
        // Joins the month names with a comma after each one, so the logged string ends with a
        // trailing comma, for example "Jan,Feb,…,Dec,".
        for (String month : monthsShort) {
            val += month + ",";
        }
        LogHelper.d(TAG,place + ", showLang, locale, DateFormatSymbols.getInstance().getShortMonths() " + val);
    }

    /**
     * Server login used when no stored Worker matches the username and password. The JSON body
     * carries username and password. A reply is written into Realm as a Worker and then goes
     * through logWorkerIn with the default callback that opens LoadingActivity.
     */
    public void remoteAuth(final String username, final String password) {
        String endpoint = WeldevelConfig.apiUrl + "flatapi/login";
        LogHelper.d(TAG,"url=" + endpoint);

        final Realm realm = WeldevelApp.getRealm();
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        JSONObject payload = new JSONObject(params);

        requestQueue.add(new JsonObjectRequest(
                Request.Method.POST,
                endpoint,
                payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        LogHelper.d(TAG, response.toString());

                        realm.beginTransaction();
                        // createOrUpdateObjectFromJson updates the existing Worker when the
                        // reply's primary key is already stored, so repeated logins do not
                        // duplicate workers.
                        Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, response);
                        LogHelper.d(TAG,"worker UUID=" + worker.realmGet$uuid());
                        realm.commitTransaction();

                        logWorkerIn(worker);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LogHelper.d(TAG, error.toString());
                        // Any Volley error, whether network, server or client, ends with the same
                        // login-failed message, and no callback runs on this path.
                        Message.failure(WeldevelBaseActivity.this, getString(R.string.msg_login_failed));

                        if (error instanceof ClientError) {


                        }

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The only header this request sets is Accept, which allows any response type.
                headers.put("Accept", "*/*");
                return headers;
            }
        });
    }

    /**
     * Default login finish: open LoadingActivity on success and do nothing on failure.
     */
    public void logWorkerIn(Worker worker) {
        logWorkerIn(worker, new WeldevelAction() {
            @Override
            public void success() {
                forwardToPage(LoadingActivity.class);
            }

            @Override
            public void failure() {

            }
        });
    }

    /**
     * Writes the session, stamps the login time and reports the outcome through the callback. A
     * null worker opens and commits an empty transaction and leaves any existing LoggedUser row as
     * it was, but failure is still reported.
     */
    public void logWorkerIn(Worker worker, WeldevelAction weldevelAction) {
        LogHelper.d(TAG,"logWorkerIn ... called");

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        LoggedUser loggedUser = null;
        LogHelper.d(TAG,"worker UUID=" + (worker != null ? worker.realmGet$uuid() : null));

        if (worker != null) {
            // The fixed uuid makes this an upsert of one row, so logging in again replaces the
            // linked worker instead of adding a second session.
            loggedUser = realm
                    .createOrUpdateObjectFromJson(LoggedUser.class, "{uuid:\"" + "LOGGED_USER" + "\"}");
            loggedUser.realmSet$worker(worker);
        }
        realm.commitTransaction();


        // Without a logged worker (a credential with no worker) there are no properties to stamp.
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        realm.beginTransaction();
        if (workerProperties != null) {
            workerProperties.realmSet$last_device_login_timestamp(TimeUtils.getCurrentTimestamp());
        }
        realm.commitTransaction();

        // Success depends only on whether the session row was written in this call, not on whether
        // the timestamp could be stamped.
        if (loggedUser != null) {
            weldevelAction.success();
        } else {
            weldevelAction.failure();
        }
    }

    /**
     * Default PIN/RFID finish: open LoadingActivity on success and only log on failure.
     */
    public void logWithPin(String rfidOrPin) {
        logWithPin(rfidOrPin, new WeldevelAction() {
            @Override
            public void success() {
                LogHelper.d(TAG, "weldevelAction success called ...");
                forwardToPage(LoadingActivity.class);
            }

            @Override
            public void failure() {
                LogHelper.d(TAG, "weldevelAction failure called ...");
            }
        });
    }

    /**
     * One value is tried as either a PIN or an RFID. A locally stored credential with a linked
     * worker logs in without the network, and every other case goes to remoteCredentialAuth with
     * the same callback.
     */
    public void logWithPin(String rfidOrPin, WeldevelAction weldevelAction) {
        DeviceAndSystemManager.getInstance().getCompanyApikey(WeldevelBaseActivity.this);

        PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getInt("DEVICE_USAGE_PATTERN", 0);

        // Local auth first, remote credential auth if nothing matches locally
        LogHelper.d(TAG, "logWithPin called ... trying local auth ...");
        WorkerFactoryCredentials workerFactoryCredentials = null;
        if (rfidOrPin != null) {
            // Only values of two or more characters are looked up locally. Null, empty or
            // one-character input skips the lookup and goes straight to the server. For example,
            // "1234" matches a credential whose factory_pin or factory_rfid is "1234", and
            // findFirst takes the first such row.
            if (rfidOrPin.length() > 1) {
                workerFactoryCredentials = WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                        .equalTo("factory_pin", rfidOrPin)
                        .or().equalTo("factory_rfid", rfidOrPin)
                        .findFirst();
            }
        }

        if (workerFactoryCredentials != null) {
            LogHelper.d(TAG, "workerFactoryCredentials != null");
            Worker worker = workerFactoryCredentials.realmGet$worker();
            if (worker != null) {
                logWorkerIn(worker, weldevelAction);
            } else {
                // A credential without its worker cannot log in here; the server may know it.
                remoteCredentialAuth(rfidOrPin, weldevelAction);
            }
        } else {
            LogHelper.d(TAG, "workerFactoryCredentials==null");
            remoteCredentialAuth(rfidOrPin, weldevelAction);
        }
    }

    /**
     * The MD5 of the entered password is compared with password_md5 on stored Workers. A match
     * logs in offline. No match sends the username and the entered password to remoteAuth.
     */
    public void doUsernamePasswordLogin(String username, String password) {
        String password_md5 = Utils.MD5(password);
        Worker worker = WeldevelApp.getRealm().where(Worker.class)
                .equalTo("username", username)
                .equalTo("password_md5", password_md5)
                .findFirst();

        if (worker != null) {
            // can auth locally
            logWorkerIn(worker);
        } else {
            // goes to server !
            remoteAuth(username, password);
        }
    }

    /**
     * Server login for a PIN or RFID. The company apikey goes in the query string, and the body
     * always says type "pin" whatever form the credential has. The reply is stored as a
     * WorkerFactoryCredentials row, so a later logWithPin with the same value can match it
     * locally.
     */
    public void remoteCredentialAuth(String rfidOrPin, WeldevelAction weldevelActionCallback) {
        String endpoint = WeldevelConfig.apiUrl + "flatapi/credential-login";
        LogHelper.d("WeldevelBaseActivity", "url=" + endpoint);
        String companyApikey = DeviceAndSystemManager.getInstance().getCompanyApikey(WeldevelBaseActivity.this);
        endpoint += "?company_apikey=" + companyApikey;

        final Realm realm = WeldevelApp.getRealm();
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();


        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "pin");
        params.put("credential", rfidOrPin);
        JSONObject payload = new JSONObject(params);

        requestQueue.add(new JsonObjectRequest(
                Request.Method.POST,
                endpoint,
                payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        LogHelper.d(TAG, response.toString());

                        realm.beginTransaction();
                        WorkerFactoryCredentials workerFactoryCredentials = realm.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, response);
                        realm.commitTransaction();

                        // Success or failure is decided by logWorkerIn: a reply without a linked
                        // worker reaches the callback's failure.
                        logWorkerIn(workerFactoryCredentials.realmGet$worker(), weldevelActionCallback);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LogHelper.d("WeldevelBaseActivity", error.toString());
                        // On any request error the user sees the login-failed message and the
                        // caller's failure callback runs, unlike remoteAuth which calls no
                        // callback.
                        Message.failure(WeldevelBaseActivity.this, getString(R.string.msg_login_failed));
                        weldevelActionCallback.failure();
                        if (error instanceof ClientError) {

                        }

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Same header as the username login: Accept is the only header set, allowing any
                // response type.
                headers.put("Accept", "*/*");
                return headers;
            }
        });
    }

    public void fireAction(String entityId, int action) {

    }

    /**
     * Outcome callback used by the login paths and confirmation dialogs. Login calls either
     * success or failure, while askConfirmationDialog only ever calls success.
     */
    public static interface WeldevelAction {
        void success();
        void failure();
    }
}
