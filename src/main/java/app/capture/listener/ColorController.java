package app.capture.listener;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A choice of items the user picks one of: setItemArray takes a String array and setItems a raw
 * List; both supply the items.
 */
public interface ColorController {
	
	void show();
	
	void setItemArray(String[] items);
	
	void setItems(List items);
	
	void setDismissListener(DismissCallback listener);
	
	void setItemListener(ItemListener listener);
	
	void setPreFilter(PreFilter filter);
	
	/** Shows the items set last in the open list. */
	void refreshAdapter();

	/** setItemListener and show under the names a snippet's picker gives them. */
	default void setCallback(ItemListener listener) {
		setItemListener(listener);
	}

	default void commit() {
		show();
	}
	
   /**
    * Raw List parameters here leave element types unchecked at compile time.
    */
   interface ResetListener {
		void resetState(List items, final boolean enabled);
	}
	
   interface ResultCallback {
		void onResult(final int index, Object value);
	}
	
  interface ValidateListener {
	  
		boolean validate(ColorController controller, final List items, final ArrayAdapter adapter);
	}

	/** Told the index and the item the user picked. */
	interface ItemListener {
		void onItemSelected(int index, Object item);
	}

	/** An item listener that is a screen's controller. */
	interface Callback extends ItemListener {
	}

	/** Told the items when the choice closes, and whether it was cancelled. */
	interface DismissCallback {
		void onDismiss(List items, boolean cancelled);
	}

	/** Asked before the choice opens; true keeps it closed (the filter shows it itself later). */
	interface PreFilter {
		boolean onPrepare(ColorController controller, List items, ArrayAdapter adapter);
	}

	/** A pre-filter that fills the items from its own source, and is released with its screen. */
	interface Releasable extends PreFilter {
		boolean updateList(ColorController controller, List items, ArrayAdapter adapter);

		@Override
		default boolean onPrepare(ColorController controller, List items, ArrayAdapter adapter) {
			return updateList(controller, items, adapter);
		}
	}

	/** An item listener under the name a menu presenter gives it. */
	interface OnItemEventListener extends ItemListener {
		void onItemEvent(int id, Object item);

		@Override
		default void onItemSelected(int index, Object item) {
			onItemEvent(index, item);
		}
	}

	/** Told the items when the choice closes, under the name a menu presenter gives it. */
	interface OnItemsLoadedListener extends DismissCallback {
		void onItemsLoaded(List items, boolean required);

		@Override
		default void onDismiss(List items, boolean cancelled) {
			onItemsLoaded(items, cancelled);
		}
	}

	/** A pre-filter under the name a menu presenter gives it. */
	interface ItemsFilter extends PreFilter {
		boolean filterItems(ColorController controller, List items, ArrayAdapter adapter);

		@Override
		default boolean onPrepare(ColorController controller, List items, ArrayAdapter adapter) {
			return filterItems(controller, items, adapter);
		}
	}

	/** A pre-filter under the name an image editor gives it: fills the items from its own source. */
	interface DataSource extends PreFilter {
		boolean refreshColorItems(ColorController controller, List items, ArrayAdapter adapter);

		@Override
		default boolean onPrepare(ColorController controller, List items, ArrayAdapter adapter) {
			return refreshColorItems(controller, items, adapter);
		}
	}

	/** Told the items when the choice closes, under the name an image editor gives it. */
	interface ChangeListener extends DismissCallback {
		void onItemsChanged(List items, boolean cancelled);

		@Override
		default void onDismiss(List items, boolean cancelled) {
			onItemsChanged(items, cancelled);
		}
	}

	/** An item listener under the name an image editor gives it. */
	interface ItemClickListener extends ItemListener {
	}

	/** Told each event of a list registry, by id. */
	interface EventListener {
		void onEvent(int id, Object value);
	}

	/** A view model told the item picked in a choice as an event. */
	interface Listener extends ItemListener, EventListener {
		@Override
		default void onItemSelected(int index, Object item) {
			onEvent(index, item);
		}
	}

	/** Told a list registry's new items, and whether they replace the old ones. */
	interface ListChangeListener {
		void onListChanged(List items, boolean replaced);
	}

	interface ListCallback extends ListChangeListener {
	}

	/** Told the region (or point) placed on an overlay and where it was placed. */
	interface RegionCallback {
		void onRegionSelected(Object region, android.graphics.Point at);
	}

	/** An item listener under the name an image picker gives it. */
	interface OnItemChosenListener extends ItemListener {
		void onItemChosen(int position, Object item);

		@Override
		default void onItemSelected(int index, Object item) {
			onItemChosen(index, item);
		}
	}

	/** Told the items when the choice closes, under the name an image picker gives it. */
	interface OnDismissListener extends DismissCallback {
		void onDismissed(List items, boolean cancelled);

		@Override
		default void onDismiss(List items, boolean cancelled) {
			onDismissed(items, cancelled);
		}
	}

	/** Tells whether two colours lie within a radius by the distance of the given mode. */
	interface Sender {
		boolean isWithin(int color1, int color2, int mode, double radius);
	}

}
