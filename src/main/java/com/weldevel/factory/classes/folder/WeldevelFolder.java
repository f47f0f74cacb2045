package com.weldevel.factory.classes.folder;

import com.weldevel.factory.classes.FolderContent;

/*
    WeldevelFolder keeps a folder object. The same
    folder class is used also for editing (editable folder list)
    folder positions also, so the list can be a mix
    of these folder objects

 */

public class WeldevelFolder implements FolderContent {


    private String folderTypeName;
    private String title;
    private String content;
    /**
     * DesktopFolderBundle sets this 1-based, in JSON order.
     */
    private int folderOrder; // Position of the folder inside of the selected folders
    private String folderTypeTranslationKey;

    public String getFolderTypeName() {
        return folderTypeName;
    }

    public void setFolderTypeName(String folderTypeName) {
        this.folderTypeName = folderTypeName;
    }

    /**
     * Falls back to the folder type name when no title has been set.
     */
    public String getTitle() {
        if(title == null) {
            return getFolderTypeName();
        }
        else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFolderOrder() {
        return folderOrder;
    }

    public void setFolderOrder(int folderOrder) {
        this.folderOrder = folderOrder;
    }

    @Override
    public String getFolderContent() {
        return content;
    }

    public String getFolderTypeTranslationKey() {
        return folderTypeTranslationKey;
    }

    public void setFolderTypeTranslationKey(String folderTypeTranslationKey) {
        this.folderTypeTranslationKey = folderTypeTranslationKey;
    }
}
