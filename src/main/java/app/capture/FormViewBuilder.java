/*
 * Builds Android form views from element descriptions and tracks one bound session at a time. bind
 * stores a session and posts work to the main thread. unbind and the two dialog button listeners
 * take the session down: each calls onShow on the renderer stored as the session's extra, updates
 * the score and sets the session to null. createRenderer maps a widget type to a ViewRenderer.
 * Each renderer's createView seeds its widget from the session's stored values under the element's
 * key, falling back to the element's defaults, and collectValue writes the widget's current value
 * back under that key. GroupRenderer recurses through createRenderer and registers keyed views in
 * the session bindings, which TabLayoutRenderer shows or hides per tab.
 */
package app.capture;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextLinks;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.compat.ColorResources;
import dialog.IndexCallback;
import app.action.Action;
import app.capture.listener.FormViewBinder;
import app.capture.listener.WindowHost;
import app.drag.TabChangeListener;
import app.macro.ui.DeferredAction;
import app.match.TextVisibility;
import app.model7.FieldType;
import app.model7.WidgetType;
import app.nodes.NodeFactory;
import app.parse.core.MessageFormat;
import app.photo.DialogSpinner;
import app.photo.ImagePickerLayout;
import app.photo.RadioGroupLayout;
import app.photo.RecordPickerView;
import app.ui3.BindingUtils;
import app.util.AppUtils;
import app.util.LinkSpan;
import app.util2.Utils2;
import formelement.BaseElement;
import formelement.CheckboxElement;
import formelement.ElementSpec;
import formelement.EditTextElement;
import formelement.GroupElement;
import formelement.ImagePickerElement;
import formelement.RadioGroupElement;
import formelement.RecorderElement;
import formelement.TabLayoutElement;
import formelement.TextViewElement;
import formelement.ValueMap;
import android.text.Html;

final public class FormViewBuilder implements FormViewBinder {
    /**
     * Tied to the main looper, so posted actions run on the UI thread after bind has returned.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one session is held. It is non-null from a successful bind until unbind or either
     * button listener sets it back to null.
     */
    public ElementSpec session;
    public final NodeFactory registry;
    public final WindowHost host;

    public FormViewBuilder(NodeFactory factory, WindowHost host) {
        this.registry = factory;
        this.host = host;
    }

    @Override
    public void bind(ElementSpec session) {
        // A second bind while a session is held is ignored. The held session must be released
        // first, or the new one never takes effect.
        if (this.session != null) {
            return;
        }
        this.session = session;
        mainHandler.post(new DeferredAction(7, this));
    }

    /**
     * UNKNOWN yields null, and GroupRenderer skips a child whose renderer is null. Any type not
     * listed throws, which aborts the whole createView of the enclosing group.
     */
    public static ViewRenderer createRenderer(WidgetType type) {
        switch (type) {
            case UNKNOWN:
                return null;
            case CHECKBOX:
                return new CheckBoxRenderer();
            case EDITTEXT:
                return new EditTextRenderer();
            case TEXTVIEW:
                return new TextRenderer();
            case GROUP:
                return new GroupRenderer();
            case IMAGEPICKER:
                return new ImagePickerRenderer();
            case RECORDER:
                return new RecorderRenderer();
            case RADIOGROUP:
                return new RadioGroupRenderer();
            case TABLAYOUT:
                return new TabLayoutRenderer();
            default:
                throw new RuntimeException("Unimplemented View");
        }
    }

    @Override
    public void unbind() {
        if (session == null) {
            return;
        }
        // The session result is cast straight to AlertDialog, so any other non-null type makes
        // this throw ClassCastException. The dialog is dismissed before the renderer and score are
        // handled.
        final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) session.getResult();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (session != null) {
            final ViewRenderer renderer = (ViewRenderer)session.getExtra();
            if (renderer != null) {
                // onShow is the hook the image and recorder renderers use to cancel pending work
                // and drop their callbacks, and GroupRenderer passes it on to every child. Calling
                // it here reaches all nested renderers.
                renderer.onShow();
            }
            // The negative listener also calls clearScore here, while the positive listener calls
            // setScoreOne.
            session.clearScore();
            session = null;
        }
    }
    /**
     * One renderer instance serves one element. In the checkbox, edit text, image and recorder
     * renderers, collectValue reads fields that only createView assigns, so createView must run
     * first.
     */
    public abstract static class ViewRenderer {
        public void onShow() {}
        public void onHide() {}

        public abstract void collectValue(ValueMap valueMap);

        /**
         * Throws when the element is not the renderer's own element class. It may return null (the
         * tab renderer does this when there are no tabs), and GroupRenderer then skips that child.
         */
        public abstract View createView(ElementSpec session, BaseElement element, Context context);
    }

    public static final class PositiveClickListener implements DialogInterface.OnClickListener {
        public final FormViewBuilder owner;
        public PositiveClickListener(FormViewBuilder owner) {
            this.owner = owner;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            final FormViewBuilder owner = this.owner;
            ElementSpec session;
            if (owner != null && (session = owner.session) != null) {
                ViewRenderer renderer = (ViewRenderer) session.getExtra();
                if (renderer != null) {
                    renderer.onShow();
                    // Values are written back only when session.isValid() is false and a value map
                    // exists. The same isValid flag is handed to the pickers as busy.
                    if (!owner.session.isValid() && owner.session.getType() != null) {
                        renderer.collectValue(owner.session.getType());
                    }
                }
                owner.session.setScoreOne();
                // Clearing the session lets the next bind take effect.
                owner.session = null;
            }
        }
    }

    public static final class NegativeClickListener implements DialogInterface.OnClickListener {
        public final FormViewBuilder owner;
        public NegativeClickListener(FormViewBuilder owner) {
            this.owner = owner;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            final FormViewBuilder owner = this.owner;
            ElementSpec session;
            if (owner != null && (session = owner.session) != null) {
                ViewRenderer renderer = (ViewRenderer)session.getExtra();
                if (renderer != null) {
                    renderer.onShow();
                }
                session.clearScore();
                owner.session = null;
            }
        }
    }

    public static final class EditTextRenderer extends ViewRenderer {
        public TextInputEditText editText;
        public EditTextElement element;

        public EditTextRenderer() {
        }

        @Override
        public void collectValue(ValueMap input) {
            // Only TEXT and NUMBER are written; any other FieldType leaves the map unchanged.
            // NUMBER passes the raw field text to ofNumber, so turning it into a number is left to
            // ValueMap.
            if (element.getMethod() == FieldType.TEXT) {
                input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofString(String.valueOf(editText.getText())));
            } else if (element.getMethod() == FieldType.NUMBER) {
                input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofNumber(String.valueOf(editText.getText())));
            }
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof EditTextElement)) {
                throw new RuntimeException("Must be a " + EditTextElement.class.getName());
            }
            this.element = (EditTextElement) element;
            final TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(context, 2132018316), null);
            layout.setBoxBackgroundMode(2);
            layout.setBoxBackgroundColor(ColorResources.getColor(context, 17170445));
            // Material rebuilds the box shape with 16 px corners, on the side the layout reads from.
            layout.setBoxCornerRadii(16.0f, 16.0f, 16.0f, 16.0f);
            layout.setMinimumWidth(context.getResources().getDimensionPixelOffset(2131166037));
            // layout.getContext() is the theme wrapper the layout was built with, so the field
            // inherits that theme.
            editText = new TextInputEditText(layout.getContext(), null);

            editText.setImeOptions(6);
            editText.setMaxLines(1);
            editText.setSingleLine();
            if (this.element.getMethod() == FieldType.NUMBER) {
                editText.setInputType(12290);
            }
            // If a value map exists, the stored value for the element key wins over the element's
            // own text. The value stays null when there is no map, so the element text is shown.
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), null) : null;

            editText.setText(value == null ? this.element.getText() : MessageFormat.stringify("null", value));
            // The hint and helper text are turned on only for non-blank strings, so an empty label
            // adds no floating hint.
            if (!Utils2.isBlank(this.element.getLabel())) {
                layout.setHintEnabled(true);
                layout.setHint(this.element.getLabel());
            }
            if (!Utils2.isBlank(this.element.getHelper())) {
                layout.setHelperTextEnabled(true);
                layout.setHelperText(this.element.getHelper());
            }
            layout.addView(editText);
            return layout;
        }

    }

    public static final class ImagePickerRenderer extends ViewRenderer {
        public ImagePickerElement element;
        public ImagePickerLayout picker;

        public ImagePickerRenderer() {
        }

        @Override
        public void onShow() {
            // Nothing is done if createView never ran. Otherwise pending work is cancelled and the
            // picker is removed from the camera manager's callbacks.
            if (picker != null) {
                if (picker.disposables != null) {
                    picker.disposables.cancel();
                }
                picker.cameraManager.removeCallback(picker);
            }
        }

        @Override
        public void collectValue(ValueMap input) {
            // Reads currentId at collection time, so a choice made in the picker after createView
            // is what gets saved.
            input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofString(picker.currentId));
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof ImagePickerElement)) {
                throw new RuntimeException("Must be a " + ImagePickerElement.class.getName());
            }
            this.element = (ImagePickerElement) element;
            picker = new ImagePickerLayout(context);
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), null) : null;
            picker.session = session.getFormat();
            picker.folderName = session.getId();
            picker.caption = this.element.getLabel();
            // A stored value is turned into text with String.valueOf, so a stored Double 42.0
            // becomes "42.0". Without a stored value the element name is used.
            picker.currentId = value == null ? this.element.getName() : String.valueOf(value);
            picker.rotation = session.getScale();
            picker.busy = session.isValid();
            // The dialog is attached only when the session result really is an AlertDialog;
            // otherwise the picker's dialog field is left unset.
            if (session.getResult() instanceof androidx.appcompat.app.AlertDialog) {
                picker.dialog = (androidx.appcompat.app.AlertDialog) session.getResult();
            }
            return picker;
        }
    }

    public static final class RecorderRenderer extends ViewRenderer {
        public RecorderElement element;
        public RecordPickerView recorder;

        public RecorderRenderer() {
        }

        @Override
        public void onShow() {
            if (recorder != null) {
                if (recorder.disposables != null) {
                    recorder.disposables.cancel();
                }
                // Detaches the view from the record manager and releases its callback, so the
                // manager holds neither after the form closes.
                recorder.recordManager.detach(recorder);
                recorder.recordManager.release(recorder.callback);
            }
        }

        @Override
        public void collectValue(ValueMap input) {
            input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofString(recorder.currentId));
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof RecorderElement)) {
                throw new RuntimeException("Must be a " + RecorderElement.class.getName());
            }
            this.element = (RecorderElement) element;
            recorder = new RecordPickerView(context);
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), null) : null;
            recorder.session = session.getFormat();
            recorder.folderName = session.getId();
            recorder.caption = this.element.getLabel();
            recorder.currentId = value == null ? this.element.getName() : String.valueOf(value);
            recorder.busy = session.isValid();
            // The recorder's bounds come from the session rather than the element.
            recorder.minValue = session.getMinValue();
            recorder.maxValue = session.getMaxValue();
            if (session.getResult() instanceof androidx.appcompat.app.AlertDialog) {
                recorder.dialog = (androidx.appcompat.app.AlertDialog) session.getResult();
            }
            return recorder;
        }
    }

    public static final class RadioGroupRenderer extends ViewRenderer {
        public DialogSpinner spinner;
        public RadioGroupElement element;
        public RadioGroupLayout radioGroup;

        public RadioGroupRenderer() {
        }

        @Override
        public void collectValue(ValueMap input) {
            if (element == null) {
                // no data yet for this widget.
                return;
            }
            // Only the widget built for the current mode is read. Both modes store the selected
            // index as a number string, and nothing is written if that widget was never created.
            if (element.isShowAsDropdown()) {
                if (spinner != null) {
                    input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofNumber(String.valueOf(spinner.getSelectedItemPosition())));
                }
            } else {
                if (radioGroup != null) {
                    input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofNumber(String.valueOf(radioGroup.getSelectedIndex())));
                }
            }
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof RadioGroupElement)) {
                throw new RuntimeException("Must be a " + RadioGroupElement.class.getName());
            }
            this.element = (RadioGroupElement) element;
            // The fallback here is an Integer 0. If getValueOr returns that default, it fails the
            // Double test below and the element's own selection is used. Only a stored Double
            // overrides it, for example 2.0 becomes 2.
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), 0) : null;
            final int selected = value instanceof Double ? ((Double)value).intValue() : this.element.getSelected();
            if (this.element.isShowAsDropdown()) {
                spinner = new DialogSpinner(context, null, 0);
                if (!spinner.isInEditMode()) {
                    spinner.prefs = AppUtils.getAppComponent(context);
                }
                BindingUtils.initSpinner(spinner, this.element.getOptions().toArray(new String[0]));
                // The index is clamped into the option range. With three options, 5 becomes 2 and
                // -1 becomes 0. With no options, min gives -1 and max then gives 0.
                spinner.setSelection(Math.max(Math.min(selected, this.element.getOptions().size() - 1), 0));
                return spinner;
            } else {
                radioGroup = new RadioGroupLayout(context);
                radioGroup.setFlexDirection(0);
                radioGroup.setFlexWrap(1);
                radioGroup.setItems(this.element.getOptions());
                // The radio group receives the index without clamping.
                radioGroup.setSelectedIndex(selected);
                return radioGroup;
            }
        }
    }

    public static final class TabLayoutRenderer extends ViewRenderer {
        public TabLayout tabLayout;
        public TabLayoutElement element;
        /**
         * Set in createView from the stored value or the element's default. onHide uses it only
         * when the element saves its selection.
         */
        public int selectedIndex;
        public final ArrayList tabRules = new ArrayList();
        public Map<String, List<View>> visibilityMap = new HashMap<>();

        public TabLayoutRenderer() {
        }

        @Override
        public void onShow() {
            // noop
        }

        @Override
        public void onHide() {
            // An index above 0 selects that tab, which fires the listener and so applies that
            // tab's rules. Index 0 or below applies tab 0's rules directly, since addTab already
            // selected the first tab. An index past the last tab makes getTabAt return null, and
            // then no rules are applied.
            final int selectedIndex = this.element.isSaveSelected() ? this.selectedIndex : this.element.getSelected();
            if (selectedIndex > 0) {
                final TabLayout.Tab tabAt = tabLayout.getTabAt(selectedIndex);
                if (tabAt == null) {
                    return;
                }
                tabAt.select();
            } else {
                showRulesFor(0);
            }
        }

        @Override
        public void collectValue(ValueMap input) {
            if (element != null && tabLayout != null) {
                // Nothing is stored unless the element asks for its selection to be saved. The
                // value is the tab layout's live position, not the remembered selectedIndex.
                if (element.isSaveSelected()) {
                    input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofNumber(String.valueOf(tabLayout.getSelectedTabPosition())));
                }
            }
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof TabLayoutElement)) {
                throw new RuntimeException("Must be a " + TabLayoutElement.class.getName());
            }
            this.element = (TabLayoutElement) element;
            // With no tabs, no TabLayout is created, so collectValue writes nothing for this
            // element.
            if (this.element.getTabs().size() == 0) {
                return null;
            }
            tabLayout = new TabLayout(context, null);
            // -1 and -2 are the framework's MATCH_PARENT and WRAP_CONTENT, giving full width and
            // content height.
            tabLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            if (this.element.getTabs().size() > 3) {
                // 0 is TabLayout's scrollable mode, used once there are more than three tabs.
                tabLayout.setTabMode(0);
            }

            List<TextVisibility> tabs = this.element.getTabs();
            for (int i = 0; i < tabs.size(); i++) {
                TextVisibility tab = tabs.get(i);
                // A null entry adds neither a tab nor a rule, so tab positions and tabRules
                // indices stay aligned.
                if (tab != null) {
                    TabLayout.Tab newTab = tabLayout.newTab();
                    String title = tab.getText();
                    // The title becomes the view's content description only when the tab has none
                    // and the title is not empty.
                    if (TextUtils.isEmpty(newTab.getContentDescription()) && !TextUtils.isEmpty(title)) {
                        newTab.view.setContentDescription(title);
                    }
                    newTab.setText(title);
                    // The tab is appended at the end; only the first tab added is selected, later
                    // tabs are added unselected.
                    tabLayout.addTab(newTab, tabLayout.getTabCount() == 0);
                    tabRules.add(new TabVisibilityRule(tab.getVisibleIds(), tab.getGoneIds()));
                }
            }

            final TabChangeListener listener = new TabChangeListener(new TabSelectListener(this));
            tabLayout.addOnTabSelectedListener(listener);
            // The visibility rules act on the view lists from session.getBindings(), the same call
            // GroupRenderer uses to register keyed views.
            visibilityMap = session.getBindings();
            // Unlike the radio group, the fallback here is the Double 0d. If getValueOr returns
            // it, a missing key selects index 0, and the element's own selection applies only when
            // there is no value map.
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), 0d) : null;
            selectedIndex = value instanceof Double ? ((Double)value).intValue() : this.element.getSelected();
            return tabLayout;
        }


        /**
         * Out-of-range indices are ignored. A bound key in the tab's show set becomes visible, and
         * show wins if a key is in both sets. Any other key is hidden when the hide set is empty
         * or contains it, and left alone otherwise. Example: show {a}, hide {} hides b and c; show
         * {a}, hide {b} hides b and leaves c as it was.
         */
        public void showRulesFor(int tabIndex) {
            if (tabIndex < 0 || tabIndex >= tabRules.size()) {
                return;
            }
            TabVisibilityRule rule = (TabVisibilityRule) tabRules.get(tabIndex);
            for (Map.Entry<String, List<View>> entry : visibilityMap.entrySet()) {
                if (rule.showKeys.contains(entry.getKey())) {
                    setViewsVisible(entry.getValue(), true);
                    continue;
                }
                String key = entry.getKey();
                HashSet hide = rule.hideKeys;
                if (hide == null || hide.size() == 0 || hide.contains(key)) {
                    setViewsVisible(entry.getValue(), false);
                }
            }
        }

        public void setViewsVisible(List<View> list, boolean visible) {
            if (list == null) {
                return;
            }
            for (View v : list) {
                // Null entries and the tab layout itself are skipped, so the tab bar is never
                // hidden by its own rules.
                if (v == null || v == tabLayout) {
                    continue;
                }
                v.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        public static final class TabSelectListener implements IndexCallback {
            public final TabLayoutRenderer owner;

            public TabSelectListener(TabLayoutRenderer owner) {
                this.owner = owner;
            }

            @Override
            public void onIndexChanged(int index) {
                final TabLayoutRenderer owner = this.owner;
                if (owner != null) {
                    // The selected tab index is passed straight to showRulesFor, which ignores any
                    // index that has no rule.
                    owner.showRulesFor(index);
                }
            }
        }

        public static final class TabVisibilityRule {
            public final HashSet hideKeys;
            public final HashSet showKeys;

            /**
             * Both lists are copied into sets, so duplicate keys collapse. A null list makes
             * addAll throw NullPointerException.
             */
            public TabVisibilityRule(List<String> showKeys, List<String> hideKeys) {
                this.showKeys = new HashSet<>();
                this.showKeys.addAll(showKeys);
                this.hideKeys = new HashSet<>();
                this.hideKeys.addAll(hideKeys);
            }

            public TabVisibilityRule() {
                throw null;
            }
        }
    }

    public static final class CheckBoxRenderer extends ViewRenderer {
        public AppCompatCheckBox checkBox;
        public CheckboxElement element;

        public CheckBoxRenderer() {
        }

        @Override
        public void collectValue(ValueMap input) {
            // The checkbox state is saved as a boolean value under the element key.
            input.put2(element.getKeyOrEmpty(), ValueMap.Value.ofBool(checkBox.isChecked()));
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof CheckboxElement)) {
                throw new RuntimeException("Must be a " + CheckboxElement.class.getName());
            }
            this.element = (CheckboxElement) element;
            checkBox = new AppCompatCheckBox(context, null);
            checkBox.setText(this.element.getText());
            final Object value = session.getType() != null ? session.getType().getValueOr(this.element.getKeyOrEmpty(), null) : null;
            // Only a stored Boolean overrides the element's default checked state; any other
            // stored type is ignored.
            final boolean checked = value instanceof Boolean ? (boolean)value : this.element.getChecked();
            checkBox.setChecked(checked);
            return checkBox;
        }
    }

        public static final class TextRenderer extends ViewRenderer {
        public TextRenderer() {
        }

        @Override
        public void collectValue(ValueMap input) {
            // noop
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof TextViewElement)) {
                throw new RuntimeException("Must be a " + TextViewElement.class.getName());
            }
            final TextViewElement textElement = (TextViewElement) element;
            final AppCompatTextView textView = new AppCompatTextView(context, null);
            // Null text becomes empty. Newlines are turned into <br/> because HTML parsing would
            // otherwise fold them into spaces.
            String value = textElement.getText() != null ? textElement.getText() : "";
            value = value.replace("\n", "<br/>");
            CharSequence text;
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                text = Html.fromHtml(value, 0x3f);
            } else {
                text = Html.fromHtml(value);
            }
            try {
                Context tContext = textView.getContext();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                ClickableSpan[] viewSpans = (spannableStringBuilder.getSpans(0, text.length(), ClickableSpan.class));
                int urlSpans = 0;
                // Each URLSpan with a URL is replaced by a LinkSpan with the same start, end and
                // flags. Every URLSpan is removed and counted, even one without a URL. On API 28
                // and later, TextLinkSpans are removed.
                for (ClickableSpan viewSpan : viewSpans) {
                    if (viewSpan instanceof URLSpan) {
                        final String uri = ((URLSpan) viewSpan).getURL();
                        if (uri != null) {
                            final URLSpan span = (URLSpan) viewSpan;
                            int spanStart = spannableStringBuilder.getSpanStart(span);
                            int spanEnd = spannableStringBuilder.getSpanEnd(span);
                            int spanFlags = spannableStringBuilder.getSpanFlags(span);
                            spannableStringBuilder.setSpan(new LinkSpan(tContext, uri), spanStart, spanEnd, spanFlags);
                        }
                        spannableStringBuilder.removeSpan((URLSpan) viewSpan);
                        urlSpans++;
                    } else if (android.os.Build.VERSION.SDK_INT >= 28 && viewSpan instanceof TextLinks.TextLinkSpan) {
                        spannableStringBuilder.removeSpan(viewSpan);
                    }
                }
                textView.setText(spannableStringBuilder);
                // A link movement method is set only when at least one URLSpan was found, so plain
                // text keeps default touch handling.
                if (urlSpans > 0) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
                // If the span rewrite throws, the parsed HTML is shown as it is, without the
                // LinkSpan replacements.
                textView.setText(text);
            }
            return textView;
        }
    }

    public static final class GroupRenderer extends ViewRenderer {
        /**
         * Created lazily by getChildren. It holds only renderers whose createView returned a view,
         * in creation order.
         */
        public ArrayList children;

        public GroupRenderer() {
        }

        @Override
        public void onShow() {
            // onShow, onHide and collectValue all pass through to the children in the order they
            // were added.
            for (final ViewRenderer child : getChildren()) {
                child.onShow();
            }
        }

        @Override
        public void onHide() {
            for (final ViewRenderer child : getChildren()) {
                child.onHide();
            }
        }

        @Override
        public void collectValue(ValueMap input) {
            for (final ViewRenderer child : getChildren()) {
                child.collectValue(input);
            }
        }

        @Override
        public View createView(ElementSpec session, BaseElement element, Context context) {
            if (!(element instanceof GroupElement)) {
                throw new RuntimeException("Must be a " + GroupElement.class.getName());
            }

            final GroupElement groupElement = (GroupElement) element;
            ViewGroup baseView;
            // Orientation 0 builds a FlexboxLayout. Any other value builds a padded, full-width
            // LinearLayoutCompat with orientation 1.
            if (groupElement.getOrientation() == 0) {
                final FlexboxLayout flexboxLayout = new FlexboxLayout(context, null);
                flexboxLayout.setFlexDirection(0);
                flexboxLayout.setFlexWrap(1);
                flexboxLayout.setAlignItems(2);
                baseView = flexboxLayout;
            } else {
                final LinearLayoutCompat linearLayout = new LinearLayoutCompat(context);
                linearLayout.setOrientation(1);
                int padding = context.getResources().getDimensionPixelSize(2131165992);
                linearLayout.setPadding(padding, padding, padding, padding);
                linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                baseView = linearLayout;
            }
            for (final Action action : groupElement.getActions()) {
                // Actions that are not form elements are skipped without a view.
                if (!(action instanceof BaseElement)) {
                    continue;
                }
                final BaseElement child = (BaseElement) action;
                ViewRenderer renderer = createRenderer(child.getViewType());
                // init renderer
                if (renderer == null) {
                    continue;
                }
                final View view = renderer.createView(session, child, context);
                // append child
                if (view == null) {
                    continue;
                }
                // The renderer is kept only when it produced a view, so collectValue and the show
                // and hide calls never reach a child that has no view.
                getChildren().add(renderer);
                baseView.addView(view);
                // index non-group views by their key for the tab visibility rules
                if (!Utils2.isBlank(child.getRuntimeState()) && child.getViewType() != WidgetType.GROUP) {
                    List<View> list = (List<View>) session.getBindings().get(child.getRuntimeState());
                    if (list == null) {
                        list = new ArrayList<>();
                        session.getBindings().put(child.getRuntimeState(), list);
                    }
                    list.add(view);
                }
            }
            return baseView;

        }

        public List<ViewRenderer> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }
    }

}
