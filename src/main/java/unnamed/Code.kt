package unnamed

/** The kinds of content a reacting log names, under the name some screens use. */
typealias Code = CommonType
