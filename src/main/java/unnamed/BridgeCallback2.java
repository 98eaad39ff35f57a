package unnamed;

/** What a list screen gives its presenter: its mall and activity. */
public interface BridgeCallback2 extends PresenterContext {
}
