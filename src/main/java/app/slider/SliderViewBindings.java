package app.slider;

import com.obrimex.mobile.customview.SliderView;

/** The binding adapter of the slider's value; an unchanged value is not set again. */
public class SliderViewBindings {

    public static void setValueIfChanged(SliderView view, int value) {
        if (view.getValue() != value) {
            view.setValue(value);
        }
    }
}
