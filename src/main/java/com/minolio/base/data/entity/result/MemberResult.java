package com.minolio.base.data.entity.result;

/**
 * Result header of the member domain; same keys as {@link Result}.
 */
public class MemberResult extends Result {
}
