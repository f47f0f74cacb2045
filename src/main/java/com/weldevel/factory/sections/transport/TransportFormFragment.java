/*
 * Inflates the transport case form layout through its view binding and returns the root unattached
 * (false), so the container adds it itself; the binding is not kept, and no field is filled or
 * read here.
 */
package com.weldevel.factory.sections.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weldevel.factory.databinding.FormTransportBinding;

/**
 * The transport case form as a tab page of TransportActivity, shown in place of the list when the
 * activity leaves list mode. Records are edited and saved in TransportFormActivity.
 */
public class TransportFormFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FormTransportBinding.inflate(inflater, container, false).getRoot();
    }
}
