/*
 * Two-mode consumer for BasePresenter. Mode 0 handles Source events. An EMI source with a nonzero
 * count starts an ItemLoader asynchronously, sending results to this class in mode 1 and failures
 * to ErrorHandler mode 2, with busy ensuring one load at a time. A ready SS source triggers
 * auto-off when the AutoOffScreenOff2 preference is 1 or 2. Mode 1 receives the loaded Selection
 * and routes it to the reporter or the navigator.
 */
package app.player;

import app.util4.ThrowingConsumer;
import app.attributes.FlowUtils;
import app.data.Callback;
import app.rx.CallbackConsumerObserver;
import holder.Selection;
import holder.Source;

public final class PresenterAction implements ThrowingConsumer
{
	public final int mode;
	public final BasePresenter presenter;

	public PresenterAction(final BasePresenter presenter, final int mode)
	{
		this.mode = mode;
		this.presenter = presenter;
	}

	@Override
	public final void accept(final Object record)
	{
		switch(this.mode)
		{
			case 0://=========================================================================================================
			{
				final Source source = (Source)record;
				final BasePresenter presenter = this.presenter;
				if(source.matches("EMI"))
				{
					final int id = source.getCount();
					// A count of 0 or a load already in progress drops the event. busy is set
					// before the load starts and is cleared by mode 1 or by ErrorHandler on
					// failure.
					if(id != 0 && !presenter.busy)
					{
						presenter.busy = true;
						final CallbackConsumerObserver d = FlowUtils.runAsync(new ItemLoader(presenter, id), new PresenterAction(presenter, 1), new ErrorHandler(presenter, 2));
						presenter.disposables.add(d);
					}
				}
				else if(source.matches("SS"))
				{
					if(source.isReady())
					{
						final int p = presenter.config.prefs.getInt(1, "AutoOffScreenOff2");
						// Any other stored value leaves auto-off untouched.
						if(p == 1 || p == 2)
						{
							presenter.applyAutoOff();
						}
					}
				}
				return;
			}
			default://=========================================================================================================
			{
				final Selection selection = (Selection)record;
				final BasePresenter presenter = this.presenter;
				try
				{
					// A selection whose file is missing waits for a number through an
					// ItemResultHandler on the dispatcher. Otherwise it goes straight to the
					// navigator, if there is one.
					if(selection.selected == true)
					{
						final Callback callback = new ItemResultHandler(presenter, selection);
						presenter.dispatcher.setResultHandler((ItemResultHandler) callback);
					}
					else if(presenter.navigator() != null)
					{
						presenter.navigator().setFormatter(selection);
					}
				}
				finally
				{
					// busy is cleared even if the dispatcher or navigator throws, so a failure
					// here does not block later loads.
					presenter.busy = false;
				}
				return;
			}
		}
	}
}
