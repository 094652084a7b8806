// Stand-in for ML Kit's internal copy of a function type, under the shrunk name the app names (the served
// library keeps its internals under other names): turns one value into another.
package Z1;

public interface H7_2 {
    Object mapResult(Object o);
}
