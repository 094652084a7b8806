/*
 * Bindable state for an automatic-off option. setAutoOff stores a new flag and then, through s,
 * fires data-binding change 266 and asks the attached settings item to refresh its label.
 */
package app.player;

import androidx.databinding.BaseObservable;

import app.detail.FunctionCondition;
import app.model3.ValueItem;

@SuppressWarnings("WeakerAccess")
public class AutoOffPresenter extends BaseObservable
{
	public long timestamp;

	public boolean autoOff;

	public FunctionCondition settings;

	public AutoOffPresenter()
	{
		super();
		this.autoOff = false;
		// -1 stands for no timestamp; nothing in this class sets it later.
		this.timestamp = -1L;
	}

	public final void s(final int name)
	{
		super.notifyPropertyChanged(name);

		final ValueItem ss = this.settings;
		if(ss != null)
		{
			ss.refreshLabel();
		}
	}

	public long getTimestamp()
	{
		return this.timestamp;
	}

	public int getMode()
	{
		return 0;
	}

	public final void setAutoOff(final boolean autoOff)
	{
		// An unchanged value returns early, so no change event fires and no label refresh happens.
		if(this.autoOff == autoOff)
		{
			return;
		}
		this.autoOff = autoOff;
		s(266);
	}
}
