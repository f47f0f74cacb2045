package com.weldevel.factory.sections.done;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.WorkdoneManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts DoneFragment and turns search-box input into list-update events that the fragment applies.
 */
public class DoneActivity extends DrawerAwareActivity implements WorkdoneActionListener, SearchView.OnQueryTextListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // commit() only schedules the transaction, so it runs after setContentView below has
        // created R.id.fragment_placeholder.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DoneFragment doneFragment = new DoneFragment();
        fragmentTransaction.replace(R.id.fragment_placeholder, doneFragment);
        fragmentTransaction.commit();

        setContentView(R.layout.activity_done);
    }

    @Override
    public void fireWorkdoneAction(String uuid, int action) {
        Workdone workdoneByUuid = WorkdoneManager.getInstance().getWorkdoneByUuid(uuid);
        fireWorkdoneAction(workdoneByUuid, action);
    }

    @Override
    public void fireWorkdoneAction(int action) {

    }

    @Override
    public void fireWorkdoneAction(Workdone workdone, int action) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_only_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Every query change or submit ends up in applyFilter.
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        // Returning false leaves the SearchView to run its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        applyFilter(newText);
        // Fires on every keystroke, so the list is filtered live; false keeps the SearchView's
        // default behaviour.
        return false;
    }

    public void applyFilter(String search) {
        LogHelper.d("WeldevelAuthRequiredActivity", "applyFilter .. search=" + search );
        // DoneFragment stores this string as its searchQuery and rebuilds its list.
        EventBus.getDefault().post( new TodoAndDoneEntityListRequiresUpdateEvent( search ) );
    }
}
