/*
 * Asks for a refresh of the chat counts, but only for a signed-in member who also has a chat
 * profile in TalkManager. Otherwise it does nothing.
 */
package unnamed;

/** Checks for unread chat messages of the signed-in member. */
public final class TalkMessageChecker {
    private static final TalkMessageChecker INSTANCE = new TalkMessageChecker();

    public static TalkMessageChecker getInstance() {
        return INSTANCE;
    }

    /** Asks the chat counts to refresh; the count screens show the unread mark. */
    public void checkUnReadMessage() {
        if (LoginChecker.isLogin() && TalkManager.getInstance().isTalkMember()) {
            CountRequester.getInstance().request("TALK");
        }
    }
}
