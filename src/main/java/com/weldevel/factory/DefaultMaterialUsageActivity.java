/*
 * Shows a two-tab material picker: page 0 holds MaterialSelectedFragment and page 1 holds
 * MaterialListingFragment, with titles taken from string resources. Every change to the toolbar
 * search text, and every submit, is posted to the default EventBus as an
 * EntityListRequiresUpdateEvent, so subscribed fragments can filter their lists. The plus button
 * opens MaterialFormActivity for a result and is hidden when the logged worker has neither the
 * admin nor the poweruser role. An optional WORKDONE_UUID extra picks the workdone that
 * getEditableWorkdone returns; otherwise the ongoing workdone is used.
 */
package com.weldevel.factory;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.WorkdoneRepository;

import org.greenrobot.eventbus.EventBus;

public class DefaultMaterialUsageActivity extends WeldevelAuthRequiredActivity implements
        SearchView.OnQueryTextListener {

    public static final String TAG = "DefaultMaterialUsageActivity";
    /**
     * Set only in onCreate, and only when a uuid extra arrives; while null, getEditableWorkdone
     * falls back to WorkdoneManager's ongoing workdone.
     */
    protected Workdone editable;
    private FloatingActionButton plusFAB;
    private ViewPager viewPager;
    FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_material_usage);

        LogHelper.d(TAG, "xkey onCreate..." );

        viewPager = findViewById(R.id.view_pager);

        // Built through the public getFragmentPagerAdapter, so a subclass can override it to
        // supply different pages.
        fragmentPagerAdapter = getFragmentPagerAdapter();
        viewPager.setAdapter(fragmentPagerAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        plusFAB = findViewById(R.id.fabPlus);
        plusFAB.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(DefaultMaterialUsageActivity.this,
                                MaterialFormActivity.class);
                        DefaultMaterialUsageActivity.this.startActivityForResult(intent, Constants.REQUEST_CODE_MATERIAL);

                    }
                }
        );

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker != null) {
            // With no logged worker this check is skipped and the button stays visible; only a
            // known worker lacking both roles hides it.
            if (!worker.hasRole("ROLE_ADMIN") && !worker.hasRole("ROLE_POWERUSER")) {
                plusFAB.setVisibility(View.GONE);
            }
        }

        // uuid of the workdone to edit, if one was passed in
        String editableUuid = getIntent().getStringExtra("WORKDONE_UUID");
        if (editableUuid != null) {
            WorkdoneRepository repository = new WorkdoneRepository(worker);
            editable = repository.getByUuid(editableUuid);
            // The extra is removed once loaded, so later reads of this intent no longer see the
            // uuid, while editable keeps the loaded workdone.
            getIntent().removeExtra("WORKDONE_UUID");
        }

    }

    protected Workdone getEditableWorkdone() {

        if (editable != null) {
            return editable;
        }

        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        return workdoneManager.getOngoing();
    }

    protected void reloadTabs(){

        LogHelper.d(TAG, "reloadTabs() called ");

        // With FragmentPagerAdapter's default getItemPosition, pages already created keep their
        // fragments; the call refreshes the page count and titles.
        fragmentPagerAdapter.notifyDataSetChanged();
        viewPager.invalidate();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.d(TAG, "xkey onActivityResult..." );
    }


    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.entity_list_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        @StringRes
        private int[] TAB_TITLES = new int[]{R.string.tab_material_selected, R.string.tab_material_all};
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.

            if( position == 0 ){
                // Any position other than 0 yields the listing fragment, so pages added to
                // TAB_TITLES would repeat it.
                return new MaterialSelectedFragment();
            }else{
                return new MaterialListingFragment();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the title array throws ArrayIndexOutOfBoundsException; the pager
            // only asks for positions below getCount.
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return TAB_TITLES.length;
        }
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        applyFilter(s);
        // Returning false lets SearchView go on with its own default action after the filter event
        // is posted.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        applyFilter(s);
        return false;
    }

    public void applyFilter(String s) {
        LogHelper.d(TAG, "applyFilter .. search=" + s);
        // Sent on every keystroke with the raw text, including an empty string when the field is
        // cleared, so subscribers should treat empty as no filter.
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(s));
    }


}
