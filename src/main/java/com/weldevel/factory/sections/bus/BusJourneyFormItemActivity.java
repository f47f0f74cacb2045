/*
 * Shows one journey form in detail. onCreate takes the form from the "uuid" intent extra; when the
 * extra is absent or matches nothing, getDataset falls back to the worker's newest non-deleted
 * form. initOrReloadView lists the form's lines by display_order and fills in the facility
 * registration number, the start date, the sheet number and the summed planned mileage. Adapter
 * actions come back through fireAction, which flips a line's is_open flag.
 */
package com.weldevel.factory.sections.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.NfcTagRepository;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BusJourneyFormItemActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = BusJourneyFormItemActivity.class.getSimpleName();

    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;

    /**
     * Assigned from the intent before initOrReloadView runs, so the newest-form fallback in
     * getDataset applies only when that lookup left it null.
     */
    protected JourneyForm journeyForm;

    protected TextView textFacility;
    protected TextView textItemTime;
    protected TextView textSheetNumber;
    protected TextView textPlannedMileage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_journey_form_item);

        Intent sourceIntent = getIntent();
        String uuid = sourceIntent.getStringExtra("uuid");
        if (uuid != null) {
            // Matches on uuid alone, without the is_deleted filter; if several rows share the
            // uuid, the one with the highest id wins.
            journeyForm = WeldevelApp.getRealm().where(JourneyForm.class).equalTo("uuid",uuid)
                    .sort("id", Sort.DESCENDING)
                    .findFirst();
            // Removes the extra once it has been read, so later reads of this intent do not see
            // it.
            getIntent().removeExtra("uuid");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        textFacility = findViewById(R.id.facility_edit);
        textItemTime = findViewById(R.id.text_item_time);
        textSheetNumber = findViewById(R.id.sheet_number_edit);
        textPlannedMileage = findViewById(R.id.planned_mileage_edit);

        initOrReloadView();
    }

    /**
     * Rebuilds the list first, because getDataset may set journeyForm. The header fields below are
     * filled only when a form exists; otherwise they keep the layout's text.
     */
    public void initOrReloadView() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        NfcTagRepository repo = new NfcTagRepository(worker);
        repo.getList();

        recyclerView.setVisibility(View.VISIBLE);

        List<JourneyFormItem> dataset = getDataset();
        mAdapter = new JourneyFormItemAdapter(dataset,this);
        recyclerView.setAdapter(mAdapter);

        if (journeyForm != null) {

            if (journeyForm.realmGet$facility() != null)
                textFacility.setText(journeyForm.realmGet$facility().realmGet$reg_number());
            else
                textFacility.setText("-!");

            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // The stored timestamp is in seconds. The 1000L literal makes the multiplication long,
            // which avoids int overflow; for example, 86400 becomes 86400000 milliseconds.
            cal.setTimeInMillis(journeyForm.realmGet$start_timestamp() * 1000L);
            // The pattern gives the abbreviated weekday followed by day.month.year.
            String date = DateFormat.format("EEE. dd.MM.yyyy", cal).toString();
            textItemTime.setText(date);
            textSheetNumber.setText(journeyForm.realmGet$sheet_number());

            // The planned mileage of the sheet is the sum over its shown lines; a line without one
            // adds nothing.
            double plannedMileage = 0;
            for (JourneyFormItem item : dataset) {
                if (item.realmGet$planned_mileage() != null) {
                    plannedMileage += item.realmGet$planned_mileage();
                }
            }
            // Rounded to one decimal place. For example, lines of 12.25 and 3.5 sum to 15.75,
            // which is shown as "15.8 km". An empty list shows "0.0 km".
            textPlannedMileage.setText(String.format(Locale.ENGLISH, "%.1f km", plannedMileage));

        }

    }

    /**
     * Same lookup as the list screen, except that lines are ordered by display_order instead of
     * start time.
     */
    public List<JourneyFormItem> getDataset(){
        List<JourneyFormItem> result = new ArrayList<JourneyFormItem>();

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        if (journeyForm == null) {
            journeyForm = WeldevelApp.getRealm().where(JourneyForm.class).equalTo("worker.uuid",worker.realmGet$uuid())
                    .equalTo("is_deleted",false)
                    .sort("id", Sort.DESCENDING)
                    .findFirst();
        }

        LogHelper.d(TAG, "journeyForm = " + journeyForm);

        // With no form, the list is empty and the title is left unchanged.
        if (journeyForm == null) {
            //empty
            return result;
        }

        if (journeyForm.realmGet$facility() != null) {
            setTitle(worker.getFullname() + ", " + journeyForm.realmGet$facility().realmGet$name());
        }

        RealmResults<JourneyFormItem> all = WeldevelApp.getRealm().where(JourneyFormItem.class)
                .equalTo("journey_form.uuid", journeyForm.realmGet$uuid())
                .equalTo("is_deleted", false)
                .sort("display_order", Sort.ASCENDING)
                .findAll();
        // Copies the live RealmResults into a plain list, which initOrReloadView also uses for the
        // mileage sum.
        for (JourneyFormItem item : all) {
            result.add(item);
        }
        return result;
    }

    /**
     * Expects a JourneyFormItem. Every other actionId leaves the item unchanged.
     */
    @Override
    public void fireAction(Object obj,int actionId) {

        JourneyFormItem item = (JourneyFormItem) obj;

        //action 8 toggles the open state of the item
        if (actionId == Constants.ACTION_SWITCH_OPEN_CLOSE) {
            item.is_open = !item.is_open;

            LogHelper.d(TAG, "item is_open set to = " + item.is_open);
        }

    }

    /**
     * String-based actions are ignored on this screen.
     */
    @Override
    public void fireAction(String uuid,int actionId) {
    }

}
