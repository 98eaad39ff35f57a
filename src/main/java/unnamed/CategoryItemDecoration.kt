package unnamed

/** A gap of space px between the items of a horizontal list, and before the first and after the last when asked. */
class CategoryItemDecoration(space: Int, includeStart: Boolean, includeEnd: Boolean) :
    SpacingItemDecoration(if (includeStart) space else 0, space, if (includeEnd) space else 0)
