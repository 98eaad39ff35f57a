/*
 * Holds the view a presenter drives and the PresenterContext it was built with. Subclasses use the
 * protected context directly, and getDisplayMall asks it for the mall on every call rather than
 * keeping a copy.
 */
package com.minolio.base.presentation;

import com.minolio.base.infrastructure.DisplayMall;

import unnamed.PresenterContext;

/** Base of the presenters: the view they drive and the screen (and its mall) they serve. */
public abstract class AbstractPresenter<V> {
    private final V view;
    protected final PresenterContext bridgeCallback;

    public AbstractPresenter(V view, PresenterContext bridgeCallback) {
        this.view = view;
        this.bridgeCallback = bridgeCallback;
    }

    public V getView() {
        return view;
    }

    public DisplayMall getDisplayMall() {
        return bridgeCallback.getDisplayMall();
    }

    /** A reply that the presenter cannot take. */
    public static class PresenterException extends Exception {
        /**
         * Carries only a message, with no cause attached.
         */
        public PresenterException(String message) {
            super(message);
        }
    }
}
