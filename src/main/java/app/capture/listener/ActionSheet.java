package app.capture.listener;

import java.util.List;

import app.model3.ListPresenter;

/**
 * setSelected takes a List of Integer, so its elements are boxed and may be null.
 */
public interface ActionSheet {
	int getOrdinal(final int index);
	void hide();
	void setPresenter(ListPresenter listPresenter);
	void setSelected(final List<Integer> actions);
	void show();

	/** A list screen takes the sheet: the sheet acts for that screen until it is detached. */
	default void attach(ListPresenter listPresenter) {
		setPresenter(listPresenter);
	}

	/** The list screen is done with the sheet. */
	default void detach() {
		setPresenter(null);
	}
}
