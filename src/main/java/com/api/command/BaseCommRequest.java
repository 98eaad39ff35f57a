/*
 * Subclasses put their blocking work in doInBackground and return its result.
 */
package com.api.command;

/**
 * A command whose work runs off the main thread and yields a T.
 */
public abstract class BaseCommRequest<T> {
    public abstract T doInBackground();
}
