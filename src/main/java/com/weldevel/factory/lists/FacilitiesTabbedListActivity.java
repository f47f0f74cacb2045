/*
 * Shows main and secondary facilities on two tabs of the inherited pager. The pager adapter
 * creates one fragment per tab and passes this activity to it as both its selection and its action
 * listener. getEntityAttributeType follows whichever tab is currently shown, so the same screen
 * yields different types.
 */
package com.weldevel.factory.lists;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.factory.R;
import com.weldevel.factory.config.Constants;

public class FacilitiesTabbedListActivity extends DefaultTabbedListActivity {

    public static final String TAG = "FacilitiesTabbedListActivity";


    @Override
    public String getListTitleString()
    {
        return getString(R.string.facility);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {

        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }


    @Override
    public int getEntityAttributeType()
    {
        int type = Constants.ATTRIBUTE_MAIN_FACILITY;
        // Page 0 maps to the main facility type; any other page, which with two tabs can only be
        // page 1, maps to the secondary type.
        if (viewPager.getCurrentItem() == 0) {
            type = Constants.ATTRIBUTE_MAIN_FACILITY; // main
        } else {
            type = Constants.ATTRIBUTE_SECONDARY_FACILITY; // secondary
        }

        return type;
    }



    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The array length sets the page count, and getPageTitle indexes it directly, so valid
         * positions are 0 and 1.
         */
        private int[] TAB_TITLES = new int[]{R.string.main_facility, R.string.secondary_facility};
        /**
         * Used only to resolve the tab title strings.
         */
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }


        @Override
        public Fragment getItem(int position) {

            // Position 0 builds the main facility fragment and any other position the secondary
            // one. The listeners are set right after construction, before the fragment creates its
            // view, as DefaultListFragment needs.
            if (position == 0) {
                MainFacilityListFragment fragment = new MainFacilityListFragment();
                fragment.setWeldevelEntitySelectionListener(FacilitiesTabbedListActivity.this);
                fragment.setWeldevelEntityActionListener(FacilitiesTabbedListActivity.this);
                return fragment;
            }
            else {
                SecondaryFacilityListFragment fragment = new SecondaryFacilityListFragment();
                fragment.setWeldevelEntitySelectionListener(FacilitiesTabbedListActivity.this);
                fragment.setWeldevelEntityActionListener(FacilitiesTabbedListActivity.this);
                return fragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }


}
