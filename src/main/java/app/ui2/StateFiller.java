/*
 * Turns an action or condition into display values for an editor, writing them into an
 * AttributeBundle under integer keys. fillState switches on the action's type code and
 * fillDialogState on the condition's type code; inside each branch the int flag picks which values
 * are produced. Both hand shared pieces to the helper methods, which build option lists and
 * Selection dialogs from strings in context.resources. The host supplies the app config, cookie
 * jar entries and the current recorded session, and the converter maps touch points to screen
 * points. The three fields are final, and every result goes into the bundle passed in.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Point;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.ChoiceItem;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.config2.AppConfig;
import app.contract.LabelHolder;
import app.contract.RawItemList;
import app.data.DeviceInfo;
import app.data2.ChoiceSetting;
import app.data2.DelaySetting;
import app.data2.DurationSetting;
import app.data2.IntervalSetting;
import app.data2.LevelSetting;
import app.data2.ModeSetting;
import app.data2.NumberNode;
import app.data2.SpanRange;
import app.data2.StateSetting;
import app.data2.TouchPoint;
import app.model.DialogState;
import app.model.Selection;
import app.model4.MacroRecord;
import app.model5.Action;
import app.model5.ActionList;
import app.model5.ClockedAction;
import app.model5.ComplexCondition;
import app.model5.Condition;
import app.model5.DelayedAction;
import app.model5.ValueAction;
import app.model5.OffsetAction;
import app.model5.SwapAction;
import app.model5.TemplateCondition;
import app.model7.MediaType;
import app.notes.TextLineItem;
import app.settings.model.AppInfoHolder;
import app.settings.model.ClickPolicyHolder;
import app.settings.model.AdSettingsHolder;
import app.settings.model.FeatureSettingsHolder;
import app.settings.model.EventSettingsHolder;
import app.settings.model.NameSetting;
import app.settings.model.PointPairHolder;
import app.settings.model.WrapperHolder;
import app.store.Group2;
import app.action.ResourceAction;
import holder.Options;
import app.tree.CallCountNode;
import app.tree.ConditionNode;
import app.tree.EntityCountNode;
import app.tree.ExitCountNode;
import app.tree.ObjectNode;
import app.tree.ProgramCounterNode;
import app.tree.TimerNode;
import app.tree.VariableNode;
import app.util2.NodeUtils;
import image.zoom.ViewMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class StateFiller {
    /**
     * Source of the job config, cookie jar entries looked up by key or label string, and the
     * active recorded session; each lookup happens only on the flag that needs it.
     */
    public final UserSessionApi host;
    /**
     * Passed to FlowUtils.applyPointAnchor to turn a TouchPoint into a Point; that call can return
     * null, and both callers check for it.
     */
    public final ViewMapper converter;
    /**
     * Only its resources field is used, for every title, label and format string.
     */
    public final DeviceInfo context;

    public StateFiller(UserSessionApi sender, ViewMapper converter,
            DeviceInfo context) {
        this.host = sender;
        this.converter = converter;
        this.context = context;
    }

    /**
     * Writes the span range under key 113 only for flag 219; any other flag leaves the bundle
     * untouched. Several fillState branches call it after their own flag checks, so the same rule
     * covers every action type that reaches it.
     */
    public static void putStatusItem(int flag, AttributeBundle transInfo, SpanRange before) {
        if (219 != flag)
            return;
        transInfo.put(113, before);
    }

    /**
     * The casts inside each branch are preconditions: an action reporting a type must implement
     * every class that branch casts it to, or a ClassCastException is thrown. Each check within a
     * branch tests a different flag value, so one call fills one group of keys. Unknown types fall
     * through to default and write nothing.
     */
    public final void fillState(Action nodeAction, int flag, AttributeBundle transInfo) {
        int type = nodeAction.defaultActionType();

        switch (type) {
            case 200: {
                SwapAction dragAction = (SwapAction) nodeAction;
                if (nodeAction.defaultActionType() == 200) {
                    // The SwapAction cast above runs for every flag; the same object also serves
                    // as a PointPairHolder, giving the list of touch points and the first point.
                    PointPairHolder extras = (PointPairHolder) nodeAction;

                    if (217 == flag) {
                        // Each point is converted with the converter. If any conversion returns
                        // null the whole list is withheld from key 105, so two points where the
                        // second converts to null leave 105 unset, while fillPosition still runs
                        // with the first point.
                        ArrayList<Point> claimedDestination = new ArrayList<>();
                        for (TouchPoint currentPoint : extras.getItems())
                            claimedDestination.add(FlowUtils.applyPointAnchor(currentPoint, converter));

                        if (!claimedDestination.contains(null))
                            transInfo.put(105, claimedDestination);

                        fillPosition(transInfo, extras.getFirst());
                    }

                    // Only the first point's anchor category is used for key 117.
                    if (221 == flag)
                        transInfo.put(117, extras.getFirst().getAnchor().getCategory());

                    if (300 == flag) {
                        // The swap length goes under 106 as a string, resource strings under 35,
                        // 100 and 101, and the integer 2 under 102.
                        transInfo.put(106, String.valueOf(dragAction.getSwapLength()));
                        transInfo.put(35, context.resources.getString(2131951794));
                        Resources resources = context.resources;
                        transInfo.put(100, resources.getString(2131951794));
                        transInfo.put(101, resources.getString(2131951879));
                        transInfo.put(102, 2);
                    }
                }

                if (218 == flag) {
                    // Offers five ChoiceItems with ids 0 to 4, each label built as the first
                    // string, a space, then the second string in parentheses. Ids 3 and 4 also
                    // carry a second line with a third string appended and pass true; id 0 has no
                    // second line. The swap source's option index and range go under 111 and 112.
                    IntervalSetting lengthRequest = dragAction.getSwapSource();
                    Resources resources = context.resources;
                    ArrayList<ChoiceItem> options = new ArrayList<>();
                    options.add(new ChoiceItem(0, resources.getString(2131951897) + " ("
                            + resources.getString(2131951902) + ")", null, false));
                    options.add(new ChoiceItem(1, resources.getString(2131951898) + " ("
                            + resources.getString(2131951903) + ")", resources.getString(2131951899), false));
                    options.add(new ChoiceItem(2, resources.getString(2131951905) + " ("
                            + resources.getString(2131951904) + ")", resources.getString(2131951906), false));
                    options.add(new ChoiceItem(3, resources.getString(2131951893) + " ("
                            + resources.getString(2131951900) + ")", resources.getString(2131951894) + " ("
                            + resources.getString(2131951679) + ")", true));
                    options.add(new ChoiceItem(4, resources.getString(2131951895) + " ("
                            + resources.getString(2131951901) + ")", resources.getString(2131951896) + " ("
                            + resources.getString(2131951679) + ")", true));

                    transInfo.put(35, resources.getString(2131951892));
                    transInfo.put(110, options);
                    transInfo.put(111, lengthRequest.getOptionIndex());
                    transInfo.put(112, lengthRequest.getRange());
                }

                // Outside the inner type check, so any type-200 action exposes its span range on
                // flag 219.
                putStatusItem(flag, transInfo, dragAction.getSpanRange());
                break;
            }
            case 300:
                // Lists the config's jobs by key and label, skipping null entries. When getConfig
                // returns null, key 122 is not written at all, whereas a config with no jobs
                // writes an empty list.
                if (302 == flag) {
                    ArrayList<LabelItem> options = new ArrayList<>();
                    AppConfig group = host.getConfig();
                    if (group != null) {
                        for (Group2 item : group.getJobs()) {
                            if (item == null)
                                continue;
                            options.add(new LabelItem(item.getKey(), item.getLabel()));
                        }
                        transInfo.put(122, options);
                    }
                }
                break;
            case 702:
                // Only flag 223 produces anything here, through fillOptionDialog with the
                // wrapper's duration.
                WrapperHolder wrapper = (WrapperHolder) nodeAction;
                fillOptionDialog(flag, transInfo, wrapper.getDuration());
                break;
            case 10000:
                if (300 == flag) {
                    transInfo.put(106, context.resources.getString(2131951722));
                    Resources resources = context.resources;
                    // The format string takes the same resource text stored under 106 as its
                    // argument.
                    transInfo.put(35, String.format(resources.getString(2131951851),
                            resources.getString(2131951722)));
                    transInfo.put(100, resources.getString(2131951759));
                }
                break;
            case 200000: {
                // The resource name is read for every flag, not just 303, so the note must hold
                // one whatever the flag.
                TextLineItem uriAction = (TextLineItem) nodeAction;
                fillErrorMessage(flag, transInfo, uriAction);

                String intentAction = uriAction.getLabel();
                // On flag 303 the cookie jar entry for the label goes under 123; on flag 300
                // fillErrorMessage above has already written the label itself.
                if (303 == flag)
                    transInfo.put(123, host.getCookieJar(intentAction));
                break;
            }
            case 600:
                if (300 == flag) {
                    // The NameSetting cast runs only on flag 300, but the DelayedAction cast below
                    // runs on every flag, so a type-600 action must be a DelayedAction whatever
                    // the flag.
                    NameSetting nameTarget = (NameSetting) nodeAction;
                    transInfo.put(35, context.resources.getString(2131951798));
                    transInfo.put(106, nameTarget.getName());
                }

                putStatusItem(flag, transInfo, ((DelayedAction) nodeAction).getSpanRange());
                break;
            case 601:
                if (225 == flag) {
                    // The AppInfoHolder cast and getAppInfo call happen only on flag 225; as with
                    // 600, the DelayedAction cast below runs on every flag.
                    AppInfoHolder recipient = (AppInfoHolder) nodeAction;
                    transInfo.put(124, recipient.getAppInfo().getValue());
                }

                putStatusItem(flag, transInfo, ((DelayedAction) nodeAction).getSpanRange());
                break;
            case 100:
            case 101:
            case 102:
            case 103: {
                // All four types share the clock choices and span range; only type 100 is handled
                // as a click point, and 101 to 103 get offset handling only when they are
                // OffsetActions.
                ClockedAction clock = (ClockedAction) nodeAction;
                if (nodeAction.defaultActionType() == 100) {
                    ClickPolicyHolder policy = (ClickPolicyHolder) nodeAction;
                    if (216 == flag) {
                        // A null conversion leaves key 103 unset, but fillPosition still runs with
                        // the same click policy.
                        Point claimedDestination = FlowUtils.applyPointAnchor(policy.getClickPolicy(), converter);
                        if (claimedDestination != null)
                            transInfo.put(103, claimedDestination);
                        fillPosition(transInfo, policy.getClickPolicy());
                    }

                    if (221 == flag)
                        transInfo.put(117, policy.getClickPolicy().getAnchor().getCategory());
                } else if (nodeAction instanceof OffsetAction) {
                    // Reached through an instanceof test, so a type 101 to 103 action that is not
                    // an OffsetAction skips this block and gets only the clock choices and span
                    // range.
                    OffsetAction offsetAction = (OffsetAction) nodeAction;

                    if (220 == flag)
                        transInfo.put(118, offsetAction.getOffset().getValue());

                    // Key 119 is set on flag 208 for type 103 only, not for 101 or 102.
                    if (208 == flag && nodeAction.defaultActionType() == 103)
                        transInfo.put(119, Boolean.TRUE);

                    if (nodeAction.defaultActionType() == 102) {
                        // For type 102 the result condition is cast to ComplexCondition on every
                        // flag, before the 224 check. On 224 the condition goes under 107, and
                        // isSpecialType goes under 108 only when 108 has no entry, so a value
                        // placed there earlier is kept.
                        ComplexCondition sync = (ComplexCondition) offsetAction.getResultCondition();
                        if (224 == flag) {
                            transInfo.put(107, sync);
                            Boolean locationSet = NodeUtils.isSpecialType(sync);
                            if (transInfo.indexOfKey(108) < 0)
                                transInfo.put(108, locationSet);
                        }
                    }

                    // Read on every flag, so any OffsetAction reaching here needs a non-null
                    // result condition and source; only flag 303 uses the key.
                    String sync = offsetAction.getResultCondition().getSource().getKey();
                    if (303 == flag)
                        transInfo.put(123, host.getCookieJar(sync));
                }

                if (218 == flag) {
                    // Offers six clock choices with ids 0 to 5; ids 1, 3 and 5 pass true, and only
                    // 3 and 5 have a second line. The clock's option index and range go under 111
                    // and 112, as in the swap case.
                    DelaySetting requestedRate = clock.getClock();
                    Resources resources = context.resources;
                    ArrayList<ChoiceItem> options = new ArrayList<>();
                    options.add(new ChoiceItem(0, resources.getString(2131951692) + " ("
                            + resources.getString(2131951689) + ")", null, false));
                    options.add(new ChoiceItem(1, resources.getString(2131951685) + " ("
                            + resources.getString(2131951688) + ")", null, true));
                    options.add(new ChoiceItem(2, resources.getString(2131951682) + " ("
                            + resources.getString(2131951686) + ")", null, false));
                    options.add(new ChoiceItem(3, resources.getString(2131951683) + " ("
                            + resources.getString(2131951687) + ")", resources.getString(2131951684), true));
                    options.add(new ChoiceItem(4, resources.getString(2131951693) + " ("
                            + resources.getString(2131951690) + ")", null, false));
                    options.add(new ChoiceItem(5, resources.getString(2131951694) + " ("
                            + resources.getString(2131951691) + ")", resources.getString(2131951695), true));

                    transInfo.put(35, resources.getString(2131951681));
                    transInfo.put(110, options);
                    transInfo.put(111, requestedRate.getOptionIndex());
                    transInfo.put(112, requestedRate.getRange());
                }

                putStatusItem(flag, transInfo, clock.getSpanRange());
                break;
            }
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
            case 406:
                // These seven types expose only the span range on flag 219, and each must be a
                // DelayedAction for any flag.
                putStatusItem(flag, transInfo, ((DelayedAction) nodeAction).getSpanRange());
                break;
            case 800:
            case 801:
            case 802:
                if (300 == flag) {
                    // The value already under key 36 picks the branch: when it equals "a" the
                    // action's value goes under 106, with 4098 under 102 for type 801 only; any
                    // other value, or no entry, shows the label through fillErrorMessage.
                    // Objects.equals lets a missing entry compare without throwing.
                    if (Objects.equals(transInfo.get(36, null), "a")) {
                        transInfo.put(35, context.resources.getString(2131951802));
                        transInfo.put(106, ((ValueAction) nodeAction).getValue());
                        if (nodeAction.defaultActionType() == 801)
                            transInfo.put(102, 4098);
                    } else {
                        fillErrorMessage(flag, transInfo, (LabelHolder) nodeAction);
                    }
                }
                break;
            case 850: {
                // The choice is read before the flag check, so the cast runs on every flag. Flag
                // 223 builds three options, ids 0 to 2, preselecting the stored index.
                ChoiceSetting mode = ((EventSettingsHolder) nodeAction).getChoice();
                if (223 != flag)
                    break;

                Selection dialog = new Selection();
                dialog.addOption(new Selection.Option(0, context.resources.getString(2131951922), null,
                        false, 0));
                Resources resources = context.resources;
                dialog.addOption(new Selection.Option(1, resources.getString(2131951920), null, false, 0));
                dialog.addOption(new Selection.Option(2, resources.getString(2131951921), null, false, 0));
                dialog.selectedIndex = mode.getSelectedIndex();
                transInfo.put(35, resources.getString(2131951802));
                transInfo.put(120, dialog);
                break;
            }
            case 851: {
                LevelSetting level = ((FeatureSettingsHolder) nodeAction).getLevel();
                if (223 != flag)
                    break;

                Selection dialog = new Selection();
                // Option 0 alone passes true and 4098 as its last two arguments; options 1 and 2
                // are the literal steps "+ 1" and "- 1". The label shows the level's current value
                // through String.valueOf.
                dialog.addOption(new Selection.Option(0, context.resources.getString(2131951802), null,
                        true, 4098));
                dialog.addOption(new Selection.Option(1, "+ 1", null, false, 0));
                dialog.addOption(new Selection.Option(2, "- 1", null, false, 0));
                dialog.label = String.valueOf(level.getLabelValue());
                dialog.selectedIndex = level.getSelectedIndex();
                transInfo.put(35, context.resources.getString(2131951802));
                transInfo.put(120, dialog);
                break;
            }
            case 852:
                if (300 == flag) {
                    transInfo.put(35, context.resources.getString(2131951802));
                    // Here the text setting's label value goes under 106 as returned, without the
                    // String.valueOf conversion used for 851.
                    transInfo.put(106, ((AdSettingsHolder) nodeAction).getTextValue().getLabelValue());
                }
                break;
            case 100001:
                fillErrorMessage(flag, transInfo, (LabelHolder) nodeAction);
                break;
            case 100002:
                // Flag 300 writes the label through fillErrorMessage; flag 302 instead lists four
                // fixed entries keyed "0" to "3".
                LabelHolder socketError = (LabelHolder) nodeAction;
                fillErrorMessage(flag, transInfo, socketError);

                if (302 == flag) {
                    ArrayList<LabelItem> options = new ArrayList<>();
                    options.add(new LabelItem(String.valueOf(0), context.resources.getString(2131951888)));
                    Resources resources = context.resources;
                    options.add(new LabelItem(String.valueOf(1), resources.getString(2131951890)));
                    options.add(new LabelItem(String.valueOf(2), resources.getString(2131951889)));
                    options.add(new LabelItem(String.valueOf(3), resources.getString(2131951891)));
                    transInfo.put(122, options);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern as fillState but for conditions. data is read only by types 400 and 401 on flag
     * 302, where data.target must be a RawItemList or null.
     */
    public final void fillDialogState(Condition nodeCondition, int flag, AttributeBundle transInfo,
            DialogState data) {
        int nodeType = nodeCondition.defaultConditionType();

        switch (nodeType) {
            case 201: {
                NumberNode variable = ((VariableNode) nodeCondition).getVariable();
                if (223 == flag) {
                    // Uses the shared six-option dialog with 4098 as each option's last argument,
                    // where the count dialogs from putNumberDialog use 2.
                    Selection dialog = buildDialog(variable, 4098);
                    transInfo.put(35, context.resources.getString(2131951715));
                    transInfo.put(120, dialog);
                }
                break;
            }
            case 202: {
                final StateSetting objectRef = ((ObjectNode) nodeCondition).getObject();

                if (223 == flag) {
                    // Five options, each passing true and 1 as the last arguments; flagOne is set
                    // to true and flagTwo follows the object's flagged state.
                    Selection dialog = new Selection();
                    dialog.addOption(new Selection.Option(0, context.resources.getString(2131951881),
                            null, true, 1));
                    Resources resources = context.resources;
                    dialog.addOption(new Selection.Option(1, resources.getString(2131951882), null, true, 1));
                    dialog.addOption(new Selection.Option(2, resources.getString(2131951880), null, true, 1));
                    dialog.addOption(new Selection.Option(3, resources.getString(2131951883), null, true, 1));
                    dialog.addOption(new Selection.Option(4, resources.getString(2131953139), null, true, 1));
                    dialog.selectedIndex = objectRef.getStateIndex();
                    dialog.label = objectRef.getLabelValue();
                    dialog.flagOne = true;
                    dialog.flagTwo = objectRef.isFlagged();
                    transInfo.put(35, resources.getString(2131951715));
                    transInfo.put(120, dialog);
                }
                break;
            }
            case 300:
                TimerNode timedNode = (TimerNode) nodeCondition;
                fillOptionDialog(flag, transInfo, timedNode.getTimer());
                break;
            case 420:
                ProgramCounterNode counter = (ProgramCounterNode) nodeCondition;
                // A null message makes fillProgress fall back to its default title.
                fillProgress(flag, transInfo, counter.getProgramCounter().getFraction(), null);
                break;
            case 400:
            case 401:
                if (302 == flag) {
                    ArrayList<LabelItem> options = new ArrayList<>();
                    // Each action in the target is resolved to its root group; null or empty
                    // groups are skipped, and every child key is labelled by a running 1-based
                    // count across all groups. For example, groups of 2 and 3 actions give labels
                    // 1 to 5, the fourth being the second child of the second group. A null target
                    // still writes an empty list under 122.
                    RawItemList jobNode = (RawItemList) data.target;
                    if (jobNode != null) {
                        int count = 0;
                        for (Action currentAction : (List<Action>) jobNode.getItems()) {
                            ActionList groupAction = NodeUtils.castToRoot(currentAction);
                            if (groupAction != null && groupAction.size() != 0) {
                                List<Action> actionList = groupAction.getActions();
                                for (int i = 0; i < actionList.size(); i++) {
                                    String sync = actionList.get(i).getKey();
                                    count++;
                                    options.add(new LabelItem(sync, String.valueOf(count)));
                                }
                            }
                        }
                    }
                    transInfo.put(122, options);
                }

                // For type 401 the count dialog is written on flag 223 or whenever key 32 holds
                // true, so with key 32 set it writes keys 35 and 120 on any flag, including 302.
                if (nodeCondition.defaultConditionType() == 401
                        && (223 == flag || transInfo.getBoolean(32, false)))
                    putNumberDialog(transInfo, ((EntityCountNode) nodeCondition).getEntityCount());
                break;
            case 100:
            case 101: {
                TemplateCondition startNode = (TemplateCondition) nodeCondition;
                fillSourceState(flag, transInfo, startNode);
                // Both types pass a fixed progress title, so fillProgress never needs its default
                // here.
                fillProgress(flag, transInfo, startNode.getThreshold(), context.resources.getString(2131951788));

                // The CallCountNode cast is reached only for type 101 on flag 223.
                if (startNode.defaultConditionType() == 101 && 223 == flag)
                    putNumberDialog(transInfo, ((CallCountNode) startNode).getCallCount());

                // Read on every flag, so the source must be non-null; only flag 303 looks it up in
                // the cookie jar.
                String script = startNode.getSource().getKey();
                if (303 == flag)
                    transInfo.put(123, host.getCookieJar(script));
                break;
            }
            case 102:
            case 103: {
                ComplexCondition jar = (ComplexCondition) nodeCondition;
                // Matches the type-102 offset action branch in fillState: the condition under 107,
                // and 108 only when it has no entry yet.
                if (224 == flag) {
                    transInfo.put(107, jar);
                    Boolean locationSet = NodeUtils.isSpecialType(jar);
                    if (transInfo.indexOfKey(108) < 0)
                        transInfo.put(108, locationSet);
                }

                fillSourceState(flag, transInfo, jar);
                fillProgress(flag, transInfo, jar.getThreshold(), context.resources.getString(2131951788));

                // Unlike type 401, the exit count dialog appears on flag 223 only, not when key 32
                // is set.
                if (jar.defaultConditionType() == 103 && 223 == flag)
                    putNumberDialog(transInfo, ((ExitCountNode) jar).getExitCount());
                break;
            }
            case 104: {
                final ConditionNode templateNode = (ConditionNode) nodeCondition;

                // Key 119 marks flag 208 for this type, as it does for type-103 offset actions.
                if (208 == flag)
                    transInfo.put(119, Boolean.TRUE);

                fillSourceState(flag, transInfo, templateNode);

                // Read on every flag, before the 223 check decides whether a menu is built.
                ChoiceSetting exceptionState = templateNode.getExceptionState();
                if (223 != flag)
                    break;

                Selection menu = new Selection();
                String noneLabel = context.resources.getString(2131951697);
                Resources resources = context.resources;
                // Option 0's detail formats resource 2131951856 with the integer 10 and option 2's
                // with a resource string, while option 1 uses the literal detail "dE = 0"; only
                // option 2 passes true.
                String noneDetail = String.format(resources.getString(2131951856), 10);
                menu.addOption(new Selection.Option(0, noneLabel, noneDetail, false, 2));
                String errorLabel = resources.getString(2131951696);
                menu.addOption(new Selection.Option(1, errorLabel, "dE = 0", false, 2));
                String customLabel = resources.getString(2131951721);
                String customDetail = String.format(resources.getString(2131951856),
                        resources.getString(2131951802));
                menu.addOption(new Selection.Option(2, customLabel, customDetail, true, 2));
                menu.label = String.valueOf(exceptionState.getLabelValue());
                menu.selectedIndex = exceptionState.getSelectedIndex();
                // getText keeps any styling in the resource, where every other string here comes
                // from getString.
                menu.text = resources.getText(2131951871);
                transInfo.put(35, resources.getString(2131951714));
                transInfo.put(120, menu);
                break;
            }
            default:
                break;
        }
    }

    // Fills the source preview and the allowed flags of a condition
    public final void fillSourceState(int flag, AttributeBundle transInfo, TemplateCondition sourceNode) {
        // Precedence groups this as flag 222, or else key 32 true together with a special source
        // and flag 208 or 224. Flag 222 always enters; 208 and 224 enter only when both other
        // conditions hold.
        if (222 == flag || transInfo.getBoolean(32, false) && NodeUtils.isSpecialType(sourceNode)
                && (208 == flag || 224 == flag)) {
            // Types 100 to 103 get the default flag list, 104 the fixed list 0 to 3, and any other
            // type leaves flags null so key 116 is not written.
            int type = sourceNode.defaultConditionType();
            Options mapping = null;
            List<Integer> flags;

            switch (type) {
                case 100:
                case 101:
                    flags = NodeUtils.getDefaultFlags();
                    break;
                case 102:
                case 103:
                    flags = NodeUtils.getDefaultFlags();
                    break;
                case 104:
                    flags = Arrays.asList(0, 1, 2, 3);
                    break;
                default:
                    flags = null;
                    break;
            }

            transInfo.put(115, sourceNode.getSource().getLocation());
            // A ComplexCondition maps its own check area. Other conditions look up their source key
            // in the cookie jar. An entry that is missing or not IMAGE or COLOR leaves mapping
            // null, and null is still written under key 114.
            if (sourceNode instanceof ComplexCondition) {
                mapping = Options.createFrom(((ComplexCondition) sourceNode).getCheckProperty());
            } else {
                String key = sourceNode.getSource().getKey();
                ResourceAction details = host.getCookieJar(key);
                if (details != null) {
                    if (details.getResourceType() == MediaType.IMAGE) {
                        mapping = Options.createFrom(details.getCoordCounter());
                    } else if (details.getResourceType() == MediaType.COLOR) {
                        mapping = new Options(false, true, details.getCoordCounter());
                    }
                }
            }
            transInfo.put(114, mapping);
            // Copied into a HashSet, so duplicate flags collapse and their order is not kept.
            if (flags != null)
                transInfo.put(116, new HashSet<>(flags));
            // Key 121 is set only on the key-32 path, never for a plain flag-222 request.
            if (222 != flag)
                transInfo.put(121, Boolean.TRUE);
        }

        // Independent of the block above: on flag 221 the location's reference category goes under
        // 117, but only when hasReference returns true.
        if (221 == flag && sourceNode.getSource().getLocation().hasReference())
            transInfo.put(117, sourceNode.getSource().getLocation().getReference().getCategory());
    }

    /**
     * Flag 300 only: a resource title under 35 and the holder's label under 106. Several action
     * types share it, so they all get the same title.
     */
    public final void fillErrorMessage(int flag, AttributeBundle transInfo, LabelHolder error) {
        if (300 == flag) {
            transInfo.put(35, context.resources.getString(2131951759));
            transInfo.put(106, error.getLabel());
        }
    }

    /**
     * Writes keys 35 and 120 without checking any flag, so each caller decides when it runs; every
     * option gets 2 as its last argument.
     */
    public final void putNumberDialog(AttributeBundle transInfo, NumberNode nodeCompare) {
        Selection dialog2 = buildDialog(nodeCompare, 2);
        transInfo.put(35, context.resources.getString(2131951720));
        transInfo.put(120, dialog2);
    }

    /**
     * Flag 223 only: four options, each passing true and 2, preselecting the duration's index and
     * showing its value as text.
     */
    public final void fillOptionDialog(int flag, AttributeBundle transInfo, DurationSetting timer) {
        if (223 != flag)
            return;

        Selection dialog2 = new Selection();
        dialog2.addOption(new Selection.Option(0, context.resources.getString(2131951754), null, true, 2));
        Resources resources = context.resources;
        dialog2.addOption(new Selection.Option(1, resources.getString(2131951786), null, true, 2));
        dialog2.addOption(new Selection.Option(2, resources.getString(2131951756), null, true, 2));
        dialog2.addOption(new Selection.Option(3, resources.getString(2131951745), null, true, 2));
        dialog2.label = String.valueOf(timer.getLabelValue());
        dialog2.selectedIndex = timer.getSelectedIndex();
        transInfo.put(35, resources.getString(2131951799));
        transInfo.put(120, dialog2);
    }

    /**
     * Flag 301 only. The fraction is scaled to a whole percent with Math.round, so 0.375 becomes
     * 37.5 and then 38, and 1.0 becomes 100; values outside 0 to 1 are not clamped. A null message
     * uses the default resource title.
     */
    public final void fillProgress(int flag, AttributeBundle transInfo, float progress, String message) {
        if (301 == flag) {
            transInfo.put(35, message == null ? context.resources.getString(2131951769) : message);
            transInfo.put(109, Math.round(progress * 100.0F));
        }
    }

    /**
     * Needs an active session from the host: with none, neither the recorded original point under
     * 104 nor the touch point's anchor category under 117 is written.
     */
    public final void fillPosition(AttributeBundle transInfo, TouchPoint initialSwap) {
        MacroRecord recording = host.getSession();

        if (recording != null) {
            transInfo.put(104, new Point(recording.getOriginalX(), recording.getOriginalY()));
            transInfo.put(117, initialSwap.getAnchor().getCategory());
        }
    }

    /**
     * Six options with ids 0 to 5, each passing true and the given offset as the last two
     * arguments; the label and selected index come from the number node. Writes to no bundle,
     * leaving that to the caller.
     */
    public final Selection buildDialog(NumberNode nodeCompare, int offset) {
        Selection dialog = new Selection();
        dialog.addOption(new Selection.Option(0, context.resources.getString(2131951881), null, true,
                offset));
        Resources resources = context.resources;
        dialog.addOption(new Selection.Option(1, resources.getString(2131951882), null, true, offset));
        dialog.addOption(new Selection.Option(2, resources.getString(2131951884), null, true, offset));
        dialog.addOption(new Selection.Option(3, resources.getString(2131951886), null, true, offset));
        dialog.addOption(new Selection.Option(4, resources.getString(2131951885), null, true, offset));
        dialog.addOption(new Selection.Option(5, resources.getString(2131951887), null, true, offset));
        dialog.label = String.valueOf(nodeCompare.getLabelValue());
        dialog.selectedIndex = nodeCompare.getSelectedIndex();
        return dialog;
    }
}
