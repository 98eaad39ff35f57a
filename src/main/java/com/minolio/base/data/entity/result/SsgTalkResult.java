package com.minolio.base.data.entity.result;

/**
 * Result header of the talk API; same keys as {@link Result}, the payload sits in "data" of the
 * subclass.
 */
public class SsgTalkResult extends Result {
}
