package unnamed

import kotlinx.serialization.Serializable

/**
 * Abstract class representing an error originating from Kakao SDK.
 *
 * @param msg Message describing the error.
 */
@Serializable
public sealed class KakaoSdkError(public open val msg: String) : RuntimeException(msg) {

    /**
     * Checks if the error is related to an invalid token or grant.
     *
     * @return true if the error is related to an invalid token or grant, false otherwise.
     */
    public fun isInvalidTokenError(): Boolean {
        // Only AuthError with InvalidGrant or ApiError with InvalidToken return true. Every other
        // subclass or cause returns false.
        return when (this) {
            is AuthError -> {
                reason == AuthErrorCause.InvalidGrant
            }

            is ApiError -> {
                reason == ApiErrorCause.InvalidToken
            }

            else -> false
        }
    }
}
