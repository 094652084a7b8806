/*
 * Turns markdown into a SpannableStringBuilder in stages. Each plugin rewrites the source in list
 * order, the result is split into lines for a DocumentParser, and every block parser then parses
 * its inlines. Post-processors may then replace the tree, and a NodeRenderVisitor renders it into
 * a fresh MarkdownBuilder whose recorded spans are finally set on a SpanPreservingBuilder copy of
 * the text. The state Bridge must hold the visitor Builder as first and the RenderConfig as
 * second, or the casts fail.
 */
package app.markdown;

import app.capture.MapHolder;
import app.check.ObjectFactory;
import app.codec.Bridge;
import blocks.BlockParser;
import loaders.ListLoaderBase;
import parser.Parser;
import parser.PostProcessor;
import parsing.DocumentParser;
import parsing.InlineParser;
import app.parse.core.Node;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SpannableMarkdownRenderer extends ListLoaderBase
{
    
    public final Parser renderer;
    
    public final Bridge state;
    
    public final List<TextPlugin> plugins;

    public final TextView.BufferType bufferType;

    public SpannableMarkdownRenderer(TextView.BufferType bufferType, Parser renderer, Bridge state, List plugins)
    {
        super(14);
        this.bufferType = bufferType;
        this.renderer = renderer;
        this.state = state;
        this.plugins = plugins;
    }



    public final SpannableStringBuilder renderMarkdown(String markdown) {
        String processedMarkdown = markdown;
        for (TextPlugin plugin : plugins) {
            processedMarkdown = plugin.transformMarkdown(processedMarkdown);
        }

        Parser parser = renderer;
        // The null check comes after the plugins, so it also catches a plugin that returns null;
        // with no plugins, a null input fails here with this message.
        if (processedMarkdown == null) {
            throw new NullPointerException("input must not be null");
        }
        ArrayList blockFactories = parser.blockFactories;
        ArrayList processors = parser.processors;
        DocumentParser documentParser = new DocumentParser(blockFactories, parser.inlineFactory, processors);

        // Feed the input line by line; "\n", "\r" and "\r\n" end a line
        int lineStart = 0;
        while (true) {
            int length = processedMarkdown.length();
            int lineEnd = lineStart;
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char c = processedMarkdown.charAt(lineEnd);
                if (c == '\n' || c == '\r') {
                    break;
                }
                lineEnd++;
            }
            if (lineEnd == -1) {
                break;
            }
            documentParser.parseLine(processedMarkdown.substring(lineStart, lineEnd));
            lineStart = lineEnd + 1;
            // A "\r" directly followed by "\n" counts as one terminator: for "a\r\nb", "a" ends at
            // 1, lineStart moves past both characters to 3, and "b" is parsed after the loop.
            if (lineStart < processedMarkdown.length() && processedMarkdown.charAt(lineEnd) == '\r' && processedMarkdown.charAt(lineStart) == '\n') {
                lineStart = lineEnd + 2;
            }
        }
        // Text after the last terminator is parsed only if there is any, so "a\n" yields one line
        // and "" yields none.
        if (processedMarkdown.length() > 0 && (lineStart == 0 || lineStart < processedMarkdown.length())) {
            documentParser.parseLine(processedMarkdown.substring(lineStart));
        }
        // Closes the block that is still open before inline parsing starts.
        documentParser.finalizeBlock(documentParser.activeBlock);

        // The inline parser receives the processors and references gathered during block parsing.
        Bridge context = new Bridge(documentParser.processors, documentParser.references);
        InlineParser inlineParser = new InlineParser(context);
        for (Object blockParser : documentParser.blockParsers) {
            ((BlockParser) blockParser).parseInlines(inlineParser);
        }
        Node document = documentParser.documentBlock.root;
        // Each post-processor gets the previous one's result, so a later one sees any root that
        // was replaced.
        for (PostProcessor postProcessor : (ArrayList<PostProcessor>) parser.postProcessors) {
            document = postProcessor.process(document);
        }

        Bridge state = this.state;
        // Props, factory and MarkdownBuilder are new on each call, so spans never carry over
        // between renders; the renderer map is a read-only view of the Builder's map.
        MapHolder props = new MapHolder(2);
        NodeRenderVisitor.Builder visitorBuilder = (NodeRenderVisitor.Builder) state.first;
        ObjectFactory factory = new ObjectFactory(22);
        MarkdownBuilder markdownBuilder = new MarkdownBuilder();
        Map renderers = Collections.unmodifiableMap(visitorBuilder.renderers);
        RenderConfig config = (RenderConfig) state.second;
        NodeRenderVisitor visitor = new NodeRenderVisitor(config, props, markdownBuilder, renderers, factory);
        document.accept(visitor);

        MarkdownBuilder output = visitor.builder;
        SpannableStringBuilder rawText = new MarkdownBuilder.SpanPreservingBuilder(output.text);
        // Iterating the stack goes newest first, so spans are set in the reverse of their
        // recording order.
        for (MarkdownBuilder.SpanRecord record : (ArrayDeque<MarkdownBuilder.SpanRecord>) output.spanStack) {
            rawText.setSpan(record.span, record.start, record.end, record.flags);
        }

        // If rendering produced no text from non-empty input, the untransformed input is returned
        // as plain text without spans.
        if (TextUtils.isEmpty(rawText) && !TextUtils.isEmpty(markdown)) {
            return new SpannableStringBuilder(markdown);
        }

        return rawText;
    }
    
}
