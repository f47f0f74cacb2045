/*
 * Starts FactoryFrontpageActivity as soon as the activity is created. onCreateInit builds a login
 * screen: it inflates the layout, shows a pinpad entry only for devices with a company API key or
 * the production-line usage pattern, and wires the login, register and language buttons. A login
 * press reads both fields and runs doUsernamePasswordLogin. That method looks for a matching
 * worker in the local Realm database and falls back to remoteAuth when there is none.
 */
package com.weldevel.factory.sections.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.databinding.ActivityLoginBinding;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;

import io.realm.RealmQuery;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends WeldevelBaseActivity{

    public static String TAG = "LoginActivity";
    /**
     * Set only in onCreateInit; loginSubmit reads the username and password fields through it, so
     * onCreateInit must have run before any login.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after the base setup; this method sets no layout of its own.
        Intent intent = new Intent(this, FactoryFrontpageActivity.class);
        LogHelper.d(LoginActivity.TAG, "factory=true");
        startActivity(intent);
    }

    /**
     * Builds the login screen and attaches every click listener; all later actions on this screen
     * rely on the binding assigned here.
     */
    protected void onCreateInit() {
        LogHelper.d(LoginActivity.TAG, "lifecycle, onCreate");

        binding = ActivityLoginBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();
        setContentView(view);

        // In landscape the logo is removed from the layout (GONE, not INVISIBLE), so it takes no
        // space.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.logo.setVisibility(View.GONE);
        }

        //show pinpad if a company apikey is set or the device usage pattern is 1
        String companyApikey = DeviceAndSystemManager.getInstance().getCompanyApikey(this);

        // If the key has never been stored, getInt returns Constants.DEVICE_USAGE_DEFAULT.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        int deviceUsagePattern = sharedPref.getInt("DEVICE_USAGE_PATTERN", Constants.DEVICE_USAGE_DEFAULT);
        // Either condition is enough. For example, any non-null API key shows the pinpad whatever
        // the stored pattern is, and a null key still shows it when the pattern equals
        // DEVICE_USAGE_PRODUCTION_LINE.
        if(companyApikey != null || deviceUsagePattern == Constants.DEVICE_USAGE_PRODUCTION_LINE){
            //show pinpad
            binding.pinpad.setVisibility(View.VISIBLE);
            binding.pinpad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent( LoginActivity.this, PinpadLoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            //hide pinpad
            binding.pinpad.setVisibility(View.GONE);
        }

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginSubmit();
            }
        });

        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration screen and leaves this activity underneath it.
                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent);
            }
        });

        binding.langEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each language button passes a fixed language code to the inherited setAppLocale.
                setAppLocale("en");
            }
        });

        binding.langEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppLocale("et");
            }
        });

        binding.langRu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppLocale("ru");
            }
        });

        binding.langLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppLocale("lv");
            }
        });
    }

    /**
     * Fields are passed as typed, with no trimming or empty check; empty fields reach the login as
     * empty strings.
     */
    public void loginSubmit() {
        String username = binding.username.getText().toString();
        String password = binding.password.getText().toString();
        doUsernamePasswordLogin(username, password);
    }

    /**
     * Overrides the base-class login so it tries local credentials before the network.
     */
    @Override
    public void doUsernamePasswordLogin(String username,String password) {

        // Local workers are matched on an MD5 hash of the password, so the typed value is hashed
        // first; remoteAuth below still receives the plain password.
        String passwordMd5 = Utils.MD5(password);

        // Username must match exactly; the password hash is added to the same query below, so both
        // conditions apply.
        RealmQuery<Worker> query = WeldevelApp.getRealm().where(Worker.class).equalTo("username",username);

        //first try to find a local worker with a matching password_md5
        query.equalTo("password_md5", passwordMd5);

        // findFirst returns null when no worker has this username and hash pair, and that null
        // selects the remote path.
        Worker workerFromLocalDatabase = query.findFirst();
        if (workerFromLocalDatabase != null) {
            logWorkerIn(workerFromLocalDatabase);
        } else {
            //if the worker was not found locally, try remote auth
            remoteAuth(username,password);
        }
    }
}
