package com.weldevel.factory.sections.signing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.weldevel.core.helper.Message;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.factory.R;

/**
 * Form for the signer name and content of the activity's editable. Submitting it moves on to the
 * signature pad.
 */
public class SignatureFormFragment extends Fragment {

    protected Button addSignatureButton;
    protected Button clearFormButton;
    protected EditText signerNameEditText;
    protected EditText documentContentEditText;

    public SignatureFormFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_form, container, false);

        addSignatureButton = view.findViewById(R.id.btn_add_signature);
        signerNameEditText = view.findViewById(R.id.signer_name);
        documentContentEditText = view.findViewById(R.id.document_content);

        getActivity().setTitle(getString(R.string.singnable_doc_creation));

        init();

        return view;
    }

    public void init() {
        final SigningActivity signingActivity = (SigningActivity) getActivity();
        SignedDocument editable = signingActivity.getEditable();

        // A null editable leaves the fields empty. The click handler below writes to the
        // activity's editable unchecked, so it must be non-null by the time of a click.
        if (editable != null) {
            signerNameEditText.setText(editable.realmGet$signer_name());
            documentContentEditText.setText(editable.realmGet$content());
        }

        addSignatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the signer name is required; the content may be empty.
                if (TextUtils.isEmpty(signerNameEditText.getText())) {
                    Message.failure(getContext(), getString(R.string.msg_signer_name_is_requiered));
                } else {
                    // Values are only copied into editable here. Nothing is persisted until the
                    // signature is saved. It is read at the press, because a return from the
                    // signing settings replaces the activity's editable while this view stays.
                    SignedDocument editable = signingActivity.getEditable();
                    editable.realmSet$signer_name(signerNameEditText.getText().toString());
                    editable.realmSet$content(documentContentEditText.getText().toString());

                    signingActivity.setSigningPadActive();
                }
            }
        });
    }
}
