/*
 * Callbacks for invite details: the InviteDetailDatas summary, a list of InviteUserDetail users,
 * wallet history items, transfer success, a tap carrying an Int level, and two message failure
 * forms.
 */
package com.telvanex.user.ui.listener

import com.telvanex.user.data.network.responses.invitedetail.InviteDetailDatas
import com.telvanex.user.data.network.responses.invitedetail.InviteUserDetail
import com.telvanex.user.data.network.responses.wallet.WalletItemData

interface InviteDetailListener {

    fun onStarted()

    fun onSuccessInviteDetail(inviteDetailData: InviteDetailDatas)

    fun onSuccessInviteList(userList: ArrayList<InviteUserDetail>)

    fun onInviteListSucces()

    fun onFailure(message: String)

    fun onFailureMessage(message: String)

    fun onAmountTransferSucess()

    fun onGetWalletData(wallet_history: ArrayList<WalletItemData>)
    fun onItemClick(level : Int)
}
