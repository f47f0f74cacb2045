/*
 * Serves as a base activity that wires up the navigation drawer and routes its menu choices. The
 * toolbar variant of initDrawer installs the toolbar as the action bar and adds a hamburger toggle
 * tied to the drawer. Both variants register this activity as the menu listener. Back closes an
 * open drawer before doing anything else. A menu choice starts the matching screen and then closes
 * the drawer, except for logout, which returns first.
 */
package com.weldevel.factory;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weldevel.factory.sections.done.DoneActivity;
import com.weldevel.factory.sections.folder.FolderActivity;
import com.weldevel.factory.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.factory.sections.map.MapActivity;
import com.weldevel.factory.sections.myprofile.MyProfileActivity;
import com.weldevel.factory.sections.nfc.NfcActivity;
import com.weldevel.factory.sections.settings.SettingsActivity;
import com.weldevel.factory.sections.signing.SigningActivity;
import com.weldevel.factory.sections.todo.TodoActivity;
import com.weldevel.factory.sections.transport.TransportActivity;

public class DrawerAwareActivity extends WeldevelAuthRequiredActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    protected void initDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        setSupportActionBar(toolbar);

        // The toggle links the toolbar's navigation icon to the drawer and supplies the open and
        // close descriptions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.setDrawerIndicatorEnabled(true);

        drawer.setDrawerListener(toggle);
        // This brings the indicator into line with the drawer's current open or closed state, so
        // it must come after the toggle is attached.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Use this variant when there is no toolbar. It only hooks up the menu listener, and no
     * hamburger toggle is created.
     */
    protected void initDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Layouts without a drawer_layout fall back to the default back behaviour instead of
        // failing.
        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Logout returns before the drawer-closing code below, so the drawer is left as it is.
        if (id == R.id.nav_logout) {
            doLogoutAndGoLoginPage();
            return true;

        } else if (id == R.id.nav_fuel_filling) {
            // tankolast
            startActivity(new Intent(getApplicationContext(), FuelFillingActivity.class));

        } else if (id == R.id.nav_folders) {
            // mappak kijelolesehez
            startActivity(new Intent(getApplicationContext(), FolderActivity.class));

        } else if (id == R.id.nav_home) {
            // The Intent uses the application context only to name the target, while the start
            // itself runs from this activity.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

        } else if (id == R.id.nav_my_profile) {
            startActivity(new Intent(getApplicationContext(), MyProfileActivity.class));

        } else if (id == R.id.nav_finished_works) {
            startActivity(new Intent(getApplicationContext(), DoneActivity.class));

        } else if (id == R.id.nav_plans_and_schedules) {
            startActivity(new Intent(getApplicationContext(), TodoActivity.class));

        } else if (id == R.id.nav_map) {
            // sajat terkep...
            startActivity(new Intent(getApplicationContext(), MapActivity.class));

        } else if (id == R.id.nav_nfc) {
            startActivity(new Intent(getApplicationContext(), NfcActivity.class));

        } else if (id == R.id.nav_signing) {
            startActivity(new Intent(getApplicationContext(), SigningActivity.class));

        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));

        } else if (id == R.id.nav_transport) {
            startActivity(new Intent(getApplicationContext(), TransportActivity.class));

        } else if (id == R.id.nav_about) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        }

        // Every non-logout choice reaches this point, including ids that match no branch, and the
        // code assumes the layout has a drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the chosen item as the selected one in the navigation view.
        return true;
    }
}
