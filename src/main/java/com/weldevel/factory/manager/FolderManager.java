/*
 * Looks up folder data in the app's Realm. getActiveFolderLayout chooses between the two layouts
 * that getFolderLayout finds, and getFolderTypeList lists the folder types. Every query skips
 * records marked as deleted.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

import java.util.List;

/**
 * Singleton that finds the desktop's folder layouts and folder types. A personal layout belongs to
 * its worker; the company's default layout has no worker.
 */
public class FolderManager {

    public static String TAG = "FolderManager";

    private static FolderManager instance;

    private FolderManager() { }

    /**
     * The instance holds no state, so every call queries Realm anew.
     */
    public static FolderManager getInstance() {
        if (instance == null) {
            instance = new FolderManager();
        }
        return instance;
    }

    /**
     * The layout WorkerProperties.use_personal_folder_layout chooses: the worker's personal one or
     * the default one. When the chosen one does not exist, the other one; null when neither does.
     */
    public FolderLayout getActiveFolderLayout(Worker worker) {
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);
        FolderLayout personalLayout = getFolderLayout(worker, Constants.FOLDER_LAYOUT_PERSONAL);
        FolderLayout defaultLayout = getFolderLayout(worker, Constants.FOLDER_LAYOUT_DEFAULT);

        // Examples: with use_personal false, no default layout and a personal layout present, the
        // personal one is returned. With use_personal true and no personal layout, the default is
        // returned, and that may be null.
        if ((props.use_personal_folder_layout || defaultLayout == null) && personalLayout != null) {
            return personalLayout;
        }
        return defaultLayout;
    }

    /**
     * type is Constants.FOLDER_LAYOUT_PERSONAL (the worker's own layout) or FOLDER_LAYOUT_DEFAULT.
     */
    public FolderLayout getFolderLayout(Worker worker, int type) {
        // Matches on the worker's uuid. If there are several personal layouts, the first one found
        // is taken.
        if (type == Constants.FOLDER_LAYOUT_PERSONAL) {
            return WeldevelApp.getRealm().where(FolderLayout.class).equalTo("is_deleted", false)
                    .equalTo("worker.uuid", worker.uuid).findFirst();
        }
        // The worker argument is not used here. Any non-deleted layout without a worker counts as
        // the default, and the first one found is returned.
        return WeldevelApp.getRealm().where(FolderLayout.class).equalTo("is_deleted", false)
                .isNull("worker").findFirst();
    }

    /**
     * Every folder type that is not deleted, in id order.
     */
    public List<FolderType> getFolderTypeList() {
        return WeldevelApp.getRealm().where(FolderType.class).equalTo("is_deleted", false).findAll().sort("id");
    }
}
