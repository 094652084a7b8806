package app.controller;

import app.action.Action;
import app.query.builder.ModelPair;

import java.util.List;

/**
 * Controller layered on top of {@link Controller} that works on items and rows.
 */
public interface ItemController extends Controller {

	/**
	 * Reports its outcome through Controller.Result.
	 */
	Result loadItems(List<Action> actions);

	Result selectItem(int row, String value);

	Result findRow(ModelPair cursor);
}
