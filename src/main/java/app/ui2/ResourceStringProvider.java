/*
 * Builds UI strings by passing fixed base ids through the ResourceMapper and reading the resulting
 * id from the device's Resources. With ResourceOffsets, for example, getTitle reads id 2131952856
 * - 665 = 2131952191.
 */
package app.ui2;

import app.capture.listener.ResourceMapper;
import app.capture.listener.StringResources;
import app.data.DeviceInfo;

public final class ResourceStringProvider implements StringResources {
    public final DeviceInfo appContext;
    public final ResourceMapper resourceMapper;

    public ResourceStringProvider(DeviceInfo context, ResourceMapper intLookup) {
        this.appContext = context;
        this.resourceMapper = intLookup;
    }

    @Override
    public String getTitle() {
        int resourceId = this.resourceMapper.offsetTwo(2131952856);
        return this.appContext.resources.getString(resourceId);
    }

    @Override
    public String getDescription() {
        // Each getter uses a different mapper channel, so the title, description and label ids
        // shift independently.
        int resourceId = this.resourceMapper.offsetOne(2131952858);
        return this.appContext.resources.getString(resourceId);
    }

    @Override
    public String getButtonLabel() {
        int resourceId = this.resourceMapper.offsetZero(2131952855);
        return this.appContext.resources.getString(resourceId);
    }
}
