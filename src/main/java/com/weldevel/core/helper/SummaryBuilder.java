/*
 * Builds readable, localized text summaries for roster entries, plan items and work records, plus
 * a compact one-line list of the entities linked to a parameter source. A static Context, stored
 * once through init, supplies the translated labels, so init has to run before the summary methods
 * are used. Each summary appends "label: value" rows to a StringBuilder. Every row ends with a
 * delimiter the caller chooses, a newline by default, and rows whose value is absent are skipped.
 * The work-record form also filters each row through SigningSettings.isDisplayable keys.
 * Timestamps arrive in seconds and durations come from DurationSnippet.
 */
package com.weldevel.core.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.ParameterSource;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.translation.R;

import java.util.Calendar;
import java.util.Locale;

public class SummaryBuilder {

    /**
     * Shared by every method and set only through init. The roster and plan-item summaries
     * dereference it on every call, so calling them before init throws a NullPointerException.
     */
    private static Context context;

    /**
     * Because the field is static, a later call replaces the context for all callers at once.
     */
    public static void init(Context ct) {
        context = ct;
    }

    /**
     * The result ends with a newline, because every row, including the last, is followed by the
     * delimiter.
     */
    public static String getFullSummary(Rosteritem rosteritem) {
        return getFullSummary(rosteritem, "\n");
    }

    /**
     * Plan-item counterpart of the roster convenience form, with the same newline default.
     */
    public static String getFullSummary(Planitem planitem) {
        return getFullSummary(planitem, "\n");
    }

    /*#######################################################################################################
    # Roster
    ########################################################################################################*/

    public static String getFullSummary(Rosteritem rosteritem, String rowDelimieter) {
        // Rows come in a fixed order: the header, worker, start, stop and duration, then the
        // optional linked entities. An optional row is written only when its value is non-null, so
        // missing data never leaves a bare "label:" line.
        StringBuilder buffer = new StringBuilder();

        // The header is the localized roster word in upper case, wrapped in ### markers.
        buffer.append("### ").append(context.getString(R.string.roster).toUpperCase()).append(" ###").append(rowDelimieter);

        // The worker and its full name must both be present; if either is null, the whole row is
        // dropped.
        if ((rosteritem.realmGet$worker() != null) && (rosteritem.realmGet$worker().getFullname() != null)) {
            buffer.append(context.getString(R.string.worker)).append(": ").append(rosteritem.realmGet$worker().getFullname()).append(rowDelimieter);
        }

        // The Calendar uses the default time zone. This one instance is reused for both stop and
        // start by resetting its time.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Timestamps are stored in seconds. The long literal forces 64-bit multiplication, so
        // 1700000000 s becomes 1700000000000 ms instead of overflowing an int.
        calendar.setTimeInMillis(rosteritem.realmGet$from_timestamp() * 1000L);
        // The pattern gives a two-digit day and month and a four-digit year separated by dots,
        // then the time on a 24-hour clock.
        buffer.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);

        calendar.setTimeInMillis(rosteritem.realmGet$to_timestamp() * 1000L);
        buffer.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);

        // The duration is derived from the same two second-based timestamps. The third argument is
        // 0 here, whereas the work-record summary passes its pause total in that position.
        buffer.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(rosteritem.realmGet$from_timestamp(), rosteritem.realmGet$to_timestamp(), 0)).append(rowDelimieter);

        // Description
        if (rosteritem.realmGet$description() != null) {
            buffer.append(context.getString(R.string.additional_info)).append(": ").append(rosteritem.realmGet$description()).append(rowDelimieter);
        }

        // Worktype
        if (rosteritem.getWorktytpe() != null) {
            buffer.append(context.getString(R.string.worktype)).append(": ").append(rosteritem.getWorktytpe().getDisplayName()).append(rowDelimieter);
        }

        // Main facility
        if (rosteritem.getMainFacility() != null) {
            buffer.append(context.getString(R.string.main_facility)).append(": ").append(rosteritem.getMainFacility().getDisplayName()).append(rowDelimieter);
        }

        // Secondary facility
        if (rosteritem.getSecondaryFacility() != null) {
            buffer.append(context.getString(R.string.secondary_facility)).append(": ").append(rosteritem.getSecondaryFacility().getDisplayName()).append(rowDelimieter);
        }

        // Work object
        if (rosteritem.getWorkobject() != null) {
            buffer.append(context.getString(R.string.workobject)).append(": ").append(rosteritem.getWorkobject().getDisplayName()).append(rowDelimieter);
        }

        // Customer
        if (rosteritem.getCustomer() != null) {
            buffer.append(context.getString(R.string.customer)).append(": ").append(rosteritem.getCustomer().getDisplayName()).append(rowDelimieter);
        }

        // Project
        if (rosteritem.getProject() != null) {
            buffer.append(context.getString(R.string.project)).append(": ").append(rosteritem.getProject().getDisplayName()).append(rowDelimieter);
        }

        // Cost Account
        if (rosteritem.getCostAccount() != null) {
            buffer.append(context.getString(R.string.costaccount)).append(": ").append(rosteritem.getCostAccount().getDisplayName()).append(rowDelimieter);
        }

        // Maintenance unit
        if (rosteritem.getMaintenanceUnit() != null) {
            // This row can carry the unit's address after a comma, so the delimiter is appended
            // only after that optional part, giving "<name>, <address>" or just "<name>".
            buffer.append(context.getString(R.string.maintenance_unit)).append(": ").append(rosteritem.getMaintenanceUnit().getDisplayName());
            if (rosteritem.getMaintenanceUnit().realmGet$location_address() != null) {
                buffer.append(", ").append(rosteritem.getMaintenanceUnit().realmGet$location_address());
            }
            buffer.append(rowDelimieter);
        }

        return buffer.toString();
    }

    /*#######################################################################################################
    # Planitems
    ########################################################################################################*/

    public static String getFullSummary(Planitem planitem, String rowDelimieter) {
        // Follows the roster layout with no header line and three additions: an optional leading
        // ID2 row, a customer-person row, and a closing section of planned material usages.
        StringBuilder buffer = new StringBuilder();

        // ID2
        if (planitem.realmGet$outer_id() != null) {
            // The "ID2" label is literal rather than a localized resource, and appending the empty
            // string leaves the value unchanged.
            buffer.append("ID2").append(": ").append(planitem.realmGet$outer_id()).append("").append(rowDelimieter);
        }

        if ((planitem.realmGet$worker() != null) && (planitem.realmGet$worker().getFullname() != null)) {
            buffer.append(context.getString(R.string.worker)).append(": ").append(planitem.realmGet$worker().getFullname()).append(rowDelimieter);
        }

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Uses the planned start and stop, both in seconds, rather than any actual times.
        calendar.setTimeInMillis(planitem.realmGet$planned_start_timestamp() * 1000L);
        buffer.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);

        calendar.setTimeInMillis(planitem.realmGet$planned_stop_timestamp() * 1000L);
        buffer.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);

        // The duration spans the planned interval, with 0 passed as the third argument, as in the
        // roster summary.
        buffer.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(planitem.realmGet$planned_start_timestamp(), planitem.realmGet$planned_stop_timestamp(), 0)).append(rowDelimieter);

        // Description
        if (planitem.realmGet$description() != null) {
            buffer.append(context.getString(R.string.additional_info)).append(": ").append(planitem.realmGet$description()).append(rowDelimieter);
        }

        // Worktype
        if (planitem.getWorktytpe() != null) {
            buffer.append(context.getString(R.string.worktype)).append(": ").append(planitem.getWorktytpe().getDisplayName()).append(rowDelimieter);
        }

        // Main facility
        if (planitem.getMainFacility() != null) {
            buffer.append(context.getString(R.string.main_facility)).append(": ").append(planitem.getMainFacility().getDisplayName()).append(rowDelimieter);
        }

        // Secondary facility
        if (planitem.getSecondaryFacility() != null) {
            buffer.append(context.getString(R.string.secondary_facility)).append(": ").append(planitem.getSecondaryFacility().getDisplayName()).append(rowDelimieter);
        }

        // Work object
        if (planitem.getWorkobject() != null) {
            buffer.append(context.getString(R.string.workobject)).append(": ").append(planitem.getWorkobject().getDisplayName()).append(rowDelimieter);
        }

        // Customer
        if (planitem.getCustomer() != null) {
            buffer.append(context.getString(R.string.customer)).append(": ").append(planitem.getCustomer().getDisplayName()).append(rowDelimieter);
        }

        // Customer person
        if (planitem.realmGet$customer_person() != null) {
            // Once the person exists, the name is always appended. A phone number, when set,
            // follows in parentheses, giving "<name> (<phone>)".
            buffer.append(context.getString(R.string.customer_person)).append(": ").append(planitem.realmGet$customer_person().realmGet$name());
            if (planitem.realmGet$customer_person().realmGet$phone() != null) {
                buffer.append(" (").append(planitem.realmGet$customer_person().realmGet$phone()).append(")");
            }
            buffer.append(rowDelimieter);
        }

        // Project
        if (planitem.getProject() != null) {
            buffer.append(context.getString(R.string.project)).append(": ").append(planitem.getProject().getDisplayName()).append(rowDelimieter);
        }

        // Cost Account
        if (planitem.getCostAccount() != null) {
            buffer.append(context.getString(R.string.costaccount)).append(": ").append(planitem.getCostAccount().getDisplayName()).append(rowDelimieter);
        }

        // Maintenance unit
        if (planitem.getMaintenanceUnit() != null) {
            buffer.append(context.getString(R.string.maintenance_unit)).append(": ").append(planitem.getMaintenanceUnit().getDisplayName());
            if (planitem.getMaintenanceUnit().realmGet$location_address() != null) {
                buffer.append(", ").append(planitem.getMaintenanceUnit().realmGet$location_address());
            }
            buffer.append(rowDelimieter);
        }

        // Planned Material usage
        if ((planitem.realmGet$material_planned_usages() != null) && (planitem.realmGet$material_planned_usages().size() > 0)) {
            // With the newline default, this extra delimiter before the heading leaves an empty
            // row between the fields above and the materials.
            buffer.append(rowDelimieter);
            buffer.append("# ").append(context.getString(R.string.planned_material_usage)).append(" #").append(rowDelimieter);

            // Each usage becomes one row of the form "material: amount unit", with an optional
            // note in parentheses showing how the amount was calculated.
            for (MaterialPlannedUsage usage : planitem.realmGet$material_planned_usages()) {
                String calculation = null;
                // A null amount or ratio falls back to 0.0, so the comparisons below never unbox a
                // null.
                double amount = 0.0;

                if (usage.realmGet$amount() != null) {
                    amount = usage.realmGet$amount();
                }
                double ratio = 0.0;

                if (usage.realmGet$ratio_per_hectare() != null) {
                    ratio = usage.realmGet$ratio_per_hectare();
                }

                // The shown amount is the stored one unless the ratio-based calculation below
                // applies.
                double amountLimited = amount;

                // Calculate amount from ratio (field size)
                if (!(amount > 0.0)
                        && (planitem.realmGet$workobject() != null)
                        && (planitem.realmGet$workobject().realmGet$field_size() != null)
                        && (planitem.realmGet$workobject().realmGet$field_size() > 0.0)
                        && (ratio > 0.0)) {
                    // The calculation runs only when no positive amount is stored (zero, negative
                    // and NaN all qualify, since the test is negated), the work object has a
                    // positive field size, and the ratio is positive. The result is rounded to two
                    // decimals: a field size of 2.5 and a ratio of 3.333 give 8.3325; times 100
                    // that is 833.25, Math.round makes it 833, and dividing by 100 gives 8.33.
                    amountLimited = Math.round(planitem.realmGet$workobject().realmGet$field_size() * ratio * 100.0) / 100.0;
                    // Records the inputs as text, here "2.5ha * 3.333". The note is appended after
                    // the unit so the reader can see how the amount was obtained.
                    calculation = planitem.realmGet$workobject().realmGet$field_size() + "ha * " + ratio;
                }

                // The amount is a double, so a whole stored amount prints with a decimal point; 5
                // shows as "5.0".
                buffer.append(usage.realmGet$material().realmGet$name()).append(": ").append(amountLimited).append(" ");

                // The unit short name is optional. Without it, the row still keeps the space
                // written after the amount.
                if (usage.realmGet$material().realmGet$amount_category() != null) { // Unit
                    buffer.append(usage.realmGet$material().realmGet$amount_category().realmGet$shortname());
                }

                // The note appears only for amounts derived from the ratio, never for stored ones.
                if (calculation != null) { // Calculation
                    buffer.append(" (").append(calculation).append(")");
                }

                buffer.append(rowDelimieter);
            }
        }

        return buffer.toString();
    }

    /*#######################################################################################################
    # Workdone
    ########################################################################################################*/

    public static String getFullSummary(Workdone workdone) {
        // Newline-delimited convenience form that also uses the default signing settings.
        return getFullSummary(workdone, "\n");
    }

    public static String getFullSummary(Workdone workdone, String rowDelimieter) {
        // Delegates with a SigningSettings built from null. Which rows then appear is decided
        // entirely by how isDisplayable treats that configuration.
        return getFullSummary(workdone, rowDelimieter, new SigningSettings(null));
    }

    public static String getFullSummary(Workdone workdone, String rowDelimieter, SigningSettings settings) {
        // Each row is gated by a SigningSettings key through isDisplayable, and the linked-entity
        // rows also require a non-null value. The title row is written regardless of the settings.
        StringBuilder buffer = new StringBuilder();

        // Title
        if ((workdone.realmGet$planitem() != null) && workdone.realmGet$planitem().realmGet$outer_id() != null) {
            // The title names the plan item's outer id when the record is linked to a plan item
            // that has one. Otherwise it falls back to the localized work label in upper case.
            buffer.append("### ").append("TASK " + workdone.realmGet$planitem().realmGet$outer_id()).append(" ###").append(rowDelimieter);
        } else {
            buffer.append("### ").append(context.getString(R.string.work).toUpperCase()).append(" ###").append(rowDelimieter);
        }

        // Worker
        if (settings.isDisplayable("signing_settings_worker")) {
            buffer.append(context.getString(R.string.worker)).append(": ").append(workdone.realmGet$worker().getFullname()).append(rowDelimieter);
        }

        // The Calendar is set to the start time even when the start and stop rows are hidden; it
        // is only read when formatting.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        // Start timestamp
        calendar.setTimeInMillis(workdone.realmGet$start_timestamp() * 1000L);

        // The start row shares its key with the stop row, so the two are shown or hidden together.
        if (settings.isDisplayable("signing_settings_start_stop_time")) {
            buffer.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);
        }

        // Stop timestamp
        if (workdone.realmGet$stop_timestamp() > 0) {
            // A stop timestamp of zero or less counts as not yet stopped. In that case neither the
            // stop time nor the duration is written, since there is no end to measure to.
            calendar.setTimeInMillis(workdone.realmGet$stop_timestamp() * 1000L);
            if (settings.isDisplayable("signing_settings_start_stop_time")) {
                buffer.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(rowDelimieter);
            }

            // Duration
            if (settings.isDisplayable("signing_settings_duration")) {
                // Unlike the roster and plan-item durations, this passes the record's total pause
                // duration as the third argument.
                buffer.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(workdone.realmGet$start_timestamp(), workdone.realmGet$stop_timestamp(), workdone.realmGet$pause_total_duration())).append(rowDelimieter);
            }
        }

        // Odometer & Enginehours
        if (workdone.realmGet$main_facility() != null) {
            // Odometer
            if (settings.isDisplayable("signing_settings_odometer")) {
                // Odometer rows are written only when a main facility is linked and odometer
                // display is on. The labels are written even when zeroAndNullToEmpty renders the
                // reading as nothing.
                buffer.append(context.getString(R.string.odometer_start)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$kilometer_start())).append(rowDelimieter);
                buffer.append(context.getString(R.string.odometer_stop)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$kilometer_stop())).append(rowDelimieter);

                if ((workdone.realmGet$kilometer_start() != null)
                        && (workdone.realmGet$kilometer_stop() != null)
                        && (workdone.realmGet$kilometer_start() > 0)
                        && (workdone.realmGet$kilometer_stop() > 0)
                        && (workdone.realmGet$kilometer_start() < workdone.realmGet$kilometer_stop())) {

                    // The distance is computed only when both readings are positive and the stop
                    // reading exceeds the start. For example, 1200 and 1350.5 give 150.5; in any
                    // other case no distance row is written.
                    double delta = workdone.realmGet$kilometer_stop() - workdone.realmGet$kilometer_start();
                    buffer.append(context.getString(R.string.kilometers_traveled)).append(": ").append(delta).append(rowDelimieter);
                }
            }

            // Enginehours
            if (settings.isDisplayable("signing_settings_enginehours")) {
                // Any exception thrown while building the engine-hour rows is swallowed. Rows
                // appended before it stay in the buffer, and the summary carries on with the
                // additional-info row.
                try {
                    // Start and stop engine hours are each shown only when positive, unlike the
                    // odometer rows, which always print their labels.
                    if ((workdone.realmGet$main_facility_start_hour() != null) && (workdone.realmGet$main_facility_start_hour() > 0)) {
                        buffer.append(context.getString(R.string.start_enginehours)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$main_facility_start_hour())).append(rowDelimieter);
                    }

                    if ((workdone.realmGet$main_facility_stop_hour() != null) && (workdone.realmGet$main_facility_stop_hour() > 0)) {
                        buffer.append(context.getString(R.string.end_enginehours)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$main_facility_stop_hour())).append(rowDelimieter);
                    }

                    if ((workdone.realmGet$main_facility_start_hour() != null)
                            && (workdone.realmGet$main_facility_stop_hour() != null)
                            && (workdone.realmGet$main_facility_stop_hour() > 0)
                            && (workdone.realmGet$main_facility_start_hour() > 0)
                            && (workdone.realmGet$main_facility_start_hour() < workdone.realmGet$main_facility_stop_hour())) {

                        // The total is written only when both values are positive and the stop
                        // value is greater. For example, 412.0 and 419.5 give 7.5.
                        double delta = workdone.realmGet$main_facility_stop_hour() - workdone.realmGet$main_facility_start_hour();
                        buffer.append(context.getString(R.string.enginehours_total)).append(": ").append(delta).append(rowDelimieter);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        // The row appears when either description part exists. When both exist they are joined by
        // a single space; when only the extended part exists, the value begins with that space.
        if (settings.isDisplayable("signing_settings_additional_info") && ((workdone.realmGet$description() != null) || (workdone.realmGet$description_extended() != null))) {
            buffer.append(context.getString(R.string.additional_info)).append(": ");
            if (workdone.realmGet$description() != null) {
                buffer.append(workdone.realmGet$description());
            }

            if (workdone.realmGet$description_extended() != null) {
                buffer.append(" ").append(workdone.realmGet$description_extended());
            }

            buffer.append(rowDelimieter);
        }

        // Worktype
        if (settings.isDisplayable("signing_settings_worktype") && (workdone.getWorktytpe() != null)) {
            buffer.append(context.getString(R.string.worktype)).append(": ").append(workdone.getWorktytpe().getDisplayName()).append(rowDelimieter);
        }

        // Main facility
        if (settings.isDisplayable("signing_settings_main_facility") && (workdone.getMainFacility() != null)) {
            buffer.append(context.getString(R.string.main_facility)).append(": ").append(workdone.getMainFacility().getDisplayName()).append(rowDelimieter);
        }

        // Secondary facility
        if (settings.isDisplayable("signing_settings_secondary_facility") && (workdone.getSecondaryFacility() != null)) {
            buffer.append(context.getString(R.string.secondary_facility)).append(": ").append(workdone.getSecondaryFacility().getDisplayName()).append(rowDelimieter);
        }

        // Work object
        if (settings.isDisplayable("signing_settings_workobject") && (workdone.getWorkobject() != null)) {
            buffer.append(context.getString(R.string.workobject)).append(": ").append(workdone.getWorkobject().getDisplayName()).append(rowDelimieter);
        }

        // Customer
        if (settings.isDisplayable("signing_settings_customer") && (workdone.getCustomer() != null)) {
            buffer.append(context.getString(R.string.customer)).append(": ").append(workdone.getCustomer().getDisplayName()).append(rowDelimieter);
        }

        // Project
        if (settings.isDisplayable("signing_settings_project") && (workdone.getProject() != null)) {
            buffer.append(context.getString(R.string.project)).append(": ").append(workdone.getProject().getDisplayName()).append(rowDelimieter);
        }

        // Cost Account
        if (settings.isDisplayable("signing_settings_cost_account") && (workdone.getCostAccount() != null)) {
            buffer.append(context.getString(R.string.costaccount)).append(": ").append(workdone.getCostAccount().getDisplayName()).append(rowDelimieter);
        }

        // Maintenance unit
        if (settings.isDisplayable("signing_settings_maintenance_unit") && (workdone.getMaintenanceUnit() != null)) {
            // Unlike the roster and plan-item forms, this maintenance-unit row carries no address.
            buffer.append(context.getString(R.string.maintenance_unit)).append(": ").append(workdone.getMaintenanceUnit().getDisplayName()).append(rowDelimieter);
        }

        // Material usage
        if (settings.isDisplayable("signing_settings_material_usage") && (workdone.realmGet$material_usages() != null) && (workdone.realmGet$material_usages().size() > 0)) {
            // An empty separating row before the heading, as in the planned-materials section.
            buffer.append(rowDelimieter);
            buffer.append("# ").append(context.getString(R.string.materials_used)).append(" #").append(rowDelimieter);

            for (MaterialUsage usage : workdone.realmGet$material_usages()) {
                // The amount is appended as stored, without the field-size calculation used for
                // planned usages.
                buffer.append(usage.realmGet$material().realmGet$name()).append(": ").append(usage.realmGet$amount()).append(" ");

                // The unit short name is optional here too, and the trailing space after the
                // amount remains either way.
                if (usage.realmGet$material().realmGet$amount_category() != null) { // Unit
                    buffer.append(usage.realmGet$material().realmGet$amount_category().realmGet$shortname());
                }

                buffer.append(rowDelimieter);
            }
        }

        return buffer.toString();
    }

    /*#######################################################################################################
    # ParameterSource
    ########################################################################################################*/

    public static String getPameterSummary(ParameterSource parameterSource) {
        // The default delimiter is a bullet that prefixes each value, not a newline.
        return getPameterSummary(parameterSource, "• ");
    }

    public static String getPameterSummary(ParameterSource parameterSource, String rowDelimieter) {
        // Here the delimiter comes before each value and a space follows it, so everything lands
        // on one line. A main facility "A" and a customer "B" give "• A • B ", and with nothing
        // linked the result is empty. No labels are looked up, so this method never reads the
        // static context.
        StringBuilder buffer = new StringBuilder();

        // Main facility
        if (parameterSource.getMainFacility() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getMainFacility().getDisplayName()).append(" ");
        }

        // Secondary facility
        if (parameterSource.getSecondaryFacility() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getSecondaryFacility().getDisplayName()).append(" ");
        }

        // Work object
        if (parameterSource.getWorkobject() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getWorkobject().getDisplayName()).append(" ");
        }

        // Customer
        if (parameterSource.getCustomer() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getCustomer().getDisplayName()).append(" ");
        }

        // Project
        if (parameterSource.getProject() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getProject().getDisplayName()).append(" ");
        }

        // Cost Account
        if (parameterSource.getCostAccount() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getCostAccount().getDisplayName()).append(" ");
        }

        // Maintenance unit
        if (parameterSource.getMaintenanceUnit() != null) {
            buffer.append(rowDelimieter).append(parameterSource.getMaintenanceUnit().getDisplayName()).append(" ");
        }
        return buffer.toString();
    }

}
