package app.capture.listener;

/**
 * The names the connection message of the play overlay can show (app.core.CallbackHandler mode
 * 5): the code "au" shows the automatic name, "no" the name, "nom" the normalized name.
 */
public interface Script {
    String getAutoName();

    String getName();

    String getNormalizedName();
}
