package persisted;

import java.util.ArrayList;
import java.util.List;

/**
 * The review list as it is saved to the review state file.
 */
public final class ReviewState {
    private final List<Object> values = new ArrayList<>();

    public List<Object> getValues() {
        return values;
    }
}
