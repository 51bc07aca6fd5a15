/*
 * Same start, DashBoardData success and failure shape as InviteEarnListener.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.network.responses.dashboard.DashBoardData

interface SettingListener {

    fun onStarted()

    fun onSuccess(dashboardData: DashBoardData)

    fun onFailure(message: String)
}
