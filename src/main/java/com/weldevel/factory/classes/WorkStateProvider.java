/*
 * Lets a listener register for work state changes.
 */
package com.weldevel.factory.classes;

public interface WorkStateProvider {

    public void addWorkStateListener(WorkStateListener workStateListener);
}
