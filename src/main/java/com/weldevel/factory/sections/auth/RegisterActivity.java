/*
 * Provides a registration screen. registerSubmit checks five text fields plus the password match
 * and, when every check passes, calls doRegister. doRegister posts the form as a JSON body to the
 * createclient endpoint through the app's shared Volley queue. A status of 1 in the response shows
 * a success message and runs the inherited remoteAuth with the same username and password, so a
 * new account is signed in straight away. Any other outcome shows a failure message.
 */
package com.weldevel.factory.sections.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.databinding.ActivityRegisterBinding;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends WeldevelBaseActivity {
    public static String TAG = "RegisterActivity";
    /**
     * Holds the views that registerSubmit validates and doRegister reads.
     */
    private ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is replaced at once by the binding root set below; the listeners are
        // attached to the binding's views, which are the ones shown.
        setContentView(R.layout.activity_register);

        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerSubmit();
            }
        });

    }

    /**
     * Each check adds 0 or 1. All five fields are always checked, even after one fails, so every
     * bad field shows its own error at the same time.
     */
    public void registerSubmit() {

        int errorCount = 0;
        errorCount += checkNull(binding.fullnameContainer);
        errorCount += checkNull(binding.companyNameContainer);
        errorCount += checkNull(binding.usernameContainer);
        errorCount += checkNull(binding.passwordContainer);
        errorCount += checkNull(binding.passwordAgainContainer);

        String password = binding.passwordContainer.getEditText().getText().toString();
        String password_again = binding.passwordAgainContainer.getEditText().getText().toString();

        // This runs after checkNull, which clears the password field's error when its length is
        // fine, so the mismatch error set here is the one left visible. For example, "secret1" and
        // "secret2" both pass checkNull, then add 1 here.
        if(!password.equals(password_again)) {
            errorCount++;
            binding.passwordContainer.getEditText().setError(this.getResources().getString(R.string.error_msg_password_mismatch));
            binding.passwordContainer.setError(this.getResources().getString(R.string.error_msg_password_mismatch));
        }

        //register only when all fields are valid
        if (errorCount <= 0) {
            // Runs only when no check failed.
            doRegister();
        }
    }

    /**
     * Returns 1 for an empty field, 1 for fewer than 3 characters, and 0 otherwise. For example,
     * "" gives the required message, "ab" gives the minimum-length message, and "abc" clears both
     * errors. The message is set on both the EditText and its TextInputLayout.
     */
    private int checkNull(TextInputLayout layout) {
        int error = 0;
        if(TextUtils.isEmpty(layout.getEditText().getText())) {
            layout.getEditText().setError(this.getResources().getString(R.string.error_msg_required));
            layout.setError(this.getResources().getString(R.string.error_msg_required));
            error++;
        } else if(layout.getEditText().getText().length() < 3) {
            layout.getEditText().setError(this.getResources().getString(R.string.error_msg_min_3_characters_required));
            layout.setError(this.getResources().getString(R.string.error_msg_min_3_characters_required));
            error++;
        } else {
            layout.getEditText().setError(null);
            layout.setError(null);
        }
        return error;
    }

    public void doRegisterNotWorking() {
        LogHelper.d(RegisterActivity.TAG, "doRegister");

        LogHelper.d(RegisterActivity.TAG, WeldevelConfig.apiUrl + "createclient");

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Accept", "application/json");

        RequestParams params = new RequestParams();
        params.put("fullname", binding.fullname.getText());
        params.put("email", binding.username.getText());
        params.put("company_name", binding.companyName.getText());
        params.put("auth_provider", "email");
        params.put("company_regnum", "");
        params.put("auth_provider_id", "");
        params.put("auth_provider_token", "");
        params.put("auth_provider_payload", "");

        params.put("locale", "en");

        LogHelper.d(RegisterActivity.TAG, "paramsToString=" + params.toString());

        //password is added after logging so it never reaches the log
        params.put("password", binding.password.getText());

        client.post(WeldevelConfig.apiUrl + "createclient", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogHelper.d(RegisterActivity.TAG, "JsonHttpResponseHandler onSuccess , response=" + response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogHelper.d(RegisterActivity.TAG, "JsonHttpResponseHandler onFailure " + throwable.getMessage());
                Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
            }
        } );
    }

    /**
     * Sends the registration request asynchronously; results arrive later in the listeners below,
     * not as a return value.
     */
    public void doRegister() {
        LogHelper.d(RegisterActivity.TAG, WeldevelConfig.apiUrl + "createclient");

        WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();

        // Kept final so the response listener can pass the same credentials to remoteAuth after
        // the server answers.
        final String username = binding.username.getText().toString();
        final String password = binding.password.getText().toString();

        final String url = WeldevelConfig.apiUrl + "createclient";

        // set the values of the parameters to be sent with the request
        Map<String,String> params = new HashMap<>();
        // The email parameter is filled from the username field, and the locale is always "en".
        params.put("locale", "en");
        params.put("fullname", binding.fullname.getText().toString());
        params.put("email", binding.username.getText().toString());
        params.put("company_name", binding.companyName.getText().toString());
        params.put("password", binding.password.getText().toString());
        params.put("auth_provider", "email");
        params.put("company_regnum", "");
        params.put("auth_provider_id", "");
        params.put("auth_provider_token", "");
        params.put("auth_provider_payload", "");

        // A copy without the password is logged, while params keeps it for the request body.
        Map<String,String> loggedParams = new HashMap<>(params);
        loggedParams.remove("password");
        LogHelper.d(RegisterActivity.TAG, "paramsToString=" + loggedParams.toString());

        // Every value goes into the JSON body as a string; the unused provider fields are sent as
        // empty strings.
        JSONObject js = new JSONObject(params);

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, url, js, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogHelper.d(RegisterActivity.TAG, response.toString());

                        try {
                            // A missing or non-integer "status" throws JSONException and falls to
                            // the generic failure message below.
                            if (response.getInt("status") == 1) {
                                //success
                                Message.success(getApplicationContext(), getString(R.string.msg_register_success));
                                // Signs the new user in with the credentials just registered.
                                remoteAuth(username, password);
                            } else {
                                // Only the "register_failure_user_exists" key gets its own
                                // message. A missing "key" throws JSONException and ends in the
                                // generic failure.
                                if (response.getString("key").equals("register_failure_user_exists")) {
                                    Message.failure(getApplicationContext(), getString(R.string.msg_register_failed_user_exists));
                                } else {
                                    Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                                }
                            }
                        } catch (JSONException je) {
                            Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and HTTP error codes both end here, with the same generic
                        // failure message.
                        LogHelper.d(RegisterActivity.TAG, error.toString());

                        Message.failure(getApplicationContext(), getString(R.string.msg_register_failed));
                    }
                }){

                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map getHeaders() throws AuthFailureError {
                        // This map is the whole header set for the request, and it contains only
                        // Accept.
                        Map headers = new HashMap();
                        headers.put("Accept", "*/*");
                        return headers;
                    }
                };

        // add the request object to the queue to be executed
        queue.add(jsonObjectRequest);

    }
}
