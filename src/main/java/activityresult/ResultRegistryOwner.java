/*
 * Implemented by anything that can hand out its ResultRegistry.
 */
package activityresult;

public interface ResultRegistryOwner {
    ResultRegistry getResultRegistry();
}
