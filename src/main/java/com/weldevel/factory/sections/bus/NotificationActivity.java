package com.weldevel.factory.sections.bus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Notification;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.NotificationAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop's MESSAGES folder: the synced notifications with their message text and when they
 * were sent, newest first. Display only.
 */
public class NotificationActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = NotificationActivity.class.getSimpleName();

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
        setTitle(getString(R.string.messages));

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
        List<Notification> dataset = getDataset();
        LogHelper.d(TAG, "notifications = " + dataset.size());

        cardView.setVisibility(dataset.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataset.isEmpty() ? View.GONE : View.VISIBLE);

        mAdapter = new NotificationAdapter(dataset, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The notifications the sync brought, not deleted, newest first.
     */
    public List<Notification> getDataset() {
        RealmResults<Notification> all = WeldevelApp.getRealm().where(Notification.class)
                .equalTo("is_deleted", false)
                .sort("created_at_timestamp", Sort.DESCENDING)
                .findAll();
        return new ArrayList<Notification>(all);
    }

    @Override
    public void fireAction(Object obj, int actionId) {
    }

    @Override
    public void fireAction(String uuid, int actionId) {
    }

}
