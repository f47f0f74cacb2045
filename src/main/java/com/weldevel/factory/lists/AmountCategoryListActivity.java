/*
 * Lists amount categories for the logged-in worker under the amount category title and leaves the
 * rest of the screen to the inherited list activity.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.listbuilder.AmountCategoryListBuilder;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class AmountCategoryListActivity extends DefaultListActivity {
	public static final String TAG = "AmountCategoryListActivity";

	@Override
	public EntityListBuilder getEntityListBuilder() {
		// Created on the first call and reused afterwards, so the worker read here is the one
		// logged in at that moment.
		if (entityListBuilder == null){
			Worker worker = SessionManager.getInstance().getLoggedWorker();
			entityListBuilder = new AmountCategoryListBuilder(worker);
		}
		return entityListBuilder;
	}

	@Override
	public String getListTitleString() {
		return getString(R.string.amount_category);
	}


}
