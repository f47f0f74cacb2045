/*
 * Callback notified when a material is selected or unselected.
 */
package com.weldevel.factory.classes;

import com.weldevel.core.model.Material;

public interface MaterialSelectionListener {
    
    void materialSelected(Material material);
    void materialUnselected(Material material);
}
