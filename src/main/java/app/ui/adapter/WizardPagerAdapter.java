package app.ui.adapter;

import com.obrimex.mobile.fragment.WizardFragment;

import pager.PageAdapterBase;
import app.setup.WizardViewModel;

public final class WizardPagerAdapter extends PageAdapterBase {
	public final WizardViewModel items;

	public WizardPagerAdapter(final WizardFragment wizardFragment, final WizardViewModel items) {
		super(wizardFragment);
		this.items = items;
	}

	public final int getCount() {
		// The count follows the view model's page order and is read live on each call.
		return this.items.pageOrder.size();
	}
}
