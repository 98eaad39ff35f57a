/*
 * Lets code reach a screen's component, or the manager that made it, without knowing the screen's
 * class.
 */
package unnamed;

/** A screen that holds its component: the manager that makes it, and the component itself. */
public interface GeneratedComponentManager {
    Object generatedComponent();

    FragmentComponentManager componentManager();
}
