package com.obrimex.mobile.activity;

import android.os.Bundle;
import android.view.View;

/**
 * A blank screen the user opens from the macro list, to try a macro on a screen where its taps
 * change nothing. Back closes it.
 */
public class ActivityEmpty extends app.host.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
