/*
 * Contract for a string matcher that also reports readiness, a description and a count.
 */
package holder;

public interface Source {
    boolean matches(String str);

    boolean isReady();

    String describe();

    int getCount();
}
