/*
 * Declares the accessor pairs through which a Realm-managed journey form item's persisted fields
 * are read and written. The fields cover its identity and sync state (uuid, id, update timestamp,
 * deleted and archived flags), its links to a journey form, trip route and worktype, and its
 * planned and actual trip figures. Each persisted field has exactly one get/set pair, named
 * realmGet$ and realmSet$ plus the field name.
 */
package io.realm;

import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.Worktype;

public interface com_weldevel_core_model_JourneyFormItemRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$updated_at_timestamp();
    public void realmSet$updated_at_timestamp(int value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public boolean realmGet$is_archived();
    public void realmSet$is_archived(boolean value);
    public JourneyForm realmGet$journey_form();
    public void realmSet$journey_form(JourneyForm value);
    public TripRoute realmGet$trip_route();
    public void realmSet$trip_route(TripRoute value);
    public Worktype realmGet$worktype();
    public void realmSet$worktype(Worktype value);
    /**
     * planned_mileage and start_odometer are boxed Double, so they can hold null; the primitive
     * int and boolean fields cannot.
     */
    public Double realmGet$planned_mileage();
    public void realmSet$planned_mileage(Double value);
    public int realmGet$display_order();
    public void realmSet$display_order(int value);
    public int realmGet$pre_sold_seats();
    public void realmSet$pre_sold_seats(int value);
    public int realmGet$start_timestamp();
    public void realmSet$start_timestamp(int value);
    public int realmGet$stop_timestamp();
    public void realmSet$stop_timestamp(int value);
    public Double realmGet$start_odometer();
    public void realmSet$start_odometer(Double value);
    public String realmGet$station_pole_number();
    public void realmSet$station_pole_number(String value);
}
