package com.weldevel.factory.sections.bus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Faultitem;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.FaultitemAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop's FAULT_INFO folder: the synced fault reports, newest first. Display only; the
 * card colour tells resolved faults from open ones.
 */
public class FaultItemActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = FaultItemActivity.class.getSimpleName();

    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;
    protected CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.fault_info));

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        cardView = findViewById(R.id.card_view);

        initOrReloadView();
    }

    /**
     * An empty list shows the card that says so instead of the list.
     */
    public void initOrReloadView() {
        List<Faultitem> dataset = getDataset();
        LogHelper.d(TAG, "faultitems = " + dataset.size());

        cardView.setVisibility(dataset.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataset.isEmpty() ? View.GONE : View.VISIBLE);

        mAdapter = new FaultitemAdapter(dataset, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The fault items the sync brought (they come only for the worker's company), not deleted,
     * newest fault first.
     */
    public List<Faultitem> getDataset() {
        RealmResults<Faultitem> all = WeldevelApp.getRealm().where(Faultitem.class)
                .equalTo("is_deleted", false)
                .sort("fault_timestamp", Sort.DESCENDING)
                .findAll();
        return new ArrayList<Faultitem>(all);
    }

    @Override
    public void fireAction(Object obj, int actionId) {
    }

    @Override
    public void fireAction(String uuid, int actionId) {
    }

}
