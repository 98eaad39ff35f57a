package unnamed;

/**
 * A unit shown as an image with a title.
 */
public interface TitledImageUnit {
}
