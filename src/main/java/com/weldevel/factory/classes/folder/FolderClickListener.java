/*
 * Handles a folder's tap and long tap, passing the tapped WeldevelFolder.
 */
package com.weldevel.factory.classes.folder;

public interface FolderClickListener {
    void onFolderClick(WeldevelFolder weldevelFolder);
    void onFolderLongClick(WeldevelFolder weldevelFolder);
}
