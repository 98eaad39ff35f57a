/*
 * Binds the views of the app info footer layout. The layout is a merge, so inflate adds its views
 * straight into the given parent. That parent then serves as the root and as the view every id is
 * looked up in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for view_footer_app_info, the app info footer: a merge layout inflated into its parent. */
public final class FooterAppInfoBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView btnNoticeMore;
    @NonNull
    public final TextView tvMallInfo;
    @NonNull
    public final TextView btnCall;
    @NonNull
    public final TextView btnCsTalk;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnSignUp;
    @NonNull
    public final TextView btnAlarmSetting;
    @NonNull
    public final TextView btnPcVersion;
    @NonNull
    public final TextView tvBusinessNm;
    @NonNull
    public final TextView tvBusinessInfo;
    @NonNull
    public final TextView tvBankContractTitle;
    @NonNull
    public final TextView tvBankContractDesc;
    @NonNull
    public final TextView btnCompanyIntro;
    @NonNull
    public final TextView btnUseContract;
    @NonNull
    public final TextView btnFinancialContract;
    @NonNull
    public final TextView btnPersonalInfo;
    @NonNull
    public final TextView btnYouthProtection;
    @NonNull
    public final TextView btnConsumerDispute;
    @NonNull
    public final TextView btnMarketJoin;
    @NonNull
    public final TextView tvWarning;

    private FooterAppInfoBinding(@NonNull View root) {
        // Every id is looked up in the parent, where the merge placed the footer's views.
        this.root = root;
        this.tvNotice = root.findViewById(R.id.tvNotice);
        this.btnNoticeMore = root.findViewById(R.id.btnNoticeMore);
        this.tvMallInfo = root.findViewById(R.id.tvMallInfo);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnCsTalk = root.findViewById(R.id.btnCsTalk);
        this.btnLogin = root.findViewById(R.id.btnLogin);
        this.btnSignUp = root.findViewById(R.id.btnSignUp);
        this.btnAlarmSetting = root.findViewById(R.id.btnAlarmSetting);
        this.btnPcVersion = root.findViewById(R.id.btnPcVersion);
        this.tvBusinessNm = root.findViewById(R.id.tvBusinessNm);
        this.tvBusinessInfo = root.findViewById(R.id.tvBusinessInfo);
        this.tvBankContractTitle = root.findViewById(R.id.tvBankContractTitle);
        this.tvBankContractDesc = root.findViewById(R.id.tvBankContractDesc);
        this.btnCompanyIntro = root.findViewById(R.id.btnCompanyIntro);
        this.btnUseContract = root.findViewById(R.id.btnUseContract);
        this.btnFinancialContract = root.findViewById(R.id.btnFinancialContract);
        this.btnPersonalInfo = root.findViewById(R.id.btnPersonalInfo);
        this.btnYouthProtection = root.findViewById(R.id.btnYouthProtection);
        this.btnConsumerDispute = root.findViewById(R.id.btnConsumerDispute);
        this.btnMarketJoin = root.findViewById(R.id.btnMarketJoin);
        this.tvWarning = root.findViewById(R.id.tvWarning);
    }

    @NonNull
    public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout needs a parent and must attach on inflation; this inflate overload
        // attaches to parent.
        inflater.inflate(LayoutRes2.view_footer_app_info, parent);
        // The parent becomes the binding's root.
        return new FooterAppInfoBinding(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
