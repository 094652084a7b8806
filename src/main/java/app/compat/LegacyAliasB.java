/*
 * Deprecated and final, and declares no members beyond those it inherits.
 */
package app.compat;

@Deprecated
public final class LegacyAliasB extends r2.c_2 {
}
