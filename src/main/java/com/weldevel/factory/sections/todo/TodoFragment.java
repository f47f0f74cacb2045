/*
 * Lists the logged-in worker's open work in a RecyclerView, with a date timeline that marks days
 * that have entries and scrolls the list to a chosen day. The list can show the worker's own plan
 * items, the worker's own schedule items, or the company's unassigned plan and roster items.
 * getDataset queries Realm for the chosen type and filters by the search query through mayAdd. It
 * then sorts by each item's sorting timestamp in the direction set in the worker properties and
 * maps each day to its first row. initRecyclerView builds a fresh adapter from that dataset and
 * scrolls to today or a nearby day, and initTimeline reads the same map for its marks and
 * scrolling. The type buttons and the EventBus events, received between onStart and onStop, all
 * lead back to initRecyclerView.
 */
package com.weldevel.factory.sections.todo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.badoualy.datepicker.MonthView;
import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.StartOfDayDate;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.TodoAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.factory.event.TodoListRequiresUpdateEvent;
import com.weldevel.factory.event.WorkdoneStartedEvent;
import com.weldevel.factory.event.WorkdoneStoppedEvent;
import com.weldevel.factory.manager.PeriodicTaskManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TodoFragment extends Fragment {

    public static String TAG = "TodoFragment";
    /**
     * Replaced with a new list on every getDataset call; each adapter keeps the list it was built
     * with.
     */
    List<RealmObject> list;
    protected RecyclerView.Adapter mAdapter;
    public RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    protected Button planTypeButton;
    protected Button scheduleTypeButton;
    protected Button buttonPlansAvailable;
    /**
     * Set only by the search event; null or empty means every item passes mayAdd. It survives
     * later reloads and type switches.
     */
    protected String searchQuery;

    // 1 = own plans, 2 = own schedules, 3 = unassigned plans of the company
    protected int listingType = Constants.TODO_TYPE_PLAN;

    DatePickerTimeline timeline;
    /**
     * Maps a day's midnight to the adapter position of its first row on that day, so both timeline
     * selection and initial scrolling can jump to a day.
     */
    protected Map<Date, Integer> dateToTimelineMap;
    protected Map<Date, Integer> dateToTimelineMapPlan;
    protected Map<Date, Integer> dateToTimelineMapRoster;


    /**
     * Only stores the type. Callers must then rebuild the list, the timeline and the button
     * highlight, as the button listeners do.
     */
    public void setListingType(int listingType) {
        this.listingType = listingType;
    }

    /**
     * The maps are created here because onCreate runs before onCreateView, which already calls
     * getDataset and reads dateToTimelineMap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dateToTimelineMapPlan = new HashMap<>();
        this.dateToTimelineMapRoster = new HashMap<>();
        this.dateToTimelineMap = new HashMap<>();
    }

    /**
     * The list is rebuilt here as well as in onCreateView, so returning to the fragment shows
     * fresh data and any search query stored meanwhile. getView is non-null because onCreateView
     * has run.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "called onStart");
        EventBus.getDefault().register(this);
        initRecyclerView(getView());
        initTimeline();
        handleButtonBackground();
    }

    /**
     * Unregistering here pairs with the register in onStart. EventBus rejects registering the same
     * subscriber twice, so a second register without this would fail.
     */
    @Override
    public void onStop() {
        LogHelper.d(TAG, "valled onStop");
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * initRecyclerView gets the inflated view directly because getView still returns null until
     * this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_todo, container, false);

        initRecyclerView(view);

        planTypeButton = view.findViewById(R.id.button_plans);
        scheduleTypeButton = view.findViewById(R.id.button_schedules);
        buttonPlansAvailable = view.findViewById(R.id.button_plans_available);
        planTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListingType(Constants.TODO_TYPE_PLAN);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        scheduleTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListingType(Constants.TODO_TYPE_SCHEDULE);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        buttonPlansAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListingType(Constants.TODO_TYPE_UNASSIGNED);
                reloadList();
                initTimeline();
                handleButtonBackground();
            }
        });

        // The available-plans button stays visible only for power users, admins and self planners.
        // With no logged-in worker it also stays visible.
        Worker logged = SessionManager.getInstance().getLoggedWorker();
        if (logged != null) {
            if (
                    logged.hasRole("ROLE_POWERUSER") ||
                            logged.hasRole("ROLE_ADMIN") ||
                            logged.hasRole("ROLE_SELF_PLANNER")
            ) {
            } else {
                buttonPlansAvailable.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Must run after onCreateView, since it finds the timeline through getView. Each call replaces
     * both listeners, which read dateToTimelineMap when invoked, so they see the latest build.
     */
    public void initTimeline() {

        timeline = getView().findViewById(R.id.datePickerTimeline);

        timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                int timestamp = getTimestamp(year, month, day);
                LogHelper.d(TAG, "year=" + year + ", month=" + month + ", day=" + day + ", timestamp=" + timestamp);
                // Builds the same local-midnight Date form that getDataset uses as keys, so the
                // lookup can match.
                Date date = getDate(year, month, day);
                // Picking a day with no rows leaves the list where it is; otherwise that day's
                // first row is scrolled to the top.
                if (dateToTimelineMap.containsKey(date)) {
                    int pos = dateToTimelineMap.get(date);
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
                }
                LogHelper.d(TAG, "date=" + date);
            }
        });

        timeline.setDateLabelAdapter(new MonthView.DateLabelAdapter() {
            @Override
            public CharSequence getLabel(Calendar calendar, int index) {
                LogHelper.d(TAG, "getLabel called, index=" + index);
                Date date = getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (dateToTimelineMap.containsKey(date)) {
                    // Days with at least one row get a diamond mark; returning null shows no label
                    // for the day.
                    return "\u25c6 ";
                }
                return null;
            }

            public CharSequence getLabelOld(Calendar calendar, int index) {
                LogHelper.d(TAG, "getLabel called, index=" + index);
                Date date = getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                StringBuilder iconBuilder = new StringBuilder();
                if (dateToTimelineMapRoster.containsKey(date)) {
                    iconBuilder.append("\u25c6 ");
                }
                if (dateToTimelineMapPlan.containsKey(date)) {
                    iconBuilder.append("\u25c9");
                }
                String icons = iconBuilder.toString();
                return TextUtils.isEmpty(icons) ? null : icons;
            }
        });
    }

    /**
     * All three buttons are reset first so that only the current type is highlighted. A
     * listingType outside the three constants leaves none highlighted.
     */
    public void handleButtonBackground () {
        planTypeButton.setBackground(null);
        scheduleTypeButton.setBackground(null);
        buttonPlansAvailable.setBackground(null);
        planTypeButton.setTextColor(Color.BLACK);
        scheduleTypeButton.setTextColor(Color.BLACK);
        buttonPlansAvailable.setTextColor(Color.BLACK);

        if (this.listingType == Constants.TODO_TYPE_PLAN) {
            planTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            planTypeButton.setTextColor(Color.WHITE);
        } else if (this.listingType == Constants.TODO_TYPE_SCHEDULE) {
            scheduleTypeButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            scheduleTypeButton.setTextColor(Color.WHITE);
        } else if (this.listingType == Constants.TODO_TYPE_UNASSIGNED) {
            buttonPlansAvailable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            buttonPlansAvailable.setTextColor(Color.WHITE);
        }

    }

    /**
     * Seconds since the epoch of local midnight on the given day, truncated to int.
     */
    public static int getTimestamp(int year, int month, int day) {
        Date date = getDate(year, month, day);
        return (int) (date.getTime() / 1000L);
    }

    /**
     * Uses the default time zone, and the month is zero-based as in Calendar.MONTH. Every field
     * down to milliseconds is zeroed, so two calls for the same day return equal Dates, which lets
     * them serve as map keys.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Runs on every reload and start. It triggers a periodic sync, then builds a new layout
     * manager and adapter, and the adapter's getDataset call rebuilds the day map. As a result the
     * scroll position resets and is then set from today or the fallback below. The host activity
     * must implement GenericEntityActionListener, or the cast for the adapter fails.
     */
    protected void initRecyclerView(View view) {
        // Trigger the periodic sync
        PeriodicTaskManager.getInstance().executePeriodicSync();

        LogHelper.d(TAG, "initRecyclerView fired ...");
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        this.layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        this.recyclerView.setLayoutManager(this.layoutManager);

        // specify an adapter
        mAdapter = new TodoAdapter(getDataset(), (GenericEntityActionListener) getActivity());

        // Attach Adapter
        this.recyclerView.setAdapter(mAdapter);

        // Reloads and starts run this on the same view, so the listener of an earlier call goes.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogHelper.d(TAG, "recyclerView end");
                }
            }
        });

        // Without an entry for today, fall back to the first listed day on the other side of now
        Date date = ConversionHelper.getStartOfDayDate(TimeUtils.getCurrentTimestamp());
        // Keys follow list order. With display order 0 the list runs newest first, so the first
        // key before now is the most recent past day; for example, keys of today+2, today+1,
        // today-1, today-3 give today-1. With any other order, the first key after now is the next
        // upcoming day.
        if (!dateToTimelineMap.containsKey(date)) {
            WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
            long timestamp = TimeUtils.getCurrentTimestampLong();
            for (Date dt : dateToTimelineMap.keySet()) {
                if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                    if (dt.getTime() < timestamp) {
                        date = dt;
                        break;
                    }
                } else {
                    if (dt.getTime() > timestamp) {
                        date = dt;
                        break;
                    }
                }
            }
        }
        LogHelper.d(TAG, "Format=" + DateFormat.format("dd.MM.yyyy HH:mm:ss", date).toString());

        LogHelper.d(TAG, "dateToTimelineMap.size()=" + dateToTimelineMap.size());

        // If neither today nor a fallback day is in the map, for example when the list is empty,
        // no scroll happens and the list stays at the top.
        if (dateToTimelineMap.containsKey(date)) {
            int pos = dateToTimelineMap.get(date);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
        }


    }

    /**
     * Needs a created view; the event handlers that call it are registered only between onStart
     * and onStop.
     */
    public void reloadList() {
        initRecyclerView(getView());
    }

    /**
     * Rounds a seconds timestamp down to a multiple of 86400, which is midnight UTC. For example,
     * 90000 gives 86400.
     */
    public int getDayStartStamp(int timeStamp) {
        return (timeStamp / 86400) * 86400;
    }

    /**
     * Returns the rows for the current listingType. It also rebuilds dateToTimelineMap, but only
     * when worker properties exist.
     */
    public List<RealmObject> getDataset() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        int counter = 0;

        list = new ArrayList<>();

        Worker logged = SessionManager.getInstance().getLoggedWorker();
        // Without a logged-in worker the list is empty and dateToTimelineMap keeps its previous
        // contents.
        if (logged==null) {
            return this.list;
        }

        if (this.listingType==Constants.TODO_TYPE_PLAN) {

            String workerUuid = logged.realmGet$uuid();

            // Only the worker's own plan items that are not deleted, not executed and have a
            // planned start. The stop-time order here is replaced by the sort further down
            // whenever worker properties exist.
            RealmResults<Planitem> collection = WeldevelApp.getRealm().where(Planitem.class)
                    .equalTo("worker.uuid", workerUuid)
                    .equalTo("is_deleted", false)
                    .equalTo("is_executed", false)
                    .notEqualTo("planned_start_timestamp", 0)
                    .findAll()
                    .sort("planned_stop_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_PLAN collection = " + collection.size());
            counter = 0;
            for (Planitem planitem : collection) {

                if (this.mayAdd(planitem) ) {

                    Date date = planitem.getStartOfDayDate();
                    this.list.add(planitem);
                    if (!this.dateToTimelineMapPlan.containsKey(date)) {
                        this.dateToTimelineMapPlan.put(date, counter);
                    }
                    counter++;
                }
            }

        } else   if (this.listingType==Constants.TODO_TYPE_UNASSIGNED) {
            // Without a company, the query compares company.uuid against "-" so that no null
            // company is dereferenced.
            String companyUuid = "-";
            if (logged.realmGet$company()!=null) {
                companyUuid = logged.realmGet$company().realmGet$uuid();
            }
            RealmResults<Planitem> collection = WeldevelApp.getRealm().where(Planitem.class)
                    .isNull("worker")
                    .equalTo("company.uuid", companyUuid)
                    .equalTo("is_deleted", false)
                    .equalTo("is_executed", false)
                    .notEqualTo("planned_start_timestamp", 0)
                    .findAll()
                    .sort("planned_stop_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_UNASSIGNED collection = " + collection.size());
            counter = 0;
            for (Planitem planitem : collection) {

                calendar.setTimeInMillis((long) planitem.realmGet$planned_start_timestamp() * 1000L);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date date = calendar.getTime();

                if (mayAdd(planitem)) {
                    this.list.add(planitem);
                    if (!this.dateToTimelineMapPlan.containsKey(date)) {
                        this.dateToTimelineMapPlan.put(date, counter);
                    }
                    counter++;
                }
            }

            // Unassigned roster items are added after the plans, with no executed or roster type
            // filter. The sort below mixes the two kinds together by timestamp.
            RealmResults<Rosteritem> rosterDates = WeldevelApp.getRealm().where(Rosteritem.class)
                    .isNull("worker")
                    .equalTo("company.uuid", companyUuid)
                    .equalTo("is_deleted", false)
                    .notEqualTo("from_timestamp", 0)
                    .findAll()
                    .sort("to_timestamp", Sort.DESCENDING);

            for (Rosteritem rosteritem : rosterDates) {

                if (mayAdd(rosteritem)) {
                    this.list.add(rosteritem);
                }
            }


        } else if (this.listingType==Constants.TODO_TYPE_SCHEDULE) {
            String workerUuid = logged.realmGet$uuid();

            // Only the worker's roster items with roster_type_indicator 1 are listed as schedule
            // entries.
            RealmResults<Rosteritem> collection = WeldevelApp.getRealm().where(Rosteritem.class)
                    .equalTo("worker.uuid", workerUuid)
                    .equalTo("is_deleted", false)
                    .equalTo("roster_type_indicator", 1)
                    .notEqualTo("from_timestamp", 0)
                    .findAll()
                    .sort("from_timestamp", Sort.DESCENDING);
            LogHelper.d(TAG, "TODO_TYPE_SCHEDULE collection = " + collection.size());
            counter = 0;
            for (Rosteritem rosteritem : collection) {

                if (mayAdd(rosteritem)) {
                    this.list.add(rosteritem);
                    Date date = rosteritem.getStartOfDayDate();
                    if (!this.dateToTimelineMapRoster.containsKey(date)) {
                        this.dateToTimelineMapRoster.put(date, counter);
                    }
                    counter++;
                }
            }

        }

        // Without worker properties, the list keeps its query order and dateToTimelineMap is not
        // rebuilt.
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        if (workerProperties!=null) {
            // Every item is cast to StartOfDayDate, so every listed type must implement it.
            // Display order 0 puts larger timestamps first; any other value puts them last. For
            // example, 300, 100, 200 becomes 300, 200, 100 or 100, 200, 300. Items with equal
            // timestamps keep their query order because Collections.sort is stable.
            Collections.sort(this.list, new Comparator<RealmObject>() {
                @Override
                public int compare(RealmObject lhs, RealmObject rhs) {
                    LogHelper.d(TAG, "comparingObjects ...");
                    StartOfDayDate lhsStartOfDayDate = (StartOfDayDate) lhs;
                    StartOfDayDate rhsStartOfDayDate = (StartOfDayDate) rhs;
                    if (lhsStartOfDayDate.getTimestampForSorting() == rhsStartOfDayDate.getTimestampForSorting()) {
                        return 0;
                    } else {
                        if (lhsStartOfDayDate.getTimestampForSorting() > rhsStartOfDayDate.getTimestampForSorting()) {
                            if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else {
                            if (workerProperties.realmGet$plan_and_schedule_display_order() == 0) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }

                }
            });

            // Built after sorting so indices match adapter rows. For example, days [D1, D1, D2]
            // map D1 to 0 and D2 to 2. Keys keep the list order, so the fallback in
            // initRecyclerView meets the nearest day on its side of now first.
            this.dateToTimelineMap = new LinkedHashMap<>();
            // Counts every row, not just the first of each day, so stored positions are true
            // adapter indices.
            int position = 0;
            for (RealmObject item : this.list) {

                StartOfDayDate startOfDayDate = (StartOfDayDate) item;
                Date date = startOfDayDate.getStartOfDayDate();

                if (!this.dateToTimelineMap.containsKey(date)) {
                    this.dateToTimelineMap.put(date, position);
                }
                position++;
            }
        }
        return this.list;
    }

    /**
     * Case-insensitive substring test against the item's full summary. For example, the query "ab"
     * matches a summary "XABY". A null or empty query accepts every item.
     */
    public boolean mayAdd(Planitem planitem) {
        boolean mayAdd = true;
        if (this.searchQuery!=null&&this.searchQuery.length()>0) {
            String fullSummary = SummaryBuilder.getFullSummary(planitem).toUpperCase();
            if (fullSummary.indexOf(this.searchQuery.toUpperCase())>=0) {
            } else {
                mayAdd = false;
            }
        }
        return mayAdd;
    }

    /**
     * Applies the same rule as the plan overload, using the roster item's summary.
     */
    public boolean mayAdd(Rosteritem rosterItem) {
        boolean mayAdd = true;
        if (this.searchQuery!=null&&this.searchQuery.length()>0) {
            String fullSummary = SummaryBuilder.getFullSummary(rosterItem).toUpperCase();
            if (fullSummary.indexOf(this.searchQuery.toUpperCase())>=0) {
            } else {
                mayAdd = false;
            }
        }
        return mayAdd;
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread, and reloadList touches
     * views from there.
     */
    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        LogHelper.d(TAG, "onMessageEvent( WorkdoneStartedEvent event )");
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(TodoListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoListRequiresUpdateEvent event )");
        reloadList();
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStoppedEvent event) {
        reloadList();
    }

    /**
     * The query is stored before the reload so that getDataset filters by it. It stays in force
     * for later reloads until the next search event replaces it.
     */
    @Subscribe
    public void onMessageEvent(TodoAndDoneEntityListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event )");
        this.searchQuery = event.getSearchString();
        reloadList();
    }

    public void setButtonActive() {

    }
}
