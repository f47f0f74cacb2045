package com.weldevel.factory.sections.bus;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Sort;

/**
 * The desktop's TECHNICAL_INFO folder: the bus the worker drives, that is the facility of the
 * worker's latest journey form, with its name and registration number.
 */
public class FacilityDetailsActivity extends DrawerAwareActivity {

    public static final String TAG = FacilityDetailsActivity.class.getSimpleName();

    protected TextView textName;
    protected TextView textRegNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_facility_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.technical_info));

        textName = findViewById(R.id.facility_name);
        textRegNumber = findViewById(R.id.facility_reg_number);

        initOrReloadView();
    }

    /**
     * Without a journey form or a facility on it both values show "-".
     */
    public void initOrReloadView() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        // The same latest form as the journey sheet (BusJourneyFormItemActivity) shows.
        JourneyForm journeyForm = WeldevelApp.getRealm().where(JourneyForm.class).equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .sort("id", Sort.DESCENDING)
                .findFirst();

        Facility facility = journeyForm != null ? journeyForm.realmGet$facility() : null;
        LogHelper.d(TAG, "facility = " + facility);

        if (facility != null) {
            textName.setText(facility.realmGet$name());
            textRegNumber.setText(facility.realmGet$reg_number());
        } else {
            textName.setText("-");
            textRegNumber.setText("-");
        }
    }

}
