/*
 * Sets up a tabbed list screen. After the drawer is in place, it asks the subclass for a pager
 * adapter and binds it to the ViewPager. It then links the tab strip to the pager, opens on the
 * first page and applies a title if the subclass provides one.
 */
package com.weldevel.factory.lists;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldevel.factory.R;

public class DefaultTabbedListActivity extends BaseListActivity {

    /**
     * Kept as a field so subclasses can read the current page, for example when choosing an
     * attribute type.
     */
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_default_tabbed_list);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        initDrawer(myToolbar);

        FragmentPagerAdapter sectionsPagerAdapter = getFragmentPagerAdapter();
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        if (getListTitleString() != null) setTitle(getListTitleString());
    }

    /**
     * Both hooks return null in this class; subclasses override them, and a null title leaves the
     * activity title unchanged.
     */
    public FragmentPagerAdapter getFragmentPagerAdapter() { return null; }
    @Override
    public String getListTitleString() { return null; }
}
