package unnamed;

/** Reports named app events (reacting logs) with their parameters. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void reactingEvent(String name, RequestParams params) {
        Logger.d("Reacting", name + " " + params);
    }
}
