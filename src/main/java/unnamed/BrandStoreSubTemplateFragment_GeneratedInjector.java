/*
 * Declares the single method through which the generated component injects a
 * BrandStoreSubTemplateFragment.
 */
package unnamed;

import com.minolio.base.presentation.productlist.specialstore.sub.template.BrandStoreSubTemplateFragment;

/** What the brand store sub page's Hilt base asks of the app's component. */
public interface BrandStoreSubTemplateFragment_GeneratedInjector {
    void injectBrandStoreSubTemplateFragment(BrandStoreSubTemplateFragment fragment);
}
