/*
 * Lists the logged worker's signed documents from SignedDocumentRepository in a vertical
 * RecyclerView, or shows an empty-state card when there are none. Item actions go to the listener
 * the host sets before the view is created. SigningActivity sets itself as that listener and calls
 * initOrReloadView again after a delete.
 */
package com.weldevel.factory.sections.signing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.adapter.SignedDocumentAdapter;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.SignedDocumentRepository;

import java.util.List;

public class SignatureListFragment extends Fragment {

    protected CardView cardView;
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Must be set before the view is built; each reload hands the adapter the value current at
     * that moment.
     */
    private GenericEntityActionListener entityActionListener;

    public SignatureListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_signature_list, container, false);
        cardView = view.findViewById(R.id.card_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Declares that item changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        initOrReloadView();

        return view;
    }

    /**
     * Reads the list from the repository on every call. If the list is empty, an adapter from an
     * earlier load stays attached but hidden.
     */
    public void initOrReloadView() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        SignedDocumentRepository repository = new SignedDocumentRepository(worker);
        List<SignedDocument> list = repository.getList();

        // After each call exactly one of the list and the empty card is visible.
        if (list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Each reload builds a new adapter over the fresh list instead of updating the
            // previous adapter.
            mAdapter = new SignedDocumentAdapter(list, entityActionListener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    public GenericEntityActionListener getEntityActionListener() {
        return entityActionListener;
    }

    public void setEntityActionListener(GenericEntityActionListener entityActionListener) {
        this.entityActionListener = entityActionListener;
    }
}
