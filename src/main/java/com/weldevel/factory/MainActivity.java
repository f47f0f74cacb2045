package com.weldevel.factory;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.background.SyncWorker;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.event.OngoingWorkdoneChangedEvent;
import com.weldevel.factory.event.OpenStartDialogEvent;
import com.weldevel.factory.event.OpenStopDialogEvent;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.factory.event.WorkdoneStartedEvent;
import com.weldevel.factory.event.WorkdoneStoppedEvent;
import com.weldevel.factory.manager.BackgroundGeolocationManager;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.PeriodicTaskManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.SignedDocumentRepository;
import com.weldevel.factory.sections.done.DoneFragment;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;
import com.weldevel.factory.sections.settings.SettingsActivity;
import com.weldevel.factory.sections.signing.SigningActivity;
import com.weldevel.factory.sections.todo.TodoFragment;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends CameraAwareActivity implements WorkdoneActionListener, GenericEntityActionListener, SearchView.OnQueryTextListener {

    public static final String TAG = "MainActivity";
    /**
     * Tag put on the periodic sync request and used by stopPeriodicTasks to cancel all work
     * carrying it.
     */
    public static final String WORK_TAG = "SyncWork";

    private AppBarConfiguration mAppBarConfiguration;

    private FloatingActionButton startStopFAB;
    private FloatingActionButton cameraFAB;

    private FloatingActionButton fab1Plus;
    private FloatingActionButton fab2Startstop;
    private FloatingActionButton fabToFactory;

    /**
     * Tracks whether the two secondary buttons fab1Plus and fab2Startstop are shown; only
     * openMainFab and closeMainFab change it, so it stays in step with their visibility.
     */
    private boolean isMainFabOpen = false;

    SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "lifecycle, onCreate XYZ, apiUrl=" + WeldevelConfig.apiUrl);

        setContentView(R.layout.activity_main);

        Intent nextActivity = new Intent(this, FactoryFrontpageActivity.class);
        LogHelper.d(TAG, "factory=" + true);
        this.startActivity(nextActivity);
        finish();

            // finish() only schedules the activity's teardown, so these views must still be bound
            // here; handleFab and the listeners would throw on null buttons otherwise.
            Toolbar toolbar = findViewById(R.id.toolbar);
            initDrawer(toolbar);

            startStopFAB = findViewById(R.id.fab_startstop);
            cameraFAB = findViewById(R.id.fab_camera);

            fabToFactory = findViewById(R.id.fab_tofactory);
            fabToFactory.setVisibility(View.VISIBLE);
            fabToFactory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextActivity = new Intent(MainActivity.this, FactoryFrontpageActivity.class);
                    MainActivity.this.startActivity(nextActivity);
                }
            });

            fab2Startstop = findViewById(R.id.fab2_startstop);
            fab1Plus = findViewById(R.id.fab1_plus);

            fab1Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeMainFab();
                    addInstantWorkdone();
                }
            });

            fab2Startstop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeMainFab();
                    startStop();
                }
            });

            startStopFAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeMainFab();
                    startStop();
                }
            });

            // hidden double FAB on long click
            startStopFAB.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // Only power users and admins can open the secondary buttons; for anyone else
                    // the long press does nothing, and returning true still consumes it so the
                    // plain click handler does not also fire.
                    Worker worker = SessionManager.getInstance().getLoggedWorker();
                    if (worker.hasRole("ROLE_POWERUSER") || worker.hasRole("ROLE_ADMIN")) {
                        if (isMainFabOpen) {
                            closeMainFab();
                        } else {

                            openMainFab();
                        }

                    }

                    return true;
                }
            });

            cameraFAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addImageToOngoing();
                }
            });

            sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

            viewPager = findViewById(R.id.view_pager);
            viewPager.setAdapter(sectionsPagerAdapter);
            TabLayout tabs = findViewById(R.id.tabs);

            tabs.setupWithViewPager(viewPager);

            // Opens on the desktop page; this must run before handleFab at the end of onCreate,
            // which reads the current item.
            viewPager.setCurrentItem(1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The options menu swaps its groups by page, so it is rebuilt on each page
                    // change, and handleFab re-derives the buttons for the new page.
                    invalidateOptionsMenu(); // hide/show proper search menu
                    handleFab();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


            handleFab();

            LogHelper.d(TAG, "getDeviceUUID=" + DeviceAndSystemManager.getInstance().getDeviceUUID());

            Intent intent = getIntent();

            // The extra is removed after being read so later reads of the same intent, such as the
            // extras logging in init, no longer see it; without the flag a periodic sync is run on
            // every creation.
            if (intent.getBooleanExtra("SKIP_SYNC", false)) {
                intent.removeExtra("SKIP_SYNC");
                LogHelper.d(TAG, "SKIP_SYNC true");
            } else {
                LogHelper.d(TAG, "SKIP_SYNC false");
                PeriodicTaskManager.getInstance().executePeriodicSync();
            }

            // Update user's last known location
            if (DeviceAndSystemManager.isBackgroundGeoDialogHandled()) {
                BackgroundGeolocationManager.getInstance().updateLastPosition();
            }
    }

    /**
     * Shows and enables both secondary buttons; closeMainFab is its exact inverse, and every
     * action launched from them closes them first.
     */
    protected void openMainFab() {

        fab2Startstop.setVisibility(View.VISIBLE);
        fab1Plus.setVisibility(View.VISIBLE);
        fab2Startstop.setClickable(true);
        fab1Plus.setClickable(true);
        isMainFabOpen = true;
    }

    protected void closeMainFab() {
        fab2Startstop.setVisibility(View.INVISIBLE);
        fab1Plus.setVisibility(View.INVISIBLE);
        fab2Startstop.setClickable(false);
        fab1Plus.setClickable(false);
        isMainFabOpen = false;
    }

    /**
     * FragmentPagerAdapter keeps its fragments and by default reports every position unchanged, so
     * this refreshes titles and layout without recreating the three pages.
     */
    protected void reloadTabs() {
        LogHelper.d(TAG, "reloadTabs() called ");
        sectionsPagerAdapter.notifyDataSetChanged();
        viewPager.invalidate();
    }

    /**
     * Builds a periodic one-minute request with a device-idle constraint, but the only thing
     * enqueued is a single one-time SyncWorker run.
     */
    protected void syncInBackground2() {

        // Create the builder
        Constraints.Builder builder = new Constraints.Builder();
        // Set the requires device idle restriction, Android 6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setRequiresDeviceIdle exists only from API 23, so older devices get default
            // constraints.
            builder.setRequiresDeviceIdle(false);
        }
        // Make the constraints object
        Constraints constraints = builder.build();
        // Create a periodic work request, make it run once every minute to test
        // Do not exceed the minimum periodic window in real life
        PeriodicWorkRequest.Builder myWorkBuilder =
                new PeriodicWorkRequest.Builder(SyncWorker.class, 1, TimeUnit.MINUTES)
                        .addTag(WORK_TAG).setConstraints(constraints);
        // Create the actual work object:
        PeriodicWorkRequest request = myWorkBuilder.build();
        // Then enqueue a one-time sync.
        WorkManager wm = WorkManager.getInstance(getApplicationContext());
        // OneTimeWorkRequest.from attaches no tag, so this run is not among the work cancelled by
        // stopPeriodicTasks.
        wm.enqueue(OneTimeWorkRequest.from(SyncWorker.class));
    }

    protected void stopPeriodicTasks() {
        WorkManager.getInstance(this.getApplicationContext())
                .cancelAllWorkByTag(WORK_TAG);
    }

    private void handleFab() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        int tabId = viewPager.getCurrentItem();
        if (tabId == 0) { // done
            cameraFAB.setVisibility(View.GONE);

            if (!worker.hasRole("ROLE_POWERUSER") && !worker.hasRole("ROLE_ADMIN")) {
                startStopFAB.setVisibility(View.GONE);
            } else {
                startStopFAB.setVisibility(View.VISIBLE);
                startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
        } else if (tabId == 1) { // desktop

            // simple is true only when the stored usage pattern equals
            // DEVICE_USAGE_PRODUCTION_LINE; with no stored value DEVICE_USAGE_DEFAULT is compared
            // instead.
            boolean simple = PreferenceManager
                    .getDefaultSharedPreferences(WeldevelApp.getContext())
                    .getInt(Constants.DEVICE_USAGE_PATTERN, Constants.DEVICE_USAGE_DEFAULT) == Constants.DEVICE_USAGE_PRODUCTION_LINE;
            if (simple) {
                cameraFAB.setVisibility(View.GONE);
            } else {
                cameraFAB.setVisibility(View.VISIBLE);
            }


            startStopFAB.setVisibility(View.VISIBLE);
        } else if (tabId == 2) { // todo
            cameraFAB.setVisibility(View.GONE);
            startStopFAB.setVisibility(View.GONE);
            return;
        }

        if (WorkdoneManager.getInstance().getOngoing() != null) {
            startStopFAB.setImageResource(R.drawable.ic_stop_24px);
            startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkRed)));

            fab2Startstop.setImageResource(R.drawable.ic_stop_24px);
            fab2Startstop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkRed)));

            cameraFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            cameraFAB.setEnabled(true);
        } else {
            startStopFAB.setImageResource(R.drawable.ic_play_arrow_24px);
            startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

            fab2Startstop.setImageResource(R.drawable.ic_play_arrow_24px);
            fab2Startstop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

            cameraFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGray)));
            cameraFAB.setEnabled(false);
        }
    }

    /**
     * Flips the pause state of the ongoing workdone, broadcasts its uuid, refreshes the buttons
     * and returns to the desktop page; with no ongoing workdone nothing happens at all.
     */
    public void togglePause() {
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoing = workdoneManager.getOngoing();

        if (ongoing != null) {
            if (ongoing.realmGet$is_paused()) {
                workdoneManager.stopPause(ongoing);
            } else {
                workdoneManager.startPause(ongoing);
            }

            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing.realmGet$uuid()));
            handleFab();
            viewPager.setCurrentItem(1);

        }
    }

    /**
     * Creates an instant workdone for the active worker and parameters bundle and opens it at once
     * in WorkdoneEditActivity, which finds it by the uuid extra.
     */
    public void addInstantWorkdone() {
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();

        SessionManager sessionManager = SessionManager.getInstance();
        Workdone instant = workdoneManager.addInstantWorkdone(
                sessionManager.getActiveWorker(),
                sessionManager.getActiveParametersbundle());

        Intent intent = new Intent(MainActivity.this, WorkdoneEditActivity.class);
        intent.putExtra("uuid", instant.realmGet$uuid());
        startActivity(intent);


    }

    /**
     * Starts a new workdone when none is ongoing, otherwise stops the current one. In both
     * branches ongoing still holds that workdone afterwards, so the event carries the uuid of the
     * one just started or just stopped; handleFab then reads the manager again to pick the icon.
     */
    public void startStop() {
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoing = workdoneManager.getOngoing();
        SessionManager sessionManager = SessionManager.getInstance();


        int tabId = viewPager.getCurrentItem();

        if (ongoing == null) {

            ongoing = workdoneManager.startWorkdone(
                    sessionManager.getActiveWorker(),
                    sessionManager.getActiveParametersbundle());

            LogHelper.d(TAG, "ongoing == null, starting new");
        } else {
            LogHelper.d(TAG, "ongoing != null, ending current one");
            workdoneManager.stopWorkdone(ongoing);
        }

        String uuid = (ongoing != null) ? ongoing.realmGet$uuid() : null;
        EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(uuid));
        handleFab();
    }

    /**
     * EventBus delivers these with its default posting thread mode, so the dialogs and page
     * switches below run on the poster's thread and posters must be on the main thread.
     */
    @Subscribe
    public void onMessageEvent(final OpenStartDialogEvent event) {

        openWorkdoneStartDialog(event.getWorkdone());

    }

    @Subscribe
    public void onMessageEvent(final OpenStopDialogEvent event) {
        openWorkdoneStopDialog(event.getWorkdone());
    }

    @Subscribe
    public void onMessageEvent(final WorkdoneStartedEvent event) {
        // Any started workdone brings the user back to the desktop page, where the ongoing work is
        // shown.
        viewPager.setCurrentItem(1);
    }


    @Override
    public void onStop() {
        // Unregistering here pairs with the register call in onStart; EventBus rejects a second
        // registration of the same subscriber, so the two must stay balanced across restarts.
        EventBus.getDefault().unregister(this); // DONT FUCKINGN FORGET THIS
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this); // DONT FUCKINGN FORGET THIS
        LogHelper.d(TAG, "MainActivity onStart called");
        // Runs on every return to the foreground: refreshes buttons and tabs and re-sends the
        // Firebase token through init.
        handleFab();
        reloadTabs();
        init();
        LogHelper.d(TAG, "Realm.getGlobalInstanceCount .. ="
                + Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()) + ", getUsedMemorySize=" + Utils.getUsedMemorySize());
        showLang("onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        showLang("onResume()");
    }

    /**
     * Acts on the ongoing workdone, which is null when nothing runs; only the action types that
     * check for null handle that case.
     */
    @Override
    public void fireWorkdoneAction(int actionType) {
        Workdone workdone = WorkdoneManager.getInstance().getOngoing();
        fireWorkdoneAction(workdone, actionType);
    }

    @Override
    public void fireWorkdoneAction(String workdoneUuid, int actionType) {
        Workdone workdone = WorkdoneManager.getInstance().getWorkdoneByUuid(workdoneUuid);
        fireWorkdoneAction(workdone, actionType);
    }

    /**
     * Dispatches one action type against the given workdone. Start over is refused with a message
     * when work is already ongoing, yet the event, button refresh and switch to the desktop page
     * happen in both cases, carrying the existing ongoing uuid when refused. Toggle and pause
     * ignore the argument and act on the ongoing workdone. Edit, add info, photo, signature and
     * view use the workdone directly, and only the plan summary checks it for null first.
     */
    @Override
    public void fireWorkdoneAction(Workdone workdone, int actionType) {

        if (actionType == ACTION_START_OVER) { // start new work based on the given workdone

            WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
            Workdone ongoing = workdoneManager.getOngoing();
            SessionManager sessionManager = SessionManager.getInstance();

            if (ongoing == null) {

                // The given workdone serves as a template: the manager starts a new workdone from
                // it for the active worker instead of using the parameters bundle.
                ongoing = workdoneManager.startWorkdone(
                        sessionManager.getActiveWorker(),
                        workdone);

                LogHelper.d(TAG, "ongoing == null, starting new from template workdone ");
            } else {

                Message.failure(this, getString(R.string.msg_already_ongoing_work));
            }

            String uuid = (ongoing != null) ? ongoing.realmGet$uuid() : null;
            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(uuid));
            handleFab();
            viewPager.setCurrentItem(1);


        } else if (actionType == ACTION_TOGGLE_ONGOING) { // start/stop
            startStop();
        } else if (actionType == ACTION_EDIT) { // additionals
            Intent intent = new Intent(this, AdditionalActivity.class);
            intent.putExtra("uuid", workdone.realmGet$uuid());
            startActivity(intent);
        } else if (actionType == ACTION_ADD_INFO) { // additional info
            openAddInfoDialog(workdone);
        } else if (actionType == ACTION_SHOW_PLAN_INFO) { // plan summary


            if (workdone != null && workdone.realmGet$planitem() != null) {

                openPlanSummaryDialog(workdone.realmGet$planitem());

            }

        } else if (actionType == ACTION_ADD_PHOTO) { // photo

            addImageTo(workdone);

        } else if (actionType == ACTION_ADD_SIGNATURE) { // sign document
            // Drafts are owned by the logged worker, and the signing settings come from the
            // default shared preferences; an existing draft for this workdone is reused, otherwise
            // a new one is created, and SigningActivity receives the document's uuid, not the
            // workdone's.
            Worker ownerWorker = SessionManager.getInstance().getLoggedWorker();
            SignedDocumentRepository repository = new SignedDocumentRepository(ownerWorker);

            SigningSettings signingSettings = new SigningSettings(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()));
            SignedDocument document = repository.getOrCreateDraft(workdone, signingSettings);

            Intent intent = new Intent(MainActivity.this, SigningActivity.class);
            intent.putExtra("uuid", document.realmGet$uuid());
            startActivity(intent);
        } else if (actionType == ACTION_TOGGLE_PAUSE) { // pause
            togglePause();
        } else if (actionType == ACTION_VIEW) { // summary

            String fullSummary = SummaryBuilder.getFullSummary(workdone);

            // Read-only summary; the OK listener is empty because dismissing is all it does.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.work)
                    .setMessage(fullSummary)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();

        }
    }

    /**
     * The edit field starts empty rather than prefilled, so saving replaces the stored extended
     * description with exactly what was typed, an empty string included; close discards the input.
     */
    public void openAddInfoDialog(final Workdone current) {
        final EditText descriptionExtendedEdit = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.additional_info))
                .setView(descriptionExtendedEdit)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String data = descriptionExtendedEdit.getText().toString();
                        saveExtended(current, data);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * The order matters: the diff is created before the write so it captures the old state, then
     * completed with setObjectAfter once the transaction commits, and the pair is sent as a
     * mutation request in the logged worker's name.
     */
    public void saveExtended(Workdone workdone, String data) {
        /*
         * Record the change as a JSON diff and broadcast it as a mutation request
         */
        JsonDiff diff = new JsonDiff(workdone, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        // Changing a managed Realm object outside a transaction throws, so the setter is wrapped
        // in begin and commit.
        realm.beginTransaction();
        workdone.realmSet$description_extended(data);
        realm.commitTransaction();

        diff.setObjectAfter(workdone);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, SessionManager.getInstance().getLoggedWorker());

        Message.success(getApplicationContext(), getString(R.string.default_success_msg));
        // WorkdoneStoppedEvent is posted after the save even though no work is stopped here.
        EventBus.getDefault().post(new WorkdoneStoppedEvent());
    }

    /*
     * =============== Firebase cloud support ===================
     */
    private void init() {
        // Logs every extra of the launching intent, since Firebase notification data arrives as
        // intent extras.
        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                LogHelper.d(TAG, "Firebase msg key=: " + key + " Value: " + intent.getExtras().get(key));
            }
        }

        // The token is fetched asynchronously on every onStart; when no worker is logged in by the
        // time it arrives it is dropped, otherwise it is stored and broadcast together with that
        // worker's uuid.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        LogHelper.d(TAG, "Firebase token received");

                        if (SessionManager.getInstance().getLoggedWorker() == null) {
                            return;
                        }
                        String workerUuid = SessionManager.getInstance().getLoggedWorker().realmGet$uuid();
                        DeviceAndSystemManager.getInstance().setAndBroadcastFirebaseToken(newToken, workerUuid);
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Defaults to the desktop page when the pager is not bound yet, so the desktop group is
        // shown then.
        int currentTabId = 1;
        if (viewPager != null) {
            currentTabId = viewPager.getCurrentItem();
        }

        // The desktop page shows group_desktop and the other two pages show group_side; the search
        // view is wired to this activity in both cases.
        if (currentTabId == 1) {
            menu.setGroupVisible(R.id.group_side, false);
            menu.setGroupVisible(R.id.group_desktop, true);
        } else {
            menu.setGroupVisible(R.id.group_side, true);
            menu.setGroupVisible(R.id.group_desktop, false);
        }

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The searchable configuration comes from this activity's component, and query changes
        // come back through this class's OnQueryTextListener methods.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is delegated to the nav host controller, falling back to the default
        // behaviour when NavigationUI cannot navigate up.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Settings, folders and logout are handled here and consume the click; any other item goes
        // to the superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_folders) {
            openFolderOptionsDialog();
            return true;
        } else if (id == R.id.nav_logout) {
            this.doLogoutAndGoLoginPage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        // Returning false lets the SearchView still run its default submit action after the filter
        // is applied.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Update the search results with newText
        applyFilter(newText);
        // Each keystroke reapplies the filter, so the lists follow the text as it is typed,
        // including an empty string once the field is cleared.
        return false;
    }

    public void applyFilter(String search) {
        LogHelper.d(TAG, "applyFilter .. search=" + search);
        // Filtering happens wherever this event is received, not in this activity; the search text
        // is passed on unchanged.
        EventBus.getDefault().post(new TodoAndDoneEntityListRequiresUpdateEvent(search));
    }

    public void workStateListener(boolean busy) {

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The order of these titles fixes the page order and, through getCount, the number of
         * pages, which is three.
         */
        private int[] TAB_TITLES = new int[]{
                R.string.tab_done,
                R.string.tab_desktop,
                R.string.tab_todo
        };

        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {

            super(fm);
            mContext = context;
            LogHelper.d(TAG, "SectionsPagerAdapter constructor");
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if (position == 0) {

                return new DoneFragment();
            }

            if (position == 2) {
                return new TodoFragment();
            }

            return new DesktopFragment();

        }


        @Override
        public CharSequence getPageTitle(int position) {
            LogHelper.d(TAG, "getPageTitle " + position);
            // The title is looked up by indexing TAB_TITLES with the position, so positions
            // outside 0..2 throw; the pager only asks for positions below getCount.
            return getBaseContext().getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }


    }
}
