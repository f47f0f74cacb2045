/*
 * Shows the transport cases of the logged-in worker's company that are neither deleted nor
 * archived, sorted by name, in a vertical RecyclerView. onCreateView inflates the layout and
 * initRecyclerView fills the adapter from getDataset once, with no action listener, so the list
 * reflects the data at the time the view is created. newInstance passes two strings in the
 * arguments Bundle, and onCreate reads them back into mParam1 and mParam2.
 */
package com.weldevel.factory.sections.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.adapter.TransportCaseAdapter;
import com.weldevel.factory.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TransportFragment extends Fragment {

    public static final String TAG = TransportFragment.class.getSimpleName();

    protected RecyclerView recyclerView;
    /**
     * The RecyclerView.Adapter
     */
    protected RecyclerView.Adapter mAdapter;

    /**
     * Set LayoutManager to value of LinearLayoutManager
     */
    protected RecyclerView.LayoutManager layoutManager;

    protected String searchQuery;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TransportFragment() {
    }

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TransportFragment.
     */
    public static TransportFragment newInstance(String param1, String param2) {
        TransportFragment fragment = new TransportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated layout must contain recycler_view, which initRecyclerView looks up.
        View v = inflater.inflate(R.layout.fragment_material_selected, container, false);

        initRecyclerView(v);

        return v;
    }

    protected void initRecyclerView(View v) {

        LogHelper.d(TAG, "initRecyclerView fired ...");

        recyclerView = v.findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter changes don't alter its own size.
        recyclerView.setHasFixedSize(true);

        // using a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // set adapter
        mAdapter = new TransportCaseAdapter(getDataset(), null);
        // The adapter above gets a null listener, so its rows have no action listener.
        recyclerView.setAdapter(mAdapter);
    }

    public List<TransportCase> getDataset() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // The logged-in worker and its company must be non-null here; sort returns a new result
        // ordered by the name field.
        RealmResults<TransportCase> results = WeldevelApp.getRealm()
                .where(TransportCase.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");

        // List membership is fixed at this call, though the objects in it stay Realm-managed.
        List<TransportCase> list = new ArrayList<>();
        for (TransportCase transportCase: results)
            list.add(transportCase);
        return list;
    }
}
