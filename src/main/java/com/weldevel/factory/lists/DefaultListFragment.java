/*
 * Shows a list of entities in a RecyclerView whose rows come from an EntityListBuilder. Subclasses
 * set the builder in init(), which onCreate calls before the view exists. The owning activity must
 * inject the action and selection listeners before onCreateView, because the adapter captures them
 * when it is built. While started, the fragment listens on the default EventBus for list-update
 * events and rebuilds the adapter from the builder each time.
 */
package com.weldevel.factory.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.WeldevelListableEntityAdapter;
import com.weldevel.factory.classes.WeldevelEntityActionListener;
import com.weldevel.factory.classes.WeldevelEntitySelectionListener;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A fragment representing a list of Items.
 */
public class DefaultListFragment extends Fragment {


    private static final String TAG = "BaseListFragment";

    // EntityListBuilder to front handle list data
    protected EntityListBuilder entityListBuilder;
    /**
     * Both listeners are only handed on to the adapter and stay null unless their setters are
     * called.
     */
    private WeldevelEntityActionListener weldevelEntityActionListener;
    private WeldevelEntitySelectionListener weldevelEntitySelectionListener;

    protected  RecyclerView recyclerView;
    protected  RecyclerView.LayoutManager layoutManager;
    protected WeldevelListableEntityAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init() is empty in this class, so without an override the builder stays null and
        // initRecyclerView shows no list.
        init();

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_list_main, container, false);

        initRecyclerView(v);

        return v;
    }

    @Override
    public void onStart () {
        super.onStart();
        // Registration lasts only from onStart to onStop, so update events posted while the
        // fragment is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop () {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initRecyclerView(View view){

        LogHelper.d(TAG, "initRecyclerView fired ...");

        // With no builder, the recycler view gets neither a layout manager nor an adapter and
        // remains empty.
        if (entityListBuilder == null) return;

        recyclerView = view.findViewById(R.id.recycler_view);

        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Each call builds a new adapter from a fresh getList() result instead of updating the old
        // one, so a changed search query takes effect on the next rebuild.
        mAdapter = new WeldevelListableEntityAdapter(entityListBuilder.getList(), getWeldevelEntityActionListener(), getWeldevelEntitySelectionListener());
        // Row role information comes from the active worker, whereas the subclass builders are
        // made for the logged-in worker.
        mAdapter.setRoleInfo(SessionManager.getInstance().getActiveWorker());

        recyclerView.setAdapter(mAdapter);
    }

    protected List<WeldevelListableEntity> getDataset() {
        // Returns a new empty list on every call unless a subclass overrides it.
        return new ArrayList<>();
    }


    /**
     * Assumes a builder is set. The search string goes to the builder first, then the adapter is
     * rebuilt so the filtered list is shown. A null search string (star, delete, sort, relations)
     * keeps the current search, which the search view still shows.
     */
    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event) {
        if (event.getSearchString() != null) entityListBuilder.setSearchQuery(event.getSearchString());
        initRecyclerView(getView());
    }

    public EntityListBuilder getEntityListBuilder() {
        return entityListBuilder;
    }

    public void setEntityListBuilder(EntityListBuilder entityListBuilder) {
        this.entityListBuilder = entityListBuilder;
    }

    public WeldevelEntityActionListener getWeldevelEntityActionListener() {
        return weldevelEntityActionListener;
    }

    public void setWeldevelEntityActionListener(WeldevelEntityActionListener weldevelEntityActionListener) {
        this.weldevelEntityActionListener = weldevelEntityActionListener;
    }

    public WeldevelEntitySelectionListener getWeldevelEntitySelectionListener() {
        return weldevelEntitySelectionListener;
    }
    public void setWeldevelEntitySelectionListener(WeldevelEntitySelectionListener weldevelEntitySelectionListener) {
        LogHelper.d(TAG, "setWeldevelEntitySelectionListener ... weldevelEntitySelectionListener=" + weldevelEntitySelectionListener);
        this.weldevelEntitySelectionListener = weldevelEntitySelectionListener;
    }

    /**
     * Hook called from onCreate; subclasses assign entityListBuilder here.
     */
    protected void init() {

    }

}
