// Stand-in for Branch's link service, which can't be reached here: where the Branch SDK can't make
// a short link, this builds a plain link from the same parameters (the object's custom metadata, the
// link's channel, feature and control parameters), so the share still carries the dish and restaurant.
package io.branch.standin

import android.net.Uri
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

object PlainLink {
    fun of(content: BranchUniversalObject, link: LinkProperties): String {
        val b = Uri.parse("https://app.link/share").buildUpon()
        content.contentMetadata.customMetadata.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        link.channel?.let { b.appendQueryParameter("~channel", it) }
        link.feature?.let { b.appendQueryParameter("~feature", it) }
        link.controlParams.forEach { (k, v) -> b.appendQueryParameter(k, v) }
        return b.build().toString()
    }
}
