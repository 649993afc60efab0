/*
 * Tracks unseen refund changes with two persisted counters. initRefundData stores the fetched
 * refund list size, saveRefundConsumptionCount copies that size into the second counter,
 * isConsumption compares the two, and showRefundTipDialog shows the dialog while they differ.
 */
package com.zaltabex.module_user.network.repository

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.dialog.RefundTipDialog
import com.zaltabex.module_user.network.retrofit.UserNetwork

/**
 * 退款仓库
 */
object RefundRepository {

    private const val REFUND_COUNT = "RefundCount"
    private const val REFUND_CONSUMPTION_COUNT = "REFUND_CONSUMPTION_COUNT"

    /**
     * 如果有退款记录，显示退款tip对话框
     */
    @JvmStatic
    fun showRefundTipDialog(context: Context) {
        // 如果存在消耗，弹出退款提示对话框
        if (isConsumption()) {
            RefundTipDialog(context).show()
        }
    }

    /**
     * 判断是否存在消耗
     */
    @JvmStatic
    fun isConsumption(): Boolean {
        // Both counters default to 0, so they match before any save; for example, a stored refund
        // count of 3 and a consumed count of 2 return true until the copy sets the consumed count
        // to 3.
        return MmkvUtils.get(REFUND_COUNT, 0) != MmkvUtils.get(REFUND_CONSUMPTION_COUNT, 0)
    }

    /**
     * 存储退款记录数量
     */
    @JvmStatic
    fun saveRefundCount(count: Int) {
        MmkvUtils.save(REFUND_COUNT, count)
    }

    /**
     * 存储退款消费记录值
     */
    @JvmStatic
    fun saveRefundConsumptionCount() {
        // 读取当前数量
        MmkvUtils.save(REFUND_CONSUMPTION_COUNT, MmkvUtils.get(REFUND_COUNT, 0))
    }

    /**
     * 初始化退款数据
     */
    suspend fun initRefundData() {
        runCatching {
            val response = UserNetwork.getRefundResult(UserInfoUtils.getInstance().userInfoEntity.token)
            LogUtils.d("退款结果数据:${response}")
            if (response.code == 200) {
                response.data.data_list
            } else {
                emptyList()
            }
        }.onFailure {
            LogUtils.e(it.message)
        }.onSuccess {
            // A non-200 code yields an empty list, so 0 is stored; a thrown error skips this and
            // leaves the old count.
            saveRefundCount(it.size)
        }
    }
}
