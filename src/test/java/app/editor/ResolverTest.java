package app.editor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.action.DeclareVariableAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.ResourceAction;

@RunWith(RobolectricTestRunner.class)
public class ResolverTest {

    @Test
    public void indexedContainerIsFoundWithItsChildrenAndRemovedWithThem() {
        Resolver resolver = new Resolver();
        GestureAction gesture = new GestureAction();
        FingerAction finger = new FingerAction();
        gesture.add(finger);

        resolver.indexAction(gesture);

        assertSame(gesture, resolver.findNode(gesture.getId()));
        assertSame(finger, resolver.entries.get(finger.getId()));

        resolver.removeAction(gesture);
        assertNull(resolver.findNode(gesture.getId()));
        assertNull(resolver.entries.get(finger.getId()));
    }

    @Test
    public void actionsLandInTheViewOfTheirKindAndLookupChecksTheType() {
        Resolver resolver = new Resolver();
        DeclareVariableAction variable = new DeclareVariableAction();
        ResourceAction image = new ResourceAction();
        resolver.indexAction(variable);
        resolver.onItemAdded(image);

        assertSame(variable, resolver.declarations.get(variable.getId()));
        assertSame(image, resolver.resources.get(image.getResourceId()));
        assertNull(resolver.declarations.get(image.getId()));
        assertSame(variable, resolver.lookup(DeclareVariableAction.class, variable.getId()));
        assertNull(resolver.lookup(ResourceAction.class, variable.getId()));
        assertNull(resolver.lookup(ResourceAction.class, null));
    }
}
