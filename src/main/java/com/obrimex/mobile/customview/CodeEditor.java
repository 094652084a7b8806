/*
 * A code-editing panel: it inflates a layout through data binding that holds a text field inside
 * vertical and horizontal scroll views and a row of toolbar image buttons, and handles those
 * buttons itself. Tab, comment and uncomment rewrite the lines touched by the selection directly
 * in the Editable, while copy, cut and paste go through the system clipboard. Each edit passes
 * through onTextChanged, which records whether the text grew by exactly one character, and then
 * afterTextChanged, which uses that flag to carry the previous line's leading tabs onto a new line
 * before notifying the code-changed listener. A BracketHighlighter on the field's selection
 * listeners colours the bracket at the cursor and its partner.
 */
package com.obrimex.mobile.customview;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import ba.BindingChangeListener;
import ba.ClickListener;
import ba.InputFilterHolder;
import ba.KeyListener;

import com.obrimex.mobile.R;

import da.BracketMatchCallback;

import fb.CodeEditorBinding;

import m8.CipherUtil;

import java.util.HashMap;
import java.util.Stack;

public class CodeEditor extends RelativeLayout implements View.OnClickListener, TextWatcher {

    /**
     * Used as a plain zero: resource id 0 clears the text field's background, and it also serves
     * as index 0 and as the empty-stack size in the bracket search.
     */
    public static final int DEFAULT_VALUE = 0;

    public LineEditText editText;
    public ScrollView scrollView;
    public HorizontalScrollView horizontalScrollView;
    public AppCompatImageView tabButton, commentButton, uncommentButton, copyButton, cutButton, pasteButton, suggestionButton, runButton;
    public OnCodeChangedListener codeChangedListener;
    public OnTabClickedListener tabClickedListener;
    /**
     * Written by onTextChanged and read by the following afterTextChanged, so it always describes
     * the most recent edit only.
     */
    public boolean singleCharInserted;

    public CodeEditor(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // binding fields point at them.
        final CodeEditorBinding vb = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_code_editor, this, true);
        tabButton = vb.tabButton;
        commentButton = vb.commentButton;
        uncommentButton = vb.uncommentButton;
        copyButton = vb.copyButton;
        cutButton = vb.cutButton;
        pasteButton = vb.pasteButton;
        suggestionButton = vb.suggestionButton;
        runButton = vb.runButton;
        scrollView = vb.scrollView;
        horizontalScrollView = vb.horizontalScrollView;
        editText = vb.editText;
        tabButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        uncommentButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        pasteButton.setOnClickListener(this);
        editText.addTextChangedListener(this);
        editText.setBackgroundResource(DEFAULT_VALUE);
        editText.requestFocus();
        // Replaces any filters the field already had with this single shared filter.
        editText.setFilters(new InputFilter[]{InputFilterHolder.INSTANCE});
        // Each editor gets its own highlighter, so span objects are never shared between editors.
        editText.selectionListeners.add(new BracketHighlighter());
        editText.setOnKeyListener(new KeyListener(this));
    }

    private ClipboardManager getClipboardManager() {
        return (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Copies only when the end is past the start, so an empty caret or a reversed range copies
     * nothing.
     */
    public final void copySelection() {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (selectionEnd <= selectionStart) {
            return;
        }
        CharSequence text = editText.getText();
        if (text == null) {
            return;
        }
        CipherUtil.copyToClipboard(getContext(), text.subSequence(selectionStart, selectionEnd));
    }

    /**
     * Uses the same range test as copySelection, so cut deletes exactly what was copied.
     */
    public final void deleteSelection() {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (selectionEnd <= selectionStart) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        text.delete(selectionStart, selectionEnd);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Nếu như đang có nhập một ký tự
        if (singleCharInserted && s != null) {
            // Kiểm tra ký tự trước con trỏ
            int selectionStart = editText.getSelectionStart();
            // Example: in "\t\tfoo\n" with the caret at 6 after the typed newline, the walk back
            // from 4 finds no earlier newline, so the copy starts at 0; the tab scan stops at 'f'
            // (index 2) and "\t\t" is inserted at 6.
            if (selectionStart > 0 && s.charAt(selectionStart - 1) == '\n') {
                // Đếm lùi số dòng phía trước con trỏ để copy số tab
                int startIndex = editText.getSelectionEnd() - 2; // Bỏ qua dòng đang nhập vào bằng cách lấy position trước dòng
                // Stays 0 when no earlier newline is found, meaning the previous line is the first
                // line of the text.
                int copyStartIndex = 0;
                while (startIndex >= 0) {
                    if (s.charAt(startIndex) == '\n') {
                        copyStartIndex = startIndex + 1;
                        break;
                    }
                    startIndex--;
                }
                // The copied indentation ends at the first character of that line that is not a tab
                int copyEndIndex = 0;
                // The scan stops at the latest on the newline just typed, since it is not a tab,
                // so the end never falls before the start; a line that starts with no tab copies
                // an empty range.
                for (int index = copyStartIndex; index < s.length(); index++) {
                    if (s.charAt(index) != '\t') {
                        copyEndIndex = index;
                        break;
                    }
                }
                // This insert fires the watcher again, so onTextChanged recomputes
                // singleCharInserted for it.
                s.insert(editText.getSelectionEnd(), s.subSequence(copyStartIndex, copyEndIndex));
            }
        }
        // The listener must be a BindingChangeListener; any other implementation fails this cast.
        if (codeChangedListener != null) {
            ((BindingChangeListener) codeChangedListener).listener.a();
        }
    }

    /**
     * Required by TextWatcher; only the counts from onTextChanged are needed.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public CharSequence getCode() {
        return editText.getText();
    }

    @Override
    public final void onClick(View v) {
        if (v == tabButton) {
            // Xử lý nút tab
            Editable text = editText.getText();
            if (text == null) {
                return;
            }
            if (tabClickedListener != null) {
                editText.getSelectionStart();
                editText.getSelectionEnd();
                // A listener returning true takes over the tab click and no tab is inserted.
                if (tabClickedListener.consumeTabClick()) {
                    return;
                }
            }
            int startIndex = editText.getSelectionStart();
            int endIndex = editText.getSelectionEnd();
            if (startIndex != -1 && endIndex != -1) {
                // Walks back from just before the selection to its line start (i == -1 meaning the
                // start of the text) and indents that line; both bounds move by one to stay on the
                // same characters. Example: "a\nbc" with caret 3 stops at the newline (1) and
                // gives "a\n\tbc", caret 4.
                for (int i = startIndex - 1; i >= -1; i--) {
                    if (i == -1 || text.charAt(i) == '\n') {
                        text.insert(i + 1, "\t");
                        startIndex++;
                        endIndex++;
                        break;
                    }
                }
                // Each newline inside the selection gets a tab after it so every covered line is
                // indented; endIndex grows with each insert so the loop still reaches the original
                // end. Example: "x\ny" fully selected becomes "\tx\n\ty".
                for (int i = startIndex; i < endIndex; i++) {
                    if (text.charAt(i) == '\n') {
                        text.insert(i + 1, "\t");
                        endIndex++;
                    }
                }
            }
            return;
        }
        if (v == commentButton) {
            // Xử lý nút comment
            Editable text = editText.getText();
            if (text == null || text.length() == 0) {
                return;
            }
            int startIndex = editText.getSelectionStart();
            int endIndex = editText.getSelectionEnd();
            if (startIndex != -1 && endIndex != -1) {
                // Walks backward from the last selected character; inserts land ahead of index, so
                // positions still to be visited never shift.
                int index = endIndex == 0 ? DEFAULT_VALUE : endIndex - 1;
                // Set after inserting at a line start so that a run of separators is commented only once
                boolean lastBeforeConvert = false;
                while (index >= 0) {
                    boolean before = text.charAt(index) == '\n' || text.charAt(index) == '\t';
                    // A newline, a tab or the very first character marks where "//" goes; the flag
                    // stops a second insert on a run of separators such as "\n\t".
                    if (!lastBeforeConvert && (before || index == 0)) {
                        if (index + 1 <= text.length()) { // Range is the number after the index, so it must plus 1
                            // At index 0 on a non-separator the marker goes at the start of the
                            // text, otherwise right after the separator, so "\t\tfoo" becomes
                            // "\t\t//foo".
                            text.insert(index == 0 && !before ? DEFAULT_VALUE : index + 1, "//");
                            // Stops after handling the separator at or before the selection start,
                            // so lines above the selection are untouched.
                            if (index <= startIndex)
                                break;
                            lastBeforeConvert = true;
                        }
                    }
                    if (!before) {
                        lastBeforeConvert = false;
                    }
                    index--;
                }
            }
            return;
        }
        if (v == uncommentButton) {
            // Xử lý nút uncomment
            Editable text = editText.getText();
            if (text == null || text.length() == 0) {
                return;
            }
            int startIndex = editText.getSelectionStart();
            int endIndex = editText.getSelectionEnd();
            if (startIndex != -1 && endIndex != -1) {
                // When the caret sits just before a tab or '/', the first "//" later on that same
                // line is removed first, covering a caret placed in front of the marker.
                if (endIndex < text.length() - 1) {
                    if (text.charAt(endIndex) == '\t' || text.charAt(endIndex) == '/') {
                        int index = endIndex;
                        // Stops one short of the end so index + 1 is always in range for the pair
                        // check.
                        while (index < text.length() - 1) {
                            boolean lineBreak = text.charAt(index) == '\n';
                            if (lineBreak) {
                                break;
                            }

                            if (text.charAt(index) == '/') {
                                if (text.charAt(index + 1) == '/') {
                                    text.delete(index, index + 2); // delete from index and as much as 2 characters (//)
                                    break;
                                }
                            }

                            index++;
                        }
                    }
                }
                int index = endIndex == 0 ? DEFAULT_VALUE : endIndex - 1;
                // Set after handling a line start so that a run of separators is handled only once
                boolean lastBeforeConvert = false;
                while (index >= 0) {
                    boolean before = text.charAt(index) == '\n' || text.charAt(index) == '\t';
                    // The position just after the separator, or 0 when the walk reaches a first
                    // character that is not a separator.
                    int i = index == 0 && !before ? DEFAULT_VALUE : index + 1;
                    if (!lastBeforeConvert && (before || index == 0)) {
                        // Ensures both i and i + 1 are valid before checking for the "//" pair.
                        // Example: "a\n//b" with caret 5 reaches the newline at 1, finds "//" at 2
                        // and 3 and gives "a\nb".
                        if (i + 2 <= text.length()) { // Range is the number after the index, so it must plus 2
                            if (text.charAt(i) == '/' && text.charAt(i + 1) == '/') {
                                text.delete(i, i + 2);
                            }
                        }
                        if (index <= startIndex) {
                            break;
                        }
                        lastBeforeConvert = true;
                    }
                    if (!before) {
                        lastBeforeConvert = false;
                    }
                    index--;
                }
            }
            return;
        }
        if (v == copyButton) {
            // Xử lý nút copy
            copySelection();
            // The toast is shown whether or not a range was selected.
            Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
        } else if (v == cutButton) {
            // Xử lý nút cut
            copySelection();
            // Copies before deleting, because deleting first would leave nothing to copy.
            deleteSelection();
        } else if (v == pasteButton) {
            ClipboardManager clipboard = getClipboardManager();
            if (clipboard == null) {
                return;
            }
            // Only plain-text clips are pasted, and only the first item of the clip is used.
            if (clipboard.hasPrimaryClip() &&
                    clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData == null || clipData.getItemCount() == 0) {
                    return;
                }

                ClipData.Item item = clipData.getItemAt(0);
                CharSequence clipboardText = item.getText();
                if (clipboardText == null || clipboardText.length() == 0) {
                    return;
                }
                Editable text = editText.getText();
                if (text == null) {
                    return;
                }
                // Read before deleteSelection because the pasted text goes where the replaced
                // range began.
                int startIndex = editText.getSelectionStart();
                if (startIndex < 0) {
                    return;
                }
                deleteSelection();
                text.insert(startIndex, clipboardText);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing one character gives count 1, before 0; replacing two characters with
        // three also counts as one.
        singleCharInserted = count - before == 1;
    }

    public void setCode(CharSequence code) {
        editText.setText(code);
    }

    public void setOnCodeChangedListener(OnCodeChangedListener listener) {
        codeChangedListener = listener;
    }

    /**
     * Only a non-null listener is installed, so passing null keeps any earlier one.
     */
    public void setOnRunClickedListener(TriggerListener listener) {
        if (runButton != null && listener != null) {
            runButton.setOnClickListener(new ClickListener(this, listener, 0));
        }
    }

    public void setOnSuggestionClickedListener(TriggerListener listener) {
        if (suggestionButton != null && listener != null) {
            suggestionButton.setOnClickListener(new ClickListener(this, listener, 0));
        }
    }

    public void setOnTabClickedListener(OnTabClickedListener listener) {
        tabClickedListener = listener;
    }

    /**
     * Marker type only; afterTextChanged reaches its callback by casting the instance to
     * BindingChangeListener.
     */
    public interface OnCodeChangedListener {
    }

    public interface TriggerListener {
        void onTriggered(EditText x);
    }

    public interface OnTabClickedListener {
        boolean consumeTabClick();
    }

    /**
     * Runs on every selection change: it clears the previous highlight, takes the bracket just
     * before the cursor or else the one at it, and scans for its partner by counting nesting of
     * that bracket kind only.
     */
    public static final class BracketHighlighter implements BracketMatchCallback {

        /**
         * Two separate span objects are needed because a span instance can be attached to a
         * Spannable at only one range at a time.
         */
        public final ForegroundColorSpan cursorBracketSpan = new ForegroundColorSpan(Color.parseColor("#ecda31"));
        public final ForegroundColorSpan matchBracketSpan = new ForegroundColorSpan(Color.parseColor("#ecda31"));
        /**
         * Maps each bracket to its partner in both directions, so one lookup serves opening and
         * closing brackets.
         */
        public final HashMap bracketPairs = new HashMap<Character, Character>();

        public BracketHighlighter() {
            bracketPairs.put('{', '}');
            bracketPairs.put('[', ']');
            bracketPairs.put('(', ')');
            bracketPairs.put('}', '{');
            bracketPairs.put(']', '[');
            bracketPairs.put(')', '(');
        }

        @Override
        public final void onSelectionChanged(AppCompatEditText editText, int selectionStart) {
            final Editable text = editText.getText();
            if (text == null) {
                return;
            }

            // Removed first so an old highlight disappears even when the cursor is no longer
            // beside a bracket.
            text.removeSpan(cursorBracketSpan);
            text.removeSpan(matchBracketSpan);

            int checkIndex = selectionStart - 1, textLength = text.length();
            // -1 is allowed for a cursor at 0; that case yields char 0, which has no mapping, so
            // the character at the cursor is tried next.
            if (checkIndex < -1 || checkIndex >= textLength) {
                return;
            }

            char startBracket = checkIndex >= 0 ? text.charAt(checkIndex) : 0;

            Character t;
            // Example: in "f(x)" with the cursor at 4 the char before it is ')' at 3, so that
            // bracket is used.
            if ((t = (Character) bracketPairs.get(startBracket)) == null) {
                checkIndex = selectionStart;

                if (checkIndex < 0 || checkIndex >= textLength) {
                    return;
                }
                startBracket = text.charAt(checkIndex);
                if ((t = (Character) bracketPairs.get(startBracket)) == null) {
                    return;
                }
            }

            final int index = checkIndex;
            final char endBracket = t;

            int first, last;
            // Opening brackets scan forward to the end of the text; closing brackets scan backward
            // to index 0.
            if (startBracket == '(' || startBracket == '[' || startBracket == '{') {
                first = index + 1;
                last = textLength - 1;
            } else {
                // Negative positions walk backwards through the text through Math.abs
                first = -index + 1;
                // Example: for ')' at 3 in "f(x)", pos runs -2, -1, 0, visiting 'x', '(' and 'f'
                // in that order.
                last = 0;
            }

            // Holds one entry per bracket still waiting for a partner, starting with the bracket
            // at index itself; only its size is used.
            final Stack stack = new Stack();
            stack.add(true);

            int pos = first;
            while (pos <= last) {
                char ch = text.charAt(Math.abs(pos));
                if (ch == startBracket) {
                    stack.add(true);
                } else if (ch == endBracket) {
                    stack.pop();
                    // An empty stack means the partner of the starting bracket was found; with no
                    // partner nothing is highlighted, as the spans were already removed.
                    if (stack.size() == DEFAULT_VALUE) {
                        text.setSpan(cursorBracketSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.setSpan(matchBracketSpan, Math.abs(pos), Math.abs(pos) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return;
                    }
                }
                pos++;
            }
        }
    }
}
