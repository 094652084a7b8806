package requests;

/**
 * One section of the script-name tables the config loader reads: the section's head name and the
 * kind of section it is.
 */
public class BaseRequest {
    public final int kind;
    public final String head;

    public BaseRequest(int kind, String head) {
        this.kind = kind;
        this.head = head;
    }
}
