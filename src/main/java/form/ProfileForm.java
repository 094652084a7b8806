package form;

/**
 * The developer profile being edited: the name shown with the user's macros, and whether the
 * server has verified the profile (a verified profile may be sent without a name).
 */
public final class ProfileForm {
    public String name;
    public boolean verified;
}
