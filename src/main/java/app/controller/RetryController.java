package app.controller;

/**
 * Controller that can retry.
 */
public interface RetryController extends Controller {

	/**
	 * Reports the retry outcome through Controller.Result.
	 */
	Result retry();
}
