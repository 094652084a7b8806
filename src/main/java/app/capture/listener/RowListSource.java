/*
 * A ListSource of RowItems that also takes a RawItemList through setRawItems.
 */
package app.capture.listener;

import app.contract.RawItemList;
import app.model3.RowItem;

public interface RowListSource extends ListSource<RowItem> {
	void setRawItems(RawItemList rawItems);
}
