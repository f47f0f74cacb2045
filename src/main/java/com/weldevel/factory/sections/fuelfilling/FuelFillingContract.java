package com.weldevel.factory.sections.fuelfilling;

import com.weldevel.core.model.FuelFilling;

import java.util.List;

/**
 * Fuel filling screen: the presenter holds the data work, the list and form fragments and the
 * hosting activity are its views.
 */
public interface FuelFillingContract {

    interface Presenter {
        /**
         * The logged worker's saved fillings, newest first.
         */
        List<FuelFilling> getList();

        /**
         * The logged worker's draft, created when there is none.
         */
        FuelFilling getEditable();

        /**
         * Parses the typed values into the draft, saves and sends it, then shows the list.
         */
        void saveFormData(String kilometers, String motohours, String amount);

        void initList();

        void setListView(ListView listView);

        void setFormView(FormView formView);

        void setMainView(MainView mainView);
    }

    interface ListView {
        void setListData();

        void reloadList();
    }

    interface FormView {
    }

    interface MainView {
        void setListViewActive();
    }
}
