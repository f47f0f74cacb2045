/*
 * Shows a desktop screen with a work-time clock card and a grid of folders, each folder opening a
 * list or form screen. onStart registers the fragment with EventBus, builds the folder grid from
 * the logged worker's active folder layout, and draws the clock from the ongoing workdone. onStop
 * unregisters it. Workdone and folder-layout events rebuild the grid and redraw the clock. Tapping
 * the clock asks for confirmation and then has the host activity toggle the ongoing workdone,
 * while a long press toggles pause; long-pressing a folder clears its selected value, but only
 * while no workdone is ongoing.
 */
package com.weldevel.factory;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.adapter.DesktopFolderAdapter;
import com.weldevel.factory.classes.TimeTickerClock;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.classes.folder.DesktopFolderBundle;
import com.weldevel.factory.classes.folder.DesktopFolderContentProvider;
import com.weldevel.factory.classes.folder.FolderClickListener;
import com.weldevel.factory.classes.folder.WeldevelFolder;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.event.OngoingWorkdoneChangedEvent;
import com.weldevel.factory.event.WorkdoneStartedEvent;
import com.weldevel.factory.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.factory.lists.CostAccountListActivity;
import com.weldevel.factory.lists.CustomerListActivity;
import com.weldevel.factory.lists.FacilitiesTabbedListActivity;
import com.weldevel.factory.lists.MainFacilityListActivity;
import com.weldevel.factory.lists.MaintenanceUnitListActivity;
import com.weldevel.factory.lists.ProjectListActivity;
import com.weldevel.factory.lists.SecondaryFacilityListActivity;
import com.weldevel.factory.lists.WorkobjectListActivity;
import com.weldevel.factory.lists.WorktypeListActivity;
import com.weldevel.factory.manager.FolderManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.sections.bus.BusJourneyFormItemActivity;
import com.weldevel.factory.sections.bus.FacilityDetailsActivity;
import com.weldevel.factory.sections.bus.FaultItemActivity;
import com.weldevel.factory.sections.bus.NotificationActivity;
import com.weldevel.factory.sections.fuelfilling.FuelFillingActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DesktopFragment extends Fragment implements FolderClickListener {

    public static String TAG = "DesktopFragment";

    /** Time Ticker Clock Views */
    private TextView clock;
    /**
     * The card's colour and animation show the clock state, set by handleClock, and it also takes
     * the tap and long-press handlers that start, stop or pause work.
     */
    private CardView clockContainer;

    /** PROPERTIES */
    private WorkerProperties props;

    /** FOLDER RECYCLER VIEW */
    protected RecyclerView recyclerView;
    /**
     * A new adapter is created on every initRecyclerView, so reloadFolders notifies the freshly
     * built adapter, not the one shown before.
     */
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected String searchQuery;



    public static DesktopFragment newInstance() {
        return new DesktopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means the @Subscribe handlers run only
        // while the fragment is started. They use EventBus's default posting thread and touch
        // views, so the events must be posted from the main thread.
        EventBus.getDefault().register(this);

        // onCreateView has already run, so getView() returns the inflated root. If no worker is
        // logged in, the call returns early and recyclerView stays null.
        initRecyclerView(getView());
        handleClock();
        LogHelper.d(TAG, "onStart called");
    }

    @Override
    public void onStop() {
        // Unregister the registered events.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_desktop, container, false);

        clock = rootView.findViewById(R.id.time_ticker_clock_view);
        clockContainer = rootView.findViewById(R.id.clock_container_cardview);
        RelativeLayout relativeLayout = rootView.findViewById(R.id.time_ticker_layout);
        // The height comes from the system display metrics in raw pixels, not dp, so a 1920-pixel
        // screen passes the test and gets a 600-pixel minimum height, while an 800-pixel screen
        // keeps the layout's own height.
        int screenHeight = getScreenHeight();
        LogHelper.d(TAG, "screenHeight="+screenHeight);
        if(screenHeight > 1000) {
            relativeLayout.setMinimumHeight(600);
        }

        clockContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmStartStop();
            }
        });

        // A long press toggles pause at once, with no confirmation. Returning true consumes the
        // press, so the tap listener does not also fire. The host activity must implement
        // WorkdoneActionListener or the cast throws.
        clockContainer.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View view){
                ((WorkdoneActionListener)getActivity()).fireWorkdoneAction(WorkdoneActionListener.ACTION_TOGGLE_PAUSE);
                LogHelper.d(TAG, "clockContainer.setOnLongClickListener ...");
                return true;
            }
        });

        return rootView;
    }

    /**
     * WORKTIME / WORK-ITEM RELATED METHODS
     * */
    public void confirmStartStop() {

        // The same action, code 8 to the host, is used for both start and stop. Only the question
        // text depends on whether a workdone is ongoing. Declining does nothing, and the host must
        // be a WeldevelBaseActivity.
        WeldevelBaseActivity.WeldevelAction action = new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {
                ((WorkdoneActionListener)getActivity()).fireWorkdoneAction(WorkdoneActionListener.ACTION_TOGGLE_ONGOING);
            }

            @Override
            public void failure() {

            }
        };

        // The ongoing workdone is read only to choose the question text. Which way the toggle goes
        // is left to the host's handling of the action.
        final Workdone currentOngoing = WorkdoneManager.getInstance().getOngoing();
        if(currentOngoing != null) {
            ((WeldevelBaseActivity) getActivity()).askConfirmationDialog(getString(R.string.question_stop_work), null, action);

        } else {
            ((WeldevelBaseActivity) getActivity()).askConfirmationDialog(getString(R.string.question_start_work), null, action);
        }
    }

    /** FOLDER RECYCLER METHODS */

    protected void initRecyclerView(View view) {
        LogHelper.d(TAG, "initRecyclerView fired ...");

        List<WeldevelFolder> folderList = new ArrayList<WeldevelFolder>();

        // With no logged worker this returns before touching props or the views, so any earlier
        // grid stays as it was.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if(worker == null) return;

        // props is kept in a field because getFolderView reads the column count from it later, so
        // that method needs this one to have run first.
        props = SessionManager.getInstance().getWorkerProperties(worker);
        // A configured count of 3 gives three columns, and 0 or a negative value falls back to 2.
        int columnCount = (props.folder_column_count > 0) ? props.folder_column_count : 2;

        LogHelper.d(TAG, " props.use_personal_folder_layout=" + props.use_personal_folder_layout);

        // With no active layout the list stays empty, and the grid is still set up with an empty
        // adapter.
        FolderLayout folderLayout = FolderManager.getInstance().getActiveFolderLayout(worker); // FolderLayout
        if (folderLayout != null) {

            LogHelper.d(TAG, folderLayout.getTypeInfo());

            DesktopFolderBundle folderBundle = new DesktopFolderBundle(folderLayout.folder_content_json);

            LogHelper.d(TAG, "folderLayout.folder_content_json =" + folderLayout.folder_content_json);
            // Folders keep the order they have in the parsed bundle. Every type other than BRIGADE
            // is added unconditionally.
            for (WeldevelFolder weldevelFolder : folderBundle.getFolderList()) {

                // Csak foreman engedett
                if (weldevelFolder.getFolderTypeName().equals("BRIGADE")) {
                    if (worker.hasRole("ROLE_FOREMAN")) {
                        folderList.add(weldevelFolder);
                    }

                } else {

                    folderList.add(weldevelFolder);
                }
            }
        }

        LogHelper.d(TAG, "folderList.size() = "+ folderList.size());

        recyclerView = view.findViewById(R.id.recycler_view);
        // The grid's own size does not depend on how many folders the adapter holds, which lets
        // RecyclerView skip relayout of the whole view when items change.
        recyclerView.setHasFixedSize(true);

        // use a grid layout manager
        layoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(layoutManager);

        // The content provider is built per worker and handed to the adapter, which uses it to
        // fill in each folder's content.
        DesktopFolderContentProvider folderContentProvider = new DesktopFolderContentProvider(worker);

        // specify an adapter
        mAdapter = new DesktopFolderAdapter(folderList, folderContentProvider, this, props.folder_size);

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the grid while keeping the user's scroll position. The position is saved from the
     * old layout manager and restored onto the new one that initRecyclerView installs.
     */
    public void reloadFolders() {
        // A start with no logged worker built no grid, so there is nothing to reload.
        if (recyclerView == null) return;

        // Save state
        Parcelable recyclerViewState;
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

        // If the worker has logged out since the last build, this returns early and leaves the old
        // layout manager and adapter in place. The next two calls then act on those instead.
        initRecyclerView(getView());

        // Populating folders
        mAdapter.notifyDataSetChanged();

        // Restore state
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Draws folder tiles into a flexbox instead of the recycler grid. It reads the first
     * FolderLayout stored for the worker's uuid rather than the active one, and it does not filter
     * BRIGADE folders. getFolderView reads props, so initRecyclerView must have run first.
     */
    public void drawFolderLayout_delete(View view) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if(worker == null) return;

        FlexboxLayout flexboxLayout = view.findViewById(R.id.id_flexbox_demo);
        // The old tiles are removed without requesting a layout, because the addView calls below
        // request one anyway.
        flexboxLayout.removeAllViewsInLayout();

        FolderLayout folderLayout = WeldevelApp.getRealm().where(FolderLayout.class)
                .equalTo("worker.uuid", worker.uuid).findFirst();
        if (folderLayout != null) {
            for (WeldevelFolder weldevelFolder : new DesktopFolderBundle(folderLayout.folder_content_json).getFolderList()) {
                flexboxLayout.addView(getFolderView(weldevelFolder));
            }
        }
    }

    /**
     * The clock is redrawn from whatever getOngoing returns at this moment, and then the folders
     * are rebuilt.
     */
    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        LogHelper.d(TAG, "onMessageEvent .. WorkdoneStartedEvent ");
        handleClock();
        reloadFolders();
    }

    /**
     * This handler draws the clock from the workdone named by the event's uuid, not from
     * getOngoing. If that workdone is stopped, meaning its stop timestamp is non-zero, or the
     * lookup returns null, the clock shows the stopped state.
     */
    @Subscribe
    public void onMessageEvent(OngoingWorkdoneChangedEvent event) {
        reloadFolders();
        handleClock(WorkdoneManager.getInstance().getWorkdoneByUuid(event.getUuid()));
    }

    @Subscribe
    public void onMessageEvent(FolderLayoutChangedEvent event) {
        reloadFolders();
        handleClock();
    }

    private void handleClock() {
        handleClock(WorkdoneManager.getInstance().getOngoing());
    }

    /**
     * The running or paused branch is taken only for a non-null workdone whose stop_timestamp is
     * still 0. Anything else shows the stopped look.
     */
    private void handleClock(Workdone ongoing) {
        if(ongoing != null && ongoing.stop_timestamp == 0) {

            // The threshold is 8*60*60 = 28800, which is eight hours if durations are in seconds.
            // A duration of 28860 turns the card to the warning colour, and 28800 keeps it at the
            // primary colour.
            if(ongoing.getDurationWithoutPauses() > (8*60*60)) {
                clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorWarning));
            } else {
                clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

            // A clock face already registered keeps its old start, so it is registered anew.
            TimeTickerClock.unRegisterClock(clock);

            // PAUSED
            if(ongoing.is_paused) {
                LogHelper.d(TAG, "workdone.getDuration()="+ongoing.getDuration());
                // Registering with a start of now minus the duration makes the face read that
                // duration. For example, now 10000 and a duration of 3600 give a start of 6400,
                // which shows 01:00:00. The ticker is then stopped so the face does not advance.
                TimeTickerClock.registerClock(clock, "HH:mm:ss", TimeUtils.getCurrentTimestamp() - ongoing.getDuration());
                TimeTickerClock.showClockDisplay();
                TimeTickerClock.stop();

                // The alpha runs from 0 to 1 over 500 ms and then back in reverse, forever, so the
                // paused card blinks with a one-second cycle.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                clockContainer.startAnimation(animation);

            // RUNNING
            } else {
                // Moving the start forward by the total pause time makes the elapsed time leave
                // out pauses. With start 1000, pauses of 300 and now at 5000, the clock shows
                // 3700.
                final int startTime = ongoing.start_timestamp + ongoing.pause_total_duration;
                TimeTickerClock.registerClock(clock, "HH:mm:ss", startTime);

                // This removes any blinking left over from an earlier paused state.
                clockContainer.clearAnimation();
                TimeTickerClock.start(1000);
            }

        // STOP -> Not running
        } else {

            // The stopped state clears the blink, turns the card gray, halts the ticker and
            // replaces the time with the uppercased start label.
            clockContainer.clearAnimation();
            clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorStoppedGray));

            TimeTickerClock.stop();
            clock.setText(getString(R.string.start).toUpperCase());
        }
    }

    /**
     * Resources.getSystem() reports the whole display in pixels, regardless of this fragment's
     * window or any split-screen size.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override public void onFolderClick(WeldevelFolder folder) {
        final String folderTypeName = folder.getFolderTypeName();
        LogHelper.d(TAG, "openListView for FOLDER: "+ folderTypeName);

        // With no ongoing workdone, the four listed types are refused with a failure message. All
        // other types open regardless of workdone state.
        if(WorkdoneManager.getInstance().getOngoing() == null) {
            // Allowed only for ongoing worktime
            if (folderTypeName.equals("ADDITIONAL")
                    || folderTypeName.equals("AGRI_MATERIAL_USAGE")
                    || folderTypeName.equals("PRODUCTION")
                    || folderTypeName.equals("DEFAULT_MATERIAL_USAGE")) {
                Message.failure(getContext(), getString(R.string.not_allowed_in_case_missed_ongoing));
                return;
            }
        }

        // An unknown type still opens a screen, because getClassForFolder falls back to the main
        // facility list.
        startActivity(new Intent(getContext(), getClassForFolder(folderTypeName)));
    }

    @Override
    public void onFolderLongClick(WeldevelFolder folder) {
        final String folderTypeName = folder.getFolderTypeName();

        if(WorkdoneManager.getInstance().getOngoing() == null) {
            // The bundle's fields are changed inside the Realm transaction opened below, so
            // clearing a field changes the stored bundle.
            ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();

            Realm realm = WeldevelApp.getRealm();
            // The transaction is opened and committed even when the type matches no branch. In
            // that case nothing changes, and neither a reload nor a message follows.
            realm.beginTransaction();
            boolean isReloadable = false;

            if(folderTypeName.equals("WORKTYPE")) {
                activeParametersbundle.worktype = null;
                isReloadable = true;

            } else if(folderTypeName.equals("MAIN_FACILITY")) {
                activeParametersbundle.main_facility = null;
                isReloadable = true;

            } else if(folderTypeName.equals("SECONDARY_FACILITY")) {
                activeParametersbundle.secondary_facility = null;
                isReloadable = true;

            } else if(folderTypeName.equals("PROJECT")) {
                activeParametersbundle.project = null;
                isReloadable = true;

            } else if(folderTypeName.equals("CUSTOMER")) {
                activeParametersbundle.customer = null;
                isReloadable = true;

            } else if(folderTypeName.equals("DEFAULT_WORKOBJECT")) {
                activeParametersbundle.workobject = null;
                isReloadable = true;

            } else if(folderTypeName.equals("AGRIFIELD_WORKOBJECT")) {
                activeParametersbundle.workobject = null;
                isReloadable = true;

            } else if(folderTypeName.equals("MAINTENANCE_UNIT")) {
                activeParametersbundle.maintenance_unit = null;
                isReloadable = true;

            } else if(folderTypeName.equals("COSTACCOUNT")) {
                activeParametersbundle.cost_account = null;
                isReloadable = true;
            }
            realm.commitTransaction();

            // The grid is rebuilt only when a field was actually cleared, so that the cleared
            // value disappears from its folder.
            if(isReloadable) {
                reloadFolders();
                Message.success(getContext(), getString(R.string.default_success_msg));
            }

            // not allowed in case of ongoing message
        } else {
            Message.failure(getContext(), getString(R.string.not_allowed_in_case_of_ongoing));
        }
    }

    /**
     * The type name is matched exactly and case-sensitively. For example, "FACILITIES" maps to
     * FacilitiesTabbedListActivity, while any unmatched name such as "XYZ" falls through to
     * MainFacilityListActivity.
     */
    public Class getClassForFolder(String folderTypeName) {
        if(folderTypeName.equals("WORKTYPE")) {
            return WorktypeListActivity.class;

        } else if(folderTypeName.equals("PROJECT")) {
            return ProjectListActivity.class;

        } else if(folderTypeName.equals("MAIN_FACILITY")) {
            return MainFacilityListActivity.class;

        } else if(folderTypeName.equals("SECONDARY_FACILITY")) {
            return SecondaryFacilityListActivity.class;

        } else if(folderTypeName.equals("MAINTENANCE_UNIT")) {
            return MaintenanceUnitListActivity.class;

        } else if(folderTypeName.equals("CUSTOMER")) {
            return CustomerListActivity.class;

        } else if(folderTypeName.equals("COSTACCOUNT")) {
            return CostAccountListActivity.class;

        } else if(folderTypeName.equals("ADDITIONAL")) {
            return AdditionalActivity.class;

        } else if(folderTypeName.equals("DEFAULT_MATERIAL_USAGE")) {
            return DefaultMaterialUsageActivity.class;

        } else if(folderTypeName.equals("AGRI_MATERIAL_USAGE")) {
            return AgriMaterialUsageActivity.class;

        } else if(folderTypeName.equals("DEFAULT_WORKOBJECT")) {
            return WorkobjectListActivity.class;

        } else if(folderTypeName.equals("AGRIFIELD_WORKOBJECT")) {
            return AgrifieldWorkobjectTabbedListActivity.class;

        } else if(folderTypeName.equals("BRIGADE")) {
            return BrigadeActivity.class;

        } else if(folderTypeName.equals("FACILITIES")) {
            return FacilitiesTabbedListActivity.class;

        } else if(folderTypeName.equals("PRODUCTION")) {
            return ProductionActivity.class;

        } else if(folderTypeName.equals("JOURNEY_FORM")) {
            return BusJourneyFormItemActivity.class;

        } else if(folderTypeName.equals("FAULT_INFO")) {
            return FaultItemActivity.class;

        } else if(folderTypeName.equals("FUEL_FILLING")) {
            return FuelFillingActivity.class;

        } else if(folderTypeName.equals("MESSAGES")) {
            return NotificationActivity.class;

        } else if(folderTypeName.equals("TECHNICAL_INFO")) {
            return FacilityDetailsActivity.class;

        } else {
            return MainFacilityListActivity.class;
        }
    }

    /**
     * This opens the screen directly, without the ongoing-workdone check that onFolderClick
     * applies.
     */
    public void openListView(String folderTypeName) {
        LogHelper.d(TAG, "openListView for FOLDER: "+ folderTypeName);

        startActivity(new Intent(getContext(), getClassForFolder(folderTypeName)));
    }

    public View getFolderView(WeldevelFolder folder) {
        final String folderTypeName = folder.getFolderTypeName();

        // Inflating with a null parent drops the root's XML layout params, which is why margins
        // and size are set explicitly below.
        View newView = getLayoutInflater().inflate(R.layout.folder_item, null);

        // FOLDER TITLE
        TextView folderTitle = newView.findViewById(R.id.folder_title);
        folderTitle.setText(folder.getTitle());
        folderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openListView(folderTypeName);
            }
        });

        // SOME CONTENT / FOLDER
        TextView folderContent = newView.findViewById(R.id.folder_content);
            folderContent.setText(folder.getFolderContent());

            // A folder with a selected value gets a green title and shows that value. Without one,
            // the title is gray and the content shows "-".
            String value = SessionManager.getInstance().getActiveParametersbundle().getValueByFolderTypeName(folderTypeName);
            String folderColor = "#999999";
            if(value == null) {
                value = "-";
            } else {
                folderColor = "#43a047";
            }
        folderContent.setText(value);

        // COLOR
        folderTitle.setBackgroundColor(Color.parseColor(folderColor));



        getActivity().getWindowManager().getDefaultDisplay();

        // This uses the same column fallback as initRecyclerView and depends on props having been
        // loaded there.
        int columnCount = (props.folder_column_count > 0) ? props.folder_column_count : 2;

        // On a 1080-pixel-wide screen with 2 columns the width is 540, so the tile is 508 by 220
        // pixels with 4-pixel margins on every side.
        int width = getScreenWidth() / columnCount;

        int height = 220;

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((width - 32), height);
        params.setMargins(4,4,4,4);
        newView.setLayoutParams(params);

        return newView;
    }
}
