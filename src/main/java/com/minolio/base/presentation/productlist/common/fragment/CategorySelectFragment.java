/*
 * Shows a list of sibling categories over the current screen, pushed down by a top margin, and
 * reports a pick or a dismissal through a SiblingCtgSelectListener. A newInstance overload stores
 * the list on the instance and packs the margin and selected position into the arguments Bundle;
 * onViewCreated reads them back and builds the list in initView, so the list and the listener must
 * be set before the view is created. Tapping the background, pressing back, tapping the already
 * selected row, or a login or full-refresh event all go through close. Choosing a different row
 * navigates back, then reports "unselected" followed by the new position. A bar theme given at
 * creation is reapplied on every resume, and onDetach always restores the mall theme.
 */
package com.minolio.base.presentation.productlist.common.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationParams;
import unnamed.CustomSystemBarTheme;
import unnamed.DimenUtils;
import unnamed.EventSubscribe;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.MallSystemBarTheme;
import unnamed.NavigationHelper;
import unnamed.SiblingCtgAdapter;
import unnamed.SiblingCtgSelectListener;

/**
 * 카테고리 선택 리스트
 */
public class CategorySelectFragment extends BaseFragment {

	/**
	 * ListView
	 */
	public ListView listView;

	/**
	 * 형제 카테고리 List
	 */
	public ArrayList<SiblingCtg> siblingCtgList;

	/**
	 * 카테고리 선택 Listener
	 */
	public SiblingCtgSelectListener categorySelectListener;

	/**
	 * 형제 카테고리 Adapter
	 */
	public SiblingCtgAdapter categoryAdapter;

	/**
	 * 시스템 바 테마 설정
	 */
	public Pair<String, String> systemBarTheme = null;

	/**
	 * Parameter
	 */
	public static final String TOP_MARGIN = "topMargin";
	/**
	 * Argument key for the selected row index; -1 in that slot means no row is selected.
	 */
	public static final String SIBLING_POS = "siblingPos";

	public int topMargin = 0;

	/**
	 * Index of the highlighted row, or -1 for none; it is read from the arguments and then updated
	 * as rows are tapped.
	 */
	public int siblingPos = -1;

	/**
	 * Create new fragment instance.
	 */
	public static CategorySelectFragment newInstance(DisplayMall displayMall, int topMargin, int siblingPos,
	                                                 ArrayList<SiblingCtg> siblingCtgList) {
		// Empty theme strings make applySystemBarTheme do nothing, so systemBarTheme stays null
		// and onResumeFragment falls back to the mall theme.
		return newInstance(displayMall, topMargin, siblingPos, siblingCtgList, "", "");
	}

	public static CategorySelectFragment newInstance(DisplayMall displayMall, int topMargin, int siblingPos,
	                                                 ArrayList<SiblingCtg> siblingCtgList, String barTheme, String barThemeSub) {

		// 해당 위치의 카테고리가 선택 상태가 아니면 선택 없음(-1) 처리
		if (siblingCtgList.size() > 0) {
			// The list must not be null here, because size() is called without a check. The given
			// position is kept only if it points at an item marked selected. For example, position
			// 2 with item 2 unselected becomes -1, while an out-of-range position such as 5 in a
			// list of 3 is passed on unchanged.
			if (siblingPos >= 0 && siblingCtgList.size() > siblingPos && !siblingCtgList.get(siblingPos).isSelected()) {
				siblingPos = -1;
			}
		}

		CategorySelectFragment fragment = new CategorySelectFragment();
		Bundle arg = BaseFragment.createBundle(displayMall);
		arg.putInt(TOP_MARGIN, topMargin);
		arg.putInt(SIBLING_POS, siblingPos);
		fragment.setSiblingCtgList(siblingCtgList);
		fragment.setArguments(arg);
		// Besides storing the theme for later resumes, this applies it right away, at creation
		// time.
		fragment.applySystemBarTheme(barTheme, barThemeSub);

		return fragment;
	}

	public static CategorySelectFragment newInstance(DisplayMall displayMall, int topMargin, ArrayList<SiblingCtg> siblingCtgList) {
		return newInstance(displayMall, topMargin, siblingCtgList, "", "");
	}

	public static CategorySelectFragment newInstance(DisplayMall displayMall, int topMargin, ArrayList<SiblingCtg> siblingCtgList, String barTheme, String barThemeSub) {

		// Unlike the other overload, the position is derived here. The first item marked selected
		// wins, so [off, on, on] gives 1, and a null or empty list gives -1.
		int siblingPos = -1;

		if (siblingCtgList != null && siblingCtgList.size() > 0) {
			for (int i = 0; i < siblingCtgList.size(); i++) {
				if (siblingCtgList.get(i).isSelected()) {
					siblingPos = i;
					break;
				}

			}
		}

		CategorySelectFragment fragment = new CategorySelectFragment();
		Bundle arg = BaseFragment.createBundle(displayMall);
		arg.putInt(TOP_MARGIN, topMargin);
		arg.putInt(SIBLING_POS, siblingPos);
		fragment.setSiblingCtgList(siblingCtgList);
		fragment.setArguments(arg);
		fragment.applySystemBarTheme(barTheme, barThemeSub);
		return fragment;
	}

	public void setOnCategorySelectEventListener(SiblingCtgSelectListener categorySelectListener) {
		this.categorySelectListener = categorySelectListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutRes2.fragment_select_category, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// The defaults 0 and -1 match the field initialisers, which are used when a key is
			// missing from the Bundle.
			topMargin = bundle.getInt(TOP_MARGIN, 0);
			siblingPos = bundle.getInt(SIBLING_POS, -1);

			// initView runs only when arguments exist; without them listView and categoryAdapter
			// stay null.
			initView(view);
		}
	}

	/**
	 * 전달받은 값으로 시스템 바 테마 적용하기
	 */
	public final void applySystemBarTheme(String barTheme, String barThemeSub) {
		// A null or empty barTheme leaves the stored theme unchanged. barThemeSub is taken as
		// given, even when it is empty.
		if (!TextUtils.isEmpty(barTheme)) {
			systemBarTheme = new Pair<>(barTheme, barThemeSub);
			CustomSystemBarTheme.Companion.setSystemBarTheme(barTheme, barThemeSub);
		}
	}
	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		if (systemBarTheme != null) {
			CustomSystemBarTheme.Companion.setSystemBarTheme(systemBarTheme.first, systemBarTheme.second);
		} else {
			MallSystemBarTheme.Companion.setSystemBarTheme(getDisplayMall());
		}
	}

	/**
	 * 닫기 수행
	 */
	public final void close() {
		if (categorySelectListener != null)
			categorySelectListener.categoryUnselected();
		NavigationHelper.back(getActivity());
	}

	/**
	 * 화면을 초기화한다.
	 */
	public final void initView(View view) {
		final View flContainer = view.findViewById(IdRes.layoutMain);
		flContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});

		listView = (ListView) view.findViewById(IdRes.listView);

		// The action bar height is subtracted from the value just read out of the arguments, so it
		// is not taken off twice when the view is recreated. For example, 300 with a 56-pixel bar
		// gives 244. The cast requires the list's layout params to be LinearLayout.LayoutParams.
		topMargin -= DimenUtils.getActionBarHeight(getActivity());
		((LinearLayout.LayoutParams) listView.getLayoutParams()).topMargin = topMargin;

		categoryAdapter = new SiblingCtgAdapter();
		categoryAdapter.setData(siblingCtgList);
		categoryAdapter.setSelectPos(siblingPos);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past the end of the list, and any tap while the list is null,
				// are ignored.
				if (siblingCtgList != null && position < siblingCtgList.size()) {
					// 리스트 닫기
					if (siblingPos == position) {
						// Tapping the already selected row counts as a dismissal, so the listener
						// receives only categoryUnselected.
						close();
						return;
					}

					siblingPos = position;
					categoryAdapter.setSelectPos(siblingPos);
					categoryAdapter.notifyDataSetChanged();
					// Back navigation is requested before the listener runs. The listener then
					// receives categoryUnselected and selectSiblingCategory, in that order.
					NavigationHelper.back(getActivity());
					if (categorySelectListener != null) {
						categorySelectListener.categoryUnselected();
						categorySelectListener.selectSiblingCategory(position);
					}
				}
			}
		});
	}

	/**
	 * 형제 카테고리 리스트 Setter
	 */
	public void setSiblingCtgList(ArrayList<SiblingCtg> siblingList) {
		// The list is kept only in this field, not in the arguments Bundle that carries the margin
		// and position.
		this.siblingCtgList = siblingList;
	}

	@Override
	public void onCreateEnterAnimation(@NotNull AnimationParams animationParams) {

	}

	@Nullable
	@Override
	public AnimatorSet onCreateExitAnimation() {
		return null;
	}

	@Override
	public boolean onBackPressed() {
		close();
		return true;
	}

	@Override
	public void onDetach() {
		// This runs whether or not a custom theme was applied, so leaving always returns the bars
		// to the mall theme.
		MallSystemBarTheme.Companion.setSystemBarTheme(getDisplayMall());
		super.onDetach();
	}

	/**
	 * 로그인 완료시 닫기
	 */
	@EventSubscribe(eventTag = "LOGIN_COMPLETED")
	public void receiveLoginFinish() {
		close();
	}

	/**
	 * 전체 데이터 새로고침시 닫기
	 */
	@EventSubscribe(eventTag = "REFRESH_ALL_DATA")
	public void receiveRefreshData() {
		close();
	}

}
