package com.weldevel.factory.sections.folder;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.EditableFolderAdapter;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.folder.DesktopFolderBundle;
import com.weldevel.factory.classes.folder.FolderToggleVisibilityListener;
import com.weldevel.factory.classes.folder.WeldevelFolder;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.manager.FolderManager;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits a folder layout. Every folder type is listed, those on the desktop first, numbered in
 * their order. A tap shows or hides a folder; plus and minus move it one place later or earlier.
 * Each change is saved at once as the layout's folder_content_json, sent to the server and
 * announced with FolderLayoutChangedEvent, so the desktop reloads.
 * The int extra FOLDER_LAYOUT_TYPE picks the company's default layout (1) or the logged worker's
 * personal one (2, also when the extra is missing, as from the drawer). A personal layout starts
 * from the default one and is created on the first change.
 */
public class FolderActivity extends DrawerAwareActivity implements FolderToggleVisibilityListener {

    public static final String TAG = "FolderActivity";

    private int folderLayoutType;
    private Worker worker;
    private FolderLayout folderLayout;

    /**
     * Names of the folder types on the desktop, in desktop order.
     */
    private List<String> selectedNames = new ArrayList<>();
    private List<FolderType> allFolderTypes;
    /**
     * The adapter's rows: allFolderTypes, those on the desktop first.
     */
    private List<FolderType> folderTypeList = new ArrayList<>();

    protected RecyclerView recyclerView;
    protected EditableFolderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_folder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);

        folderLayoutType = getIntent().getIntExtra("FOLDER_LAYOUT_TYPE", Constants.FOLDER_LAYOUT_PERSONAL);
        setTitle(folderLayoutType == Constants.FOLDER_LAYOUT_DEFAULT ? R.string.folder_layout_default : R.string.folder_layout_personal);

        worker = SessionManager.getInstance().getLoggedWorker();
        folderLayout = FolderManager.getInstance().getFolderLayout(worker, folderLayoutType);
        FolderLayout startLayout = (folderLayout != null) ? folderLayout
                : FolderManager.getInstance().getFolderLayout(worker, Constants.FOLDER_LAYOUT_DEFAULT);
        if (startLayout != null) {
            for (WeldevelFolder weldevelFolder : new DesktopFolderBundle(startLayout.folder_content_json).getFolderList()) {
                selectedNames.add(weldevelFolder.getFolderTypeName());
            }
        }
        allFolderTypes = FolderManager.getInstance().getFolderTypeList();
        LogHelper.d(TAG, "folderLayoutType=" + folderLayoutType + ", selectedNames=" + selectedNames);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditableFolderAdapter(folderTypeList, this);
        recyclerView.setAdapter(mAdapter);
        orderList();
    }

    /**
     * Rebuilds the rows: the folders on the desktop in their order, then the others.
     */
    private void orderList() {
        folderTypeList.clear();
        for (String name : selectedNames) {
            for (FolderType folderType : allFolderTypes) {
                if (folderType.name.equals(name)) folderTypeList.add(folderType);
            }
        }
        for (FolderType folderType : allFolderTypes) {
            if (!isSelected(folderType)) folderTypeList.add(folderType);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void toggleFolder(FolderType folderType) {
        if (isSelected(folderType)) {
            selectedNames.remove(folderType.name);
        } else {
            selectedNames.add(folderType.name);
        }
        saveFolderLayout();
    }

    @Override
    public boolean isSelected(FolderType folderType) {
        return selectedNames.contains(folderType.name);
    }

    @Override
    public void increasePosition(FolderType folderType) {
        moveFolder(folderType, 1);
    }

    @Override
    public void decreasePosition(FolderType folderType) {
        moveFolder(folderType, -1);
    }

    /**
     * 1-based position on the desktop, 0 when the folder is not on it.
     */
    @Override
    public int getFolderPosition(FolderType folderType) {
        return selectedNames.indexOf(folderType.name) + 1;
    }

    /**
     * Swaps a folder on the desktop with its neighbour; the first and the last stay put.
     */
    private void moveFolder(FolderType folderType, int step) {
        int index = selectedNames.indexOf(folderType.name);
        if (index < 0 || index + step < 0 || index + step >= selectedNames.size()) return;

        Collections.swap(selectedNames, index, index + step);
        saveFolderLayout();
    }

    /**
     * Writes [{folder_type_name, folder_type_translation_key}, …] of the folders on the desktop,
     * in order, then sends the change and lets the desktop reload.
     */
    private void saveFolderLayout() {
        orderList();

        JSONArray jsonArray = new JSONArray();
        for (FolderType folderType : folderTypeList) {
            if (!isSelected(folderType)) continue;
            Map<String, String> folder = new HashMap<>();
            folder.put("folder_type_name", folderType.name);
            folder.put("folder_type_translation_key", folderType.translation_key);
            jsonArray.put(new JSONObject(folder));
        }

        JsonDiff jsonDiff = new JsonDiff("FolderLayout");
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        if (folderLayout == null) {
            folderLayout = realm.createObject(FolderLayout.class, UUID.randomUUID().toString());
            if (folderLayoutType == Constants.FOLDER_LAYOUT_PERSONAL) {
                folderLayout.worker = worker;
            }
        } else {
            jsonDiff = new JsonDiff(folderLayout, "FolderLayout");
        }
        folderLayout.folder_content_json = jsonArray.toString();
        realm.commitTransaction();
        LogHelper.d(TAG, "saved folder_content_json=" + folderLayout.folder_content_json);

        jsonDiff.setObjectAfter(folderLayout);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }
}
