/*
 * Builds the macro editor's model objects and their list-item wrappers: actions chosen by integer
 * code, expressions by NodeType, form elements by WidgetType, and resource actions for image,
 * record and color files. Point-based actions take their position from a MacroRecord's original X
 * and Y halved by integer division, and their spread from the settings' point size in pixels.
 * createHandler picks a list item for an existing action and hands codes 15 and 14 to
 * createSettingEditor and createResourceEditor. Actions and group records are copied by writing
 * them to JSON and parsing back with the shared converter.
 */
package app.nodes;

import app.action.Action;
import app.action.AssignVariableAction;
import app.action.BreakAction;
import app.action.CallAction;
import app.action.ClickAction;
import app.action.ClickAction2;
import app.action.ConditionAction;
import app.action.ContinueAction;
import app.action.DeclareVariableAction;
import app.action.EndBlockAction;
import app.action.FindImageAction;
import app.action.FingerAction;
import app.action.FlavorAction;
import app.action.ForLoopAction;
import app.action.FunctionAction;
import app.action.GestureAction;
import app.action.LogicalGroup;
import app.action.MultiDetectAction;
import app.action.PointValue;
import app.action.ReadRegisterAction;
import app.action.ResourceAction;
import app.action.ReturnAction;
import app.action.ScriptAction;
import app.action.SystemAction;
import app.action.WaitAction;

import app.api2.UserSessionApi;
import app.capture.listener.ItemFactory;
import app.capture.listener.ColorController;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.fileutil.BaseConfig;
import app.listitem.ArtworkListItem;
import app.listitem.CollectionListItem;
import app.listitem.DetailListItem;
import app.listitem.ImageListItem;
import app.listitem.LabelListItem;
import app.listitem.MediaListItem;
import app.listitem.PlainListItem;
import app.listitem.PlayListItem;
import app.listitem.RichTextListItem;
import app.listitem.SelectionPresenter;
import app.listitem.SingleItemPresenter;
import app.listitem.SourceListItem;
import app.listitem.ToggleListItem;
import app.listitem.ValueListItem;
import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.match.FunctionArgument;
import app.match.FunctionExpression;
import app.match.FunctionParameterExpression;
import app.match.GestureStep;
import app.match.GroupExpression;
import app.match.ParamValue;
import app.match.SettingBuilderExpression;
import app.match.TextVisibility;
import app.match.ValueRange;
import app.match.VariableExpression;
import app.model7.MediaType;
import app.model7.NodeType;
import app.model7.WidgetType;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model8.GroupRecord;
import app.prefs2.Settings2;
import app.util2.Utils2;
import formelement.BaseElement;
import formelement.CheckboxElement;
import formelement.EditTextElement;
import formelement.GroupElement;
import formelement.ImagePickerElement;
import formelement.RadioGroupElement;
import formelement.RecorderElement;
import formelement.TabLayoutElement;
import formelement.TextViewElement;

import app.format.TextFormatter;

import app.node.ContainerNode;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.UUID;

public final class DefaultNodeFactory implements NodeFactory {
    public final DeviceInfo registry;
    public final Settings2 config;
    public final BaseConfig serializer;

    public DefaultNodeFactory(Settings2 config, BaseConfig serializer, DeviceInfo registry) {
        this.config = config;
        this.serializer = serializer;
        this.registry = registry;
    }

    /**
     * Shared by createImageNode, createRecordNode and createColorNode, which differ only in the
     * MediaType they pass. Each call gives the action a new random UUID id, an empty description
     * and fileName as its resource name. The value returned by getResourceId is not used.
     */
    public static ResourceAction createNode(String fileName, MediaType type) {

        ResourceAction result = new ResourceAction(type);
        result.setDescription("");
        result.setId(UUID.randomUUID().toString());
        result.setResourceName(fileName);
        result.getResourceId();
        return result;

    }

    /**
     * Copies only the point of the row's GestureStep into a new step whose other two parts are
     * null. The row value must be a GestureStep, or the cast throws ClassCastException.
     */
    public SourceListItem cloneTouch(RowItem item) {
        PointValue pointValue = ((GestureStep) item.getValue()).getPoint().copy();
        return new SourceListItem(new GestureStep(pointValue, null, null));
    }

    /**
     * Returns a new action for the code with its parent set to parent; any code without a case
     * throws RuntimeException. When editAction is non-null, codes 0, 12, 13 and 31 (and 11 through
     * 12) seed their position from its original coordinates halved. For example, original (400,
     * 600) puts a click at (200, 300), and an odd X of 1081 becomes 540.
     */
    public Action createAction(int action, ContainerNode parent, MacroRecord editAction) {
        Action result;
        switch (action) {
            case 0:
                result = new ClickAction();
                result.setDescription("Click");
                if (editAction != null) {
                    PointValue pointValue = ((ClickAction) result).getClickPoint();
                    Point point = new Point(editAction.getOriginalX() / 2, editAction.getOriginalY() / 2);
                    pointValue.setPoint(point);
                }
                break;

            case 11:
                GestureAction gestureAction = new GestureAction();
                result = gestureAction;
                result.setDescription("Swipe");
                // A swipe always starts with exactly one finger, built by the case 12 branch with
                // the gesture as that finger's parent. So with an editAction the finger already
                // carries that branch's two points.
                FingerAction finzrAction = (FingerAction) createAction(12, gestureAction, editAction);
                gestureAction.add(finzrAction);
                break;
            case 8:
                result = new CallAction();
                result.setDescription("Function Call");
                break;
            case 17:
                result = new ClickAction2();
                result.setDescription("Play Record");
                break;
            case 24:
                result = new EndBlockAction();
                break;
            case 13:
                if (editAction != null) {
                    // Square search region centred on the halved point, reaching point size pixels
                    // each way. Original (400, 600) with point size 20 gives left 180, top 280,
                    // right 220, bottom 320.
                    Rect rect = new Rect(
                            editAction.getOriginalX() / 2 - config.getPointSizePx(),
                            editAction.getOriginalY() / 2 - config.getPointSizePx(),
                            editAction.getOriginalX() / 2 + config.getPointSizePx(),
                            editAction.getOriginalY() / 2 + config.getPointSizePx()
                    );
                    result = new FindImageAction(rect);
                } else {
                    // Without a record, the region is whatever the no-argument FindImageAction
                    // constructor sets.
                    result = new FindImageAction();
                }

                result.setDescription("Image Detection");
                break;
            case 23:
                result = new ConditionAction();
                result.setDescription("if");
                break;
            case 28:
                result = new MultiDetectAction();
                break;
            case 12:
                result = new FingerAction();
                result.setDescription("Finger");
                if (editAction != null) {
                    // The finger gets two steps: the halved point, then one point size pixels to
                    // its right. Original (400, 600) with size 20 yields (200, 300) then (220,
                    // 300).
                    int size = config.getPointSizePx();
                    Point firstPoint = new Point(editAction.getOriginalX() / 2, editAction.getOriginalY() / 2);
                    ((FingerAction) result).getPoints().add(new GestureStep(new PointValue(firstPoint), null, null));
                    Point secondPoint = new Point(editAction.getOriginalX() / 2 + size, editAction.getOriginalY() / 2);
                    ((FingerAction) result).getPoints().add(new GestureStep(new PointValue(secondPoint), null, null));
                }
                break;
            case 2:
                result = new WaitAction();
                result.setDescription("Wait");
                break;
            case 31:
                result = new ReadRegisterAction();
                result.setDescription("OCR");
                // Same square as the image detection case, but handed to the read register as text
                // produced by Utils2.formatRect.
                if (editAction != null) {
                    ((ReadRegisterAction) result).getReadRegister().setRegion(Utils2.formatRect(
                            new Rect(
                                    editAction.getOriginalX() / 2 - config.getPointSizePx(),
                                    editAction.getOriginalY() / 2 - config.getPointSizePx(),
                                    editAction.getOriginalX() / 2 + config.getPointSizePx(),
                                    editAction.getOriginalY() / 2 + config.getPointSizePx()
                            )
                    ));
                }
                break;
            case 9:
                result = new DeclareVariableAction();
                result.setDescription("Variable");
                break;
            case 10:
                result = new AssignVariableAction();
                result.setDescription("var");
                break;
            case 16:
                result = new ScriptAction();
                result.setDescription("Code");
                break;
            case 5:
                // Loop, logical group and flavor actions come from their own static factories
                // given the parent, and get no description in this method.
                result = ForLoopAction.createInGroup(parent);
                break;
            case 30:
                result = LogicalGroup.createLogicalGroup(parent, null, null);
                break;
            case 7:
                result = new FunctionAction();
                result.setDescription("Function");
                ((FunctionAction) result).setFunctionName(String.format("f_%s", System.currentTimeMillis()));
                break;
            case 21:
                result = new ReturnAction();
                break;
            case 26:
                result = FlavorAction.create(parent);
                break;
            case 19:
                result = new BreakAction();
                break;
            case 20:
                result = new ContinueAction();
                break;
            case 22:
                result = new SystemAction();
                break;
            default:
                throw new RuntimeException("Unimplemented Action");
        }
        // Every branch ends here: the getId value is discarded, and setParent then links the
        // result to parent even for actions whose factory already received it.
        result.getId();
        result.setParent(parent);
        return result;
    }

    /**
     * A null detection is replaced by a new empty ParamValue, so the item always wraps a value.
     */
    public MediaListItem wrapDetection(ParamValue detection) {
        if (detection == null) {
            return new MediaListItem(new ParamValue());
        }
        return new MediaListItem(detection);
    }

    /**
     * Each listed NodeType maps to a new, empty expression. A type with no case leaves the result
     * null, and a null type makes the switch throw NullPointerException.
     */
    public ExpressionNode createNodeModel(NodeType type) {
        ExpressionNode model = null;
        switch (type) {

            case CUSTOM:
                model = new CustomExpression();
                break;
            case GROUP:
                model = new GroupExpression();
                break;
            case VARIABLE:
                model = new VariableExpression();
                break;
            case SETTING_BUILDER:
                model = new SettingBuilderExpression();
                break;
            case DETECTION:
                model = new DetectionExpression();
                break;
            case FUNCTION_PARAMETER:
                model = new FunctionParameterExpression();
                break;
            case FUNCTION:
                model = new FunctionExpression();
                break;
        }

        return model;
    }

    public ResourceAction createImageNode(String fileName) {
        return createNode(fileName, MediaType.IMAGE);
    }

    /**
     * Passes all five arguments unchanged and in the same order to the SelectionPresenter
     * constructor.
     */
    public SelectionPresenter createModelBinding(TextVisibility textInput,
            UserSessionApi callback, ItemFactory dialogHelper,
            ColorController listener, ColorController resourceListener) {
        return new SelectionPresenter(textInput, callback, dialogHelper, listener, resourceListener);
    }

    /**
     * The result is a GroupRecord parsed back from original's JSON, so later edits to it do not
     * reach original. Only what the converter writes to JSON is carried over.
     */
    public Object resolveReference(GroupRecord original) {
        // Copy through a serialization round trip
        Object result;
        String input = serializer.converter.toJson(original);
        result = serializer.converter.fromJson(input, GroupRecord.class);

        return result;
    }

    public ResourceAction createRecordNode(String fileName) {
        return createNode(fileName, MediaType.RECORD);
    }

    public DeviceInfo getRegistry() {
        return registry;
    }

    /**
     * A null action returns null. Codes 8, 17, 10, 22 and 23 are numbers createAction also
     * switches on. Codes 15 and 14 throw from their editors unless the action is a BaseElement or
     * a ResourceAction, and every other code falls back to ValueListItem.
     */
    public RowItem createHandler(Action action, Resolver completionListener) {
        RowItem result = null;
        if (action == null) {
            return result;
        }

        switch (action.getType()) {
            case 8:
                result = new DetailListItem(action, completionListener, registry);
                break;
            case 17:
                result = new PlayListItem(action, completionListener, registry);
                break;
            case 10:
                result = new SingleItemPresenter(action, completionListener);
                break;
            case 15:
                result = createSettingEditor(action);
                break;
            case 22:
                result = new LabelListItem(action, completionListener, registry);
                break;
            case 14:
                result = createResourceEditor(action);
                break;
            case 23:
                // Condition rows format their text with a TextFormatter built from the same
                // registry and listener.
                TextFormatter logicGroupDetailFormatter = new TextFormatter(registry, completionListener);
                result = new RichTextListItem(action, logicGroupDetailFormatter, registry);
                break;
            default:
                result = new ValueListItem(action, completionListener);
                break;
        }

        return result;
    }

    /**
     * A null action yields an empty item that is never refreshed. The change notice goes out only
     * after collection is set.
     */
    public CollectionListItem createSettingEditor(Action action) {
        CollectionListItem result = new CollectionListItem();
        new androidx.lifecycle.MutableLiveData<>();

        if (action != null) {
            if (!(action instanceof BaseElement)) {
                throw new RuntimeException("Must be an instance of SettingItem");
            }
            result.collection = (BaseElement) action;
            result.release();
        }

        return result;
    }

    /**
     * A null range is replaced by a new ValueRange, so the toggle always wraps one.
     */
    public ToggleListItem createLayoutWrapper(ValueRange item) {
        if (item == null) {
            return new ToggleListItem(new ValueRange());
        }
        return new ToggleListItem(item);
    }

    /**
     * The JSON is parsed against the Action base type, so the concrete class that comes back
     * depends on how the converter handles Action.
     */
    public Action copyItem(Action original) {
        Action result = null;

        // Copy through a serialization round trip
        String input = serializer.converter.toJson(original);
        result = (Action) serializer.converter.fromJson(input, Action.class);

        return result;
    }

    public ResourceAction createColorNode(String fileName) {
        return createNode(fileName, MediaType.COLOR);
    }

    /**
     * Follows the same steps as createSettingEditor. A null action gives an empty item with no
     * release call. Otherwise the action must be a ResourceAction, is stored as artwork, and
     * release is called after that.
     */
    public ArtworkListItem createResourceEditor(Action action) {
        ArtworkListItem result = new ArtworkListItem();
        if (action != null) {
            if (!(action instanceof ResourceAction)) {
                throw new RuntimeException("Must be an instance of ResourceAction");
            }
            result.artwork = (ResourceAction) action;
            result.release();
        }

        return result;
    }

    /**
     * A null touch is replaced by one step at the macro's halved original point, so macro must
     * then be non-null; for example (400, 600) gives a step at (200, 300). A given touch is
     * wrapped as is.
     */
    public SourceListItem ensureTouchSequence(GestureStep touch, MacroRecord macro) {
        if (touch == null) {
            PointValue pointValue = new PointValue(new Point(macro.getOriginalX() / 2, macro.getOriginalY() / 2));
            return new SourceListItem((new GestureStep(pointValue, null, null)));
        }

        return new SourceListItem(touch);
    }


    /**
     * Creates a form element for a widget type keyed by refId. A null type or a type without a
     * case throws RuntimeException.
     */
    public BaseElement createView(WidgetType type, String refId, String defaultValue) {
        BaseElement result;

        if (type == null) {
            throw new RuntimeException("View Type is null");
        }

        switch (type) {
            case TEXTVIEW:
                result = new TextViewElement().setKey(refId);
                break;
            case EDITTEXT:
                result = new EditTextElement().setKey(refId);
                break;
            case CHECKBOX:
                result = new CheckboxElement().setKey(refId);
                break;
            case RADIOGROUP:
                result = new RadioGroupElement().setKey(refId);
                break;
            case GROUP:
                result = new GroupElement().setKey(refId);
                break;
            case UNKNOWN:
                // UNKNOWN is the only listed type whose element gets no key from refId.
                result = new BaseElement();
                break;
            case IMAGEPICKER:
                result = new ImagePickerElement().setKey(refId);
                break;
            case RECORDER:
                result = new RecorderElement().setKey(refId);
                break;
            case TABLAYOUT:
                result = new TabLayoutElement().setKey(refId);
                break;
            default:
                throw new RuntimeException("Unimplemented view type");
        }

        // Every view gets its enum name as description, a random UUID id and defaultValue as
        // runtime state. The setting id is generated last, after all of these are set.
        result.setDescription(type.toString());
        result.setId(UUID.randomUUID().toString());
        result.setRuntimeState(defaultValue);
        result.generateResourceId();
        return result;
    }

    /**
     * A null argument is replaced by a new FunctionArgument, so the item always wraps one.
     */
    public ImageListItem wrapAction(FunctionArgument valueNode) {
        if (valueNode == null) {
            return new ImageListItem(new FunctionArgument());
        }
        return new ImageListItem(valueNode);
    }

    /**
     * A null message becomes empty text, so the item's text is never null after this call.
     */
    public PlainListItem createTextModel(String message) {

        if (message == null) {
            message = "";
        }
        PlainListItem result = new PlainListItem();

        result.text = message;

        return result;
    }
}
