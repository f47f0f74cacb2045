/*
 * Edits the single fuel filling draft that the presenter returns from getEditable. Three text
 * fields show the draft's kilometers, engine hours and amount, and two buttons show the names of
 * its chosen fuel and facility. Each button opens a list screen for a result. When a screen
 * returns RESULT_OK, the "UUID" extra is looked up in the matching repository and stored on the
 * draft inside a Realm transaction. The fields are refilled from the draft on every start and
 * after every returned result. The presenter must be set before onStart, because initFormData
 * reads through it.
 */
package com.weldevel.factory.sections.fuelfilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.lists.FuelListActivity;
import com.weldevel.factory.lists.MainFacilityListActivity;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.FacilityRepository;
import com.weldevel.factory.repository.FuelRepository;

import io.realm.Realm;

public class FuelFillingFormFragment extends PresenterAwareFragment implements FuelFillingContract.FormView {

    public static String TAG = "FuelFillingFormFragment";

    EditText kilometersEditText;
    EditText enginehoursEditText;
    EditText amountEditText;
    Button fuelButton;
    Button facilityButton;
    Button saveButton;

    public FuelFillingFormFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fuel_filling_form, container, false);

        fuelButton = view.findViewById(R.id.fuel_button);
        facilityButton = view.findViewById(R.id.facility_button);

        fuelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.d(TAG, "forResult ... call ");
                Intent fuelListIntent = new Intent(getActivity(), FuelListActivity.class);
                // Request code 11 is what onActivityResult checks to treat the returned UUID as a
                // fuel choice.
                startActivityForResult(fuelListIntent, 11);
            }
        });

        facilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.d(TAG, "forResult ... call ");
                Intent facilityListIntent = new Intent(getActivity(), MainFacilityListActivity.class);
                // Request code 1 marks the result as a facility choice, so it must differ from the
                // fuel code 11.
                startActivityForResult(facilityListIntent, 1);
            }
        });

        kilometersEditText = view.findViewById(R.id.fuel_add_kilometers);
        enginehoursEditText = view.findViewById(R.id.fuel_add_enginehours);
        amountEditText = view.findViewById(R.id.fuel_add_amount);

        saveButton = view.findViewById(R.id.btn_save_fuelfilling);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveButtonClicked();
            }
        });

        return view;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves the draft unchanged, but the form is still
        // refreshed at the end of the method.
        if (resultCode == Activity.RESULT_OK) {
            String uuid = null;
            if (data != null) {
                uuid = data.getStringExtra("UUID");
            }

            // Repositories are built per call from the worker currently held by the session.
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            FuelFilling editable = this.getPresenter().getEditable();
            if (requestCode == 11) {
                FuelRepository fuelRepo = new FuelRepository(loggedWorker);
                Realm realm = WeldevelApp.getRealm();
                // Realm only allows changes to a managed object inside a write transaction, so the
                // relation update sits between begin and commit.
                realm.beginTransaction();
                editable.realmSet$fuel(fuelRepo.getByUuid(uuid));
                realm.commitTransaction();
            } else if (requestCode == 1) {
                FacilityRepository facilityRepo = new FacilityRepository(loggedWorker);
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                editable.realmSet$facility(facilityRepo.getByUuid(uuid));
                realm.commitTransaction();
            }

            LogHelper.d(TAG, "forResult, onFragment response requestCode==" + requestCode + ", uuid=" + uuid);
        }

        // This runs whatever the result code was, so the fields always reflect the draft after a
        // list screen closes.
        this.initFormData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refilling on every start picks up changes to the same draft made elsewhere, for example
        // by the selection listener, which reopens the fuel filling screen.
        this.initFormData();
    }

    public void initFormData() {
        LogHelper.d(TAG, "forResult, initFormData() ");
        FuelFilling editable = this.getPresenter().getEditable();
        // Each numeric value passes through ConversionHelper.zeroAndNullToEmpty before it is shown
        // in its field.
        this.kilometersEditText.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$kilometers()));
        this.enginehoursEditText.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$motohours()));
        this.amountEditText.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$amount()));

        // When no fuel or facility is linked, the button keeps its current label instead of being
        // cleared.
        if (editable.realmGet$fuel() != null) {
            this.fuelButton.setText(editable.realmGet$fuel().realmGet$name());
        }
        if (editable.realmGet$facility() != null) {
            this.facilityButton.setText(editable.realmGet$facility().realmGet$name());
        }
    }

    public void saveButtonClicked() {
        // The raw text of the three fields is passed on unparsed, and the presenter handles number
        // parsing and invalid input.
        this.getPresenter().saveFormData(kilometersEditText.getText().toString(), enginehoursEditText.getText().toString(), amountEditText.getText().toString());
    }
}
