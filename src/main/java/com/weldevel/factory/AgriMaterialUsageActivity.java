/*
 * Specialises the material usage screen only through its pager. The base activity asks
 * getFragmentPagerAdapter for the adapter, and this one supplies a first tab of selected materials
 * followed by category-filtered listing tabs. The agri amount dialog is chosen in
 * MaterialListingFragment by checking the activity type.
 */
package com.weldevel.factory;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.factory.config.Constants;

/**
 * Agricultural material usage: the selected materials, then one tab per material category
 * (Constants.TAB_MATERIAL_*). Its amount dialog also asks the ratio per hectare and the hectares
 * served.
 */
public class AgriMaterialUsageActivity extends DefaultMaterialUsageActivity {

    public static final String TAG = "AgriMaterialUsageActivity";

    @Override
    public FragmentPagerAdapter getFragmentPagerAdapter() {
        return new AgriSectionsPagerAdapter(this, getSupportFragmentManager());
    }

    public class AgriSectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * TAB_TITLES and TAB_CATEGORIES are parallel: position n has title TAB_TITLES[n] and lists
         * category TAB_CATEGORIES[n], so both arrays must keep the same order and length.
         */
        @StringRes
        private int[] TAB_TITLES = new int[]{R.string.tab_material_selected, R.string.tab_material_fertilizers,
                R.string.tab_material_seeds, R.string.tab_material_plant_protection, R.string.tab_material_other,
                R.string.tab_material_work_unit};
        /**
         * Entry 0 is never read, because position 0 shows MaterialSelectedFragment instead.
         */
        private int[] TAB_CATEGORIES = new int[]{0, Constants.TAB_MATERIAL_FERTILIZERS, Constants.TAB_MATERIAL_SEEDS,
                Constants.TAB_MATERIAL_PLANT_PROTECTION, Constants.TAB_MATERIAL_OTHER, Constants.TAB_MATERIAL_WORK_UNIT};
        private final Context mContext;

        public AgriSectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new MaterialSelectedFragment();
            }
            MaterialListingFragment fragment = new MaterialListingFragment();
            Bundle arguments = new Bundle();
            // Example: position 2 gives a listing fragment filtered to
            // Constants.TAB_MATERIAL_SEEDS.
            arguments.putInt(MaterialListingFragment.MATERIAL_CATEGORY, TAB_CATEGORIES[position]);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // The tab count follows TAB_TITLES alone, so getItem reads TAB_CATEGORIES up to the
            // same last index.
            return TAB_TITLES.length;
        }
    }
}
