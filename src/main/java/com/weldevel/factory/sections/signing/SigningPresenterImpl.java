/*
 * Implements the signing presenter interface with three methods that do nothing.
 */
package com.weldevel.factory.sections.signing;

public class SigningPresenterImpl implements SigningContract.SigningPresenter {

    @Override
    public void showListView() {

    }

    @Override
    public void showFormView() {

    }

    @Override
    public void showSignaturePadView() {

    }
}
