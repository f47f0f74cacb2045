package com.weldevel.factory.classes.folder;

import com.weldevel.core.model.FolderType;
import com.weldevel.factory.manager.FolderManager;

import java.util.ArrayList;
import java.util.List;

/*

    This is basically editable version of desktopFolderBundle
    which allows user to re-arrange the folders on his desktop.

    Contains all the folderTypes. This is used at the same
    time with desktopFolderBundle. Desktop folderbundle contains
    list of all folders on the desktop, and editableFolderBundle contains
    list of FolderTypes, each paired with its counterpart in the
    desktopFolderBundle (null if the folder is not on the desktop).
 */

public class EditableFolderBundle {
    // list of all the folderItems, even those that
    // are not active.

    List<EditableFolderItem> editableFolderItemList = new ArrayList<>();

    // Loaded from the FolderManager in init()

    protected List<FolderType> folderTypeList = new ArrayList<>();


    protected DesktopFolderBundle desktopFolderBundle;

    public EditableFolderBundle() {

    }

    /**
     * setDesktopFolderBundle must be called first, since each folder type is looked up in it. Each
     * call appends another full set of items.
     */
    public void init() {
        folderTypeList = FolderManager.getInstance().getFolderTypeList();

        for(FolderType folderType : folderTypeList) {
            EditableFolderItem item = new EditableFolderItem();
            item.setFolderType(folderType);
            // Folder types not on the desktop get a null WeldevelFolder, which marks them as
            // inactive.
            item.setWeldevelFolder(desktopFolderBundle.getWeldevelFolder(folderType.realmGet$name()));
            editableFolderItemList.add(item);
        }
    }

    /**
     * Use this to add a pre-created object, instead of
     * automatic loading from the folderManager.
     * @param editableFolderItem
     */
    public void add(EditableFolderItem editableFolderItem) {
        editableFolderItemList.add(editableFolderItem);
    }


    public DesktopFolderBundle getDesktopFolderBundle() {
        return desktopFolderBundle;
    }

    public void setDesktopFolderBundle(DesktopFolderBundle desktopFolderBundle) {
        this.desktopFolderBundle = desktopFolderBundle;
    }

    public void save() {

    }
}
