package app.ui6;

/** The mode dialog under the name the form items extend. */
public abstract class BindingBase extends ModeDialogFragment {

    public BindingBase(int mode) {
        super(mode);
    }
}
