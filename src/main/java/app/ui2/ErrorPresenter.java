/*
 * Turns a thrown error into what the user sees. A detailed exception's own message goes to the
 * message callback, or to the view if there is none. Other errors map to a resource id chosen by
 * their type and go through showErrorResource. The exception is a network-coded error whose view
 * is an AppConfig, which posts a fresh event instead.
 */
package app.ui2;

import app.data.Callback;
import app.error.BareCodedException;
import app.error.DetailedException;
import app.error.NetworkCodedException;
import app.error.UnexpectedRuntimeException;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.screen.ErrorView;

public final class ErrorPresenter {

	public int defaultErrorRes;

	public ErrorView view;

	public Callback<String> messageCallback;

	public Callback<Integer> codeCallback;

	public void showError(Throwable error) {
		if(error instanceof DetailedException) {
			DetailedException ex = (DetailedException) error;
			String message = ex.getMessage();
			if(messageCallback != null) {
				messageCallback.accept(message);
			}
			else if(view != null) {
				view.showMessage(message);
			}
		}
		else if(error instanceof BareCodedException) {
			showErrorResource(2131952155);
		}
		else if(error instanceof NetworkCodedException) {
			if(view instanceof AppConfig) {
				AppConfig cfg = (AppConfig) view;
				cfg.events.setValue(CaptureEvent.create());
			}
			else {
				showErrorResource(2131952182);
			}
		}
		else if(error instanceof UnexpectedRuntimeException) {
			showErrorResource(2131952160);
		}
		else {
			showErrorResource(defaultErrorRes);
		}
	}

	/**
	 * A registered code callback takes priority. Otherwise the id is wrapped in a new event posted
	 * to the view's live data. With neither set, the id is dropped.
	 */
	public void showErrorResource(int resId) {
		if(codeCallback != null) {
			codeCallback.accept(resId);
		}
		else if(view != null) {
			CaptureEvent<Integer> event = new CaptureEvent<>();
			event.content = resId;
			view.liveData.setValue(event);
		}
	}
}
