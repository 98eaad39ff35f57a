/*
 * Gives the blossom header its own names for existing helpers through typealiases, and adds small
 * login, member-check and dialog helpers. LoginCallback turns the navigation helper's login result
 * into finishLogin. LoginBundleFactory packs the adult-certification flag for the login screen.
 * MemberChecker treats a logged-in user without a member name as a non-member and can warn them.
 * AlertDialogHelper shows a two-button dialog whenever a context exists.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.analytics.reacting.dao.ReactingLogData

/** The blossom header's names for helpers the app has under others. */
typealias ClassUtils = RegistUtil

typealias IconColorResolver = IconColorHelper

typealias ImageLoadCallback = ImageLoadKey

typealias LikeActions = LikeHelper

typealias LikeDataSource = AttnFields

typealias MallSettings = DisplayMallHolder

typealias ShopType = CommonType

typealias TrackParam = ReactingUnitText

typealias UrlNavigator = UrlOpener

typealias ViewAccessibilityHelper = AccessibilityHelper

typealias ViewObjectHolder = ViewObject

/** Hears how a login that a screen asked for ended. */
interface LoginCallback : NavigationHelper.LoginResultListener {
    fun finishLogin(loginSuccess: Boolean)

    /**
     * A default bridge, so implementers write only finishLogin.
     */
    override fun onLoginResult(isLogin: Boolean) = finishLogin(isLogin)
}

/** The arguments of the login screen. */
object LoginBundleFactory {
    /**
     * Stores the flag under the key needAdultCertification; a null value is stored as null.
     */
    @JvmStatic
    fun createLoginBundle(needAdultCertification: String?): Bundle = Bundle().apply { putString("needAdultCertification", needAdultCertification) }
}

/** Who may use member services. */
object MemberChecker {
    /** True (with a notice when showAlert) when the login is a non-member's: one without member info. */
    @JvmStatic
    fun checkNonmember(activity: FragmentActivity?, showAlert: Boolean): Boolean {
        // A logged-out user is not a non-member here. Only a login whose user info is missing, or
        // whose mbrNm is null or empty, counts.
        val nonmember = LoginChecker.isLogin() && CommonMenuManager.getUserInfo()?.mbrNm.isNullOrEmpty()
        // The notice needs an activity; without one, the check still returns its result.
        if (nonmember && showAlert && activity != null) {
            AlertDialog.Builder(activity).setMessage(StringResources.blossom_nonmember).setPositiveButton(StringResources.ok, null).show()
        }
        return nonmember
    }
}

/** A two-button notice. */
object AlertDialogHelper {
    @JvmStatic
    fun show(context: Context?, title: String?, message: String?, positive: String?, negative: String?,
             onPositive: DialogInterface.OnClickListener?, onNegative: DialogInterface.OnClickListener?) {
        // A null context shows nothing and raises no error.
        context ?: return
        // Null titles, button texts or listeners are passed to the builder unchanged.
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show()
    }
}
