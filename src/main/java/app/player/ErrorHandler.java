package app.player;

import app.util4.ThrowingConsumer;
import holder.Selection;
import app.loader2.ResourceCache;
import app.loader2.StatusListener;
import app.loader2.ResponseLoader;
import app.model4.MacroRecord;
import app.editor.SessionPresenter;
import app.ui.MainViewModel;
import app.prefs2.Settings2;
import app.rx.CallbackConsumerObserver;
import app.screen.ErrorView;

/**
 * Mode 0 opens a session for a selection. Any other mode treats the record as a Throwable.
 * onMessage receives status reports from the loader.
 */
public final class ErrorHandler implements ThrowingConsumer, StatusListener
{
	public final int mode;
	public final BasePresenter presenter;

	public ErrorHandler(final BasePresenter presenter, final int mode)
	{
		this.mode = mode;
		this.presenter = presenter;
	}

	@Override
	public void onMessage(final int status, final String message)
	{
		final BasePresenter presenter = this.presenter;
		// Status 1 is ignored. Status 2 and a null message each post a fixed error. Any other
		// status with a message shows that text and moves to index 3.
		if(status != 1)
		{
			if (status == 2)
			{
				presenter.postError(2131952154);
			}
			else
			{
				if (message == null)
				{
					presenter.postError(2131952179);
				}
				else
				{
					final ErrorView host = presenter.host;
					if (host != null)
					{
						host.postMessage(message);
					}
					presenter.navigator().setSelectedIndex(3);
				}
			}
		}
	}

	@Override
	public final void accept(final Object record)
	{
		switch(this.mode)
		{
			case 0://=================================================================================================
			{
				final Selection params = (Selection)record;
				final BasePresenter presenter = this.presenter;
				final MacroRecord account = params.range;
				final ResourceCache currentTask = presenter.currentTask;
				// A new session starts unless the current task is live and already belongs to this
				// macro id.
				if (currentTask == null || currentTask.cancelled || currentTask.idGenerator.getMacroId() != account.getMacroId())
				{
					final Settings2 config = presenter.config;
					// A stored value of -1 is kept as is. Any other value is incremented.
					if (config.getServiceFreq() != -1L)
					{
						config.saveServiceFreq(config.getServiceFreq() + 1L);
					}

					if (currentTask != null)
					{
						// The old task is cancelled before currentTask is replaced, so at most one
						// stays active.
						currentTask.cancel();
					}

					final ResponseLoader processor = presenter.factory.createSession(account);
					processor.forceRefresh = presenter instanceof SessionPresenter;
					processor.allowStale = presenter instanceof MainViewModel;
					processor.allowExpired = (presenter.navigator().getAccountName() == null);
					processor.position = params.position;
					processor.allowCache = true;
					processor.allowNetwork = true;
					processor.callback = new TaskResultHandler(presenter, account, processor);
					processor.clickListener = new ClickAction(0, presenter);
					// Mode 1 here only serves onMessage. Its accept would take the default branch.
					processor.listener = new ErrorHandler(presenter, 1);
					presenter.currentTask = processor;
					final CallbackConsumerObserver d = processor.createDisposable();
					presenter.disposables.add(d);
				}
				return;
			}
			default://=================================================================================================
			{
				final Throwable t = (Throwable)record;
				final BasePresenter presenter = this.presenter;
				presenter.postError(2131952181);
				presenter.busy = false;
				return;
			}
		}
	}
}
