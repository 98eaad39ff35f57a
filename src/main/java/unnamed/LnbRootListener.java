package unnamed;

/** The brand product list that the filter screen (LNB) was opened from and reports to. */
public interface LnbRootListener extends BrandProductsView {
}
