/*
 * Empty class whose instances are passed to and returned from the native format calls.
 */
package gvz.audio;

public class JAudioFormat {
}
