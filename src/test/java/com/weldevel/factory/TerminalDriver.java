/*
 * Static helpers that the Robolectric tests share to drive the app from its launcher. startServer
 * points the app at a local backend, and resetDevice clears the Realm rows that must not outlive a
 * test. logIn and openDesktop then walk from the front page through the loading screen and back,
 * and on to the desktop. Robolectric only records the activities an app starts, so follow and
 * followController build each next screen from the recorded intent. The view helpers idle the main
 * looper before they read views, and waitFor keeps idling it while server answers arrive on
 * background threads.
 */
package com.weldevel.factory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.weldevel.backend.BackendServer;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.dialog.FactoryWorkStartStopEditDialog;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app from its launcher for the desktop and list tests, against the backend stand-in:
 * the terminal bound to its company, a PIN login with the loading sync, then the logged worker's
 * desktop (the start/stop dialog's edit button).
 */
public class TerminalDriver {

    public static void startServer() {
        // BackendServer.start returns the URL that the app reads from this property, so this has
        // to run before any activity makes a call.
        System.setProperty("weldevel.apiUrl", BackendServer.start());
    }

    /**
     * The Realm stand-in keeps its rows for the whole run: each test starts logged out, with no
     * work, stars or requests, and syncs layouts and worker properties anew.
     */
    public static void resetDevice() {
        // All deletions share one transaction; workers, materials and credentials are kept, so the
        // terminal binding and the seeded data survive between tests.
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        realm.delete(LoggedUser.class);
        realm.delete(Workdone.class);
        realm.delete(StarredEntity.class);
        realm.delete(FolderLayout.class);
        realm.delete(WorkerProperties.class);
        realm.delete(ActiveParametersBundle.class);
        realm.delete(MutationRequest.class);
        realm.delete(LastUpdateLedger.class);
        realm.commitTransaction();
    }

    /**
     * Logs the worker of the PIN in at the front page (binding the terminal first when it is not
     * yet a company device) and runs the loading sync; returns the front page, which then shows
     * the start/stop dialog.
     */
    public static FactoryFrontpageActivity logIn(String pin) {
        // setup runs the activity through create, start and resume.
        ActivityController<FactoryFrontpageActivity> controller = Robolectric.buildActivity(FactoryFrontpageActivity.class).setup();
        FactoryFrontpageActivity frontpage = controller.get();
        // The binding happens only once per run; afterwards the terminal is already a company
        // device, and the wait until credentials are synced is skipped.
        if (!DeviceAndSystemManager.getInstance().isCompanyDevice()) {
            frontpage.factoryInitialLogin("foreman", "foreman1");
            waitFor(() -> WeldevelApp.getRealm().where(WorkerFactoryCredentials.class).findAll().size() > 0);
        }
        // After the PIN login, the front page starts the loading screen, which followController
        // picks up below.
        frontpage.logWithPin(pin);
        idle();

        // Builds the loading screen from the front page's recorded intent; its sync then runs in
        // the background.
        ActivityController<Activity> loading = followController(frontpage);
        // peek leaves the intent in place, so getNextStartedActivity on the next line still
        // returns it.
        waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        // On a device the single-task front page clears the loading screen, which stops listening.
        loading.pause().stop().destroy();
        // The next screen's intent goes to the existing front page through newIntent instead of a
        // second instance.
        controller.newIntent(next);
        idle();
        return frontpage;
    }

    /**
     * Logs the worker of the PIN in at the front page, runs the loading sync and opens the
     * desktop from the start/stop dialog.
     */
    public static FactoryWorkEditActivity openDesktop(String pin) {
        FactoryFrontpageActivity frontpage = logIn(pin);
        // getDialog() is null, and this throws, if the login did not reach the start/stop dialog.
        startStopDialog(frontpage).getDialog().findViewById(R.id.edit_button).performClick();
        idle();
        return follow(frontpage);
    }

    /**
     * The start/stop dialog the front page shows after a login.
     */
    public static DialogFragment startStopDialog(FactoryFrontpageActivity frontpage) {
        // Returns null when no fragment with that tag has been added.
        return (DialogFragment) frontpage.getSupportFragmentManager().findFragmentByTag(FactoryWorkStartStopEditDialog.TAG);
    }

    /**
     * Starts the activity that the given one started last.
     */
    public static <T extends Activity> T follow(Activity from) {
        // The explicit type witness is needed because T cannot be inferred from a call whose
        // result is only returned.
        return TerminalDriver.<T>followController(from).get();
    }

    /**
     * Starts the activity that the given one started last and keeps its controller.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> followController(Activity from) {
        // getNextStartedActivity consumes the intent; with none left it returns null, and the next
        // line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // An unchecked cast: a wrong T only shows up as a ClassCastException where the caller
            // assigns the result.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            // Flushes anything posted during setup, so the screen's views and fragments are in
            // place before the caller reads them.
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens a screen from the drawer of the given activity.
     */
    public static <T extends Activity> T open(Activity from, int navItem) {
        select(from, navItem);
        return follow(from);
    }

    /**
     * Taps the item of the given activity's drawer.
     */
    public static void select(Activity from, int navItem) {
        NavigationView drawer = from.findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) from).onNavigationItemSelected(drawer.getMenu().findItem(navItem));
    }

    /**
     * Taps the desktop folder with this title and starts the screen it opens.
     */
    public static <T extends Activity> T openFolder(FactoryWorkEditActivity desktop, String title) {
        // A missing title makes find return null, and this click then throws a
        // NullPointerException.
        find(children(grid(desktop)), R.id.folder_title, title).performClick();
        return follow(desktop);
    }

    /**
     * The list of the screen's placeholder fragment (the desktop's folder grid).
     */
    public static RecyclerView grid(FragmentActivity activity) {
        // Assumes the fragment in fragment_placeholder has been created and has a recycler_view in
        // its layout.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getView().findViewById(R.id.recycler_view);
    }

    /**
     * The number of rows of the screen's placeholder list.
     */
    public static int count(FragmentActivity activity) {
        idle();
        // Counts the adapter's items, which includes rows that children would miss because they
        // are not laid out.
        return grid(activity).getAdapter().getItemCount();
    }

    /**
     * Only rows that are attached, meaning laid out on screen, are returned; rows beyond the
     * visible area are absent.
     */
    public static List<View> children(RecyclerView recyclerView) {
        idle();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            children.add(recyclerView.getChildAt(i));
        }
        return children;
    }

    /**
     * The view whose text view ends with the text (the folder editor's rows start with their
     * position); null when there is none.
     */
    public static View find(List<View> views, int id, String text) {
        // The first match wins, and endsWith means a longer text ending in the same words also
        // matches.
        for (View view : views) {
            if (text(view, id).endsWith(text)) {
                return view;
            }
        }
        return null;
    }

    public static String text(View view, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Starts the logged worker's work, or stops it, with the desktop's clock card.
     */
    public static void toggleWork(FactoryWorkEditActivity desktop) {
        // The click opens a start or stop confirmation, and confirm presses its positive button.
        desktop.findViewById(R.id.clock_container_cardview).performClick();
        idle();
        confirm();
    }

    /**
     * Presses the positive button of the dialog shown last.
     */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button's handler run before the caller checks the result.
        idle();
    }

    /**
     * Chooses an item of the single-choice dialog shown last.
     */
    public static void chooseItem(int position) {
        // Idles first so the list dialog has been shown before it is fetched.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    public static void idle() {
        // Runs only the tasks that are already due; the looper's clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper deliver the stand-in server's answers until the condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        // A 15-second deadline measured in wall-clock time.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Each round idles the looper, so callbacks posted by background threads run
                // before the condition is checked.
                idle();
                if (condition.call()) {
                    return;
                }
                // A 20 ms sleep gives the background threads time to progress between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition ends the wait as a test failure.
            throw new AssertionError(e);
        }
        fail("timed out");
    }
}
