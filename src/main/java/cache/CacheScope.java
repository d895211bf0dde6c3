/*
 * Lists two cache scopes, Session and None, as plain constants.
 */
package cache;

public enum CacheScope {
    Session,
    None,
}
