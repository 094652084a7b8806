/*
 * Callback that PresenterAction registers with the reporter for a selection whose file is missing.
 * A null result selects navigator index 3; any other number becomes the selection's position
 * before the selection is handed to the navigator as its formatter.
 */
package app.player;

import app.api2.SessionApi;
import app.data.Callback;
import holder.Selection;

public final class ItemResultHandler implements Callback
{
	public final BasePresenter presenter;
	public final Selection item;

	public ItemResultHandler(final BasePresenter presenter, final Selection selection)
	{
		this.presenter = presenter;
		this.item = selection;
	}

	@Override
	public final void accept(final Object object)
	{
		final Integer result = (Integer)object;
		final BasePresenter presenter = this.presenter;
		if(result == null)
		{
			presenter.navigator().setSelectedIndex(3);
		}
		else
		{
			final SessionApi navigator = presenter.navigator();
			final Selection selection = this.item;
			selection.position = result;
			navigator.setFormatter(selection);
		}
	}
}
