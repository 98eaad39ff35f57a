package unnamed;

/** What a screen gives its presenters, under the name some of them take it by. */
public interface FragmentBridge extends PresenterContext {
}
