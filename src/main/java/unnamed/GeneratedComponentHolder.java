package unnamed;

/** {@link GeneratedComponentManager} under the name some Hilt bases use. */
public interface GeneratedComponentHolder extends GeneratedComponentManager {
}
