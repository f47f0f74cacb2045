/*
 * Base screen for picking and managing list entities. getFragment builds a DefaultListFragment
 * from an EntityListBuilder and wires this activity in as its action listener. A click returns the
 * entity's UUID when the screen was started for a result. Otherwise a click writes the entity into
 * the ongoing Workdone and the active parameter bundle in one Realm transaction, and a long click
 * clears the matching field; both send a JsonDiff-based mutation request and return to
 * MainActivity. Edit, star, delete, archive and map actions are dispatched from onEntityAction,
 * and search, sort and relation settings post EntityListRequiresUpdateEvent so listening lists
 * reload.
 */
package com.weldevel.factory.lists;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.MainActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.WeldevelEntityActionListener;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.classes.WeldevelPreferenceDataStore;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.map.MapActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the entity action, entity selection and search-query callbacks, so the list fragment
 * and the action bar SearchView both report back into this one object.
 */
public class BaseListActivity extends DrawerAwareActivity implements
        WeldevelEntityActionListener,
        WeldevelEntitySelectionListener,
        SearchView.OnQueryTextListener {

    public static final String TAG = "BaseListActivity";


    /**
     * Global class attributes
     *
     */

    protected WeldevelEntitySelectionListener weldevelEntitySelectionListener;
    protected int isExtend = 1;
    protected FloatingActionButton addFAB;
    /**
     * Can stay null; handleRelationsFab checks for that before changing its icon.
     */
    protected FloatingActionButton relationsFab;
    /**
     * Filled lazily by getEntityListBuilder. getEntityAttributeType reads the field directly, so
     * it returns ATTRIBUTE_NONE until the builder has been created.
     */
    protected EntityListBuilder entityListBuilder;
    /**
     * The entity currently open in the edit form. onEntityEdit sets it, and getNameValue and
     * getAddressValue read it to prefill the form; null means the form starts empty.
     */
    protected WeldevelListableEntity editable;



    /**
     * Picks the link icon when the logged worker's properties have use_list_relations set, and the
     * link-off icon otherwise. It reads the value at call time, so the icon reflects whatever
     * those properties hold at that moment.
     */
    public void handleRelationsFab(){

        if(relationsFab != null){

            boolean shouldListUseRelations = SessionManager.getInstance().getLoggedWorkerProperties().realmGet$use_list_relations();

            if(shouldListUseRelations){

                //use listRelations button image
                relationsFab.setImageDrawable(getDrawable(R.drawable.ic_link_24px));
            }
            else{
                //use do not use listRelations button image
                relationsFab.setImageDrawable(getDrawable(R.drawable.ic_link_off_24px));

            }
        }
    }

    /**
     * Never calls super, so Back does not pop the fragments that setListView and setFragmentActive
     * pushed onto the back stack. It either cancels a for-result request or jumps to MainActivity.
     */
    @Override
    public void onBackPressed() {

        // A non-null calling activity means this screen was started for a result, so the caller
        // gets RESULT_CANCELED and an empty Intent.
        if(getCallingActivity() != null) {
            // User cancelled entry
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
        else{
            forwardToPage(MainActivity.class);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns a new empty list on every call, so nothing counts as preselected here.
     */
    public List<String> getSelectedUuidList(){
        return new ArrayList<>();
    }

    /**
     * On first use it creates a WorktypeListBuilder for the logged worker and caches it in
     * entityListBuilder. Later calls return that same instance.
     */
    public EntityListBuilder getEntityListBuilder() {
        if(entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new WorktypeListBuilder(worker);
        }
        return entityListBuilder;
    }


    /**
     * Builds a fresh fragment on every call. The selection listener comes from the field and may
     * be null, this activity handles entity actions, and the list content comes from
     * getEntityListBuilder, which creates the builder if needed.
     */
    public Fragment getFragment(){

        LogHelper.d(TAG,"EntitySelectionListener .. getFragment() called");
        LogHelper.d(TAG,"EntitySelectionListener .. getFragment() weldevelEntitySelectionListener=" + weldevelEntitySelectionListener);

        DefaultListFragment fragment = new DefaultListFragment();
        fragment.setWeldevelEntitySelectionListener(this.weldevelEntitySelectionListener);
        fragment.setWeldevelEntityActionListener(this);
        fragment.setEntityListBuilder(getEntityListBuilder());
        return fragment;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.entity_list_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The menu resource must contain action_search with a SearchView action view, because the
        // result is cast and dereferenced without a check.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Every keystroke and every submit in the search box reaches onQueryTextChange or
        // onQueryTextSubmit on this activity.
        searchView.setOnQueryTextListener(this);

        return true;
    }
    /**
     * Only the sort item is handled here; every other item, including drawer toggles, falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_sort:

                showSortOrderDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Offers two choices: index 0 turns relations on and index 1 turns them off. The current
     * worker setting preselects the entry, so true shows 0 checked.
     */
    public void showRelationDialog(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.title_list_relation_settings));

        int checkedItem = 0;
        String entries[] = {getResources().getString(R.string.relations_on),
                getResources().getString(R.string.relations_off)};
        boolean isChecked = SessionManager.getInstance().getLoggedWorkerProperties().realmGet$use_list_relations();

        checkedItem = isChecked ? 0 : 1;
        checkedItem = checkedItem > 1 ? 0 : checkedItem;

        // Tapping an entry saves it at once and leaves the dialog open; only the Close button
        // dismisses it. The listener's checkedItem parameter is the tapped index and hides the
        // local variable of the same name.
        alertDialogBuilder.setSingleChoiceItems(entries, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int checkedItem) {


                if(checkedItem == 0){
                    saveUseRelation(true);
                }
                else{
                    saveUseRelation(false);

                }
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }
    /**
     * Stores the flag under the key use_list_relations and refreshes the button icon. It then
     * posts an update event with a null search text, so lists reload without a filter.
     */
    public void saveUseRelation(boolean useRelation){

        new WeldevelPreferenceDataStore().putBoolean("use_list_relations", useRelation);

        //incase user wants just the setting without re-entering list
        handleRelationsFab();

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(null));
    }

    /**
     * Entries come from the list_order_entries array, and the worker's stored list_sort_order
     * index preselects one of them.
     */
    public void showSortOrderDialog(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.title_sort));

        String entries[] = getResources().getStringArray(R.array.list_order_entries);
        int checkedItem = SessionManager.getInstance().getLoggedWorkerProperties().realmGet$list_sort_order();

        // An index past the end falls back to the first entry; with four entries, a stored 7
        // becomes 0.
        checkedItem = checkedItem > entries.length - 1 ? 0 : checkedItem;
        alertDialogBuilder.setSingleChoiceItems(entries, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int checkedItem) {

                saveSortOrderPreference(checkedItem);
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }



    /**
     * Saves the chosen index as text under list_order, so 2 is stored as "2". It then posts an
     * unfiltered update event so lists re-sort.
     */
    public void saveSortOrderPreference(int sortOrder){

        new WeldevelPreferenceDataStore().putString("list_order", String.valueOf(sortOrder));

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(null));
    }


    /**
     * Filters on submit as well, then returns false so SearchView still carries out its own
     * default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        applyFilter(query);
        return false;
    }

    /**
     * Filters on every change, including the empty string after the box is cleared. Returning
     * false leaves SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        applyFilter(newText);
        return false;
    }

    // Filter the list when using the full text search
    public void applyFilter(String search){
        // Each call posts one event carrying the raw search text. Typing "abc" posts three events:
        // "a", "ab" and "abc".
        LogHelper.d(TAG,"applyFilter .. search=" + search);

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(search));
    }



    /**
     * Has two modes. Started for a result, it returns the entity's UUID and closes. Otherwise it
     * writes the entity into the ongoing Workdone and the active parameter bundle, then opens
     * MainActivity.
     */
    @Override
    public void onEntityClick(WeldevelListableEntity obj) {


            if(getCallingActivity() != null) {

                LogHelper.d(TAG,"forResult ... getCallingActivity() != null ");

                // User clicked on the entity
                Intent results = new Intent();

                // The caller reads the chosen entity back from the extra named UUID.
                results.putExtra("UUID",obj.getUuid());
                setResult(RESULT_OK, results);
                finish();
            }
            else{

                LogHelper.d(TAG,"onEntityClick");

                Workdone workdone;
                JsonDiff oldDiff = null;

                // The ongoing Workdone may be null. In that case only the active parameter bundle
                // is updated and no mutation request is sent.
                workdone = WorkdoneManager.getInstance().getOngoing();
                ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();

                if(workdone != null) {
                    // The diff captures the Workdone before the transaction changes it.
                    // setObjectAfter later records the new state, so this snapshot must be taken
                    // first.
                    oldDiff = new JsonDiff(workdone,"Workdone");
                }

                Realm realm = WeldevelApp.getRealm();
                // Realm only accepts changes to managed objects inside a write transaction, so
                // every realmSet$ call below happens between begin and commit.
                realm.beginTransaction();

                LogHelper.d(TAG,"onEntityClick getEntityAttributeType()" + getEntityAttributeType());

                // Only the listed entity types change anything. For any other type the transaction
                // commits with no changes and the screen still goes to MainActivity.
                if(obj instanceof Worktype) {

                    if(workdone != null) {
                        workdone.realmSet$worktype((Worktype) obj);
                    }
                    activeParametersBundle.realmSet$worktype((Worktype) obj);
                } else if (obj instanceof Customer) {

                    if(workdone != null) {
                        workdone.realmSet$customer((Customer) obj);
                    }
                    activeParametersBundle.realmSet$customer((Customer) obj);
                } else if (obj instanceof Project) {

                    if(workdone != null) {
                        workdone.realmSet$project((Project) obj);
                    }
                    activeParametersBundle.realmSet$project((Project) obj);
                } else if (obj instanceof Facility) {

                    //Facility has main and secondary parameter
                    if(getEntityAttributeType() == Constants.ATTRIBUTE_MAIN_FACILITY) {

                        if(workdone != null) {
                            workdone.realmSet$main_facility((Facility) obj);
                        }
                        activeParametersBundle.realmSet$main_facility((Facility) obj);
                    }
                    else{

                        if(workdone != null) {
                            workdone.realmSet$secondary_facility((Facility) obj);
                        }
                        activeParametersBundle.realmSet$secondary_facility((Facility) obj);
                    }
                } else if (obj instanceof CostAccount) {

                    if(workdone != null) {
                        workdone.realmSet$cost_account((CostAccount) obj);
                    }
                    activeParametersBundle.realmSet$cost_account((CostAccount) obj);
                } else if (obj instanceof Workobject) {

                    if(workdone != null) {
                        workdone.realmSet$workobject((Workobject) obj);
                    }
                    activeParametersBundle.realmSet$workobject((Workobject) obj);
                } else if (obj instanceof MaintenanceUnit) {

                    if(workdone != null) {
                        workdone.realmSet$maintenance_unit((MaintenanceUnit) obj);
                    }
                    activeParametersBundle.realmSet$maintenance_unit((MaintenanceUnit) obj);
                }

                realm.commitTransaction();



                // Runs only after the commit, so setObjectAfter sees the saved values. The request
                // is attributed to the Workdone's own worker rather than the logged worker.
                if(workdone != null && oldDiff != null) {

                    oldDiff.setObjectAfter(workdone);
                    MutationRequestManager.getInstance().createAndBroadcastMutationRequest(oldDiff,workdone.realmGet$worker());
                }


                forwardToPage(MainActivity.class);
            }
    }

    /**
     * Mirrors onEntityClick but sets the matching field to null, so long-pressing a Project clears
     * the project on both the Workdone and the bundle. It always goes to MainActivity, even when
     * the screen was started for a result.
     */
    @Override
    public void onEntityLongClick(WeldevelListableEntity obj) {

        LogHelper.d(TAG,"onEntityLongClick getEntityAttributeType()" + getEntityAttributeType());

        Workdone workdone;
        JsonDiff oldDiff = null;

        workdone = WorkdoneManager.getInstance().getOngoing();
        ActiveParametersBundle activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();

        if(workdone != null) {
            // Taken before the transaction for the same reason as in onEntityClick: the diff needs
            // the state before the fields are cleared.
            oldDiff = new JsonDiff(workdone,"Workdone");
        }

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        if(obj instanceof Worktype) {

            if(workdone != null) {
                workdone.realmSet$worktype(null);
            }
            activeParametersBundle.realmSet$worktype(null);
        } else if (obj instanceof Customer) {

            if(workdone != null) {
                workdone.realmSet$customer(null);
            }
            activeParametersBundle.realmSet$customer(null);

        } else if (obj instanceof Project) {

            if(workdone != null) {
                workdone.realmSet$project(null);
            }
            activeParametersBundle.realmSet$project(null);

        } else if (obj instanceof CostAccount) {

            if(workdone != null) {
                workdone.realmSet$cost_account(null);
            }
            activeParametersBundle.realmSet$cost_account(null);

        } else if (obj instanceof Workobject) {

            if(workdone != null) {
                workdone.realmSet$workobject(null);
            }
            activeParametersBundle.realmSet$workobject(null);

        } else if (obj instanceof MaintenanceUnit) {

            if(workdone != null) {
                workdone.realmSet$maintenance_unit(null);
            }
            activeParametersBundle.realmSet$maintenance_unit(null);

        } else if (obj instanceof Facility) {

            //Facility has main and secondary parameter
            if(getEntityAttributeType() == Constants.ATTRIBUTE_MAIN_FACILITY) {

                if(workdone != null) {
                    workdone.realmSet$main_facility(null);
                }
                activeParametersBundle.realmSet$main_facility(null);
            }
            else{

                if(workdone != null) {
                    workdone.realmSet$secondary_facility(null);
                }
                activeParametersBundle.realmSet$secondary_facility(null);
            }
        }

        realm.commitTransaction();


        if(workdone != null && oldDiff != null) {

            LogHelper.d(TAG," onEntityLongClick, creating mutationrequest ... ");

            oldDiff.setObjectAfter(workdone);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(oldDiff,workdone.realmGet$worker());
        }

        forwardToPage(MainActivity.class);
    }


    /**
     * Returns a listener that logs the saved name and rebuilds the list through setListView. The
     * data map must not be null, since its name entry is read for logging.
     */
    public SimpleFormFragment.OnSaveListener getOnSaveListener(){

        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map data) {

                LogHelper.d(TAG,"onSave event ..." + data.get("name"));

                //refresh main fragment
                setListView();

                if(getEntityAttributeType() != Constants.ATTRIBUTE_CUSTOMER) {
                    getEntityAttributeType();
                }
            }
        };
    }


    /**
     * Swaps a newly built list fragment into the placeholder and pushes the previous fragment onto
     * the back stack.
     */
    public void setListView(){

        // Create new fragment and transaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_placeholder, getFragment());
        transaction.addToBackStack(null);
        transaction.commit();

    }



    /**
     * Dispatches on the action code; codes that match none of the branches are ignored.
     */
    @Override
    public void onEntityAction(WeldevelListableEntity obj, int action) {


        // edit
        if(action == Constants.CMD_EDIT) {
            onEntityEdit(obj);

        }

        // star / unstar
        else if(action == Constants.CMD_STAR_UNSTAR) {

            LogHelper.d(TAG,"Constants.CMD_STAR_UNSTAR ... ");

            Realm realm = WeldevelApp.getRealm();

            // The star lookup matches only target_entity_uuid, so one StarredEntity row stands for
            // an entity whatever its type.
            StarredEntity starred = realm.where(StarredEntity.class).equalTo("target_entity_uuid",obj.getUuid()).findFirst();

            realm.beginTransaction();

            // Acts as a toggle: with no row it creates one with a random UUID key, and with a row
            // it deletes it, all inside one transaction.
            if(starred == null) {
                StarredEntity newStarred = realm.createObject(StarredEntity.class,UUID.randomUUID().toString());
                newStarred.realmSet$target_entity_uuid(obj.getUuid());
                // The stored target name is the same fixed text for every entity type.
                newStarred.realmSet$target_entity_name("WeldevelListableEntity");

                LogHelper.d(TAG,"Constants.CMD_STAR_UNSTAR ... creating new ");

            }
            else{
                starred.deleteFromRealm();

                LogHelper.d(TAG,"Constants.CMD_STAR_UNSTAR ... deleting old ");

            }

            realm.commitTransaction();

            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());

        }

        // delete
        else if(action == Constants.CMD_DELETE) {

            LogHelper.d(TAG,"Constants.CMD_DELETE");

            // Deletion runs only if the user confirms; failure does nothing, so cancelling leaves
            // the entity unchanged.
            WeldevelBaseActivity.WeldevelAction weldevelAction = new WeldevelBaseActivity.WeldevelAction() {

                @Override
                public void success() {
                    onEntityDelete(obj);
                }

                @Override
                public void failure() {

                }
            };

            askConfirmationDialog(getString(R.string.confirmation),getString(R.string.question_delete),weldevelAction);
        }
        // show in map
        else if(action == Constants.CMD_SHOW_IN_MAP) {

            LogHelper.d(TAG,"Constants.CMD_SHOW_IN_MAP");

            // Only Workobject entities open the map, passing their UUID under the same UUID extra
            // key.
            if(obj instanceof Workobject) {

                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                intent.putExtra("UUID", obj.getUuid());
                startActivity(intent);
            }
        }
        // archive
        else if(action == Constants.CMD_ARCHIVE) {

            LogHelper.d(TAG,"Constants.CMD_ARCHIVE");

            // Archiving also waits for confirmation, following the same pattern as delete.
            WeldevelBaseActivity.WeldevelAction weldevelAction = new WeldevelBaseActivity.WeldevelAction() {

                @Override
                public void success() {
                    onEntityArchive(obj);
                }

                @Override
                public void failure() {

                }
            };

            askConfirmationDialog(getString(R.string.confirmation),getString(R.string.question_archive),weldevelAction);
        }
    }

    //Mark the object isdeleted = true;  when user presses delete.
    public void onEntityDelete(WeldevelListableEntity entity) {

        LogHelper.d(TAG,"onEntityDelete ... ");

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff oldDiff = null;

        Realm realm = WeldevelApp.getRealm();

        if (entity instanceof Customer) {

            realm.beginTransaction();

            Customer obj = (Customer)entity;

            oldDiff = new JsonDiff(obj,"Customer");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();

            oldDiff.setObjectAfter(obj);


            LogHelper.d(TAG,"Customer obj.is_deleted = true;");
        }
        else if (entity instanceof Worktype) {

            realm.beginTransaction();

            Worktype obj = (Worktype)entity;
            oldDiff = new JsonDiff(obj,"Worktype");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof CostAccount) {

            realm.beginTransaction();

            CostAccount obj = (CostAccount)entity;
            oldDiff = new JsonDiff(obj,"CostAccount");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Facility) {

            realm.beginTransaction();

            Facility obj = (Facility)entity;
            oldDiff = new JsonDiff(obj,"Facility");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof MaintenanceUnit) {

            realm.beginTransaction();

            MaintenanceUnit obj = (MaintenanceUnit)entity;
            oldDiff = new JsonDiff(obj,"MaintenanceUnit");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Project) {

            realm.beginTransaction();

            Project obj = (Project)entity;
            oldDiff = new JsonDiff(obj,"Project");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Workobject) {

            realm.beginTransaction();

            Workobject obj = (Workobject)entity;
            oldDiff = new JsonDiff(obj,"Workobject");
            obj.realmSet$is_deleted(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }



        // Entity types outside the listed branches leave oldDiff null, so nothing is broadcast and
        // the list is not refreshed. Unlike the click handlers, the request is attributed to the
        // logged worker.
        if(oldDiff != null){



            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(oldDiff,worker);

            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
        }
    }

    //Mark the object isarchived = true;  when user presses archive.

    public void onEntityArchive(WeldevelListableEntity entity) {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff oldDiff = null;

        Realm realm = WeldevelApp.getRealm();

        if (entity instanceof Customer) {

            realm.beginTransaction();

            Customer obj = (Customer)entity;

            oldDiff = new JsonDiff(obj,"Customer");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();

            oldDiff.setObjectAfter(obj);


            LogHelper.d(TAG,"Customer obj.is_deleted = true;");
        }
        else if (entity instanceof Worktype) {

            realm.beginTransaction();

            Worktype obj = (Worktype)entity;
            oldDiff = new JsonDiff(obj,"Worktype");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof CostAccount) {

            realm.beginTransaction();

            CostAccount obj = (CostAccount)entity;
            oldDiff = new JsonDiff(obj,"CostAccount");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Facility) {

            realm.beginTransaction();

            Facility obj = (Facility) entity;
            oldDiff = new JsonDiff(obj,"Facility");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof MaintenanceUnit) {

            realm.beginTransaction();

            MaintenanceUnit obj = (MaintenanceUnit)entity;
            oldDiff = new JsonDiff(obj,"MaintenanceUnit");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Project) {

            realm.beginTransaction();

            Project obj = (Project)entity;
            oldDiff = new JsonDiff(obj,"Project");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }
        else if (entity instanceof Workobject) {

            realm.beginTransaction();

            Workobject obj = (Workobject)entity;
            oldDiff = new JsonDiff(obj,"Workobject");
            obj.realmSet$is_archived(true);

            realm.commitTransaction();
            oldDiff.setObjectAfter(obj);

        }



        // The mutation request goes out before the list update event, so the list reloads after
        // the change has been sent on.
        if(oldDiff != null){


            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(oldDiff,worker);

            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
        }
    }


    /**
     * Reads the name of the entity being edited for each supported type. It returns null when
     * editable is null or of any other type.
     */
    public String getNameValue() {

        if(editable != null) {

            if (editable instanceof Customer) {

                Customer customer = (Customer) editable;
                return customer.realmGet$name();

            } else if (editable instanceof Worktype) {

                Worktype worktype = (Worktype) editable;
                return worktype.realmGet$name();

            } else if (editable instanceof Project) {

                Project project = (Project) editable;
                return project.realmGet$name();

            } else if (editable instanceof Facility) {

                Facility facility = (Facility) editable;
                return facility.realmGet$name();

            } else if (editable instanceof MaintenanceUnit) {

                MaintenanceUnit maintenanceUnit = (MaintenanceUnit) editable;
                return maintenanceUnit.realmGet$name();

            } else if (editable instanceof Workobject) {

                Workobject workobject = (Workobject) editable;
                return workobject.realmGet$name();

            } else if (editable instanceof CostAccount) {

                CostAccount costAccount = (CostAccount) editable;
                return costAccount.realmGet$name();

            }

        }
        return null;
    }

    /**
     * Only a Workobject has an address to prefill; every other case returns null.
     */
    public String getAddressValue() {

        if(editable != null) {

            if (editable instanceof Workobject) {

                Workobject workobj = (Workobject) editable;
                return workobj.realmGet$location_address();
            }
        }

        return null;
    }


    /**
     * Opens SimpleFormFragment in place of the list. A null editableObj gives an empty form, which
     * is how a new entity is entered.
     */
    @Override
    public void onEntityEdit(WeldevelListableEntity editableObj) {

        LogHelper.d(TAG,"onEntityEdit ... ");

        SimpleFormFragment fragment = new SimpleFormFragment();

        fragment.setFormType(getFormType());
        // Must be set before getNameValue and getAddressValue run, because both read the field
        // rather than taking a parameter.
        editable = editableObj;

        if (editable != null) {

            fragment.setNameValue(getNameValue());
            fragment.setAddressValue(getAddressValue());
        }

        fragment.setOnSaveListener(getOnSaveListener());
        setFragmentActive(fragment);
    }

    /**
     * Works like setListView with a fragment supplied by the caller, so Back behaviour is subject
     * to the same onBackPressed override.
     */
    public void setFragmentActive(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_placeholder, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Takes the attribute type from the cached builder without creating one. Before
     * getEntityListBuilder has run, the result is ATTRIBUTE_NONE, which sends Facility selections
     * to the secondary slot.
     */
    public int getEntityAttributeType(){

        if(entityListBuilder != null){

            return entityListBuilder.getEntityAttributeType();
        }

        return Constants.ATTRIBUTE_NONE;
    }


    // Form type handed to the SimpleFormFragment
    public int getFormType(){

        // Returns the same value for every entity type, and onEntityEdit passes it to setFormType
        // before the form is shown.
        return 1;
    }

    public String getListTitleString(){

        // No title is supplied here, so callers receive null.
        return null;
    }


}
