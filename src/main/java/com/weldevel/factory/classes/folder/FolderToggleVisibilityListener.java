/*
 * Lets an implementer toggle, query and move up or down a folder type's selection, all keyed by
 * FolderType.
 */
package com.weldevel.factory.classes.folder;

import com.weldevel.core.model.FolderType;

public interface FolderToggleVisibilityListener {
    void toggleFolder(FolderType folderType);

    boolean isSelected(FolderType folderType);

    void increasePosition(FolderType folderType);

    void decreasePosition(FolderType folderType);

    int getFolderPosition(FolderType folderType);
}
