package unnamed

/** An action that gives back a value when it runs. */
typealias RefreshAction<T> = () -> T
