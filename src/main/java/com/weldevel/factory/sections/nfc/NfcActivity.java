package com.weldevel.factory.sections.nfc;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.NfcTagAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.OngoingWorkdoneChangedEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.NfcTagRepository;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.UUID;

/**
 * The drawer's NFC tags: the worker's registered tags, each with the work action it runs. While
 * the screen is in front every scanned tag comes here (foreground dispatch): an unknown tag is
 * registered with an action the worker picks (Constants.NFC_*), a known tag runs its action
 * through WorkdoneManager. The row button deletes a tag (ACTION_NFC_TAG_DELETE).
 */
public class NfcActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = NfcActivity.class.getSimpleName();

    /**
     * How far back (in hours) NFC_START_OVER_LAST looks for the finished work to start again.
     */
    protected static final int LAST_WORK_PERIOD = 24;

    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;
    protected CardView cardView;

    protected NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);
        setTitle(getString(R.string.menu_nfc));

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        cardView = findViewById(R.id.card_view);

        // null on devices without an NFC reader: the list still works there.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        initOrReloadView();

        // A scan that launched this screen (the manifest's TAG_DISCOVERED filter).
        handleTagIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (nfcAdapter != null) {
            // The reader fills in the tag extras, so the PendingIntent must stay mutable.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleTagIntent(intent);
    }

    /**
     * An empty list shows the card that says so instead of the list.
     */
    public void initOrReloadView() {
        NfcTagRepository repository = new NfcTagRepository(SessionManager.getInstance().getLoggedWorker());
        List<NfcTag> dataset = repository.getList();

        cardView.setVisibility(dataset.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataset.isEmpty() ? View.GONE : View.VISIBLE);

        mAdapter = new NfcTagAdapter(dataset, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Takes the tag id of a scan intent (TAG, TECH or NDEF discovered) as upper-case hex, for
     * example "04A1B2C3". Other intents are ignored.
     */
    protected void handleTagIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                && !NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            return;
        }

        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            return;
        }
        StringBuilder tagId = new StringBuilder();
        for (byte b : id) {
            tagId.append(String.format("%02X", b));
        }

        handleTagId(tagId.toString());
    }

    /**
     * A tag of the worker runs its action; an unknown one is registered after the worker picked
     * its action.
     */
    public void handleTagId(final String tagId) {
        LogHelper.d(TAG, "tag scanned, id = " + tagId);

        final Worker worker = SessionManager.getInstance().getLoggedWorker();
        final NfcTagRepository repository = new NfcTagRepository(worker);

        NfcTag nfcTag = repository.getActiveByTagId(tagId);
        if (nfcTag != null) {
            runTagAction(nfcTag);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.nfc_choose_action) + " (ID:" + tagId + ")")
                .setItems(getActionLabels(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NfcTag newTag = new NfcTag();
                        newTag.uuid = UUID.randomUUID().toString();
                        newTag.worker = worker;
                        newTag.tag_id = tagId;
                        newTag.action_type = which + 1;
                        newTag.created_at_timestamp = TimeUtils.getCurrentTimestamp();

                        repository.save(newTag);
                        LogHelper.d(TAG, "tag registered, id = " + tagId + ", action type = " + newTag.action_type);

                        initOrReloadView();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * Runs the work action of the tag's type for the logged worker: new work starts from the
     * active parameters (as the desktop's start does), NFC_START_OVER_LAST starts a copy of the
     * work finished in the last day. The label of the action is shown.
     */
    protected void runTagAction(NfcTag nfcTag) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoing = workdoneManager.getOngoing(worker);
        int actionType = nfcTag.realmGet$action_type();

        LogHelper.d(TAG, "tag action type = " + actionType + ", ongoing = " + ongoing);

        if (actionType == Constants.NFC_OPTION_START_STOP) {
            if (ongoing == null) {
                ongoing = startNew(worker);
            } else {
                workdoneManager.stopWorkdone(ongoing);
            }

        } else if (actionType == Constants.NFC_OPTION_END_ONGOING) {
            if (ongoing != null) {
                workdoneManager.stopWorkdone(ongoing);
            }

        } else if (actionType == Constants.NFC_OPTION_END_ONGOING_AND_START_NEW) {
            if (ongoing != null) {
                workdoneManager.stopWorkdone(ongoing);
            }
            ongoing = startNew(worker);

        } else if (actionType == Constants.NFC_START_NEW_IF_NOT_ONGOING) {
            if (ongoing == null) {
                ongoing = startNew(worker);
            }

        } else if (actionType == Constants.NFC_START_OVER_LAST) {
            if (ongoing == null) {
                Workdone last = workdoneManager.getLastFinishedWorkdone(worker, LAST_WORK_PERIOD);
                if (last != null) {
                    ongoing = workdoneManager.startWorkdone(worker, last);
                }
            }

        } else {
            return;
        }

        Message.success(this, getActionLabels()[actionType - 1]);

        EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing != null ? ongoing.realmGet$uuid() : null));
    }

    /**
     * The labels of the action types in their order: item i names action type i + 1.
     */
    protected String[] getActionLabels() {
        return new String[]{
                getString(R.string.ntc_actiontype1),
                getString(R.string.ntc_actiontype2),
                getString(R.string.ntc_actiontype3),
                getString(R.string.ntc_actiontype4),
                getString(R.string.ntc_actiontype5)
        };
    }

    protected Workdone startNew(Worker worker) {
        return WorkdoneManager.getInstance().startWorkdone(worker, SessionManager.getInstance().getActiveParametersbundle());
    }

    @Override
    public void fireAction(Object object, int actionKey) {
        if (object instanceof NfcTag && actionKey == Constants.ACTION_NFC_TAG_DELETE) {
            NfcTagRepository repository = new NfcTagRepository(SessionManager.getInstance().getLoggedWorker());

            // Marks the tag deleted and sends the change to the server.
            repository.setDeleted((NfcTag) object, true);
            initOrReloadView();
        }
    }

    @Override
    public void fireAction(String entityKey, int actionKey) {
    }

}
