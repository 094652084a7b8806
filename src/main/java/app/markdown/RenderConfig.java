/*
 * Immutable set of rendering settings copied once from a mutable Builder, which is handed to
 * TextPlugin.configureBuilder; NodeRenderVisitor.applySpans reads the renderers registry from it
 * to find span factories.
 */
package app.markdown;

import app.check.ObjectFactory;
import app.util3.ObjectHelper;
import images.ImageLoader;
import tables.TableSupport;
import text.spans.HeadingStyle;

public final class RenderConfig {
    public final HeadingStyle linkResolver;
    public final ImageLoader imageLoader;
    public final ObjectHelper syntaxHighlighter;
public final HtmlHandler htmlHandler;
public final TableSupport.Theme tableTheme;
    public final ObjectFactory theme;

    public final NodeRendererRegistry renderers; public RenderConfig(Builder prefs) {
        linkResolver = prefs.linkResolver;
        imageLoader = prefs.imageLoader;
        syntaxHighlighter = prefs.syntaxHighlighter;
        htmlHandler = prefs.htmlHandler;
        tableTheme = prefs.tableTheme;
        theme = prefs.theme;
        renderers = prefs.renderers;
    }


    /**
     * Every field is public and starts null, so any field left unset arrives in RenderConfig as
     * null.
     */
    public static final class Builder {
        public HeadingStyle linkResolver;
        public ImageLoader imageLoader;
        public ObjectHelper syntaxHighlighter;
        public HtmlHandler htmlHandler;
        public TableSupport.Theme tableTheme;
        public ObjectFactory theme;
public NodeRendererRegistry renderers;
    
}}
