/*
 * Builds the shared screen for single-list activities. It inflates the simple list layout and the
 * drawer, and decides who receives entity selections. It then places the fragment from
 * getFragment() in the placeholder and wires the add and relations floating buttons. Subclasses
 * supply the builder, title and save listener through overridden hooks. The add button is hidden
 * unless the logged-in worker holds the admin or power-user role.
 */
package com.weldevel.factory.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.WeldevelEntityActionListener;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.manager.SessionManager;

public class DefaultListActivity extends BaseListActivity implements WeldevelEntityActionListener, WeldevelEntitySelectionListener, SearchView.OnQueryTextListener {

    public static final String TAG = "DefaultListActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_simple_list);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        initDrawer(myToolbar);

        Intent intent = getIntent();
        // A missing extra reads as 0. Only a positive SELECTION_LISTENER type swaps in a listener
        // from the factory, built for that type and the EDITABLE_UUID extra; otherwise this
        // activity handles selections itself.
        int selectionListenerType = intent.getIntExtra("SELECTION_LISTENER", 0);

        LogHelper.d(TAG, "EntitySelectionListener .. onCreate() called");

        if (selectionListenerType > 0) {
            String editableUUID = intent.getStringExtra("EDITABLE_UUID");
            weldevelEntitySelectionListener = new WeldevelEntitySelectionListenerFactory()
                    .getWeldevelEntitySelectionListener(selectionListenerType, editableUUID);
        }
        else {
            weldevelEntitySelectionListener = this;
        }

        LogHelper.d(TAG, "EntitySelectionListener .. onCreate() weldevelEntitySelectionListener=" + weldevelEntitySelectionListener);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = getFragment();
        fragmentTransaction.replace(R.id.fragment_placeholder, fragment);
        fragmentTransaction.commit();

        addFAB = findViewById(R.id.fab_add);
        addFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.d(TAG, " addFAB.setOnClickListener ...");
                // Passing null asks onEntityEdit for the no-entity case, which is how the add
                // button starts a new entry.
                onEntityEdit(null);
            }
        });

        relationsFab = findViewById(R.id.fab_relations);
        relationsFab.setVisibility(View.VISIBLE);
        handleRelationsFab();
        relationsFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelationDialog();
            }
        });

        // The title changes only when the subclass returns a non-null string; the base hook may
        // leave it unchanged.
        if (getListTitleString() != null) setTitle(getListTitleString());

        // hide add FAB if we dont have a Powerusers or admin role
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Either role alone is enough: a worker with only ROLE_POWERUSER keeps the button, and one
        // with neither role has it set to GONE. getLoggedWorker() must return a worker here.
        boolean showAddFAB = false;

        if (worker.hasRole("ROLE_ADMIN")) {
            LogHelper.d(TAG, "no ROLE_ADMIN");
            showAddFAB = true;
        }
        if (worker.hasRole("ROLE_POWERUSER")) {
            LogHelper.d(TAG, "no ROLE_POWERUSER");
            showAddFAB = true;
        }

        if (!showAddFAB) {
            addFAB.setVisibility(View.GONE);
        }

    }


}
