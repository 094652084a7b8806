/*
 * Two-way text binding over one of five observable targets: getValue reads a property for a
 * numeric id and setValue writes one, both switching first on kind to pick and cast the target,
 * then on the id. Id 0, unknown ids, null targets and null nested models read as null and write
 * nothing. Writes convert the text with String.valueOf, store it only when it differs from the
 * current value, then fire change notifications on the target, mostly whether or not anything was
 * stored, so bound views re-read either way.
 */
package app.ui5;

import app.detail.ValueLabelViewModel;
import app.detail.SubEditorPresenter;
import app.detail.ValueEditor;
import app.detail.NameEditor;

import app.capture2.MapSession;

import androidx.databinding.Observable;

import java.util.Objects;

import app.action.VariableAction;
import app.action.ReturnAction;
import app.action.MultiDetectAction;

import app.node.FieldValue;
import app.node.TextFieldValue;

import app.match.GestureStep;

import app.model7.OperandType;

// Reads and writes the string properties of the bound target; kind selects the target type.
public final class PropertyDelegate extends app.binding.ListLoaderBase {
    /**
     * Cast on every call to the type kind selects; a non-null object of another type throws
     * ClassCastException once a non-zero id is used.
     */
    public final Observable target;
    /**
     * 0 selects MapSession, 1 ValueLabelViewModel, 2 SubEditorPresenter, 3 NameEditor, and any
     * other value ValueEditor, in both getValue and setValue.
     */
    public final int kind;

    public PropertyDelegate(int kind, Observable p) {
        super(8);
        this.kind = kind;
        target = p;
    }

    @Override
    public final Object getValue(int i) {
        // Stays null unless kind 1 or 2 finds its nested model, so those branches return null when
        // the model is absent.
        String str = null;
        switch (this.kind) {
            case 0:
                // Id 0 is served by no kind: it reads as null here and is ignored by setValue.
                if (i != 0) {
                    MapSession session = (MapSession) target;
                    if (session != null) {
                        // Ids 6 and 8 to 11 read fields of the session's tileSource; a null
                        // tileSource gives null, and any other id, including 7, gives null.
                        switch (i) {
                            case 6:
                                FieldValue mapSelectSetting = session.tileSource;
                                if (mapSelectSetting != null) {
                                    return mapSelectSetting.getRepeat();
                                }
                                return null;
                            case 8:
                                // Hold time exists only on TextFieldValue, so any other FieldValue
                                // reads as null; instanceof is also false for a null tileSource.
                                if (session.tileSource instanceof TextFieldValue) {
                                    return ((TextFieldValue) session.tileSource).getHoldTime();
                                }
                                return null;
                            case 9:
                                FieldValue mapSelectSetting2 = session.tileSource;
                                if (mapSelectSetting2 != null) {
                                    return mapSelectSetting2.getDelay();
                                }
                                return null;
                            case 10:
                                FieldValue mapSelectSetting3 = session.tileSource;
                                if (mapSelectSetting3 != null) {
                                    return mapSelectSetting3.getWaitBetween();
                                }
                                return null;
                            case 11:
                                FieldValue mapSelectSetting4 = session.tileSource;
                                if (mapSelectSetting4 != null) {
                                    return mapSelectSetting4.getRandom();
                                }
                                return null;
                            default:
                                return null;
                        }
                    }
                }
                return null;
            case 1:
                if (i != 0) {
                    ValueLabelViewModel dialogValueBindingImpl = (ValueLabelViewModel) target;
                    // Only id 24 is served for this target: the ReturnAction's value, or null when
                    // that action is missing.
                    if (dialogValueBindingImpl != null && i == 24) {
                        ReturnAction returnAction = dialogValueBindingImpl.value;
                        if (returnAction != null) {
                            str = returnAction.getValue();
                        }
                        return str;
                    }
                }
                return null;
            case 2:
                if (i != 0) {
                    SubEditorPresenter fragmentPictureFindFunctionBindingImpl = (SubEditorPresenter) target;
                    if (fragmentPictureFindFunctionBindingImpl != null) {
                        if (i == 15) {
                            MultiDetectAction detectAction = fragmentPictureFindFunctionBindingImpl.node;
                            if (detectAction != null) {
                                // Id 15 reads the timeout from the node's find parameters; with no
                                // node the branch falls through to the final null.
                                return detectAction.getFindParam().getTimeout();
                            }
                        } else if (i == 16) {
                            MultiDetectAction detectAction2 = fragmentPictureFindFunctionBindingImpl.node;
                            if (detectAction2 != null) {
                                str = detectAction2.getFindParam().getScanrate();
                            }
                            return str;
                        }
                    }
                }
                return null;
            case 3:
                if (i != 0) {
                    NameEditor fragmentSetNameBindingImpl = (NameEditor) target;
                    if (fragmentSetNameBindingImpl != null) {
                        // Id 8 gives the gesture step's hold time and id 12 its swipe speed; a
                        // missing step falls through to null.
                        if (i == 8) {
                            GestureStep gestureStep = fragmentSetNameBindingImpl.value;
                            if (gestureStep != null) {
                                return gestureStep.getHoldTime();
                            }
                        } else if (i == 12) {
                            GestureStep gestureStep2 = fragmentSetNameBindingImpl.value;
                            if (gestureStep2 != null) {
                                return gestureStep2.getSwipeSpeed();
                            }
                        }
                    }
                }
                return null;
            default:
                if (i != 0) {
                    ValueEditor fragmentValueSettingBindingImpl = (ValueEditor) target;
                    if (fragmentValueSettingBindingImpl != null) {
                        // Ids 23 and 24 read the variable name and value of item; other ids and a
                        // null item give null.
                        if (i == 23) {
                            VariableAction variableAction = fragmentValueSettingBindingImpl.item;
                            if (variableAction != null) {
                                return variableAction.getVariableName();
                            }
                        } else if (i == 24) {
                            VariableAction variableAction2 = fragmentValueSettingBindingImpl.item;
                            if (variableAction2 != null) {
                                return variableAction2.getValue();
                            }
                        } else if (i == 26) {
                            // Property 26 returns the VariableAction object itself, not a string.
                            // setValue has no case 26, so writes to it are ignored.
                            return fragmentValueSettingBindingImpl.item;
                        }
                    }
                }
                return null;
        }
    }

    @Override
    public final void setValue(int i, String text) {
        // Same kind-to-type mapping as getValue; id 0, unknown ids and a null target return
        // without writing or notifying.
        switch (this.kind) {
            case 0:
                if (i != 0) {
                    MapSession session = (MapSession) target;
                    if (session != null) {
                        switch (i) {
                            case 6:
                                // String.valueOf turns a null text into the four-character string
                                // "null", which is then compared and stored like any other text.
                                String value = String.valueOf(text);
                                FieldValue mapSelectSetting = session.tileSource;
                                // Example: text "3" with repeat already "3" skips the write, yet
                                // id 244 is still notified; with no tileSource nothing is stored
                                // but 244 still fires.
                                if (!(mapSelectSetting == null || Objects.equals(mapSelectSetting.getRepeat(), value))) {
                                    session.tileSource.setRepeat(value);
                                }
                                session.notifyPropertyChanged(244);
                                return;
                            case 8:
                                String value2 = String.valueOf(text);
                                // Only a TextFieldValue tileSource takes the hold time; for other
                                // types the text is dropped but id 130 is still notified.
                                if ((session.tileSource instanceof TextFieldValue) && !Objects.equals(((TextFieldValue) session.tileSource).getHoldTime(), value2)) {
                                    ((TextFieldValue) session.tileSource).setHoldTime(value2);
                                }
                                session.notifyPropertyChanged(130);
                                return;
                            case 9:
                                String value3 = String.valueOf(text);
                                FieldValue mapSelectSetting2 = session.tileSource;
                                // Same rule for delay, wait and random offset: write only on change,
                                // always notify that field's id.
                                if (mapSelectSetting2 != null && !Objects.equals(mapSelectSetting2.getDelay(), value3)) {
                                    session.tileSource.setDelay(value3);
                                }
                                session.notifyPropertyChanged(81);
                                return;
                            case 10:
                                String value4 = String.valueOf(text);
                                FieldValue mapSelectSetting3 = session.tileSource;
                                // Wait-between notifies 345 and the random offset 227 below, under
                                // the same rule as delay.
                                if (mapSelectSetting3 != null && !Objects.equals(mapSelectSetting3.getWaitBetween(), value4)) {
                                    session.tileSource.setWaitBetween(value4);
                                }
                                session.notifyPropertyChanged(345);
                                return;
                            case 11:
                                String value5 = String.valueOf(text);
                                FieldValue mapSelectSetting4 = session.tileSource;
                                if (mapSelectSetting4 != null && !Objects.equals(mapSelectSetting4.getRandom(), value5)) {
                                    session.tileSource.setRandom(value5);
                                }
                                session.notifyPropertyChanged(227);
                                return;
                            // Ids other than 6 and 8 to 11 return without writing or notifying.
                            default:
                                return;
                        }
                    }
                }
                // Reached for id 0 or a null session.
                return;
            case 1:
                if (i != 0) {
                    ValueLabelViewModel dialogValueBindingImpl = (ValueLabelViewModel) target;
                    if (dialogValueBindingImpl != null && i == 24) {
                        // Every write to id 24 resets the ReturnAction's value type to REFERENCE,
                        // looked up again from its numeric value.
                        int referenceVal = OperandType.REFERENCE.getVal();
                        String value6 = String.valueOf(text);
                        ReturnAction returnAction = dialogValueBindingImpl.value;
                        if (returnAction != null) {
                            returnAction.setValueType(OperandType.from(referenceVal));
                            // This fires before the value comparison, so a present action notifies
                            // 276 twice per write.
                            dialogValueBindingImpl.notifyFieldChanged(276);
                        }
                        ReturnAction returnAction2 = dialogValueBindingImpl.value;
                        // With no action, or text equal to the stored value, nothing is written
                        // but 276 and 252 are still notified.
                        if (returnAction2 == null || Objects.equals(returnAction2.getValue(), value6)) {
                            dialogValueBindingImpl.notifyFieldChanged(276);
                            dialogValueBindingImpl.notifyFieldChanged(252);
                            return;
                        }
                        // Reached only when the action exists and the text differs: value "a" and
                        // text "b" stores "b", then notifies 276 and 252.
                        dialogValueBindingImpl.value.setValue(value6);
                        dialogValueBindingImpl.notifyFieldChanged(276);
                        dialogValueBindingImpl.notifyFieldChanged(252);
                        return;
                    }
                }
                return;
            case 2:
                if (i != 0) {
                    SubEditorPresenter fragmentPictureFindFunctionBindingImpl = (SubEditorPresenter) target;
                    if (fragmentPictureFindFunctionBindingImpl != null) {
                        if (i == 15) {
                            // A write to id 15 goes to the presenter's setSettingName and always
                            // notifies 317; getValue for this id reads the node's timeout instead.
                            fragmentPictureFindFunctionBindingImpl.setSettingName(String.valueOf(text));
                            fragmentPictureFindFunctionBindingImpl.notifyFieldChanged(317);
                            return;
                        } else if (i == 16) {
                            String value7 = String.valueOf(text);
                            MultiDetectAction detectAction = fragmentPictureFindFunctionBindingImpl.node;
                            // Scan rate is stored only when a node exists and the text differs; id
                            // 263 is notified in every case.
                            if (!(detectAction == null || Objects.equals(detectAction.getFindParam().getScanrate(), value7))) {
                                fragmentPictureFindFunctionBindingImpl.node.getFindParam().setScanrate(value7);
                            }
                            fragmentPictureFindFunctionBindingImpl.notifyFieldChanged(263);
                            return;
                        } else {
                            // Other ids write nothing and notify nothing for this target.
                            return;
                        }
                    }
                }
                return;
            case 3:
                if (i != 0) {
                    NameEditor fragmentSetNameBindingImpl = (NameEditor) target;
                    if (fragmentSetNameBindingImpl != null) {
                        if (i == 8) {
                            String value8 = String.valueOf(text);
                            GestureStep gestureStep = fragmentSetNameBindingImpl.value;
                            // Example: hold time "200" and text "200" stores nothing, text "300"
                            // stores it, and id 130 fires either way.
                            if (!(gestureStep == null || Objects.equals(gestureStep.getHoldTime(), value8))) {
                                fragmentSetNameBindingImpl.value.setHoldTime(value8);
                            }
                            fragmentSetNameBindingImpl.notifyFieldChanged(130);
                            return;
                        } else if (i == 12) {
                            // Id 12 writes through setName on the editor and notifies 294, while
                            // getValue for id 12 returns the step's swipe speed.
                            fragmentSetNameBindingImpl.setName(String.valueOf(text));
                            fragmentSetNameBindingImpl.notifyFieldChanged(294);
                            return;
                        } else {
                            return;
                        }
                    }
                }
                return;
            default:
                if (i != 0) {
                    ValueEditor fragmentValueSettingBindingImpl = (ValueEditor) target;
                    if (fragmentValueSettingBindingImpl != null) {
                        if (i == 23) {
                            // Writing id 23 first sets the editor's checked flag to true, whether
                            // or not the name then changes.
                            fragmentValueSettingBindingImpl.setChecked(true);
                            String value9 = String.valueOf(text);
                            VariableAction variableAction = fragmentValueSettingBindingImpl.item;
                            if (!(variableAction == null || Objects.equals(variableAction.getVariableName(), value9))) {
                                fragmentValueSettingBindingImpl.item.setVariableName(value9);
                                // 319 fires only when the name really changed; 7 and 8 below fire
                                // on every write to id 23.
                                fragmentValueSettingBindingImpl.notifyFieldChanged(319);
                            }
                            fragmentValueSettingBindingImpl.notifyFieldChanged(7);
                            fragmentValueSettingBindingImpl.notifyFieldChanged(8);
                            return;
                        } else if (i == 24) {
                            int referenceVal = OperandType.REFERENCE.getVal();
                            String value10 = String.valueOf(text);
                            VariableAction variableAction2 = fragmentValueSettingBindingImpl.item;
                            if (variableAction2 != null) {
                                // As in kind 1, every write to id 24 resets the parameter type to
                                // REFERENCE and notifies 276 and 319 when an item exists.
                                variableAction2.setParamType(OperandType.from(referenceVal));
                                fragmentValueSettingBindingImpl.notifyFieldChanged(276);
                                fragmentValueSettingBindingImpl.notifyFieldChanged(319);
                            }
                            VariableAction variableAction3 = fragmentValueSettingBindingImpl.item;
                            // Unchanged text or a missing item notifies 276 and 337 only; a change
                            // stores it and adds 319, so with an item 276 and 319 each fire twice.
                            if (variableAction3 == null || Objects.equals(variableAction3.getValue(), value10)) {
                                fragmentValueSettingBindingImpl.notifyFieldChanged(276);
                                fragmentValueSettingBindingImpl.notifyFieldChanged(337);
                                return;
                            }
                            // Example: value "x" and text "y" leaves the item's value "y" and
                            // fires 319, 276 and 337 in that order.
                            fragmentValueSettingBindingImpl.item.setValue(value10);
                            fragmentValueSettingBindingImpl.notifyFieldChanged(319);
                            fragmentValueSettingBindingImpl.notifyFieldChanged(276);
                            fragmentValueSettingBindingImpl.notifyFieldChanged(337);
                            return;
                        } else {
                            return;
                        }
                    }
                }
                return;
        }
    }
}
