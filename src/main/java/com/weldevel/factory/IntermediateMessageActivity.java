/*
 * Holds the user on a message screen until the GPS requirements are met. Its button opens the
 * system location settings. onStart runs again on the way back from those settings, so the check
 * is repeated each time.
 */
package com.weldevel.factory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class IntermediateMessageActivity extends WeldevelBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intermediate_message);
        Button gps_btn = findViewById(R.id.gps_btn);
        gps_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Need GPS
        if(gpsRequirementsMetCheck()) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Finishing here removes this screen, so pressing back from MainActivity does not
            // return to it.
            finish();
        }
    }
}
