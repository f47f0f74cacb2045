/*
 * Lists materials for the edited work and turns taps into material usage changes. getMaterials
 * builds the list from MaterialListBuilder, filters it by the tab's category argument and stamps
 * each material with its current usage. The list then goes to MaterialAdapter, which gets this
 * fragment as its MaterialSelectionListener. Writes go to the shared Realm in a transaction. Then
 * one JsonDiff per changed row is sent through MutationRequestManager under the work's worker, and
 * an EntityListRequiresUpdateEvent makes every registered tab rebuild.
 */
package com.weldevel.factory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.adapter.MaterialAdapter;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.MaterialSelectionListener;
import com.weldevel.factory.classes.listbuilder.MaterialListBuilder;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The "all" tab of the material usage screen: the company's materials, filtered by the search
 * box, or on the agri screen only those of one category. A tap asks the amount and adds or updates
 * the material's usage on the edited work; a long press removes it. Every change is sent as a
 * mutation request and posts an update event, which rebuilds every started tab.
 */
public class MaterialListingFragment extends Fragment implements MaterialSelectionListener {

    public static final String TAG = "MaterialListingFragment";

    /**
     * Argument of the agri tabs: a Constants.TAB_MATERIAL_* value, which is the id of the material
     * category the tab lists. Without it every material is listed.
     */
    public static final String MATERIAL_CATEGORY = "MATERIAL_CATEGORY";

    protected RecyclerView recyclerView;
    /**
     * Null until an update event carries a search string; after that it survives later rebuilds of
     * this fragment's list.
     */
    protected String searchQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_main, container, false);
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return v;
    }

    /**
     * Registered only while started. The list is rebuilt on each start, so a material created in
     * MaterialFormActivity shows when the screen comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setList();
    }

    @Override
    public void onStop() {
        // Unregistered on stop, so a hidden or closed tab neither rebuilds on events nor stays
        // referenced by the bus.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * A null search string (a usage changed) keeps the current search.
     */
    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event) {
        if (event.getSearchString() != null) searchQuery = event.getSearchString();
        setList();
    }

    protected void setList() {
        // A new adapter each time, so the whole list, amounts included, is rebuilt from Realm.
        recyclerView.setAdapter(new MaterialAdapter(getMaterials(), this));
    }

    /**
     * The company's materials in the worker's list order, each with its usage on the edited work.
     */
    protected List<Material> getMaterials() {
        MaterialListBuilder builder = new MaterialListBuilder(SessionManager.getInstance().getLoggedWorker());
        builder.setSearchQuery(searchQuery);
        // Bundle.getInt gives 0 for a missing key, so 0 means every material, both without
        // arguments and on a tab without the key.
        int category = getArguments() != null ? getArguments().getInt(MATERIAL_CATEGORY) : 0;

        List<Material> materials = new ArrayList<>();
        for (WeldevelListableEntity entity : builder.getList()) {
            Material material = (Material) entity;
            // On a category tab, a material without a category is skipped. For example, category 3
            // keeps only materials whose material_category.id is 3.
            if (category == 0 || (material.material_category != null && material.material_category.id == category)) {
                materials.add(setUsage(material, getMaterialUsage(material)));
            }
        }
        LogHelper.d(TAG, "getMaterials category=" + category + ", size=" + materials.size());
        return materials;
    }

    /**
     * Puts the usage's amount and ratio on the material for MaterialAdapter; zero without a usage,
     * since the same material instance is listed again later.
     */
    protected Material setUsage(Material material, MaterialUsage materialUsage) {
        // Both fields fall back to 0 when there is no usage or its value is null.
        material.usage_amount = materialUsage != null && materialUsage.amount != null ? materialUsage.amount : 0;
        material.usage_ratio_per_hectare = materialUsage != null && materialUsage.ratio_per_hectare != null ? materialUsage.ratio_per_hectare : 0;
        return material;
    }

    protected Workdone getWorkdone() {
        // Casts the host activity, so this fragment only works inside DefaultMaterialUsageActivity
        // or a subclass such as AgriMaterialUsageActivity.
        return ((DefaultMaterialUsageActivity) getActivity()).getEditableWorkdone();
    }

    /**
     * The material's non-deleted usage on the edited work, or null.
     */
    protected MaterialUsage getMaterialUsage(Material material) {
        // Queries across the material link by uuid. Deleted usages are skipped, so after a removal
        // the next selection creates a new usage instead of reviving the old one.
        return WeldevelApp.getRealm().where(MaterialUsage.class)
                .equalTo("workdone_uuid", getWorkdone().realmGet$uuid())
                .equalTo("material.uuid", material.realmGet$uuid())
                .equalTo("is_deleted", false)
                .findFirst();
    }

    /**
     * Asks the amount, pre-filled with the current usage. The agri screen also asks the ratio per
     * hectare and the hectares served (by default the work's, else the workobject's field size).
     */
    @Override
    public void materialSelected(final Material material) {
        // The dialog's extra fields depend on the host activity's type, not on an argument.
        final boolean agri = getActivity() instanceof AgriMaterialUsageActivity;
        Workdone workdone = getWorkdone();
        MaterialUsage materialUsage = getMaterialUsage(material);

        View view = getLayoutInflater().inflate(R.layout.dialog_material_usage, null);
        final EditText amountEditText = view.findViewById(R.id.amount);
        final EditText ratioPerHectareEditText = view.findViewById(R.id.ratio_per_hectare);
        final EditText hectaresServedEditText = view.findViewById(R.id.hectares_served);

        if (materialUsage != null) {
            amountEditText.setText(ConversionHelper.zeroAndNullToEmpty(materialUsage.amount));
            ratioPerHectareEditText.setText(ConversionHelper.zeroAndNullToEmpty(materialUsage.ratio_per_hectare));
        }
        if (agri) {
            ratioPerHectareEditText.setVisibility(View.VISIBLE);
            hectaresServedEditText.setVisibility(View.VISIBLE);
            // Example: with null work hectares and a workobject field_size of 12.5, the field is
            // pre-filled with 12.5; with neither value, the helper receives null.
            Double hectaresServed = workdone.hectares_served;
            if (hectaresServed == null && workdone.realmGet$workobject() != null) {
                hectaresServed = workdone.realmGet$workobject().realmGet$field_size();
            }
            hectaresServedEditText.setText(ConversionHelper.zeroAndNullToEmpty(hectaresServed));
        }

        // The material's display name titles the dialog; Cancel only closes it, since its listener
        // is null.
        new AlertDialog.Builder(getActivity())
                .setTitle(material.getDisplayName())
                .setView(view)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Outside the agri screen, ratio and hectares are passed as 0, so the
                        // typed amount is used and the work is left unchanged.
                        saveMaterialUsage(material,
                                ConversionHelper.stringToDouble(amountEditText.getText().toString()),
                                agri ? ConversionHelper.stringToDouble(ratioPerHectareEditText.getText().toString()) : 0,
                                agri ? ConversionHelper.stringToDouble(hectaresServedEditText.getText().toString()) : 0);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Adds or updates the material's usage on the edited work. With a ratio and hectares the
     * amount is their product, rounded to two decimals (as for planned usages); otherwise the typed
     * amount, which must be positive. The hectares are stored on the work, which is then sent too.
     */
    protected void saveMaterialUsage(Material material, double amount, double ratioPerHectare, double hectaresServed) {
        // Both values must be positive; with only one of them, the typed amount is kept.
        if (ratioPerHectare > 0 && hectaresServed > 0) {
            // Math.round returns a long, so the cast to double keeps the division from truncating.
            // Example: 150.5 per hectare on 2.333 ha gives 351.1165; times 100 that is 35111.65,
            // rounded to 35112, so the amount is 351.12.
            amount = (double) Math.round(ratioPerHectare * hectaresServed * 100) / 100;
        }
        LogHelper.d(TAG, "saveMaterialUsage " + material.realmGet$uuid() + ", amount=" + amount);
        // A zero or negative amount ends here without a message, and nothing is written or sent.
        if (amount <= 0) {
            return;
        }

        Workdone workdone = getWorkdone();
        MaterialUsage materialUsage = getMaterialUsage(material);
        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");
        // Created before the transaction, so it records the work before hectares_served changes;
        // it is only made when hectares will be stored.
        JsonDiff workdoneJsonDiff = hectaresServed > 0 ? new JsonDiff(workdone, "Workdone") : null;

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        if (materialUsage == null) {
            // A new usage gets a random UUID as its primary key and is linked three ways: the
            // material link, the workdone_uuid string and the work's usage list.
            materialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
            materialUsage.realmSet$material(material);
            materialUsage.realmSet$workdone_uuid(workdone.realmGet$uuid());
            workdone.realmGet$material_usages().add(materialUsage);
        } else {
            // An existing usage's old state is captured before the changes below, so the diff
            // holds both versions.
            jsonDiff.setObjectBefore(materialUsage);
        }
        materialUsage.realmSet$amount(amount);
        // A non-positive ratio leaves any stored ratio unchanged.
        if (ratioPerHectare > 0) {
            materialUsage.realmSet$ratio_per_hectare(ratioPerHectare);
        }
        // Hectares are stored even when the ratio is 0 and the typed amount was used; the work's
        // diff is then sent too.
        if (hectaresServed > 0) {
            workdone.hectares_served = hectaresServed;
        }
        realm.commitTransaction();

        // The diffs are completed and sent only after the commit, so they read the committed
        // values.
        jsonDiff.setObjectAfter(materialUsage);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());
        if (workdoneJsonDiff != null) {
            workdoneJsonDiff.setObjectAfter(workdone);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(workdoneJsonDiff, workdone.realmGet$worker());
        }

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
    }

    /**
     * Marks the material's usage deleted and takes it off the work, so the desktop folder no
     * longer shows it; the deletion is sent.
     */
    @Override
    public void materialUnselected(Material material) {
        MaterialUsage materialUsage = getMaterialUsage(material);
        // A material with no live usage on the work needs nothing removed.
        if (materialUsage == null) {
            return;
        }
        Workdone workdone = getWorkdone();
        // Captures the usage before it is marked deleted, so the diff shows is_deleted changing.
        JsonDiff jsonDiff = new JsonDiff(materialUsage, "MaterialUsage");

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // The row stays in Realm, marked deleted, so the change can be sent; getMaterialUsage no
        // longer finds it.
        materialUsage.is_deleted = true;
        workdone.realmGet$material_usages().remove(materialUsage);
        realm.commitTransaction();

        jsonDiff.setObjectAfter(materialUsage);
        // Sent under the work's worker, like the other usage changes.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
    }
}
