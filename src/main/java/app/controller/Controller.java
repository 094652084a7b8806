package app.controller;

import app.parse.core.ExecutionListener;
import app.parse.core.Interpreter;
import app.parse.core.Visitor;
import app.registry.AppRegistry;

/**
 * Base interface for controllers.
 */
public interface Controller {

	/**
	 * Result returned by {@link #lookup(String)}: a flag paired with a message.
	 */
	public static final class Result {
		public final boolean enabled;
		public final String message;

		public Result(final boolean enabled, final String message) {
			this.enabled = enabled;
			this.message = message;
		}

		/**
		 * Builds a result with the flag unset and the supplied message.
		 *
		 * @param errorMessage message text
		 * @return a non-enabled result instance
		 */
		public static Result create(final String errorMessage) {
			// create never yields an enabled result.
			final boolean enabled = false;
			return new Result(enabled, errorMessage);
		}
	}

	/**
	 * Reports its outcome as a Result pairing a flag with a message.
	 */
	Result lookup(String sourceText);

	void attachListener(Visitor.Callback listener);

	void setState(ExecutionListener state);

	void setSelection(int index);

	void refresh();

	boolean isLoading();

	void addListener(Visitor.Callback callback);

	void start2();

	void reset();

	Interpreter getDetails();

	boolean isReady();

	void pause();

	AppRegistry getConfig();
}
