package com.weldevel.factory.classes.folder;

import com.weldevel.core.model.FolderType;

/**
 * This is helper object which is used when
 * editing the list of folders. This keeps all
 * the folders on the list, BUT, only some of
 * them are active.
 */
public class EditableFolderItem {
    private FolderType folderType;
    /**
     * Null when this folder type is not on the desktop.
     */
    private WeldevelFolder weldevelFolder;
    /**
     * Stays 0 until set. Nothing in this class updates it when items move.
     */
    private int positionInBundle = 0;

    public int getPositionInBundle() {
        return positionInBundle;
    }

    public void setPositionInBundle(int positionInBundle) {
        this.positionInBundle = positionInBundle;
    }

    public FolderType getFolderType() {
        return folderType;
    }

    public void setFolderType(FolderType folderType) {
        this.folderType = folderType;
    }

    public WeldevelFolder getWeldevelFolder() {
        return weldevelFolder;
    }

    public void setWeldevelFolder(WeldevelFolder weldevelFolder) {
        this.weldevelFolder = weldevelFolder;
    }

    /**
     * @return always false
     */
    public boolean isSelected() {
        return false;
    }
}
