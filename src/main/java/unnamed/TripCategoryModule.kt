/*
 * Each call creates a new trip category data source, or a repository wrapping the given source.
 */
package unnamed

object TripCategoryModule {

    fun provideTripCategoryDataSource(): TripCategoryDataSource {
        return TripCategoryDataSourceImpl()
    }

    fun provideTripCategoryRepository(dataSource: TripCategoryDataSource): TripCategoryRepository {
        return TripCategoryRepositoryImpl(dataSource)
    }
}
