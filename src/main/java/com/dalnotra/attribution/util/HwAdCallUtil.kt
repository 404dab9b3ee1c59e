/*
 * Reads the attribution row that AppGallery's content provider holds for this app's package and,
 * when it has a track ID, reports it with the device identifiers through ApiManager. attribute
 * reads the row's fields by fixed column index and hands them to upload. upload turns the API
 * reply into a stored success time plus onHuaweiAttrSuccess, or into onHuaweiAttrFail. On every
 * path out of attribute, the finally block clears the manager's isHuaweiRequesting flag and closes
 * the cursor.
 */
package com.dalnotra.attribution.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.dalnotra.attribution.AttributionConfig
import com.dalnotra.attribution.AttributionSdk
import com.dalnotra.attribution.api.ApiBaseListener
import com.dalnotra.attribution.api.ApiManager
import com.dalnotra.attribution.model.AttributionModel

object HwAdCallUtil {
    private const val PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5"
    private const val TAG = "HwAdCallUtil"
    /**
     * Fixed column positions in the provider's row; index 4 is the highest one read, and the
     * column-count check in attribute guards it.
     */
    private const val INDEX_ENTER_AG_TIME = 1
    private const val INDEX_INSTALLED_FINISH_TIME = 2
    private const val INDEX_START_DOWNLOAD_TIME = 3
    private const val INDEX_TRACKID = 4

    /**
     * 上传
     */
    private fun upload(
        context: Context, attributionConfig: AttributionConfig?,
        imei: String?, oaid: String?, clickAdTime: String?, downloadTime: String?,
        installTime: String?, trackId: String, apiManager: ApiManager?
    ) {
        // With a null apiManager nothing is sent and neither listener callback fires.
        apiManager?.attributeHuawei(
            attributionConfig?.userId, imei, oaid, clickAdTime, downloadTime, installTime,
            trackId, object : ApiBaseListener<AttributionModel?>() {
                override fun onApiSuccess(data: AttributionModel?) {
                    // A reply counts as success only when a model arrives with isStatus true; a
                    // null model or a false status goes to the fail branch.
                    if (data != null && data.isStatus) {
                        Log.e("yuyuyu", "huawei attr upload success!")
                        //上传成功更新成功上传时间
                        SpUtil.getInstance(context).updateHuaweiAttributeSuccessTime()
                        attributionConfig?.attributionListener?.onHuaweiAttrSuccess(data.channel)
                    } else {
                        Log.e("yuyuyu", "huawei attr upload fail!")
                        attributionConfig?.attributionListener?.onHuaweiAttrFail("huawei attr fail!")
                    }
                }

                override fun onApiFailure(message: String?) {
                    Log.e("yuyuyu", "huawei attr upload fail!")
                    attributionConfig?.attributionListener?.onHuaweiAttrFail(message)
                }
            }
        )
    }

    /**
     * 归因
     */
    fun attribute(
        context: Context,
        attributionConfig: AttributionConfig?, imei: String, oaid: String, apiManager: ApiManager?
    ) {
        val uri = Uri.parse(PROVIDER_URI)
        var cursor: Cursor? = null
        val selectionArgs = arrayOf(context.packageName)
        try {
            cursor = context.contentResolver
                .query(
                    uri, null, null,
                    selectionArgs, null, null
                )
            // A null cursor returns early, and the finally block still resets the requesting flag.
            if (cursor == null) {
                return
            }
            cursor.moveToFirst()

            Log.i(TAG, "packageName= $selectionArgs")
            // Four or fewer columns means index 4 does not exist; for example, a 4-column row has
            // indices 0 to 3, so the track ID could not be read.
            if (cursor.columnCount <= 4) {
                Log.e(TAG, "AppGallery not support")
                return
            }
            //从华为应用市场
            //进入分发页的时间
            val clickAdTime: String = cursor.getString(INDEX_ENTER_AG_TIME)
            Log.d(TAG, "enter AppGallery time = $clickAdTime")
            //安装完成的时间
            val installTime: String = cursor.getString(INDEX_INSTALLED_FINISH_TIME)
            Log.d(TAG, "installed time = $installTime")
            //开始下载的时间
            val downloadTime: String = cursor.getString(INDEX_START_DOWNLOAD_TIME)
            Log.d(TAG, "download time = $downloadTime")
            //跟踪ID
            val trackId = cursor.getString(INDEX_TRACKID)
            Log.d(TAG, "track id = $trackId")
            // TextUtils.isEmpty is true for null as well as for an empty string, so past this
            // check trackId is non-null and the !! below cannot throw.
            if (TextUtils.isEmpty(trackId)) {
                //无跟踪 ID 不上报
                return
            }
            //调用归因接口，进行上报
            upload(
                context, attributionConfig, imei, oaid, clickAdTime, downloadTime,
                installTime, trackId!!, apiManager
            )
        } catch (ex: Exception) {
        } finally {
            // Runs on every exit, including the early returns and caught exceptions, so the flag
            // is cleared whenever attribute returns.
            AttributionSdk.getAttributionManger().isHuaweiRequesting = false
            cursor?.close()
        }
    }
}
