/*
 * Shows, in a full screen dialog, how much of one material has been produced for one workdone,
 * with a plus button that adds one unit per tap. Callers set workdone and material before showing
 * it, because onCreateDialog already calls updateView. Each tap in addProductionAmount creates or
 * increments the inbound MaterialUsage in Realm. It then records a MaterialUsageAdding with the
 * time since the previous adding, broadcasts both changes as JSON diffs through
 * MutationRequestManager, and posts EntityListRequiresUpdateEvent. Finally it locks the button for
 * a five second countdown. saveMaterialUsage instead writes an absolute amount taken from
 * amountEditText.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.Sort;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Full screen dialog showing the produced amount of a material, with a plus button to add to it.
 */
public class ProductionDialog extends DialogFragment {
    public static final String TAG = "DefaultMaterialUsageDialog";
    /**
     * Workdone and material are set from outside through the setters; the Realm queries
     * dereference both.
     */
    protected Workdone workdone;
    protected Material material;
    protected MaterialUsage materialUsage;

    protected TextView materialNameTextView;
    protected TextView productionAmountTextView;
    protected Button plusButton;
    protected EditText amountEditText;
    protected EditText hectaresServedEditText;
    protected EditText ratioPerHectareEditText;


    /**
     * Kept in a field so onDestroy can cancel the countdown that is running.
     */
    private  CountDownTimer  countDownTimer;

    public ProductionDialog() {
        // Keeps this fragment instance, with the workdone and material set on it, when its
        // activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the dialog the full screen theme; onStart then stretches the window to match.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_production, null);

        materialNameTextView = view.findViewById(R.id.material_name);
        productionAmountTextView = view.findViewById(R.id.production_amount);
        plusButton = view.findViewById(R.id.btn_production_add);

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProductionAmount();
            }
        });

        // init the number here
        updateView();


        builder.setView(view)
                // Add action buttons
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ProductionDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog can return null, so the window is resized only when a dialog exists, filling
        // the screen in both directions.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Re-queries the usage on each call. The amount is shown as a truncated integer, so 2.7
     * displays as "2". With no usage the text becomes "0", and an existing usage with amount 0 or
     * less leaves the text unchanged.
     */
    public void updateView() {
        // should update materialUsage here
        materialUsage = getMaterialUsage();


        if (material != null) {
            materialNameTextView.setText(material.getDisplayName());
        }

        if (materialUsage != null) {
            if (materialUsage.realmGet$amount() > 0) {
                int amount = materialUsage.realmGet$amount().intValue();
                productionAmountTextView.setText(String.valueOf(amount));
            }
        } else {
            productionAmountTextView.setText("0");
        }
    }

    /**
     * Returns the first non-deleted inbound usage for this workdone and material, the one the plus
     * button adds to. Returns null without a workdone. When workdone is set, material must be
     * non-null.
     */
    public MaterialUsage getMaterialUsage() {
        MaterialUsage materialUsage = null;
        if (workdone != null) {
            materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.realmGet$uuid())
                    .equalTo("material.uuid", getMaterial().realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .equalTo("is_inbound", true)
                    .findFirst();

        }
        return materialUsage;

    }

    public void addProductionAmount() {
        // if clicked one time, then disable the click first
        plusButton.setEnabled(false);
        plusButton.setTextColor(Color.parseColor("#cccccc"));
        plusButton.setBackgroundColor(Color.parseColor("#dedede"));

        // Collects the usage's state before and after the change, which is broadcast as a
        // mutation.
        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");

        // As getMaterialUsage, this lookup requires is_inbound. A non-inbound usage for the same
        // pair is skipped, and a new usage is created instead.
        MaterialUsage materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                .equalTo("workdone_uuid", workdone.realmGet$uuid())
                .equalTo("material.uuid", getMaterial().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_inbound", true)
                .findFirst();

        Realm realm = WeldevelApp.getRealm();
        // One transaction covers both branches below, and each branch commits it.
        realm.beginTransaction();

        LogHelper.d(TAG, "workdone.material_usages materialUsage= ... " + materialUsage);

        // A new usage starts at 1.0. It is linked to the material and the workdone uuid and
        // appended to the workdone's material_usages list.
        if (materialUsage == null) {
            // need to create one
            MaterialUsage newMaterialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
            newMaterialUsage.realmSet$material(material);
            newMaterialUsage.realmSet$workdone_uuid(workdone.realmGet$uuid());
            workdone.realmGet$material_usages().add(newMaterialUsage);
            newMaterialUsage.realmSet$amount(1.0d);
            newMaterialUsage.realmSet$is_inbound(true);
            realm.commitTransaction();

            jsonDiff.setObjectAfter(newMaterialUsage);
            materialUsage = newMaterialUsage;

            LogHelper.d(TAG, "workdone.material_usages.add ... ");

        } else {
            // The before snapshot is taken ahead of the change, so the diff records for example
            // 3.0 becoming 4.0.
            jsonDiff.setObjectBefore(materialUsage);
            materialUsage.realmSet$amount(materialUsage.realmGet$amount() + 1.0d);
            materialUsage.realmSet$is_inbound(true);
            realm.commitTransaction();
            jsonDiff.setObjectAfter(materialUsage);
            LogHelper.d(TAG, "workdone.material_usages materialUsage exists,workdone.material_usages.size()=  " + workdone.realmGet$material_usages().size());
        }

        LogHelper.d(TAG, "saved JSON= " + jsonDiff.getDiff());

        // The mutation is attributed to the workdone's worker.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());


        // here also save the input materialusageadding part ...
        if (materialUsage != null) {
            // The duration is the time since this usage's newest adding, in TimeUtils timestamp
            // units. For example, last at 1000 and now 1030 gives 30. The first adding gets 0, and
            // so does a stored timestamp later than now, which would otherwise give a negative
            // value.
            int materialUsageAddingDuration = 0;
            MaterialUsageAdding lastMaterialUsageAdding = WeldevelApp.getRealm().where(MaterialUsageAdding.class)
                    .equalTo("material_usage.uuid", materialUsage.realmGet$uuid())
                    .sort("device_created_at_timestamp", Sort.DESCENDING)
                    .findFirst();


            int currentTimeStamp = TimeUtils.getCurrentTimestamp();
            if (lastMaterialUsageAdding != null) {
                int duration = currentTimeStamp - lastMaterialUsageAdding.realmGet$device_created_at_timestamp();
                // avoid negative duration
                if (duration >= 0) {
                    materialUsageAddingDuration = duration;
                }
            }

            // now creates a new MaterialUsageAdding ...
            JsonDiff jsonDiffMaterialAdding = new JsonDiff("MaterialUsageAdding");
            realm.beginTransaction();

            MaterialUsageAdding newMaterialUsageAdding = realm.createObject(MaterialUsageAdding.class, UUID.randomUUID().toString());
            newMaterialUsageAdding.realmSet$material_usage(materialUsage);
            // Each tap records one unit, matching the 1.0 increment above.
            newMaterialUsageAdding.realmSet$amount(1.0d); // 1.0 by default
            newMaterialUsageAdding.realmSet$is_manual_entry(true);
            newMaterialUsageAdding.realmSet$duration(materialUsageAddingDuration);
            newMaterialUsageAdding.realmSet$device_created_at_timestamp(currentTimeStamp);
            // Stores the usage total after this tap, for example 4.0, so each adding carries the
            // running count.
            newMaterialUsageAdding.realmSet$cumulative_amount(materialUsage.realmGet$amount());
            newMaterialUsageAdding.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
            realm.commitTransaction();
            jsonDiffMaterialAdding.setObjectAfter(newMaterialUsageAdding);

            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffMaterialAdding, workdone.realmGet$worker());

        }

        // Tells subscribers that entity lists shown elsewhere need refreshing.
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent());

        // finally update view ...
        updateView();

        // now set the countdown timer ...
        runCountDownTimer();
    }

    public void setPlusButtonSeconds(int seconds) {
        plusButton.setText(String.valueOf(seconds));
    }

    public void runCountDownTimer() {
         // Runs 5000 ms with a tick each 1000 ms. The label shows whole seconds left plus one:
         // 4999 ms gives 4 + 1 = 5, and 999 ms gives 1. onFinish then restores "+" and the enabled
         // colours.
         countDownTimer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                // show the remaining seconds on the plus button
                setPlusButtonSeconds(seconds + 1);
            }

            // re-enable the plus button when the countdown is over
            public void onFinish() {
                plusButton.setEnabled(true);
                plusButton.setText("+");
                plusButton.setTextColor(Color.parseColor("#43a047"));
                plusButton.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // A closed dialog stops its countdown, so the timer does not keep this fragment and its
        // views.
        if (countDownTimer != null) {
            // Cancelling stops later ticks from touching the button's views.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Parses amountEditText, and text that does not parse leaves -1, so nothing is saved. It
     * writes only when the amount is above zero and both workdone and material are set. Unlike
     * addProductionAmount, it replaces the amount rather than adding to it. Its lookup does not
     * filter on is_inbound, and it records no MaterialUsageAdding.
     */
    public void saveMaterialUsage() {
        String amountStr = amountEditText.getText().toString();

        LogHelper.d(TAG, "saveMaterialUsage ..." + workdone + ", " + getMaterial());

        double amount = -1;
        // here we should parse to see if the amountStr actually is a number or not.
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            // do nothing
        }

        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");
        if (amount > 0 && workdone != null && getMaterial() != null) {

            LogHelper.d(TAG, "saveMaterialUsage ..., amount = " + amount);

            MaterialUsage materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.realmGet$uuid())
                    .equalTo("material.uuid", getMaterial().realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .findFirst();

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();

            LogHelper.d(TAG, "workdone.material_usages materialUsage= ... " + materialUsage);

            if (materialUsage == null) {
                // need to create one
                MaterialUsage newMaterialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                newMaterialUsage.realmSet$material(material);
                newMaterialUsage.realmSet$workdone_uuid(workdone.realmGet$uuid());
                workdone.realmGet$material_usages().add(newMaterialUsage);
                newMaterialUsage.realmSet$amount(amount);
                realm.commitTransaction();

                jsonDiff.setObjectAfter(newMaterialUsage);

                LogHelper.d(TAG, "workdone.material_usages.add ... ");

            } else {
                jsonDiff.setObjectBefore(materialUsage);
                materialUsage.realmSet$amount(amount);
                realm.commitTransaction();
                jsonDiff.setObjectAfter(materialUsage);
                LogHelper.d(TAG, "workdone.material_usages materialUsage exists,workdone.material_usages.size()=  " + workdone.realmGet$material_usages().size());
            }

            LogHelper.d(TAG, "saved JSON= " + jsonDiff.getDiff());

            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
        }
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    /**
     * Must be called before the dialog is shown, since onCreateDialog reads it through updateView.
     */
    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * Must be set before showing whenever workdone is set, because the usage queries read its
     * uuid.
     */
    public void setMaterial(Material material) {
        this.material = material;
    }
}
