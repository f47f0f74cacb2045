/*
 * Stores JourneyFormItem objects in a Realm table. Each realmGet$/realmSet$ accessor reads or
 * writes one of 15 columns through a ProxyState that holds the Realm and the row, using column
 * keys from JourneyFormItemColumnInfo. Static methods bring data in from JSON objects, JSON
 * streams or unmanaged instances, keyed by the string uuid, and recurse into the TripRoute,
 * JourneyForm and Worktype links through those classes' proxies. A cache map passed down every
 * recursive call keeps each source object to one row. Proxies are built only after a thread-local
 * object context is filled; createDetachedCopy walks the other way.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.Worktype;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so that a managed row can be handed out wherever a JourneyFormItem is
 * expected, with every accessor below going to the row.
 */
public class com_weldevel_core_model_JourneyFormItemRealmProxy extends JourneyFormItem implements RealmObjectProxy, com_weldevel_core_model_JourneyFormItemRealmProxyInterface {

    /**
     * Holds the table's column key for each of the 15 persisted properties. The keys are looked up
     * by name when a schema is loaded, so the accessors find the right column whatever its
     * position in the stored table.
     */
    static final class JourneyFormItemColumnInfo extends ColumnInfo {

        long uuidIndex;
        long idIndex;
        long updated_at_timestampIndex;
        long is_deletedIndex;
        long is_archivedIndex;
        long start_timestampIndex;
        long stop_timestampIndex;
        long trip_routeIndex;
        long journey_formIndex;
        long worktypeIndex;
        long planned_mileageIndex;
        long start_odometerIndex;
        long station_pole_numberIndex;
        long display_orderIndex;
        long pre_sold_seatsIndex;
        /**
         * Passed to OsObjectBuilder by copy and update, together with the column keys above.
         */
        long maxColumnIndexValue;

        /**
         * super(15) makes room for 15 column details. Each addColumnDetails call links a Java
         * field name to the stored column of the same name and returns its key. The names must
         * match the strings in createExpectedObjectSchemaInfo, because both refer to the same
         * columns.
         */
        JourneyFormItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JourneyFormItem");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.updated_at_timestampIndex = addColumnDetails("updated_at_timestamp", "updated_at_timestamp", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.is_archivedIndex = addColumnDetails("is_archived", "is_archived", objectSchemaInfo);
            this.start_timestampIndex = addColumnDetails("start_timestamp", "start_timestamp", objectSchemaInfo);
            this.stop_timestampIndex = addColumnDetails("stop_timestamp", "stop_timestamp", objectSchemaInfo);
            this.trip_routeIndex = addColumnDetails("trip_route", "trip_route", objectSchemaInfo);
            this.journey_formIndex = addColumnDetails("journey_form", "journey_form", objectSchemaInfo);
            this.worktypeIndex = addColumnDetails("worktype", "worktype", objectSchemaInfo);
            this.planned_mileageIndex = addColumnDetails("planned_mileage", "planned_mileage", objectSchemaInfo);
            this.start_odometerIndex = addColumnDetails("start_odometer", "start_odometer", objectSchemaInfo);
            this.station_pole_numberIndex = addColumnDetails("station_pole_number", "station_pole_number", objectSchemaInfo);
            this.display_orderIndex = addColumnDetails("display_order", "display_order", objectSchemaInfo);
            this.pre_sold_seatsIndex = addColumnDetails("pre_sold_seats", "pre_sold_seats", objectSchemaInfo);
            // Read after every column is registered, so it reflects the stored schema of the open
            // Realm and not a fixed count.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base class copies its own state with the mutability flag,
         * then copy(src, this) fills the 16 long fields declared here.
         */
        JourneyFormItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new JourneyFormItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final JourneyFormItemColumnInfo src = (JourneyFormItemColumnInfo) rawSrc;
            final JourneyFormItemColumnInfo dst = (JourneyFormItemColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.updated_at_timestampIndex = src.updated_at_timestampIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.is_archivedIndex = src.is_archivedIndex;
            dst.start_timestampIndex = src.start_timestampIndex;
            dst.stop_timestampIndex = src.stop_timestampIndex;
            dst.trip_routeIndex = src.trip_routeIndex;
            dst.journey_formIndex = src.journey_formIndex;
            dst.worktypeIndex = src.worktypeIndex;
            dst.planned_mileageIndex = src.planned_mileageIndex;
            dst.start_odometerIndex = src.start_odometerIndex;
            dst.station_pole_numberIndex = src.station_pole_numberIndex;
            dst.display_orderIndex = src.display_orderIndex;
            dst.pre_sold_seatsIndex = src.pre_sold_seatsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initialises. getExpectedObjectSchemaInfo returns this same
     * instance to every caller, so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only by realm$injectObjectContext. Until then every accessor would fail
     * with a NullPointerException.
     */
    private JourneyFormItemColumnInfo columnInfo;
    private ProxyState<JourneyFormItem> proxyState;

    /**
     * proxyState has no initializer, so it must already be non-null when this body runs. That
     * holds only if realm$injectObjectContext ran against a filled thread-local context while the
     * superclass was being constructed. Once construction is marked finished, the setters below
     * stop treating writes as default values.
     */
    com_weldevel_core_model_JourneyFormItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so a proxy must be constructed on the same thread that filled
        // it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (JourneyFormItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<JourneyFormItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first asks the Realm to check that it is still usable, then reads the column
     * through the row. uuid is not marked required in the schema, so a null key comes back as
     * null.
     */
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    public void realmSet$uuid(String value) {
        // The row already received its key when it was created, since createObjectInternal is
        // given the uuid. A value assigned by the model's initializer during construction is
        // therefore dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'uuid' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction any call throws, even one that passes the value already stored. The
        // validity check runs first, so a closed Realm reports that problem instead.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits. A stored value outside
        // the int range would come back altered. The same applies to every int getter in this
        // class.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * There are two paths. While the proxy is under construction, writes come from the model's
     * initializers and are kept only if the context accepts defaults. copyOrUpdate and the update
     * branch of createOrUpdateUsingJsonObject pass false there, so an existing row keeps its
     * values. After construction the Realm is checked and the row is written directly.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the write goes through the Table with the row's index and a
            // final true flag. The live path below instead calls the Row setter with no such flag.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    public int realmGet$updated_at_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updated_at_timestampIndex);
    }

    public void realmSet$updated_at_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_at_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_at_timestampIndex, value);
    }

    /**
     * is_deleted and is_archived are required booleans in the schema, so the row always holds true
     * or false and no null check is needed.
     */
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
    }

    public boolean realmGet$is_archived() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_archivedIndex);
    }

    public void realmSet$is_archived(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_archivedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_archivedIndex, value);
    }

    public int realmGet$start_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.start_timestampIndex);
    }

    public void realmSet$start_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.start_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.start_timestampIndex, value);
    }

    public int realmGet$stop_timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stop_timestampIndex);
    }

    public void realmSet$stop_timestamp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stop_timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stop_timestampIndex, value);
    }

    /**
     * isNullLink is tested first, because an empty link has no target row to read. Otherwise the
     * target row key is wrapped as a TripRoute by the Realm, with false for accepting defaults and
     * no excluded fields.
     */
    public TripRoute realmGet$trip_route() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.trip_routeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TripRoute.class, proxyState.getRow$realm().getLink(columnInfo.trip_routeIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped when defaults are refused, or when trip_route is in
     * the excluded list. createOrUpdateUsingJsonObject fills that list for links the JSON sets
     * itself, so no default link object is created only to be replaced. An unmanaged value is
     * copied into this Realm first, because a link can only hold the index of an existing row.
     */
    public void realmSet$trip_route(TripRoute value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trip_route")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.trip_routeIndex);
            } else {
                proxyState.checkValidObject(value);
                // The target's row index is taken from its own proxy state, so the value must be a
                // managed proxy by this point.
                row.getTable().setLink(columnInfo.trip_routeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // On a live object a null value clears the link. A non-null value is not copied here, so
        // it must already be a managed proxy for the cast and the row index read to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.trip_routeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.trip_routeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public JourneyForm realmGet$journey_form() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.journey_formIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(JourneyForm.class, proxyState.getRow$realm().getLink(columnInfo.journey_formIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$trip_route against the JourneyForm table. The excluded-field name
     * checked here must match the key added in createOrUpdateUsingJsonObject.
     */
    public void realmSet$journey_form(JourneyForm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("journey_form")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.journey_formIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.journey_formIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.journey_formIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.journey_formIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public Worktype realmGet$worktype() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.worktypeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Worktype.class, proxyState.getRow$realm().getLink(columnInfo.worktypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$trip_route against the Worktype table. The excluded name worktype
     * must equal the JSON key that adds it to the list.
     */
    public void realmSet$worktype(Worktype value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("worktype")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.worktypeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.worktypeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.worktypeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.worktypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * planned_mileage is nullable. An empty cell is detected with isNull first and returned as a
     * null Double instead of being read with getDouble.
     */
    public Double realmGet$planned_mileage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.planned_mileageIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.planned_mileageIndex);
    }

    /**
     * Null goes to setNull on both paths. Passing it to setDouble would unbox null and throw a
     * NullPointerException.
     */
    public void realmSet$planned_mileage(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.planned_mileageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.planned_mileageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.planned_mileageIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.planned_mileageIndex, value);
        }
    }

    public Double realmGet$start_odometer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.start_odometerIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.start_odometerIndex);
    }

    /**
     * Follows realmSet$planned_mileage exactly: the nullable start_odometer column takes setNull
     * for null and setDouble otherwise.
     */
    public void realmSet$start_odometer(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_odometerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.start_odometerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_odometerIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.start_odometerIndex, value);
        }
    }

    public String realmGet$station_pole_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.station_pole_numberIndex);
    }

    /**
     * Null is sent to setNull rather than setString on both paths, in line with the column not
     * being required in the schema.
     */
    public void realmSet$station_pole_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.station_pole_numberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.station_pole_numberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.station_pole_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.station_pole_numberIndex, value);
    }

    public int realmGet$display_order() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.display_orderIndex);
    }

    public void realmSet$display_order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.display_orderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.display_orderIndex, value);
    }

    public int realmGet$pre_sold_seats() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pre_sold_seatsIndex);
    }

    /**
     * A required int like display_order: no null path exists, and the value is widened to long for
     * storage.
     */
    public void realmSet$pre_sold_seats(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pre_sold_seatsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pre_sold_seatsIndex, value);
    }

    /**
     * Describes the table this class expects: 15 persisted properties and no computed ones, in the
     * same order the column info registers them. The link properties name their target classes, so
     * the TripRoute, JourneyForm and Worktype tables belong to the same schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JourneyFormItem", 15, 0);
        // Flags: primary key, indexed, required
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        // id and the four columns after it are required and indexed. They never hold null, and
        // both JSON paths reject null for them.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("updated_at_timestamp", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("is_archived", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("start_timestamp", RealmFieldType.INTEGER, false, true, true);
        // The flags change from here. stop_timestamp, display_order and pre_sold_seats are
        // required but not indexed, while planned_mileage, start_odometer and station_pole_number
        // are neither, which is why their accessors accept null.
        builder.addPersistedProperty("stop_timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("trip_route", RealmFieldType.OBJECT, "TripRoute");
        builder.addPersistedLinkProperty("journey_form", RealmFieldType.OBJECT, "JourneyForm");
        builder.addPersistedLinkProperty("worktype", RealmFieldType.OBJECT, "Worktype");
        builder.addPersistedProperty("planned_mileage", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("start_odometer", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("station_pole_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("display_order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pre_sold_seats", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the expected object schema information, which includes all the properties and their attributes.
     *
     * @return the expected object schema information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys from the schema of an opened Realm. Callers later hand the result to
     * copyOrUpdate and copy as columnInfo.
     */
    public static JourneyFormItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new JourneyFormItemColumnInfo(schemaInfo);
    }

    /**
     * The raw name of this Realm class.
     *
     * @return the internal Realm class name.
     */
    public static String getSimpleClassName() {
        return "JourneyFormItem";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to the table name used in createExpectedObjectSchemaInfo, the column
         * info lookup and getSimpleClassName, since all of them find the JourneyFormItem table by
         * this string.
         */
        public static final String INTERNAL_CLASS_NAME = "JourneyFormItem";
    }

    /**
     * Applies a JSON object to a JourneyFormItem row and returns its proxy. With update set, an
     * existing row with the same uuid is reused; otherwise a new row is created with that uuid.
     * Only keys present in the JSON are written, so absent fields keep their stored or default
     * values. Nested link objects go through the linked classes' own method with the same update
     * flag.
     */
    public static JourneyFormItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 matches the three link fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        JourneyFormItem obj = null;
        if (update) {
            Table table = realm.getTable(JourneyFormItem.class);
            JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update set, JSON
            // without a uuid searches for the row whose key is null instead of failing at this
            // point.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false keeps the model's initializers from overwriting the found row
                    // while the proxy is built. The finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(JourneyFormItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Links named in the JSON are excluded, so
        // the new row does not receive a default link object that the JSON would then replace.
        if (obj == null) {
            if (json.has("trip_route")) {
                excludeFields.add("trip_route");
            }
            if (json.has("journey_form")) {
                excludeFields.add("journey_form");
            }
            if (json.has("worktype")) {
                excludeFields.add("worktype");
            }
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // A JSON null uuid is allowed because the key column is nullable. A missing
                    // uuid key instead ends in the IllegalArgumentException below.
                    obj = (io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy) realm.createObjectInternal(JourneyFormItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy) realm.createObjectInternal(JourneyFormItem.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface objProxy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) obj;
        // For required columns, a present null throws IllegalArgumentException. Fields handled
        // earlier in this method have already been written to the row by then.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id(json.getInt("id"));
            }
        }
        if (json.has("updated_at_timestamp")) {
            if (json.isNull("updated_at_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at_timestamp' to null.");
            } else {
                objProxy.realmSet$updated_at_timestamp(json.getInt("updated_at_timestamp"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted(json.getBoolean("is_deleted"));
            }
        }
        if (json.has("is_archived")) {
            if (json.isNull("is_archived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_archived' to null.");
            } else {
                objProxy.realmSet$is_archived(json.getBoolean("is_archived"));
            }
        }
        if (json.has("start_timestamp")) {
            if (json.isNull("start_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start_timestamp' to null.");
            } else {
                objProxy.realmSet$start_timestamp(json.getInt("start_timestamp"));
            }
        }
        if (json.has("stop_timestamp")) {
            if (json.isNull("stop_timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stop_timestamp' to null.");
            } else {
                objProxy.realmSet$stop_timestamp(json.getInt("stop_timestamp"));
            }
        }
        // The nested object is created or updated first through the linked class, then linked
        // here. A JSON null clears the link instead.
        if (json.has("trip_route")) {
            if (json.isNull("trip_route")) {
                objProxy.realmSet$trip_route(null);
            } else {
                TripRoute tripRouteObj = com_weldevel_core_model_TripRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("trip_route"), update);
                objProxy.realmSet$trip_route(tripRouteObj);
            }
        }
        if (json.has("journey_form")) {
            if (json.isNull("journey_form")) {
                objProxy.realmSet$journey_form(null);
            } else {
                JourneyForm journey_formObj = com_weldevel_core_model_JourneyFormRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("journey_form"), update);
                objProxy.realmSet$journey_form(journey_formObj);
            }
        }
        if (json.has("worktype")) {
            if (json.isNull("worktype")) {
                objProxy.realmSet$worktype(null);
            } else {
                Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("worktype"), update);
                objProxy.realmSet$worktype(worktypeObj);
            }
        }
        // Nullable columns take JSON null as a stored null instead of throwing.
        if (json.has("planned_mileage")) {
            if (json.isNull("planned_mileage")) {
                objProxy.realmSet$planned_mileage(null);
            } else {
                objProxy.realmSet$planned_mileage(json.getDouble("planned_mileage"));
            }
        }
        if (json.has("start_odometer")) {
            if (json.isNull("start_odometer")) {
                objProxy.realmSet$start_odometer(null);
            } else {
                objProxy.realmSet$start_odometer(json.getDouble("start_odometer"));
            }
        }
        if (json.has("station_pole_number")) {
            if (json.isNull("station_pole_number")) {
                objProxy.realmSet$station_pole_number(null);
            } else {
                objProxy.realmSet$station_pole_number(json.getString("station_pole_number"));
            }
        }
        if (json.has("display_order")) {
            if (json.isNull("display_order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'display_order' to null.");
            } else {
                objProxy.realmSet$display_order(json.getInt("display_order"));
            }
        }
        if (json.has("pre_sold_seats")) {
            if (json.isNull("pre_sold_seats")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pre_sold_seats' to null.");
            } else {
                objProxy.realmSet$pre_sold_seats(json.getInt("pre_sold_seats"));
            }
        }
        // In both branches obj is a managed proxy bound to the row that was found or created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged JourneyFormItem, then copies it into
     * the Realm. This path always inserts through copyToRealm and has no update mode. Keys may
     * arrive in any order.
     */
    public static JourneyFormItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        JourneyFormItem obj = new JourneyFormItem();
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface objProxy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasUuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // uuid may be null but must be present. hasUuid records that the key was seen,
            // whatever its value, and is checked after endObject.
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasUuid = true;
            } else if (name.equals("id")) {
                // The null token is consumed before throwing, which leaves the reader just past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id(reader.nextInt());
                }
            } else if (name.equals("updated_at_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at_timestamp' to null.");
                } else {
                    objProxy.realmSet$updated_at_timestamp(reader.nextInt());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    objProxy.realmSet$is_deleted(reader.nextBoolean());
                }
            } else if (name.equals("is_archived")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_archived' to null.");
                } else {
                    objProxy.realmSet$is_archived(reader.nextBoolean());
                }
            } else if (name.equals("start_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'start_timestamp' to null.");
                } else {
                    objProxy.realmSet$start_timestamp(reader.nextInt());
                }
            } else if (name.equals("stop_timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stop_timestamp' to null.");
                } else {
                    objProxy.realmSet$stop_timestamp(reader.nextInt());
                }
            } else if (name.equals("trip_route")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trip_route(null);
                } else {
                    // The nested call reads the whole nested object from the same reader, so the
                    // loop continues at the next key of this object.
                    TripRoute tripRouteObj = com_weldevel_core_model_TripRouteRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$trip_route(tripRouteObj);
                }
            } else if (name.equals("journey_form")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$journey_form(null);
                } else {
                    JourneyForm journey_formObj = com_weldevel_core_model_JourneyFormRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$journey_form(journey_formObj);
                }
            } else if (name.equals("worktype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$worktype(null);
                } else {
                    Worktype worktypeObj = com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$worktype(worktypeObj);
                }
            } else if (name.equals("planned_mileage")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Nullable numbers are read with nextDouble only when the next token is not
                    // null; a JSON null is skipped and stored as null.
                    objProxy.realmSet$planned_mileage(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$planned_mileage(null);
                }
            } else if (name.equals("start_odometer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$start_odometer(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$start_odometer(null);
                }
            } else if (name.equals("station_pole_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$station_pole_number(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$station_pole_number(null);
                }
            } else if (name.equals("display_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'display_order' to null.");
                } else {
                    objProxy.realmSet$display_order(reader.nextInt());
                }
            } else if (name.equals("pre_sold_seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pre_sold_seats' to null.");
                } else {
                    objProxy.realmSet$pre_sold_seats(reader.nextInt());
                }
            } else {
                // Skipping the value keeps the reader aligned for unknown keys, including ones
                // whose values are arrays or objects.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"id":3} parses fully and then fails here because uuid never appeared,
        // while {"uuid":null} passes and is stored with a null key.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Persists the collected values and returns the managed copy rather than obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns a row into a proxy. The constructor pulls the Realm, row and column info from the
     * thread-local context, so the context is set right before new and cleared right after. A
     * later construction on this thread then cannot pick up this row.
     */
    private static com_weldevel_core_model_JourneyFormItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(JourneyFormItem.class), false, Collections.<String>emptyList());
        io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy obj = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed JourneyFormItem for object. A managed object of this same Realm file is
     * returned unchanged, and one from another thread is rejected. Otherwise the cache is checked
     * first. When update is set and a row with the same uuid exists, that row is updated in place;
     * in every other case copy inserts a new row.
     */
    public static JourneyFormItem copyOrUpdate(Realm realm, JourneyFormItemColumnInfo columnInfo, JourneyFormItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread is checked before the path, so a proxy from another thread is rejected
            // even when it belongs to this file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file on this thread falls through and is copied as
            // if it were unmanaged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this call tree. A hit means
        // the object was reached earlier, for example through a cycle of links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (JourneyFormItem) cachedRealmObject;
        }

        JourneyFormItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(JourneyFormItem.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy();
                    // Cached before update runs, so links leading back to this object resolve to
                    // the found row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this uuid, so the update becomes a plain copy that creates the row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts newObject as a new row. Plain columns are gathered in one OsObjectBuilder and
     * written by createNewObject. Links are set afterwards through the new proxy, recursing into
     * the linked classes with the same update flag.
     */
    public static JourneyFormItem copy(Realm realm, JourneyFormItemColumnInfo columnInfo, JourneyFormItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (JourneyFormItem) cachedRealmObject;
        }

        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) newObject;

        Table table = realm.getTable(JourneyFormItem.class);
        // maxColumnIndexValue comes from the column info, and flags carry the caller's import
        // options to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_archivedIndex, realmObjectSource.realmGet$is_archived());
        builder.addInteger(columnInfo.start_timestampIndex, realmObjectSource.realmGet$start_timestamp());
        builder.addInteger(columnInfo.stop_timestampIndex, realmObjectSource.realmGet$stop_timestamp());
        builder.addDouble(columnInfo.planned_mileageIndex, realmObjectSource.realmGet$planned_mileage());
        builder.addDouble(columnInfo.start_odometerIndex, realmObjectSource.realmGet$start_odometer());
        builder.addString(columnInfo.station_pole_numberIndex, realmObjectSource.realmGet$station_pole_number());
        builder.addInteger(columnInfo.display_orderIndex, realmObjectSource.realmGet$display_order());
        builder.addInteger(columnInfo.pre_sold_seatsIndex, realmObjectSource.realmGet$pre_sold_seats());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // For example, if a linked object links back to newObject, the nested copyOrUpdate finds
        // realmObjectCopy here and links it instead of creating a second row with the same uuid.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TripRoute trip_routeObj = realmObjectSource.realmGet$trip_route();
        // Links are written through realmSet$ on a finished proxy, so the live path applies: null
        // clears the link and a managed target is linked by row index.
        if (trip_routeObj == null) {
            realmObjectCopy.realmSet$trip_route(null);
        } else {
            // A cache hit reuses a copy made earlier in this call tree, so a target shared by
            // several items stays a single row.
            TripRoute cachetrip_route = (TripRoute) cache.get(trip_routeObj);
            if (cachetrip_route != null) {
                realmObjectCopy.realmSet$trip_route(cachetrip_route);
            } else {
                realmObjectCopy.realmSet$trip_route(com_weldevel_core_model_TripRouteRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TripRouteRealmProxy.TripRouteColumnInfo) realm.getSchema().getColumnInfo(TripRoute.class), trip_routeObj, update, cache, flags));
            }
        }

        JourneyForm journey_formObj = realmObjectSource.realmGet$journey_form();
        if (journey_formObj == null) {
            realmObjectCopy.realmSet$journey_form(null);
        } else {
            JourneyForm cachejourney_form = (JourneyForm) cache.get(journey_formObj);
            if (cachejourney_form != null) {
                realmObjectCopy.realmSet$journey_form(cachejourney_form);
            } else {
                realmObjectCopy.realmSet$journey_form(com_weldevel_core_model_JourneyFormRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormRealmProxy.JourneyFormColumnInfo) realm.getSchema().getColumnInfo(JourneyForm.class), journey_formObj, update, cache, flags));
            }
        }

        Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            realmObjectCopy.realmSet$worktype(null);
        } else {
            Worktype cacheworktype = (Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                realmObjectCopy.realmSet$worktype(cacheworktype);
            } else {
                realmObjectCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(Worktype.class), worktypeObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table through native calls, creating no proxy, and returns
     * its row index. An object already managed in this Realm file returns its own row index
     * unchanged.
     */
    public static long insert(Realm realm, JourneyFormItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert never overwrites. A uuid that already has a row goes to
        // throwDuplicatePrimaryKeyException, and a null uuid counts too, so only one row can hold
        // a null key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are written, so a link cycle back to this object
        // reuses the row instead of inserting it again and hitting the duplicate check.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_archived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$stop_timestamp(), false);

        // A null link is not written, and the link column of the just-created row is left
        // untouched. A non-null target comes from the cache or is inserted by the linked class.
        TripRoute trip_routeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$trip_route();
        if (trip_routeObj != null) {
            Long cachetrip_route = cache.get(trip_routeObj);
            if (cachetrip_route == null) {
                cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insert(realm, trip_routeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
        }
        JourneyForm journey_formObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$journey_form();
        if (journey_formObj != null) {
            Long cachejourney_form = cache.get(journey_formObj);
            if (cachejourney_form == null) {
                cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, journey_formObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
        }
        Worktype worktypeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        }
        // Nullable values are written only when present, as with the null links above.
        Double planned_mileage = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$planned_mileage();
        if (planned_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, (double) planned_mileage, false);
        }
        Double start_odometer = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_odometer();
        if (start_odometer != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, (double) start_odometer, false);
        }
        String station_pole_number = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$station_pole_number();
        if (station_pole_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$display_order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$pre_sold_seats(), false);
        return rowIndex;
    }

    /**
     * Inserts many objects with a single table and column-info lookup. Objects already in the
     * cache are skipped, so an object appearing twice in the iterator, or already inserted as a
     * link target, is written once instead of raising a duplicate key error. Managed objects of
     * this file only record their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        JourneyFormItem object = null;
        while (objects.hasNext()) {
            object = (JourneyFormItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_archived(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$stop_timestamp(), false);

                TripRoute trip_routeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$trip_route();
                if (trip_routeObj != null) {
                    Long cachetrip_route = cache.get(trip_routeObj);
                    if (cachetrip_route == null) {
                        cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insert(realm, trip_routeObj, cache);
                    }
                    // Links are set by target row index through the Table object here, with the
                    // same false flag as the native writes around it.
                    table.setLink(columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
                }

                JourneyForm journey_formObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$journey_form();
                if (journey_formObj != null) {
                    Long cachejourney_form = cache.get(journey_formObj);
                    if (cachejourney_form == null) {
                        cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, journey_formObj, cache);
                    }
                    table.setLink(columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
                }

                Worktype worktypeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insert(realm, worktypeObj, cache);
                    }
                    table.setLink(columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                }
                Double planned_mileage = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$planned_mileage();
                if (planned_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, (double) planned_mileage, false);
                }
                Double start_odometer = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_odometer();
                if (start_odometer != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, (double) start_odometer, false);
                }
                String station_pole_number = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$station_pole_number();
                if (station_pole_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$display_order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$pre_sold_seats(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same uuid is reused and overwritten
     * instead of raising an error. Linked objects go through insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, JourneyFormItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // For example, if uuid "a" already sits at row 7, rowIndex stays 7 and every column below
        // is rewritten. An unknown uuid creates the row first.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_archived(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$stop_timestamp(), false);

        TripRoute trip_routeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$trip_route();
        if (trip_routeObj != null) {
            Long cachetrip_route = cache.get(trip_routeObj);
            if (cachetrip_route == null) {
                cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, trip_routeObj, cache);
            }
            // Unlike insert, null links are cleared and null values are stored as null. The row
            // may be an existing one, and its old link or value would otherwise remain.
            Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex);
        }
        JourneyForm journey_formObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$journey_form();
        if (journey_formObj != null) {
            Long cachejourney_form = cache.get(journey_formObj);
            if (cachejourney_form == null) {
                cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, journey_formObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex);
        }
        Worktype worktypeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$worktype();
        if (worktypeObj != null) {
            Long cacheworktype = cache.get(worktypeObj);
            if (cacheworktype == null) {
                cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
        }
        Double planned_mileage = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$planned_mileage();
        if (planned_mileage != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, (double) planned_mileage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, false);
        }
        Double start_odometer = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_odometer();
        if (start_odometer != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, (double) start_odometer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, false);
        }
        String station_pole_number = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$station_pole_number();
        if (station_pole_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$display_order(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$pre_sold_seats(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip as the batch insert. Two different
     * source objects with the same uuid both reach the same row, and the later one's values are
     * what remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(JourneyFormItem.class);
        long tableNativePtr = table.getNativePtr();
        JourneyFormItemColumnInfo columnInfo = (JourneyFormItemColumnInfo) realm.getSchema().getColumnInfo(JourneyFormItem.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        JourneyFormItem object = null;
        while (objects.hasNext()) {
            object = (JourneyFormItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_at_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$updated_at_timestamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_archivedIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$is_archived(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_timestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stop_timestampIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$stop_timestamp(), false);

                TripRoute trip_routeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$trip_route();
                if (trip_routeObj != null) {
                    Long cachetrip_route = cache.get(trip_routeObj);
                    if (cachetrip_route == null) {
                        cachetrip_route = com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, trip_routeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex, cachetrip_route, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.trip_routeIndex, rowIndex);
                }

                JourneyForm journey_formObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$journey_form();
                if (journey_formObj != null) {
                    Long cachejourney_form = cache.get(journey_formObj);
                    if (cachejourney_form == null) {
                        cachejourney_form = com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, journey_formObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex, cachejourney_form, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.journey_formIndex, rowIndex);
                }

                Worktype worktypeObj = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface) object).realmGet$worktype();
                if (worktypeObj != null) {
                    Long cacheworktype = cache.get(worktypeObj);
                    if (cacheworktype == null) {
                        cacheworktype = com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, worktypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex, cacheworktype, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.worktypeIndex, rowIndex);
                }
                Double planned_mileage = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$planned_mileage();
                if (planned_mileage != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, (double) planned_mileage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.planned_mileageIndex, rowIndex, false);
                }
                Double start_odometer = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$start_odometer();
                if (start_odometer != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, (double) start_odometer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_odometerIndex, rowIndex, false);
                }
                String station_pole_number = ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$station_pole_number();
                if (station_pole_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, station_pole_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.station_pole_numberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.display_orderIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$display_order(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pre_sold_seatsIndex, rowIndex, ((com_weldevel_core_model_JourneyFormItemRealmProxyInterface)object).realmGet$pre_sold_seats(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and its links down to maxDepth. A null object, or
     * one beyond the limit, yields null, so links past the limit come back empty. The cache maps
     * each managed object to its copy and the shallowest depth it was copied at, so shared and
     * circular references become one unmanaged instance.
     */
    public static JourneyFormItem createDetachedCopy(JourneyFormItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        JourneyFormItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new JourneyFormItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 with maxDepth 3 had its links
                // filled only to depth 3. Meeting it again at depth 1 refills the same instance
                // with more room below, while meeting it at depth 2 or deeper returns it as is.
                return (JourneyFormItem)cachedObject.object;
            }
            unmanagedObject = (JourneyFormItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface unmanagedCopy = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) unmanagedObject;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) realmObject;
        // The setters run on a plain model instance, not a proxy, so uuid can be set here without
        // the primary-key guard of realmSet$uuid.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updated_at_timestamp(realmSource.realmGet$updated_at_timestamp());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$is_archived(realmSource.realmGet$is_archived());
        unmanagedCopy.realmSet$start_timestamp(realmSource.realmGet$start_timestamp());
        unmanagedCopy.realmSet$stop_timestamp(realmSource.realmGet$stop_timestamp());

        // Deep copy of trip_route
        unmanagedCopy.realmSet$trip_route(com_weldevel_core_model_TripRouteRealmProxy.createDetachedCopy(realmSource.realmGet$trip_route(), currentDepth + 1, maxDepth, cache));

        // Deep copy of journey_form
        unmanagedCopy.realmSet$journey_form(com_weldevel_core_model_JourneyFormRealmProxy.createDetachedCopy(realmSource.realmGet$journey_form(), currentDepth + 1, maxDepth, cache));

        // Deep copy of worktype
        unmanagedCopy.realmSet$worktype(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy(realmSource.realmGet$worktype(), currentDepth + 1, maxDepth, cache));
        // Nullable values carry across as null, while required ints and booleans always hold a
        // value from the row.
        unmanagedCopy.realmSet$planned_mileage(realmSource.realmGet$planned_mileage());
        unmanagedCopy.realmSet$start_odometer(realmSource.realmGet$start_odometer());
        unmanagedCopy.realmSet$station_pole_number(realmSource.realmGet$station_pole_number());
        unmanagedCopy.realmSet$display_order(realmSource.realmGet$display_order());
        unmanagedCopy.realmSet$pre_sold_seats(realmSource.realmGet$pre_sold_seats());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, links
     * included, and returns realmObject rather than newObject. Linked objects not yet in the cache
     * go through copyOrUpdate with update always true here.
     */
    static JourneyFormItem update(Realm realm, JourneyFormItemColumnInfo columnInfo, JourneyFormItem realmObject, JourneyFormItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectTarget = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) realmObject;
        com_weldevel_core_model_JourneyFormItemRealmProxyInterface realmObjectSource = (com_weldevel_core_model_JourneyFormItemRealmProxyInterface) newObject;
        Table table = realm.getTable(JourneyFormItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The uuid written here equals the stored key, because copyOrUpdate found this row by that
        // same value.
        builder.addString(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updated_at_timestampIndex, realmObjectSource.realmGet$updated_at_timestamp());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_archivedIndex, realmObjectSource.realmGet$is_archived());
        builder.addInteger(columnInfo.start_timestampIndex, realmObjectSource.realmGet$start_timestamp());
        builder.addInteger(columnInfo.stop_timestampIndex, realmObjectSource.realmGet$stop_timestamp());
        TripRoute trip_routeObj = realmObjectSource.realmGet$trip_route();
        if (trip_routeObj == null) {
            // addNull records the link as empty, so a null link in newObject clears the stored
            // link instead of keeping the old one.
            builder.addNull(columnInfo.trip_routeIndex);
        } else {
            TripRoute cachetrip_route = (TripRoute) cache.get(trip_routeObj);
            if (cachetrip_route != null) {
                builder.addObject(columnInfo.trip_routeIndex, cachetrip_route);
            } else {
                builder.addObject(columnInfo.trip_routeIndex, com_weldevel_core_model_TripRouteRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_TripRouteRealmProxy.TripRouteColumnInfo) realm.getSchema().getColumnInfo(TripRoute.class), trip_routeObj, true, cache, flags));
            }
        }

        JourneyForm journey_formObj = realmObjectSource.realmGet$journey_form();
        if (journey_formObj == null) {
            builder.addNull(columnInfo.journey_formIndex);
        } else {
            JourneyForm cachejourney_form = (JourneyForm) cache.get(journey_formObj);
            if (cachejourney_form != null) {
                builder.addObject(columnInfo.journey_formIndex, cachejourney_form);
            } else {
                builder.addObject(columnInfo.journey_formIndex, com_weldevel_core_model_JourneyFormRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_JourneyFormRealmProxy.JourneyFormColumnInfo) realm.getSchema().getColumnInfo(JourneyForm.class), journey_formObj, true, cache, flags));
            }
        }

        Worktype worktypeObj = realmObjectSource.realmGet$worktype();
        if (worktypeObj == null) {
            builder.addNull(columnInfo.worktypeIndex);
        } else {
            Worktype cacheworktype = (Worktype) cache.get(worktypeObj);
            if (cacheworktype != null) {
                builder.addObject(columnInfo.worktypeIndex, cacheworktype);
            } else {
                builder.addObject(columnInfo.worktypeIndex, com_weldevel_core_model_WorktypeRealmProxy.copyOrUpdate(realm, (com_weldevel_core_model_WorktypeRealmProxy.WorktypeColumnInfo) realm.getSchema().getColumnInfo(Worktype.class), worktypeObj, true, cache, flags));
            }
        }
        builder.addDouble(columnInfo.planned_mileageIndex, realmObjectSource.realmGet$planned_mileage());
        builder.addDouble(columnInfo.start_odometerIndex, realmObjectSource.realmGet$start_odometer());
        builder.addString(columnInfo.station_pole_numberIndex, realmObjectSource.realmGet$station_pole_number());
        builder.addInteger(columnInfo.display_orderIndex, realmObjectSource.realmGet$display_order());
        builder.addInteger(columnInfo.pre_sold_seatsIndex, realmObjectSource.realmGet$pre_sold_seats());
        // All the values gathered above are applied to the existing row in this one call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, for instance one whose row was deleted, prints a fixed marker without
        // reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("JourneyFormItem = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at_timestamp:");
        stringBuilder.append(realmGet$updated_at_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_archived:");
        stringBuilder.append(realmGet$is_archived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_timestamp:");
        stringBuilder.append(realmGet$start_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stop_timestamp:");
        stringBuilder.append(realmGet$stop_timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trip_route:");
        // Links print only their class name or null, so the output never walks into linked
        // objects. A row with uuid a and no route reads like JourneyFormItem =
        // proxy[{uuid:a},{id:3},...,{trip_route:null},...].
        stringBuilder.append(realmGet$trip_route() != null ? "TripRoute" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{journey_form:");
        stringBuilder.append(realmGet$journey_form() != null ? "JourneyForm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{worktype:");
        stringBuilder.append(realmGet$worktype() != null ? "Worktype" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{planned_mileage:");
        stringBuilder.append(realmGet$planned_mileage() != null ? realmGet$planned_mileage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_odometer:");
        stringBuilder.append(realmGet$start_odometer() != null ? realmGet$start_odometer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{station_pole_number:");
        stringBuilder.append(realmGet$station_pole_number() != null ? realmGet$station_pole_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display_order:");
        stringBuilder.append(realmGet$display_order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pre_sold_seats:");
        stringBuilder.append(realmGet$pre_sold_seats());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the identity of the stored row rather than field values: the Realm path, table
     * name and row index, the same three that equals compares. In the fold, row index 4294967297
     * shifted right by 32 gives 1, the xor gives 4294967296, and the int cast keeps 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even as separate instances. Field values are never compared, and the class check means
     * a plain unmanaged JourneyFormItem never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_weldevel_core_model_JourneyFormItemRealmProxy aJourneyFormItem = (com_weldevel_core_model_JourneyFormItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aJourneyFormItem.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aJourneyFormItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aJourneyFormItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
