/*
 * Accumulates rendered text in a StringBuilder while recording spans as position records on a
 * stack, so spans can be attached before any Spannable exists. Appending a Spanned value copies
 * its spans with positions shifted to where the text lands, and applySpan pushes spans over text
 * already written. subSequence builds a SpannableStringBuilder only when a recorded span touches
 * the requested range, and otherwise returns plain characters. Records are pushed onto the head of
 * the deque, so plain iteration yields the newest first and descendingIterator yields them in
 * recording order.
 */
package app.markdown;

import androidx.annotation.NonNull;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MarkdownBuilder implements Appendable, CharSequence {


    public final StringBuilder text;
    /**
     * Raw deque of SpanRecord; the positions in each record are absolute offsets into text, not
     * relative to the piece that was appended.
     */
    public final ArrayDeque spanStack;

    public MarkdownBuilder() {
        this.spanStack = new ArrayDeque<SpanRecord>(8);
        this.text = new StringBuilder((CharSequence)"");
        copySpans(0, "");
    }

     /**
      * Records span over start to end with flags 33; an array is unpacked recursively so each
      * element gets its own record, and null elements are skipped at every level. Bounds are not
      * checked here, so the caller must validate the range first.
      */
     public static void applySpan(MarkdownBuilder output, Object span, int start, int end) {
        if (span == null) return;

        if (!span.getClass().isArray()) {


            output.spanStack.push(new MarkdownBuilder.SpanRecord(span, start, end, 33));

        } else {
            Object[] array = (Object[]) span;
            for (int i = 0; i < array.length; i++) {
                applySpan(output, array[i], start, end);
            }
        }
    }

    /**
     * Adds a character without span bookkeeping, since a bare char carries no spans.
     */
    public void appendChar(char c) {
        this.text.append(c);
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        CharSequence result;
        StringBuilder text = this.text;
        int length = text.length();

        // Only a non-empty range inside the text can carry spans; when start equals end, the empty
        // span list leads to an empty subSequence below.
        boolean valid = end > start && start >= 0 && end <= length;
        List<SpanRecord> visibleSpans;

        if (!valid) {
            visibleSpans = Collections.emptyList();
        } else {

            ArrayDeque spanStack = this.spanStack;
            // The whole text takes every record; reversing the newest-first copy restores
            // recording order.
            if (start == 0 && length == end) {

                List<SpanRecord> copy = new ArrayList<>(spanStack);
                Collections.reverse(copy);
                visibleSpans = Collections.unmodifiableList(copy);
            } else {

                // For a partial range, keep a record that starts inside it, ends inside it or
                // covers it entirely: for range 5 to 10, records 3 to 7, 8 to 12 and 2 to 15 are
                // kept, while 0 to 5 is dropped because its end does not pass 5.
                List<SpanRecord> filtered = new ArrayList<>(0);
                Iterator iterator = spanStack.descendingIterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    SpanRecord next = (SpanRecord)iterator.next();

                    boolean starts = next.start >= start && next.start < end;
                    boolean ends = next.end <= end && next.end > start;
                    boolean crosses = next.start < start && next.end > end;

                    if (starts || ends || crosses) {
                        filtered.add(next);
                    }
                }
                visibleSpans = Collections.unmodifiableList(filtered);
            }
        }

        List<SpanRecord> spansToProcess = visibleSpans;
        if (spansToProcess.isEmpty()) {

            result = text.subSequence(start, end);
        } else {

            SpannableStringBuilder output =
                    new SpannableStringBuilder(text.subSequence(start, end));


            int length2 = output.length();
            for (SpanRecord record : spansToProcess) {
                // Positions are shifted into the slice and clipped to it, so record 3 to 7 over
                // range 5 to 10 becomes 0 to 2.
                int spanStart = Math.max(0, record.start - start);
                int spanEnd = Math.min(length2, record.end - start);
                output.setSpan(record.span, spanStart, spanEnd, record.flags);
            }
            result = output;
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return this.text.toString();
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) {
        // Spans are copied using the text length taken before the append, so a span at 0 in the
        // piece lands at the old end of the text.
        CharSequence s = csq.subSequence(start, end);
        StringBuilder text = this.text;
        int length = text.length();

        copySpans(length, s);
        text.append(s);
        return this;
    }

    @Override
    public Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence csq) {
        StringBuilder text = this.text;
        int length = text.length();

        copySpans(length, csq);
        text.append(csq);
        return this;
    }

    /**
     * Pushes one record per span of a Spanned source, each position shifted by offset; any other
     * CharSequence adds no records.
     */
    public void copySpans(int offset, CharSequence source) {
        if (source instanceof Spanned) {
            Spanned spanned = (Spanned) source;
            boolean reverse = spanned instanceof SpanPreservingBuilder;
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            int count = 0;
            if (spans != null) {
                count = spans.length;
            }
            if (count > 0) {
                ArrayDeque spanStack = this.spanStack;
                int idx;
                if (reverse) {
                    // Spans of a SpanPreservingBuilder are pushed last to first
                    idx = count - 1;
                    while (idx >= 0) {
                        Object span = spans[idx];
                        int start = spanned.getSpanStart(span) + offset;
                        int end = spanned.getSpanEnd(span) + offset;
                        int flags = spanned.getSpanFlags(span);
                        spanStack.push(new SpanRecord(span, start, end, flags));
                        idx--;
                    }
                } else {
                    // Other spans are pushed first to last
                    idx = 0;
                    while (idx < count) {
                        Object span = spans[idx];
                        int start = spanned.getSpanStart(span) + offset;
                        int end = spanned.getSpanEnd(span) + offset;
                        int flags = spanned.getSpanFlags(span);
                        spanStack.push(new SpanRecord(span, start, end, flags));
                        idx++;
                    }
                }
            }
        }
    }

    /**
     * Immutable span placement whose start and end index into the builder's text.
     */
    public static final class SpanRecord {
        public final Object span;
        public final int start;
        public final int end;
        public final int flags;

        public SpanRecord(Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    /**
     * Marker subclass with no behaviour of its own; its type alone makes copySpans push its spans
     * in reverse, and the renderer wraps its final text in it.
     */
    public static final class SpanPreservingBuilder extends SpannableStringBuilder {
        public SpanPreservingBuilder(CharSequence sequence) {
            super(sequence);
        }
    }
}
