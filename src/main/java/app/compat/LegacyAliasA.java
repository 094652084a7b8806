/*
 * Deprecated and final, and declares no members beyond those it inherits.
 */
package app.compat;

@Deprecated
public final class LegacyAliasA extends s2.a_2 {
}
