package unnamed

/** True when the text holds something besides white space. */
fun String?.isValid(): Boolean = StringUtils.isValid(this)
