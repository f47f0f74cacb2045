/*
 * Fragment form of the agrifield list. init creates an AgrifieldListBuilder for the logged-in
 * worker and replaces any builder already held.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.classes.listbuilder.AgrifieldListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class AgrifieldListFragment extends DefaultListFragment {
	@Override
	protected void init() {
		Worker worker = SessionManager.getInstance().getLoggedWorker();
		entityListBuilder = new AgrifieldListBuilder(worker);
	}
}
