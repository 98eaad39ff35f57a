/*
 * Declares two constants, ITEM and BANR, and no behaviour.
 */
package unnamed;

/**
 * The kind of unit an advert is shown in.
 */
public enum AdUnitType {
    ITEM,
    BANR
}
