/*
 * Declares the factory that turns codes, enum types and records into macro actions, expression
 * nodes, form elements, resource actions and their list-item wrappers. DefaultNodeFactory is the
 * implementation in this document. In it, createAction chooses by integer code and throws on
 * unknown codes, and createHandler chooses a list item by an action's type code. copyItem and
 * resolveReference copy by a JSON round trip.
 */
package app.nodes;

import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.listener.ItemFactory;
import app.capture.listener.ColorController;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.listitem.ArtworkListItem;
import app.listitem.CollectionListItem;
import app.listitem.ImageListItem;
import app.listitem.MediaListItem;
import app.listitem.PlainListItem;
import app.listitem.SelectionPresenter;
import app.listitem.SourceListItem;
import app.listitem.ToggleListItem;
import app.match.ExpressionNode;
import app.match.FunctionArgument;
import app.match.GestureStep;
import app.match.ParamValue;
import app.match.TextVisibility;
import app.match.ValueRange;
import app.model7.NodeType;
import app.model7.WidgetType;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model8.GroupRecord;
import formelement.BaseElement;

import app.node.ContainerNode;

public interface NodeFactory {

    SourceListItem cloneTouch(RowItem item);

    /**
     * type is an action code; parent becomes the new action's parent, and a non-null editAction
     * seeds point positions.
     */
    Action createAction(int type, ContainerNode parent, MacroRecord editAction);

    MediaListItem wrapDetection(ParamValue detection);

    ExpressionNode createNodeModel(NodeType type);

    ResourceAction createImageNode(String name);

    SelectionPresenter createModelBinding(TextVisibility textInput, UserSessionApi callback,
            ItemFactory dialogHelper, ColorController listener, ColorController resourceListener);

    Object resolveReference(GroupRecord original);

    ResourceAction createRecordNode(String name);

    DeviceInfo getRegistry();

    RowItem createHandler(Action action, Resolver completionListener);

    CollectionListItem createSettingEditor(Action action);

    ToggleListItem createLayoutWrapper(ValueRange item);

    Action copyItem(Action original);

    ResourceAction createColorNode(String name);

    ArtworkListItem createResourceEditor(Action action);

    /**
     * In DefaultNodeFactory a null touch is rebuilt from macro, so callers passing null touch must
     * supply a macro.
     */
    SourceListItem ensureTouchSequence(GestureStep touch, MacroRecord macro);

    BaseElement createView(WidgetType type, String refId, String defaultValue);

    ImageListItem wrapAction(FunctionArgument valueNode);

    PlainListItem createTextModel(String message);
}
