/*
 * Hosts two tabs, transports and silage transports, in a ViewPager under the navigation drawer.
 * Each tab shows a list fragment, or a form fragment when activeFragment leaves list mode. The add
 * menu item opens the form activity for the current tab, but only while a workdone is ongoing; an
 * OK result reloads the tabs. List rows report actions through fireAction, where a confirmed copy
 * duplicates the record in Realm, reloads that tab's list and broadcasts the new record as a
 * mutation request. The pager adapter keeps the list fragment fields pointing at the fragments
 * actually displayed.
 */
package com.weldevel.factory.sections.transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelBaseActivity;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.SilageTransportRepository;
import com.weldevel.factory.repository.TransportCaseRepository;

import io.realm.Realm;

import java.util.UUID;

public class TransportActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    //region: Constants

    public static final String TAG = "TransportActivity";

    /**
     * These are pager positions. They index TAB_TITLES and are what getItem and the add action
     * compare against, so their order must match.
     */
    public static final int TAB_TRANSPORT = 0;
    public static final int TAB_SILAGE_TRANSPORT = 1;

    //endregion

    //region: Protected attributes

    protected ViewPager viewPager;
    protected SectionsPagerAdapter sectionsPagerAdapter;

    protected TransportListFragment transportListFragment;
    protected TransportFormFragment transportFormFragment;

    protected TransportCase editableTransportCase;

    protected SilageTransportListFragment silageTransportListFragment;
    protected SilageTransportFormFragment silageTransportFormFragment;

    protected SilageTransport editableSilageTransport;

    // 1 shows the list fragments, any other value the form fragments
    protected int activeFragment = Constants.DISPLAY_LIST;

    protected int activeTab = TAB_TRANSPORT;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.initDrawer(toolbar);

        transportListFragment = new TransportListFragment();
        // Only the transport list gets the listener explicitly. The silage list reaches this
        // activity through its own fallback cast in initOrReloadView.
        transportListFragment.setEntityActionListener(this);

        transportFormFragment = new TransportFormFragment();

        this.silageTransportListFragment = new SilageTransportListFragment();
        this.silageTransportFormFragment = new SilageTransportFormFragment();

        this.viewPager = findViewById(R.id.view_pager);
        this.viewPager.setAdapter(getFragmentPagerAdapter());

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(TAB_TRANSPORT);

        setTitle(getString(R.string.menu_transport));
    }

    public FragmentPagerAdapter getFragmentPagerAdapter() {
        this.sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        return this.sectionsPagerAdapter;
    }

    @Override
    public void fireAction(Object entity, final int actionId) {

        // This uses getActiveWorker, while the form and list classes use getLoggedWorker; copies
        // are broadcast for this worker.
        Worker worker = SessionManager.getInstance().getActiveWorker();

        if (entity instanceof TransportCase) {
            TransportCaseRepository repository = new TransportCaseRepository(worker);
            final TransportCase transportCase = (TransportCase) entity;

            // Only the copy action is handled; any other actionId, for either entity type, does
            // nothing.
            if (actionId == Constants.ACTION_MAKE_COPY) {

                WeldevelBaseActivity.WeldevelAction confirmAction = new WeldevelBaseActivity.WeldevelAction() {

                    @Override
                    public void success() {

                        // copyFromRealm returns a detached copy of the row, so the edits below
                        // touch only the copy until copyToRealmOrUpdate stores it.
                        Realm realm = RealmForWeldevel.getRealm();

                        TransportCase copy = realm.copyFromRealm(transportCase);
                        realm.beginTransaction();

                        // A fresh uuid, the current time, and zeroed updated_at and id mean the
                        // copy carries none of the source's identity or update time; the waybill
                        // number is also cleared.
                        copy.realmSet$uuid(UUID.randomUUID().toString());
                        copy.realmSet$transport_time_timestamp(TimeUtils.getCurrentTimestamp());
                        copy.realmSet$updated_at_timestamp(0);
                        copy.realmSet$waybill_number(null);
                        copy.realmSet$id(0);

                        // The managed object returned here, not the detached copy, goes into the
                        // diff.
                        TransportCase savedObjectWithId = realm.copyToRealmOrUpdate(copy);

                        realm.commitTransaction();

                        if (transportListFragment != null) {
                            transportListFragment.initOrReloadView();
                        }

                        JsonDiff jsonDiff = new JsonDiff("TransportCase");
                        jsonDiff.setObjectAfter(savedObjectWithId);

                        MutationRequestManager manager = MutationRequestManager.getInstance();
                        manager.createAndBroadcastMutationRequest(jsonDiff, worker);
                    }

                    @Override
                    public void failure() {
                    }
                };
                // Nothing changes until the user confirms. failure is empty, so declining does
                // nothing.
                askConfirmationDialog(getString(R.string.question_copy_transport), null, confirmAction);
            }
        } else if (entity instanceof SilageTransport) {

            SilageTransportRepository repository = new SilageTransportRepository(worker);
            final SilageTransport silageTransport = (SilageTransport) entity;

            if (actionId == Constants.ACTION_MAKE_COPY) {

                WeldevelBaseActivity.WeldevelAction confirmAction = new WeldevelBaseActivity.WeldevelAction() {

                    @Override
                    public void success() {

                        Realm realm = RealmForWeldevel.getRealm();

                        SilageTransport copy = realm.copyFromRealm(silageTransport);
                        realm.beginTransaction();

                        // These are the same steps as the transport copy, except that no waybill
                        // number is cleared.
                        copy.realmSet$uuid(UUID.randomUUID().toString());
                        copy.realmSet$transport_time_timestamp(TimeUtils.getCurrentTimestamp());
                        copy.realmSet$updated_at_timestamp(0);

                        copy.realmSet$id(0);

                        SilageTransport savedObjectWithId = realm.copyToRealmOrUpdate(copy);

                        realm.commitTransaction();

                        if (silageTransportListFragment != null) {
                            silageTransportListFragment.initOrReloadView();
                        }

                        JsonDiff jsonDiff = new JsonDiff("SilageTransport");
                        jsonDiff.setObjectAfter(savedObjectWithId);

                        MutationRequestManager manager = MutationRequestManager.getInstance();
                        manager.createAndBroadcastMutationRequest(jsonDiff, worker);
                    }

                    @Override
                    public void failure() {
                    }
                };
                askConfirmationDialog(getString(R.string.question_copy_silage_transport), null, confirmAction);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fuel_filling, menu);

        // The one menu resource holds both groups, and activeFragment decides which group is
        // hidden.
        if (this.activeFragment == Constants.DISPLAY_LIST) {
            menu.setGroupVisible(R.id.group_form, false);
        } else {
            menu.setGroupVisible(R.id.group_list, false);
        }
        return true;
    }

    protected void reloadTabs() {

        LogHelper.d(TAG, "reloadTabs() called ");
        // Called after the save item and after an OK result from a form activity, so the pager
        // refreshes its pages.
        this.sectionsPagerAdapter.notifyDataSetChanged();
        this.viewPager.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_save) {

            // Save only switches back to list mode and refreshes; it stores nothing itself.
            activeFragment = Constants.DISPLAY_LIST;
            reloadTabs();
            return true;

        } else if (id == R.id.action_clear) {

            // Returning true consumes the item so the superclass does not handle it; nothing else
            // happens.
            return true;

        } else if (id == R.id.action_add) {

            Workdone workdone = WorkdoneManager.getInstance().getOngoing();

            // Adding is refused with a message while no workdone is ongoing.
            // SilageTransportFormActivity links the ongoing workdone when it saves.
            if (workdone != null) {

                LogHelper.d(TAG, "forResult ... call ");

                // Any tab other than the transport tab opens the silage form. The request codes
                // are only logged when results come back.
                if (viewPager.getCurrentItem() == TAB_TRANSPORT) {

                    Intent formActivityIntent = new Intent(this, TransportFormActivity.class);
                    startActivityForResult(formActivityIntent, Constants.REQUEST_CODE_TRANSPORT);
                } else {

                    Intent formActivityIntent = new Intent(this, SilageTransportFormActivity.class);
                    startActivityForResult(formActivityIntent, Constants.REQUEST_CODE_SILAGE_TRANSPORT);
                }
            } else {
                Message.failure(this, getString(R.string.not_allowed_in_case_missed_ongoing));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Only OK results reload the tabs; the returned uuid is read just for the log line.
        if (resultCode == Activity.RESULT_OK) {
            String uuid = null;
            if (resultIntent != null) {
                uuid = resultIntent.getStringExtra("UUID");
            }
            LogHelper.d(TAG, "forResult, response requestCode==" + requestCode + ", uuid=" + uuid);
            this.reloadTabs();
        }
    }

    @Override
    public void fireAction(String uuid, int actionCode) {

    }

    //region: Inner classes

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private int[] TAB_TITLES = new int[]{R.string.tab_transport, R.string.tab_silage_transport};

        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only for positions with no fragment already in
            // the fragment manager. Position 0 gives a transport fragment and any other position a
            // silage one, list or form by activeFragment.
            if (position == TAB_TRANSPORT) {
                if (activeFragment == Constants.DISPLAY_LIST) {
                    return transportListFragment;
                } else {
                    return transportFormFragment;
                }
            } else {
                if (activeFragment == Constants.DISPLAY_LIST) {
                    return silageTransportListFragment;
                } else {
                    return silageTransportFormFragment;
                }
            }
        }

        /**
         * After a recreation the pager shows the list fragments the fragment manager restored, not
         * the ones onCreate made, so the fields the copy action reloads are pointed at those shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the fragment manager already holds for this position, or
            // the one getItem makes. Only list fragments are captured; the form fields stay as
            // onCreate set them.
            Object fragment = super.instantiateItem(container, position);
            if (fragment instanceof TransportListFragment) {
                transportListFragment = (TransportListFragment) fragment;
            } else if (fragment instanceof SilageTransportListFragment) {
                silageTransportListFragment = (SilageTransportListFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 or 1; any other value falls outside TAB_TITLES and throws.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // There are two pages, one per title.
            return TAB_TITLES.length;
        }
    }

    //endregion
}
