/*
 * Lets the signed-in user edit their name, email, referrer code and profile picture, and sends the
 * changes to the server through LoginViewModel. On create it fills the form from stored preference
 * values. A tap on the picture passes two permission checks and then opens ImagePickerActivity,
 * whose result is saved as a local file, kept in imageUrl and stored under USER_IMAGE. Save checks
 * the email (only when one is given) and the name, and then updateProfileApi sends either a
 * multipart request with the image or a plain-field request. The view model reports back through
 * the LoginListener callbacks, and onSuccessProfile writes the returned fields to preferences and
 * restarts the task at HomeActivity.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.login.LoginData
import com.telvanex.user.data.network.responses.otp.OtpData
import com.telvanex.user.databinding.ActivityProfileBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.LoginListener
import com.telvanex.user.ui.viewmodel.LoginViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.createFile
import com.telvanex.user.util.deleteRecursive
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.isEmailValid
import com.telvanex.user.util.openCameraActivity
import com.telvanex.user.util.openGalleryActivity
import com.telvanex.user.util.printLog
import com.telvanex.user.util.saveBitmapImage
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.toText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import java.io.File
import java.io.IOException

/**
 * Set as the view model's authListener in onCreate, so the LoginListener callbacks at the end are
 * where this screen reacts to what the view model reports.
 */
class ProfileActivity : BaseActivity(), LoginListener, KodeinAware {

    override val kodein by kodein()
    /**
     * Resolved lazily through kodein on first access, which happens in onCreate when the view
     * model is built.
     */
    private val factory: MainViewModelFactory by instance()

    private val TAG = ProfileActivity::class.java.simpleName
    /**
     * Both are null until onCreate assigns them, and every later use asserts them with !!, so no
     * method here may run before onCreate.
     */
    private var viewModel: LoginViewModel? = null
    private var binding: ActivityProfileBinding? = null
    /**
     * Request code matched in onActivityResult for picker results; the settings screen uses 101,
     * which onActivityResult ignores.
     */
    val REQUEST_IMAGE = 100
    /**
     * Path of a local image file; a non-empty value is what makes updateProfileApi upload a
     * picture.
     */
    private var imageUrl = ""
    private var imageBitmap: Bitmap? = null
    /**
     * Values sent by updateProfileApi: Save overwrites name, upline code and email from the form,
     * while phone and status only ever come from preferences.
     */
    private var strUserName = ""
    private var strUserPhone = ""
    private var strUplineCode = ""
    private var strUserStatus = ""
    private var strCountryCode = ""
    private var strEmail = ""
    private var isPressinBAckButton = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        viewModel = ViewModelProviders.of(this, factory).get(LoginViewModel::class.java)
        binding!!.viewmodel = viewModel
        viewModel!!.authListener = this
        viewModel!!.loggedInUser.observe(this, Observer {
        })
        // Needs binding and viewModel, so it must stay after the two assignments above.
        setPrefrencesData()
        ImagePickerActivity.clearCache(this)

        binding!!.ivPickImage.setOnClickListener { v: View? -> openCameraPermissionDialog() }
        binding!!.rlProfile.setOnClickListener { v: View? -> openCameraPermissionDialog() }

        // A stored referral code is shown and made non-editable, so the upline code read on Save
        // is that stored value.
        val referalCode = viewModel!!.referalCode
        if (!referalCode.isNullOrEmpty()) {
            binding!!.etReferrerCode.setText(referalCode.toString())
            binding!!.etReferrerCode.isFocusable = false
            binding!!.etReferrerCode.isFocusableInTouchMode = false
            binding!!.etReferrerCode.isCursorVisible = false
        }

        binding!!.tvSave.setOnClickListener {

            // Email is optional but must pass isEmailValid when present, and name is required:
            // email "" with name "Ann" saves, while email "ann@" shows an error and returns before
            // the name check.
            strUserName = binding!!.etName.toText();
            strUplineCode = binding!!.etReferrerCode.text.toString().trim()
            strEmail = binding!!.etEmail.text.toString().trim()
            if (strEmail.isNotEmpty()) {
                if (!isEmailValid(strEmail)) {
                    onFailure(getString(R.string.please_enter_valid_email_addres))
                    return@setOnClickListener
                }
            }

            if (strUserName.isNotEmpty()) {
                updateProfileApi()
            } else {
                onFailure(getString(R.string.please_enter_your_name))
            }
        }

        binding!!.ivBack.setOnClickListener { v: View? -> onBackPressed() }

        // get reference to the country code picker from the XML layout
        val ccp = binding!!.ccp

        // Links the country picker to the phone field, so the chosen country applies to the number
        // typed there.
        ccp.registerCarrierNumberEditText(binding!!.etPhone)

    }

    /**
     * Reads each stored value through subscribe and applies it to the fields and to the str fields
     * that updateProfileApi later sends.
     */
    private fun setPrefrencesData() {
        viewModel!!.preference.getStringValue(AppConstants.USER_NAME).subscribe({ userName ->
            strUserName = userName
            printLog(
                "USER_NAME : ",
                "" + userName
            )
        }, { e -> printLog("USER_NAME Error : ", "" + e) })
        // Runs after the subscribe call returns, unlike the other values, which are applied inside
        // their callbacks, so the field shows whatever strUserName holds at this point.
        binding!!.etName.setText(strUserName)

        viewModel!!.preference.getStringValue(AppConstants.USER_PHONE).subscribe({ userPhone ->
            strUserPhone = userPhone
            binding!!.etPhone.setText(strUserPhone)
            printLog(
                "USER_PHONE : ",
                "" + userPhone
            )
        }, { e -> printLog("USER_PHONE Error : ", "" + e) })

        viewModel!!.preference.getStringValue("country_code").subscribe({ countryCode ->
            strCountryCode = countryCode
            // The stored code may carry a leading plus: "+91" becomes "91" and then 91 for
            // setCountryForPhoneCode.
            val s = strCountryCode.replace("+", "")
            binding!!.ccp.setCountryForPhoneCode(s.toInt())
            printLog(
                "COUNTRY CODE : ",
                "" + countryCode
            )
        }, { e -> printLog("COUNTY CODE Error : ", "" + e) })

        viewModel!!.preference.getStringValue(AppConstants.USER_STATUS).subscribe({ userStatus ->
            strUserStatus = userStatus
            printLog(
                "USER_STATUS : ",
                "" + userStatus
            )
        }, { e -> printLog("USER_STATUS Error : ", "" + e) })

        viewModel!!.preference.getStringValue(AppConstants.USER_IMAGE).subscribe({ userImage ->
            printLog(
                "USER_IMAGE : ",
                "" + userImage
            )
            // updateProfileApi uploads whatever imageUrl holds. Only a stored value naming an
            // existing local file is kept there, so a remote address is only displayed.
            if (File(userImage).exists()) imageUrl = userImage
            try {
                // Sized to the view's current width and height; a failure thrown while setting up
                // the load is only printed, and the error drawable covers a load that fails.
                Glide.with(this).load(userImage)
                    .override(binding!!.profileImage.width, binding!!.profileImage.height)
                    .placeholder(getGlideProgress(this))
                    .error(R.drawable.user_placeholder).into(binding!!.profileImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
       }, { e -> printLog("USER_IMAGE Error : ", "" + e) })
    }

    /**
     * First permission step: once CAMERA and both storage permissions are granted, createFile runs
     * and onProfileImageClick starts the second check. A decline offers to ask again, and a
     * permanent decline goes to settings; both branches can run in the same callback.
     */
    fun openCameraPermissionDialog() {
        askPermission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            //all permissions already granted or just granted
            createFile()
            onProfileImageClick()
        }
            .onDeclined { e -> //the list of denied permissions
                if (e.hasDenied()) {
                    for (s in e.denied) {

                    }
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_accept_our_permission))
                        .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } //ask again
                        .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                        .show()
                }
                if (e.hasForeverDenied()) {
                    //the list of forever denied permissions, user has check 'never ask again'
                    for (s in e.foreverDenied) {

                    }
                    // you need to open setting manually if you really need it
                    e.goToSettings()
                }
            }
    }

    /**
     * List positions map to actions: 0 opens the camera and keeps the returned Uri in
     * AppConstants.imageUri, 1 opens the gallery, and 2 only closes the dialog.
     */
    fun openImagePickerDialog(mContext: Context) {
        val options = arrayOf<CharSequence>("Camera", "Gallery", "Cancel")
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Choose Image Options")
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> {
                    AppConstants.imageUri =
                        openCameraActivity(mContext, AppConstants.CAMERA, this)
                    dialog.dismiss()
                }
                1 -> {
                    openGalleryActivity(mContext, AppConstants.GALLERY, this)
                    dialog.dismiss()
                }
                2 -> dialog.dismiss()
            }
        }
        builder.show()
    }


    /**
     * With a picture, the file is sent as a body typed from its MIME type and every text field is
     * wrapped as multipart/form-data; without one, the raw strings go to saveProfileWithoutImage.
     * An extension of "JPG" is lowercased to "jpg" and maps to image/jpeg.
     */
    private fun updateProfileApi() {
        var profileImage: RequestBody? = null;
        if (!imageUrl.isNullOrEmpty()) {
            val imageFile = File(imageUrl)
            // If getType returns null, the content type comes from the file's extension.
            val imageuri = Uri.parse(imageUrl)

            //find the MIME type of this file
            val mimeType = contentResolver.getType(imageuri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageFile.extension.toLowerCase())

            // create request body
            profileImage =
                imageFile.asRequestBody(mimeType?.toMediaTypeOrNull())
        }

        // create customer name to send to server
        val name = strUserName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userEmail = strEmail.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userPhone = strUserPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userStatus = strUserStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val uplineCode = strUplineCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // profileImage is non-null exactly when imageUrl was non-empty, so this picks the upload
        // path.
        if (profileImage != null) { // for edit profile pic
            viewModel!!.saveProfile(profileImage, name, userStatus, userEmail, uplineCode)
        } else { // for edit profilr without pic
            viewModel!!.saveProfileWithoutImage(strUserName, strUserStatus, strEmail, strUplineCode)
        }
    }


    /**
     * Second permission step through Dexter: if both are granted the picker options appear, and if
     * any is permanently denied the settings dialog is shown instead.
     */
    fun onProfileImageClick() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request straight away, with no rationale shown first.
                    token.continuePermissionRequest()
                }

            }).check()
    }

    /**
     * Routes the option chosen in ImagePickerActivity's dialog to the camera or gallery launch
     * below.
     */
    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, object :
            ImagePickerActivity.PickerOptionListener {
            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }
        })
    }

    /**
     * Option 0 sends the camera choice; aspect ratio 1:1 is passed with the lock off, and a 600 by
     * 600 limit is passed with its flag set to false.
     */
    private fun launchCameraIntent() {
        val intent = Intent(this@ProfileActivity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            0
        )
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1) // 16x9, 1x1, 3:4, 3:2
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("max_width", 600)
        intent.putExtra("max_height", 600)
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    /**
     * Option 1 sends the gallery choice with the same unlocked 1:1 ratio and no size extras.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )
        intent.putExtra("lock_aspect_ratio", false) // setting aspect ratio
        intent.putExtra("aspect_ratio_x", 1) // 16x9, 1x1, 3:4, 3:2
        intent.putExtra("aspect_ratio_Y", 1)
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    /**
     * Only a successful REQUEST_IMAGE result is handled. The "path" Uri is decoded to a bitmap,
     * shown, written out by saveBitmapImage, and that path goes into imageUrl and USER_IMAGE, so
     * setPrefrencesData keeps it as an upload on a later visit while the file exists. On
     * IOException imageUrl keeps its previous value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.getParcelableExtra<Parcelable>("path") as Uri
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver, uri
                    )
                    if (bitmap != null) {
                        imageBitmap = bitmap
                        binding!!.profileImage.setImageBitmap(bitmap)
                        imageUrl = saveBitmapImage(this, bitmap)
                        viewModel!!.preference.saveStringValue(
                            AppConstants.USER_IMAGE,
                            imageUrl
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        // Reached when a permission was permanently denied; the positive button closes the dialog
        // and opens this app's settings page.
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.please_accept_our_permission))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(
            getString(R.string.go_to_settings)
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel)
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // The package: URI built from packageName opens this app's details screen.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }


    override fun onStarted() {
        // Shown when the view model reports a request start; each callback below hides it.
        showProgress(false, 17)
    }

    /**
     * Login and OTP results need no handling on this screen beyond hiding progress.
     */
    override fun onLoginSuccess(data: LoginData) {
        hideProgress()
    }

    /**
     * Also used directly by the Save validation, so hideProgress runs even when no request is in
     * progress.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this)
    }

    /**
     * Same as onFailure, but shows the message as a toast instead of the app's error display.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onVerifySuccess(otpData: OtpData) {
        hideProgress()
    }


    /**
     * Each returned field is stored only when it is non-null and non-empty, so a blank value keeps
     * the old one: an email of "" leaves USER_EMAIL unchanged. A returned profile_picture replaces
     * the local path in USER_IMAGE, and setPrefrencesData keeps such a value in imageUrl only if
     * it names an existing file.
     */
    override fun onSuccessProfile(user: User) {
        hideProgress()
        val context: Context = this@ProfileActivity
        deleteRecursive(context)
        if (user._id != null) {
            if (user._id!!.toString().isNotEmpty()) {
                viewModel!!.preference.saveStringValue(
                    AppConstants.USER_ID,
                    user._id!!.toString()
                ) // save details
            }
        }

        if (user.name != null) {
            if (user.name!!.isNotEmpty()) {
                viewModel!!.preference.saveStringValue(
                    AppConstants.USER_NAME,
                    user.name!!
                )
            }
        }
        if (user.email != null) {
            if (user.email!!.isNotEmpty()) {
                viewModel!!.preference.saveStringValue(
                    AppConstants.USER_EMAIL,
                    user.email!!
                )
            }
        }
        if (user.mobile != null) {
            if (user.mobile!!.isNotEmpty()) {
                viewModel!!.preference.saveStringValue(
                    AppConstants.USER_PHONE,
                    user.mobile!!
                ) // save details
            }
        }
        if (user.profile_picture != null) {
            if (user.profile_picture!!.isNotEmpty()) {
                viewModel!!.preference.saveStringValue(
                    AppConstants.USER_IMAGE,
                    user.profile_picture!!
                ) // save details
            }
        }

        // The referral code is cleared in languagePreference, not in preference.
        viewModel!!.languagePreference.saveStringValue(
            AppConstants.REFEREL_CODE, ""
        )
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra(AppConstants.COMING_FROM_CART_SCREEN, 1)
        // Closes this activity and all below it in the task before HomeActivity opens, with
        // COMING_FROM_CART_SCREEN set to 1.
        finishAffinity()
        startActivity(intent)
    }
}
