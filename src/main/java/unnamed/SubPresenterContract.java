package unnamed;

/** What a category page asks of its presenter. */
public interface SubPresenterContract {
    /** The id of the parent category, or "" at the top levels. */
    String getPervCtgId();
}
