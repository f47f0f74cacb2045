package com.weldevel.factory.sections.myprofile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.manager.SessionManager;

/**
 * The logged worker's own data: name, username, company and the department of the current
 * workplace. Opened from the drawer (nav_my_profile).
 */
public class MyProfileActivity extends DrawerAwareActivity {

    public static final String TAG = "MyProfileActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);

        setTitle(getString(R.string.menu_my_profile));

        // Without a logged worker the base class has already sent the user to the login page.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker == null) {
            return;
        }
        LogHelper.d(TAG, "worker UUID=" + worker.getUuid());

        ((TextView) findViewById(R.id.profile_fullname)).setText(getString(R.string.profile_fullname, worker.getFullname()));
        ((TextView) findViewById(R.id.profile_username)).setText(getString(R.string.profile_username, worker.getUsername()));

        // "-" stands for a value the worker does not have, as on the settings screen.
        String companyName = worker.getCompany() != null ? worker.getCompany().realmGet$name() : "-";
        ((TextView) findViewById(R.id.profile_company)).setText(getString(R.string.profile_company, companyName));

        Workplace workplace = SessionManager.getInstance().getLoggedWorkerWorkplace();
        String departmentName = workplace != null && workplace.realmGet$department() != null
                ? workplace.realmGet$department().name : "-";
        ((TextView) findViewById(R.id.profile_department)).setText(getString(R.string.profile_department, departmentName));
    }
}
