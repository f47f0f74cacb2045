package com.weldevel.factory.sections.fuelfilling;

import android.content.Intent;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.FuelFillingRepository;

import io.realm.Realm;

/**
 * Handles picks from a facility list by writing straight into the logged worker's fuel filling
 * draft, then reopening the fuel filling screen.
 */
public class FacilitySelectionListenerImpl implements WeldevelEntitySelectionListener {

    private String editableUuid;

    public FacilitySelectionListenerImpl(String uuid) {
        this.editableUuid = uuid;
    }

    public void onEntityClick(WeldevelListableEntity entity) {
        // Entities from this list must be Facility; any other type fails the cast.
        this.setValue((Facility) entity);
        this.redirect();
    }

    public void onEntityLongClick(WeldevelListableEntity entity) {
        this.setValue(null);
        this.redirect();
    }

    /**
     * Started from the application context, so the activity needs a new task.
     */
    public void redirect() {
        Intent fuelFillingIntent = new Intent(WeldevelApp.getContext(), FuelFillingActivity.class);
        fuelFillingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeldevelApp.getContext().startActivity(fuelFillingIntent);
    }

    /**
     * Null is allowed and clears the facility from the draft.
     */
    public void setValue(Facility facility) {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repo = new FuelFillingRepository(loggedWorker);
        FuelFilling editable = repo.getOrCreateDraft();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        editable.realmSet$facility(facility);
        realm.commitTransaction();
    }
}
