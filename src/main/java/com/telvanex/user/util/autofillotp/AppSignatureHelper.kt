package com.telvanex.user.util.autofillotp

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import com.telvanex.user.util.printLog
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Works out the 11-character app hash that an SMS must end with for the SMS Retriever to hand it
 * to this app: SHA-256 over "<package> <signature>", the first 9 bytes in Base64.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    fun getAppSignatures(): ArrayList<String> {
        val hashes = ArrayList<String>()
        try {
            @Suppress("DEPRECATION")
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            for (signature in signatures ?: emptyArray()) {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update("$packageName ${signature.toCharsString()}".toByteArray(StandardCharsets.UTF_8))
                val hash = Base64.encodeToString(digest.digest().copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
                    .substring(0, 11)
                printLog("AppSignatureHelper", "pkg: $packageName -- hash: $hash")
                hashes.add(hash)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            printLog("AppSignatureHelper", "Unable to find package to obtain hash. $e")
        }
        return hashes
    }
}
