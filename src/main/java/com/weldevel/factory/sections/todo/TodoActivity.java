package com.weldevel.factory.sections.todo;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class TodoActivity extends DrawerAwareActivity implements GenericEntityActionListener, SearchView.OnQueryTextListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Get the FragmentManager and start a transaction.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fragment_placeholder, new TodoFragment());

        fragmentTransaction.commit();

        // The commit above runs asynchronously after onCreate returns, so the placeholder from
        // this layout exists by the time the fragment is added.
        setContentView(R.layout.activity_done);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_only_menu, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);


        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) menuItem.getActionView();
        // The searchable configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // This activity receives the text callbacks, so filtering happens as the user types as
        // well as on submit.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        applyFilter(s);
        // Returning false leaves the SearchView free to carry on with its default submit handling
        // after the filter is applied.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        applyFilter(s);
        return false;
    }

    /**
     * The query is passed through unchanged, so clearing the field sends an empty string, and the
     * fragment treats that as no filter.
     */
    public void applyFilter(String search) {
        LogHelper.d("WeldevelAuthRequiredActivity", "applyFilter .. search=" + search);
        EventBus.getDefault().post(new TodoAndDoneEntityListRequiresUpdateEvent(search));
    }
}
