package slider;

import com.obrimex.mobile.customview.SliderView;

/** The slider's value adapter under the name and method one binding uses. */
public class SliderBindings extends app.slider.SliderViewBindings {

    public static void setValue(SliderView view, int value) {
        setValueIfChanged(view, value);
    }
}
