/*
 * Routes results delivered to a SessionPresenter, with kind picking the reaction: refresh bound
 * property 38, build a three-button dialog, post a message event to the host, or re-notify pending
 * properties through clearPending. SessionPresenter's constructor subscribes kinds 0, 1, 3 and 4
 * to session fetches, and its onMessage passes kind 2 as the failure handler when it saves a new
 * group.
 */
package app.editor;

import app.event.ItemEvent;
import app.event.ResultEvent;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.screen.ErrorView;

import app.macro.ui.ConfirmClickListener;
import app.macro.ui.DialogClickListener;
import app.util4.ThrowingConsumer;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ChatCallback implements ThrowingConsumer
{
	public final SessionPresenter owner;
	public final int kind;
	public ChatCallback(final SessionPresenter owner, final int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final void accept(final Object value) {
    	// Any kind outside 0 to 3 takes the default branch, which expects an ItemEvent; the
    	// constructor's kind 4 lands there.
    	switch (this.kind) {
    		case 0:
				final List items = (List) value;
				this.owner.notifyPropertyChanged(38);
				break;
			case 1:
				final SessionPresenter p2 = this.owner;
				final Boolean b = (Boolean) value;
				final DialogInfo.EventMessageBuilder b2 = new DialogInfo.EventMessageBuilder();
				b2.titleRes = 2131952884;
				b2.positiveRes = 2131952883;
				b2.negativeRes = 2131952882;
				b2.neutralRes = 2131952885;
				b2.positiveListener = new DialogClickListener(2, p2);
				b2.negativeListener = new DialogInfo.NoopListener();
				b2.neutralListener = new ConfirmClickListener(1, p2);
				final DialogInfo dialog = new DialogInfo(b2);
				final ErrorView host = p2.host;
				// When no host is attached, the dialog is built but never shown.
				if (host != null) {
					host.show(dialog);
				}
				break;
			case 2:
				final Throwable failure = (Throwable) value;
				final ErrorView errorView = this.owner.host;
				if (errorView != null) {
					// MutableLiveData.setValue must run on the main thread, so this callback has
					// to be delivered there.
					final MutableLiveData messages = errorView.liveData;
					final CaptureEvent message = new CaptureEvent<>();
					message.content = 2131952178;
					messages.setValue(message);
				}
				break;
			case 3:
				final ResultEvent result = (ResultEvent) value;
				this.owner.clearPending();
				break;
			default:
				final ItemEvent event = (ItemEvent) value;
				this.owner.notifyPropertyChanged(38);
				break;
		}
	}
}
