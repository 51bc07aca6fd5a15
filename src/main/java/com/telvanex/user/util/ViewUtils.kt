/*
 * Top-level Android helpers and extensions for view toggles and dividers, navigation intents,
 * turning UTC timestamp strings into device-local text, input checks, photo capture, resizing,
 * saving and sharing, dialogs, distance math, cart totals, reverse geocoding and share links.
 * Several functions depend on each other: the save helpers scale through getResizedBitmap before
 * writing, openCamera and openCameraActivity create their output file with createDiectory and
 * return the URI the caller must keep until the result arrives, getMyPrettyDate reads its instant
 * through getDateinMilliSeconds, and both cart totals derive every percentage through
 * calculatePercentage. The only shared mutable state is dialog_err, which showAppErrorMessage
 * replaces on each call. The two geocoding helpers work on a fresh thread and report only through
 * the Handler they are given.
 */
package com.telvanex.user.util

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Telephony
import android.speech.RecognizerIntent
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.addressModel.AddressResponse
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.util.AppConstants.Companion.AMOUNT
import com.telvanex.user.util.AppConstants.Companion.APPDIRECTORY
import com.telvanex.user.util.AppConstants.Companion.COUPAN
import com.telvanex.user.util.AppConstants.Companion.DATA
import com.telvanex.user.util.AppConstants.Companion.MAX_SIZE
import com.telvanex.user.util.AppConstants.Companion.NONE
import com.telvanex.user.util.AppConstants.Companion.PERCENT
import com.telvanex.user.util.AppConstants.Companion.SHARE_DISH_ID
import com.telvanex.user.util.AppConstants.Companion.SHARE_RESSTAURANT_ID
import com.telvanex.user.util.AppConstants.Companion.SOCKET_BASE_LIVE_URL
import com.telvanex.user.util.AppConstants.Companion.SPECIFIC
import com.telvanex.user.util.AppConstants.Companion.VOICE_SEARCH_CODE
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder

import io.branch.standin.PlainLink
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * Holds the dialog shown by showAppErrorMessage; each call to that helper dismisses the one held
 * here before creating the next. It keeps a reference to the Context the dialog was built with,
 * which is what the lint suppression above permits.
 */
@SuppressLint("StaticFieldLeak")
var dialog_err: Dialog? = null

/**
 * Uses the long toast duration; showUtilMessage does the same with the context passed as a
 * parameter.
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun ProgressBar.show() {
    visibility = View.VISIBLE
}

/**
 * GONE rather than INVISIBLE, so the bar also stops taking space in the layout.
 */
fun ProgressBar.hide() {
    visibility = View.GONE
}

fun printLog(s: String, toString: String) {
}

fun createFile() {
}

fun share(text: String?, context: Context) {

}

fun getSocketUrl(): String {
    return SOCKET_BASE_LIVE_URL
}

/**
 * The divider drawn between items laid out side by side is a vertical line, hence vertical_divider
 * for the HORIZONTAL decoration; verticalDecoration pairs horizontal_divider with VERTICAL the
 * same way. The drawable is forced non-null, so a missing resource throws here. Each call adds
 * another decoration, so calling it twice on one list draws doubled dividers.
 */
fun RecyclerView.horizontalDecoration(mContext: Context) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
    val drawable = ContextCompat.getDrawable(mContext, R.drawable.vertical_divider)
    decoration.setDrawable(drawable!!)
    addItemDecoration(decoration)
}

fun RecyclerView.verticalDecoration(mContext: Context) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(mContext, R.drawable.horizontal_divider)
    decoration.setDrawable(drawable!!)
    addItemDecoration(decoration)
}

/**
 * OR sets only the strike-through bit and keeps every other paint flag; removeStrikethrough clears
 * just that bit with AND of its inverse, so calling either one twice changes nothing more.
 */
fun TextView.strikethrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
fun TextView.removeStrikethrough() {
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * When b is true the layout is made visible before the shimmer starts; when false the shimmer is
 * stopped before the layout is hidden, so this helper never leaves the animation running on a gone
 * view.
 */
public fun ShimmerFrameLayout.showEffect(b: Boolean) {
    if (b) {
        visibility = View.VISIBLE
        startShimmerAnimation();
    } else {
        stopShimmerAnimation();
        visibility = View.GONE
    }
}

/**
 * Snackbar.make needs a view inside a hierarchy with a suitable parent and throws
 * IllegalArgumentException otherwise. The "Ok" action only dismisses; without a tap the bar times
 * out after the long duration.
 */
public fun View.snackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.setAction("Ok") {
        snackbar.dismiss()
    }
    snackbar.show()
}

/**
 * Example: [3, 1, 3, 2, 1] becomes [3, 1, 2]. The input list is left unchanged and a new list is
 * returned.
 */
fun removeArrayDuplicates(duplicates: ArrayList<Long>): ArrayList<Long> {

    // LinkedHashSet drops duplicates while keeping the original order
    val set = LinkedHashSet<Long>(duplicates)

    return ArrayList<Long>(set)
}

/**
 * Leading and trailing whitespace is dropped, so "  ab " gives "ab" and a field holding only
 * spaces gives an empty string.
 */
fun EditText.toText() = text.toString().trim().toString()

val EMAIL_REGEX = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"

/**
 * The string travels under the DATA key, so the started activity must read it with that key. The
 * calling screen stays on the back stack.
 */
fun Context.navigate(clazz: Class<*>, data: String) {
    val intent = Intent(this, clazz)
    intent.putExtra(DATA, data)
    startActivity(intent)
}

fun Context.navigateWithCurrentFinish(clazz: Class<*>, data: String) {
    val intent = Intent(this, clazz)
    // The started activity stays on the back stack; the calling activity, when it is one, is
    // finished.
    intent.putExtra(DATA, data)
    startActivity(intent)
    (this as? Activity)?.finish()
}

/**
 * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the pair
 * empties the current task, so the started activity becomes its only entry and Back leaves it. The
 * first flag is assigned with = and so replaces any earlier flags; the second is OR-ed in.
 */
fun Context.navigateWithAllFinish(clazz: Class<*>, data: String) {
    val intent = Intent(this, clazz)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(DATA, data)
    startActivity(intent)
}

fun TextView.hide() {
    visibility = View.GONE
}

fun TextView.show() {
    visibility = View.VISIBLE
}

/**
 * Writes a JPEG at quality 90 into APPDIRECTORY under the external files dir, named
 * "Image-<n>.jpg" with n random in 0..9999, so a repeated n overwrites an older file. Write errors
 * are only printed and the File is still returned, so its presence doesn't prove the write worked.
 * getExternalFilesDir returns null when shared storage is unavailable, and the forced unwrap then
 * throws.
 */
fun getBitmapImage(finalBitmap: Bitmap, mContext: Context): File {
    val root = mContext.getExternalFilesDir(null)!!.absolutePath.toString()

    val myDir = File(root + APPDIRECTORY)
    myDir.mkdirs()
    val generator = Random()
    val n = generator.nextInt(10000)
    val fname = "Image-$n.jpg"
    val file = File(myDir, fname)
    try {
        val out = FileOutputStream(file)
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return file
}

/**
 * Reads the timestamp with pattern yyyy-MM-dd'T'HH:mm:ss.SSS as UTC and formats it in the device's
 * default zone as "dd MMM yyyy , hh:mm a". parse(String) stops where the pattern ends, so a
 * trailing "Z" is ignored. Example: 14:35:19.776 UTC in a UTC+05:30 zone prints the time as 08:05
 * PM. Month names and AM/PM follow the default locale, since none is passed. Empty or unparsable
 * input returns "".
 */
fun getActualDateTime(date: String): String {

    try {

        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        // The pattern reads no zone from the text, so UTC must be set here; otherwise the string
        // would be taken as local time and shown unconverted.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {
            // Empty input skips parsing and leaves date1 null; a parse failure is caught just
            // below, so both cases end in the "" return.
            if (date.length != 0) {
                date1 = sdf.parse(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val formatter = SimpleDateFormat("dd MMM yyyy , hh:mm a")
        formatter.timeZone = tz

        assert(date1 != null)
        return if (date1 != null) {
            formatter.format(date1)
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Same parsing as getActualDateTime, but only "dd MMM yyyy" in the device zone, so a UTC time late
 * in the day can show as the next local day. Empty or unparsable input returns "".
 */
fun getActualDateTimeShort(date: String): String {

    try {

        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {
            if (date.length != 0) {
                date1 = sdf.parse(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val formatter = SimpleDateFormat("dd MMM yyyy")
        formatter.timeZone = tz

        assert(date1 != null)
        return if (date1 != null) {
            formatter.format(date1)
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Parses the same UTC format and returns the Date itself, or null for empty or unparsable input,
 * leaving formatting to the caller. The device zone is looked up only for the log call.
 */
fun getActualDate(date: String): Date? {

    try {

        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {
            if (date.length != 0) {
                date1 = sdf.parse(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return date1
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Unlike the getActual* helpers, nothing is caught: an unparsable string throws ParseException to
 * the caller. The defaults read "yyyy-MM-dd HH:mm:ss" as UTC, and the parser uses the default
 * locale, which matters for patterns containing month or day names.
 */
@Throws(ParseException::class)
fun String.toDate(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this)
}

/**
 * Same UTC parsing; the output "E dd MMM yyyy hh:mm a" puts the short weekday name in front, in
 * the default locale's language. Empty or unparsable input returns "".
 */
fun getActualDateTimeWithDay(date: String): String {
    try {

        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {

            if (date.length != 0) {
                date1 = sdf.parse(date)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val formatter = SimpleDateFormat("E dd MMM yyyy hh:mm a")
        formatter.timeZone = tz

        assert(date1 != null)
        return if (date1 != null) {
            formatter.format(date1)
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Converts the string to millis through getDateinMilliSeconds and compares calendar fields in the
 * device zone with now. Only inputs in the same year and month can read "Tomorrow", "Today" or
 * "Yesterday"; across a month boundary the plain "MMMM d" form is used. Example: now on the 10th
 * and input on the 11th of the same month gives "Tomorrow at hh:mm:ss". An unparsable input
 * becomes 0 millis, which lies in a past year and gets the full "MMMM dd yyyy" form.
 */
fun getMyPrettyDate(date: String): String {
    val now_dateTime_cal = Calendar.getInstance()
    val other_date_cal = Calendar.getInstance()
    other_date_cal.setTimeInMillis(getDateinMilliSeconds(date))

    return if (other_date_cal.get(Calendar.YEAR) == now_dateTime_cal.get(Calendar.YEAR)) {
        if (other_date_cal.get(Calendar.MONTH) == now_dateTime_cal.get(Calendar.MONTH)) {
            // Calendar.DATE is the day of the month, so a difference of 1 means the next day only
            // within one month. The three conditions exclude each other, so their order doesn't
            // change the result.
            if (other_date_cal.get(Calendar.DATE) - now_dateTime_cal.get(Calendar.DATE) == 1) {
                "Tomorrow at " + android.text.format.DateFormat.format(
                    "hh:mm:ss",
                    other_date_cal
                ).toString()
            } else if (now_dateTime_cal.get(Calendar.DATE) == other_date_cal.get(Calendar.DATE)) {
                "Today at " + android.text.format.DateFormat.format(
                    "hh:mm:ss",
                    other_date_cal
                ).toString()
            } else if (now_dateTime_cal.get(Calendar.DATE) - other_date_cal.get(Calendar.DATE) == 1) {
                "Yesterday at " + android.text.format.DateFormat.format(
                    "hh:mm:ss",
                    other_date_cal
                ).toString()
            } else {
                android.text.format.DateFormat.format("MMMM d, hh:mm:ss", other_date_cal)
                    .toString()
            }
        } else {
            android.text.format.DateFormat.format("MMMM d, hh:mm:ss", other_date_cal).toString()
        }
    } else {
        android.text.format.DateFormat.format("MMMM dd yyyy, hh:mm:ss", other_date_cal).toString()
    }
}

/**
 * Same UTC parsing; returns only the local clock time as "hh:mm a", or "" for empty or unparsable
 * input.
 */
fun getActualTime(date: String): String {
    try {
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {
            if (date.length != 0) {
                date1 = sdf.parse(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val formatter = SimpleDateFormat("hh:mm a")
        formatter.timeZone = tz
        assert(date1 != null)
        return if (date1 != null) {
            formatter.format(date1)
        } else ""
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * Returns the UTC instant as epoch milliseconds. A failed parse leaves date1 null, the forced
 * unwrap below then throws and the outer catch returns 0, so 0 signals failure to callers such as
 * getMyPrettyDate. Unlike the other parsers, empty input isn't skipped first, but it ends in the
 * same 0.
 */
fun getDateinMilliSeconds(date: String): Long {

    try {
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        var currentTimeZone = TimeZone.getDefault()
        val tz = TimeZone.getTimeZone(currentTimeZone.id)
        val result: String = tz.getDisplayName(false, TimeZone.SHORT)
        printLog("timezone : ", "  - >  " + result)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date1: Date? = null
        try {
            date1 = sdf.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val formatter = SimpleDateFormat("hh:mma")
        formatter.timeZone = TimeZone.getTimeZone(result)
        assert(date1 != null)
        return date1!!.time
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
}

fun isEmailValid(email: String): Boolean {
    return Regex(EMAIL_REGEX).matches(email)
}

/**
 * Patterns.PHONE accepts digits with spaces, dashes, dots, parentheses and a leading "+", so this
 * checks shape, not length; isValidPhoneNumberLength checks length.
 */
fun isValidPhoneNumber(phoneNumber: String): Boolean {
    return (!TextUtils.isEmpty(phoneNumber) && Patterns.PHONE.matcher(phoneNumber).matches())
}

/**
 * Counts characters, not digits: when catID is "53", exactly 11 characters pass, and otherwise
 * exactly 10. A "+", space or dash counts toward the length, so "555-123456" passes the 10 rule.
 * An empty number is always false.
 */
fun isValidPhoneNumberLength(phoneNumber: String, catID: String): Boolean {
    var isValid = false
    val notEmpty = !TextUtils.isEmpty(phoneNumber)
    if (notEmpty) {
        if (catID == "53") {
            isValid = phoneNumber.length == 11
        } else {
            isValid = phoneNumber.length == 10
        }

    }

    return isValid
}

/**
 * Passes only strings of 4 or more characters; no other rule is applied.
 */
fun isValidPassword(phoneNumber: String): Boolean {
    return phoneNumber.length > 3
}

/**
 * Switches a password field between masked and shown according to its current inputType. The
 * cursor is put back after the last character after each switch, so typing continues at the end.
 */
fun isVisibleOrNot(editText: EditText, imageView: ImageView) {
    Log.e("Check : ", editText.inputType.toString())
    // The whole inputType is compared with the visible-password text type, so any other value
    // counts as hidden and gets switched to visible.
    if (editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Both inputType and the transformation method are set, because the transformation method
        // is what masks or reveals the characters already in the field.
        editText.transformationMethod = PasswordTransformationMethod()
        editText.setSelection(editText!!.text.length)
        imageView.setImageResource(R.drawable.ic_email)
    } else {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        editText.transformationMethod = null
        editText.setSelection(editText!!.text.length)
        imageView.setImageResource(R.drawable.ic_email)
    }
}

/**
 * The dialog can't be cancelled by Back or an outside tap; only "Ok" closes it. showErrorMessage
 * builds the same dialog with its arguments in the other order. The context must be able to host a
 * window, normally an Activity.
 */
fun showAlertMessage(mContext: Context, message: String) {
    val builder = AlertDialog.Builder(mContext)
    builder.setMessage(message).setCancelable(false).setPositiveButton("Ok") { dialog, _ ->
        dialog.dismiss()
    }
    val alert = builder.create()
    alert.setTitle("Alert")
    alert.show()
}

/**
 * The view must already be laid out: a width or height of 0 makes Bitmap.createBitmap throw
 * IllegalArgumentException. The canvas is filled with defaultColor before the view draws, so
 * transparent parts of the view come out in that color.
 */
fun convertToBitmap(view: View, defaultColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(defaultColor)
    view.draw(canvas)
    return bitmap
}

/**
 * Removes APPDIRECTORY under the external files dir with everything in it, including files written
 * by getBitmapImage, saveBitmapImage, saveOriginalBitmapImage and createDiectory, so paths kept
 * from those helpers or from openCamera no longer exist afterward. Nothing happens when the
 * directory is missing. The cache-dir files of saveImage and saveImageWithName aren't touched.
 */
fun deleteRecursive(mContext: Context) {
    val root = mContext.getExternalFilesDir(null)!!.absolutePath.toString() + APPDIRECTORY

    val fileOrDirectory = File(root)

    if (fileOrDirectory.isDirectory)
        fileOrDirectory.deleteRecursively()
}

/**
 * Scales the longer side to MAX_SIZE through getResizedBitmap, encodes a JPEG at quality 70 in
 * memory, then writes the bytes into APPDIRECTORY under the external files dir as "<current
 * millis>.jpg". The file is passed to the media scanner and its absolute path returned; an
 * IOException returns "" instead. Two saves in the same millisecond share a name, and the second
 * overwrites the first.
 */
fun saveBitmapImage(mContext: Context, myBitmapImage: Bitmap): String {
    val tempBitmap = getResizedBitmap(myBitmapImage, MAX_SIZE)
    var out = ByteArrayOutputStream()
    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)

    val root = mContext.getExternalFilesDir(null)!!.absolutePath.toString() + APPDIRECTORY
    val myDir = File(root)
    Log.d("fee", myDir.toString())
    if (!myDir.exists()) {
        myDir.mkdirs()
    }
    try {
        Log.d("heel", myDir.toString())
        val now = Calendar.getInstance()
        val fname = now.timeInMillis.toString() + ".jpg"
        val file = File(myDir, fname)

        file.createNewFile()
        val fo = FileOutputStream(file)
        fo.use { it.write(out.toByteArray()) }

        MediaScannerConnection.scanFile(mContext, arrayOf(file.path), arrayOf("image/jpeg"), null)

        Log.d("TAG", "File Saved::--->" + file.absolutePath)
        return file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()

    }

    return ""
}

/**
 * Same as saveBitmapImage except for JPEG quality 100; the image is still resized to MAX_SIZE
 * first, so the saved pixels aren't the input's full resolution.
 */
fun saveOriginalBitmapImage(mContext: Context, myBitmapImage: Bitmap): String {
    val tempBitmap = getResizedBitmap(myBitmapImage, MAX_SIZE)
    var out = ByteArrayOutputStream()
    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

    val root = mContext.getExternalFilesDir(null)!!.absolutePath.toString() + APPDIRECTORY
    val myDir = File(root)
    Log.d("fee", myDir.toString())
    if (!myDir.exists()) {
        myDir.mkdirs()
    }
    try {
        Log.d("heel", myDir.toString())
        val now = Calendar.getInstance()
        val fname = now.timeInMillis.toString() + ".jpg"
        val file = File(myDir, fname)

        file.createNewFile()
        val fo = FileOutputStream(file)
        fo.use { it.write(out.toByteArray()) }

        MediaScannerConnection.scanFile(mContext, arrayOf(file.path), arrayOf("image/jpeg"), null)

        Log.d("TAG", "File Saved::--->" + file.absolutePath)
        return file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()

    }

    return ""
}

/**
 * Same steps at quality 100, but under the app's cache dir, where the system may delete files when
 * storage runs low.
 */
fun saveImage(myBitmapImage: Bitmap, mContext: Context): String {
    val tempBitmap = getResizedBitmap(myBitmapImage, MAX_SIZE)
    var out = ByteArrayOutputStream()
    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

    val root = mContext.cacheDir.toString() + APPDIRECTORY
    val myDir = File(root)
    Log.d("fee", myDir.toString())
    if (!myDir.exists()) {
        myDir.mkdirs()
    }
    try {
        Log.d("heel", myDir.toString())
        val now = Calendar.getInstance()
        val fname = now.timeInMillis.toString() + ".jpg"
        val file = File(myDir, fname)
        file.createNewFile()
        val fo = FileOutputStream(file)
        fo.use { it.write(out.toByteArray()) }

        MediaScannerConnection.scanFile(mContext, arrayOf(file.path), arrayOf("image/jpeg"), null)

        Log.d("TAG", "File Saved::--->" + file.absolutePath)
        return file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()

    }

    return ""
}

/**
 * imageUri is a file path, turned into a content URI through FileProvider with authority
 * "<package>.provider"; getUriForFile throws IllegalArgumentException when the path lies outside
 * the roots configured for that provider. The intent sends a one-item stream list with the app
 * name as subject and the text, through a chooser.
 */
fun openShareIntent(imageUri: String, text: CharSequence, mContext: Context) {
    val uriForFile = FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", File(imageUri))
    val uris = arrayListOf(uriForFile)
    val shareIntent = Intent()

    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    shareIntent.type = "image/*"
    val intent = Intent.createChooser(shareIntent, "Share Via...")
    mContext.startActivity(intent)
}

/**
 * Opens the system image picker; the result reaches this activity's onActivityResult with the
 * given code, where getImageFromResult can decode it.
 */
fun openGalleryActivity(mContext: Context, code: Int, fragment: AppCompatActivity) {
    fragment.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), code)
}

/**
 * Creates an empty file through createDiectory, exposes it as a FileProvider URI and asks the
 * camera app to write the full-size photo there. The URI is returned because the result intent may
 * carry no image; the caller must keep it to read the photo when onActivityResult arrives with the
 * given code.
 */
fun openCameraActivity(mContext: Context, code: Int, fragment: AppCompatActivity): Uri {
    val file = File(createDiectory(mContext))
    val applicationContext = mContext.applicationContext
    val uri: Uri = FileProvider.getUriForFile(
        mContext,
        applicationContext.packageName.toString() + ".provider", file
    )

    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    fragment.startActivityForResult(cameraIntent, code)

    return uri
}

/**
 * Same picker, but the result is delivered to the fragment's onActivityResult.
 */
fun openGallery(mContext: Context, code: Int, fragment: Fragment) {
    fragment.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), code)
}

/**
 * Same as openCameraActivity, but started from the Fragment, so the result comes back to that
 * fragment.
 */
fun openCamera(mContext: Context, code: Int, fragment: Fragment): Uri {
    val file = File(createDiectory(mContext))
    val applicationContext = mContext.applicationContext
    val uri: Uri = FileProvider.getUriForFile(
        mContext,
        applicationContext.packageName.toString() + ".provider", file
    )

    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    fragment.startActivityForResult(cameraIntent, code)
    return uri
}

/**
 * Decodes a picker or camera result. Without a data URI it expects a thumbnail Bitmap under the
 * "data" extra; with a URI it loads the full image through the content resolver. Any result code
 * other than RESULT_OK throws NullPointerException, and a failed load ends in one from the forced
 * unwrap, so callers must check the code first or catch.
 */
fun getImageFromResult(context: Context, resultCode: Int, imageReturnedIntent: Intent): Bitmap {
    Log.e("APPUTIL", "getImageFromResult, resultCode: " + resultCode)
    var bitmap: Bitmap? = null
    if (resultCode == Activity.RESULT_OK) {
        if (imageReturnedIntent.data == null) {
            // Image captured by the camera comes back as a thumbnail in the extras
            val extras = imageReturnedIntent.getExtras()!!;
            return extras["data"] as Bitmap

        } else {
            val selectedImageUri = imageReturnedIntent.data
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    selectedImageUri
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap!!
        }
    } else {
        throw NullPointerException()
    }

}

/**
 * Shows the bitmap in a dialog closed by iv_close. isShow false hides the title view; a non-empty
 * text still replaces its content, but the view then stays hidden.
 */
fun showImageFullSize(bitmap: Bitmap, mContext: Activity, isShow: Boolean, text: String) {
    val dialogBuilder = android.app.AlertDialog.Builder(mContext)

    val inflater = mContext.layoutInflater
    val dialogView = inflater.inflate(R.layout.show_image_layout, null)
    dialogBuilder.setView(dialogView)

    if (!isShow) {
        val tvPayTitle = dialogView
            .findViewById(R.id.tv_payment_by_qr) as TextView
        tvPayTitle.visibility = View.GONE
    }
    if (text.length != 0) {
        val tvPayTitle = dialogView
            .findViewById(R.id.tv_payment_by_qr) as TextView
        tvPayTitle.text = text
    }

    val alertimage = dialogView
        .findViewById(R.id.image_full_size) as ImageView
    alertimage.setImageBitmap(bitmap)


    val alertDialog = dialogBuilder.create()
    val closebtn = dialogView.findViewById(R.id.iv_close) as ImageView
    closebtn.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            alertDialog.dismiss()
        }
    })
    alertDialog.show()
}

/**
 * Loads the string with Glide (any model Glide accepts, such as a URL or file path) into the
 * full-size view, with a spinning placeholder and R.drawable.items on error. The load is
 * asynchronous, so the dialog appears first and the image fills in; an empty string leaves the
 * view blank.
 */
fun showImageFullSizeString(bitmap: String, mContext: Activity) {
    val dialogBuilder = android.app.AlertDialog.Builder(mContext)

    val inflater = mContext.layoutInflater
    val dialogView = inflater.inflate(R.layout.show_full_image_layout, null)
    dialogBuilder.setView(dialogView)


    val alertimage = dialogView
        .findViewById(R.id.image_full_size) as ImageView
    if (bitmap.length != 0) {
        try {
            Glide.with(mContext)
                .load(bitmap)
                .placeholder(getGlideProgress(mContext))
                .placeholder(getGlideProgress(mContext))
                .error(R.drawable.items)
                .into(alertimage);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    val alertDialog = dialogBuilder.create()
    val closebtn = dialogView.findViewById(R.id.iv_close) as ImageView
    closebtn.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            alertDialog.dismiss()
        }
    })
    alertDialog.show()
}

fun showErrorMessage(message: String, context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(message).setCancelable(false).setPositiveButton(
        "Ok"
    ) { dialog, _ ->
        dialog.dismiss()
    }
    val alert = builder.create()
    alert.setTitle("Alert")
    alert.show()
}

/**
 * A chooser with an empty title; a null text is put as a null EXTRA_TEXT. createAppLink shares its
 * generated link through here.
 */
fun shareOtherApp(text: String?, context: Context) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, "")
    context.startActivity(shareIntent)
}

@SuppressLint("ServiceCast")
@Suppress("DEPRECATION")
fun setClipboard(context: Context, text: String) {
    // Below API 11 only the old text clipboard exists; from then on the text is set as a ClipData
    // labelled "Reciept Detail". The forced unwrap in the log call assumes the clip just set can
    // be read back.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        val clipboard: android.text.ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
        clipboard.text = text
        printLog("clipboard.text", clipboard.text.toString())
    } else {
        val clipboard: android.content.ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = ClipData.newPlainText("Reciept Detail", text)
        clipboard.setPrimaryClip(clip)
        printLog("clipboard", clipboard.primaryClip!!.toString())
    }
}

/**
 * Opens the URL in a Custom Tab with the accent toolbar color, pinned to one browser package
 * through setPackage. When that package isn't installed, launchUrl throws
 * ActivityNotFoundException, which is caught and its message shown as a toast; no other browser is
 * tried.
 */
fun openCustomWebIntent(mContext: Context, url: String) {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        val customTabsIntent = builder.build()
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(mContext, url.toUri())
    } catch (e: Exception) {
        if (e.message != null) {
            mContext.toast(e.message.toString())
        }
        e.printStackTrace()
    }

}

/**
 * Tries the store app's market: URI first; when no app handles it, startActivity throws
 * ActivityNotFoundException and the web store page for the same package opens instead. An
 * exception from the second start isn't caught.
 */
fun rateApp(mContext: Context) {
    try {
        val uri: Uri = ("market://details?id=" + mContext.packageName).toUri()
        mContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        val uri: Uri =
            ("http://play.google.com/store/apps/details?id=" + mContext.packageName).toUri()
        mContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}

/**
 * Makes APPDIRECTORY under the external files dir if needed, creates an empty
 * "photo_<yyyyMMdd_HHmmss>.jpg" there and returns its path for use as the camera output target.
 * The timestamp has one-second resolution, so two calls within the same second return the same
 * path. A failure to create the file is only printed and the path is returned anyway.
 */
fun createDiectory(mContext: Context): String {
    var pars = mContext.getExternalFilesDir(null)!!.absolutePath.toString() + APPDIRECTORY
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val mediaFile: File
    val mediaStorageDir = File(pars)

    mediaStorageDir.mkdirs()

    // The leading "/" in the child name doesn't escape the directory: File joins it to the parent
    // path with a single separator.
    mediaFile = File(mediaStorageDir, "/photo_" + timeStamp + ".jpg")
    try {
        val out = FileOutputStream(mediaFile)
        out.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    Log.e("outputPAth : ", "  " + mediaFile.path)
    return mediaFile.path
}

/**
 * Makes each pair's text clickable at its first case-sensitive occurrence in the view's current
 * text, calling that pair's listener. The text must be present: a missing one gives index -1 and
 * setSpan throws. Example: for "Accept Terms and Privacy" with "Terms" and "Privacy", the spans
 * cover 7..12 and 17..24.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                link.second.onClick(view)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first, 0, false)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            0
        )
    }
    this.movementMethod =
        LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Builds a fresh dialog from R.layout.dialog_alert: centered, dimmed behind by 0.2, transparent
 * window background, not cancelable by Back or outside touch. The cancel button is hidden and the
 * yes button shows the platform "OK", whose tap is the only user action that closes it. Views are
 * looked up with ?. so a layout lacking an id skips that step, and any exception, such as showing
 * over a finishing activity, is caught and printed.
 */
fun showAppErrorMessage(
    message: String,
    mContext: Context
) {
    try {
        // Dismissing before replacing keeps two of these dialogs from stacking when errors arrive
        // back to back.
        dialog_err?.dismiss()
        dialog_err = null
        dialog_err = Dialog(mContext)

        dialog_err!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_err!!.setContentView(R.layout.dialog_alert)

        if (dialog_err!!.window != null) {
            dialog_err!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog_err!!.window!!.clearFlags(0)

            val wlmp = dialog_err!!.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f

            dialog_err!!.window!!.attributes = wlmp
        }
        dialog_err!!.setCancelable(false)
        dialog_err!!.setCanceledOnTouchOutside(false)
        dialog_err!!.findViewById<TextView>(
            com.telvanex.user.R.id.tv_cancel
        )?.visibility =
            View.GONE
        dialog_err!!.findViewById<TextView>(
            com.telvanex.user.R.id.tv_yes
        )?.setText(android.R.string.ok)
        dialog_err!!.findViewById<TextView>(
            com.telvanex.user.R.id.tv_title
        )?.text =
            mContext.getString(com.telvanex.user.R.string.alert)
        dialog_err!!.findViewById<TextView>(
            com.telvanex.user.R.id.tv_message
        )?.text =
            message

        dialog_err!!.findViewById<TextView>(
            com.telvanex.user.R.id.tv_yes
        )
            ?.setOnClickListener {
                dialog_err?.dismiss()
            }
        dialog_err!!.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same as saveImage (cache dir, quality 100), but the name ends in ".jpg.nomedia", so the file's
 * final extension is ".nomedia"; the returned path includes that suffix.
 */
fun saveImageWithName(myBitmapImage: Bitmap, mContext: Context): String {
    val tempBitmap = getResizedBitmap(myBitmapImage, MAX_SIZE)
    var out = ByteArrayOutputStream()
    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

    val root = mContext.cacheDir.toString() + APPDIRECTORY
    val myDir = File(root)
    Log.d("fee", myDir.toString())
    if (!myDir.exists()) {
        myDir.mkdirs()
    }
    try {
        Log.d("heel", myDir.toString())
        val now = Calendar.getInstance()
        val fname = now.timeInMillis.toString() + ".jpg.nomedia"
        val file = File(myDir, fname)
        file.createNewFile()
        val fo = FileOutputStream(file)
        fo.use { it.write(out.toByteArray()) }

        MediaScannerConnection.scanFile(mContext, arrayOf(file.path), arrayOf("image/jpeg"), null)

        Log.d("TAG", "File Saved::--->" + file.absolutePath)
        return file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()

    }

    return ""
}

/**
 * Scales so the longer side equals maxSize while keeping the aspect ratio, enlarging smaller
 * images too. Example: 2000 x 1000 with maxSize 500 gives ratio 2.0, so width 500 and height 250;
 * 600 x 900 gives ratio 0.667, so height 500 and width 333. A square image takes the second branch
 * and ends up maxSize on both sides. Filtering is on for smoother scaling.
 */
fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
    var width = image.width
    var height = image.height

    val bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize
        height = (width / bitmapRatio).toInt()
    } else {
        height = maxSize
        width = (height * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true);

}

/**
 * Settings.Secure.getInt without a default throws Settings.SettingNotFoundException when the
 * setting is absent, so callers must handle it.
 */
fun getLocationMode(context: Context): Int {
    return Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE);
}

/**
 * Returns "obtained" percent of total: calculatePercentage(10.0, 250.0) gives 25.0. The cart
 * totals pass the percentage first and the base amount second. calculatePercentageInString returns
 * the same Double.
 */
fun calculatePercentage(obtained: Double, total: Double): Double {
    return total * obtained / 100
}

fun calculatePercentageInString(obtained: Double, total: Double): Double {
    return total * obtained / 100
}

/**
 * True only when the value has no fractional part: 3.0 gives true and 3.25 false. toInt truncates
 * toward zero, so -2.5 leaves a diff of -0.5 and gives false. Values outside the Int range are
 * clamped by toInt, leave a non-zero diff and also give false.
 */
fun isRoundAble(value: Double): Boolean {

    val intV = value.toInt()
    val diff = value - intV

    if (diff != 0.0) {
        println("decimal value is there")
        return false
    } else {
        println("decimal value is not there")
        return true
    }

}

/**
 * Formats with grouping and exactly two decimals, cutting extra digits with FLOOR instead of
 * rounding: 1234.567 gives "1,234.56". Values below 1 come out without a leading zero, such as
 * ".50", which the check below turns into "0.50". FLOOR rounds toward negative infinity, so -2.341
 * becomes "-2.35". Separators follow the default locale's symbols.
 */
fun getTwoDecimalString(value: Double?): String {
    val formation = DecimalFormat("#,###.00")
    formation.roundingMode = RoundingMode.FLOOR

    var abc = formation.format(value)

    if (abc.startsWith("."))
        abc = "0" + abc

    return abc
}

/**
 * Builds a fixed local Category named "All" with id "all", status "active", admin editor and
 * restaurant id 0; nothing here reads from the network or the database.
 */
fun getUtilCategory(): Category {

    val status = "active"
    val edit_by = "admin"
    val cat_name = "All"
    val description = ""
    val image = ""
    val restaurant_id: Long = 0
    val _id = "all"
    val created_at = "2020-02-23T14:35:19.776Z"
    val updated_at = "2020-02-23T14:35:19.776Z"
    val __v = ""

    val data = Category()
    data?.cat_name = cat_name
    data?.description = description
    data?.image = image
    data?.status = status
    data?.restaurant_id = restaurant_id
    data?.edit_by = edit_by
    data?._id = _id
    data?.created_at = created_at
    data?.updated_at = updated_at
    data?.__v = __v

    return data
}

/**
 * Great-circle distance by the spherical law of cosines: acos gives the central angle, which is
 * turned into degrees, then multiplied by 60 nautical miles per degree and by 1.1515 statute miles
 * per nautical mile. The result is in miles, rounded to one decimal through round. Example: two
 * points on the equator one degree of longitude apart give 1 x 60 x 1.1515 = 69.09, returned as
 * 69.1.
 */
fun distance(
    lat1: Double,
    lon1: Double,
    lat2: Double,
    lon2: Double
): Double {
    val theta = lon1 - lon2
    var dist = Math.sin(deg2rad(lat1)) * Math.sin(
        deg2rad(lat2)
    ) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(
        deg2rad(theta)
    )
    dist = Math.acos(dist)
    dist = rad2deg(dist)
    dist = dist * 60 * 1.1515

    return round(dist, 1)
}

/**
 * Location.distanceTo returns meters measured on the WGS84 ellipsoid; the provider strings given
 * to the two Location objects are only labels.
 */
fun distanceUsingLocation(currentLatitude: Double, currentLongitude: Double, endLatitude: Double, endLongitude: Double)  : Float{

    val startPoint = Location("locationA");
    startPoint.latitude = currentLatitude
    startPoint.longitude = currentLongitude

    val endPoint = Location("locationA");
    endPoint.latitude = endLatitude
    endPoint.longitude = endLongitude

    return startPoint.distanceTo(endPoint);
}

/**
 * Haversine formula with the earth radius in meters, so the Float returned is in meters: points
 * 0.01 degrees of latitude apart give about 1112. It never returns null, although the type allows
 * it.
 */
fun distanceFrom_in_Km( lat1: Float,  lng1: Float,  lat2: Float,  lng2: Float): Float?{
    val earthRadius = 6371000.0 //meters
    val dLat = Math.toRadians((lat2 -lat1).toDouble())
    val dLng = Math.toRadians((lng2 -lng1).toDouble())
    val a =
        Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1.toDouble())) * Math.cos(Math.toRadians(lat2.toDouble())) *
                Math.sin(dLng / 2) * Math.sin(dLng / 2)
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a))
    val dist = earthRadius * c
    return dist.toFloat()
}




private fun deg2rad(deg: Double): Double {
    return deg * Math.PI / 180.0
}

private fun rad2deg(rad: Double): Double {
    return rad * 180.0 / Math.PI
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed;
 * Uri.encode escapes characters such as "#" and spaces that would otherwise change the meaning of
 * the tel: URI.
 */
fun callFromUtil(mContext: Context, mobile: String) {
    val call = Uri.parse("tel:" + Uri.encode(mobile))
    val surf = Intent(Intent.ACTION_DIAL, call)
    mContext.startActivity(surf)
}

/**
 * ACTION_SENDTO with a mailto: URI limits the choices to apps that handle email, shown in a
 * chooser titled by send_feedback.
 */
fun emailFromUtil(mContext: Context, email: String) {
    var i = Intent(Intent.ACTION_SENDTO)
    i.setData(Uri.parse("mailto:" + email))

    mContext.startActivity(Intent.createChooser(i, mContext.getString(com.telvanex.user.R.string.send_feedback)))
}

/**
 * Rounds half up on the exact binary value of the Double: BigDecimal(2.675) is slightly below
 * 2.675, so round(2.675, 2) gives 2.67, while round(69.09, 1) gives 69.1. A NaN or infinite value
 * makes the BigDecimal constructor throw NumberFormatException.
 */
fun round(value: Double, numberOfDigitsAfterDecimalPoint: Int): Double {

    var bdObj = BigDecimal(value)
    bdObj = bdObj.setScale(numberOfDigitsAfterDecimalPoint, BigDecimal.ROUND_HALF_UP)
    return bdObj.toDouble()
}

// Method to get Bitmap from layout and set text in it //
fun getMarkerBitmapFromView(resId: Int, mContext: Context, value: String): Bitmap {
    val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.custom_marker_layout, null)
    val mainLayout: LinearLayout = view.findViewById(R.id.ll_main)
    val markerImageView: ImageView = view.findViewById(R.id.iv_marker)
    try {
        // Glide loads resId scaled to 30 x 30 and places it in the marker image when
        // onResourceReady runs; load errors thrown here are only printed.
        Glide.with(mContext)
            .asBitmap().override(30, 30)
            .load(resId)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    markerImageView.setImageBitmap(resource)
                }

            })
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val tv_distanceandtime: TextView =
        view.findViewById(R.id.tv_distance_and_time)


    // The text view is shown only for a non-empty value; otherwise it is GONE, so the rendered
    // marker shrinks to the icon.
    if (value.length != 0) {
        tv_distanceandtime.visibility = View.VISIBLE
        tv_distanceandtime.text = value
    } else {
        tv_distanceandtime.visibility = View.GONE
        tv_distanceandtime.text = value
    }

    // A freshly inflated view hasn't been measured yet, so this branch measures it, lays it out at
    // the origin and draws it into a bitmap exactly its measured size.
    if (mainLayout.measuredHeight <= 0) {
        mainLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val b = Bitmap.createBitmap(
            mainLayout.measuredWidth,
            mainLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        mainLayout.layout(0, 0, mainLayout.measuredWidth, mainLayout.measuredHeight)
        mainLayout.draw(c)
        return b
    }
    val b =
        Bitmap.createBitmap(mainLayout.width, mainLayout.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    view.layout(mainLayout.left, mainLayout.top, mainLayout.right, mainLayout.bottom)
    view.draw(c)

    return b

}

/**
 * Puts the given bitmap into the user marker layout, measures and lays it out at the origin, and
 * renders it into a bitmap 100 pixels wide and as tall as the layout measured.
 */
fun getUserMarkerBitmapFromView(resId: Bitmap, mContext: Context, value: String): Bitmap {
    val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.user_custom_marker_layout, null)
    val mainLayout: LinearLayout = view.findViewById(R.id.ll_main)
    val markerImageView: ImageView = view.findViewById(R.id.iv_marker)
    markerImageView.setImageBitmap(resId)
    mainLayout.measure(
        35,
        35
    )
    val b = Bitmap.createBitmap(
        100,
        mainLayout.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val c = Canvas(b)
    mainLayout.layout(0, 0, mainLayout.measuredWidth, mainLayout.measuredHeight)
    mainLayout.draw(c)

    return b

}

/**
 * Same rendering for the driver marker with the fixed tracking icon; here the bitmap takes both
 * measured dimensions of the layout.
 */
fun getDriverMarkerResourceFromView(mContext: Context): Bitmap {
    val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.driver_custom_marker_layout, null)
    val mainLayout: LinearLayout = view.findViewById(R.id.ll_main)
    val markerImageView: ImageView = view.findViewById(R.id.iv_marker)
    markerImageView.setImageResource(R.drawable.ic_tracking_active1)

    mainLayout.measure(
        15,
        15
    )
    val b = Bitmap.createBitmap(
        mainLayout.measuredWidth,
        mainLayout.measuredHeight,
        Bitmap.Config.ARGB_8888
    )   //use getMeasuredWidth and getMeasuredHeight for view
    val c = Canvas(b)
    mainLayout.layout(0, 0, mainLayout.measuredWidth, mainLayout.measuredHeight)
    mainLayout.draw(c)

    return b

}

/**
 * Changes the JVM default Locale, which also changes month names and AM/PM in the date helpers
 * above, and updates this context's resource configuration so strings loaded from it afterward use
 * the new language. Views and strings loaded before the call keep the old language.
 */
fun changeLanguage(mContext: Context, language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val config: Configuration =
        mContext.getResources()
            .getConfiguration()
    config.locale = locale
    mContext.getResources().updateConfiguration(
        config,
        mContext.getResources()
            .getDisplayMetrics()
    )
}

/**
 * Opens a messaging compose screen with no recipient and msg as the "sms_body" extra; when no app
 * handles it, the exception is caught and printed.
 */
fun sendMessage(msg: String, mContext: Context) {
    try {
        if (getDefaultSmsAppPackageName(mContext) != null || getDefaultSmsAppPackageName(mContext) != "") {
            val uri: Uri = Uri.fromParts("sms", "", null)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra("sms_body", msg)
            mContext.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * From API 19 this asks Telephony for the default SMS package; on older versions it takes the
 * first activity that handles the legacy mms-sms MIME type, or keeps "" when there is none.
 */
fun getDefaultSmsAppPackageName(mContext: Context): String {
    var defaultSmsApp = ""
    if (Build.VERSION.SDK_INT >= 19) {
        defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(mContext)
    } else {
        val intent: Intent =
            Intent((Intent.ACTION_VIEW)).addCategory(Intent.CATEGORY_DEFAULT).setType("vnd.android-dir/mms-sms")
        val resInfos =
            mContext.getPackageManager().queryIntentActivities(intent, 0)
        if (resInfos != null && !resInfos.isEmpty()) {
            defaultSmsApp = resInfos.get(0).activityInfo.packageName
        }
    }
    return defaultSmsApp
}

/**
 * When the model already begins with the maker name, only the capitalized model is returned, as in
 * "abc phone" becoming "Abc Phone"; otherwise the result is "Maker, model, API level", such as
 * "Abc, Z9, 30". startsWith is case-sensitive, so maker "ABC" with model "abc z9" takes the second
 * form.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val version = Build.VERSION.SDK_INT.toString()
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + ", " + model + ", " + version
    }
}

/**
 * Upper-cases the first letter of the string and the first letter after each whitespace. A
 * non-letter doesn't clear the flag, so "2nd gen" becomes "2Nd Gen". An empty string comes back
 * unchanged.
 */
private fun capitalize(str: String): String {
    if (TextUtils.isEmpty(str)) {
        return str
    }
    val arr = str.toCharArray()
    var capitalizeNext = true
    val phrase = StringBuilder()
    for (c in arr) {
        if (capitalizeNext && Character.isLetter(c)) {
            phrase.append(Character.toUpperCase(c))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(c)) {
            capitalizeNext = true
        }
        phrase.append(c)
    }
    return phrase.toString()
}



/**
 * Asks for free-form recognition in English with the search_by_voice prompt; the recognized text
 * returns to this activity's onActivityResult under VOICE_SEARCH_CODE. When no recognizer is
 * installed, the start throws ActivityNotFoundException and a toast reports that speech isn't
 * supported.
 */
fun promptSpeechInputActvity(mContext: Activity) {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    intent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
    )
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH)
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, mContext.getString(R.string.search_by_voice))
    try {
        mContext.startActivityForResult(intent,
            VOICE_SEARCH_CODE)
    } catch (e: ActivityNotFoundException) {
        showUtilMessage(
            mContext,
            mContext.getString(R.string.speech_not_supported)
        )
    }
}

/**
 * Same request from a Fragment, so the result reaches the fragment's onActivityResult;
 * requireContext throws if the fragment is detached when the fallback toast runs.
 */
fun promptSpeechInputFragment(mContext: Fragment) {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    intent.putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
    )
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH)
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, mContext.getString(R.string.search_by_voice))
    try {
        mContext.startActivityForResult(intent,
            VOICE_SEARCH_CODE)
    } catch (e: ActivityNotFoundException) {
        showUtilMessage(
            mContext.requireContext(),
            mContext.getString(R.string.speech_not_supported)
        )
    }
}

fun showUtilMessage(mContext: Context, string: String) {
    Toast.makeText(mContext, string, Toast.LENGTH_LONG).show()
}

/**
 * Builds a high-accuracy request for repeated updates; requestOneFix below uses such a request and
 * stops after the first fix.
 */
fun createLocationRequest(): LocationRequest? {
    val mLocationRequest = LocationRequest.create()
    if (mLocationRequest != null) {
        // Desired interval for active location updates, in milliseconds.
        mLocationRequest.setInterval(20000)

        // Fastest interval at which updates are accepted, in milliseconds.
        mLocationRequest.setFastestInterval(10000)

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    return mLocationRequest
}

/**
 * The only option applied is centerInside: the image is scaled down to fit inside the target with
 * all of it visible, and no cropping or rounding is applied.
 */
fun getRoundTransformation(): RequestOptions {
    val options =
        RequestOptions()
            .centerInside()
    return options
}

/**
 * Writes jsonString to "<name>.json" at the root of the external files dir, replacing any file of
 * that name; errors are printed and otherwise ignored. FileWriter uses the platform default
 * charset, which is UTF-8 on Android.
 */
fun saveJSONFILE(context: Context, jsonString: String, name: String) {
    try {
        val file = File(context.getExternalFilesDir(null), name + ".json")
        printLog("jsonFile: ", file.path.toString())
        val writer = FileWriter(file)
        printLog("writer: ", writer.toString())
        writer.write(jsonString)
        writer.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Hands CircleAnimationUtil the activity, imageView as target view and view as destination view,
 * with a move duration of 1000, and starts it. Every listener callback is empty, so nothing runs
 * when the animation starts or ends.
 */
fun AnimAtionAddTOCart(imageView: View, view: View, mContext: Activity) {
    CircleAnimationUtil().attachActivity(mContext!!).setTargetView(imageView)
        .setMoveDuration(1000).setDestView(view).setAnimationListener(object :
            Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        .startAnimation();
}

/**
 * Asks for location updates until the first fix, which goes to onFix. The returned callback lets a
 * screen remove a request still waiting when it is destroyed.
 */
fun FusedLocationProviderClient.requestOneFix(request: LocationRequest, onFix: (Location) -> Unit): LocationCallback {
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a location is skipped and leaves the request registered. Updates
            // are removed before onFix runs, so an exception thrown by onFix can't leave them
            // active.
            val location = result.lastLocation ?: return
            removeLocationUpdates(this)
            onFix(location)
        }
    }
    // With the main looper, onLocationResult and therefore onFix run on the main thread, so onFix
    // may touch views directly.
    requestLocationUpdates(request, callback, Looper.getMainLooper())
    return callback
}

/**
 * Only the GPS provider is checked, so a device with just network location switched on reports
 * false.
 */
fun isLocationEnabled(mContext: Context): Boolean {
    val locationManager : LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    printLog(
        "locationEnabled  ->   ", " "+locationEnabled
    )
    return locationEnabled
}

/**
 * The drawable is started before it's returned, so it spins as soon as Glide shows it as a
 * placeholder; stroke width 3 and radius 20 are in pixels.
 */
fun getGlideProgress(mContext: Context): CircularProgressDrawable{
    val circularProgressDrawable = CircularProgressDrawable(mContext);
    circularProgressDrawable.strokeWidth = 3f;
    circularProgressDrawable.centerRadius = 20f;
    circularProgressDrawable.start();
    return circularProgressDrawable
}

/**
 * Requires a focused view: with none, currentFocus is null and the forced unwrap throws.
 * HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    assert(view != null)
    imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * SHOW_IMPLICIT is a request the system may decline; it targets whichever view currently has
 * focus.
 */
fun showKeyboard(activity: Activity) {
    val view = activity.currentFocus
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    assert(view != null)
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Animates layoutParams.height from the current laid-out height to targetHeight with deceleration,
 * requesting a layout on each frame. The view is made VISIBLE first so the growth can be seen; a
 * view not laid out yet starts from 0. Afterward the height stays fixed at targetHeight pixels.
 */
fun expand(v: View, duration: Long, targetHeight: Int) {

    val prevHeight = v.height

    v.visibility = View.VISIBLE
    val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
    valueAnimator.addUpdateListener { animation ->
        v.layoutParams.height = animation.animatedValue as Int
        v.requestLayout()
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * Same animation toward targetHeight; visibility isn't changed, so a view collapsed to 0 stays
 * VISIBLE with zero height.
 */
fun collapse(v: View, duration: Long, targetHeight: Int) {
    val prevHeight = v.height
    val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener { animation ->
        v.layoutParams.height = animation.animatedValue as Int
        v.requestLayout()
    }
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * Sums the payable cart total: for each entry, a unit amount from price, the restaurant's add-up
 * percentage, toppings and the dish's discount, times its quantity. An empty list gives 0.0. An
 * exception in any entry, such as a null dish, discount type or quantity, or a discount that isn't
 * a number, stops the loop and returns the sum of the entries before it.
 */
fun getActualAmount(mCartList: ArrayList<CartData>): Double {
    var grandTotal = 0.0
    try {
        if (mCartList.isEmpty()) {
            return 0.0
        }

        for (j in 0 until mCartList.size) {
            try {
                val cartData: CartData = mCartList.get(j)
                val dish_id = cartData.dish_id!!
                val restaurant = dish_id.restaurant_id as Restaurants

                val price = dish_id.price
                val discountType = dish_id.discount_type
                val discountPercentage = dish_id.discount_percentage
                val purchase = dish_id.isPromoApplied

                // Add-up charge on the full price and on the discounted price
                var addUpPrice = 0.0
                // This variable ends up holding the add-up charge on the price after discount;
                // addUpPrice holds the charge on the full price.
                var unitPriceAfterDiscountWithAddUp = 0.0
                // Add-up applies only when addup_value is positive. Example with add-up 10 and
                // price 200: AMOUNT 20 gives addUpPrice 20 and 10% of 180 = 18; PERCENT 25 gives
                // 20 and 10% of 150 = 15; every other type, COUPAN and NONE included, gets 20 in
                // both.
                if (restaurant.addup_value != null && restaurant.addup_value!! > 0) {
                    val addupValue: Double = restaurant.addup_value!!
                    if (discountType != null && discountType.toLowerCase() == AMOUNT.toLowerCase()) {
                        unitPriceAfterDiscountWithAddUp =
                            (price - discountPercentage.toDouble())
                        addUpPrice =
                            (calculatePercentage(
                                addupValue,
                                price
                            ))
                        unitPriceAfterDiscountWithAddUp =
                            (calculatePercentage(
                                addupValue,
                                unitPriceAfterDiscountWithAddUp
                            ))
                    } else if (discountType != null && discountType.toLowerCase() == PERCENT.toLowerCase()) {

                        unitPriceAfterDiscountWithAddUp = (calculatePercentage(
                            discountPercentage.toDouble(),
                            price
                        ))
                        unitPriceAfterDiscountWithAddUp = price - unitPriceAfterDiscountWithAddUp
                        addUpPrice =
                            (calculatePercentage(
                                addupValue,
                                price
                            ))
                        unitPriceAfterDiscountWithAddUp =
                            (calculatePercentage(
                                addupValue,
                                unitPriceAfterDiscountWithAddUp
                            ))
                    } else {
                        addUpPrice = (calculatePercentage(
                            addupValue,
                            price
                        ))
                        unitPriceAfterDiscountWithAddUp = addUpPrice
                    }
                }

                val toppings = cartData.toppings

                var toppingTotal = 0.0
                // Toppings are per unit: their prices are summed here and multiplied by the
                // quantity with the rest of the unit amount.
                if (toppings != null && !toppings.isEmpty()) {

                    for (t in 0 until toppings.size) {
                        toppingTotal += toppings.get(t).price
                    }
                }

                // A dish without a discount type throws on this forced unwrap and ends the total
                // through the catch below. Each flag accepts the constant either exactly or
                // ignoring case.
                val discountPriceString = discountType!!.toLowerCase()
                val isNone =
                    discountType == NONE || discountPriceString == NONE.toLowerCase()
                val isDiscount =
                    discountType == AMOUNT || discountPriceString == AMOUNT.toLowerCase()
                val isPercentage =
                    discountType == PERCENT || discountPriceString == PERCENT.toLowerCase()
                val isCoupan =
                    discountType == COUPAN || discountPriceString == COUPAN.toLowerCase()

                val totalAmountWithoutDiscountInLittle: Double
                // Worked example with price 200, add-up 10, toppings 30 and quantity 2: NONE gives
                // 200 + 20 + 30 = 250 per unit; AMOUNT 20 without promo gives 200 + 18 + 30 - 20 =
                // 228; PERCENT 25 without promo gives (200 - 50) + 15 + 30 = 195, so 390 for the
                // line. With isPromoApplied and a positive discount, the discount is dropped and
                // the full-price charge used: 200 + 20 + 30 = 250.
                if (isNone) {
                    totalAmountWithoutDiscountInLittle =
                        (price + unitPriceAfterDiscountWithAddUp + toppingTotal)

                } else if (isDiscount) {
                    val discountPer =
                        discountPercentage != null && discountPercentage.toDouble() > 0
                    if (!discountPer) {
                        totalAmountWithoutDiscountInLittle =
                            (price + unitPriceAfterDiscountWithAddUp + toppingTotal)

                    } else {
                        totalAmountWithoutDiscountInLittle = if (purchase) {
                            price + addUpPrice + toppingTotal
                        } else {
                            price + unitPriceAfterDiscountWithAddUp + toppingTotal - discountPercentage.toDouble()
                        }
                    }
                } else if (isPercentage || isCoupan) {
                    // COUPAN uses the percent rule here, but its add-up above was taken on the
                    // full price, since that block treats only AMOUNT and PERCENT specially.
                    val discountPer =
                        discountPercentage != null && discountPercentage.toDouble() > 0
                    if (!discountPer) {
                        totalAmountWithoutDiscountInLittle =
                            (price + unitPriceAfterDiscountWithAddUp + toppingTotal)

                    } else {
                        totalAmountWithoutDiscountInLittle = if (purchase) {
                            price + addUpPrice + toppingTotal
                        } else {
                            ((price - calculatePercentage(
                                discountPercentage.toDouble(),
                                price
                            )) + unitPriceAfterDiscountWithAddUp + toppingTotal)
                        }
                    }
                } else {
                    // Any other type, such as SPECIFIC, pays the full price plus the full-price
                    // add-up and toppings, with no discount.
                    totalAmountWithoutDiscountInLittle =
                        (price + unitPriceAfterDiscountWithAddUp + toppingTotal)
                }

                // A null quantity throws on the forced unwrap and ends the sum through the catch
                // below.
                grandTotal += (totalAmountWithoutDiscountInLittle * cartData.quantity!!.toDouble())

            } catch (e: Exception) {
                e.printStackTrace()
                // Returning here rather than continuing leaves every later entry out of the total.
                return grandTotal
            }
        }

        return grandTotal

    } catch (e: Exception) {
        e.printStackTrace()
        return grandTotal
    }
}

/**
 * Same walk as getActualAmount, but no discount is ever subtracted: each unit is price + add-up +
 * toppings. The add-up is the charge on the discounted price, except that a positive discount
 * together with isPromoApplied uses the full-price charge. Example with price 200, add-up 10,
 * PERCENT 25, toppings 30 and no promo: 200 + 15 + 30 = 245 per unit, against 195 from
 * getActualAmount. Errors stop the loop and return the partial sum there as well.
 */
fun getWithoutDiscountActualAmount(mCartList: ArrayList<CartData>): Double {
    var grandTotal = 0.0
    try {
        if (mCartList.isEmpty()) {
            return 0.0
        }

        for (j in 0 until mCartList.size) {
            try {
                val cartData: CartData = mCartList.get(j)
                val dish_id = cartData.dish_id!!

                val price = dish_id.price
                val discountType = dish_id.discount_type
                val discountPercentage = dish_id.discount_percentage
                val purchase = dish_id.isPromoApplied

                // Add-up charge on the full price and on the discounted price
                var addUpPrice = 0.0
                var unitPriceAfterDiscountWithAddUp = 0.0
                if (dish_id.restaurant_id.addup_value != null && dish_id.restaurant_id.addup_value!! > 0) {
                    val addupValue: Double = dish_id.restaurant_id.addup_value!!
                    if (discountType != null && discountType.toLowerCase() == AMOUNT.toLowerCase()) {
                        unitPriceAfterDiscountWithAddUp = (price - discountPercentage.toDouble())
                        addUpPrice =
                            (calculatePercentage(
                                addupValue,
                                price
                            ))
                        unitPriceAfterDiscountWithAddUp =
                            (calculatePercentage(
                                addupValue,
                                unitPriceAfterDiscountWithAddUp
                            ))
                    } else if (discountType != null && discountType.toLowerCase() == PERCENT.toLowerCase()) {

                        var discountedPrice = (calculatePercentage(
                            discountPercentage.toDouble(),
                            price
                        ))
                        discountedPrice = price - discountedPrice
                        addUpPrice =
                            (calculatePercentage(
                                addupValue,
                                price
                            ))
                        unitPriceAfterDiscountWithAddUp =
                            (calculatePercentage(
                                addupValue,
                                discountedPrice
                            ))

                    } else {
                        addUpPrice = (calculatePercentage(
                            addupValue,
                            price
                        ))
                        unitPriceAfterDiscountWithAddUp = addUpPrice
                    }
                }

                val toppings = cartData.toppings

                var toppingTotal = 0.0
                if (toppings != null && !toppings.isEmpty()) {

                    for (t in 0 until toppings.size) {
                        toppingTotal += toppings.get(t).price
                    }
                }

                val discountPriceString = discountType!!.toLowerCase()
                val isNone =
                    discountType == NONE || discountPriceString == NONE.toLowerCase()
                val isDiscount =
                    discountType == AMOUNT || discountPriceString == AMOUNT.toLowerCase()
                val isPercentage =
                    discountType == PERCENT || discountPriceString == PERCENT.toLowerCase()
                val isCoupan =
                    discountType == COUPAN || discountPriceString == COUPAN.toLowerCase()

                var totalAmountWithoutDiscountInLittle = 0.0
                if (isNone) {
                    totalAmountWithoutDiscountInLittle = (price + unitPriceAfterDiscountWithAddUp + toppingTotal)
                } else if (isDiscount || isPercentage || isCoupan) {
                    val discountPer =
                        discountPercentage != null && discountPercentage.toDouble() > 0

                    totalAmountWithoutDiscountInLittle = if (discountPer && purchase) {
                        price + addUpPrice + toppingTotal
                    } else {
                        (price + unitPriceAfterDiscountWithAddUp + toppingTotal)
                    }

                } else {
                    totalAmountWithoutDiscountInLittle = (price + unitPriceAfterDiscountWithAddUp + toppingTotal)
                }

                grandTotal += (totalAmountWithoutDiscountInLittle * cartData.quantity!!.toDouble())

            } catch (e: Exception) {
                e.printStackTrace()
                return grandTotal
            }
        }

        return grandTotal

    } catch (e: Exception) {
        e.printStackTrace()
        return grandTotal
    }
}

/**
 * Finds the last cart entry whose dish type is SPECIFIC, then the quantity of the last entry whose
 * dish _id is the same String object, since === compares identity. Returns true only when that
 * quantity is exactly 1; no SPECIFIC dish or any other quantity gives false. A null dish or
 * quantity throws.
 */
fun avoidClickOnFirstOnlySpecialItem(mCartList: ArrayList<CartData>): Boolean {
    var specialData: Dish? = null
    for (i in 0 until mCartList.size) {
        val dish_id = mCartList[i].dish_id!!
        if (dish_id.discount_type == SPECIFIC) {
            specialData = mCartList[i].dish_id!!
        }
    }

    if (specialData == null) {
        return false
    }


    var specificItemQuantity = 0

    if (specialData.discount_type == SPECIFIC) {
        for (j in 0 until mCartList.size) {

            if (mCartList[j].dish_id!!._id === specialData._id) {
                specificItemQuantity = (mCartList[j].quantity)!!.toInt()
            }
        }
    }

    if (specificItemQuantity == 1) {
        return true
    } else {
        return false
    }
}

/**
 * Shows a notice only for the last SPECIFIC dish in the cart. It returns without a dialog when
 * there is none or when the quantity recorded for its entry is not 1.
 */
fun showAlertSpecificOrder(mCartList: ArrayList<CartData>, mContext: Context) {
    var specialData: Dish? = null
    for (i in 0 until mCartList.size) {
        val dish_id = mCartList[i].dish_id!!
        if (dish_id.discount_type == SPECIFIC) {
            specialData = mCartList[i].dish_id!!
        }
    }

    if (specialData == null) {
        return
    }

    var message =
        specialData.name + " " + mContext.getString(R.string.special_alert_one)
    var specificItemQuantity = 0

    if (specialData.discount_type == SPECIFIC) {
        // The order of entries matters: a matching entry whose quantity isn't 1 returns at once
        // without a dialog, while once specificItemQuantity is 1 it stays 1 for later non-matching
        // entries and keeps the comma form of the message.
        for (j in 0 until mCartList.size) {

            if (mCartList[j].dish_id!!._id === specialData._id) {
                specificItemQuantity = (mCartList[j].quantity)!!.toInt()
            }

            if (specificItemQuantity == 1) {
                message =
                    specialData.name + ", " + mContext.getString(R.string.special_alert_one)
            } else if (mCartList[j].dish_id!!._id === specialData._id) {
                return
            }
        }

        // The cart alert layout is reused with the go-to-cart button hidden and the cancel button
        // relabelled with the yes string; that button only dismisses, and Back or an outside touch
        // doesn't cancel the dialog.
        val dialog = Dialog(mContext)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.telvanex.user.R.layout.dialog_go_to_cart_alert)

        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.clearFlags(0)

            val wlmp = dialog.window!!.attributes
            wlmp.gravity = Gravity.CENTER
            wlmp.flags = wlmp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp.dimAmount = 0.2f

            dialog.window!!.attributes = wlmp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val tv_message = dialog.findViewById<View>(R.id.tv_message_cart) as TextView
        tv_message.text = message

        val tv_go_to_cart = dialog.findViewById<View>(R.id.tv_go_to_cart) as TextView
        tv_go_to_cart.visibility = View.GONE

        val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel_cart) as TextView
        tv_cancel.text = mContext.getString(R.string.yes)

        dialog.findViewById<View>(R.id.tv_cancel_cart).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()


            }
        })

        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}

/**
 * Hides all discount views, then shows the price including the restaurant add-up: price 200 with
 * add-up 10 gives "<currency> 220.00" through getTwoDecimalString. NONE makes tvDiscountPrice1
 * visible without changing its text and returns; SPECIFIC shows the ribbon with
 * "<discount_percentage> <currency>" and the name "on 2nd"; every other type shows
 * "<discount_percentage> %". The forced unwraps throw when addup_value or discount_type is null.
 */
fun setDishData2(
    appInfo: Dish,
    rlDiscountPrice: RelativeLayout,
    rlRibbonDiscount: RelativeLayout,
    tvActualPrice: TextView,
    tvDiscountPrice: TextView,
    tvDiscountPrice1: TextView,
    mContext: Context,
    tvDiscountName: TextView
) {
    rlDiscountPrice.visibility = View.GONE
    rlRibbonDiscount.visibility = View.GONE
    tvDiscountPrice.visibility = View.GONE
    tvDiscountPrice1.visibility = View.GONE
    tvDiscountName.text = mContext.getString(R.string.discount)

    // Price plus the restaurant's add-up percentage
    val totalAmountWithoutDiscount =
        appInfo.price + appInfo.price * appInfo.restaurant_id.addup_value!! / 100
    tvActualPrice.text =
        (mContext.getString(com.telvanex.user.R.string.currency_sign) + " " + getTwoDecimalString(totalAmountWithoutDiscount)).toString()

    val discountType = appInfo.discount_type!!
    if (discountType == NONE || discountType.toLowerCase() == NONE.toLowerCase()) {
        tvDiscountPrice1.visibility = View.VISIBLE
        rlDiscountPrice.visibility = View.GONE
        rlRibbonDiscount.visibility = View.GONE
        tvActualPrice.text =
            (mContext.getString(com.telvanex.user.R.string.currency_sign) + " " + getTwoDecimalString(totalAmountWithoutDiscount)).toString()
        return
    }

    if (discountType == SPECIFIC) {
        rlDiscountPrice.visibility = View.VISIBLE
        rlRibbonDiscount.visibility = View.VISIBLE
        tvDiscountPrice1.visibility = View.VISIBLE

        tvActualPrice.text =
            (mContext.getString(com.telvanex.user.R.string.currency_sign) + " " + getTwoDecimalString(totalAmountWithoutDiscount)).toString()
        tvDiscountPrice1.text =
            appInfo.discount_percentage + " " + mContext.getString(R.string.currency_sign)

        // Html.fromHtml drops the sup tag, so toString yields the plain "2nd"; below API 24 the
        // suffix is empty and the label reads "on ".
        tvDiscountName.text =
            "on " + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                "2<sup>nd</sup>",
                Html.FROM_HTML_MODE_LEGACY
            ).toString() else "")

    } else {
        rlDiscountPrice.visibility = View.VISIBLE
        rlRibbonDiscount.visibility = View.VISIBLE
        tvDiscountPrice1.visibility = View.VISIBLE

        tvActualPrice.text =
            (mContext.getString(com.telvanex.user.R.string.currency_sign) + " " + getTwoDecimalString(totalAmountWithoutDiscount)).toString()
        tvDiscountPrice1.text = appInfo.discount_percentage + " %"
    }

}

/**
 * True only when the dish's restaurant has delivery_type exactly "free", compared
 * case-sensitively; null, empty or any other value gives false. isFreeRestaurantDelivery applies
 * the same test to a Restaurants object.
 */
fun isFreeDelivery(dish: Dish): Boolean {

    val restaurantData = dish.restaurant_id

    var deliveryType = restaurantData?.delivery_type

    return (restaurantData != null && deliveryType != null && !deliveryType.isNullOrEmpty() && deliveryType?.toString() == "free")
}

fun isFreeRestaurantDelivery(dish: Restaurants): Boolean {

    val deliveryType = dish?.delivery_type

    return (deliveryType != null && !deliveryType.isNullOrEmpty() && deliveryType?.toString() == "free")
}

/**
 * Runs the Geocoder on a new thread, since getFromLocation blocks on its lookup, and asks for one
 * result. The first address becomes an AddressResponse that Gson serializes with nulls kept; blank
 * text fields are stored as "". The finally block posts one Message to handler with what = 1 and
 * the text under "address": the JSON, or the fixed fallback sentence when there was no result or
 * an IOException. The handler receives it on its own looper's thread.
 */
fun getAddressFromLocation(
    latitude: Double, longitude: Double,
    context: Context, handler: Handler
) {
    val thread: Thread = object : Thread() {
        override fun run() {
            val geocoder = Geocoder(context, Locale.getDefault())
            var result: String? = null
            try {
                val list = geocoder.getFromLocation(
                    latitude, longitude, 1
                )
                if (list != null && list.size > 0) {

                    val address = list[0]
                    val jsonObject = AddressResponse()

                    // Each address line is stored under its index as the key
                    for (i in 0..address.maxAddressLineIndex) {
                        // maxAddressLineIndex is -1 when the address has no lines, which makes the
                        // range above empty.
                        jsonObject.mAddressLines.addProperty(
                            i.toString(),
                            if (address.getAddressLine(i).isNullOrEmpty()) "" else address.getAddressLine(
                                i
                            )
                        )
                    }
                    jsonObject.mAdminArea = if (address.adminArea.isNullOrBlank()) "" else address.adminArea
                    jsonObject.mCountryCode = if (address.countryCode.isNullOrBlank()) "" else address.countryCode
                    jsonObject.mCountryName = if (address.countryName.isNullOrEmpty()) "" else address.countryName
                    jsonObject.mFeatureName = if (address.featureName.isNullOrEmpty()) "" else address.featureName
                    jsonObject.mHasLatitude = address.hasLatitude()
                    jsonObject.mHasLongitude = address.hasLongitude()
                    jsonObject.mLatitude = address.latitude
                    jsonObject.mLongitude = address.longitude
                    jsonObject.mLongitude = address.longitude
                    jsonObject.mLocale = if (address.locale.toString().isEmpty()) "" else address.locale.toString()
                    jsonObject.mMaxAddressLineIndex = address.maxAddressLineIndex.toString()
                    jsonObject.mPostalCode = if (address.postalCode.isNullOrEmpty()) "" else address.postalCode
                    jsonObject.mSubAdminArea = if (address.subAdminArea.isNullOrEmpty()) "" else address.subAdminArea
                    jsonObject.mThoroughfare = if (address.thoroughfare.isNullOrEmpty()) "" else address.thoroughfare

                    val gson = GsonBuilder().serializeNulls().create()
                    val json = gson.toJson(jsonObject)
                    result = json.toString()
                }
            } catch (ex: IOException) {
                Log.e("Location Address Loader", "Unable connect to Geocoder", ex)
            } finally {

                // Send the result to the UI handler.
                val message = Message.obtain()
                message.target = handler
                // Both branches use what = 1, so a handler can tell success from failure only by
                // the text under "address".
                if (result != null) {
                    message.what = 1
                    val bundle = Bundle()
                    bundle.putString("address", result)
                    message.data = bundle
                } else {
                    message.what = 1
                    val bundle = Bundle()
                    result = " Unable to get address for this location."
                    bundle.putString("address", result)
                    message.data = bundle
                }
                message.sendToTarget()
            }
        }
    }
    thread.start()
}

/**
 * Groups by length alone, without checking that the characters are digits: 7 gives "123-4567", 10
 * gives "(123) 456-7890", 11 gives "1 (234) 567-8901" and 12 gives "+12 (345) 678-9012"; any other
 * length comes back unchanged.
 */
public fun FormatStringAsPhoneNumber(input: String): String {
    var returnStr: String = ""
    when (input.length) {
        7 -> returnStr = String.format(
            "%s-%s",
            input.substring(0, 3),
            input.substring(3, 7)
        )

        10 -> returnStr = String.format(
            "(%s) %s-%s",
            input.substring(0, 3),
            input.substring(3, 6),
            input.substring(6, 10)
        )

        11 -> returnStr = String.format(
            "%s (%s) %s-%s", input.substring(0, 1),
            input.substring(1, 4),
            input.substring(4, 7),
            input.substring(7, 11)
        )

        12 -> returnStr = String.format(
            "+%s (%s) %s-%s",
            input.substring(0, 2),
            input.substring(2, 5),
            input.substring(5, 8),
            input.substring(8, 12)
        )
        else -> return input
    }
    return returnStr
}

/**
 * Describes the shared content as a Branch universal object with title, description, image and
 * metadata carrying "share" plus the dish and restaurant ids under SHARE_DISH_ID and
 * SHARE_RESSTAURANT_ID, then has a short link built and passed to shareOtherApp. The link callback
 * runs after this function returns, so only errors from the synchronous setup reach the catch
 * below.
 */
fun createAppLink(context: Context, dish_id: String, restaurant_id: String, imageLink: String) {

    try {
        val branchUniversalObject =
            BranchUniversalObject()
                .setCanonicalIdentifier(context.packageName + ":content/12345")
                .setTitle(context.getString(R.string.app_name))
                .setContentDescription("Example Eats (Meal Delivery Expert)\n" + context.getString(R.string.hey_use_my_code))
                .setContentImageUrl(imageLink)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(
                    ContentMetadata().addCustomMetadata("share", "true")
                        .addCustomMetadata(SHARE_DISH_ID, dish_id)
                        .addCustomMetadata(SHARE_RESSTAURANT_ID, restaurant_id)
                )

        val linkProperties = LinkProperties()
            .setChannel("facebook")
            .setFeature("sharing")
            .addControlParameter("\$desktop_url", "https://play.google.com/store/apps/details?id=com.example.deliveryapp")

        // Holds the current time; its millis go into the custom_random parameter, so the link
        // parameters differ on each call.
        val afterDiv =
            Calendar.getInstance()
        // The short URL is built asynchronously. When Branch can't make it, a plain link with the same
        // parameters is shared instead.
        branchUniversalObject.generateShortUrl(
            context,
            linkProperties.addControlParameter(
                "custom_random",
                afterDiv.getTimeInMillis().toString()
            )
        ) { url, error ->
            if (error == null) {
                shareOtherApp(url, context)
            } else {
                shareOtherApp(PlainLink.of(branchUniversalObject, linkProperties), context)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Same background Geocoder lookup as getAddressFromLocation, but the text is the first address's
 * lines, each followed by a newline, so it ends in "\n". No result or an IOException gives an
 * empty string. The handler receives what = 1 with the text under "address" in every case.
 */
fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double,
                             context: Context, handler: Handler) {

    val thread: Thread = object : Thread() {
        override fun run() {
            var strAdd = ""
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val returnedAddress: Address = addresses[0]
                    val strReturnedAddress = StringBuilder("")
                    var i = 0
                    while (i <= returnedAddress.maxAddressLineIndex) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                        i++
                    }
                    strAdd = strReturnedAddress.toString()
                }
            } catch (e: IOException) {
                Log.e("Location Address Loader", "Unable connect to Geocoder", e)
            } finally {
                // Send the result to the UI handler.
                val message = Message.obtain()
                message.target = handler
                message.what = 1
                val bundle = Bundle()
                bundle.putString("address", strAdd)
                message.data = bundle
                message.sendToTarget()
            }

        }
    }
    thread.start()

}

// The call forms some screens use for the helpers above.
@JvmName("getTwoDecimalStringOf")
fun Double?.getTwoDecimalString(): String = getTwoDecimalString(this)

@JvmName("getActualDateTimeOf")
fun String.getActualDateTime(): String = getActualDateTime(this)

@JvmName("showAppErrorMessageOf")
fun String.showAppErrorMessage(mContext: Context) = showAppErrorMessage(this, mContext)

/**
 * Here the extension is the helper and this top-level form is the wrapper; both still compile to
 * showEffect(ShimmerFrameLayout, boolean), hence the separate JVM name.
 */
@JvmName("showEffectOf")
fun showEffect(view: ShimmerFrameLayout, b: Boolean) = view.showEffect(b)

@JvmName("getGlideProgressOf")
fun Context.getGlideProgress(): CircularProgressDrawable = getGlideProgress(this)

/**
 * Being infix, it can be called as "tag" printLog "text", which forwards both strings to printLog.
 */
@JvmName("printLogOf")
infix fun String.printLog(toString: String) = printLog(this, toString)

@JvmName("expandView")
fun View.expand(duration: Long, targetHeight: Int) = expand(this, duration, targetHeight)

@JvmName("collapseView")
fun View.collapse(duration: Long, targetHeight: Int) = collapse(this, duration, targetHeight)

@JvmName("convertToBitmapOf")
fun View.convertToBitmap(defaultColor: Int): Bitmap = convertToBitmap(this, defaultColor)

@JvmName("saveBitmapImageOf")
fun Context.saveBitmapImage(myBitmapImage: Bitmap): String = saveBitmapImage(this, myBitmapImage)
