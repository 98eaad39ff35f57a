/*
 * One process-wide instance holds two flags: command marks a pending chat command, and ended marks
 * that it has been handled.
 */
package unnamed;

/** A chat command handed to the app (by a push or link) and not yet run. */
public final class TalkCommandState {
    private static final TalkCommandState INSTANCE = new TalkCommandState();
    private boolean command;
    private boolean ended;

    public static TalkCommandState getInstance() {
        return INSTANCE;
    }

    public boolean isCommand() {
        return command;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setCommand() {
        command = true;
        // A new command clears any earlier end. end() keeps command true, and only reset() clears
        // both flags.
        ended = false;
    }

    public void end() {
        ended = true;
    }

    public void reset() {
        command = false;
        ended = false;
    }
}
