/*
 * Minimal contract of start, DashBoardData success and failure message, the same shape as
 * SettingListener.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.network.responses.dashboard.DashBoardData

interface InviteEarnListener {

    fun onStarted()

    fun onSuccess(dashboardData: DashBoardData)

    fun onFailure(message: String)
}
