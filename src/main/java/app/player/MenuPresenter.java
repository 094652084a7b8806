package app.player;

import app.detail.OptionPickerController;
import app.capture.listener.ColorController;
import app.model3.ScreenBase;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Presenter around a ColorController menu that registers itself as the menu's item listener,
 * dismiss listener and pre-filter on construction. Item events are forwarded to selectionListener,
 * filtering lets listener adjust the items and adapter, and refresh shows the menu. reset drops
 * both delegates, after which events and filtering do nothing.
 */
public class MenuPresenter extends TitledPresenter implements ColorController.OnItemEventListener, ColorController.OnItemsLoadedListener, ColorController.ItemsFilter
{
	public final ColorController menu;
	public ScreenBase selectionListener;
	public OptionPickerController listener;

	public MenuPresenter(final ColorController menu)
	{
		super();
		this.menu = menu;
		menu.setItemListener(this);
		menu.setDismissListener(this);
		menu.setPreFilter(this);
	}

	@Override
	public final void onItemsLoaded(final List items, final boolean required)
	{
	}

	@Override
	public boolean filterItems(final ColorController menu, final List items, final ArrayAdapter adapter)
	{
		final OptionPickerController listener = this.listener;
		if(listener != null)
		{
			// The delegate gets the menu field, not the menu argument; the two differ only if the
			// controller passes another menu.
			listener.onPrepare(this.menu, items, adapter);
		}

		// The result is false whether or not a delegate is set.
		return false;
	}

	public void reset()
	{
		this.selectionListener = null;
		this.listener = null;
	}

	@Override
	public void onItemEvent(final int id, final Object item)
	{
		final ScreenBase listener = this.selectionListener;
		if(listener != null)
		{
			((ColorController.OnItemEventListener)listener).onItemEvent(id, item);
		}
	}

	@Override
	public void refresh()
	{
		this.menu.show();
	}
}
