/*
 * Holds the integer codes SigningActivity compares against activeFragment to choose its displayed
 * fragment. It also declares presenter and main-view interfaces with three show methods each. The
 * list, form and signature pad view interfaces declare no methods.
 */
package com.weldevel.factory.sections.signing;

public class SigningContract {

    public static int DISPLAY_LIST = 1;
    public static int DISPLAY_FORM = 2;

    public static int DISPLAY_SIGNATURE_PAD = 3;

    interface SigningPresenter {
        public void showListView();
        public void showFormView();
        public void showSignaturePadView();
    }

    interface MainView {
        public void showListView();

        public void showFormView();

        public void showSignaturePadView();
    }

    interface ListView {

    }

    interface FormView {

    }

    interface SignaturePadView {

    }
}
