/*
 * Base fragment that holds the fuel filling presenter, which must be set before any lifecycle
 * method calls getPresenter.
 */
package com.weldevel.factory.sections.fuelfilling;

import androidx.fragment.app.Fragment;

public class PresenterAwareFragment extends Fragment {
    private FuelFillingContract.Presenter presenter;

    public FuelFillingContract.Presenter getPresenter() {
        return this.presenter;
    }

    public void setPresenter(FuelFillingContract.Presenter newPresenter) {
        this.presenter = newPresenter;
    }
}
