/*
 * Guards screens behind a login. After the base setup, a missing logged user triggers
 * authenticationCheck and closes the activity, and subclasses continue their own onCreate after
 * calling super.
 */
package com.weldevel.factory;

import android.os.Bundle;

import com.weldevel.core.helper.LogHelper;

/**
 * Base of the screens that need a logged worker. Without one, the login page opens and the
 * screen closes.
 */
public class WeldevelAuthRequiredActivity extends WeldevelBaseActivity {

    public final static String TAG = "WeldevelAuthRequiredActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLoggedUser() == null) {
            LogHelper.d(TAG, "nobody logged in, going to the login page");
            authenticationCheck();
            finish();
        }
    }
}
