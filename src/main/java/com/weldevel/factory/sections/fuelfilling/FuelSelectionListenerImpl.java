/*
 * Receives picks from an entity list and stores the chosen entity as the fuel of the current fuel
 * filling draft, then opens FuelFillingActivity. A click stores the clicked entity. A long click
 * clears the fuel to null. The write happens inside a Realm transaction before the screen opens.
 */
package com.weldevel.factory.sections.fuelfilling;

import android.content.Intent;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.FuelFillingRepository;

import io.realm.Realm;

public class FuelSelectionListenerImpl implements WeldevelEntitySelectionListener {

    private String editableUuid;

    public FuelSelectionListenerImpl(String uuid) {
        this.editableUuid = uuid;

    }

    public void onEntityClick(WeldevelListableEntity entity) {
        // The entity must be a Fuel, otherwise this cast throws ClassCastException.
        this.setValue((Fuel) entity);
        this.redirect();
    }

    public void onEntityLongClick(WeldevelListableEntity entity) {
        this.setValue(null);
        this.redirect();
    }

    public void redirect() {
        Intent fuelFillingIntent = new Intent(WeldevelApp.getContext(), FuelFillingActivity.class);
        // The activity is started from the application context rather than an Activity, and that
        // requires FLAG_ACTIVITY_NEW_TASK.
        fuelFillingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeldevelApp.getContext().startActivity(fuelFillingIntent);
    }

    public void setValue(Fuel fuel) {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repo = new FuelFillingRepository(loggedWorker);
        // The draft comes from getOrCreateDraft, the same record the form and presenter use.
        FuelFilling editable = repo.getOrCreateDraft();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        editable.realmSet$fuel(fuel);
        realm.commitTransaction();
    }
}
