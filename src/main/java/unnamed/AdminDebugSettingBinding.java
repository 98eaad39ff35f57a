/*
 * Holds a typed reference to each view of admin_debug_setting that the settings screen works with.
 * Each reference is found once, in the constructor, by the id of the same name under the root.
 * inflate is the entry point: DataBindingUtil inflates the layout and returns its binding as this
 * type. The binding sets no values and adds no listeners. The switches, text rows, fields and
 * buttons keep whatever state the layout gives them until the code that holds the binding changes
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.minolio.base.R;

/**
 * Data binding for admin_debug_setting, without variables. The admin settings screen: its switches,
 * rows, fields and buttons.
 */
public class AdminDebugSettingBinding extends PlainDataBinding {
    /**
     * The only image view; like every field here, it is final and assigned exactly once, in the
     * constructor.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Each SwitchCompat starts in the checked state the layout declares; the binding neither reads
     * it nor listens for changes, which is left to the holder.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swToolBar;
    /**
     * Bound as a TextView despite the ly prefix, so the view with this id must be a TextView or a
     * subclass of one, such as a Button.
     */
    @NonNull
    public final android.widget.TextView lyServerSetting;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swCacheSetting;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swHttpToHttps;
    @NonNull
    public final android.widget.TextView lyUrlLanding;
    @NonNull
    public final android.widget.TextView lyTestUrlCase;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swMockUp;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swReplaceDataMode;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swBaseComponent;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swViewHolderNm;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swShowUnitData;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swApiMonitor;
    @NonNull
    public final android.widget.TextView lyComponentTest;
    /**
     * The switches that follow are bound the same way as the ones above; each has its own id.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swSection;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swEmptyStack;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swImageMonitor;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swImageDebug;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swRemoteImage;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swImgTest;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swTransTest;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swPerformance;
    /**
     * The three reset rows are TextViews like the other ly rows, with no click handling of their
     * own.
     */
    @NonNull
    public final android.widget.TextView lyResetAll;
    @NonNull
    public final android.widget.TextView lyResetStaticJson;
    @NonNull
    public final android.widget.TextView lyResetLoginCookie;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swTrackingLog;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swReactingLog;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swReactingLog2;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAdLog;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swLinkManagerTestCase;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swAppStatic;
    @NonNull
    public final android.widget.TextView lyTestCustomUrl;
    /**
     * Another TextView row; all ly rows except one are TextViews.
     */
    @NonNull
    public final android.widget.TextView lyLocalWebTest;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebViewMasking;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swChromeWebDebug;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebViewJs;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebViewJsErrorDebug;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebViewWebMessage;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swShowCustomUrl;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebViewCache;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebDataStorage;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swWebHistory;
    @NonNull
    public final android.widget.TextView lyInAppSampleHtml;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swShowHttpCookieInfo;
    @NonNull
    public final android.widget.TextView lyCopyCommonInfo;
    @NonNull
    public final android.widget.TextView lyShowPushData;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swShake;
    /**
     * Unlike the other ly rows, this one is a LinearLayout, the only container type among the
     * fields.
     */
    @NonNull
    public final android.widget.LinearLayout lyAdultVerfiyClear;
    /**
     * A Button found under its own id; the binding keeps no link between it and the LinearLayout
     * above.
     */
    @NonNull
    public final android.widget.Button btnAdultVerfiyClear;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swClientModuleDebug;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swClientModuleLocalData;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swMetaDataDebug;
    @NonNull
    public final android.widget.TextView lyTestCaseStore;
    @NonNull
    public final android.widget.TextView lyTestCaseSearch;
    @NonNull
    public final android.widget.TextView lyTestCaseProd;
    /**
     * The first of two EditText fields; the binding only exposes them, so reading or checking what
     * is typed is left to the holder.
     */
    @NonNull
    public final android.widget.EditText edtProdId;
    @NonNull
    public final android.widget.Button btnGo;
    /**
     * The second EditText, declared just before its own Button.
     */
    @NonNull
    public final android.widget.EditText editCurDate;
    @NonNull
    public final android.widget.Button btnSetCurDate;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swDebugTemplateUnit;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swChecker;
    /**
     * The last field, a Button; the fields run in the same order as the lookups in the
     * constructor.
     */
    @NonNull
    public final android.widget.Button btnChecker;

    public AdminDebugSettingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Java requires the super call first, so PlainDataBinding receives the component and the
        // root before any lookup.
        super(bindingComponent, root);
        // findViewById is generic, so each assignment casts the result to the field's type; a view
        // of another class under one of these ids throws ClassCastException here, when the binding
        // is built.
        this.ivBack = root.findViewById(R.id.ivBack);
        this.swToolBar = root.findViewById(R.id.swToolBar);
        this.lyServerSetting = root.findViewById(R.id.lyServerSetting);
        this.swCacheSetting = root.findViewById(R.id.swCacheSetting);
        this.swHttpToHttps = root.findViewById(R.id.swHttpToHttps);
        this.lyUrlLanding = root.findViewById(R.id.lyUrlLanding);
        this.lyTestUrlCase = root.findViewById(R.id.lyTestUrlCase);
        this.swMockUp = root.findViewById(R.id.swMockUp);
        this.swReplaceDataMode = root.findViewById(R.id.swReplaceDataMode);
        this.swBaseComponent = root.findViewById(R.id.swBaseComponent);
        this.swViewHolderNm = root.findViewById(R.id.swViewHolderNm);
        this.swShowUnitData = root.findViewById(R.id.swShowUnitData);
        this.swApiMonitor = root.findViewById(R.id.swApiMonitor);
        this.lyComponentTest = root.findViewById(R.id.lyComponentTest);
        this.swSection = root.findViewById(R.id.swSection);
        this.swEmptyStack = root.findViewById(R.id.swEmptyStack);
        this.swImageMonitor = root.findViewById(R.id.swImageMonitor);
        this.swImageDebug = root.findViewById(R.id.swImageDebug);
        this.swRemoteImage = root.findViewById(R.id.swRemoteImage);
        this.swImgTest = root.findViewById(R.id.swImgTest);
        this.swTransTest = root.findViewById(R.id.swTransTest);
        this.swPerformance = root.findViewById(R.id.swPerformance);
        // Each lookup stands alone, so lookups can be reordered without any change in result.
        this.lyResetAll = root.findViewById(R.id.lyResetAll);
        this.lyResetStaticJson = root.findViewById(R.id.lyResetStaticJson);
        this.lyResetLoginCookie = root.findViewById(R.id.lyResetLoginCookie);
        this.swTrackingLog = root.findViewById(R.id.swTrackingLog);
        this.swReactingLog = root.findViewById(R.id.swReactingLog);
        this.swReactingLog2 = root.findViewById(R.id.swReactingLog2);
        this.swAdLog = root.findViewById(R.id.swAdLog);
        this.swLinkManagerTestCase = root.findViewById(R.id.swLinkManagerTestCase);
        this.swAppStatic = root.findViewById(R.id.swAppStatic);
        this.lyTestCustomUrl = root.findViewById(R.id.lyTestCustomUrl);
        this.lyLocalWebTest = root.findViewById(R.id.lyLocalWebTest);
        this.swWebViewMasking = root.findViewById(R.id.swWebViewMasking);
        this.swChromeWebDebug = root.findViewById(R.id.swChromeWebDebug);
        this.swWebViewJs = root.findViewById(R.id.swWebViewJs);
        this.swWebViewJsErrorDebug = root.findViewById(R.id.swWebViewJsErrorDebug);
        this.swWebViewWebMessage = root.findViewById(R.id.swWebViewWebMessage);
        this.swShowCustomUrl = root.findViewById(R.id.swShowCustomUrl);
        this.swWebViewCache = root.findViewById(R.id.swWebViewCache);
        this.swWebDataStorage = root.findViewById(R.id.swWebDataStorage);
        this.swWebHistory = root.findViewById(R.id.swWebHistory);
        this.lyInAppSampleHtml = root.findViewById(R.id.lyInAppSampleHtml);
        this.swShowHttpCookieInfo = root.findViewById(R.id.swShowHttpCookieInfo);
        this.lyCopyCommonInfo = root.findViewById(R.id.lyCopyCommonInfo);
        this.lyShowPushData = root.findViewById(R.id.lyShowPushData);
        this.swShake = root.findViewById(R.id.swShake);
        // Both the LinearLayout and the Button are looked up directly from root, not through one
        // another.
        this.lyAdultVerfiyClear = root.findViewById(R.id.lyAdultVerfiyClear);
        this.btnAdultVerfiyClear = root.findViewById(R.id.btnAdultVerfiyClear);
        this.swClientModuleDebug = root.findViewById(R.id.swClientModuleDebug);
        this.swClientModuleLocalData = root.findViewById(R.id.swClientModuleLocalData);
        this.swMetaDataDebug = root.findViewById(R.id.swMetaDataDebug);
        this.lyTestCaseStore = root.findViewById(R.id.lyTestCaseStore);
        this.lyTestCaseSearch = root.findViewById(R.id.lyTestCaseSearch);
        this.lyTestCaseProd = root.findViewById(R.id.lyTestCaseProd);
        // The fields hold the views themselves, so text typed later can be read at any time
        // through them.
        this.edtProdId = root.findViewById(R.id.edtProdId);
        this.btnGo = root.findViewById(R.id.btnGo);
        this.editCurDate = root.findViewById(R.id.editCurDate);
        this.btnSetCurDate = root.findViewById(R.id.btnSetCurDate);
        this.swDebugTemplateUnit = root.findViewById(R.id.swDebugTemplateUnit);
        this.swChecker = root.findViewById(R.id.swChecker);
        // A field added to the class needs its lookup here too, or Java rejects the class because
        // a final field is left unassigned.
        this.btnChecker = root.findViewById(R.id.btnChecker);
    }

    @NonNull
    public static AdminDebugSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the new root is added to parent. With a null parent, the
        // root's layout parameters from the XML are dropped, as LayoutInflater does.
        return DataBindingUtil.inflate(inflater, R.layout.admin_debug_setting, parent, attachToParent);
    }
}
