/*
 * Fixes the generic parent's type argument to ActivationToken and adds no members.
 */
package com.minolio.base.data.entity.ssgtalk;

public class ActivationTokenData extends TalkActivationData<ActivationToken> {
}
