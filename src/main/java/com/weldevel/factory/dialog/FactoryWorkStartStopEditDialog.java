/*
 * A dialog where the logged-in worker starts or stops work, pauses or resumes, or opens the edit
 * screen, and that acts by itself after eight seconds. onCreateDialog reads the ongoing Workdone
 * and sets up the buttons for it. It also stores in endAction and editable what the countdown
 * should do. onStart starts the countdown, which fills the closing bar and runs the stored action
 * at finish. Apart from edit, every button and the timer end in goToMain, which cancels the timer
 * and the dialog and then either logs out or restarts the host activity's long timer.
 */
package com.weldevel.factory.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.R;
import com.weldevel.factory.event.FactoryRequiresUpdateEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;
import com.weldevel.factory.sections.factory.FactoryWorkEditActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class FactoryWorkStartStopEditDialog extends DialogFragment {

    public static final String TAG = "FactoryWorkStartStopEditDialog";
    public Activity activity;
    /**
     * Codes kept in endAction to pick what the countdown's onFinish does; 0 means no action was
     * chosen.
     */
    public static final int END_ACTION_START_WORK = 1;
    public static final int END_ACTION_START_PAUSE = 2;
    public static final int END_ACTION_STOP_PAUSE = 3;
    public static final int END_ACTION_STOP_WORK = 4;

    private boolean useCountdownTimer = false;

    private Button startStopButton;
    private Button cancelButton;
    private Button pauseButton;
    private Button editButton;
    private TextView worktypeName;
    private TextView dialogHeader;

    /**
     * Written by onCreateDialog and read when the countdown finishes; left at 0 it only closes
     * without logout.
     */
    public int endAction = 0;
    /**
     * The ongoing Workdone the countdown acts on; stays null when there is no ongoing work.
     */
    public Workdone editable = null;

    public ProgressBar closingIndicatorBar;
    /**
     * Created anew in runCountDownTimer on every onStart and cancelled in onStop, goToMain and the
     * edit click.
     */
    public CountDownTimer countDownTimer; // 8sec

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The root is null because the AlertDialog hosts this view.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_start_pause_stop, null);

        startStopButton = view.findViewById(R.id.start_stop_button);
        editButton = view.findViewById(R.id.edit_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        pauseButton = view.findViewById(R.id.pause_button);
        dialogHeader = view.findViewById(R.id.dialog_header);
        worktypeName= view.findViewById(R.id.worktype_name);

        // This no-op listener is replaced in both branches below.
        startStopButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {} });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog();
            }
        });

        final Worker worker = SessionManager.getInstance().getLoggedWorker();
        final WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        final Workdone ongoing = workdoneManager.getOngoing();
        final ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();

        // The worker may be null; the header then keeps its layout text.
        if (worker != null) dialogHeader.setText(worker.getFullname());

        String workLabel = getResources().getString(R.string.work);
        // The label prefers the ongoing worktype, then the roster item's, then the session
        // bundle's; with none, the layout text stays.
        if (ongoing != null && ongoing.realmGet$worktype() != null) {
            worktypeName.setText(workLabel+": "+ongoing.realmGet$worktype().getDisplayName());
        } else {
            Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);

            // This runs when there is no ongoing work or it has no worktype. A roster item for the
            // current stamp then overwrites all seven parameters of the session bundle each time
            // the dialog is built. The start paths fall back to that bundle when no roster item is
            // found.
            if (rosteritem != null){
                // Copy rosteritem data to activeParametersbundle
                Realm realm = RealmForWeldevel.getRealm();
                realm.beginTransaction();
                    activeParametersbundle.realmSet$worktype( rosteritem.realmGet$worktype() );
                    activeParametersbundle.realmSet$project( rosteritem.realmGet$project() );
                    activeParametersbundle.realmSet$customer( rosteritem.realmGet$customer() );
                    activeParametersbundle.realmSet$main_facility( rosteritem.realmGet$main_facility() );
                    activeParametersbundle.realmSet$secondary_facility( rosteritem.realmGet$secondary_facility() );
                    activeParametersbundle.realmSet$cost_account( rosteritem.realmGet$cost_account() );
                    activeParametersbundle.realmSet$maintenance_unit( rosteritem.realmGet$maintenance_unit() );
                realm.commitTransaction();
                LogHelper.d(TAG, "copied Rosteritem to activeParametersBundle");
            }

            if (rosteritem != null && rosteritem.realmGet$worktype() != null){
                worktypeName.setText(workLabel+": "+rosteritem.realmGet$worktype().getDisplayName());
            } else if (activeParametersbundle.realmGet$worktype() != null) {
                worktypeName.setText(workLabel+": "+activeParametersbundle.realmGet$worktype().getDisplayName());
            }

        }

        // Ongoing Workdone
        if (ongoing != null && ongoing.realmGet$start_timestamp() > 0){
            // Only an ongoing Workdone with a start timestamp above 0 counts here; one with 0
            // falls into the start branch.
            startStopButton.setText(R.string.stop_work);
            editable = ongoing;
            cancelButton.setText(R.string.cancel);
            pauseButton.setVisibility(Button.VISIBLE);


            startStopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops the Workdone captured when the dialog was built, then posts the update
                    // event and logs out.
                    workdoneManager.stopWorkdone(ongoing);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                }
            });


            // Select the timer end action. If ongoing is on pause, the action is Stop Pause
            if (ongoing.realmGet$is_paused()){
                // When paused, the timer resumes work; otherwise it stops work and the stop button
                // is highlighted red.
                endAction = END_ACTION_STOP_PAUSE;
                pauseButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                startStopButton.setBackgroundColor(Color.RED);
                endAction = END_ACTION_STOP_WORK;
            }

            // Set Pause button action
            if (ongoing.realmGet$is_paused()) {
                pauseButton.setText(R.string.back_from_pause);
                pauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ongoing Workdone is read again at click time. If it has ended
                        // meanwhile, no change is made, but the worker is still logged out.
                        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                        Workdone ongoing = workdoneManager.getOngoing();
                        if (ongoing != null){
                            workdoneManager.stopPause(ongoing);
                            EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                        }
                        goToMain(true);
                    }
                });
            } else {
                pauseButton.setText(R.string.pause_work);
                pauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                        Workdone ongoing = workdoneManager.getOngoing();
                        if (ongoing != null){
                            workdoneManager.startPause(ongoing);
                            EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                        }
                        goToMain(true);
                    }
                });
            }

        // If no ongoing Workdone
        } else {
            startStopButton.setText(R.string.start_work);
            startStopButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            endAction = END_ACTION_START_WORK;

            startStopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The roster item is looked up again at click time; it wins over the session
                    // bundle when found.
                    Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);
                    if (rosteritem != null){
                        LogHelper.d(TAG, "rosteritem is found");
                        workdoneManager.startWorkdone(worker, rosteritem);
                    } else {
                        LogHelper.d(TAG, "rosteritem is not found");
                        ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();
                        workdoneManager.startWorkdone(worker, activeParametersbundle);
                    }
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                }
            });

            cancelButton.setText(R.string.cancel);
            // Hidden because there is nothing to pause.
            pauseButton.setVisibility(Button.GONE);
        }

        // Set here, before onStart starts the timer, so the first tick can update the bar.
        closingIndicatorBar = view.findViewById(R.id.closing_indicator);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goToEdit does not cancel the timer, so it is cancelled here to keep onFinish
                // from acting after leaving. Edit neither logs out nor restarts the long timer.
                countDownTimer.cancel();
                goToEdit();
            }
        });


        // Close behaves like cancel: no logout, and the long timer restarts.
        builder.setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        cancelDialog();
                    }
                });
        return builder.create();
    }

    public void runCountDownTimer(){
        // 8000 ms total, with a tick every 100 ms.
        countDownTimer = new CountDownTimer(8000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The double literal keeps the division from truncating to 0. With 6000 ms left,
                // (2000 / 8000) * 100 gives 25.
                int progress = (int)(((8000.0d - millisUntilFinished) / 8000) * 100);
                setDialogProgressPercent(progress);
            }

            @Override
            public void onFinish() {
                // The stop, resume and pause actions need editable. Start work does not.
                if (endAction == END_ACTION_STOP_WORK && editable != null) {
                    WorkdoneManager.getInstance().stopWorkdone(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_STOP_PAUSE && editable != null) {
                    WorkdoneManager.getInstance().stopPause(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_START_PAUSE && editable != null) {
                    WorkdoneManager.getInstance().startPause(editable);
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else if (endAction == END_ACTION_START_WORK){
                    WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
                    Worker worker = SessionManager.getInstance().getLoggedWorker();
                    // Without a logged-in worker nothing is started, but the update event and
                    // logout still happen.
                    if (worker != null){
                        Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);
                        if (rosteritem != null){
                            LogHelper.d(TAG, "rosteritem is found");
                            workdoneManager.startWorkdone(worker, rosteritem);
                        } else {
                            LogHelper.d(TAG, "rosteritem is not found");
                            ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();
                            workdoneManager.startWorkdone(worker, activeParametersbundle);
                        }
                    }
                    EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
                    goToMain(true);
                } else {
                    // With no matched action, e.g. 0, this closes without logout and the long
                    // timer restarts.
                    goToMain();
                }
            }
        }.start();
    }

    public void setDialogProgressPercent(int progress){
        closingIndicatorBar.setProgress(progress);
    }

    @Override
    public void onStop() {
        // Stops the countdown while the dialog is hidden. Coming back runs onStart, which begins a
        // new full eight seconds.
        countDownTimer.cancel();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        runCountDownTimer();
    }

    /**
     * Closes without logout and restarts the long timer.
     */
    public void cancelDialog(){
        goToMain();
    }

    public void goToMain(){
        goToMain(false);
    }

    public void goToMain(boolean doLogout){
        // Cancelled first so the countdown cannot also run its action after a button has already
        // acted.
        countDownTimer.cancel();
        try {
            // Any exception is swallowed so the logout or timer step below still runs.
            getDialog().cancel();
        } catch ( Exception ei ) { /* ignore */ }
        try {
            // The host must be a FactoryFrontpageActivity. Otherwise the cast fails, the exception
            // is swallowed and nothing else happens.
            if (doLogout) {
                ((FactoryFrontpageActivity)getActivity()).stopLongTimer();
                ((FactoryFrontpageActivity)getActivity()).doLogoutAndGoLoginPage();
            } else ((FactoryFrontpageActivity)getActivity()).restartLongTimer();
        } catch ( Exception ei ) { /* ignore */ }
    }

    public void goToEdit(){
        try {
            // Closes the dialog without touching the long timer or the countdown; callers cancel
            // the countdown first.
            getDialog().cancel();
        } catch ( Exception ei ) { /* ignore */ }
        Intent intent = new Intent(getActivity(),FactoryWorkEditActivity.class);
        startActivity(intent);
    }

}
