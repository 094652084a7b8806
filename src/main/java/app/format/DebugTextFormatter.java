/*
 * Turns conditions, actions and bare numeric type codes into short display text for a
 * LogFormatter: titles, subtitles, the pieces that continue a subtitle, labels and icon resource
 * ids. Each public method switches on defaultConditionType() or defaultActionType(), casts the
 * object to the interface that code implies, and builds the text from Android string resources
 * with the static and instance helpers at the bottom. Some pairs are split on purpose: a subtitle
 * ends with " [" and formatCondition or formatAction starts with "] ", so the caller can join
 * them. Shared state is three lazily built colored spans kept on this instance and
 * ItemIndex.seenIds, which formatActionSubtitle and formatActionTitle fill on the index they are
 * given. Codes a method does not handle mostly give null; getIconRes instead falls back to a
 * default icon.
 */
package app.format;

import app.util2.Utils2;
import app.util2.NodeUtils;
import app.util2.AppUtils;

import app.api2.UserSessionApi;
import app.data.DeviceInfo;
import app.capture.listener.LogFormatter;
import app.config2.AppConfig;
import app.core.ActionDispatcher;
import app.model.ItemIndex;
import app.store.Group2;
import app.notes.TextLineItem;
import app.contract.LabelHolder;
import app.contract.CounterHolder;
import app.contract.NamedHolder;
import app.tree.ConditionNode;
import app.tree.CallCountNode;
import app.tree.VisibleNode;
import app.tree.ReturnNode;
import app.tree.ProgramCounterNode;
import app.tree.ExpressionNode;
import app.tree.TimerNode;
import app.tree.VariableNode;
import app.tree.ObjectNode;
import app.tree.ExitCountNode;
import app.tree.EntityCountNode;
import app.model5.Action;
import app.model5.Condition;
import app.model5.ClockedAction;
import app.model5.OffsetAction;
import app.model5.SwapAction;
import app.model5.ValueAction;
import app.model5.ExpressionCondition;
import app.model5.TemplateCondition;
import app.model5.ComplexCondition;
import app.model5.DelayedAction;
import app.settings.model.UserIdSetting;
import app.settings.model.EventSettingsHolder;
import app.settings.model.FeatureSettingsHolder;
import app.settings.model.AdSettingsHolder;
import app.settings.model.AppInfoHolder;
import app.settings.model.BoolSetting;
import app.settings.model.WrapperHolder;
import app.settings.model.PointPairHolder;
import app.settings.model.AliasSetting;
import app.settings.model.ClickPolicyHolder;
import app.settings.model.ComponentSlotD;
import app.settings.model.NameSetting;
import app.data2.SpanRange;
import app.data2.PackedCode;
import app.data2.IntervalSetting;
import app.data2.TouchLocation;
import app.data2.ModeSetting;
import app.data2.DurationSetting;
import app.data2.ActionSetting;
import app.data2.NumberNode;
import app.data2.StateSetting;
import app.data2.DelaySetting;
import app.data2.ToggleSetting;
import app.data2.ChoiceSetting;
import app.data2.LevelSetting;
import app.attributes.FlowUtils;

import android.content.res.Resources;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no per-call state apart from the cached span fields, so one instance can serve many calls.
 * The Resources and colors come from the DeviceInfo it was built with.
 */
public final class DebugTextFormatter implements LogFormatter {

    /**
     * Reached only through getSessionState() and getConfig(), to look up items by id and to find
     * the first job that gets the gear prefix.
     */
    public final UserSessionApi store;
    /**
     * Supplies resources for every getString call and getColor for the highlight spans.
     */
    public final DeviceInfo context;
    /**
     * Each of these four spans is null until its builder runs once, then reused; the builder for
     * this one is unknownText.
     */
    public SpannableString cachedUnknown;
    public SpannableString cachedNotFound;
    /**
     * Filled by busyText.
     */
    public SpannableString cachedBusy;
    /**
     * Filled by emptyText, not by any error path.
     */
    public SpannableString cachedError;

    public DebugTextFormatter(DeviceInfo context, UserSessionApi store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Only the first character is checked: null gives "[]", "abc" gives "[abc]", "[x" is returned
     * as is, and "abc]" becomes "[abc]]".
     */
    public static String wrapBrackets(String text) {
        if (text == null) return "[]";
        if (text.startsWith("[")) return text;
        return "[" + text + "]";
    }

    /**
     * A unit index of 0 to 3 selects ms, s, m or h; any other index leaves the suffix empty, so
     * value 5 with unit 1 gives "5s" and with unit 7 gives "5".
     */
    public static String formatDuration(DurationSetting s) {
        int unit = s.getUnitIndex();

        String unitType = "";

        switch (unit) {
            case 0: unitType = "ms"; break;
            case 1: unitType = "s"; break;
            case 2: unitType = "m"; break;
            case 3: unitType = "h"; break;
        }

        return s.getValue() + unitType;
    }

    /**
     * A sign is always shown, with zero counted as positive: point (5, -3) gives "+5/-3" and (0,
     * 0) gives "+0/+0".
     */
    public static String formatOffset(Point point) {
        int x = point.x;
        String sx = x >= 0 ? "+" + x : String.valueOf(x);
        int y = point.y;
        return sx + "/" + (y >= 0 ? "+" + y : String.valueOf(y));
    }

    // Flags: 1 = left, 2 = top, 4 = right, 8 = bottom; none or all of them means centered.
    public static String formatAnchor(PackedCode anchor) {
        // The packed code is first turned into the four-bit mask by AppUtils.mapFlags, and every
        // check below reads only that mask.
        int mask = AppUtils.mapFlags(anchor.getCode());

        if (mask == 0 || mask == 15) return "C";

        // These two combined checks run before the per-letter build, so a mask that passes hasFlag
        // for 5 or 10 returns a two-letter centred form and never reaches the letters below.
        if (Utils2.hasFlag(mask, 5)) return Utils2.hasFlag(mask, 2) ? "TC" : "BC";
        if (Utils2.hasFlag(mask, 10)) return Utils2.hasFlag(mask, 1) ? "LC" : "RC";

        // Letters are appended in L, T, R, B order, so the result never starts with T when L is
        // also set.
        String result = "";
        if (Utils2.hasFlag(mask, 1)) result = "L";
        if (Utils2.hasFlag(mask, 2)) result = result.concat("T");
        if (Utils2.hasFlag(mask, 4)) result = result + "R";
        if (Utils2.hasFlag(mask, 8)) result = result + "B";

        return result;
    }

    /**
     * Scales a 0 to 1 fraction and rounds to the nearest whole percent: 0.5 gives "50%" and 0.853
     * gives "85%".
     */
    public static String formatPercent(float value) {
        return Math.round(value * 100.0F) + "%";
    }

    /**
     * Unlike wrapBrackets, this always adds both quotes, even when the text already starts with
     * one.
     */
    public static String quote(String text) {
        if (text == null) return "\"\"";
        return "\"" + text + "\"";
    }

    /**
     * Only the template condition types 100, 101 and 104 produce text here; every other type gives
     * null, so no continuation is shown for it.
     */
    @Override
    public final String formatCondition(Condition c) {
        if (c == null) return null;
        String text;
        Resources r = context.resources;

        switch (c.defaultConditionType()) {
            case 104: {
                ConditionNode n = (ConditionNode) c;
                // A visibility state of 0 picks one resource string and any other state picks the
                // second one; case 100 below uses the same choice.
                String match = n.getVisibility().getState() == 0
                        ? r.getString(2131951706)
                        : r.getString(2131951761);
                String state = null;

                ModeSetting mode = n.getExceptionState();
                // Mode 2 puts the mode's limit into a format resource. A mode index other than 0,
                // 1 or 2 leaves state null before it is joined.
                switch (mode.getModeIndex()) {
                    case 0: state = r.getString(2131951697); break;
                    case 1: state = r.getString(2131951696); break;
                    case 2: state = String.format(r.getString(2131951860), Integer.valueOf(mode.getLimit())); break;
                }

                text = joinWords(match, state);
                break;
            }
            // Joins the call-count range, formatted by formatRange, with the similarity threshold
            // as a percent.
            case 101: {
                CallCountNode n = (CallCountNode) c;
                text = joinWords(
                        formatRange(n.getCallCount()),
                        formatPercent(n.getSimilarityThreshold()));
                break;
            }
            case 100: {
                VisibleNode n = (VisibleNode) c;
                String match = n.getVisibility().getState() == 0
                        ? r.getString(2131951706)
                        : r.getString(2131951761);

                text = joinWords(
                        match,
                        formatPercent(n.getSimilarityThreshold()));
                break;
            }
            default:
                return null;
        }

        // The leading "] " closes the " [" that formatConditionSubtitle ends with for the same types 100,
        // 101 and 104, so the two strings are meant to be joined into one bracketed group.
        return "] " + text;
    }

    /**
     * Returns a short status or tag for a condition, or null when there is nothing to flag. The
     * ItemIndex supplies the primary-mode flag, the position map and item lookup by name.
     */
    @Override
    public final String formatConditionTitle(ItemIndex index, Condition c) {
        if (c == null) return null;
        Resources r = context.resources;

        switch (c.defaultConditionType()) {
            case 0:
                return r.getString(2131951848);
            // In primary mode a plain resource string is returned without brackets; otherwise the
            // tag depends on TimerNode.isSingle().
            case 300: {
                if (index.isPrimaryMode())
                    return r.getString(2131951844);
                return wrapBrackets(((TimerNode) c).isSingle()
                        ? r.getString(2131951783) : r.getString(2131951782));
            }
            // Unlike type 300, the primary-mode text here is bracketed too.
            case 421: {
                if (index.isPrimaryMode())
                    return wrapBrackets(r.getString(2131951784));
                return wrapBrackets(((ReturnNode) c).isSingle()
                        ? r.getString(2131951783) : r.getString(2131951782));
            }
            case 400:
            case 401: {
                // As in formatConditionSubtitle, only type 401 is short-circuited in primary mode. A key
                // absent from positions, or a negative position, yields the status string; a found
                // key yields null, meaning no status.
                if (c.defaultConditionType() == 401 && index.isPrimaryMode())
                    return r.getString(2131951844);
                String key = ((ExpressionCondition) c).getExpression();
                Integer position = (Integer) index.tertiaryMap.get(key);
                if ((position == null ? -1 : position.intValue()) < 0)
                    return r.getString(2131951840);
                return null;
            }
            case 100:
            case 101:
            case 102:
            case 103:
            case 104: {
                // The target type picks the text: types 0 and 3 give fixed bracketed strings,
                // while types 1 and 2 show the label and anchor of the first or second target.
                TouchLocation location = ((TemplateCondition) c).getTemplate().getTarget();
                switch (location.getTargetType()) {
                    case 0:
                        return wrapBrackets(r.getString(2131951709));
                    case 1:
                        // A first or second target whose value is null breaks out of the switch,
                        // just like an unknown target type, and gets the fallback bracketed string
                        // below.
                        if (location.getFirstTarget().getValue() != null)
                            return joinWords(location.getFirstTarget().getLabel(),
                                    formatAnchor(location.getFirstTarget().getAnchor()));
                        break;
                    case 2:
                        if (location.getSecondTarget().getValue() != null)
                            return joinWords(location.getSecondTarget().getLabel(),
                                    formatAnchor(location.getSecondTarget().getAnchor()));
                        break;
                    case 3:
                        return wrapBrackets(r.getString(2131951740));
                }
                return wrapBrackets(r.getString(2131951846));
            }
            case 200:
            case 201:
            case 202:
                // Types 200 to 202 are flagged with a resource string only when no item with the
                // holder's name exists in the index.
                return index.findItem(((NamedHolder) c).getName()) == null
                        ? r.getString(2131951849) : null;
        }
        return null;
    }

    /**
     * Produces the text that follows formatActionSubtitle's open bracket, so it returns null for
     * every action type except 101 and 103.
     */
    @Override
    public final String formatAction(Action action) {
        if (action == null) return null;
        int type = action.defaultActionType();
        if (type != 101 &&
                type != 103) return null;

        OffsetAction n = (OffsetAction) action;
        // The leading "] " closes the " [" that formatActionSubtitle returns for types 101 and 103; the
        // offset then follows as its own bracketed group, e.g. point (5, -3) gives "] [+5/-3]".
        return "] " + wrapBrackets(formatOffset(n.getOffset().getPoint()));
    }

    /**
     * Builds the main line for an action; depending on the type it returns a plain String or one
     * of the cached colored spans. Results that depend on the index or the session store can
     * change between calls for the same action.
     */
    @Override
    public final CharSequence formatActionSubtitle(ItemIndex index, Action action) {
        if (action == null) return null;
        Resources r = context.resources;

        int type = action.defaultActionType();
        switch (type) {
            case 0:
                // A type 0 action shows the shared highlighted span built by emptyText.
                return emptyText();
            case 1:
                return r.getString(2131951734);
            case 200: {
                PointPairHolder line = (PointPairHolder) action;
                // The first point label is bracketed and followed by an arrow; an ellipsis marks
                // skipped middle points when there are more than two items, then the last point's
                // label and anchor follow. With three items labelled A, B, C the tail reads
                // "[A]➔…C <anchor>".
                return r.getString(2131951793) + " " + wrapBrackets(line.getFirst().getLabel()) + "\u2794"
                        + ((line.getItems().size() > 2 ? "\u2026" : "")
                        + joinWords(line.getLast().getLabel(), formatAnchor(line.getLast().getAnchor())));
            }
            case 10000: {
                UserIdSetting s = (UserIdSetting) action;
                String id = s.getUserId();
                boolean err;

                List<AliasSetting> logs = index.entries;
                if (logs == null) {
                    err = false;
                } else {
                    // The cyclic-id set is computed once per index and stored on it, then shared
                    // with formatActionTitle type 10000. If entries are replaced after this, seenIds
                    // must be reset to null or stale ids are reported.
                    if (index.seenIds == null)
                        index.seenIds = NodeUtils.findCyclicNodes(logs);
                    err = index.seenIds.contains(id);
                }

                // A flagged id returns the highlighted span cached in cachedNotFound, built on
                // first use here, and no name lookup happens.
                if (err) {
                    if (cachedNotFound == null) {
                        SpannableString span = new SpannableString(
                                context.resources.getString(2131951710));
                        span.setSpan(
                                new ForegroundColorSpan(context.getColor(2131099712)),
                                0, span.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cachedNotFound = span;
                    }
                    return cachedNotFound;
                }

                CharSequence text = null;
                // If the id is not flagged, it is looked up in the session state as an
                // AliasSetting. A missing alias and an alias with a null name both give
                // unknownText.
                AliasSetting target = (AliasSetting) store.getSessionState().findById(AliasSetting.class,
                        s.getUserId());
                if (target != null)
                    text = target.getName();
                return text == null ? unknownText() : text;
            }
            case 200000:
                return FlowUtils.buildLabel(((TextLineItem) action).getNote(), true);
            case 600: {
                NameSetting s = (NameSetting) action;
                // The name is truncated by Utils2.truncate with limit 8, then quoted and
                // bracketed, giving a form such as ["name"].
                String name = wrapBrackets(quote(Utils2.truncate(8, s.getName(), true)));
                return r.getString(2131951800) + " " + name;
            }
            case 601: {
                ActionSetting app = ((AppInfoHolder) action).getAppInfo();
                String label = "";
                if (app.getName() != null)
                    label = app.getName();
                // The detail is added after a colon only when the kind is 1 and the detail is not
                // empty; a null name becomes an empty label, so the result can be "[:detail]".
                String full = app.getKind() == 1 && !Utils2.isEmpty(app.getDetail())
                        ? label + ":" + app.getDetail()
                        : label;
                return r.getString(2131951704) + " " + wrapBrackets(full);
            }
            case 100: {
                ClickPolicyHolder s = (ClickPolicyHolder) action;
                return r.getString(2131951711) + " "
                        + joinWords(s.getTarget().getLabel(), formatAnchor(s.getTarget().getAnchor()));
            }
            case 101:
            case 103:
                // Returns a prefix ending in an open bracket that formatAction closes with the
                // offset, so types 101 and 103 need both calls to be shown in full.
                return r.getString(2131951711) + " [";
            case 102:
                // The action must implement both ComponentSlotD and OffsetAction, because it is
                // cast to each; the expression text is truncated and quoted, then joined with the
                // signed offset.
                return r.getString(2131951711) + " "
                        + joinWords(
                                quote(Utils2.truncate(8, ((ComponentSlotD) action).getSlotD().getExpressionString().getText(), true)),
                                formatOffset(((OffsetAction) action).getOffset().getPoint()));
            case 300: {
                // In primary mode the busy span is shown and the group is never looked up.
                if (index.isPrimaryMode())
                    return busyText();
                BoolSetting s = (BoolSetting) action;
                // A group that is missing from the session state, or has a null label, gives
                // unknownText; otherwise the label is joined with one of two resource strings
                // picked by isEnabled().
                Group2 group = (Group2) store.getSessionState().findById(Group2.class, s.getTargetId());
                String name = null;
                if (group != null)
                    name = group.getLabel();
                if (name == null)
                    return unknownText();
                return r.getString(2131951749) + " "
                        + joinWords(name, s.isEnabled() ? r.getString(2131951775) : r.getString(2131951776));
            }
            case 301:
            case 302: {
                if (index.isPrimaryMode())
                    return busyText();
                // Type 301 and type 302 each show a different resource string after the same
                // leading resource string.
                return r.getString(2131951749) + " "
                        + (action.defaultActionType() == 301 ? r.getString(2131951775) : r.getString(2131951791));
            }
            case 400:
                return r.getString(2131951832);
            case 401:
                return r.getString(2131951833);
            case 402:
                return r.getString(2131951836);
            case 403:
                return r.getString(2131951834);
            case 404:
                return r.getString(2131951835);
            case 405:
                // Types 405 and 406 fill the same format resource, each with its own resource
                // string and the fixed number 9.
                return String.format(r.getString(2131951852), r.getString(2131951751), Integer.valueOf(9));
            case 406:
                return String.format(r.getString(2131951852), r.getString(2131951785), Integer.valueOf(9));
            case 700:
                return r.getString(2131953113);
            case 701:
                return r.getString(2131953181);
            case 702: {
                WrapperHolder s = (WrapperHolder) action;
                // The wrapped duration is formatted by formatDuration and bracketed, for example
                // "[5s]" for value 5 with unit 1.
                return r.getString(2131951948) + " " + wrapBrackets(formatDuration(s.getWrapper()));
            }
            case 800:
            case 801:
            case 802: {
                ValueAction s = (ValueAction) action;
                String selector = s.getVarKind();
                // Only type 802 quotes the selector; 800 and 801 bracket it unquoted.
                if (action.defaultActionType() == 802) {
                    selector = quote(selector);
                }

                // A count of exactly 1 adds the gear marker "[⚙] " before the formatted text; any
                // other count adds nothing.
                String prefix = (s.getCount() == 1)
                        ? "[\u2699] " : "";
                return prefix.concat(String.format(r.getString(2131951858),
                        wrapBrackets(s.getLabel()),
                        wrapBrackets(selector)));
            }
            case 850:
            case 851:
            case 852: {
                // Types 850 to 852 need the named item in the index; if it is missing, unknownText
                // is returned before the type-specific text is built.
                ValueAction item = index.findItem(((NamedHolder) action).getName());
                if (item == null) return unknownText();

                switch (action.defaultActionType()) {
                    case 850: {
                        String label = item.getLabel();
                        ChoiceSetting val = ((EventSettingsHolder) action).getChoice();
                        String value = null;

                        int choice = val.getChoiceIndex();
                        // Choice 0 renders as "= true" and choice 1 as "= false", since the text
                        // is whether the index equals 0. Choice 2 uses a resource string, and any
                        // other choice leaves value null, which wrapBrackets turns into "[]".
                        if (choice == 0 || choice == 1) {
                            value = "= " + (val.getChoiceIndex() == 0);
                        } else if (choice == 2) {
                            value = r.getString(2131951921);
                        }
                        return label + " " + wrapBrackets(value);
                    }
                    case 851: {
                        String label = item.getLabel();
                        LevelSetting val = ((FeatureSettingsHolder) action).getLevel();
                        String value = null;

                        // Level 0 shows the stored value, for example "= 4"; levels 1 and 2 show
                        // "+ 1" or "- 1". Other levels give "[]".
                        int level = val.getLevelIndex();
                        if (level == 0) {
                            value = "= " + val.getLevelValue();
                        } else if (level == 1 || level == 2) {
                            value = (val.getLevelIndex() == 1 ? "+ " : "- ").concat("1");
                        }
                        return label + " " + wrapBrackets(value);
                    }
                    case 852:
                        return item.getLabel() + " "
                                + wrapBrackets("= " + quote(((AdSettingsHolder) action).getTextValue().getText()));
                    default:
                        return null;
                }
            }
            case 100001:
                return wrapBrackets(((LabelHolder) action).getLabel());
            case 100002: {
                String label = wrapBrackets(((LabelHolder) action).getLabel());
                AppConfig attr = store.getConfig();
                CounterHolder counter = (CounterHolder) action;
                // The comparison is by identity: the marker is added when this exact action object
                // is the config's first job. A null config counts as not current.
                boolean current = attr != null && attr.getFirstJob() == action;

                String prefix = (counter.getCount() == 1 || current)
                        ? "[\u2699] " : "";
                return prefix.concat(label);
            }
        }
        return null;
    }

    /**
     * This covers the same type codes as getLabel, and a new type should be added to both.
     * Unlisted types get the default icon here, while getLabel returns null for them.
     */
    @Override
    public final int getIconRes(int type) {
        // Several type groups share one icon: 0 to 18 and 5000 to 5013 use the same id, as do
        // 10000 to 10002 and the 30000-range entries.
        switch (type) {
            case 1000:
                return 2131231013;
            case 20000:
            case 30000:
            case 30001:
                return 2131230903;
            case 32000:
                return 2131230922;
            case 31000:
            case 31001:
                return 2131231096;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return 2131230977;
            case 5000:
            case 5001:
            case 5002:
            case 5003:
            case 5004:
            case 5005:
            case 5006:
            case 5007:
            case 5008:
            case 5009:
            case 5010:
            case 5011:
            case 5012:
            case 5013:
                return 2131230977;
            case 9999:
                return 2131230988;
            case 10000:
            case 10001:
            case 10002:
                return 2131231064;
            case 40000:
                return 2131230964;
            case 40001:
                return 2131230968;
            case 40002:
            case 40003:
                return 2131231053;
            case 40004:
                return 2131230969;
            case 40005:
                return 2131230963;
            case 40006:
                return 2131230916;
            case 40007:
                return 2131230914;
            case 40008:
                return 2131230969;
            case 50000:
                return 2131230938;
            case 50001:
                return 2131230933;
            case 60000:
            case 60001:
                return 2131230907;
            default:
                // Any code not listed, negative ones included, gets this fallback icon.
                return 2131230981;
        }
    }

    /**
     * Returns a short title or status for an action, or null when there is nothing to add. For
     * types 300 to 302 and 850 to 852 it only reports primary mode or a missing item.
     */
    @Override
    public final String formatActionTitle(ItemIndex index, Action action) {
        if (action == null) return null;

        int type = action.defaultActionType();
        Resources r = context.resources;

        switch (type) {
            case 0:
                return r.getString(2131951848);
            // Joins three parts: the swap length with "ms", a level text and the node timing. For
            // example length 250 and level 0 give "250ms", then the level-0 string, then the
            // formatTiming text.
            case 200: {
                SwapAction s = (SwapAction) action;
                IntervalSetting n = s.getSwapSource();
                int contact = n.getAmount();
                String day;

                // Levels 3 and 4 add the amount with formatCount, which drops the number when the
                // amount is 0; an unknown level uses a shared fallback string.
                switch (n.getLevel()) {
                    case 0: day = r.getString(2131951902); break;
                    case 1: day = r.getString(2131951903); break;
                    case 2: day = r.getString(2131951904); break;
                    case 3: day = formatCount(2131951900, contact); break;
                    case 4: day = formatCount(2131951901, contact); break;
                    default: day = r.getString(2131952221); break;
                }

                String l = String.valueOf(s.getSwapLength());
                String ms = (l != null) ? l.concat("ms") : "ms";

                return joinWords(ms, day, formatTiming(s.getNode()));
            }
            case 10000: {
                UserIdSetting s = (UserIdSetting) action;
                String id = s.getUserId();
                boolean err;

                List<AliasSetting> logs = index.entries;
                if (logs == null) {
                    err = false;
                } else {
                    // Same lazily filled seenIds as in formatActionSubtitle; whichever method runs first
                    // computes it for both. A null entries list means no id is ever flagged.
                    if (index.seenIds == null)
                        index.seenIds = NodeUtils.findCyclicNodes(logs);
                    err = index.seenIds.contains(id);
                }

                // Here a flagged id gives a plain resource string, not the colored span used in
                // formatActionSubtitle, and an id that is not flagged gives null.
                return err ? r.getString(2131951841) : null;
            }
            case 100002: {
                Group2 group = (Group2) action;

                String mode = null;
                // A style value of 0 to 4 picks a resource string; any other value leaves mode
                // null, which is shown as "[]".
                switch (group.getStyle().getValue()) {
                    case 0: mode = r.getString(2131951888); break;
                    case 1: mode = r.getString(2131951890); break;
                    case 2: mode = r.getString(2131951889); break;
                    case 3: mode = r.getString(2131951891); break;
                    case 4: mode = r.getString(2131951721); break;
                }

                return wrapBrackets(mode);
            }
            case 600:
            case 601:
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
            case 406:
                // All these delayed types share one title: their node's timing in brackets, for
                // example "[<res> 100ms/200ms]".
                return wrapBrackets(
                        formatTiming(((DelayedAction) action).getNode()));
            case 100:
            case 101:
            case 102:
            case 103: {
                ClockedAction s = (ClockedAction) action;
                DelaySetting n = s.getClock();
                int contact = n.getAmount();
                String location;

                // Even modes use a fixed string; odd modes 1, 3 and 5 go through formatCount, so
                // the clock amount is added unless it is 0.
                switch (n.getMode()) {
                    case 0: location = r.getString(2131951689); break;
                    case 1: location = formatCount(2131951688, contact); break;
                    case 2: location = r.getString(2131951686); break;
                    case 3: location = formatCount(2131951687, contact); break;
                    case 4: location = r.getString(2131951690); break;
                    case 5: location = formatCount(2131951691, contact); break;
                    default: location = r.getString(2131952221); break;
                }
                return joinWords(location, formatTiming(s.getNode()));
            }
            case 300:
            case 301:
            case 302:
                // Outside primary mode these types have no title.
                if (index.isPrimaryMode())
                    return r.getString(2131951843);
                return null;
            case 850:
            case 851:
            case 852: {
                // Mirrors the 200 to 202 check in formatConditionTitle: a resource flag when the
                // named item is missing, otherwise null.
                ValueAction item = index.findItem(((NamedHolder) action).getName());
                return (item == null)
                        ? r.getString(2131951849)
                        : null;
            }
        }
        return null;
    }

    /**
     * Returns a display label for the same type codes that getIconRes handles; unlisted codes give
     * null.
     */
    @Override
    public final String getLabel(int type) {
        Resources r = context.resources;
        switch (type) {
            case 1000:
                return formatTitled(2131951746);
            case 20000:
                return String.format(r.getString(2131951850), r.getString(2131951701));
            case 32000:
                return r.getString(2131951716);
            case 30000:
                return r.getString(2131951702);
            case 30001:
                return String.format(r.getString(2131951863), r.getString(2131951702));
            case 31000:
                return r.getString(2131951773);
            case 31001:
                return r.getString(2131951774);

            case 0: return formatTitled(2131951717);
            case 1: return formatTitled(2131951759);
            case 2: return formatTitled(2131951681);
            case 3: return formatTitled(2131951727);
            // Only type 4 adds a trailing " %" after the titled format.
            case 4: return formatTitled(2131951788).concat(" %");
            case 5: return formatTitled(2131951730);
            case 6: return formatTitled(2131951781);
            case 7: return formatTitled(2131951762);
            case 8: return formatTitled(2131951892);
            case 9: return formatTitled(2131951794);
            case 10: return formatTitled(2131951714);
            case 11: return formatTitled(2131951798);
            case 12: return formatTitled(2131951720);
            case 13: return formatTitled(2131951799);
            case 14: return formatTitled(2131951802);
            case 15: return formatTitled(2131951715);
            case 16: return formatTitled(2131951770);
            case 17: return formatTitled(2131951769);
            case 18: return formatTitled(2131951705);

            // The 5000-range codes use two templates: formatQuotedLabel inserts the text as is,
            // while formatQuotedResource brackets it first.
            case 5000: return formatQuotedLabel(2131951746);
            case 5001: return formatQuotedLabel(2131951713);
            case 5002: return formatQuotedResource(2131951706);
            case 5003: return formatQuotedResource(2131951761);
            case 5004: return formatQuotedLabel(2131951749);
            case 5005: return formatQuotedResource(2131951776);
            case 5006: return formatQuotedResource(2131951775);
            case 5007: return formatQuotedResource(2131951783);
            case 5008: return formatQuotedResource(2131951782);
            case 5009: return formatQuotedResource(2131951922);
            case 5010: return formatQuotedResource(2131951920);
            case 5011: return formatQuotedLabel(2131951698);
            case 5012: return formatQuotedResource(2131951792);
            case 5013: return formatQuotedResource(2131951739);

            case 9999: return r.getString(2131951753);
            case 10000: return r.getString(2131951795);
            case 10001: return r.getString(2131951796);
            case 10002: return r.getString(2131951797);

            case 40000: return r.getString(2131951718);
            case 40001: return r.getString(2131951725);
            case 40002: return r.getString(2131951768);
            case 40003: return String.format(r.getString(2131951850), r.getString(2131951768));
            case 40004: return r.getString(2131951728);
            case 40005: return r.getString(2131951735);
            case 40006: return r.getString(2131951758);
            case 40007: return r.getString(2131951757);
            case 40008: return r.getString(2131951729);

            case 50000: return r.getString(2131951732);
            case 50001: return r.getString(2131951737);

            // These two labels put a shared suffix string after the labels used for 50001 and
            // 50000 respectively.
            case 60000: return r.getString(2131951737) + " " + r.getString(2131952993);
            case 60001: return r.getString(2131951732) + " " + r.getString(2131952993);
        }
        return null;
    }

    /**
     * Builds the main line for a condition. Type 300, and any path that breaks out of the switch,
     * falls through to the timer text at the end, which assumes the condition is a TimerNode.
     */
    @Override
    public final CharSequence formatConditionSubtitle(
            ItemIndex ctx, Condition condition) {
        if (condition == null) return null;
        int type = condition.defaultConditionType();
        Resources r = context.resources;

        switch (type) {
            case 0:
                return emptyText();
            // Breaking out, rather than returning, sends type 300 to the shared timer handling
            // below the switch.
            case 300:
                break;
            case 400:
            case 401: {
                // Only type 401 is short-circuited by primary mode; type 400 always builds its
                // text.
                if (condition.defaultConditionType() == 401 && ctx.isPrimaryMode())
                    return busyText();

                ExpressionCondition c =
                        (ExpressionCondition) condition;
                String keyword = c.getExpression();
                // The map value is the expression's position. A missing key counts as -1, so
                // missing and negative positions both give unknownText.
                Integer position = (Integer) ctx.tertiaryMap.get(keyword);
                int intent;
                if (position == null) {
                    intent = -1;
                } else {
                    intent = position;
                }
                if (intent < 0)
                    return unknownText();

                String label = r.getString(2131951698);
                String index = wrapBrackets(String.valueOf(intent));
                boolean exists = c.getExtras().isPresent();
                // With position 3 the result is the label, then "[3]", then one of two bracketed
                // strings chosen by whether the extras are present.
                String span = label + " " + index + " "
                        + wrapBrackets(r.getString(exists ? 2131951792 : 2131951739));

                // Type 401 also appends its entity-count range in brackets; this cast needs every
                // 401 condition to be an EntityCountNode.
                if (c.defaultConditionType() == 401) {
                    return span + " "
                            + wrapBrackets(formatRange(((EntityCountNode) c).getEntityCount()));
                }
                return span;
            }
            case 420: {
                // The ratio is shown as a rounded percent in brackets, so 0.25 gives "[25%]",
                // using the same rounding as formatPercent.
                ProgramCounterNode n = (ProgramCounterNode) condition;
                return r.getString(2131951771) + " "
                        + wrapBrackets(Math.round(n.getProgramCounter().getRatio() * 100.0F) + "%");
            }
            case 421:
                return r.getString(2131951763);
            // Types 100 and 101 end with an open bracket that formatCondition's "] " prefix
            // closes; type 104 below does the same with a different leading string.
            case 100:
            case 101:
                return r.getString(2131951746) + " [";
            case 102:
            case 103: {
                ComplexCondition c =
                        (ComplexCondition) condition;

                // Conditions that NodeUtils.isSpecialType accepts also add their exit-count range
                // after the state text.
                String text = formatState(c.getExpressionString());
                if (NodeUtils.isSpecialType(c))
                    text = joinWords(text, formatRange(((ExitCountNode) c).getExitCount()));

                String span;
                // For the containment states 2 and 3 the text is followed by the similarity
                // percent without brackets; every other state is wrapped in brackets with no
                // percent.
                if (c.getExpressionString().getStateIndex() != 2 && c.getExpressionString().getStateIndex() != 3)
                    span = wrapBrackets(text);
                else
                    span = joinWords(text, formatPercent(c.getSimilarityThreshold()));
                return r.getString(2131951798) + " " + span;
            }
            case 104:
                return r.getString(2131951713) + " [";
            case 200:
            case 201:
            case 202: {
                // As with actions 850 to 852, a missing named item gives unknownText before the
                // type-specific text is built.
                ValueAction item = ctx.findItem(((NamedHolder) condition).getName());
                if (item == null)
                    return unknownText();

                switch (condition.defaultConditionType()) {
                    case 200: {
                        String key = item.getLabel();
                        ToggleSetting value = ((ExpressionNode) condition).getExpression();
                        // The toggle value is shown after a comparison resource string, for
                        // example "[<res> true]".
                        return key + " " + wrapBrackets(r.getString(2131951881) + " " + value.getValue());
                    }
                    case 201:
                        return item.getLabel() + " "
                                + wrapBrackets(formatRange(((VariableNode) condition).getVariable()));
                    case 202:
                        return item.getLabel() + " "
                                + wrapBrackets(formatState(((ObjectNode) condition).getObject()));
                }
                break;
            }
            default:
                return null;
        }

        // Only type 300 reaches this point in practice, since the cases for 200 to 202 all return.
        // Primary mode shows the busy span; otherwise the timer duration goes into a format
        // resource.
        if (ctx.isPrimaryMode())
            return busyText();
        TimerNode timer = (TimerNode) condition;
        return String.format(r.getString(2131951859), wrapBrackets(formatDuration(timer.getTimer())));
    }

    /**
     * The words are joined with single spaces by Utils2.joinMapped, and each one is first mapped
     * through an ActionDispatcher made with code 23 and this formatter.
     */
    public final String joinWords(String... args) {
        return Utils2.joinMapped(Arrays.asList(args), " ", new ActionDispatcher(23, this));
    }

    /**
     * Range indices 0 to 5 select a comparison string placed before the value, for example "<res>
     * 10". Any other index leaves type null, and string concatenation then prints "null 10".
     */
    public final String formatRange(NumberNode range) {
        Resources r = context.resources;

        String type = null;
        switch (range.getRangeIndex()) {
            case 0: type = r.getString(2131951881); break;
            case 1: type = r.getString(2131951882); break;
            case 2: type = r.getString(2131951884); break;
            case 3: type = r.getString(2131951886); break;
            case 4: type = r.getString(2131951885); break;
            case 5: type = r.getString(2131951887); break;
        }

        return type + " " + range.getValue();
    }

    public final String formatState(StateSetting n) {
        String type = null;
        Resources r = context.resources;

        // States 2 and 3 are the containment symbols that formatConditionSubtitle pairs with a threshold. A
        // state outside 0 to 4 leaves type null, which renders as "null".
        switch (n.getStateIndex()) {
            case 0: type = r.getString(2131951881); break;
            case 1: type = r.getString(2131951882); break;
            case 2: type = "\u220b"; break;
            case 3: type = "\u220c"; break;
            case 4: type = ".*"; break;
        }
        // The text is truncated with limit 8 and quoted, and " aA" is added when the setting is
        // flagged. For example state 4 with text abc gives ".* \"abc\"".
        return type
                + " "
                + quote(Utils2.truncate(8, n.getText(), true))
                + (n.isFlagged() ? " aA" : "");
    }

    /**
     * A count of 0 returns just the resource string; otherwise the count and "ms" follow it, so
     * 300 gives "<res> 300ms".
     */
    public final String formatCount(int beforeres, int count) {
        Resources r = context.resources;
        if (count == 0) return r.getString(beforeres);

        return r.getString(beforeres) + " " + count + "ms";
    }

    /**
     * Built once per formatter and then returned as the same SpannableString each time, so a
     * caller that adds spans to it changes what every later caller sees. The color span covers the
     * whole text.
     */
    public final CharSequence busyText() {
        if (cachedBusy == null) {
            SpannableString span = new SpannableString(
                    context.resources.getString(2131951748));
            span.setSpan(new ForegroundColorSpan(context.getColor(2131099712)), 0, span.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cachedBusy = span;
        }
        return cachedBusy;
    }

    /**
     * Built and shared like busyText, with the same color but different text; it is returned
     * whenever a looked-up item, alias, group or position cannot be found.
     */
    public final CharSequence unknownText() {
        if (cachedUnknown == null) {
            SpannableString span = new SpannableString(
                    context.resources.getString(2131952188));
            span.setSpan(
                    new ForegroundColorSpan(context.getColor(2131099712)),
                    0, span.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cachedUnknown = span;
        }
        return cachedUnknown;
    }

    /**
     * Fills a format resource with the looked-up string as is; compare formatQuotedResource, which
     * brackets the string first and uses a different template.
     */
    public final String formatQuotedLabel(int resId) {
        String typeName = context.resources.getString(resId);

        return String.format(
                context.resources.getString(2131951853), typeName);
    }

    public final String formatQuotedResource(int resId) {
        Resources r = context.resources;
        String typeName = r.getString(resId);

        return String.format(
                r.getString(2131951854), wrapBrackets(typeName));
    }

    /**
     * The numeric type labels in getLabel use this template, with the label for type 4 adding " %"
     * afterwards.
     */
    public final String formatTitled(int resId) {
        String typeName = context.resources.getString(resId);

        return String.format(
                context.resources.getString(2131951857), typeName);
    }

    /**
     * Built and shared like busyText; both method types 0 use it as their subtitle.
     */
    public final CharSequence emptyText() {
        if (cachedError == null) {
            SpannableString span = new SpannableString(
                    context.resources.getString(2131951847));
            span.setSpan(new ForegroundColorSpan(context.getColor(2131099712)), 0, span.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cachedError = span;
        }
        return cachedError;
    }

    /**
     * Shows both bounds in milliseconds after a leading resource string, for example before 100
     * and after 200 give "<res> 100ms/200ms".
     */
    public final String formatTiming(SpanRange range) {
        int before = range.getBeforeInt();
        int after = range.getAfterInt();

        return context.resources.getString(2131951727) + " " + before + "ms/" + after + "ms";
    }
}
