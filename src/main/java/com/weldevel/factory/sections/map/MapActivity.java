package com.weldevel.factory.sections.map;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Workobject;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.DeviceAndSystemManager;

/**
 * The map. No map library is available, so the place is shown as plain values. From the drawer
 * (no extras) it is the device's last position; from a workobject row (CMD_SHOW_IN_MAP, extra
 * "UUID") it is that workobject's position, address and outline (geostring).
 */
public class MapActivity extends DrawerAwareActivity {

    public static final String TAG = MapActivity.class.getSimpleName();

    protected Workobject workobject;

    protected TextView textPosition;
    protected TextView textAddress;
    protected TextView textOutline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);
        setTitle(getString(R.string.menu_map));

        textPosition = findViewById(R.id.text_position);
        textAddress = findViewById(R.id.text_address);
        textOutline = findViewById(R.id.text_outline);

        String uuid = getIntent().getStringExtra("UUID");
        if (uuid != null) {
            workobject = WeldevelApp.getRealm().where(Workobject.class).equalTo("uuid", uuid).findFirst();
        }
        LogHelper.d(TAG, "uuid = " + uuid + ", workobject = " + workobject);

        initOrReloadView();
    }

    /**
     * Values that are not known show "-".
     */
    public void initOrReloadView() {
        if (workobject != null) {
            setTitle(workobject.getDisplayName());
            textPosition.setText(getPositionText(workobject.realmGet$pos_lat(), workobject.realmGet$pos_lng()));
            textAddress.setText(getValueText(workobject.realmGet$location_address()));
            textOutline.setText(getValueText(workobject.realmGet$geostring()));
        } else {
            DeviceLocation location = DeviceAndSystemManager.getInstance().getSystemProperties().realmGet$lastLocation();
            textPosition.setText(location != null ? getPositionText(location.realmGet$latitude(), location.realmGet$longitude()) : "-");
            textAddress.setText("-");
            textOutline.setText("-");
        }
    }

    /**
     * "latitude, longitude"; a 0 coordinate means the place has none (as in the workobject list's
     * distance sort) and shows "-".
     */
    protected String getPositionText(double latitude, double longitude) {
        if (latitude == 0 || longitude == 0) {
            return "-";
        }
        return latitude + ", " + longitude;
    }

    protected String getValueText(String value) {
        return value != null && !value.equals("") ? value : "-";
    }

}
