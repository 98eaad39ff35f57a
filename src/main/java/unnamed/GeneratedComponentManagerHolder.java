package unnamed;

/** {@link GeneratedComponentManager} under the name some Hilt bases use. */
public interface GeneratedComponentManagerHolder extends GeneratedComponentManager {
}
