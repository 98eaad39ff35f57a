package unnamed

/** Makes the reacting logs of a screen's rows: each tap is logged for the screen it serves. */
class LogProvider(val bridgeCallback: PresenterContext) {
    /** Logs a tap on a row of the area (its code) that names the content (kind and id). */
    fun sendClick(areaCode: String, commType: CommonType?, commId: String?) {
        ReactingLogger2.sendReacting("t00001", LogBuilder.createBuilder(bridgeCallback, areaCode, commType, commId).get())
    }
}
