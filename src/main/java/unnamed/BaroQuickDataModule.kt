/*
 * Builds the repository and its two data sources with plain constructor calls and no caching, so
 * each call returns a new instance. Callers pass the results of the second and third methods into
 * the first.
 */
package unnamed

object BaroQuickDataModule {

	fun provideBaroQuickRepository(menuDataSource: MenuDataSource,
	                               headerDataSource: HeaderDataSource
	): BaroQuickRepository {
		return BaroQuickRepositoryImpl(menuDataSource, headerDataSource)
	}

	fun provideBaroQuickDataSource(): MenuDataSource {
		return BaroQuickDataSourceImpl()
	}

	fun provideBrandStoreHeaderDataSource(): HeaderDataSource {
		return BrandStoreHeaderDataSourceImpl()
	}
}
