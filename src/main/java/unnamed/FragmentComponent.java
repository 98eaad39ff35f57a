/*
 * Sets the injected fields of the app's screens by hand: each inject method takes one screen and
 * assigns it a new repository or service. The class also implements the injector interfaces that
 * some screens' bases cast to, so one instance serves all of them. No instance is shared between
 * calls or screens.
 */
package unnamed;

import com.admin.web.linkmgr.LinkManagerTestFragment;
import com.admin.web.linkmgr.LinkManagerTestFragment_TestFragment_GeneratedInjector;
import com.minolio.base.presentation.history.HistoryFragment;
import com.minolio.base.presentation.malltemplate.common.event.EventFragment;
import com.minolio.base.presentation.malltemplate.common.frequently.FrequentlyFragment;
import com.minolio.base.presentation.malltemplate.common.funding.FundingFragment;
import com.minolio.base.presentation.malltemplate.lifemagazine.SsgLifeMagazineFragment;
import com.minolio.base.presentation.malltemplate.trip.TripFlightFragment;
import com.minolio.base.presentation.malltemplate.trip.planshop.TripPlanShopFragment;
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment;
import com.minolio.feature.mlnb.MLNBFragment;
import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment;
import com.minolio.base.presentation.productlist.alternative.AlternativeProductsLayerFragment;
import com.minolio.base.presentation.productlist.planshop.PlanShopDetailFragment;
import com.minolio.base.presentation.productlist.specialstore.family.FamilyTemplateFragment;
import com.minolio.base.presentation.productlist.specialstore.sub.template.BrandStoreSubTemplateFragment;

/**
 * The app's component for its screens: each inject method sets the dependencies that the
 * screen's @Inject fields name. Screens whose Hilt base casts to an injector interface have this
 * class implement it.
 */
public class FragmentComponent implements OMStoreDetailComponent, AlternativeProductsComponent, LinkManagerTestFragment_TestFragment_GeneratedInjector,
        TripFlightInjector, BrandStoreSubTemplateFragment_GeneratedInjector {

    /**
     * A new repository per call; nothing here caches or reuses instances.
     */
    public void injectHistoryFragment(HistoryFragment fragment) {
        fragment.repository = new HistoryRepository();
    }

    public void injectFundingFragment(FundingFragment fragment) {
        fragment.service = new FundingService();
    }

    public void injectFrequentlyFragment(FrequentlyFragment fragment) {
        fragment.repository = new FrequentlyRepository();
    }

    public void injectEventFragment(EventFragment fragment) {
        fragment.repository = new EventRepository();
    }

    public void injectSsgLifeMagazineFragment(SsgLifeMagazineFragment fragment) {
        fragment.repository = new SsgLifeMagazineRepository();
    }

    public void injectSsgTvFragment(SsgTvFragment fragment) {
        fragment.service = new SsgTvService();
    }

    public void injectMLNBFragment(MLNBFragment fragment) {
        fragment.repository = new MenuRepository();
    }

    /** The screen takes nothing injected: its view model gets the repository (see FragmentFactories). */
    @Override
    public void injectOMStoreDetailFragment(OMStoreDetailFragment fragment) {
    }

    /**
     * This screen takes its repository through a setter rather than a field.
     */
    public void injectPlanShopDetailFragment(PlanShopDetailFragment fragment) {
        fragment.setRepository(new PlanShopRepository());
    }

    /**
     * The overrides come from the implemented injector interfaces; the other inject methods are
     * plain methods.
     */
    @Override
    public void injectAlternativeProductsLayerFragment(AlternativeProductsLayerFragment fragment) {
        fragment.repository = new AlternativeProductsRepository();
    }

    public void injectFamilyTemplateFragment(FamilyTemplateFragment fragment) {
        fragment.repository = new MallHeaderRepository();
    }

    /** The page takes nothing injected: its view model makes its own header request. */
    @Override
    public void injectBrandStoreSubTemplateFragment(BrandStoreSubTemplateFragment fragment) {
    }

    /**
     * The test screen's nested fragment gets its own link repository.
     */
    @Override
    public void injectLinkManagerTestFragment_TestFragment(LinkManagerTestFragment.TestFragment fragment) {
        fragment.repository = new LinkManagerRepository();
    }

    @Override
    public void injectTripFlightFragment(TripFlightFragment fragment) {
        // A new service per call, like the rest.
        fragment.service = new TripService();
    }

    public void injectTripPlanShopFragment(TripPlanShopFragment fragment) {
        fragment.repository = new TripRepository();
    }
}
