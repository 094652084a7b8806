/*
 * Turns integer type codes into newly built model objects: the static createBody yields Condition
 * nodes and createMessage yields Action objects. Each switch sorts codes into groups by their
 * hundreds and falls through nested defaults until one matches, throwing
 * UnsupportedOperationException for any code it does not list. Objects obtained from a static
 * create() are returned as they come, while objects built with new are configured where needed and
 * then passed through initialize() before they are returned. createMessage reads the injected
 * settings and device resources for a few codes and can seed positions from a MacroRecord.
 */
package app.ui2;

import android.graphics.Point;
import app.data.DeviceInfo;
import app.model4.MacroRecord;
import app.model5.Action;
import app.model5.Condition;
import app.prefs2.Settings2;
import app.settings.model.AdSettingsHolder;
import app.settings.model.AliasSetting;
import app.settings.model.AppInfoHolder;
import app.settings.model.BoolSetting;
import app.settings.model.BooleanSetting;
import app.settings.model.ClickPolicyHolder;
import app.settings.model.ComponentSlotA;
import app.settings.model.ComponentSlotB;
import app.settings.model.ComponentSlotD;
import app.settings.model.EventSettingsHolder;
import app.settings.model.FeatureSettingsHolder;
import app.settings.model.InfoHolder;
import app.settings.model.IntSetting;
import app.settings.model.ItemList;
import app.settings.model.ItemType400;
import app.settings.model.ItemType401;
import app.settings.model.ItemType402;
import app.settings.model.ItemType403;
import app.settings.model.ItemType404;
import app.settings.model.ItemType405;
import app.settings.model.ItemType406;
import app.settings.model.NameSetting;
import app.settings.model.PointPairHolder;
import app.settings.model.StringSetting;
import app.settings.model.TypeCode1;
import app.settings.model.TypeCode301;
import app.settings.model.TypeCode302;
import app.settings.model.TypeCode700;
import app.settings.model.TypeCode701;
import app.settings.model.UserIdSetting;
import app.settings.model.WrapperHolder;
import app.store.Group2;
import app.tree.CallCountNode;
import app.tree.CompositeNode;
import app.tree.ConditionNode;
import app.tree.EntityCountNode;
import app.tree.ExitCountNode;
import app.tree.ExpressionNode;
import app.tree.LiteralNode;
import app.tree.NamedValueNode;
import app.tree.ObjectNode;
import app.tree.ProgramCounterNode;
import app.tree.ReturnNode;
import app.tree.RootNode;
import app.tree.StatementNode;
import app.tree.TimerNode;
import app.tree.VariableNode;
import app.tree.VisibleNode;
import cache.CacheClock;

public final class MessageFactory {
    /**
     * Device data whose resources field supplies the strings for codes 100001 and 100002 in
     * createMessage.
     */
    public final DeviceInfo resources;
    /**
     * Supplies the point size in pixels that is used when seeding a code 200 message.
     */
    public final Settings2 settings;
    public final CacheClock pool;

    public MessageFactory(DeviceInfo resourceBundleWrapper, Settings2 settingsManager5080, CacheClock poolChecker) {
        this.resources = resourceBundleWrapper;
        this.settings = settingsManager5080;
        this.pool = poolChecker;
    }

    /**
     * Builds the Condition for code i; for example 100000 gives the CompositeNode that
     * RequestSender.sendRequest uses to wrap a condition, and 0 gives a NamedValueNode. Codes
     * 100–104, 400, 401, 0 and 100000 come from static create() methods and return without the
     * initialize() call at the end.
     */
    public static Condition createBody(int i) {
        Condition dataNode;
        switch (i) {
            case 100:
                return VisibleNode.create();
            case 101:
                return CallCountNode.create();
            case 102:
                return StatementNode.create();
            case 103:
                return ExitCountNode.create();
            case 104:
                return ConditionNode.create();
            default:
                switch (i) {
                    case 200:
                        // Codes 200–202, 300, 420, 421 and 100001 are constructed directly and
                        // break out, so initialize() runs on them below.
                        dataNode = new ExpressionNode();
                        break;
                    case 201:
                        dataNode = new VariableNode();
                        break;
                    case 202:
                        dataNode = new ObjectNode();
                        break;
                    default:
                        switch (i) {
                            case 300:
                                dataNode = new TimerNode();
                                break;
                            case 400:
                                return LiteralNode.create();
                            case 401:
                                return EntityCountNode.create();
                            default:
                                switch (i) {
                                    case 420:
                                        dataNode = new ProgramCounterNode();
                                        break;
                                    case 421:
                                        dataNode = new ReturnNode();
                                        break;
                                    default:
                                        switch (i) {
                                            case 0:
                                                return NamedValueNode.create();
                                            case 100000:
                                                return CompositeNode.create();
                                            case 100001:
                                                dataNode = new RootNode();
                                                break;
                                            default:
                                                // Any other code, including gaps such as 105 or 203,
                                                // is rejected.
                                                throw new UnsupportedOperationException();
                                        }
                                }
                        }
                }
        }
        // Reached only by the constructed cases, and dataNode is assigned on each of them because
        // every other path returns or throws.
        dataNode.initialize();
        return dataNode;
    }

    /**
     * Builds the Action for code i. triggerAction is used only to seed screen coordinates for
     * codes 100 and 200, and a null triggerAction leaves those objects as initialize() sets them.
     * RequestSender.sendCommand maps command numbers to these codes, and sendAction asks for code
     * 100000 to get the ItemList that holds a new action.
     */
    public final Action createMessage(int i, MacroRecord triggerAction) {
        Action compositeNode;
        switch (i) {
            case 0:
                return InfoHolder.create();
            case 1:
                return TypeCode1.create();
            case 100: {
                ClickPolicyHolder clickPolicyHolder = new ClickPolicyHolder();
                compositeNode = clickPolicyHolder;
                if (triggerAction != null) {
                    // The click point is half of the record's original coordinates; for example,
                    // an original position of (1080, 1920) yields the point (540, 960).
                    clickPolicyHolder.getClickPolicy().setPoint(new Point(triggerAction.getOriginalX() / 2, triggerAction.getOriginalY() / 2));
                }
                break;
            }
            case 101: {
                ComponentSlotB slotB = new ComponentSlotB();
                compositeNode = slotB;
                // The slot getter is called before initialize() and its return value is not kept;
                // codes 102 and 103 follow the same pattern with their own slots.
                slotB.getSlotB();
                break;
            }
            case 102: {
                ComponentSlotD slotD = new ComponentSlotD();
                compositeNode = slotD;
                slotD.getSlotD();
                break;
            }
            case 103: {
                ComponentSlotA slotA = new ComponentSlotA();
                compositeNode = slotA;
                slotA.getSlotA();
                break;
            }
            case 200: {
                PointPairHolder pointPairHolder = new PointPairHolder();
                compositeNode = pointPairHolder;
                if (triggerAction != null) {
                    // Passes the original coordinates unhalved, together with the configured point
                    // size, unlike code 100, which halves them.
                    pointPairHolder.initPoints(triggerAction.getOriginalX(), triggerAction.getOriginalY(), this.settings.getPointSizePx());
                }
                break;
            }
            // Codes 300 and 302 come straight from create(), while 301 is constructed and then
            // initialized below.
            case 300:
                return BoolSetting.create();
            case 301:
                compositeNode = new TypeCode301();
                break;
            case 302:
                return TypeCode302.create();
            default:
                switch (i) {
                    // Codes 400–406 each construct their own item type; any other code from this
                    // point on falls through to the next switch and, if no later case lists it,
                    // ends in the exception.
                    case 400:
                        compositeNode = new ItemType400();
                        break;
                    case 401:
                        compositeNode = new ItemType401();
                        break;
                    case 402:
                        compositeNode = new ItemType402();
                        break;
                    case 403:
                        compositeNode = new ItemType403();
                        break;
                    case 404:
                        compositeNode = new ItemType404();
                        break;
                    case 405:
                        compositeNode = new ItemType405();
                        break;
                    case 406:
                        compositeNode = new ItemType406();
                        break;
                    default:
                        switch (i) {
                            case 600:
                                return NameSetting.create();
                            case 601:
                                return AppInfoHolder.create();
                            default:
                                switch (i) {
                                    case 700:
                                        compositeNode = new TypeCode700();
                                        break;
                                    case 701:
                                        return TypeCode701.create();
                                    case 702:
                                        return WrapperHolder.create();
                                    default:
                                        switch (i) {
                                            case 800:
                                                compositeNode = new BooleanSetting();
                                                break;
                                            case 801:
                                                compositeNode = new IntSetting();
                                                break;
                                            case 802:
                                                compositeNode = new StringSetting();
                                                break;
                                            default:
                                                switch (i) {
                                                    case 850:
                                                        compositeNode = new EventSettingsHolder();
                                                        break;
                                                    case 851:
                                                        compositeNode = new FeatureSettingsHolder();
                                                        break;
                                                    case 852:
                                                        compositeNode = new AdSettingsHolder();
                                                        break;
                                                    default:
                                                        // In the last group, the device resources are read
                                                        // only for the alias and named-group codes. Code
                                                        // 10000 yields the UserIdSetting that sendCommand
                                                        // fills with the command text.
                                                        DeviceInfo deviceInfo = this.resources;
                                                        switch (i) {
                                                            case 10000:
                                                                return UserIdSetting.create();
                                                            case 100000:
                                                                return ItemList.create();
                                                            case 100001:
                                                                // The alias and the group name are taken from
                                                                // Android string resources, so they follow the
                                                                // device's current locale.
                                                                return AliasSetting.create(deviceInfo.resources.getString(2131951722));
                                                            case 100002:
                                                                return Group2.createNamed(deviceInfo.resources.getString(2131951749));
                                                            default:
                                                                // Reached by any code that no nested switch lists.
                                                                throw new UnsupportedOperationException();
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // Only constructed objects reach this point, so each of them is initialized once before it
        // is returned.
        compositeNode.initialize();
        return compositeNode;
    }
}
