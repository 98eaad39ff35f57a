package unnamed

/** A product detail screen whose logs are built for it (the detail view is one). */
interface PDLogBuilderProvider
