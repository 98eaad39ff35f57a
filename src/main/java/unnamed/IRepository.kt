package unnamed

/** The data source behind a screen's view model. */
interface IRepository
