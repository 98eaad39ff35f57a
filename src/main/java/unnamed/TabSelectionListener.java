package unnamed;

/** A screen told when a tab of its sticky tab row is chosen. */
public interface TabSelectionListener extends SpecialStoreHost {
}
