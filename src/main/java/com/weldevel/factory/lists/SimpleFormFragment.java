/*
 * Shows a small form with a name field, an address field that form type 2 makes visible, and a
 * save button. Callers set the initial values, the type and an OnSaveListener before the view is
 * created, because onCreateView reads them only once. A click then collects the text fields into a
 * map and passes it to the listener.
 */
package com.weldevel.factory.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.weldevel.factory.R;

import java.util.HashMap;
import java.util.Map;

public class SimpleFormFragment extends Fragment {

    private EditText nameEditText;
    private EditText addressEditText;
    private Button saveButton;

    /**
     * Holds the initial text for the name field; null leaves the field as the layout defines it.
     */
    private String nameValue;

    private String addressValue;
    private int formType = 1; // 2 also shows the address field

    private SimpleFormFragment.OnSaveListener onSaveListener;

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public String getAddressValue() {
        return addressValue;
    }

    public void setAddressValue(String addressValue) {
        this.addressValue = addressValue;
    }


    public int getFormType() {
        return formType;
    }

    public void setFormType(int type) {
        this.formType = type;
    }

    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return onSaveListener;
    }

    public void setOnSaveListener(SimpleFormFragment.OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simple_form, container, false);

        this.nameEditText = view.findViewById(R.id.name);
        this.addressEditText = view.findViewById(R.id.address);

        if (this.nameValue != null) {
            this.nameEditText.setText(this.nameValue);
        }

        if (this.addressValue != null) {
            this.addressEditText.setText(this.addressValue);
        }

        // Only type 2 changes visibility here; any other value leaves the address field as it was
        // inflated.
        if (formType == 2) {
            this.addressEditText.setVisibility(View.VISIBLE);
        }

        this.saveButton = view.findViewById(R.id.btn_save);

        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing.
                if (onSaveListener != null) {
                    Map data = new HashMap();
                    data.put("name", nameEditText.getText().toString());
                    // The map carries an address entry only while that field is visible, so a
                    // listener gets the address key only from forms that show it.
                    if (addressEditText.getVisibility() == View.VISIBLE) {
                        data.put("address", addressEditText.getText().toString());
                    }
                    onSaveListener.onSave(data);
                }
            }
        });

        return view;
    }

    /**
     * Receives the form values under the key name and, when the field is shown, address.
     */
    interface OnSaveListener {
        public void onSave(Map data);
    }
}
