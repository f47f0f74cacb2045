/*
 * Shows the presenter's fuel fillings in a vertical RecyclerView. Filling is a round trip:
 * onCreateView and onStart each call the presenter's initList, which calls setListData on its
 * registered list view, and setListData builds a new FuelFillingAdapter over a fresh getList
 * result. The presenter must be set, and this fragment registered as its list view, before
 * onCreateView runs.
 */
package com.weldevel.factory.sections.fuelfilling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.factory.R;
import com.weldevel.factory.adapter.FuelFillingAdapter;

public class FuelFillingListFragment extends PresenterAwareFragment implements FuelFillingContract.ListView {
    public static String TAG = "FuelFillingListFragment";

    protected View view;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected String searchQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_fuel_filling_list, container, false);

        this.recyclerView = view.findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        this.recyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        recyclerView.setLayoutManager(this.layoutManager);

        // The RecyclerView and its layout manager must already be assigned here, because this call
        // comes back into setListData.
        this.getPresenter().initList();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getPresenter().initList();
    }

    @Override
    public void setListData() {
        // A new adapter replaces the old one on every call, so each refresh rebinds the whole
        // list.
        this.mAdapter = new FuelFillingAdapter(this.getPresenter().getList());
        this.recyclerView.setAdapter(this.mAdapter);
    }

    /**
     * Performs in one step the same setup that onCreateView and setListData perform together.
     */
    protected void initRecyclerView(View view) {
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        recyclerView.setLayoutManager(this.layoutManager);

        this.mAdapter = new FuelFillingAdapter(this.getPresenter().getList());
        this.recyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void reloadList() {

    }
}
