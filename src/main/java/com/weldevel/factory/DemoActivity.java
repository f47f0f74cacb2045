package com.weldevel.factory;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.classes.folder.DesktopFolderBundle;
import com.weldevel.factory.classes.folder.WeldevelFolder;
import com.weldevel.factory.lists.ProjectListActivity;
import com.weldevel.factory.manager.WeldevelNotificationManager;
import com.weldevel.factory.obsolete.WorktypeListActivityOld;

/**
 * Test activity showing the logged worker's folders in a {@link com.google.android.flexbox.FlexboxLayout}.
 */
public class DemoActivity extends DrawerAwareActivity {

    public static String TAG = "DemoActivity";

    private WorkerProperties props;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        WeldevelNotificationManager.getInstance().testNotification();


        FlexboxLayout flex = findViewById(R.id.id_flexbox_demo);


        Fuel fuel = new Fuel();
        fuel.realmSet$name("aaa");
        LogHelper.d(TAG, "fuel.name=" + fuel);





        // Now we start building this via layout
        // A logged worker must be selected.
        if (getLoggedUser() == null) return;

        Worker worker = getLoggedUser().realmGet$worker();

        props = getWorkerProperties(worker);

        // Now we need a FolderLayout for this worker
        FolderLayout layout = WeldevelApp.getRealm().where(FolderLayout.class)
                .equalTo("worker.uuid", worker.realmGet$uuid()).findFirst();


        // One folder view is added per folder in the stored JSON, in list order. A worker with no
        // stored layout yet gets no folders.
        DesktopFolderBundle folderBundle = new DesktopFolderBundle(layout != null ? layout.realmGet$folder_content_json() : "[]");
        for (WeldevelFolder folder : folderBundle.getFolderList()) {


            View folderView = getFolderView(folder);

            flex.addView(folderView);
        }

        initDrawer();


    }


    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    public Class getClassForFolder(String folderName) {


        // folderName must be non-null. Any name other than "WORKTYPE" or "PROJECT" falls back to
        // the worktype list.
        if (folderName.equals("WORKTYPE")) {
            return WorktypeListActivityOld.class;
        } else if (folderName.equals("PROJECT")) {
            return ProjectListActivity.class;
        } else {
            return WorktypeListActivityOld.class;
        }


    }


    /**
     * This opens the list for a desired folder type that is provided as a parameter.
     */
    public void openListView(String folderType) {

        LogHelper.d(TAG, "openListView for FOLDER: " + folderType);

        Intent intent = new Intent(getApplicationContext(), getClassForFolder(folderType));
        startActivity(intent);
    }


    /**
     * A folder type has a color based on having or not properties of that kind.
     */
    public View getFolderView(WeldevelFolder folder) {


        String folderType = folder.getFolderTypeName();

        // With a null parent, the XML root's layout params are ignored. That is why explicit
        // params are set below.
        View folderView = getLayoutInflater().inflate(R.layout.folder_editable_item, null);
        TextView folderTitle = folderView.findViewById(R.id.folder_title);
        folderTitle.setText(folder.getTitle());

        folderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextView folderContent = folderView.findViewById(R.id.folder_content);
        folderContent.setText(folder.getFolderContent());

        String bgColor;

        // Grey means no active parameter for this folder type. Green means one is set.
        if (getActiveParametersBundle().getValueByFolderTypeName(folderType) == null) {
            bgColor = "#999999";
        } else {
            bgColor = "#43a047";
        }


        folderTitle.setBackgroundColor(Color.parseColor(bgColor));

        getWindowManager().getDefaultDisplay();

        int columns = 1;
        // The system display metrics give pixels. With one column, a 1080 px screen gives a view
        // 1048 px wide and 220 px high, with 4 px margins on each side.
        int width = getScreenWidth() / columns;

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                width - 32,
                220);
        params.setMargins(4, 4, 4, 4);

        folderView.setLayoutParams(params);


        return folderView;
    }


}
