package unnamed

typealias SearchNavigator = FragmentNavigator
