/*
 * Component factory that, on every create call, collects all a_3 entries from the container and
 * wraps that set in a new a_2.
 */
package vision.base;

import components.BaseImageBinding;
import components.ComponentFactory;

import java.util.Set;

public final class VisionComponentFactory implements ComponentFactory {
    public static final VisionComponentFactory instance = new VisionComponentFactory();

    @Override
    public final Object create(BaseImageBinding container) {
        Class cls = com.google.mlkit.vision.common.internal.a_2.a_3.class;
        Set set = container.getAll(cls);
        return new com.google.mlkit.vision.common.internal.a_2(set);
    }
}
