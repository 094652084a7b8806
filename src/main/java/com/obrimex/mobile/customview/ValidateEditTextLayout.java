/*
 * A text input layout that parses a rule string into validators and an error string into messages,
 * matched by index. validate runs the validators in order and shows the message at the failing
 * index, and any edit clears the shown error. The parsing needs the inner EditText, so it is
 * redone in onFinishInflate once the children exist.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import attrs.ViewAttrs;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import validation.Validatable;
import validation.Validator;

/**
 * A TextInputLayout that keeps track of the validity of its input.
 */
public class ValidateEditTextLayout extends TextInputLayout implements Validatable {
    public String validatorName;
    public String rules;
    public String errors;
    public ArrayList validators;
    public ArrayList errorMessages;

    public ValidateEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // During construction the child EditText is usually not yet added, so setRules and
        // setErrors only store their strings here.
        TypedArray sa =
                context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.VALIDATE_EDIT_TEXT_LAYOUT, 0, 0);
        if (sa != null) {
            setRules(sa.getString(1));
            setErrors(sa.getString(0));
            validatorName = sa.getString(2);
            sa.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Requires an inner EditText; the text watcher is attached to the same field.
        validators = (ArrayList) ViewAttrs.parseRules(rules, getEditText());
        errorMessages = (ArrayList) ViewAttrs.splitErrors(errors);
        getEditText().addTextChangedListener(new ErrorClearingWatcher());
    }

    public void setRules(String rules) {
        this.rules = rules;
        if (getEditText() == null) return;
        // Once the field exists, changing the rules rebuilds the validators right away.
        validators = (ArrayList) ViewAttrs.parseRules(rules, getEditText());
    }

    public void setErrors(String errors) {
        this.errors = errors;
        if (getEditText() == null) return;
        errorMessages = (ArrayList) ViewAttrs.splitErrors(errors);
    }

    public final class ErrorClearingWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {
            // Any change to the text removes the current error until the next validate call.
            setError(null);
        }

        @Override
        public final void beforeTextChanged(
                CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(
                CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public final boolean validate() {
        boolean valid;
        // Stops at the first failing validator, so later ones do not run.
        for (int i = 0; i < validators.size(); i++) {
            valid = ((Validator) validators.get(i)).isValid();
            if (!valid) {
                // With 2 validators and 1 message, a failure of the second returns false without
                // setting any error text.
                if (i < errorMessages.size()) {
                    setError((CharSequence) errorMessages.get(i));
                }
                return false;
            }
        }
        setError(null);
        return true;
    }

    @Override
    public String getValidatorName() {
        return validatorName;
    }
}
