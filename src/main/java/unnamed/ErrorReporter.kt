/*
 * Sends a user's error report to the server. onClickSend first tells the dialog listener, then
 * builds the request parameters from the error data, the device and the app. With capture on, it
 * draws the screen to a file, uploads it and adds the image URL before sending. If the upload
 * fails or no capture was made, it sends without the image. Each send ends in a short toast,
 * whether it succeeds or fails.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import com.minolio.base.SsgApplication
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.ReqAppErrorReport
import com.minolio.base.data.datastore.ReqUploadImage
import com.minolio.base.data.entity.UploadImage
import java.io.File

/** Sends the user's error report: the error, the comment, the device and, when asked, a capture of the screen. */
object ErrorReporter {
    @JvmStatic
    fun onClickSend(context: Context, listener: JsAlertDialog.Listener?, errorData: ErrorData?, comment: CharSequence?, capture: Boolean) {
        // The listener hears the confirmation before anything is sent, whatever the outcome.
        listener?.onConfirm()
        // A null error data becomes an empty one, so every error field goes as null and the site
        // number falls back to the top mall's.
        val params = reportParams(context, errorData ?: ErrorData(), comment?.toString().orEmpty())
        val file = if (capture) captureScreen(context) else null
        if (file == null) {
            send(context, params)
            return
        }
        val upload = RequestParams.create().apply { put(ReqUploadImage.PARAM_FILE_URI, file.path) }
        ReqUploadImage().send(config(params), upload, object : ApiCallbacks.ResultCallback<ReqUploadImage, UploadImage>() {
            override fun onResultSuccess(fromCache: Boolean, request: ReqUploadImage, data: UploadImage) {
                params["captImgUrl"] = data.imgUrl
                send(context, params)
            }

            override fun onResultError(request: ReqUploadImage, data: UploadImage?): Boolean {
                send(context, params)
                return true
            }
        })
    }

    private fun reportParams(context: Context, data: ErrorData, comment: String) = RequestParams.create().apply {
        put("errSvcTypeCd", data.errSvcTypeCd)
        put("errSvcTypeDtlCd", data.errSvcTypeDtlCd)
        put("divcDivCd", if (DeviceUtil.isTablet(context)) "tablet" else "phone")
        // config reads this same value, so the report goes to the site named here.
        put("siteNo", data.siteNo ?: DisplayMallHolder.getTopDisplayMall().siteNo)
        put("bfAppErrUrl", data.appErrUrl)
        put("apiDemndPrmtVal", data.apiParam)
        put("apiDemndRstVal", data.apiResult)
        // The cookies sent are those of the apps domain, which follows the server mode or the
        // stored base URL.
        put("cookieVal", CookieUtil.getCookies(DispSiteUrlParser.getInstance().appsDomain))
        put("errptCntt", comment)
        put("osNm", "Android")
        put("osVer", Build.VERSION.RELEASE)
        put("mobilAppNo", context.packageName)
        put("mobilAppVer", AppInfo.getVersionName())
        put("buildVer", AppInfo.getVersionCode().toString())
        put("wirlCmncWayNm", NetworkUtil.getNetworkType(context))
        put("divcMdlNm", Build.MODEL)
        put("stacCnt", NavigationHelper.getStackCount().toString())
        put("bfWebErrUrl", data.webErrUrl)
        put("trckCntt", data.trace)
        put("isApp", "Y")
    }

    private fun config(params: RequestParams) = DataStoreRequest.SiteRequestConfig(params.getString("siteNo"))

    private fun send(context: Context, params: RequestParams) {
        ReqAppErrorReport().send(config(params), params, object : ApiCallbacks.ResultCallback<ReqAppErrorReport, Any>() {
            override fun onResultSuccess(fromCache: Boolean, request: ReqAppErrorReport, data: Any) {
                ToastManager.getInstance().showToast(context, StringRes2.error_report_sent, 2000)
            }

            override fun onResultError(request: ReqAppErrorReport, data: Any?): Boolean {
                ToastManager.getInstance().showToast(context, StringRes2.error_report_failed, 2000)
                return true
            }
        })
    }

    /** The window of the screen shown, drawn to a PNG in the cache; null when there is none. */
    private fun captureScreen(context: Context): File? {
        val view = ((context as? Activity) ?: SsgApplication.sActivityContext)?.window?.decorView ?: return null
        // A view not yet laid out has no size, and createBitmap would throw on zero, so the report
        // then goes without a picture.
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(context.cacheDir, "error_report_capture.png")
        // PNG is lossless, so the quality of 100 is ignored; the fixed file name means each
        // capture replaces the last one.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The bitmap is freed once written, since only the file is needed from here on.
        bitmap.recycle()
        return file
    }
}
