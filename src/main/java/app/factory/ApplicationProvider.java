package app.factory;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.widget.TextView;

import com.obrimex.mobile.data.context.MacroDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.capture.MarkupRenderer;
import app.capture.ServiceStopper;
import database.DatabaseFactory;
import inject.ValueProvider;
import loader.ApkReader;
import markdown.DefaultHtmlHandler;
import app.markdown.NodeRenderVisitor;
import app.markdown.NodeRendererRegistry;
import app.markdown.RenderConfig;
import app.markdown.SpannableMarkdownRenderer;
import app.markdown.TextPlugin;
import parser.DocumentParser;
import plugins.DefaultImageLoader;
import plugins.ExtensionPlugin;
import app.codec.Bridge;
import text.spans.HeadingStyle;
import text.spans.SpanPlugin;
import app.util3.ObjectHelper;
import tables.TableTheme;
import util.Helpers;
import app.check.ObjectFactory;

/**
 * providerId selects what get() builds: 0 ApkReader, 1 database singleton, 2 PowerManager, 3
 * SensorManager, 4 markdown renderer. Any other value builds a ServiceStopper.
 */
public final class ApplicationProvider implements ValueProvider {

    public final ItemSectionBinding appModule;
    public final int providerId;

    public ApplicationProvider(ItemSectionBinding appModule, int providerId) {
        this.providerId = providerId;
        this.appModule = appModule;
    }

    /**
     * Builds the renderer from two plugins. Span plugins are ordered first so they configure the
     * shared builders before the others.
     */
    public static MarkupRenderer buildRenderer(Application application) {
        Context context = application.getApplicationContext();
        List<TextPlugin> plugins = new ArrayList<>(3);

        plugins.add(new SpanPlugin());

        plugins.add(new ExtensionPlugin());

        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;

        // Only throws if the plugin list above ends up empty.
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }

        final int size = plugins.size();
        final List<TextPlugin> toApply = new ArrayList<>(size);
        {
            final Set<TextPlugin> visited = new HashSet<>(3);
            for (TextPlugin plugin : plugins) {
                // Plugins equal to one already queued are applied once.
                if (toApply.contains(plugin)) {
                    continue;
                }
                if (visited.contains(plugin)) {
                    throw new IllegalStateException("Cyclic dependency chain found: " + visited);
                }
                visited.add(plugin);
                visited.remove(plugin);
                if (!toApply.contains(plugin)) {

                    // span plugins are placed at the start of the list
                    if (SpanPlugin.class.isAssignableFrom(plugin.getClass())) {
                        toApply.add(0, plugin);
                    } else {
                        toApply.add(plugin);
                    }
                }
            }
        }

        final NodeRendererRegistry.Builder nodeRendererRegistryBuilder = new NodeRendererRegistry.Builder();
        final DocumentParser.Builder parserBuilder = new DocumentParser.Builder();
        final float density = context.getResources().getDisplayMetrics().density;
        final HeadingStyle.Options headingBuilder = new HeadingStyle.Options();
        {
            // Converts dp to px with rounding. Example: at density 1.5, 8dp gives 12 and 1dp gives
            // 2 (1.5 + 0.5).
            headingBuilder.margin = (int) (8 * density + 0.5F);
            headingBuilder.indent = (int) (24 * density + 0.5F);
            final int strokeHeight = headingBuilder.strokeHeight = (int) (4 * density + 0.5F);
            // Line height and padding share the 1dp value, and the break height reuses the 4dp
            // stroke.
            headingBuilder.lineHeight = headingBuilder.padding = (int) (1 * density + 0.5F);
            headingBuilder.breakHeight = strokeHeight;
        }

        final RenderConfig.Builder configBuilder = new RenderConfig.Builder();
        final NodeRenderVisitor.Builder visitorBuilder = new NodeRenderVisitor.Builder();
        {
            // Plugins run in toApply order, so a later plugin can overwrite values set by an
            // earlier one.
            for (TextPlugin plugin : toApply) {
                plugin.configureBuilder(configBuilder);
                plugin.configureVisitor(visitorBuilder);
                plugin.configureRegistry(nodeRendererRegistryBuilder);
            }
        }
        final HeadingStyle linkResolver = new HeadingStyle(headingBuilder);
        // Must follow the plugin loop so every registered renderer is in the map.
        final NodeRendererRegistry nodeRenderers = new NodeRendererRegistry(
                Collections.unmodifiableMap(nodeRendererRegistryBuilder.renderers));

        configBuilder.linkResolver = linkResolver;
        configBuilder.renderers = nodeRenderers;
        // Defaults fill only slots that no plugin has set.
        if (configBuilder.imageLoader == null) {
            configBuilder.imageLoader = new DefaultImageLoader();
        }
        if (configBuilder.syntaxHighlighter == null) {
            configBuilder.syntaxHighlighter = new ObjectHelper(11);
        }
        if (configBuilder.htmlHandler == null) {
            configBuilder.htmlHandler = new DefaultHtmlHandler();
        }
        if (configBuilder.tableTheme == null) {
            configBuilder.tableTheme = new TableTheme.Default();
        }
        if (configBuilder.theme == null) {
            configBuilder.theme = new ObjectFactory(28);
        }
        // RenderConfig is built only after every default has been filled.
        final Bridge bridge = new Bridge(visitorBuilder, new RenderConfig(configBuilder));
        final DocumentParser parser = new DocumentParser(parserBuilder);
        return new MarkupRenderer(new SpannableMarkdownRenderer(bufferType, parser, bridge,
                        Collections.unmodifiableList(toApply)));
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                return new ApkReader(((Application) appModule.application).getPackageResourcePath());
            case 1:
                // Checked again under the class lock so concurrent callers build only one
                // instance.
                if (MacroDatabase.instance == null) {
                    synchronized (MacroDatabase.class) {
                        if (MacroDatabase.instance == null) {
                            DatabaseFactory.Builder builder = new DatabaseFactory.Builder<>(((Application) appModule.application));
                            builder.addMigrations(MacroDatabase.versionCodeMigration);
                            builder.strictMode = false;
                            builder.resetAllowed = true;

                            MacroDatabase.instance = (MacroDatabase) builder.build();
                        }
                    }
                }
                MacroDatabase instance = MacroDatabase.instance;
                Helpers.checkNotNull("Cannot return null from a non-@Nullable @Provides method", instance);
                return instance;
            case 2:
                PowerManager powerManager = (PowerManager) ((Application) appModule.application)
                        .getApplicationContext()
                        .getSystemService("power");
                Helpers.checkNotNull("Cannot return null from a non-@Nullable @Provides method", powerManager);
                return powerManager;
            case 3:
                SensorManager sensorManager = (SensorManager) ((Application) appModule.application)
                        .getApplicationContext()
                        .getSystemService("sensor");
                Helpers.checkNotNull("Cannot return null from a non-@Nullable @Provides method", sensorManager);
                return sensorManager;
            case 4:
                return buildRenderer(((Application) appModule.application));
            // Every providerId outside 0 to 4 lands here.
            default:
                return new ServiceStopper(((Application) appModule.application).getApplicationContext());
        }
    }
}
