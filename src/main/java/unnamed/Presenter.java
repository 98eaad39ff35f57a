package unnamed;

/** A list presenter under the name the trip home screen uses. */
public interface Presenter<V> extends ListPresenter<V> {
}
