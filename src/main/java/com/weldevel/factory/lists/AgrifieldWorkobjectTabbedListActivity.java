/*
 * Hosts two tabs under the facility title, with agrifields first and workobjects second. Its pager
 * adapter creates each tab's list fragment and sets this activity as that fragment's entity
 * selection and action listener. Picks from either tab therefore reach the activity.
 */
package com.weldevel.factory.lists;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldevel.factory.R;

public class AgrifieldWorkobjectTabbedListActivity extends DefaultTabbedListActivity {
	public static final String TAG = "FacilitiesTabbedListActivity";



	@Override
	public String getListTitleString() {
		return getString(R.string.facility);
	}

	@Override
	public FragmentPagerAdapter getFragmentPagerAdapter() {
		return new SectionsPagerAdapter(this, getSupportFragmentManager());
	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Tab order here must match the positions getItem handles: index 0 is the agrifield tab
		 * and any other index is the workobject tab.
		 */
		@StringRes
		private int[] TAB_TITLES = new int[]{
				R.string.agrifield,
				R.string.workobject
		};
		private final Context mContext;

		public SectionsPagerAdapter(Context context, FragmentManager fm) {
			super(fm);
			mContext = context;
		}

		@Override
		public Fragment getItem(int position) {
			// getItem is called to instantiate the fragment for the given page.
			Fragment fragment;
			// Any position other than 0 yields a WorkobjectListFragment, so a third entry in
			// TAB_TITLES would also get one unless a branch is added here.
			if (position == 0) {
				fragment = new AgrifieldListFragment();
				((AgrifieldListFragment)fragment).setWeldevelEntitySelectionListener(AgrifieldWorkobjectTabbedListActivity.this);
				((AgrifieldListFragment)fragment).setWeldevelEntityActionListener(AgrifieldWorkobjectTabbedListActivity.this);
			} else {
				fragment = new WorkobjectListFragment();
				((WorkobjectListFragment)fragment).setWeldevelEntitySelectionListener(AgrifieldWorkobjectTabbedListActivity.this);
				((WorkobjectListFragment)fragment).setWeldevelEntityActionListener(AgrifieldWorkobjectTabbedListActivity.this);
			}
			return fragment;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return mContext.getResources().getString(TAB_TITLES[position]);
		}

		@Override
		public int getCount() {
			// The tab count follows TAB_TITLES, which holds 2 entries.
			return TAB_TITLES.length;
		}
	}
}
