/*
 * Screen that fills two text views from DeviceAndSystemManager and the build config, under the
 * shared drawer toolbar.
 */
package com.weldevel.factory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.factory.manager.DeviceAndSystemManager;

/**
 * Shows the app version and this device's id, the id the server knows the device by. Opened
 * from the drawer (nav_about).
 */
public class AboutActivity extends DrawerAwareActivity {

    public static final String TAG = "AboutActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Binds the drawer to this screen's toolbar; it must run after setContentView, which
        // supplies the toolbar view.
        initDrawer(toolbar);

        setTitle(getString(R.string.menu_about));

        // The version line formats the version name and BuildConfig.VERSION_CODE into
        // about_version; the id line puts the device UUID into about_device_id.
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();
        ((TextView) findViewById(R.id.about_version)).setText(
                getString(R.string.about_version, deviceAndSystemManager.getSoftwareVersionName(), BuildConfig.VERSION_CODE));
        ((TextView) findViewById(R.id.about_device_id)).setText(
                getString(R.string.about_device_id, deviceAndSystemManager.getDeviceUUID()));
    }
}
