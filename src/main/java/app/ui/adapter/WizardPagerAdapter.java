/*
 * Feeds a ViewPager2 through FragmentStateAdapter with one page per entry in the view model's
 * pageOrder list. The page count is the list's size. Each page's fragment is chosen by the key
 * stored at its position, not by the position itself, so reordering pageOrder reorders the
 * screens.
 */
package app.ui.adapter;

import com.obrimex.mobile.fragment.WizardFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.macro.ui.CategoryFragment;
import app.macro.ui.ContactFragment2;
import app.macro.ui.HelpFragment;
import app.macro.ui.NoticeFragment;
import app.macro.ui.ProfileFragment;
import app.macro.ui.ReportFragment;
import app.macro.ui.SettingsFragment;
import app.macro.ui.SettingsFragment2;
import app.setup.WizardViewModel;

public final class WizardPagerAdapter extends FragmentStateAdapter {
	public final WizardViewModel items;

	public WizardPagerAdapter(final WizardFragment wizardFragment, final WizardViewModel items) {
		super(wizardFragment);
		this.items = items;
	}

	public final int getCount() {
		return this.items.pageOrder.size();
	}

	@Override
	public final int getItemCount() {
		return getCount();
	}

	/** The screen of each page key, as WizardFragment files the pages under them. */
	@Override
	public final Fragment createFragment(int position) {
		// Keys 0 to 6 each map to one fragment, and any other key, including a negative one, gives
		// a ProfileFragment. A new fragment instance is created on every call.
		switch (this.items.pageOrder.get(position)) {
			case 0: return new SettingsFragment2();
			case 1: return new ReportFragment();
			case 2: return new SettingsFragment();
			case 3: return new ContactFragment2();
			case 4: return new CategoryFragment();
			case 5: return new HelpFragment();
			case 6: return new NoticeFragment();
			default: return new ProfileFragment();
		}
	}
}
