/*
 * Holds shared numeric and string codes as public static final fields, grouped by name prefix such
 * as REQUEST_CODE_, ATTRIBUTE_, ACTION_, CMD_ and ROLE_. The class has no methods or state, so
 * callers pass and compare these values directly. Each field is a compile-time constant, which
 * means Java copies its value into every class that reads it, so a changed value only takes effect
 * in classes recompiled against it. Values are distinct only within one prefix group:
 * FOLDER_PROJECT and ATTRIBUTE_MAIN_FACILITY are both 1, and because all are plain int the
 * compiler cannot catch a value from the wrong group.
 */
package com.weldevel.factory.config;

public class Constants {
    /**
     * Request codes run 1 to 22 with no gaps or repeats, so a new code should take 23 to stay
     * distinct from the rest of this group.
     */
    public static final int REQUEST_CODE_TRANSPORT = 1;
    public static final int REQUEST_CODE_SILAGE_TRANSPORT = 2;
    public static final int REQUEST_CODE_FROM_POINT = 3;
    public static final int REQUEST_CODE_TO_POINT = 4;
    public static final int REQUEST_CODE_MATERIAL = 5;
    public static final int REQUEST_CODE_FROM_AGRIFIELD = 6;
    public static final int REQUEST_CODE_TO_SILAGE = 7;
    public static final int REQUEST_CODE_AMOUNT_CATEGORY = 8;
    public static final int REQUEST_CODE_MATERIAL_CATEGORY = 9;
    public static final int REQUEST_CODE_FUEL_FILLING = 10;
    public static final int REQUEST_CODE_FACILITY = 11;
    public static final int REQUEST_CODE_FUEL = 12;
    public static final int REQUEST_CODE_PRODUCTION_EDIT = 13;
    public static final int REQUEST_CODE_WORKTYPE = 14;
    public static final int REQUEST_CODE_PROJECT = 15;
    public static final int REQUEST_CODE_CUSTOMER = 16;
    public static final int REQUEST_CODE_MAIN_FACILITY = 17;
    public static final int REQUEST_CODE_SECONDARY_FACILITY = 18;
    public static final int REQUEST_CODE_COSTACCOUNT = 19;
    public static final int REQUEST_CODE_MAINTENANCE_UNIT = 20;
    public static final int REQUEST_SIGNING_SETTINGS = 21;
    public static final int REQUEST_CODE_WORKOBJECT = 22;

    /**
     * This value sits at 100, outside the 1 to 22 request-code range, so it cannot match any
     * REQUEST_CODE_ value.
     */
    public static final int REQUEST_ACCESS_BACKGROUND_LOCATION_PERMISSION = 100;

    /**
     * Folder numbering starts at 0 and is unrelated to the request codes of the same subject, for
     * example FOLDER_WORKTYPE is 0 while REQUEST_CODE_WORKTYPE is 14.
     */
    public static final int FOLDER_WORKTYPE = 0;
    public static final int FOLDER_PROJECT = 1;
    public static final int FOLDER_MAIN_FACILITY = 2;
    public static final int FOLDER_SECONDARY_FACILITY = 3;
    public static final int FOLDER_CUSTOMER = 4;
    public static final int FOLDER_COSTACCOUNT = 5;
    public static final int FOLDER_maintenance_unit = 6;

    /**
     * Zero is the value Java gives an int field that has not been set, so such a field reads as
     * ATTRIBUTE_NONE; the same holds for every group here that defines a 0 entry.
     */
    public static final int ATTRIBUTE_NONE = 0;
    public static final int ATTRIBUTE_MAIN_FACILITY = 1;
    public static final int ATTRIBUTE_SECONDARY_FACILITY = 2;
    public static final int ATTRIBUTE_WORKTYPE = 3;
    public static final int ATTRIBUTE_WORKOBJECT = 4;
    public static final int ATTRIBUTE_CUSTOMER = 5;
    public static final int ATTRIBUTE_PROJECT = 6;
    public static final int ATTRIBUTE_COSTACCOUNT = 7;
    public static final int ATTRIBUTE_MAINTENANCE_UNIT = 8;
    public static final int ATTRIBUTE_WORKOBJECT_FROM = 9;
    public static final int ATTRIBUTE_WORKOBJECT_TO = 10;

    /**
     * Fuel continues the attribute sequence at 11, right after ATTRIBUTE_WORKOBJECT_TO at 10, so
     * it shares the same set of values.
     */
    public static final int ATTRIBUTE_FUEL = 11;

    public static final int TODO_TYPE_PLAN = 1;
    public static final int TODO_TYPE_SCHEDULE = 2;
    public static final int TODO_TYPE_UNASSIGNED = 3;

    public static final int WORKDONE_PICTURE_AT_START = 1;
    public static final int WORKDONE_PICTURE_AT_STOP = 2;

    public static final int ACTION_START_FROM = 1;
    public static final int ACTION_MARK_DONE = 2;
    public static final int ACTION_VIEW = 3;
    public static final int ACTION_VIEW_FILES = 4;
    public static final int ACTION_TAKE_PLAN = 5;
    public static final int ACTION_TAKE_TODOITEM = 6;
    public static final int ACTION_MAKE_COPY = 7;
    public static final int ACTION_SWITCH_OPEN_CLOSE = 8;
    public static final int ACTION_OPEN_DETAILS_VIEW = 9;
    public static final int ACTION_SET_END_ODOMETER = 10;

    /**
     * Set at 100, apart from the 1 to 10 action range, so it never collides with those actions.
     */
    public static final int ACTION_NFC_TAG_DELETE = 100;


    public static final int CMD_STAR_UNSTAR = 1;
    public static final int CMD_SELECT_UNSELECT = 2;
    public static final int CMD_EDIT = 3;
    public static final int CMD_ARCHIVE = 4;
    public static final int CMD_DELETE = 5;
    public static final int CMD_SIGN = 6;
    public static final int CMD_VIEW = 7;
    public static final int CMD_ADD_INFO = 8;
    public static final int CMD_OPEN_GOOGLE_MAPS = 9;
    public static final int CMD_SHOW_IN_MAP = 10;
    public static final int CMD_VIEW_PLAN_INFO = 11;
    public static final int CMD_LOGIN = 12;
    public static final int CMD_SETTINGS = 13;
    public static final int CMD_WORKER_EDIT_LIST = 14;
    public static final int CMD_TODO = 15;

    /**
     * With DEFAULT at 0, an unset int sort-order field reads as the default order.
     */
    public static final int LIST_SORT_ORDER_DEFAULT = 0;
    public static final int LIST_SORT_ORDER_LAST_USED = 1;
    public static final int LIST_SORT_ORDER_MOST_USED = 2;
    public static final int LIST_SORT_ORDER_ALPHABETICAL = 3;


    public static final int TAB_MATERIAL_FERTILIZERS = 1;
    public static final int TAB_MATERIAL_SEEDS = 2;
    public static final int TAB_MATERIAL_PLANT_PROTECTION = 3;
    public static final int TAB_MATERIAL_OTHER = 4;
    public static final int TAB_MATERIAL_WORK_UNIT = 5;

    /**
     * Device types and device usages are numbered differently: DEVICE_TYPE_FACTORY is 1 but
     * DEVICE_USAGE_FACTORY is 2, so one must not stand in for the other.
     */
    public static final int DEVICE_TYPE_WORKFIELDS = 0;
    public static final int DEVICE_TYPE_FACTORY = 1;
    public static final int DEVICE_TYPE_BUS = 2;

    /**
     * Each string key here and below equals its own constant name, so the exact spelling is the
     * value that gets compared or stored.
     */
    public static final String DEVICE_USAGE_PATTERN = "DEVICE_USAGE_PATTERN";

    public static final int DEVICE_USAGE_DEFAULT = 0;
    public static final int DEVICE_USAGE_PRODUCTION_LINE = 1;
    public static final int DEVICE_USAGE_FACTORY = 2;
    public static final int DEVICE_USAGE_BUS = 3;

    // List display and layout constants
    public static final int DISPLAY_LIST = 1;
    public static final int DISPLAY_FORM = 2;

    public static final int FOLDER_LAYOUT_DEFAULT = 1;
    public static final int FOLDER_LAYOUT_PERSONAL = 2;

    /**
     * NORMAL is 0, so a folder size that has not been set reads as normal.
     */
    public static final int FOLDER_SIZE_NORMAL = 0;
    public static final int FOLDER_SIZE_TINY = 1;
    public static final int FOLDER_SIZE_LARGE = 2;

    public static final int DISPLAY_RULE_ALL_COMPANY_WORKERS = 0;
    public static final int DISPLAY_RULE_ONLY_WORKING_AND_SCHEDULED = 1;
    public static final int DISPLAY_RULE_DEPARTMENT_BASED = 2;

    public static final int NOTIFICATION_MESSAGE = 1;
    public static final int NOTIFICATION_PLAN_ARRIVAL = 2;
    public static final int NOTIFICATION_SCHEDULE_NOT_RUNNING = 3;
    public static final int NOTIFICATION_LONG_DURATION = 4;
    public static final int NOTIFICATION_LONG_PAUSE = 5;
    public static final int NOTIFICATION_PLAN_NEW = 6;
    public static final int NOTIFICATION_PLAN_CHANGE = 7;

    public static final int CREDENTIAL_PIN = 1;
    public static final int CREDENTIAL_RFID = 2;
    public static final int CREDENTIAL_NFC = 3;

    public static final String BG_DIALOG_KEY = "BG_DIALOG_KEY";

    public static final int NFC_OPTION_START_STOP = 1;
    public static final int NFC_OPTION_END_ONGOING = 2;
    public static final int NFC_OPTION_END_ONGOING_AND_START_NEW = 3;
    /**
     * These two continue the 1 to 5 sequence of the NFC_OPTION_ values, so they belong to the same
     * set even though OPTION is missing from their names.
     */
    public static final int NFC_START_NEW_IF_NOT_ONGOING = 4;
    public static final int NFC_START_OVER_LAST = 5;

    /**
     * The values rise from past through current to future, so sorting by this number puts time
     * slots in chronological order.
     */
    public static final int TIMESLOT_TYPE_PAST = -1;
    public static final int TIMESLOT_TYPE_CURRENT = 0;
    public static final int TIMESLOT_TYPE_FUTURE = 1;



    /**
     * Role strings all begin with ROLE_ and equal their constant names; string matching is
     * case-sensitive, so a role must be spelled exactly as given here.
     */
    public static final String ROLE_ADMIN = "ROLE_ADMIN";
    public static final String ROLE_OBSERVER = "ROLE_OBSERVER";
    public static final String ROLE_USER = "ROLE_USER";
    public static final String ROLE_SUPERADMIN = "ROLE_SUPERADMIN";
    public static final String ROLE_ACCOUNTANT = "ROLE_ACCOUNTANT";
    public static final String ROLE_TRANSLATOR = "ROLE_TRANSLATOR";
    public static final String ROLE_POWERUSER = "ROLE_POWERUSER";
    public static final String ROLE_MANAGER = "ROLE_MANAGER";
    public static final String ROLE_FOREMAN = "ROLE_FOREMAN";
    public static final String ROLE_SELF_PLANNER = "ROLE_SELF_PLANNER";
    public static final String ROLE_DISPATCHER = "ROLE_DISPATCHER";
    public static final String ROLE_VEHICLE_SERVICE = "ROLE_VEHICLE_SERVICE";
    public static final String ROLE_PRIA = "ROLE_PRIA";
    public static final String ROLE_AGRONOMIST = "ROLE_AGRONOMIST";
    public static final String ROLE_API = "ROLE_API";

    public static final String ROTATION_ALLOWED = "ROTATION_ALLOWED";

    /**
     * Like the other string keys, the value is simply the constant's name and holds no key
     * material itself.
     */
    public static final String COMPANY_WORKER_APIKEY = "COMPANY_WORKER_APIKEY";


}
