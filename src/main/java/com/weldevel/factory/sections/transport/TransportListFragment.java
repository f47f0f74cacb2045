/*
 * Lists the transport cases that TransportCaseRepository.getList returns for the logged-in worker,
 * and swaps in a placeholder card when there are none. onCreateView inflates the views and sets up
 * the layout manager once, while onStart rebuilds the adapter each time the fragment starts, so
 * returning from another screen shows current data. Row actions go to a
 * GenericEntityActionListener that is either set from outside or taken from the host activity.
 */
package com.weldevel.factory.sections.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.TransportCaseAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.TransportCaseRepository;

import java.util.List;

public class TransportListFragment extends Fragment {

    protected RecyclerView recyclerView;
    /**
     * Placeholder card shown in place of the list when there are no cases.
     */
    protected CardView cardView;
    /**
     * The RecyclerView.Adapter
     */
    protected RecyclerView.Adapter mAdapter;

    /**
     * Set LayoutManager to value of LinearLayoutManager
     */
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Handed to each new adapter; stays null if neither a setter call nor the host activity
     * supplies one.
     */
    private GenericEntityActionListener entityActionListener;

    public TransportListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_generic_descriptive_list, container, false);

        cardView = v.findViewById(R.id.card_view);
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // using a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on every start picks up cases changed while another screen was in front.
        initOrReloadView();
    }

    public void initOrReloadView() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        TransportCaseRepository repository = new TransportCaseRepository(worker);
        List<TransportCase> results = repository.getList();

        // An empty list hides the RecyclerView and shows the card; the next start switches back
        // once cases exist.
        if (results.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        } else {

            // A listener set from outside wins; otherwise the host activity is cast once, and if
            // it doesn't implement the interface the exception is caught and the listener stays
            // null.
            if (entityActionListener == null) {
                try {
                    entityActionListener = (GenericEntityActionListener) getActivity();
                } catch (Exception ex) {
                }
            }

            cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on each reload from the fresh list.
            mAdapter = new TransportCaseAdapter(results, entityActionListener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    public GenericEntityActionListener getEntityActionListener() {
        return entityActionListener;
    }

    /**
     * A listener set before onStart is kept, because the activity cast only runs while the field
     * is null.
     */
    public void setEntityActionListener(GenericEntityActionListener entityActionListener) {
        this.entityActionListener = entityActionListener;
    }
}
