package app.data.model;

/** The home answer's "updates" value (HomeResponse.getUpdates / setUpdates). */
public final class ScoreList {
}
