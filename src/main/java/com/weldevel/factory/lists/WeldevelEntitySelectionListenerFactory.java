package com.weldevel.factory.lists;

import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.sections.fuelfilling.FacilitySelectionListenerImpl;
import com.weldevel.factory.sections.fuelfilling.FuelSelectionListenerImpl;

public class WeldevelEntitySelectionListenerFactory {

    public static int LISTENER_TYPE_FUEL_FILLING_FACILITY = 1;
    public static int LISTENER_TYPE_FUEL_FILLING_FUEL = 2;


    /**
     * Maps a listener type to its implementation with the given uuid. Any other type returns
     * null, so callers must check the result.
     */
    public WeldevelEntitySelectionListener getWeldevelEntitySelectionListener(int listenerType, String editableUuid) {
        if (listenerType == LISTENER_TYPE_FUEL_FILLING_FACILITY) {
            return new FacilitySelectionListenerImpl(editableUuid);
        } else if (listenerType == LISTENER_TYPE_FUEL_FILLING_FUEL) {
            return new FuelSelectionListenerImpl(editableUuid);
        }

        return null;
    }
}
