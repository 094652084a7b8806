/*
 * Base presenter with an optional ErrorView host. showMessage wraps text in a DialogInfo and posts
 * it as a CaptureEvent to the host's dialog events, and does nothing when there is no host.
 */
package app.player;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.screen.ErrorView;

public abstract class MessagePresenter extends BaseObservable
{
	public final ErrorView host;

	public MessagePresenter(final ErrorView host)
	{
		super();
		new ArrayList<>();
		this.host = host;
	}

	final public void showMessage(final String text)
	{
		final DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
		builder.message = text;
		final DialogInfo event = new DialogInfo(builder);

		final ErrorView host = this.host;
		if (host != null)
		{
			final MutableLiveData<CaptureEvent<DialogInfo>> liveEvent = host.dialogEvents;
			final CaptureEvent<DialogInfo> content = new CaptureEvent<>();
			content.content = event;
			// postValue can be called from any thread. Observers get the value later on the main
			// thread, and several quick posts can collapse into the last one.
			liveEvent.postValue(content);
		}
	}
}
