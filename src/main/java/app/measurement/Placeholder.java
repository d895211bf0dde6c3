/*
 * Empty public class that declares no fields or methods.
 */
package app.measurement;

public class Placeholder {
}
