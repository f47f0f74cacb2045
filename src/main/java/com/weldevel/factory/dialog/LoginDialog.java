/*
 * Builds a login dialog with two panels that swap places: a username and password form and a PIN
 * pad. It also has a card code field that never opens a keyboard. Each login path hands its input
 * to the hosting activity. Username login goes to factoryInitialLogin or doUsernamePasswordLogin,
 * depending on whether a device company is set. The keypad buttons append digits to
 * mPasswordField, and a watcher submits the PIN through logWithPin as soon as it reaches four
 * digits. After each keypad action, focus goes back to the card field so hardware key input keeps
 * landing there, and Enter submits what it holds. All view fields are looked up from the layout
 * inflated in onCreateDialog, so the other methods work only after that has run.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.factory.LoadingActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.sections.factory.FactoryFrontpageActivity;

public class LoginDialog extends DialogFragment implements View.OnTouchListener, View.OnClickListener{

    public static final String TAG = "LoginDialog";

    private boolean isStart = true;

    /**
     * Holds the PIN digits built up by the keypad; its watcher submits and clears it.
     */
    EditText mPasswordField;
    /**
     * Collects key events from the card reader, which accumulate as text until Enter is pressed.
     */
    EditText mRfidHostField;
    EditText username;
    EditText password;

    Button loginButton;
    Button toPinpadButton;
    Button toUsernameButton;
    LinearLayout pinpadLayout;
    LinearLayout usernameLayout;


    /**
     * Root of the inflated layout. $ and initViews search inside it, so it must be assigned before
     * either is called.
     */
    View view;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        view = inflater.inflate(R.layout.dialog_login, null);

        username = view.findViewById(R.id.username);
        password = view.findViewById(R.id.password);
        loginButton = view.findViewById(R.id.login);
        pinpadLayout = view.findViewById(R.id.pinpad_layput);
        usernameLayout = view.findViewById(R.id.username_layout);
        toPinpadButton = view.findViewById(R.id.toPinpadButton);
        toUsernameButton = view.findViewById(R.id.toUsernameButton);
        // Both switch buttons call the same toggle, so each press just flips which panel is
        // visible.
        toPinpadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPinpadUsername();
            }
        });

        toUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPinpadUsername();
            }
        });




        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no device company set, the host is cast to FactoryFrontpageActivity and
                // factoryInitialLogin is used. Otherwise any WeldevelBaseActivity gets
                // doUsernamePasswordLogin. In both cases an empty username or password makes the
                // click do nothing.
                if(DeviceAndSystemManager.getInstance().getDeviceCompany() == null){
                    FactoryFrontpageActivity activity= (FactoryFrontpageActivity) getActivity();
                    if(!TextUtils.isEmpty(username.getText())&& !TextUtils.isEmpty(password.getText())){
                        activity.factoryInitialLogin( username.getText().toString(),password.getText().toString());
                    }
                }else{
                    WeldevelBaseActivity activity= (WeldevelBaseActivity) getActivity();
                    if(!TextUtils.isEmpty(username.getText())&& !TextUtils.isEmpty(password.getText())){
                        activity.doUsernamePasswordLogin( username.getText().toString(),password.getText().toString());
                    }
                }

            }
        });

        mPasswordField = view.findViewById(R.id.password_field);
        LogHelper.d(TAG, "mPasswordField=" + mPasswordField);

        mPasswordField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit, including the setText("") below, which re-enters with length 0
            // and returns without acting. For example, keypad taps 1, 2, 3, 4 give "1234" on the
            // fourth change, which is submitted; "12a4" is not digits-only, so it is not.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pin = s.toString();
                int inputLength = pin.length();
                LogHelper.d(TAG, "input text length=" + inputLength );
                if (inputLength == 4 && TextUtils.isDigitsOnly(pin)) {
                    // log in with the entered pin
                    WeldevelBaseActivity.WeldevelAction weldevelAction = new WeldevelBaseActivity.WeldevelAction() {
                        @Override
                        public void success() {
                            LogHelper.d(TAG, "weldevelAction success called ...");
                            Intent intent = new Intent(getActivity(), LoadingActivity.class);
                            getActivity().startActivity(intent);
                        }

                        @Override
                        public void failure() {
                            LogHelper.d(TAG, "weldevelAction failure called ...");
                        }
                    };

                    ((FactoryFrontpageActivity) getActivity()).logWithPin(pin, weldevelAction);
                    // reset the buffer string
                    mPasswordField.setText("");
                    return;
                }
            }
        });


        // text box to catch rfid code
        mRfidHostField = $(R.id.rfid_host);

        // TYPE_NULL stops the soft keyboard from opening for this field, while hardware key events
        // still reach it.
        mRfidHostField.setInputType(InputType.TYPE_NULL);
        // Starts with an empty, focused buffer so the first card read goes into this field.
        resetRfidHostField();

        mRfidHostField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String cardCode = mRfidHostField.getText().toString();
                LogHelper.d(TAG, "card code length=" + cardCode.length() );

                // KeyEvent.KEYCODE_ENTER submits the text typed so far as a card
                // code on its key-down only (its key-up would send the emptied field again).
                // Other keys return false, so they reach the field and build up that text.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    ((FactoryFrontpageActivity) getActivity()).logWithPin(cardCode);
                    resetRfidHostField();
                    return true;
                }
                return false;
            }
        });

        // Binds the keypad; it depends on view being inflated above.
        initViews();

        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)
                // Add action buttons
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                            LoginDialog.this.getDialog().cancel();
                    }
                });


        // With no device company, the panels are toggled once from the layout's initial
        // visibility, just as pressing a switch button would.
        if(DeviceAndSystemManager.getInstance().getDeviceCompany() == null){
            switchPinpadUsername();
        }

        return builder.create();
    }


    /**
     * If the PIN pad is GONE, it is shown and the form hidden. Any other state, VISIBLE or
     * INVISIBLE, shows the form and hides the PIN pad.
     */
    public void switchPinpadUsername(){
        if(pinpadLayout.getVisibility() == View.GONE){
            pinpadLayout.setVisibility(View.VISIBLE);
            usernameLayout.setVisibility(View.GONE);

        }else{
            pinpadLayout.setVisibility(View.GONE);
            usernameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LogHelper.d(TAG, "onTouch was called ..." );
        switch(motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                LogHelper.d(TAG, "Action was DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                LogHelper.d(TAG, "Action was MOVE");
                break;

            case MotionEvent.ACTION_UP:
                LogHelper.d(TAG, "Action was UP");
                break;
        }

        return true;
    }

    /**
     * Empties the card buffer and refocuses it, so the next read does not run into the previous
     * code.
     */
    public void resetRfidHostField() {
        // reset the buffer string
        mRfidHostField.setText("");
        mRfidHostField.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Digit keys are recognised by their "number_button" tag, not their id, and their label is
        // appended. For example, "7" onto "12" gives "127", and the watcher then submits at four
        // digits. Focus returns to the card field so reader input still arrives there.
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            mPasswordField.append(((TextView)v).getText());
            mRfidHostField.requestFocus();
            return;
        }

        switch (v.getId()) {
            case R.id.t9_key_backspace: {
                Editable contents = mPasswordField.getText();
                int length = contents.length();
                // Backspace on an empty field only moves focus back.
                if (length > 0) {
                    contents.delete(length - 1, length);
                }
                mRfidHostField.requestFocus();
                break;
            }
            case R.id.t9_key_clear: {
                // Clearing also fires the PIN watcher with length 0, which does nothing.
                mPasswordField.setText(null);
                resetRfidHostField();
                break;
            }
        }
    }

    /**
     * Registers this dialog as the click handler for the ten digit keys plus clear and backspace.
     * Digit keys also need the number_button tag, or onClick ignores them.
     */
    private void initViews() {
        mPasswordField = $(R.id.password_field);

        // bind keyboard
        $(R.id.t9_key_0).setOnClickListener(this);
        $(R.id.t9_key_1).setOnClickListener(this);
        $(R.id.t9_key_2).setOnClickListener(this);
        $(R.id.t9_key_3).setOnClickListener(this);
        $(R.id.t9_key_4).setOnClickListener(this);
        $(R.id.t9_key_5).setOnClickListener(this);
        $(R.id.t9_key_6).setOnClickListener(this);
        $(R.id.t9_key_7).setOnClickListener(this);
        $(R.id.t9_key_8).setOnClickListener(this);
        $(R.id.t9_key_9).setOnClickListener(this);
        $(R.id.t9_key_clear).setOnClickListener(this);
        $(R.id.t9_key_backspace).setOnClickListener(this);
    }

    /**
     * The cast is unchecked, so the caller's target type decides T, and a mismatch surfaces as a
     * ClassCastException at the assignment. view must already be inflated.
     */
    protected <T extends View> T $(int id) {
        return (T) view.findViewById(id);
    }
}
