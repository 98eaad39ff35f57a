package unnamed

class StringConstantValue(
    value: String,
) : mo3<String>(value) {

    override fun getType(module: yxb): dzg =
        module.builtIns.stringType

    /**
     * No escaping is done, so abc prints as "abc" and a"b as "a"b".
     */
    override fun toString() = "\"$value\""
}
