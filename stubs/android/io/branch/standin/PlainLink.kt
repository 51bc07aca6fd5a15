// Stand-in for Branch's link service, which can't be reached here: where the Branch SDK can't make
// a short link, this builds a plain link from the same parameters (the object's custom metadata, the
// link's channel, feature and control parameters), so the share still carries the dish and restaurant.
// When such a link opens the app, Branch's session can't ask the service for the link's data either;
// opened() then hands the session callback the link's own parameters as that data.
package io.branch.standin

import android.net.Uri
import com.telvanex.user.util.AppConstants
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.LinkProperties
import org.json.JSONObject

object PlainLink {
    // on the app's own link domain, which its manifest opens
    private val base = Uri.parse("https://" + AppConstants.GOGO_DEEP_LINK + "/share")

    fun of(content: BranchUniversalObject, link: LinkProperties): String {
        val b = base.buildUpon()
        content.contentMetadata.customMetadata.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        link.channel?.let { b.appendQueryParameter("~channel", it) }
        link.feature?.let { b.appendQueryParameter("~feature", it) }
        link.controlParams.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        return b.build().toString()
    }

    /** The session callback for a start by [data]: a plain link's parameters where the service answers with an error. */
    fun opened(data: Uri?, listener: Branch.BranchReferralInitListener) = Branch.BranchReferralInitListener { params, error ->
        if (error != null && data?.host == base.host && data.path == base.path) {
            val own = JSONObject()
            data.queryParameterNames.forEach { own.put(it, data.getQueryParameter(it)) }
            listener.onInitFinished(own, null)
        } else {
            listener.onInitFinished(params, error)
        }
    }
}
