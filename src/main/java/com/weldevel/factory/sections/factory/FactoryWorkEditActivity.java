package com.weldevel.factory.sections.factory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.CameraAwareActivity;
import com.weldevel.factory.DesktopFragment;
import com.weldevel.factory.R;
import com.weldevel.factory.WorkdoneEditActivity;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.event.FactoryRequiresUpdateEvent;
import com.weldevel.factory.event.OngoingWorkdoneChangedEvent;
import com.weldevel.factory.event.OpenStartDialogEvent;
import com.weldevel.factory.event.OpenStopDialogEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The logged worker's desktop at the terminal, opened with no extras from the edit button of
 * FactoryWorkStartStopEditDialog. It hosts DesktopFragment inside the drawer: a folder opens its
 * list, whose pick sets the running work or, when nothing runs, the active parameters. The clock
 * card starts, stops and pauses the work; the camera button adds a photo to the running work and
 * "+" makes an instant entry. Every work change asks the front page to refresh.
 */
public class FactoryWorkEditActivity extends CameraAwareActivity implements WorkdoneActionListener {

    public static final String TAG = "FactoryWorkEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_work_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);
        setTitle(R.string.title_work_edit);

        FloatingActionButton cameraFAB = findViewById(R.id.fab_camera);
        cameraFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageToOngoing();
            }
        });

        // As on the desktop of MainActivity, instant entries are for power users and admins only.
        FloatingActionButton plusFAB = findViewById(R.id.fab1_plus);
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker == null || (!worker.hasRole("ROLE_POWERUSER") && !worker.hasRole("ROLE_ADMIN"))) {
            plusFAB.setVisibility(View.GONE);
        }
        plusFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addInstantWorkdone();
            }
        });

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_placeholder, DesktopFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MainActivity's menu as on its desktop tab: folder options, settings and logout; the search
     * of its other tabs is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.setGroupVisible(R.id.group_side, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_folders) {
            openFolderOptionsDialog();
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        } else if (id == R.id.nav_logout) {
            doLogoutAndGoLoginPage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a finished instant workdone from the active parameters and opens it for editing.
     */
    public void addInstantWorkdone() {
        SessionManager sessionManager = SessionManager.getInstance();
        Workdone instant = WorkdoneManager.getInstance().addInstantWorkdone(
                sessionManager.getLoggedWorker(),
                sessionManager.getActiveParametersbundle());

        Intent intent = new Intent(this, WorkdoneEditActivity.class);
        intent.putExtra("uuid", instant.realmGet$uuid());
        startActivity(intent);
    }

    @Override
    public void fireWorkdoneAction(int actionType) {
        // null when nothing runs
        fireWorkdoneAction(WorkdoneManager.getInstance().getOngoing(), actionType);
    }

    @Override
    public void fireWorkdoneAction(String uuid, int actionType) {
        fireWorkdoneAction(WorkdoneManager.getInstance().getWorkdoneByUuid(uuid), actionType);
    }

    /**
     * Handles what DesktopFragment fires: ACTION_TOGGLE_ONGOING from the clock card (start from
     * the active parameters, or stop) and ACTION_TOGGLE_PAUSE from its long press. Other codes
     * do nothing.
     */
    @Override
    public void fireWorkdoneAction(Workdone workdone, int actionType) {
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();

        if (actionType == ACTION_TOGGLE_ONGOING) {
            if (workdone == null) {
                SessionManager sessionManager = SessionManager.getInstance();
                workdone = workdoneManager.startWorkdone(sessionManager.getLoggedWorker(),
                        sessionManager.getActiveParametersbundle());
            } else {
                workdoneManager.stopWorkdone(workdone);
            }
        } else if (actionType == ACTION_TOGGLE_PAUSE && workdone != null) {
            if (workdone.realmGet$is_paused()) {
                workdoneManager.stopPause(workdone);
            } else {
                workdoneManager.startPause(workdone);
            }
        } else {
            return;
        }
        LogHelper.d(TAG, "fireWorkdoneAction " + actionType + " done, uuid=" + workdone.realmGet$uuid());

        // DesktopFragment redraws its clock and folders; the front page redraws the worker cards.
        EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(workdone.realmGet$uuid()));
        EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
    }

    /**
     * WorkdoneManager posts these after a start and a stop; the dialogs ask what the worker's
     * properties switch on.
     */
    @Subscribe
    public void onMessageEvent(OpenStartDialogEvent event) {
        openWorkdoneStartDialog(event.getWorkdone());
    }

    @Subscribe
    public void onMessageEvent(OpenStopDialogEvent event) {
        openWorkdoneStopDialog(event.getWorkdone());
    }
}
