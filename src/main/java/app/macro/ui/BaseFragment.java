package app.macro.ui;

/**
 * Base Fragment class for the screens in this package.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {}
