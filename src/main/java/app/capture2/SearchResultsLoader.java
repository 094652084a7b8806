/*
 * Spinner list loader for query results. updateList reads the query and reloads items from
 * dataSource. An empty result is reported through messageSink. A non-empty result starts an image
 * loader for the query and items, kept as subscription so release can dispose it.
 */
package app.capture2;

import android.widget.ArrayAdapter;

import app.attributes.FlowUtils;
import app.capture.SpinnerChoiceController;
import app.capture.listener.ColorController;
import app.data.Provider;
import app.ui2.EncryptedImageCodec;
import app.util2.Utils2;

import app.screen.ErrorView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultsLoader extends BaseListLoader {
    public final EncryptedImageCodec dataSource2;
    public boolean emptyNotified;
    public ErrorView messageSink;
    public Provider<String> queryProvider;

    public SearchResultsLoader(SpinnerChoiceController spinnerChoiceController, EncryptedImageCodec encryptedImageCodec) {
        super(spinnerChoiceController);
        this.dataSource2 = encryptedImageCodec;
    }

    @Override // app.capture.listener.ColorController.Releasable
    public final boolean updateList(ColorController colorController, List list, ArrayAdapter arrayAdapter) {
        Provider<String> provider;
        // Without a data source (after release) or a query provider, it returns true and leaves
        // the list untouched.
        if (this.dataSource != null && (provider = this.queryProvider) != null) {
            String str = provider.get2();
            // A blank query returns true before the list is cleared, so the previous results stay.
            if (Utils2.isBlank(str)) {
                return true;
            }
            if (this.items == null) {
                this.items = new ArrayList();
            }
            this.items.clear();
            this.items.addAll((Collection) this.dataSource.load());
            // With no results, the message is shown only while emptyNotified is false, and the
            // adapter is notified of the emptied list.
            if (this.items.size() == 0) {
                if (!this.emptyNotified) {
                    ErrorView messageTarget = this.messageSink;
                    if (messageTarget != null) {
                        // string resource id
                        messageTarget.show(2131952163);
                    }
                }
                if (arrayAdapter != null) {
                    arrayAdapter.notifyDataSetChanged();
                }
                return true;
            }
            if (arrayAdapter != null) {
                arrayAdapter.notifyDataSetChanged();
            }
            // The image loader gets dataSource2 rather than dataSource, together with the query
            // and the same items list just filled.
            this.subscription = FlowUtils.createImageLoader(this.dataSource2, str, this.items);
            // False is returned only here, after a non-empty reload.
            return false;
        }
        return true;
    }
}
