package unnamed;

/** View ids of the app's layouts. */
public final class IdRes {
    public static final int root_layout = R.id.root_layout;
    public static final int light_appbar_iv_top = R.id.light_appbar_iv_top;
    public static final int vFloatingDim = R.id.vFloatingDim;
    public static final int layout_appbar_main = R.id.layout_appbar_main;
    public static final int layout_floating = R.id.layout_floating;
    public static final int layout_appbar_top = R.id.layout_appbar_top;
    public static final int layout_back = R.id.layout_back;
    public static final int layout_filter = R.id.layout_filter;
    public static final int btnEvent = R.id.btnEvent;
    public static final int appbar_floating_live = R.id.appbar_floating_live;
    public static final int appbar_floating_group = R.id.appbar_floating_group;
    public static final int appbar_floating_service = R.id.appbar_floating_service;
    public static final int main_root = R.id.main_root;
    public static final int main_screen_container = R.id.main_screen_container;
    public static final int live_screen_container = R.id.live_screen_container;
    public static final int always_on_top_container = R.id.always_on_top_container;
    public static final int splash_container = R.id.splash_container;
    public static final int bottom_bar_layout = R.id.bottom_bar_layout;
    public static final int iv_promotion_bg_img = R.id.iv_promotion_bg_img;
    public static final int txt_dont_see = R.id.txt_dont_see;
    public static final int txt_close = R.id.txt_close;
    public static final int infoImg = R.id.infoImg;
    public static final int never = R.id.never;
    public static final int goAgree = R.id.goAgree;
    public static final int v_popup = R.id.v_popup;
    public static final int flRoot = R.id.flRoot;
    public static final int rvCards = R.id.rvCards;
    public static final int etComment = R.id.etComment;
    public static final int cbCapture = R.id.cbCapture;
    public static final int flLeft = R.id.flLeft;
    public static final int flRight = R.id.flRight;
    public static final int brLeft = R.id.brLeft;
    public static final int defaultWidth = R.id.defaultWidth;

    private IdRes() {
    }
    public static final int puView = R.id.puView;
    public static final int sdItemImg = R.id.sdItemImg;
    public static final int tvDiscountRate = R.id.tvDiscountRate;
    public static final int tvItemNm = R.id.tvItemNm;
    public static final int tvItemPrice = R.id.tvItemPrice;
    public static final int selectbox_data = R.id.selectbox_data;
    public static final int selectbox_init_name = R.id.selectbox_init_name;
    public static final int selectbox_optnbar_info = R.id.selectbox_optnbar_info;
    public static final int rootView = R.id.rootView;
    public static final int initName = R.id.initName;
    public static final int btnClose = R.id.btnClose;
    public static final int btnCloseCalendar = R.id.btnCloseCalendar;
    public static final int selectionLayout = R.id.selectionLayout;
    public static final int etSearch = R.id.etSearch;
    public static final int rvOption = R.id.rvOption;
    public static final int layoutCalendar = R.id.layoutCalendar;
    public static final int tvBuyTitle = R.id.tvBuyTitle;
    public static final int viewCalendar = R.id.viewCalendar;
    public static final int layoutOptionPrice = R.id.layoutOptionPrice;
    public static final int tvOptionPrice = R.id.tvOptionPrice;
    public static final int btnSelect = R.id.btnSelect;
}
