/*
 * Result callback for the session loader that ErrorHandler starts. A ConfigBundle with a nonzero
 * maxSize is treated as an error code, and one without a reader as a generic error. Otherwise the
 * presenter applies the bundle, each of its parts is pushed to the navigator together with the
 * device id and account tag, and the host shows the macro name. The loader is cancelled in every
 * case once the result is handled.
 */
package app.player;

import app.data.Callback;
import app.loader2.ResourceCache;
import app.loader2.ResponseLoader;
import app.model4.MacroRecord;
import app.screen.ErrorView;
import holder.ConfigBundle;

public final class TaskResultHandler implements Callback, app.util4.ThrowingConsumer
{
	public final BasePresenter presenter;
	public final MacroRecord account;
	public final ResponseLoader task;

	public TaskResultHandler(final BasePresenter presenter, final MacroRecord account, final ResponseLoader processor)
	{
		this.presenter = presenter;
		this.account = account;
		this.task = processor;
	}

	@Override
	public final void accept(final Object record)
	{
		final MacroRecord account = this.account;
		final ConfigBundle result = (ConfigBundle)record;
		final BasePresenter presenter = this.presenter;
		final ResourceCache task = this.task;
		final ErrorView host = presenter.host;
		try
		{
			if(result != null && result.maxSize != 0)
			{
				// Codes 1 and 3 post error strings, while 2 shows the presenter's tag text and
				// selects navigator index 3. Any other nonzero code returns without a message.
				switch(result.maxSize)
				{
					case 0:
						presenter.postError(0);
						break;
					case 1:
						presenter.postError(2131952179);
						break;
					case 2:
						final String tag = presenter.tag;
						if (tag != null && host != null)
						{
							host.showMessage(tag);
						}
						presenter.navigator().setSelectedIndex(3);
						break;
					case 3:
						presenter.postError(2131952154);
						break;
				}
				return;
			}

			// A null result lands here too, because the code check above needs a non-null bundle.
			if(result == null || result.reader == null)
			{
				presenter.postError(2131952179);
				return;
			}

			// applyResult runs before the navigator receives any part of the bundle.
			presenter.applyResult(result);
			presenter.navigator().setPresenter(result.pool);
			presenter.navigator().setDisplayMode(result.saver);
			presenter.navigator().applyConfig(result.loader);
			presenter.navigator().setState(result.decoder);
			presenter.navigator().setHeaders(result.encoder);
			presenter.navigator().addObserver(result.formatter);
			presenter.navigator().applySettings(result.reader);
			presenter.navigator().registerListener(result.writer);
			presenter.navigator().setAdapter(result.memCache);
			presenter.navigator().setRenderer(result.diskCache);
			presenter.navigator().setQuery(presenter.settings.getDeviceId());
			presenter.navigator().setAccountName(result.tag);

			final String name = account.getMacroName();
			if(host != null)
			{
				host.showMessage(name);
			}
		}
		finally
		{
			// The loader is cancelled whether handling returned early, finished or threw.
			task.cancel();
		}
	}
}
