/*
 * Presents materials in the tabbed list layout with a single tab. The tab is backed by
 * MaterialSimpleListFragment, and this activity is passed to it as both its selection and its
 * action listener. The page adapter and the fixed attribute type are the only parts this class
 * adds to the tabbed base.
 */
package com.weldevel.factory.lists;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.factory.R;

public class MaterialTabbedListActivity extends DefaultTabbedListActivity {

    public static final String TAG = "MaterialTabbedListActivity";

    @Override
    public String getListTitleString()
    {
        return getString(R.string.material);
    }

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new SectionsPagerAdapter(this, getSupportFragmentManager());
    }


    @Override
    public int getEntityAttributeType()
    {
        // The value is fixed at 13 whichever page is shown, since there is only one page.
        return 13; // material
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * A single title means getCount returns 1, so getPageTitle is only ever asked for position
         * 0.
         */
        private int[] TAB_TITLES = new int[]{R.string.material};
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }


        @Override
        public Fragment getItem(int position) {
            // The position is ignored: each call creates a new material fragment and sets its
            // listeners before it builds its view.
            MaterialSimpleListFragment fragment = new MaterialSimpleListFragment();
            fragment.setWeldevelEntitySelectionListener(MaterialTabbedListActivity.this);
            fragment.setWeldevelEntityActionListener(MaterialTabbedListActivity.this);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // just one page
            return TAB_TITLES.length;
        }
    }
}
