/*
 * Folds one action into an accumulated state, returning the next state.
 */
package unnamed;

public interface Reducer {
    ReducerState reduce(ReducerState accState, ReducerAction action);
}
