package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import app.parse.core.Interpreter;
import app.photo.OverlayTextView;
import app.script.ArrayValue;

import com.obrimex.mobile.EMMApplication;

import formelement.TabLayoutElement;
import formelement.TextViewElement;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A script's elements, made through the graph's script registry: form elements become the form's
 * views through the graph's node factory; a text element shows in an overlay window.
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

    /** A script calls the methods of the text element it made: the x it sets is the x it reads. */
    @Test
    public void aScriptSetsAndReadsItsTextElementsX() {
        Modules m = new Modules().put(TextOverlayElement.ElementFactory.class, new TextOverlayElement.ElementFactory("Label", index -> "k" + index));
        assertEquals(m.harness.errors(), 1, m.run("var t = Label(1, 2, 30, 40)\nt.k217(5)\nCon.out(\"\" + t.k208())"));
        assertEquals("5\n", m.harness.out.toString());
    }

    /** A text the script thread shows and takes down before the main thread ran the show leaves no window. */
    @Test
    public void aTextShownAndTakenDownOnTheScriptThreadLeavesNoWindow() throws Exception {
        TextOverlayElement.ElementFactory labels = new TextOverlayElement.ElementFactory("Label", index -> "k" + index);
        Modules m = new Modules().put(TextOverlayElement.ElementFactory.class, labels).name();
        Interpreter script = m.harness.interpreter;
        TextOverlayElement label = (TextOverlayElement) labels.call(script, new Object[0], null);

        Thread run = new Thread(() -> {
            label.applyStyle(script, true);
            label.applyStyle(script, false);
        });
        run.start();
        run.join();
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager windows = (WindowManager) EMMApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream().noneMatch(view -> view instanceof OverlayTextView));
    }
}
