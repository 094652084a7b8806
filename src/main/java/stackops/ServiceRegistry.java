package stackops;

/**
 * The services a ScriptRunner's programs call into, handed to each runner by the component graph.
 * What the programs look up in it belongs to the hidden program runtime (see ScriptRunner).
 */
public interface ServiceRegistry {
}
