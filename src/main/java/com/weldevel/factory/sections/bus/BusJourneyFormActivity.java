/*
 * Lists the lines of the logged-in worker's newest non-deleted journey form in a RecyclerView,
 * ordered by start time. The title shows the worker's name and the facility name. The form is
 * looked up once and cached in journeyForm, and getDataset copies its lines into a list for a new
 * JourneyFormItemAdapter. Tapping a line calls back through fireAction, which opens
 * BusJourneyFormItemActivity with the form's uuid.
 */
package com.weldevel.factory.sections.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.JourneyFormItemAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.NfcTagRepository;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to the adapter as its listener, so item actions come back through fireAction.
 */
public class BusJourneyFormActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = BusJourneyFormActivity.class.getSimpleName();

    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;

    /**
     * Filled on the first getDataset call and reused afterwards, so later reloads keep showing the
     * same form.
     */
    protected JourneyForm journeyForm;

    protected TextView textFacility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_journey_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        textFacility = findViewById(R.id.facility_edit);

        initOrReloadView();
    }

    /**
     * Each call builds a new adapter from a fresh query, so it can be called again to refresh the
     * list.
     */
    public void initOrReloadView() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        NfcTagRepository repo = new NfcTagRepository(worker);
        repo.getList();

        recyclerView.setVisibility(View.VISIBLE);

        mAdapter = new JourneyFormItemAdapter(getDataset(),this);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Returns an empty list when the worker has no form; otherwise returns the form's non-deleted
     * lines, earliest start_timestamp first.
     */
    public List<JourneyFormItem> getDataset(){
        List<JourneyFormItem> result = new ArrayList<JourneyFormItem>();

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        if (journeyForm == null) {
            // "Newest" means the highest id. The logged-in worker must be non-null here, because
            // its uuid is read directly.
            journeyForm = WeldevelApp.getRealm().where(JourneyForm.class).equalTo("worker.uuid",worker.realmGet$uuid())
                    .equalTo("is_deleted",false)
                    .sort("id", Sort.DESCENDING)
                    .findFirst();
        }

        LogHelper.d(TAG, "journeyForm = " + journeyForm);

        if (journeyForm == null) {
            //empty
            return result;
        }

        // Without a facility, the title keeps its previous value.
        if (journeyForm.realmGet$facility() != null) {
            setTitle(worker.getFullname() + ", " + journeyForm.realmGet$facility().realmGet$name());
        }

        RealmResults<JourneyFormItem> all = WeldevelApp.getRealm().where(JourneyFormItem.class)
                .equalTo("journey_form.uuid", journeyForm.realmGet$uuid())
                .equalTo("is_deleted", false)
                .sort("start_timestamp", Sort.ASCENDING)
                .findAll();
        // Copies the live RealmResults into a plain list for the adapter.
        for (JourneyFormItem item : all) {
            result.add(item);
        }
        return result;
    }

    /**
     * Expects a JourneyFormItem and ignores actionId. Every line belongs to the same form, so any
     * tap opens the detail screen for that one form.
     */
    @Override
    public void fireAction(Object obj,int actionId) {

        JourneyForm item = ((JourneyFormItem) obj).realmGet$journey_form();

        Intent intent = new Intent(this,BusJourneyFormItemActivity.class);
        intent.putExtra("uuid",item.realmGet$uuid());
        startActivity(intent);

    }

    /**
     * String-based actions are ignored on this screen.
     */
    @Override
    public void fireAction(String uuid,int actionId) {
    }

}
