package com.weldevel.factory.sections.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.LoadingActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelBaseActivity;

/**
 * Full-screen PIN pad: at 4 digits the worker is logged in with the PIN and the loading screen
 * opens.
 */
public class PinpadLoginActivity extends WeldevelBaseActivity implements View.OnClickListener {

    public static final String TAG = "PinpadLoginActivity";

    private EditText mPasswordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpad_login);

        mPasswordField = findViewById(R.id.password_field);

        findViewById(R.id.t9_key_0).setOnClickListener(this);
        findViewById(R.id.t9_key_1).setOnClickListener(this);
        findViewById(R.id.t9_key_2).setOnClickListener(this);
        findViewById(R.id.t9_key_3).setOnClickListener(this);
        findViewById(R.id.t9_key_4).setOnClickListener(this);
        findViewById(R.id.t9_key_5).setOnClickListener(this);
        findViewById(R.id.t9_key_6).setOnClickListener(this);
        findViewById(R.id.t9_key_7).setOnClickListener(this);
        findViewById(R.id.t9_key_8).setOnClickListener(this);
        findViewById(R.id.t9_key_9).setOnClickListener(this);
        findViewById(R.id.t9_key_clear).setOnClickListener(this);
    }

    /**
     * Digit keys carry the tag "number_button", as in the LoginDialog pad.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.t9_key_clear) {
            mPasswordField.setText("");
            return;
        }
        if ("number_button".equals(v.getTag())) {
            mPasswordField.append(((TextView) v).getText());
        }

        String pin = mPasswordField.getText().toString();
        if (pin.length() == 4 && TextUtils.isDigitsOnly(pin)) {
            mPasswordField.setText("");
            logWithPin(pin, new WeldevelAction() {
                @Override
                public void success() {
                    forwardToPage(LoadingActivity.class);
                    finish();
                }

                @Override
                public void failure() {
                    LogHelper.d(TAG, "weldevelAction failure called ...");
                }
            });
        }
    }
}
