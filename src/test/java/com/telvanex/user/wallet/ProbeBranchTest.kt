package com.telvanex.user.wallet

import com.telvanex.user.AppTestRunner
import com.telvanex.user.home.HomeSession
import com.telvanex.user.home.openHome
import com.telvanex.user.waitFor
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.LinkProperties
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProbeBranchTest {
    @Test
    fun probe() {
        HomeSession.signIn()
        val home = openHome()
        println("PROBE instance=" + Branch.getInstance())
        var done = false
        BranchUniversalObject().setCanonicalIdentifier("x").generateShortUrl(home, LinkProperties().addControlParameter("referCode", "AB")) { url, error ->
            println("PROBE url=$url error=$error code=${error?.errorCode}")
            done = true
        }
        try { waitFor(15) { done } } catch (e: Exception) { println("PROBE no callback") }
    }
}
