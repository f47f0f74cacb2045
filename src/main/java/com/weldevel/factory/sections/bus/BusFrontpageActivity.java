/*
 * Shows the bus front page layout when the activity is created, with no further logic.
 */
package com.weldevel.factory.sections.bus;

import android.os.Bundle;

import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelBaseActivity;

public class BusFrontpageActivity extends WeldevelBaseActivity {

    /**
     * Derived from the class name, so it follows any rename.
     */
    private static final String TAG = BusFrontpageActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_frontpage);
    }

}
