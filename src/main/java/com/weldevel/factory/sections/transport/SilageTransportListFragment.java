/*
 * Shows the logged worker's silage transports as a vertical list, or a card in place of the list
 * when there are none. The list is rebuilt from the repository on every onStart, and whenever the
 * host calls initOrReloadView, so records added or copied elsewhere appear. Row actions go to a
 * GenericEntityActionListener: one given through the setter, or else the host activity if it
 * implements that interface.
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

import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.SilageTransportAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.SilageTransportRepository;

import java.util.List;

public class SilageTransportListFragment extends Fragment {

    //region: Protected attributes

    protected CardView cardView;
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    //endregion
    //region: Private attributes

    private GenericEntityActionListener entityActionListener;

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_generic_descriptive_list, container, false);
        cardView = rootView.findViewById(R.id.card_view);

        // initOrReloadView uses recyclerView and cardView, so it works only after this method has
        // run.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.initOrReloadView();
    }

    public void initOrReloadView() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        SilageTransportRepository repository = new SilageTransportRepository(worker);

        List<SilageTransport> list = repository.getList();

        // Only one of the two views is visible at a time; an empty list hides the list and shows
        // the card.
        if (list.size() == 0) {

            this.recyclerView.setVisibility(View.GONE);
            this.cardView.setVisibility(View.VISIBLE);

        } else {

            // With no listener set, the fragment falls back to its activity. If the activity does
            // not implement the interface, the failed cast is swallowed and rows get a null
            // listener.
            if (this.entityActionListener == null) {
                try {
                    this.entityActionListener = (GenericEntityActionListener) getActivity();
                } catch (Exception e) {
                    // Object calling is not implementing the entity actions of this listener
                }
            }

            this.cardView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // Each reload builds a new adapter on the fresh list instead of updating the previous
            // one.
            this.mAdapter = new SilageTransportAdapter(list, this.entityActionListener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    //region: Getters & Setters

    public GenericEntityActionListener getEntityActionListener() {
        return entityActionListener;
    }

    public void setEntityActionListener(GenericEntityActionListener entityActionListener) {
        this.entityActionListener = entityActionListener;
    }

    //endregion
}
