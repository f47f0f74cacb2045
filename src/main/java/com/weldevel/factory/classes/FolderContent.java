/*
 * Declares one method that supplies a folder content string.
 */
package com.weldevel.factory.classes;

public interface FolderContent {
    String getFolderContent();
}
