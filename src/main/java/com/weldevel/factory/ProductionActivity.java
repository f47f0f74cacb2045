/*
 * Shows the logged worker's company products with the amount produced on the ongoing work, and
 * hands a tapped product to ProductionDialog. onStart registers with the default EventBus and
 * builds the list, and onStop unregisters, so update events refresh the list only between those
 * two calls. setList runs on every start and on every EntityListRequiresUpdateEvent, and it
 * rebuilds the whole adapter each time.
 */
package com.weldevel.factory;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.adapter.MaterialAdapter;
import com.weldevel.factory.classes.MaterialSelectionListener;
import com.weldevel.factory.dialog.ProductionDialog;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Production counting on the running work: the company's products, each with the amount produced
 * so far. A tap opens ProductionDialog for the product, whose "+" adds to the inbound usage and
 * posts the update event that refreshes this list.
 */
public class ProductionActivity extends WeldevelAuthRequiredActivity implements MaterialSelectionListener {

    public static final String TAG = "ProductionActivity";
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production);
        setTitle(R.string.production);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setList();
    }

    @Override
    public void onStop() {
        // Each onStart registers again, so this unregister keeps the pairs balanced. EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event) {
        // The whole list is queried and rebuilt, not a single row, so any product's amount may
        // change.
        setList();
    }

    /**
     * The company's products by name, each with the amount of its inbound usage on the running
     * work (zero when there is none).
     */
    protected void setList() {
        // The worker and its company are dereferenced without a check. The ongoing work may be
        // null and is handled below.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

        List<Material> products = new ArrayList<>();
        // Takes only products of the worker's company that are not deleted, archived or draft,
        // sorted by name.
        for (Material product : WeldevelApp.getRealm().where(Material.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid())
                .equalTo("is_product", true).equalTo("is_deleted", false)
                .equalTo("is_archived", false).equalTo("is_draft", false).findAll().sort("name")) {
            // With no ongoing work, no usage is looked up and every product shows zero. Otherwise
            // the first live inbound usage of this product on that work is taken, and if several
            // match, only the first counts.
            MaterialUsage materialUsage = ongoing == null ? null : WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", ongoing.realmGet$uuid())
                    .equalTo("material.uuid", product.realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .equalTo("is_inbound", true)
                    .findFirst();
            // Example: a product whose inbound usage has amount 5 shows 5, and a product without
            // one shows 0.
            product.usage_amount = materialUsage != null ? materialUsage.realmGet$amount() : 0;
            products.add(product);
        }
        LogHelper.d(TAG, "setList products=" + products.size());
        recyclerView.setAdapter(new MaterialAdapter(products, this));
    }

    @Override
    public void materialSelected(Material material) {
        ProductionDialog dialog = new ProductionDialog();
        // The ongoing work is fetched again at tap time, so the dialog gets whatever work is
        // running now, possibly null.
        dialog.setWorkdone(WorkdoneManager.getInstance().getOngoing());
        dialog.setMaterial(material);
        dialog.show(getSupportFragmentManager(), ProductionDialog.TAG);
    }

    /**
     * Production is only ever added to, so a long press does nothing here.
     */
    @Override
    public void materialUnselected(Material material) {
    }
}
