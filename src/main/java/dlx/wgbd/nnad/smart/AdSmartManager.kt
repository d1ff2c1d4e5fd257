/*
 * Keeps a rolling record of recent ad load results for one slot and moves that slot's stored
 * cursor when the success rate leaves the configured band. The slot's SlotFlowState is read from
 * PrefsObjectStore, updated in memory, logged and then written back. The cursor change is reported
 * to AnalyticsEvents.
 */
package dlx.wgbd.nnad.smart

import app.download.core.AdLogger
import app.download.core.AnalyticsEvents
import app.download.core.BitMasks
import app.download.core.KeyResolver
import app.download.core.PrefsObjectStore
import app.download.core.SlotFlowState
import app.download.core.SmartAdParams
import app.download.core.StringHelper

/**
 * 智能轨道推进管理器：根据广告调用成功率自动调节得分
 */
class AdSmartManager(
    /** 广告flow唯一标识 */
    @JvmField val slotId: String,
    /** 广告得分流数量 */
    @JvmField val flowSize: Int,
    /** 广告加载最低成功线 */
    @JvmField var adBestLineLow: Int,
    /** 广告加载最高成功线 */
    @JvmField var adBestLineHigh: Int
) {

    /** 广告请求状态注解 */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdRequestStatus

    /** 记录每次广告加载结果 */
    fun recordResult(position: Int, @AdRequestStatus result: Int, params: SmartAdParams?) {
        val flow: SlotFlowState? = PrefsObjectStore.get(slotId)
        // The `!!` throws if no state is stored for slotId. Example: with flowSize 5, cursor 0
        // maps to position 4 and cursor 4 maps to position 0.
        val pos = flowSize - flow!!.cursor - 1
        // 当前位置不是正在统计的flow，不记录
        if (position != pos) {
            StringHelper.getString(StringHelper.getString(""))
            AnalyticsEvents.onPositionMismatch()
            return
        }
        // Non-positive bounds are replaced with 60 and 30 on the fields themselves, so the
        // defaults stay for later calls.
        if (adBestLineHigh <= 0) {
            adBestLineHigh = 60
        }
        if (adBestLineLow <= 0) {
            adBestLineLow = 30
        }
        if (flow.count < 0) {
            flow.count = 0
        }
        // The count stops at 10, so the rate is only checked once ten results are in.
        flow.count = if (flow.count >= 10) 10 else flow.count + 1
        // 最近10次请求结果按位保存，成功次数即置位的bit数
        val newBits = (flow.status shl 1) + result
        flow.status = newBits and BitMasks.MASKS[10]
        flow.success = java.lang.Integer.bitCount(flow.status)
        var changed = false
        if (flow.count >= 10) {
            // With the default bounds, 2 successes give 20, which moves the cursor down unless it
            // is 0. 7 successes give 70, which moves it up unless it is at flow.flowSize - 1. 5
            // successes give 50, which keeps it.
            val successRate = 100 * flow.success / flow.count
            if (successRate < adBestLineLow) {
                if (flow.cursor != 0) {
                    flow.cursor -= 1
                    changed = true
                }
            } else if (successRate > adBestLineHigh && flow.cursor != flow.flowSize - 1) {
                flow.cursor += 1
                changed = true
            }
            // Clearing the history means the new cursor needs ten fresh results before it can move
            // again.
            if (changed) {
                flow.count = 0
                flow.success = 0
                flow.status = 0
            }
        }
        val logMsg = String.format(
            StringHelper.getString(StringHelper.getString("")),
            flow.slotId, flow.cursor, flow.count,
            flow.success, Integer.toBinaryString(flow.status)
        )
        AdLogger.debug(logMsg)
        if (changed) {
            pos.toString()
            flow.success.toString()
            StringHelper.getString(StringHelper.getString(""))
            AnalyticsEvents.onCursorChanged()
        }
        // Writing back persists every change made above, including the reset.
        PrefsObjectStore.put(slotId, flow)
    }
}
