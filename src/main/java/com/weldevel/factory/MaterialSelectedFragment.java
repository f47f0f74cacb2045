/*
 * Lists the materials the edited work actually uses, built from that work's material usages rather
 * than from a query. Each material gets its usage attached through setUsage, so the inherited
 * listing code shows the amount and edits it.
 */
package com.weldevel.factory;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * The "selected" tab of the material usage screen: the materials the edited work uses, each with
 * its amount. A tap changes the amount, a long press removes the usage, as on the listing tab.
 */
public class MaterialSelectedFragment extends MaterialListingFragment {

    public static final String TAG = "MaterialSelectedFragment";

    @Override
    protected List<Material> getMaterials() {
        List<Material> materials = new ArrayList<>();
        for (MaterialUsage materialUsage : getWorkdone().realmGet$material_usages()) {
            // Usages marked deleted, or with no material link, are skipped. A work with no live
            // usage gives an empty list.
            if (!materialUsage.is_deleted && materialUsage.realmGet$material() != null) {
                materials.add(setUsage(materialUsage.realmGet$material(), materialUsage));
            }
        }
        return materials;
    }
}
