/*
 * Turns a JSON array of folder descriptors into the desktop's WeldevelFolder objects, each
 * carrying its type name, translation key and position. Both constructors store the JSON text,
 * taken from a FolderLayout or given directly, and call init at once. Lookups by type name and the
 * ordered list are therefore ready when construction returns.
 */
package com.weldevel.factory.classes.folder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    Indicates how many and what kind of folders are shown to the
    worker on his desktop.
 */

public class DesktopFolderBundle {
    /** Tag used for logging. */
    private static String TAG = "WeldevelFolderBundle";

    private String jsonContent;
    /**
     * Holds every parsed folder in JSON order, while the map keys them by folder_type_name; a
     * repeated type name appears twice in the list but the map keeps only the later one.
     */
    List<WeldevelFolder> list = new ArrayList<>();
    private Map<String, WeldevelFolder> map;

    public DesktopFolderBundle(FolderLayout folderLayout) {
        this.jsonContent = folderLayout.realmGet$folder_content_json();
        map = new HashMap<>();
        init();
    }

    public DesktopFolderBundle(String jsonContent) {
        this.jsonContent = jsonContent;
        map = new HashMap<>();
        init();
    }

    public boolean isFolderActive(String folderType) {
        if (map.containsKey(folderType)) {
            return true;
        }
        else {
            return false;
        }
    }

    public WeldevelFolder getWeldevelFolder(String folderType) {
        if (map.containsKey(folderType)) {
            return map.get(folderType);
        }
        else {
            return null;
        }
    }

    private void init() {
        LogHelper.d(TAG, "jsonContent=" + jsonContent);
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonContent);
            for(int i=0; i<jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                LogHelper.d(TAG, "folder_type_name=" + object.getString("folder_type_name"));
                WeldevelFolder weldevelFolder = new WeldevelFolder();
                weldevelFolder.setFolderTypeName(object.getString("folder_type_name"));
                // Order is 1-based from the array index: the first element gets 1, the third gets
                // 3.
                weldevelFolder.setFolderOrder(i+1);
                weldevelFolder.setFolderTypeTranslationKey(object.getString("folder_type_translation_key"));
                list.add(weldevelFolder);
                map.put(object.getString("folder_type_name"), weldevelFolder);
            }
        }
        catch (JSONException err){
            // Parsing stops at the first bad element or missing key, so folders added before it
            // stay and the rest are dropped; text that is not an array leaves both collections
            // empty.
            LogHelper.d(TAG, "JSONException=" + err.toString());
        }
    }

    public List<WeldevelFolder> getFolderList() {
        return list;
    }
}
