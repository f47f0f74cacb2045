/*
 * Connects the fuel filling list, form and main views to FuelFillingRepository. Each data method
 * builds a repository for the session's logged worker. getEditable and saveFormData both use
 * getOrCreateDraft, so the form and the save work on the same draft. The views are registered
 * through setters and must be set before initList or saveFormData, which call into them.
 */
package com.weldevel.factory.sections.fuelfilling;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.FuelFillingRepository;

import io.realm.Realm;

import java.util.List;

public class FuelFillingPresenterImpl implements FuelFillingContract.Presenter {

    private FuelFillingContract.ListView listView;
    private FuelFillingContract.FormView formView;
    private FuelFillingContract.MainView mainView;

    @Override
    public List<FuelFilling> getList() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repo = new FuelFillingRepository(loggedWorker);
        return repo.getList();
    }

    @Override
    public FuelFilling getEditable() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repo = new FuelFillingRepository(loggedWorker);
        return repo.getOrCreateDraft();
    }

    @Override
    public void saveFormData(String kilometers, String motohours, String amount) {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        FuelFillingRepository repo = new FuelFillingRepository(loggedWorker);
        // This is the same draft the form displayed and the selection screens updated.
        FuelFilling editable = repo.getOrCreateDraft();

        Realm realm = WeldevelApp.getRealm();
        try {
            realm.beginTransaction();
            // parseInt throws NumberFormatException on text such as "" or "12.5". For example,
            // with kilometers "1200" and motohours "", kilometers is set first and then the engine
            // hours parse fails. The catch cancels the open transaction, which also rolls back the
            // kilometers. The draft then stays unsaved, no mutation is sent and the views do not
            // change.
            editable.realmSet$kilometers(Integer.parseInt(kilometers));
            editable.realmSet$motohours(Integer.parseInt(motohours));
            editable.realmSet$amount(Double.parseDouble(amount));
            editable.realmSet$filling_time_timestamp(TimeUtils.getCurrentTimestamp());
            editable.realmSet$is_draft(false);
            realm.commitTransaction();

            // The diff is built after the commit, so it carries the saved values as the object's
            // after-state.
            JsonDiff diff = new JsonDiff("FuelFilling");
            diff.setObjectAfter(editable);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, loggedWorker);

            // Both listView and mainView must be registered by now, or these calls throw
            // NullPointerException.
            this.listView.reloadList();
            this.getMainView().setListViewActive();

        } catch (NumberFormatException e) {
            // Cancelling discards every change made since beginTransaction.
            realm.cancelTransaction();
        }
    }

    @Override
    public void initList() {
        this.listView.setListData();
    }

    public FuelFillingContract.ListView getListView() {
        return this.listView;
    }

    @Override
    public void setListView(FuelFillingContract.ListView newListView) {
        this.listView = newListView;
    }

    public FuelFillingContract.FormView getFormView() {
        return this.formView;
    }

    @Override
    public void setFormView(FuelFillingContract.FormView newFormView) {
        this.formView = newFormView;
    }

    public FuelFillingContract.MainView getMainView() {
        return mainView;
    }

    @Override
    public void setMainView(FuelFillingContract.MainView mainView) {
        this.mainView = mainView;
    }
}
