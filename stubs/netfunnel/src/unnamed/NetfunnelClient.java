/*
 * Stand-in for the vendor traffic-queue SDK (a waiting room in front of busy pages: the vendor's
 * queue server hands each visitor a place and an estimated wait, and its client reports them to
 * the app as messages). No package registry serves that SDK and no queue server is reachable, so
 * this stand-in holds only what the app reads: the client's settings, the last wait state it was
 * given, and the event codes and listener of its messages.
 */
package unnamed;

public class NetfunnelClient {

    /** What a message tells: the visitor still waits (the continue codes), may enter, or is turned away. */
    public enum EventCode {
        Success(false), Continue(true), ContinueInterval(true), Block(false), Error(false);

        private final boolean isContinue;

        EventCode(boolean isContinue) {
            this.isContinue = isContinue;
        }

        public boolean isContinue() {
            return isContinue;
        }
    }

    /** Receives the client's messages. */
    public interface MessageListener {
        void netfunnelMessage(NetfunnelClient netfunnel, EventCode eventCode);
    }

    /** The client's settings: the longest wait, in seconds, that a screen shows (0: no limit). */
    public static class Property {
        private final int uiWaitTimeLimit;

        public Property(int uiWaitTimeLimit) {
            this.uiWaitTimeLimit = uiWaitTimeLimit;
        }

        public int getUiWaitTimeLimit() {
            return uiWaitTimeLimit;
        }
    }

    /** The wait state of the last continue message: the estimated seconds still to wait. */
    public static class ContinueData {
        private final double currentWaitTimeSecond;

        public ContinueData(double currentWaitTimeSecond) {
            this.currentWaitTimeSecond = currentWaitTimeSecond;
        }

        public double getCurrentWaitTimeSecond() {
            return currentWaitTimeSecond;
        }
    }

    private final Property property;
    private final ContinueData continueData;

    public NetfunnelClient(Property property, ContinueData continueData) {
        this.property = property;
        this.continueData = continueData;
    }

    public Property getProperty() {
        return property;
    }

    public ContinueData getContinueData() {
        return continueData;
    }
}
