/*
 * Sorts the shared package and license lists by name, ignoring case, then shows both in one
 * vertical RecyclerView: every package row first, then every license row. The adapter keeps no
 * data of its own. It turns a flat position into an index in one of the two lists by comparing it
 * with the package count. Sorting runs in onCreate, before onCreateView builds the adapter, so the
 * rows read lists that are already in order. The title bar's back event returns to the previous
 * screen, and the header logo comes from the current mall's site number.
 */
package com.minolio.base.presentation.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.tool.titlebar.GlobalTitleBarView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayMallHolder;
import unnamed.GnbResources;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LicenseData;
import unnamed.NavigationHelper;
import unnamed.StringRes;

public class OpenSourceLicenseFragment extends BaseFragment {

    /**
     * Compares the "KEY_NAME" values ignoring case, so "okhttp" sorts before "Retrofit" even
     * though a plain compareTo would put it after, because 'o' is greater than 'R'.
     */
    public Comparator<HashMap<String, String>> keyNameComparator = new Comparator<HashMap<String, String>>() {
        @Override
        public int compare(HashMap<String, String> o1, HashMap<String, String> o2) {
            return o1.get("KEY_NAME").compareToIgnoreCase(
                    o2.get("KEY_NAME"));
        }
    };

    public static OpenSourceLicenseFragment newInstance() {
        return new OpenSourceLicenseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The sorts reorder the static LicenseData lists in place, so every later reader sees them
        // sorted; sorting again on a later creation leaves the order unchanged.
        super.onCreate(savedInstanceState);

        //오픈소스 목록, 라이센스 종류 정렬 (대소문자 구분 안함)
        Collections.sort(LicenseData.packages, keyNameComparator);
        Collections.sort(LicenseData.licenses, keyNameComparator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.fragment_opensource, container, false);

        GlobalTitleBarView titleBarView = v.findViewById(IdRes.v_title);
        titleBarView.setTitle(getResources().getString(StringRes.open_source));
        titleBarView.addCallback((event, data) -> {
            if (event.equals("BACK")) {
                NavigationHelper.back(getActivity());
            }
        });

        // Resource ids are looked up for the current mall's site, and the "RES_DROPDOWN_LOGO"
        // entry becomes the header image.
        Map<String, Integer> res = GnbResources.getGnbResIds(DisplayMallHolder.getPackageMall().getSiteNo());
        ImageView ivTitle = v.findViewById(IdRes.oss_title_drawable);
        ivTitle.setImageResource(res.get("RES_DROPDOWN_LOGO"));

        RecyclerView rv = v.findViewById(IdRes.oss_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new OpenSourceLicenseAdapter());
        return v;
    }

    /**
     * Item count, view types and row contents are all read from LicenseData on each call, so the
     * lists must not change while the list is shown without the adapter being told.
     */
    public class OpenSourceLicenseAdapter extends RecyclerView.Adapter {

        // 1: 오픈소스 목록, 2: 라이센스 종류
        @Override
        public int getItemViewType(int position) {
            // With 5 packages, positions 0 to 4 are package rows (type 1) and position 5 onward
            // are license rows (type 2).
            if (position < LicenseData.packages.size()) {
                return 1;
            } else {
                return 2;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type chooses which row layout to inflate and which holder wraps it.
            switch (viewType) {
                case 1: {
                    return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_opensource, parent, false));
                }
                case 2: {
                    return new LicenseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_opensource_license, parent, false));
                }
                default: {
                    return null;
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 1: {
                    bindPackageItem((PackageViewHolder) holder, position);
                    break;
                }
                case 2: {
                    // Subtracting the package count makes license indexes start at 0: with 5
                    // packages, position 7 binds license 2.
                    bindLicenseItem((LicenseViewHolder) holder, position - LicenseData.packages.size());
                    break;
                }
            }
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a missing key hides the view. VISIBLE
         * is set explicitly because a recycled holder may have been hidden by the row it showed
         * before.
         */
        public final void setTextOrHide(TextView v, HashMap<String, String> map, String key) {
            if (TextUtils.isEmpty(map.get(key))) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
                v.setText(map.get(key));
            }
        }

        public final void bindPackageItem(PackageViewHolder holder, int position) {
            // Only the first package row shows the section title. Both branches set visibility so
            // a recycled holder never keeps the wrong state.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }

            HashMap<String, String> map = LicenseData.packages.get(position);
            setTextOrHide(holder.nameView, map, "KEY_NAME");
            setTextOrHide(holder.linkView, map, "KEY_LINK");
            setTextOrHide(holder.copyrightView, map, "KEY_CP");
            setTextOrHide(holder.typeView, map, "KEY_TYPE");

            // The end line appears only under the last package row, just before the license rows
            // begin.
            if (position == LicenseData.packages.size() - 1) {
                holder.endLineView.setVisibility(View.VISIBLE);
            } else {
                holder.endLineView.setVisibility(View.GONE);
            }
        }

        public final void bindLicenseItem(LicenseViewHolder holder, int position) {
            // A null license entry returns before binding, so the holder keeps whatever its views
            // showed before.
            if (LicenseData.licenses.get(position) == null) {
                return;
            }

            HashMap<String, String> map = LicenseData.licenses.get(position);
            setTextOrHide(holder.licenseNameView, map, "KEY_NAME");
            setTextOrHide(holder.licenseDescView, map, "KEY_DESC");

            // The last license row hides its separator line and shows the bottom margin instead;
            // every other license row does the reverse.
            if (position == LicenseData.licenses.size() - 1) {
                holder.endLineView.setVisibility(View.GONE);
                holder.bottomMarginView.setVisibility(View.VISIBLE);
            } else {
                holder.endLineView.setVisibility(View.VISIBLE);
                holder.bottomMarginView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // The total is the sum of both lists, which matches the split used in getItemViewType.
            return LicenseData.packages.size() + LicenseData.licenses.size();
        }

        /**
         * Looks up each package row's child views once, when the row is inflated, so binding does
         * no findViewById calls.
         */
        public class PackageViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout titleLayout;
            public TextView nameView;
            public TextView linkView;
            public TextView copyrightView;
            public TextView typeView;
            public View endLineView;

            public PackageViewHolder(View v) {
                super(v);
                titleLayout = v.findViewById(IdRes.oss_title_layout);
                nameView = v.findViewById(IdRes.oss_name);
                linkView = v.findViewById(IdRes.oss_link);
                copyrightView = v.findViewById(IdRes.oss_copyright);
                typeView = v.findViewById(IdRes.oss_type);
                endLineView = v.findViewById(IdRes.oss_endline);
            }
        }

        /**
         * Both row layouts use the id oss_endline, but each lookup runs inside its own item view,
         * so each holder gets its own line.
         */
        public class LicenseViewHolder extends RecyclerView.ViewHolder {
            public TextView licenseNameView;
            public TextView licenseDescView;
            public View endLineView;
            public View bottomMarginView;

            public LicenseViewHolder(View v) {
                super(v);
                licenseNameView = v.findViewById(IdRes.oss_license_name);
                licenseDescView = v.findViewById(IdRes.oss_license_desc);
                endLineView = v.findViewById(IdRes.oss_endline);
                bottomMarginView = v.findViewById(IdRes.oss_bottom_margin);
            }
        }
    }
}
