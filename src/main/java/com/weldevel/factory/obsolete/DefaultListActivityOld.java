/*
 * Shows a list of entities in a RecyclerView, with a floating add button and a text dialog for
 * creating or renaming an item. Tapping an entity records it in the shared active parameters
 * bundle. onCreate reads the entity name and preselected uuid from the launching intent, and
 * onStart builds the list and the button once. Subclasses supply rows through getDataset and
 * persist dialog input through saveItem. Taps reported by the adapter write or clear one field of
 * the bundle inside a Realm transaction and then open the main screen.
 */
package com.weldevel.factory.obsolete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.MainActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.WeldevelListableEntityAdapter;
import com.weldevel.factory.classes.WeldevelEntityActionListener;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class DefaultListActivityOld extends DrawerAwareActivity implements WeldevelEntityActionListener,
        WeldevelEntitySelectionListener {
    /**
     * Static, so a subclass that declares its own TAG only hides it; logging done in this class
     * keeps using this value.
     */
    public static String TAG = "DefaultListActivity";

    public FloatingActionButton fab;

    protected String entityName;
    /**
     * Entity being renamed. While it is non-null the dialog is prefilled with its name and Save
     * passes its uuid; while it is null Save creates a new item.
     */
    protected WeldevelListableEntity editableEntity;
    /**
     * Filled from the "selectedUuid" extra; null when that extra is absent.
     */
    protected String selectedUuid;

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    protected String searchQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_list);

        handleExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks make a restart reuse the existing adapter and click listener instead of
        // rebuilding them each time the activity returns to the foreground.
        if (recyclerView == null) {
            initRecyclerView();
        }
        if (fab == null) {
            initFab();
        }
    }



    public void initFab() {
        fab = findViewById(R.id.fabPlus);
        LogHelper.d(TAG, "FAB on olemas"+fab.toString());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeEditable(); // adding starts empty, whatever was edited before
                showEditDialog();
                LogHelper.d(TAG, "fab.setOnClickListener ... ");
            }
        });
    }

    /**
     * Copies both extras into fields, then removes them from the intent so they are consumed once;
     * with no extras at all the fields keep their previous values.
     */
    protected void handleExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            selectedUuid = extras.getString("selectedUuid");
            entityName = extras.getString("entityName");

            intent.removeExtra("selectedUuid");
            intent.removeExtra("entityName");
            intent.removeExtra("entityName");
        }
    }

    protected void initRecyclerView() {
        recyclerView = findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager =  new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        mAdapter = new WeldevelListableEntityAdapter(getDataset(), this, this);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Builds a new input dialog on every call; editableEntity decides whether it edits or adds,
     * and Cancel leaves editableEntity unchanged.
     */
    public void showEditDialog() {

        String title = entityName + ": insert new";


        final EditText input = new EditText(this);

        if (editableEntity != null) {
            input.setText(editableEntity.getDisplayName());
        }

        AlertDialog.Builder editDialog = new AlertDialog.Builder(this)
                .setTitle("Insert new item")
                .setView(input)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // editableEntity is read when Save is pressed, not when the dialog was
                        // built, so the uuid passed is whatever is being edited at that moment.
                        if (editableEntity != null) {
                            saveItem(input.getText().toString(), editableEntity.getUuid());
                        } else {
                            saveItem(input.getText().toString(), null);
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                    }
                });
        editDialog.show();
    }

    /**
     * Subclass hook: value is the typed text, and editableUuid is null for a new item or the uuid
     * of the entity being renamed. It is empty here, so Save changes nothing unless a subclass
     * overrides it.
     */
    protected void saveItem(String value, String editableUuid) {

    }

    protected void removeEditable() {
        editableEntity = null;
    }

    /**
     * Replaces the adapter with one built from a fresh getDataset call rather than updating the
     * old one; initRecyclerView must have run first, since recyclerView is used directly.
     */
    protected void reloadList() {
        mAdapter = new WeldevelListableEntityAdapter(getDataset(), this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The base screen therefore shows no rows until a subclass overrides this.
     */
    protected List<WeldevelListableEntity> getDataset() {
        return new ArrayList<>();
    }

    @Override
    public void onEntityAction(WeldevelListableEntity entity, int actionId) {

    }

    /**
     * Picks the bundle field by the entity's runtime type, tested as Worktype, Project, Facility,
     * Customer, then CostAccount; any other type commits an empty transaction. The Realm write
     * sits between begin and commit, and moveForward runs in every case.
     */
    @Override
    public void onEntityClick(WeldevelListableEntity entity) {

        ActiveParametersBundle activeParametersBundle = getActiveParametersBundle();
        Realm realm = getRealm();

        realm.beginTransaction();
        if (entity instanceof Worktype) {
            activeParametersBundle.realmSet$worktype((Worktype) entity);
        } else if (entity instanceof Project) {
            activeParametersBundle.realmSet$project((Project) entity);
        }  else if (entity instanceof Facility) {
            activeParametersBundle.realmSet$main_facility((Facility) entity);
        }  else if (entity instanceof Customer) {
            activeParametersBundle.realmSet$customer((Customer) entity);
        }  else if (entity instanceof CostAccount) {
            activeParametersBundle.realmSet$cost_account((CostAccount) entity);
        }

        realm.commitTransaction();
        moveForward();
    }

    @Override
    public void onEntityLongClick(WeldevelListableEntity entity) {
        ActiveParametersBundle activeParametersBundle = getActiveParametersBundle();
        Realm realm = getRealm();

        realm.beginTransaction();
        if (entity instanceof Worktype) {
            activeParametersBundle.realmSet$worktype(null);
        } else if (entity instanceof Project) {
            activeParametersBundle.realmSet$project(null);
        }  else if (entity instanceof Facility) {
            activeParametersBundle.realmSet$main_facility(null);
        }  else if (entity instanceof Customer) {
            activeParametersBundle.realmSet$customer(null);
        }  else if (entity instanceof CostAccount) {
            activeParametersBundle.realmSet$cost_account(null);
        }

        realm.commitTransaction();
        moveForward();
    }

    /**
     * Edit mode is set before the dialog opens, so the dialog is prefilled and Save passes this
     * entity's uuid.
     */
    @Override
    public void onEntityEdit(WeldevelListableEntity entity) {
        this.editableEntity = entity;
        showEditDialog();
    }

    /**
     * Starts MainActivity with a plain intent, so this activity stays on the back stack below it.
     */
    public void moveForward() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);

    }

}
