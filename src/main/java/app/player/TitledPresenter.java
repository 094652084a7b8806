/*
 * Bindable title holder: setTitle stores the text and fires change 333 for bound views, and
 * subclasses define refresh.
 */
package app.player;

import androidx.databinding.BaseObservable;

public abstract class TitledPresenter extends BaseObservable
{
	public String title;

	public String getTitle()
	{
		return this.title;
	}

	public final void setTitle(final String title)
	{
		this.title = title;
		notifyPropertyChanged(333);
	}

	public abstract void refresh();
}
