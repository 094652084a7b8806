/*
 * Loader that supplies the list for a DetectionCondition's search. It builds the field tree from
 * the owner's value holder once, caches it in owner.cache, and turns the cached fields into items
 * on each load.
 */
package app.detail;

import app.loader.ListLoaderBase;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.data.DeviceInfo;

public final class ResultSupplier extends ListLoaderBase {
    public final DeviceInfo context;
    public final UserSessionApi host;

    public final DetectionCondition owner;

    public ResultSupplier(DetectionCondition owner,
                          DeviceInfo context, UserSessionApi host) {
        super(6);
        this.owner = owner;
        this.context = context;
        this.host = host;
    }

    @Override
    public final Object load() {
        // Built on the first load only; later loads reuse it even if valueHolder changes.
        if (owner.cache == null) {
            owner.cache = FlowUtils.collectTree(owner.valueHolder);
        }
        return FlowUtils.buildItems(owner.cache.fields.values(), context, host, true);
    }
}
