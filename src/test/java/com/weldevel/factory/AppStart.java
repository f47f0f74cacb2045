/*
 * Walks the app through its start as one Robolectric test on an 800×1280 dp screen with native
 * graphics, so views really draw into bitmaps. Each step drives an activity, lets queued work run
 * through TerminalDriver, then saves what is on screen. The shot counter numbers the files in
 * capture order, so a dialog's shot takes the number after its screen's.
 */
package com.weldevel.factory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): starts the backend stand-in with its seed data, points the app at it,
 * launches the launcher and saves each screen reached as target/screens/NN-name.png with its texts
 * in NN-name.txt: the first start of a terminal, the front page with the company's workers after
 * the first setup, and the front page with the start/stop dialog after a PIN login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp")
public class AppStart {

    /**
     * Shared by every save call and pre-incremented, so the first file is 01-first-start and a
     * following dialog shot would be 02-first-start-dialog.
     */
    private int shot = 0;

    @Test
    public void start() throws Exception {
        TerminalDriver.startServer();
        ActivityController<FactoryFrontpageActivity> controller = Robolectric.buildActivity(FactoryFrontpageActivity.class).setup();
        FactoryFrontpageActivity frontpage = controller.get();
        TerminalDriver.idle();
        save("first-start", frontpage);

        // The initial login finishes asynchronously. The wait ends once worker credentials are in
        // Realm; only then is the login dialog dismissed, if still open, and the worker cards
        // reloaded.
        frontpage.factoryInitialLogin("foreman", "foreman1");
        TerminalDriver.waitFor(() -> WeldevelApp.getRealm().where(WorkerFactoryCredentials.class).findAll().size() > 0);
        Dialog login = ShadowDialog.getLatestDialog();
        if (login != null) {
            login.dismiss();
        }
        frontpage.reloadWorkerCards();
        TerminalDriver.idle();
        save("frontpage", frontpage);

        frontpage.logWithPin("2345");
        TerminalDriver.idle();
        // The PIN login starts a loading activity, which is taken over as a controller so it can
        // be saved and observed.
        ActivityController<Activity> loading = TerminalDriver.followController(frontpage);
        save("loading", loading.get());
        // The loading screen ends by starting the next activity. That intent is delivered to the
        // existing front page through newIntent rather than building a new activity.
        TerminalDriver.waitFor(() -> shadowOf(loading.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(loading.get()).getNextStartedActivity();
        // On a device the single-task front page clears the loading screen, which stops listening.
        loading.pause().stop().destroy();
        controller.newIntent(next);
        TerminalDriver.idle();
        save("frontpage-logged-in", frontpage);
    }

    /**
     * Takes the latest dialog before saving the window. The dialog is saved as a separate
     * name-dialog shot only while it still shows.
     */
    private void save(String name, Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        save(name, activity.getWindow().getDecorView());
        if (dialog != null && dialog.isShowing()) {
            save(name + "-dialog", dialog.getWindow().getDecorView());
        }
    }

    private void save(String name, View root) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        String base = String.format("%02d-%s", ++shot, name);
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects zero dimensions,
        // so only the PNG is skipped; the text file is always written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            texts(root, out);
        }
    }

    /**
     * A depth-first walk that prints each visible, non-empty TextView on its own line. The
     * visibility check comes before descending, so a hidden group hides its whole subtree.
     */
    private void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
