/*
 * Checks the display names that models compose from their fields, and the text the active
 * parameters bundle gives each desktop folder type.
 */
package com.weldevel.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** What lists, summaries and desktop folders show for a row. */
public class DisplayNameTest {

    @Test
    public void agrifieldsAndMaterialsShowTheirComposedNames() {
        // An agrifield joins field number, name and size in hectares: 12, North and 3.5 give "12
        // North, 3.5 ha".
        Workobject field = new Workobject();
        field.is_agrifield = true;
        field.field_number = "12";
        field.name = "North";
        field.field_size = 3.5;
        assertEquals("12 North, 3.5 ha", field.getDisplayName());

        AmountCategory kg = new AmountCategory();
        kg.name = "kilogram";
        kg.shortname = "kg";
        Material seed = new Material();
        seed.name = "Seed";
        seed.amount_category = kg;
        // A material appends its amount category's short name in brackets, not the long name.
        assertEquals("Seed (kg)", seed.getDisplayName());
        assertEquals("kg", kg.getDisplayName());
    }

    @Test
    public void desktopFolderShowsTheChosenParameter() {
        ActiveParametersBundle bundle = new ActiveParametersBundle();
        // A folder whose parameter is unset yields null rather than text.
        assertNull(bundle.getValueByFolderTypeName("WORKTYPE"));

        bundle.worktype = new Worktype();
        bundle.worktype.name = "Ploughing";
        bundle.main_facility = new Facility();
        bundle.main_facility.name = "Tractor";
        bundle.secondary_facility = new Facility();
        bundle.secondary_facility.name = "Plough";

        assertEquals("Ploughing", bundle.getValueByFolderTypeName("WORKTYPE"));
        // FACILITIES joins the main and secondary facility names with "; ".
        assertEquals("Tractor; Plough", bundle.getValueByFolderTypeName("FACILITIES"));
        // PROJECT stays null because only worktype and facilities were set.
        assertNull(bundle.getValueByFolderTypeName("PROJECT"));
    }
}
