/*
 * Builds a plain-text code editor from an inflated layout: a scrolling text field plus toolbar
 * buttons for indenting, adding and removing "//" markers, copy, cut and paste. The constructor
 * binds the views and wires the field with a hair-space filter, a bracket highlighter and a
 * tab-key handler. As the field's text watcher, the layout copies the previous line's leading tabs
 * after a typed newline. It uses onTextChanged to tell one typed character from larger edits and
 * reports every change to textChangeListener for two-way binding. Every button edit is applied
 * straight to the field's Editable.
 */
package app.photo;

import app.ui.binding.ScrollPanelBinding2;

import app.attributes.FlowUtils;

import app.drag.ItemSelectedListener;

import com.obrimex.mobile.customview.CustomRatingView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import java.util.HashMap;
import java.util.Stack;

public class CodeEditorLayout extends RelativeLayout implements View.OnClickListener, TextWatcher {
    public final AppCompatImageView commentButton;
    public final AppCompatImageView uncommentButton;
    public final AppCompatImageView copyButton;
    public final AppCompatImageView cutButton;
    public final AppCompatImageView pasteButton;
    public final AppCompatImageView indentButton;
    public final AppCompatImageView unusedButton;
    public final AppCompatImageView unusedButton2;
    public final ScrollView verticalScroll;
    public final HorizontalScrollView horizontalScroll;
    public final CustomRatingView editText;
    public InverseBindingListener textChangeListener;
    /**
     * Set in onTextChanged and read in the afterTextChanged that follows. It is true when the edit
     * grew the text by exactly one character.
     */
    public boolean singleCharTyped;

    public CodeEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout is inflated with attachToParent true, so its scroll views and text field
        // become children of this RelativeLayout.
        ScrollPanelBinding2 binding = (ScrollPanelBinding2) DataBindingUtil.inflate(LayoutInflater.from(context), 2131493272, this, true);
        this.indentButton = binding.eighthImage;
        this.commentButton = binding.firstImage;
        this.uncommentButton = binding.fifthImage;
        this.copyButton = binding.secondImage;
        this.cutButton = binding.thirdImage;
        this.pasteButton = binding.fourthImage;
        this.unusedButton = binding.seventhImage;
        this.unusedButton2 = binding.sixthImage;
        this.verticalScroll = binding.verticalScroll;
        this.horizontalScroll = binding.horizontalScroll;
        this.editText = binding.customView;
        this.indentButton.setOnClickListener(this);
        this.commentButton.setOnClickListener(this);
        this.uncommentButton.setOnClickListener(this);
        this.copyButton.setOnClickListener(this);
        this.cutButton.setOnClickListener(this);
        this.pasteButton.setOnClickListener(this);
        this.editText.addTextChangedListener(this);
        // Resource id 0 removes the field's background.
        this.editText.setBackgroundResource(0);
        this.editText.requestFocus();
        // Replaces any filters the field had with the hair-space filter alone.
        this.editText.setFilters(new InputFilter[]{new HairSpaceFilter()});
        // The highlighter joins the field's selectionListeners. Its callback receives the field
        // and a cursor index.
        this.editText.selectionListeners.add(new BracketHighlighter());
        this.editText.setOnKeyListener(new TabKeyListener(this));
    }

    /**
     * Copy and cut both go through here. Only the selected range is passed to
     * FlowUtils.copyToClipboard.
     */
    public final void copySelection() {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // An empty or reversed selection copies nothing.
        if (selectionEnd <= selectionStart) {
            return;
        }
        CharSequence text = editText.getText();
        if (text == null) {
            return;
        }
        FlowUtils.copyToClipboard(getContext(), text.subSequence(selectionStart, selectionEnd));
    }

    // After a typed newline, the new line gets the leading tabs of the previous line.
    @Override
    public final void afterTextChanged(Editable editable) {
        // The character before the cursor must be the newline just typed, and the start > 0 check
        // keeps that index valid. A paste ending in a newline grows the text by more than one
        // character and gets no indent.
        if (singleCharTyped && editable != null && editText.getSelectionStart() > 0 && editable.charAt(editText.getSelectionStart() - 1) == '\n') {
            int selectionEnd = editText.getSelectionEnd();
            int lineStart = 0;
            // Starts two back from the cursor to skip the new newline and find the start of the
            // line above. For example, with "\t\tx\n" and the cursor at 4, the scan from index 2
            // finds no newline, so lineStart is 0.
            for (int pos = selectionEnd - 2; pos >= 0; pos--) {
                if (editable.charAt(pos) == '\n') {
                    lineStart = pos + 1;
                    break;
                }
            }
            int indentEnd = 0;
            // Stops at the first non-tab character. With "\t\tx\n" that is index 2, so two tabs
            // are inserted at the cursor.
            for (int pos = lineStart; pos < editable.length(); pos++) {
                if (editable.charAt(pos) != '\t') {
                    indentEnd = pos;
                    break;
                }
            }
            editable.insert(editText.getSelectionEnd(), editable.subSequence(lineStart, indentEnd));
        }
        InverseBindingListener listener = textChangeListener;
        if (listener != null) {
            // Called for every change, whether or not an indent was added.
            listener.onChange();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onClick(View view) {
        if (view == indentButton) {
            Editable text = editText.getText();
            if (text == null) {
                return;
            }
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // A value of -1 means the field has no selection, and nothing is indented.
            if (selectionStart == -1 || selectionEnd == -1) {
                return;
            }
            // indent the line holding the selection start
            for (int pos = selectionStart - 1; pos >= -1; pos--) {
                // pos reaching -1 means the selection starts on the first line, so the tab goes at
                // index 0. Both ends move by one so they stay on the same characters.
                if (pos == -1 || text.charAt(pos) == '\n') {
                    text.insert(pos + 1, "\t");
                    selectionStart++;
                    selectionEnd++;
                    break;
                }
            }
            // indent every further line inside the selection
            for (; selectionStart < selectionEnd; selectionStart++) {
                // A tab goes after each newline inside the selection, and selectionEnd grows to
                // match so the scan covers the shifted text. For example, selecting all of "a\nb"
                // gives "\ta\n\tb".
                if (text.charAt(selectionStart) == '\n') {
                    text.insert(selectionStart + 1, "\t");
                    selectionEnd++;
                }
            }
            return;
        }
        if (view == commentButton) {
            Editable text = editText.getText();
            if (text != null && text.length() != 0) {
                int selectionStart = editText.getSelectionStart();
                int pos = editText.getSelectionEnd();
                if (selectionStart == -1 || pos == -1) {
                    return;
                }
                // The walk runs backwards from the last selected character. Each insert lands
                // after every position still to be visited, so those indices stay valid.
                if (pos != 0) {
                    pos--;
                }
                // walk back line by line and put "//" after each line's leading tabs
                boolean commented = false;
                while (pos >= 0) {
                    // A run of tabs and newlines counts as one separator, so each line gets one
                    // "//" after its leading tabs. For example, "\t\tfoo" becomes "\t\t//foo". The
                    // text's first character starts a line even right after the next line's run.
                    boolean separator = text.charAt(pos) == '\n' || text.charAt(pos) == '\t';
                    // A marker goes after a separator only if no marker has been placed since the
                    // last text character, or at index 0 when that character is text.
                    if ((!commented || !separator) && (separator || pos == 0)) {
                        int insertAt = pos + 1;
                        if (insertAt <= text.length()) {
                            if (pos == 0 && !separator) {
                                insertAt = 0;
                            }
                            text.insert(insertAt, "//");
                            // Reaching the selection start ends the walk, so the line holding the
                            // selection start is the last one marked and lines above it are
                            // untouched.
                            if (pos <= selectionStart) {
                                return;
                            } else {
                                commented = true;
                            }
                        }
                    }
                    if (!separator) {
                        commented = false;
                    }
                    pos--;
                }
                return;
            }
            return;
        }
        if (view == uncommentButton) {
            Editable text = editText.getText();
            if (text != null && text.length() != 0) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                if (selectionStart == -1 || selectionEnd == -1) {
                    return;
                }
                // When the selection end sits on a tab or slash, the first "//" later on that same
                // line is removed first. This lets a cursor placed before a line's indent still
                // uncomment that line. The scan stops at a newline or before the text's last
                // character.
                if (selectionEnd < text.length() - 1 && (text.charAt(selectionEnd) == '\t' || text.charAt(selectionEnd) == '/')) {
                    int scan = selectionEnd;
                    while (true) {
                        if (scan >= text.length() - 1 || text.charAt(scan) == '\n') {
                            break;
                        }
                        if (text.charAt(scan) == '/' && text.charAt(scan + 1) == '/') {
                            text.delete(scan, scan + 2);
                            break;
                        }
                        scan++;
                    }
                }
                int pos;
                if (selectionEnd == 0) {
                    pos = 0;
                } else {
                    pos = selectionEnd - 1;
                }
                boolean uncommented = false;
                // Same backward walk as for commenting. After each line's leading separators, or
                // at index 0, a "//" is deleted if present, and the walk ends once it reaches the
                // selection start.
                while (pos >= 0) {
                    boolean separator = text.charAt(pos) == '\n' || text.charAt(pos) == '\t';
                    int markerStart = pos == 0 && !separator ? 0 : pos + 1;
                    if ((!uncommented || !separator) && (separator || pos == 0)) {
                        int markerEnd = markerStart + 2;
                        // Deleting behind the walk position leaves the indices still to be visited
                        // unchanged.
                        if (markerEnd <= text.length() && text.charAt(markerStart) == '/' && text.charAt(markerStart + 1) == '/') {
                            text.delete(markerStart, markerEnd);
                        }
                        if (pos <= selectionStart) {
                            return;
                        } else {
                            uncommented = true;
                        }
                    }
                    if (!separator) {
                        uncommented = false;
                    }
                    pos--;
                }
                return;
            }
            return;
        }
        if (view == copyButton) {
            copySelection();
            // The toast shows even when the selection was empty and nothing was copied. Duration 0
            // is Toast.LENGTH_SHORT.
            Toast.makeText(getContext(), "Copied", 0).show();
            return;
        }
        if (view != cutButton) {
            if (view == pasteButton) {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService("clipboard");
                if (clipboardManager == null) {
                    return;
                }
                CharSequence clipText = null;
                // Only a primary clip described as text/plain is read, and only its first item.
                // Anything else leaves clipText null and the paste ends.
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip == null || primaryClip.getItemCount() == 0) {
                        return;
                    } else {
                        clipText = primaryClip.getItemAt(0).getText();
                    }
                }
                if (clipText == null || clipText.length() == 0) {
                    return;
                }
                Editable text = this.editText.getText();
                if (text == null) {
                    return;
                }
                // The insert point is the selection start, which deleting the selection leaves in
                // place, so the clip replaces the selected text.
                int insertAt = editText.getSelectionStart();
                if (insertAt < 0) {
                    return;
                }
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                if (selectionEnd > selectionStart) {
                    Editable selectedText = this.editText.getText();
                    if (selectedText != null) {
                        selectedText.delete(selectionStart, selectionEnd);
                    }
                }
                text.insert(insertAt, clipText);
                return;
            }
            return;
        }
        // Cut copies first and then deletes the selection. An empty selection is neither copied
        // nor deleted.
        copySelection();
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (selectionEnd > selectionStart) {
            Editable text = this.editText.getText();
            if (text != null) {
                text.delete(selectionStart, selectionEnd);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A net growth of one, such as typing one character or replacing one character with two,
        // marks a single typed character for afterTextChanged.
        singleCharTyped = count - before == 1;
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(LineNumberEditText editText);
    }

    // Highlights the bracket next to the cursor together with its matching bracket.
    public static final class BracketHighlighter implements ItemSelectedListener {
        /**
         * Both spans share one colour. Keeping them as fields lets each call remove the previous
         * highlight by object.
         */
        public final ForegroundColorSpan openBracketSpan = new ForegroundColorSpan(Color.parseColor("#ecda31"));
        public final ForegroundColorSpan closeBracketSpan = new ForegroundColorSpan(Color.parseColor("#ecda31"));
        /**
         * Maps each of the three bracket kinds to its partner in both directions, so one lookup
         * gives the match for an opening or closing bracket.
         */
        public final HashMap bracketPairs;

        public BracketHighlighter() {
            HashMap hashMap = new HashMap();
            this.bracketPairs = hashMap;
            Character openBrace = '{';
            Character closeBrace = '}';
            hashMap.put(openBrace, closeBrace);
            Character openSquare = '[';
            Character closeSquare = ']';
            hashMap.put(openSquare, closeSquare);
            Character openParen = '(';
            Character closeParen = ')';
            hashMap.put(openParen, closeParen);
            hashMap.put(closeBrace, openBrace);
            hashMap.put(closeSquare, openSquare);
            hashMap.put(closeParen, openParen);
        }

        @Override
        public final void onItemSelected(LineNumberEditText codeEditText, int selectionStart) {
            Editable text = codeEditText.getText();
            if (text == null) {
                return;
            }
            ForegroundColorSpan foregroundColorSpan = openBracketSpan;
            text.removeSpan(foregroundColorSpan);
            ForegroundColorSpan foregroundColorSpan2 = closeBracketSpan;
            text.removeSpan(foregroundColorSpan2);
            // The character before the cursor is tried first; if it is no bracket, the one at the
            // cursor is tried. A bracketPos of -1 (cursor at 0) looks up character 0, which is not
            // in the map.
            int bracketPos = selectionStart - 1;
            int length = text.length();
            if (bracketPos >= -1 && bracketPos < length) {
                char bracket = bracketPos >= 0 ? text.charAt(bracketPos) : 0;
                HashMap hashMap = bracketPairs;
                Character match = (Character) hashMap.get(Character.valueOf(bracket));
                if (match == null) {
                    if (selectionStart < 0 || selectionStart >= length) {
                        return;
                    }
                    bracket = text.charAt(selectionStart);
                    match = (Character) hashMap.get(Character.valueOf(bracket));
                    if (match == null) {
                        return;
                    }
                    bracketPos = selectionStart;
                }
                char matchChar = match.charValue();
                // a negative index walks backwards from a closing bracket towards 0
                int index = -bracketPos + 1;
                // An opening bracket scans forward from the next character to the last index. A
                // closing one runs index from -(bracketPos - 1) up to 0, so Math.abs gives
                // positions from bracketPos - 1 down to 0.
                if (bracket == '(' || bracket == '[' || bracket == '{') {
                    index = bracketPos + 1;
                    length--;
                } else {
                    length = 0;
                }
                // The stack only counts nesting: the starting bracket is one entry, each same
                // bracket adds one, and each partner removes one. Emptying it marks the match. For
                // example, in "a(b)c" with the cursor at 2, '(' at 1 starts the count and ')' at 3
                // empties it, so indices 1 and 3 are coloured.
                Stack stack = new Stack();
                stack.add(Boolean.TRUE);
                // With no partner in range the loop just ends, and the text keeps no highlight
                // because both spans were removed above.
                while (index <= length) {
                    int pos = Math.abs(index);
                    char current = text.charAt(pos);
                    if (current == bracket) {
                        stack.add(Boolean.TRUE);
                    } else if (current == matchChar) {
                        stack.pop();
                        if (stack.size() == 0) {
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                            // edge of a bracket is not coloured.
                            text.setSpan(foregroundColorSpan, bracketPos, bracketPos + 1, 33);
                            text.setSpan(foregroundColorSpan2, pos, pos + 1, 33);
                            return;
                        }
                    }
                    index++;
                }
            }
        }
    }
}
