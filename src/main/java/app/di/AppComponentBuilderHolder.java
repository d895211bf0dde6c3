package app.di;

/**
 * Passed (always as null) to the component and builder constructors of AppComponentImpl.
 */
public final class AppComponentBuilderHolder {
}
