/*
 * Supplies the item list for the presenter's search store. load builds items from the presenter's
 * current layer pack field descriptors, using the given device info and session, and passes false
 * as the final flag.
 */
package app.capture2;

import app.attributes.FlowUtils;

import app.data.DeviceInfo;

import app.loader.ListLoaderBase;

import app.api2.UserSessionApi;

public final class ItemListLoader extends ListLoaderBase {
    public final MapPresenter owner;
    public final DeviceInfo tileSet;
    public final UserSessionApi viewport;

    public ItemListLoader(MapPresenter vm, DeviceInfo context, UserSessionApi api) {
        super(6);
        this.owner = vm;
        this.tileSet = context;
        this.viewport = api;
    }

    @Override
    public final Object load() {
        return FlowUtils.buildItems(owner.layerPack.fields.values(), tileSet, viewport, false);
    }
}
