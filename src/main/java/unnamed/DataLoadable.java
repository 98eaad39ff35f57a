package unnamed;

/** A trip page whose data a tab choice loads again. */
public interface DataLoadable extends TabClickListener {
}
