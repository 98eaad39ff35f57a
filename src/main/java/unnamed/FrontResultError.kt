package unnamed

import com.minolio.base.data.entity.result.FrontResult

/** A failed front request: its result header, or null when the server was not reached. */
class FrontResultError(val result: FrontResult?) : Exception(result?.msg) {
    /** The server's message, or null. */
    val retMsg: String? get() = result?.msg?.takeIf { it.isNotEmpty() }
}
