/*
 * Shows a signature pad with clear and sign buttons inside SigningActivity. Starting to draw
 * enables both buttons, and clearing the pad disables them. Signing writes the pad's SVG, the
 * current timestamp and the logged worker into the activity's editable document. It then asks the
 * activity to save that document, which returns the view to the list.
 */
package com.weldevel.factory.sections.signing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.manager.SessionManager;

public class SignatureEditorFragment extends Fragment {

    protected Button clearButton;
    protected Button signButton;
    protected SignaturePad signaturePad;

    public SignatureEditorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_editor, container, false);

        // Both buttons start in the state the layout gives them; after that only the pad listener
        // below changes it.
        clearButton = view.findViewById(R.id.clear_button);
        signButton = view.findViewById(R.id.sign_button);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Erases the drawing; the pad's onClear callback below handles the button state.
                signaturePad.clearView();
            }
        });

        // The host must be SigningActivity. Its editable is read when the sign button is pressed,
        // because a return from the signing settings replaces it.
        final SigningActivity signingActivity = (SigningActivity) getActivity();

        // The worker is captured once, when the view is created, and the same worker is set on
        // every signature from this view.
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editable must be non-null at this point; the form fills it before switching to
                // the pad.
                SignedDocument editable = signingActivity.getEditable();
                editable.realmSet$signature_str(signaturePad.getSignatureSvg());
                editable.realmSet$signing_time_timestamp(TimeUtils.getCurrentTimestamp());
                editable.realmSet$worker(worker);

                // saveEditable stores the document, clears editable and switches to the list.
                signingActivity.saveEditable();
            }
        });

        // Assigned after the click listeners are set up, which works because they read
        // signaturePad only when clicked.
        signaturePad = view.findViewById(R.id.signature_pad);
        // Button state follows the pad alone: enabled once drawing starts, disabled again after a
        // clear.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                signButton.setEnabled(true);
                clearButton.setEnabled(true);
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                signButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        return view;
    }

}
