/*
 * Interface that runs a pending chat command and reports whether one ran.
 */
package unnamed;

/** Runs a pending chat command; true when one ran. */
public interface TalkCommandChecker {
    boolean checkTalkCommand();
}
