/*
 * Two boolean flag readings; FlagsHolder hands out an implementation.
 */
package app.measurement;

public interface FlagValueReader {
    boolean isEnabled();

    boolean isSecondaryEnabled();
}
