package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.CodeEditorLayout;

/**
 * The code editor panel as the dialogs lay it out: the panel itself, under the name the dialog
 * bindings and the posted editor tasks use.
 */
public class ActionSheetView extends CodeEditorLayout {
    public ActionSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
