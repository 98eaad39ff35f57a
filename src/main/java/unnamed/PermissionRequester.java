/*
 * A screen's one call to ask for the permissions it requires.
 */
package unnamed;

/** Asks for the permissions the app needs to work. */
public interface PermissionRequester {
    void requestEssentialPermission();
}
