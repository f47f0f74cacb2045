/*
 * Shows the layout activity_core_blank as this activity's whole screen when it is created.
 */
package com.weldevel.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CoreBlankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_blank);
    }
}
