/*
 * Exposes fields of several editing screens through one id-keyed getValue/setValue pair. The kind,
 * fixed at construction, chooses which screen type the owner is cast to and which ids it answers.
 * Reads go from the owner to its current action object (the map presenter itself, its system
 * action, selected click action, read-register action or wait action) and return one field, or
 * null when the id is unhandled or no action is present. Writes turn the input into text, usually
 * store it only when an action exists and the value differs, and then dispatch a per-field update
 * code on the owner whether or not anything changed. Id 0 is ignored by every kind.
 */
package app.ui5;

import app.detail.ItemHolder;
import app.detail.RecordChoicePresenter;
import app.detail.ListScreenPresenter;
import app.detail.SystemViewModel;

import app.model3.ScreenBase;

import app.capture2.MapPresenter;

import app.action.ClickAction2;
import app.action.ReadRegisterAction;
import app.action.SystemAction;
import app.action.WaitAction;

import app.match.RegionAction;

import app.model7.OperandType;
import app.model7.PinMode;

import app.binding.ListLoaderBase;

import app.util2.Utils2;

import java.util.Objects;

/**
 * The owner's runtime type must match kind. 0 expects a MapPresenter, 1 a SystemViewModel, 2 a
 * RecordChoicePresenter (the click record screen), 3 a ListScreenPresenter and any other value an ItemHolder. A mismatch throws
 * ClassCastException on the first get or set with a nonzero id. A null owner passes the cast and
 * is then treated like an unhandled id.
 */
public final class TypedValueBinding extends ListLoaderBase {
    /**
     * Fixed for the binding's lifetime, so one instance serves a single screen type; both methods
     * switch on it before looking at the id.
     */
    public final int kind;
    /**
     * Only the reference is kept; fields such as value, selectedItem, readAction and item are read
     * from it on each call, so the binding follows whatever action the screen currently holds.
     */
    public final ScreenBase owner;

    public TypedValueBinding(ScreenBase screenBase, int i) {
        super(8);
        this.kind = i;
        this.owner = screenBase;
    }

    /**
     * Each kind reads into a local that starts as null, so a nonzero id the branch does not
     * handle, or a null owner, returns null; only kind 1 with id 25 substitutes a value, 0, for a
     * missing action.
     */
    @Override // app.binding.ListLoaderBase
    public final Object getValue(int i) {
        switch (this.kind) {
            case 0:
                Object cameraMode = null;
                if (i != 0) {
                    MapPresenter mapPresenter = (MapPresenter) this.owner;
                    if (mapPresenter != null) {
                        // Ids 1 to 5 return the presenter's text fields as they are; ids other
                        // than 1 to 5 and 13 return null.
                        if (i == 1) {
                            cameraMode = mapPresenter.getText();
                        } else if (i == 2) {
                            cameraMode = mapPresenter.getPrimaryLabel();
                        } else if (i == 3) {
                            cameraMode = mapPresenter.getSecondaryLabel();
                        } else if (i == 4) {
                            cameraMode = mapPresenter.getMediaTitle();
                        } else if (i == 5) {
                            cameraMode = mapPresenter.getMediaUrl();
                        } else if (i == 13) {
                            // The pin mode is returned as its numeric value boxed in an Integer
                            // rather than as the PinMode constant, matching setValue, which
                            // rebuilds the mode from a parsed number.
                            cameraMode = Integer.valueOf(mapPresenter.getPinMode().getVal());
                        } else {
                            cameraMode = null;
                        }
                    }
                }
                return cameraMode;
            case 1:
                Object sourceEntry = null;
                if (i != 0) {
                    SystemViewModel systemViewModel = (SystemViewModel) this.owner;
                    if (systemViewModel != null) {
                        // Only ids 24 and 25 are readable for this kind; 24 yields the action's
                        // first argument, or null when the screen has no system action.
                        if (i == 24) {
                            SystemAction systemAction = systemViewModel.value;
                            if (systemAction != null) {
                                sourceEntry = systemAction.getFirstArgument();
                            } else {
                                sourceEntry = null;
                            }
                        } else if (i == 25) {
                            SystemAction systemAction = systemViewModel.value;
                            if (systemAction == null) {
                                // A missing action reads as the Integer 0 rather than null, so
                                // callers of id 25 always receive a number.
                                sourceEntry = 0;
                            } else {
                                sourceEntry = Integer.valueOf(systemAction.getGlobalActionType().getVal());
                            }
                        }
                    }
                }
                return sourceEntry;
            case 2:
                // Declared as String because every getter used in this branch returns text, so
                // this kind never yields a number.
                String advancedText = null;
                if (i != 0) {
                    RecordChoicePresenter listPresenter = (RecordChoicePresenter) this.owner;
                    if (listPresenter != null) {
                        // Every id here reads from the currently selected click action and gives
                        // null when nothing is selected. Id 23 returns the advanced text even
                        // while the action is not in advanced mode, whereas writing it also
                        // switches that mode on.
                        if (i == 23) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getAdvancedText();
                            }
                        } else if (i == 6) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getRepeat();
                            }
                        } else if (i == 9) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getDelay();
                            } else {
                                advancedText = null;
                            }
                        } else if (i == 10) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getWaitBetweenAction();
                            } else {
                                advancedText = null;
                            }
                        } else if (i == 11) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getRandom();
                            } else {
                                advancedText = null;
                            }
                        } else if (i == 12) {
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null) {
                                advancedText = selectedItem.getSpeed();
                            }
                        }
                    }
                }
                return advancedText;
            case 3:
                Object variableName = null;
                if (i != 0) {
                    ListScreenPresenter listScreenPresenter = (ListScreenPresenter) this.owner;
                    if (listScreenPresenter != null) {
                        // Ids 18, 20 and 21 read from the action's text parameter object, while 22
                        // and 23 read from the read-register action itself; all give null when the
                        // screen has no action.
                        if (i == 18) {
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null) {
                                variableName = readAction.getTextParam().getScale();
                            } else {
                                variableName = null;
                            }
                        } else if (i == 20) {
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null) {
                                variableName = readAction.getTextParam().getWhitelist();
                            } else {
                                variableName = null;
                            }
                        } else if (i == 21) {
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null) {
                                variableName = readAction.getTextParam().getBlacklist();
                            } else {
                                variableName = null;
                            }
                        } else if (i == 22) {
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null) {
                                variableName = readAction.getConditionDef();
                            } else {
                                variableName = null;
                            }
                        } else if (i == 23) {
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null) {
                                variableName = readAction.getVariableName();
                            } else {
                                variableName = null;
                            }
                        }
                    }
                }
                return variableName;
            default:
                Object waitTime = null;
                if (i != 0) {
                    ItemHolder itemHolder = (ItemHolder) this.owner;
                    // Only id 10 is answered for this kind, giving the wait action's wait time.
                    if (itemHolder != null && i == 10) {
                        WaitAction waitAction = itemHolder.item;
                        if (waitAction != null) {
                            waitTime = waitAction.getWaitTime();
                        } else {
                            waitTime = null;
                        }
                    }
                }
                return waitTime;
        }
    }

    /**
     * Each branch casts the owner, acts only on its writable ids and returns; unhandled ids and a
     * null owner are ignored with no update dispatched.
     */
    @Override // app.binding.ListLoaderBase
    public final void setValue(int i, String str) {
        // Writes mirror the reads per kind. Values pass through String.valueOf, so a null string
        // is stored as "null"; the pin mode (13) is written from its number, as it is read.
        switch (this.kind) {
            // Ids 1, 2 and 3 are stored without comparing with the current value, so each write
            // sets the field and dispatches its code even when the text is unchanged.
            case 0:
                if (i != 0) {
                    MapPresenter mapPresenter = (MapPresenter) this.owner;
                    if (mapPresenter != null) {
                        if (i == 1) {
                            mapPresenter.setText(String.valueOf(str));
                            mapPresenter.dispatchUpdate(67);
                        } else if (i == 2) {
                            mapPresenter.setPrimaryLabel(String.valueOf(str));
                            mapPresenter.dispatchUpdate(187);
                        } else if (i == 3) {
                            mapPresenter.setSecondaryLabel(String.valueOf(str));
                            mapPresenter.dispatchUpdate(188);
                        } else if (i == 4) {
                            // Id 4 is read back through getMediaTitle, and the text is compared
                            // with it; only when the presenter has media and the text differs is
                            // it stored, as the width of the delegate's action cast to
                            // RegionAction. Code 347 is dispatched in every case.
                            String text = String.valueOf(str);
                            if (mapPresenter.hasMedia() && !Objects.equals(mapPresenter.getMediaTitle(), text)) {
                                ((RegionAction) mapPresenter.delegate.getAction()).setWidth(text);
                            }
                            mapPresenter.dispatchUpdate(347);
                        } else if (i == 5) {
                            // Id 5 follows the same rule as id 4, comparing with getMediaUrl and
                            // storing into the action's height, then dispatching 122.
                            String text = String.valueOf(str);
                            if (mapPresenter.hasMedia() && !Objects.equals(mapPresenter.getMediaUrl(), text)) {
                                ((RegionAction) mapPresenter.delegate.getAction()).setHeight(text);
                            }
                            mapPresenter.dispatchUpdate(122);
                        } else if (i == 13) {
                            // No equality check is made here, so the mode is set and 262
                            // dispatched on every write.
                            mapPresenter.setPinMode(PinMode.from(Utils2.parseIntOrZero(str)));
                            mapPresenter.dispatchUpdate(262);
                        }
                    }
                }
                return;
            case 1:
                if (i != 0) {
                    SystemViewModel systemViewModel = (SystemViewModel) this.owner;
                    // Only id 24 can be written for this kind; id 25, the action type, is
                    // read-only through this binding.
                    if (systemViewModel != null && i == 24) {
                        int val = OperandType.REFERENCE.getVal();
                        SystemAction systemAction = systemViewModel.value;
                        if (systemAction != null) {
                            // The first argument of an existing action is switched to the
                            // reference operand type before the text is written, so a write
                            // through id 24 leaves it typed as a reference; code 334 is dispatched
                            // here and again after the text is set.
                            systemAction.setFirstArgumentType(OperandType.from(val));
                            systemViewModel.dispatchUpdate(334);
                        }
                        // The text is stored on the screen even when there is no system action,
                        // although the type change above is skipped in that case.
                        systemViewModel.setValueText(String.valueOf(str));
                        systemViewModel.dispatchUpdate(334);
                        systemViewModel.dispatchUpdate(333);
                    }
                }
                return;
            case 2:
                if (i != 0) {
                    RecordChoicePresenter listPresenter = (RecordChoicePresenter) this.owner;
                    if (listPresenter != null) {
                        if (i == 23) {
                            ClickAction2 clickAction2 = listPresenter.selectedItem;
                            // Advanced mode is switched on first, only when it is off, and only
                            // then are 235 and 7 dispatched. Example: an item not in advanced
                            // mode, holding advanced text "a", written with "b", is set to
                            // advanced (235, 7), gets text "b" (235 again), then receives 7 and 8,
                            // so 235 and 7 each fire twice.
                            if (clickAction2 != null && !clickAction2.isAdvanced()) {
                                listPresenter.selectedItem.setAdvanced(true);
                                listPresenter.dispatchUpdate(235);
                                listPresenter.dispatchUpdate(7);
                            }
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getAdvancedText(), text)) {
                                listPresenter.selectedItem.setAdvancedText(text);
                                listPresenter.dispatchUpdate(235);
                            }
                            // These two codes are dispatched on every id 23 write, even when no
                            // item is selected.
                            listPresenter.dispatchUpdate(7);
                            listPresenter.dispatchUpdate(8);
                        } else if (i == 6) {
                            // Ids 6, 9, 10, 11 and 12 share one pattern: the text is stored only
                            // when an item is selected and differs from the current value, and the
                            // field's code is dispatched either way; writing id 9 with nothing
                            // selected still dispatches 81.
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getRepeat(), text)) {
                                listPresenter.selectedItem.setRepeat(text);
                            }
                            listPresenter.dispatchUpdate(244);
                        } else if (i == 9) {
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getDelay(), text)) {
                                listPresenter.selectedItem.setDelay(text);
                            }
                            listPresenter.dispatchUpdate(81);
                        } else if (i == 10) {
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getWaitBetweenAction(), text)) {
                                listPresenter.selectedItem.setWaitBetweenAction(text);
                            }
                            listPresenter.dispatchUpdate(345);
                        } else if (i == 11) {
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getRandom(), text)) {
                                listPresenter.selectedItem.setRandom(text);
                            }
                            listPresenter.dispatchUpdate(227);
                        } else if (i == 12) {
                            String text = String.valueOf(str);
                            ClickAction2 selectedItem = listPresenter.selectedItem;
                            if (selectedItem != null && !Objects.equals(selectedItem.getSpeed(), text)) {
                                listPresenter.selectedItem.setSpeed(text);
                            }
                            listPresenter.dispatchUpdate(294);
                        }
                    }
                }
                return;
            case 3:
                if (i != 0) {
                    ListScreenPresenter listScreenPresenter = (ListScreenPresenter) this.owner;
                    if (listScreenPresenter != null) {
                        if (i == 18) {
                            // Ids 18, 20 and 21 store into the action's text parameter, while 22
                            // and 23 store on the action itself; each stores only when an action
                            // exists and the value differs, and dispatches its code regardless.
                            String text = String.valueOf(str);
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null && !Objects.equals(readAction.getTextParam().getScale(), text)) {
                                listScreenPresenter.readAction.getTextParam().setScale(text);
                            }
                            listScreenPresenter.dispatchUpdate(261);
                        } else if (i == 20) {
                            String text = String.valueOf(str);
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null && !Objects.equals(readAction.getTextParam().getWhitelist(), text)) {
                                listScreenPresenter.readAction.getTextParam().setWhitelist(text);
                            }
                            listScreenPresenter.dispatchUpdate(346);
                        } else if (i == 21) {
                            String text = String.valueOf(str);
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null && !Objects.equals(readAction.getTextParam().getBlacklist(), text)) {
                                listScreenPresenter.readAction.getTextParam().setBlacklist(text);
                            }
                            listScreenPresenter.dispatchUpdate(19);
                        } else if (i == 22) {
                            String text = String.valueOf(str);
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null && !Objects.equals(readAction.getConditionDef(), text)) {
                                listScreenPresenter.readAction.setConditionDef(text);
                            }
                            listScreenPresenter.dispatchUpdate(64);
                        } else if (i == 23) {
                            String text = String.valueOf(str);
                            ReadRegisterAction readAction = listScreenPresenter.readAction;
                            if (readAction != null && !Objects.equals(readAction.getVariableName(), text)) {
                                listScreenPresenter.readAction.setVariableName(text);
                            }
                            listScreenPresenter.dispatchUpdate(8);
                        }
                    }
                }
                return;
            default:
                if (i != 0) {
                    ItemHolder itemHolder = (ItemHolder) this.owner;
                    // Only id 10 is writable for this kind: the wait time is stored when a wait
                    // action exists and differs, and 345 is dispatched either way.
                    if (itemHolder != null && i == 10) {
                        String text = String.valueOf(str);
                        WaitAction waitAction = itemHolder.item;
                        if (waitAction != null && !Objects.equals(waitAction.getWaitTime(), text)) {
                            itemHolder.item.setWaitTime(text);
                        }
                        itemHolder.dispatchUpdate(345);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
