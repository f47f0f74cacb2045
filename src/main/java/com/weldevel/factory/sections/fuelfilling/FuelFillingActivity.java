package com.weldevel.factory.sections.fuelfilling;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;

/**
 * Fuel filling screen: shows the worker's fillings, or the form for a new one, in
 * fragment_placeholder. The menu's add opens the form; save and clear end it, the latter without
 * saving. The presenter saves the draft and calls back setListViewActive.
 */
public class FuelFillingActivity extends DrawerAwareActivity implements FuelFillingContract.MainView {

    public static final String TAG = "FuelFillingActivity";

    /**
     * Made before super.onCreate, which attaches restored fragments.
     */
    protected FuelFillingContract.Presenter presenter = new FuelFillingPresenterImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setMainView(this);

        setContentView(R.layout.activity_fuel_filling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.initDrawer(toolbar);
        setTitle(R.string.menu_fuel_filling);

        // After a recreation the restored fragment is shown again.
        if (savedInstanceState == null) {
            setListViewActive();
        }
    }

    /**
     * Every fragment, restored ones included, gets the presenter here, before its onCreateView,
     * and becomes the presenter's list or form view.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PresenterAwareFragment) {
            ((PresenterAwareFragment) fragment).setPresenter(presenter);
        }
        if (fragment instanceof FuelFillingContract.ListView) {
            presenter.setListView((FuelFillingContract.ListView) fragment);
        }
        if (fragment instanceof FuelFillingContract.FormView) {
            presenter.setFormView((FuelFillingContract.FormView) fragment);
        }
    }

    @Override
    public void setListViewActive() {
        showFragment(new FuelFillingListFragment());
    }

    public void setFormViewActive() {
        showFragment(new FuelFillingFormFragment());
    }

    protected void showFragment(Fragment fragment) {
        LogHelper.d(TAG, "showFragment " + fragment.getClass().getSimpleName());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, fragment)
                .commit();
        invalidateOptionsMenu();
    }

    protected Fragment getActiveFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_filling, menu);

        // The list shows the add action, the form its save and clear actions.
        boolean formActive = getActiveFragment() instanceof FuelFillingFormFragment;
        menu.setGroupVisible(R.id.group_list, !formActive);
        menu.setGroupVisible(R.id.group_form, formActive);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add) {
            setFormViewActive();
            return true;
        } else if (id == R.id.action_save) {
            ((FuelFillingFormFragment) getActiveFragment()).saveButtonClicked();
            return true;
        } else if (id == R.id.action_clear) {
            setListViewActive();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
