/*
 * Shows a category picker over a special store screen. newInstance keeps the menu data in fields.
 * onCreateView places the menu bar and flattens the store's category hierarchy into a tree list.
 * Tapping the backdrop, menu or logo, picking an item, or a login or refresh event all go through
 * close(), which tells the selection listener and navigates back. While this screen shows, the
 * system bar takes the family brand's colours; it goes back to the site default on detach and on
 * resume when there is no family data.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView;
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationParams;
import unnamed.CategoryItemClickListener;
import unnamed.CategorySelectListener;
import unnamed.CategoryTree;
import unnamed.CategoryTreeAdapter;
import unnamed.CategoryTreeBuilder;
import unnamed.CategoryTreeImpl;
import unnamed.DimenUtils;
import unnamed.EventDispatcher;
import unnamed.EventSubscribe;
import unnamed.LayoutIds;
import unnamed.MallSystemBar;
import unnamed.MenuBarData;
import unnamed.NavigationHelper;
import unnamed.NoArgFunction;
import unnamed.StringIds;
import unnamed.SystemBarTheme;
import unnamed.ViewExtKt;
import unnamed.ViewIds;

@Deprecated
public class SpecialCategorySelectFragment extends BaseFragment implements CategoryItemClickListener {

	public LinearLayout mainLayout;

	public ListView treeList;

	public BrandStoreMenuBarView menuBarView;

	public MenuBarData brandInfo;

	public MenuBarData familyBrandInfo;

	public ArrayList<CtgTree> siblingCtgList;

	/**
	 * Stays null until buildCategoryTree runs with a non-null siblingCtgList; each run replaces it
	 * with a new tree.
	 */
	public CategoryTree<CtgTree> categoryTree = null;

	public CategoryTreeAdapter categoryAdapter;

	public CategorySelectListener categorySelectListener;

	public NoArgFunction<Unit> logoClickListener;

	/**
	 * Starts as the screen offset passed in the arguments. initView then subtracts the status bar
	 * and action bar heights, so the value becomes the menu bar's margin inside the content area.
	 */
	public int topMargin;

	/**
	 * This same set instance is handed to the adapter, so the adapter and this fragment share one
	 * selection set.
	 */
	public Set<Long> selectedIds = new HashSet<>();

	/**
	 * The menu data stays in fields and only topMargin goes into the arguments bundle, so a screen
	 * that the system recreates has none and closes. setData reads data at once, so a null data
	 * throws here.
	 */
	public static SpecialCategorySelectFragment newInstance(DisplayMall displayMall, MenuBarData data, int topMargin) {
		SpecialCategorySelectFragment fragment = new SpecialCategorySelectFragment();
		Bundle arguments = BaseFragment.createBundle(displayMall);
		arguments.putInt("topMargin", topMargin);
		fragment.setData(data);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Recreated by the system without newInstance: there is no menu data to show.
		if (brandInfo == null) {
			ViewExtKt.removeFromParent(this);
			return null;
		}
		View view = inflater.inflate(LayoutIds.fragment_special_select_category, container, false);
		// Must run before initView, because initView subtracts the bar heights from the value read
		// here.
		readTopMarginArgument();
		initView(view);
		buildCategoryTree();
		return view;
	}

	public final void readTopMarginArgument() {
		Bundle args = getArguments();
		if (args != null) {
			topMargin = args.getInt("topMargin", 0);
		}
	}

	public final void initView(View view) {
		mainLayout = (LinearLayout) view.findViewById(ViewIds.layoutMain);
		// The main layout fills the screen behind the menu and list, so a tap outside them closes
		// the picker.
		mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeFragment(SpecialCategorySelectFragment.this);
			}
		});

		treeList = (ListView) view.findViewById(ViewIds.tree_list);

		initMenuBarView(view);

		// For example, a passed offset of 300 with a status bar of 60 and an action bar of 140
		// leaves a top margin of 100.
		topMargin -= DimenUtils.getStatusBarHeight(getActivity());
		topMargin -= DimenUtils.getActionBarHeight(getActivity());
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuBarView.getLayoutParams();
		// This changes the params object in place; the view was just inflated and is not yet
		// attached, so the first layout picks the margin up.
		layoutParams.topMargin = topMargin;

		applySystemBarTheme(familyBrandInfo);
	}

	public void initMenuBarView(View view) {
		menuBarView = view.findViewById(ViewIds.menuBarView);
		menuBarView.setDisplayMall(getDisplayMall());
		menuBarView.setBridgeCallback(this);
		menuBarView.setOnMenuClicked(this::onMenuClicked);
		menuBarView.setOnLogoClicked(this::onLogoClicked);
		menuBarView.setLeftMenuIcon(false);
		menuBarView.setData(brandInfo);
		menuBarView.setVisibility(View.VISIBLE);
	}

	/**
	 * The menu bar takes Kotlin function callbacks, so these handlers return Unit.INSTANCE.
	 */
	private Unit onMenuClicked(View view, MenuBarData data) {
		close();
		return Unit.INSTANCE;
	}

	private Unit onLogoClicked() {
		// close runs before the logo listener, so the listener fires after the category listener
		// has been told and back navigation has started.
		close();
		if (logoClickListener != null) {
			logoClickListener.invoke();
		}
		return Unit.INSTANCE;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// This is paired with the unregistration in onDestroy; the two EventSubscribe handlers
		// receive events only between these calls.
		EventDispatcher.get().register(this);
		if (brandInfo != null) {
			getTrackingParam().setSpcShopId(brandInfo.getStoreId());
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreateEnterAnimation(@NotNull AnimationParams params) {
		// 처리 없음
		// do nothing!
	}

	@Nullable
	@Override
	public AnimatorSet onCreateExitAnimation() {
		return null;
	}

	@Override
	public void onDestroy() {
		try {
			// A failure here is printed and ignored, so super.onDestroy still runs.
			EventDispatcher.get().unRegister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onBackPressed() {
		// The back key tells the listener, as close does, but leaves the navigation itself to the
		// base class.
		notifyCategorySelected();
		return super.onBackPressed();
	}

	@Override
	public void onDetach() {
		// This undoes applySystemBarTheme and restores the site's own bar theme when the picker
		// leaves.
		MallSystemBar.setSystemBarTheme(getDisplayMall().getSiteNo());
		super.onDetach();
	}

	@EventSubscribe(eventTag = "LOGIN_COMPLETED")
	public void receiveLoginFinish() {
		close();
	}

	@EventSubscribe(eventTag = "REFRESH_ALL_DATA")
	public void receiveRefreshData() {
		close();
	}

	public static void closeFragment(SpecialCategorySelectFragment fragment) {
		fragment.close();
	}

	public final void close() {
		// With no fragment manager the fragment is not attached, so close does nothing at all.
		// Events or clicks that arrive after detaching neither notify the listener nor navigate
		// again.
		if (getFragmentManager() != null) {
			notifyCategorySelected();
			NavigationHelper.back(getActivity());
		}
	}

	public final void notifyCategorySelected() {
		if (categorySelectListener != null) {
			categorySelectListener.onCategorySelected();
		}
	}

	// Flattens the category hierarchy (up to four levels) into the tree, adding a "show all" entry before each child list
	public final void buildCategoryTree() {
		if (siblingCtgList == null) {
			return;
		}

		categoryTree = new CategoryTreeImpl<>();

		CategoryTreeBuilder<CtgTree> treeBuilder = new CategoryTreeBuilder<>(categoryTree);
		for (CtgTree sibling : siblingCtgList) {
			treeBuilder.sequentiallyAddNextNode(sibling, 0);

			if (sibling.getSubDispCtgList() == null) {
				continue;
			}

			for (int i =0; i < sibling.getSubDispCtgList().size(); i++) {
				CtgTree parent = sibling.getSubDispCtgList().get(i);

				// Before the first child of each node, a "show all" row is added that carries the
				// parent's id and menu type. For example, top-level A with children B and C gives
				// rows A at depth 0, then "show all" for A, B and C at depth 1.
				if (i == 0) {
					CtgTree ctg = new CtgTree();
					ctg.setDispCtgNm(getContext().getResources().getString(StringIds.category_show_all));
					ctg.setDispCtgId(sibling.getDispCtgId());
					ctg.setMenuType(sibling.getMenuType());

					treeBuilder.sequentiallyAddNextNode(ctg, 1);
				}

				treeBuilder.sequentiallyAddNextNode(parent, 1);

				if (parent.getSubDispCtgList() == null) {
					continue;
				}

				for (int j = 0; j < parent.getSubDispCtgList().size(); j++) {
					CtgTree child = parent.getSubDispCtgList().get(j);

					if (j == 0) {
						CtgTree ctg = new CtgTree();
						ctg.setDispCtgNm(getContext().getResources().getString(StringIds.category_show_all));
						ctg.setDispCtgId(parent.getDispCtgId());
						ctg.setMenuType(parent.getMenuType());

						treeBuilder.sequentiallyAddNextNode(ctg, 2);
					}

					treeBuilder.sequentiallyAddNextNode(child, 2);

					if (child.getSubDispCtgList() == null) {
						continue;
					}

					// Only four levels are read; any lists below depth 3 are never added to the
					// tree.
					for (int k = 0; k < child.getSubDispCtgList().size(); k++) {
						CtgTree subChild = child.getSubDispCtgList().get(k);

						if (k == 0) {
							CtgTree ctg = new CtgTree();
							ctg.setDispCtgNm(getContext().getResources().getString(StringIds.category_show_all));
							ctg.setDispCtgId(child.getDispCtgId());
							ctg.setMenuType(child.getMenuType());

							treeBuilder.sequentiallyAddNextNode(ctg, 3);
						}

						treeBuilder.sequentiallyAddNextNode(subChild, 3);
					}
				}
			}
		}

		categoryAdapter = new CategoryTreeAdapter(getActivity(), selectedIds, categoryTree, 5);
		categoryAdapter.setSCategoryItemClickListener(this);
		treeList.setAdapter(categoryAdapter);
		registerForContextMenu(treeList);
		categoryTree.collapseChildren(null);
	}

	@Override
	public void OnItemClick(CtgTree data) {
		// close calls onCategorySelected first, so the listener sees that callback before
		// categorySelectMove receives the chosen category.
		close();

		if( categorySelectListener != null) {
			categorySelectListener.categorySelectMove(data);
		}
		categoryAdapter.notifyDataSetChanged();
	}

	public final void applySystemBarTheme(MenuBarData menuBarData) {
		if (menuBarData != null) {
			SystemBarTheme.Companion.setSystemBarTheme(menuBarData.getBgColor(), menuBarData.getIconColor());
		}
	}

	public void setData(MenuBarData data) {
		brandInfo = data;
		// A missing menu list becomes an empty list rather than null. buildCategoryTree then still
		// sets up an adapter, with no rows.
		siblingCtgList = data.getMenuList() != null ? data.getMenuList().getSubDispCtgList() : new ArrayList<>();
		// familyBrandInfo is set only for the FAMILY type. For any other type it stays null, and
		// the bar keeps the site theme.
		if (data.getType() == BrandStoreType.FAMILY) {
			familyBrandInfo = data;
		}
	}

	public void setSiblingCtgList(ArrayList<CtgTree> siblingCtgList) {
		// This takes effect only if called before onCreateView, because that is where the tree is
		// built from this list.
		this.siblingCtgList = siblingCtgList;
	}

	public void setOnSelectCategoryClickListener(CategorySelectListener listener) {
		this.categorySelectListener = listener;
	}

	public void setLogoClickListener(NoArgFunction<Unit> logoClickListener) {
		this.logoClickListener = logoClickListener;
	}

	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		// Resuming re-applies the family colours, or the site default when there are none, in case
		// another screen changed the bar meanwhile.
		if (familyBrandInfo != null) {
			applySystemBarTheme(familyBrandInfo);
		} else {
			MallSystemBar.setSystemBarTheme(getDisplayMall().getSiteNo());
		}
	}
}
