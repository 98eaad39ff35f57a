/*
 * Gives likeable items one id for lookups in the like cache.
 */
package unnamed;

/** Something that can be liked: the id under which the member's like cache holds it. */
public interface ILikeData {
    String getLikeId();
}
