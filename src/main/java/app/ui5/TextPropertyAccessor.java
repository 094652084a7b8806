/*
 * Two-way text binding over five observable targets: kind picks and casts the target on each call,
 * then the numeric id picks the nested model field to read or write. Reads return that field's
 * string, or null when the target, nested model or id is missing; id 0 is never served. Writes
 * convert text with String.valueOf, store it only when it differs, and fire change notifications
 * on the target, most of them unconditionally so bound views re-read.
 */
package app.ui5;

import app.listitem.ImageListItem;

import app.detail.EditorPresenter;
import app.detail.ObjectPresenter;
import app.detail.TypeSelectViewModel;

import app.capture2.BooleanSettingHolder;

import androidx.databinding.Observable;

import java.util.Objects;

import app.action.CallAction;
import app.action.FindImageAction;
import app.action.VariableAction;

import app.match.FunctionArgument;

import app.node.RepeatableAction;

import app.model7.OperandType;

// Reads and writes the string properties of the bound target; kind selects the target type.
public final class TextPropertyAccessor extends app.binding.ListLoaderBase {
    /**
     * Cast on each call to the type kind selects; kind 0 reads it without a null check, so that
     * kind needs a non-null target.
     */
    public final Observable target;
    /**
     * 0 selects ImageListItem, 1 TypeSelectViewModel, 2 EditorPresenter, 3 BooleanSettingHolder,
     * and any other value ObjectPresenter.
     */
    public final int kind;

    public TextPropertyAccessor(int kind, Observable p) {
        super(8);
        this.kind = kind;
        target = p;
    }

    @Override
    public final Object getValue(int i) {
        // Each kind returns from inside its own case, so no case falls into the next; a missing
        // model or id reaches that case's final return.
        switch (this.kind) {
            case 0:
                // Stays null unless id 24 finds the item's image argument.
                String str = null;
                if (i != 0) {
                    ImageListItem item = (ImageListItem) target;
                    // Only id 24 is served: the image argument's value, or null with no argument.
                    if (i == 24) {
                        FunctionArgument variableBinding = item.image;
                        if (variableBinding != null) {
                            str = variableBinding.getValue();
                        }
                    }
                }
                // Returned for every id in kind 0, so ids other than 24 read as null.
                return str;
            case 1:
                if (i != 0) {
                    TypeSelectViewModel dialogTypeSelectBindingImpl = (TypeSelectViewModel) target;
                    // Only id 23, the call action's function name, is readable; a missing action
                    // gives null.
                    if (dialogTypeSelectBindingImpl != null && i == 23) {
                        CallAction callAction = dialogTypeSelectBindingImpl.value;
                        if (callAction != null) {
                            return callAction.getFunctionName();
                        }
                    }
                }
                return null;
            case 2:
                if (i != 0) {
                    EditorPresenter fragmentPictureFindBindingImpl = (EditorPresenter) target;
                    if (fragmentPictureFindBindingImpl != null) {
                        // Ids 14 to 21 each read one field of the find action: 14 its advanced
                        // text, 15 to 18, 20 and 21 its find parameters, and 19 a colour
                        // parameter. A missing action breaks out to the final null, as do ids
                        // outside this range.
                        switch (i) {
                            case 14:
                                FindImageAction findAction = fragmentPictureFindBindingImpl.image;
                                if (findAction == null) {
                                    break;
                                } else {
                                    // Advanced text is read even when the action is not in
                                    // advanced mode.
                                    return findAction.getAdvancedText();
                                }
                            case 15:
                                FindImageAction findAction2 = fragmentPictureFindBindingImpl.image;
                                if (findAction2 == null) {
                                    break;
                                } else {
                                    return findAction2.getFindParam().getTimeout();
                                }
                            case 16:
                                FindImageAction findAction3 = fragmentPictureFindBindingImpl.image;
                                if (findAction3 == null) {
                                    break;
                                } else {
                                    return findAction3.getFindParam().getScanrate();
                                }
                            case 17:
                                FindImageAction findAction4 = fragmentPictureFindBindingImpl.image;
                                if (findAction4 == null) {
                                    break;
                                } else {
                                    return findAction4.getFindParam().getMinScore();
                                }
                            case 18:
                                FindImageAction findAction5 = fragmentPictureFindBindingImpl.image;
                                if (findAction5 == null) {
                                    break;
                                } else {
                                    return findAction5.getFindParam().getScale();
                                }
                            case 19:
                                FindImageAction findAction6 = fragmentPictureFindBindingImpl.image;
                                if (findAction6 == null) {
                                    break;
                                } else {
                                    // Custom delta is the only field read from the colour
                                    // parameters rather than the find parameters.
                                    return findAction6.getColorParam().getCustomDelta();
                                }
                            case 20:
                                FindImageAction findAction7 = fragmentPictureFindBindingImpl.image;
                                if (findAction7 == null) {
                                    break;
                                } else {
                                    return findAction7.getFindParam().getWhitelist();
                                }
                            case 21:
                                FindImageAction findAction8 = fragmentPictureFindBindingImpl.image;
                                if (findAction8 == null) {
                                    break;
                                } else {
                                    return findAction8.getFindParam().getBlacklist();
                                }
                        }
                    }
                }
                return null;
            case 3:
                if (i != 0) {
                    BooleanSettingHolder litemValueBooleanBindingImpl = (BooleanSettingHolder) target;
                    if (litemValueBooleanBindingImpl != null) {
                        // Id 6 gives the setting's repeat value and id 7 its time limit; a missing
                        // setting or other id gives null.
                        if (i == 6) {
                            RepeatableAction optItemValue = litemValueBooleanBindingImpl.setting;
                            if (optItemValue != null) {
                                return optItemValue.getRepeat();
                            }
                        } else if (i == 7) {
                            RepeatableAction optItemValue2 = litemValueBooleanBindingImpl.setting;
                            if (optItemValue2 != null) {
                                return optItemValue2.getTimeLimit();
                            }
                        }
                    }
                }
                return null;
            default:
                if (i != 0) {
                    ObjectPresenter fragmentVariableSettingBindingImpl = (ObjectPresenter) target;
                    // Only id 24, the declaration's value, is readable for this target.
                    if (fragmentVariableSettingBindingImpl != null && i == 24) {
                        VariableAction variableAction = fragmentVariableSettingBindingImpl.declaration;
                        if (variableAction != null) {
                            return variableAction.getValue();
                        }
                    }
                }
                return null;
        }
    }

    @Override
    public final void setValue(int i, String text) {
        // Same kind-to-type mapping as getValue; id 0 writes nothing in any kind.
        switch (this.kind) {
            case 0:
                if (i != 0) {
                    ImageListItem item = (ImageListItem) target;
                    if (i == 24) {
                        // Each write to id 24 first resets the argument's type to REFERENCE,
                        // looked up again from its numeric value, and notifies 276 if an argument
                        // exists.
                        int referenceVal = OperandType.REFERENCE.getVal();
                        // A null text becomes the string "null" here, so it is stored as that
                        // text, not as a cleared value.
                        String value = String.valueOf(text);
                        FunctionArgument image = item.image;
                        if (image != null) {
                            image.setArgumentType(OperandType.from(referenceVal));
                            item.notifyPropertyChanged(276);
                        }

                        FunctionArgument variableBinding = item.image;
                        // 333 fires here only on a real change; the two calls below always fire,
                        // so a changed value notifies 333 twice and a present argument notifies
                        // 276 twice.
                        if (variableBinding != null && !Objects.equals(variableBinding.getValue(), value)) {
                            item.image.setValue(value);
                            item.notifyPropertyChanged(333);
                        }
                        item.notifyPropertyChanged(276);
                        item.notifyPropertyChanged(333);
                    }
                }
                // Ids other than 24 end here with no write and no notification.
                return;
            case 1:
                if (i != 0) {
                    TypeSelectViewModel dialogTypeSelectBindingImpl = (TypeSelectViewModel) target;
                    if (dialogTypeSelectBindingImpl != null && i == 23) {
                        // The enabled flag is set first, then the text goes to the view model's
                        // setValueText rather than into the call action getValue reads; there is
                        // no change check, and 7 and 8 always fire.
                        dialogTypeSelectBindingImpl.setEnabledFlag(true);
                        dialogTypeSelectBindingImpl.setValueText(String.valueOf(text));
                        dialogTypeSelectBindingImpl.notifyFieldChanged(7);
                        dialogTypeSelectBindingImpl.notifyFieldChanged(8);
                    }
                }
                return;
            case 2:
                if (i != 0) {
                    EditorPresenter fragmentPictureFindBindingImpl = (EditorPresenter) target;
                    if (fragmentPictureFindBindingImpl != null) {
                        switch (i) {
                            case 14:
                                FindImageAction findAction = fragmentPictureFindBindingImpl.image;
                                // Writing id 14 switches the action to advanced mode once,
                                // notifying 7 only on that switch; a later write finds it already
                                // advanced and skips this.
                                if (findAction != null && !findAction.isAdvanced()) {
                                    fragmentPictureFindBindingImpl.image.setAdvanced(true);
                                    fragmentPictureFindBindingImpl.notifyFieldChanged(7);
                                }
                                // The text is compared after the mode switch, so a first write
                                // with unchanged text still turns advanced mode on.
                                String str2 = String.valueOf(text);
                                FindImageAction findAction2 = fragmentPictureFindBindingImpl.image;
                                // Example: advanced text "a" and text "a" stores nothing, yet 7
                                // and 8 still fire below.
                                if (!(findAction2 == null || Objects.equals(findAction2.getAdvancedText(), str2))) {
                                    fragmentPictureFindBindingImpl.image.setAdvancedText(str2);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(7);
                                fragmentPictureFindBindingImpl.notifyFieldChanged(8);
                                return;
                            case 15:
                                // Id 15 stores the text through the presenter's setColorSpace and
                                // always notifies 317; getValue for id 15 reads the find timeout
                                // instead.
                                fragmentPictureFindBindingImpl.setColorSpace(String.valueOf(text));
                                fragmentPictureFindBindingImpl.notifyFieldChanged(317);
                                return;
                            case 16:
                                String str3 = String.valueOf(text);
                                FindImageAction findAction3 = fragmentPictureFindBindingImpl.image;
                                // Ids 16 to 21 share one rule: store into the find or colour
                                // parameters only when an action exists and the text differs, then
                                // always notify that field's own id.
                                if (!(findAction3 == null || Objects.equals(findAction3.getFindParam().getScanrate(), str3))) {
                                    fragmentPictureFindBindingImpl.image.getFindParam().setScanrate(str3);
                                }
                                // Example: scan rate "30" and text "30" skips the setter, text
                                // "45" stores it, and 263 fires either way.
                                fragmentPictureFindBindingImpl.notifyFieldChanged(263);
                                return;
                            case 17:
                                String str4 = String.valueOf(text);
                                FindImageAction findAction4 = fragmentPictureFindBindingImpl.image;
                                // Min score uses id 172; the following cases use 261 for scale, 56
                                // for custom delta, 346 for whitelist and 19 for blacklist.
                                if (!(findAction4 == null || Objects.equals(findAction4.getFindParam().getMinScore(), str4))) {
                                    fragmentPictureFindBindingImpl.image.getFindParam().setMinScore(str4);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(172);
                                return;
                            case 18:
                                String str5 = String.valueOf(text);
                                FindImageAction findAction5 = fragmentPictureFindBindingImpl.image;
                                if (!(findAction5 == null || Objects.equals(findAction5.getFindParam().getScale(), str5))) {
                                    fragmentPictureFindBindingImpl.image.getFindParam().setScale(str5);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(261);
                                return;
                            case 19:
                                String str6 = String.valueOf(text);
                                FindImageAction findAction6 = fragmentPictureFindBindingImpl.image;
                                if (!(findAction6 == null || Objects.equals(findAction6.getColorParam().getCustomDelta(), str6))) {
                                    fragmentPictureFindBindingImpl.image.getColorParam().setCustomDelta(str6);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(56);
                                return;
                            case 20:
                                String str7 = String.valueOf(text);
                                FindImageAction findAction7 = fragmentPictureFindBindingImpl.image;
                                if (!(findAction7 == null || Objects.equals(findAction7.getFindParam().getWhitelist(), str7))) {
                                    fragmentPictureFindBindingImpl.image.getFindParam().setWhitelist(str7);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(346);
                                return;
                            case 21:
                                String str8 = String.valueOf(text);
                                FindImageAction findAction8 = fragmentPictureFindBindingImpl.image;
                                if (!(findAction8 == null || Objects.equals(findAction8.getFindParam().getBlacklist(), str8))) {
                                    fragmentPictureFindBindingImpl.image.getFindParam().setBlacklist(str8);
                                }
                                fragmentPictureFindBindingImpl.notifyFieldChanged(19);
                                return;
                        }
                    }
                }
                // Reached for id 0, a null presenter, or an id outside 14 to 21, since the inner
                // switch has no default.
                return;
            case 3:
                if (i != 0) {
                    BooleanSettingHolder litemValueBooleanBindingImpl = (BooleanSettingHolder) target;
                    if (litemValueBooleanBindingImpl != null) {
                        // Kinds 0 and 3 notify through notifyPropertyChanged and the others
                        // through notifyFieldChanged; here repeat notifies 244 and time limit 316,
                        // even when nothing is stored.
                        if (i == 6) {
                            String str = String.valueOf(text);
                            RepeatableAction optItemValue = litemValueBooleanBindingImpl.setting;
                            // Example: repeat "5" and text "6" stores "6", text "5" stores
                            // nothing, and 244 fires in both cases.
                            if (optItemValue != null && !Objects.equals(optItemValue.getRepeat(), str)) {
                                litemValueBooleanBindingImpl.setting.setRepeat(str);
                            }
                            litemValueBooleanBindingImpl.notifyPropertyChanged(244);
                        } else if (i == 7) {
                            String str2 = String.valueOf(text);
                            RepeatableAction optItemValue2 = litemValueBooleanBindingImpl.setting;
                            if (optItemValue2 != null && !Objects.equals(optItemValue2.getTimeLimit(), str2)) {
                                litemValueBooleanBindingImpl.setting.setTimeLimit(str2);
                            }
                            litemValueBooleanBindingImpl.notifyPropertyChanged(316);
                        }
                    }
                }
                // Ids other than 6 and 7, and a null holder, end here without notifying.
                return;
            default:
                if (i != 0) {
                    ObjectPresenter fragmentVariableSettingBindingImpl = (ObjectPresenter) target;
                    if (fragmentVariableSettingBindingImpl != null && i == 24) {
                        // Id 24 first resets the declaration's type to REFERENCE and notifies 276
                        // and 319 when a declaration exists.
                        int referenceVal = OperandType.REFERENCE.getVal();
                        String value = String.valueOf(text);
                        VariableAction variableAction = fragmentVariableSettingBindingImpl.declaration;
                        if (variableAction != null) {
                            variableAction.setParamType(OperandType.from(referenceVal));
                            fragmentVariableSettingBindingImpl.notifyFieldChanged(276);
                            fragmentVariableSettingBindingImpl.notifyFieldChanged(319);
                        }
                        VariableAction variableAction2 = fragmentVariableSettingBindingImpl.declaration;
                        // No declaration, or the same text, notifies 276 and 337 only; a changed
                        // value is stored and 319, 276 and 337 fire, so 276 and 319 reach
                        // listeners twice per changed write.
                        if (variableAction2 == null || Objects.equals(variableAction2.getValue(), value)) {
                            fragmentVariableSettingBindingImpl.notifyFieldChanged(276);
                            fragmentVariableSettingBindingImpl.notifyFieldChanged(337);
                            return;
                        }
                        // Only reached when a declaration exists and its value differs from the
                        // text.
                        fragmentVariableSettingBindingImpl.declaration.setValue(value);
                        fragmentVariableSettingBindingImpl.notifyFieldChanged(319);
                        fragmentVariableSettingBindingImpl.notifyFieldChanged(276);
                        fragmentVariableSettingBindingImpl.notifyFieldChanged(337);
                        return;
                    }
                    // Other ids and a null presenter do nothing.
                    return;
                }
                return;
        }
    }
}
