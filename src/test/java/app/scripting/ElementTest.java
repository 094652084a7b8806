package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.Interpreter;
import app.script.ArrayValue;

import formelement.TabLayoutElement;
import formelement.TextViewElement;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A script's form elements, made through the graph's script registry, become the form's views
 * through the graph's node factory.
 */
@RunWith(RobolectricTestRunner.class)
public class ElementTest {

    @Test
    public void aTextAndATabLayoutBecomeTheirFormViews() {
        TextScript.TextScriptFactory text = new TextScript.TextScriptFactory("Text", index -> "k" + index);
        LayerBuilder.CreateLayerFn tabs = new LayerBuilder.CreateLayerFn("Tabs", index -> "k" + index);
        Modules m = new Modules().put(TextScript.TextScriptFactory.class, text).put(LayerBuilder.CreateLayerFn.class, tabs).name();
        Interpreter script = m.harness.interpreter;

        TextScript hello = (TextScript) text.call(script, new Object[]{"hello"}, null);
        hello.handler.method("k368").bind(hello).call(script, new Object[]{"bye"}, null);
        hello.title = "greeting";
        TextViewElement view = (TextViewElement) hello.buildFeature();
        assertEquals("bye", view.getText());
        assertEquals("greeting", view.getResourceName());

        LayerBuilder layer = (LayerBuilder) tabs.call(script, new Object[0], null);
        layer.handler.method("k362").bind(layer).call(script, new Object[]{"One", new ArrayValue(1, new Object[]{"a"}, null)}, null);
        layer.handler.method("k362").bind(layer).call(script, new Object[]{"Two", new ArrayValue(1, new Object[]{"b"}, null)}, null);
        layer.handler.method("k245").bind(layer).call(script, new Object[]{1.0}, null);
        layer.handler.method("k363").bind(layer).call(script, new Object[]{true}, null);
        TabLayoutElement pages = (TabLayoutElement) layer.buildFeature();
        assertEquals("Two", pages.getTabs().get(pages.getSelected()).getText());
        assertEquals(Arrays.asList("b"), pages.getTabs().get(1).getVisibleIds());
        assertTrue(pages.isSaveSelected());
    }
}
