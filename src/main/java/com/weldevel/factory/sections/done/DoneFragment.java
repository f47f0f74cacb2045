/*
 * Lists the logged worker's finished, undeleted work, newest first, above a date timeline. Each
 * time the list is built, mapToTimeline records each calendar day's first row position. The
 * timeline marks those days with a diamond, and picking one scrolls the list to that day. The list
 * is rebuilt from Realm in onCreateView and onStart, and on started, stopped and list-update
 * events. The update event also replaces the search text that filters rows by their full summary.
 * Events arrive only between onStart and onStop, while the fragment is registered.
 */
package com.weldevel.factory.sections.done;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.badoualy.datepicker.MonthView;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.DoneAdapter;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.factory.event.WorkdoneStartedEvent;
import com.weldevel.factory.event.WorkdoneStoppedEvent;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoneFragment extends Fragment {
    public static String TAG = "DoneFragment";

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Stays null until the first update event. Null or empty means no filter.
     */
    protected String searchQuery;
    protected DatePickerTimeline timeline;

    /**
     * Keys are midnight Dates of work start days. Values are the list position of the first row on
     * that day, which is the day's topmost row because the list is newest first.
     */
    protected Map<Date,Integer> dateToTimelineMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onCreateView installs the timeline listeners that read it.
        dateToTimelineMap = new HashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        View view = this.getView();
        // getView returns the view from onCreateView, so every start rebuilds the list and picks
        // up changes made while the fragment was stopped.
        this.initRecyclerView( view );
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_done, container, false);
        this.initRecyclerView( view );

        timeline = view.findViewById( R.id.datePickerTimeline );

        timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                // Normalised to midnight by getDate so it can equal a key of dateToTimelineMap.
                Date date = getDate(year, month, day);

                if (dateToTimelineMap.containsKey( date )) {
                    LogHelper.d(TAG, "dateToTimelineMap.containsKey( date )==true" + date);
                    int position = dateToTimelineMap.get(date);
                    ( (LinearLayoutManager) layoutManager ).scrollToPositionWithOffset(position, 0);
                }
                else {
                    // Days without work leave the list where it is.
                    LogHelper.d(TAG, "dateToTimelineMap.containsKey( date )==false" + date.getTime() );
                }

                LogHelper.d(TAG, "date=" + date);
            }
        });

        timeline.setDateLabelAdapter(new MonthView.DateLabelAdapter() {
            @Override
            public CharSequence getLabel(Calendar calendar, int index) {
                // A null label leaves the day unmarked.
                String label = null;

                Date date = getDate(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                if (dateToTimelineMap.containsKey( date )) {
                    label = "\u25C6"; // filled diamond marks days that have entries
                }
                return label;
            }
        });

        return view;
    }

    /**
     * Builds midnight of the given day in the default time zone. month is a Calendar.MONTH value,
     * so 0 is January.
     */
    public static Date getDate( int year, int month, int day ) {
        Calendar cal = Calendar.getInstance( Locale.ENGLISH );

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month );
        cal.set(Calendar.DAY_OF_MONTH, day);

        // normalize to midnight so the date matches the keys of dateToTimelineMap
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    protected void initRecyclerView( View view ) {
        LogHelper.d(TAG, "initRecyclerView fired ..." );

        recyclerView = view.findViewById(R.id.recycler_view);
        // Row changes must not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager( getActivity().getApplicationContext() );
        recyclerView.setLayoutManager(layoutManager);

        List<Workdone> dataset = this.getDataset();

        // The hosting activity must implement WorkdoneActionListener, or this cast throws
        // ClassCastException.
        mAdapter = new DoneAdapter( dataset, (WorkdoneActionListener) getActivity());
        recyclerView.setAdapter(mAdapter);

        // Mapped from the same list the adapter shows, so the stored positions match the rows.
        this.mapToTimeline( dataset );
    }

    public void mapToTimeline( List<Workdone> dataset ) {
        // when filling up the recycler view, take this opportunity to map the dates to positions in the view

        Calendar cal = Calendar.getInstance( Locale.ENGLISH );

        int position = 0;
        // Cleared first so that days from a previous, differently filtered list cannot keep stale
        // positions.
        this.dateToTimelineMap.clear();
        for (Workdone workdone : dataset) {
            // start_timestamp is in seconds. The long factor keeps the multiplication from
            // overflowing int, and whole seconds times 1000 leave the millisecond field at 0, so
            // the key matches getDate.
            cal.setTimeInMillis( (workdone.realmGet$start_timestamp() * 1000L ) );

            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Date date = cal.getTime();
            LogHelper.d(TAG, "dateToTimelineMap insert date.getTime()=" + date.getTime());

            // Keeps only the first position per day. For example, rows 0 and 1 on one day and row
            // 2 on another give 0 and 2.
            if (! this.dateToTimelineMap.containsKey( date )) {
                this.dateToTimelineMap.put( date, position );
            }

            position++;
        }
    }

    /**
     * Replaces the adapter instead of updating it, and needs recyclerView set by initRecyclerView
     * first.
     */
    public void reloadList() {
        List<Workdone> dataset = this.getDataset();

        mAdapter = new DoneAdapter( dataset, (WorkdoneActionListener) getActivity());
        recyclerView.setAdapter(mAdapter);
        this.mapToTimeline( dataset );
    }

    /**
     * Always returns a new list, which is empty when no worker is logged in.
     */
    public List<Workdone> getDataset() {
        List<Workdone> filteredDataset = new ArrayList<>();
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();

        if (loggedWorker == null) {
            return filteredDataset;
        }

        Realm realm = WeldevelApp.getRealm();
        // A non-zero stop_timestamp selects finished work only. Results are sorted by start time,
        // newest first.
        RealmResults<Workdone> results = realm.where(Workdone.class)
                .equalTo("worker.uuid", loggedWorker.realmGet$uuid() )
                .equalTo( "is_deleted", false )
                .notEqualTo("stop_timestamp", 0 )
                .findAll()
                .sort("start_timestamp", Sort.DESCENDING );

        for ( Workdone workdone : results ) {
            if ( this.searchQuery != null && this.searchQuery.length() > 0 ) {
                // Case-insensitive substring match on the full summary. For example, the query
                // "weld" keeps a row whose summary contains "WELD".
                String summary = SummaryBuilder.getFullSummary( workdone ).toUpperCase();
                int position = summary.indexOf( this.searchQuery.toUpperCase() );
                // indexOf gives -1 when the query is not found, so only matches are kept.
                if (position >- 1) {
                    filteredDataset.add( workdone );
                }
            }
            else {
                filteredDataset.add( workdone );
            }
        }

        return filteredDataset;
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        LogHelper.d(TAG, "onMessageEvent( WorkdoneStartedEvent event )");
        // Rebuilt so that changes in which work is finished appear in the list.
        this.reloadList();
    }

    @Subscribe
    public void onMessageEvent(TodoAndDoneEntityListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "onMessageEvent( TodoAndDoneEntityListRequiresUpdateEvent event )");

        // A null or empty string turns the filter off before the reload.
        this.searchQuery = event.getSearchString();
        this.reloadList();
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStoppedEvent event) {
        // Rebuilt for the same reason as for a started event.
        this.reloadList();
    }
}
