// Stand-in for florent37 runtime-permission's Kotlin entry points
// com.github.florent37.runtimepermission.kotlin.askPermission (not served).
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission

/** Asks for the permissions; callback runs when all are granted, `.onDeclined { }` otherwise. */
fun FragmentActivity.askPermission(vararg permissions: String, callback: (PermissionResult) -> Unit): RuntimePermission =
    RuntimePermission(this, *permissions).onAccepted { callback(it) }.ask()

fun Fragment.askPermission(vararg permissions: String, callback: (PermissionResult) -> Unit): RuntimePermission =
    requireActivity().askPermission(*permissions, callback = callback)
