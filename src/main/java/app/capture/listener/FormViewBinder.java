package app.capture.listener;

import formelement.ElementSpec;

public interface FormViewBinder {
    /**
     * Two abstract methods, so a lambda cannot implement it.
     */
    void bind(ElementSpec elementSpec); // Binds data to a form view
    void unbind(); // Unbinds data from a form view
}
