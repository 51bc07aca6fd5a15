/*
 * Lets the user edit their name, email, referrer (upline) code and profile picture, and sends the
 * change through LoginViewModel. onCreate binds the layout, fills the fields from the observed
 * loggedInUser and wires the buttons. Picking an image runs a runtime permission request, then a
 * Dexter check, then ImagePickerActivity for camera or gallery. onActivityResult decodes the
 * returned Uri, shows it, saves it to the path held in imageUrl and sets isImageEdit. The update
 * button validates input and calls updateProfileApi, and results come back through the
 * LoginListener callbacks, which hide the progress indicator; onSuccessProfile also leaves the
 * screen.
 */
package com.telvanex.user.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.User
import com.telvanex.user.data.network.responses.login.LoginData
import com.telvanex.user.data.network.responses.otp.OtpData
import com.telvanex.user.databinding.ActivityEditProfileBinding
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.LoginListener
import com.telvanex.user.ui.viewmodel.LoginViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.createFile
import com.telvanex.user.util.deleteRecursive
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.isEmailValid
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

class EditProfileActivity : BaseActivity(), LoginListener, KodeinAware {

    private val TAG = EditProfileActivity::class.java.simpleName
    /**
     * Request code shared by both picker launches; onActivityResult acts only on results that
     * carry it.
     */
    private val REQUEST_IMAGE = 100

    override val kodein by kodein()
    private val factory : MainViewModelFactory by instance<MainViewModelFactory>()
    /**
     * Path returned by saveBitmapImage after a pick; it stays empty until then, and
     * updateProfileApi builds a file body only when it is non-empty.
     */
    private var imageUrl = ""
    private var imageBitmap: Bitmap?= null
    private var binding : ActivityEditProfileBinding?= null
    private var strUserName = ""
    private var strUplineCode = ""
    /**
     * Copied from the observed user, never edited on this screen, and sent back unchanged with
     * every update.
     */
    private var strUserStatus = ""
    private var strEmail = ""
    private var viewModel : LoginViewModel? = null
    /**
     * Set only after a picked image was decoded and saved; while false, updateProfileApi sends the
     * update without an image.
     */
    private var isImageEdit = false

    override fun onResume() {
        super.onResume()
        // Clears keep-screen-on on every resume; a failure is only logged.
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_profile)
        viewModel = ViewModelProviders.of(this,factory).get(LoginViewModel::class.java)
        binding!!.viewmodel = viewModel
        // The referrer field starts locked until the observed user shows whether a code already
        // exists.
        binding!!.etReferrerCode.isFocusable = false
        binding!!.etReferrerCode.isFocusableInTouchMode = false
        binding!!.etReferrerCode.isCursorVisible = false
        viewModel!!.authListener = this
        // Runs on every emission of loggedInUser, so each emission overwrites the fields with the
        // stored values, including anything typed before it.
        viewModel!!.loggedInUser.observe(this, Observer {
            if(it != null) {
                if(it.profile_picture != null){
                    if(it.profile_picture!!.isNotEmpty()){
                        try{
                            Glide.with(this@EditProfileActivity)
                                .load(it.profile_picture!!).placeholder(getGlideProgress(this@EditProfileActivity)).error(R.drawable.user_placeholder).into(
                                    binding!!.profileImage
                                )
                        }catch (e : Exception){
                            e.printStackTrace()
                        }

                    }
                }
                // user_status is asserted non-null, so a user without it throws here.
                strUserStatus = it.user_status!!
                if(it.mobile != null){
                    if (it.mobile!!.isNotEmpty())
                        binding!!.etPhone.setText(it.mobile.toString())
                }
                if(it.country_code.isNotEmpty()){
                    // The leading plus is stripped before parsing, so "+44" becomes 44; any other
                    // non-digit character makes toInt throw.
                    binding!!.ccp.setCountryForPhoneCode(it.country_code.replace("+","").toInt())
                }
                if(it.email != null){
                    if (it.email!!.isNotEmpty())
                        binding!!.etEmail.setText(it.email.toString())
                }
                if(it.name != null) {
                    if (it.name!!.isNotEmpty())
                        binding!!.etName.setText(it.name.toString())
                }
                // The referrer field is editable only while the user has no code; once one is
                // stored it stays locked.
                if(it.upline_code != null){
                    if (it.upline_code!!.isNotEmpty()) {
                        binding!!.etReferrerCode.setText(it.upline_code.toString())
                        binding!!.etReferrerCode.isFocusable = false
                        binding!!.etReferrerCode.isFocusableInTouchMode = false
                        binding!!.etReferrerCode.isCursorVisible = false
                    }else{
                        binding!!.etReferrerCode.isFocusable = true
                        binding!!.etReferrerCode.isFocusableInTouchMode = true
                        binding!!.etReferrerCode.isCursorVisible = true
                    }
                }else{
                    binding!!.etReferrerCode.isFocusable = true
                    binding!!.etReferrerCode.isFocusableInTouchMode = true
                    binding!!.etReferrerCode.isCursorVisible = true
                }

            }
        })

        // Clears the picker's cache before any new pick can happen.
        ImagePickerActivity.clearCache(this)

        binding!!.ivPickImage.setOnClickListener {
            openCameraPermissionDialog()
        }
        binding!!.rlProfile.setOnClickListener {
            openCameraPermissionDialog()
        }

        binding!!.tvUpdate.setOnClickListener {
            strUserName = binding!!.etName.toText()
            strUplineCode = binding!!.etReferrerCode.text.toString().trim()
            strEmail = binding!!.etEmail.text.toString().trim()
            // Email is optional: an empty value passes and only a non-empty invalid one is
            // rejected. This check runs before the name check, so a bad email is reported even
            // when the name is empty.
            if(strEmail.isNotEmpty() && !isEmailValid(strEmail)){
                onFailure(getString(R.string.please_enter_valid_email_addres))
                return@setOnClickListener
            }
            if(strUserName.isNotEmpty()){
                updateProfileApi()
            }else{
                onFailure(getString(R.string.please_enter_your_name))
            }
        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * askPermission requests camera and both storage permissions, and its granted block runs
     * createFile before the Dexter check in onProfileImageClick. On decline, plainly denied
     * permissions get a dialog whose yes button calls askAgain. Forever-denied ones go straight to
     * the system settings, and both branches can run for the same result.
     */
    private fun openCameraPermissionDialog() {
        askPermission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE){
            //all permissions already granted or just granted
            createFile()
            onProfileImageClick()
        }.onDeclined { e ->
            if (e.hasDenied()) {

                e.denied.forEach {

                }

                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.please_accept_our_permission))
                    .setPositiveButton(android.R.string.yes) { dialog, which -> e.askAgain() } //ask again
                    .setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }
                    .show()
            }

            if(e.hasForeverDenied()){
                //the list of forever denied permissions, user has check 'never ask again'
                e.foreverDenied.forEach {

                }
                // you need to open setting manually if you really need it

                e.goToSettings()
            }
        }
    }

    /**
     * All four text parts are built before the branch, although only the multipart call uses them.
     */
    private fun updateProfileApi(){
        var requestFile: RequestBody? = null
        if(imageUrl.isNotEmpty()){
            val file = File(imageUrl)
            val cR = contentResolver
            val uri = Uri.parse(imageUrl)
            // The media type comes from the content resolver for the parsed path, else from the
            // lowercased extension, e.g. "photo.JPG" gives "jpg" and then "image/jpeg"; if neither
            // is known the body has no media type.
            requestFile = file
                .asRequestBody((cR.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.toLowerCase()))?.toMediaTypeOrNull())
        }
        val strUserNamePart = strUserName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val strEmailPart = strEmail.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val strUserStatusPart = strUserStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val strUplineCodePart = strUplineCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The plain call takes the raw strings, while saveProfile takes the file body plus the
        // text parts. An edited image whose body could not be built falls back to the plain call.
        if(!isImageEdit){
            viewModel!!.saveProfileWithoutImage(strUserName,strUserStatus,strEmail,strUplineCode)
        }else{
            if(requestFile != null)
                viewModel!!.saveProfile(requestFile,strUserNamePart,strUserStatusPart,strEmailPart,strUplineCodePart)
            else
                viewModel!!.saveProfileWithoutImage(strUserName,strUserStatus,strEmail,strUplineCode)
        }

    }

    /**
     * Checks camera and write-storage through Dexter. When all are granted the picker options
     * open, and when any is permanently denied the settings dialog opens instead.
     */
    private fun onProfileImageClick() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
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

                // Continues the request at once without showing the user any rationale.
                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, object : ImagePickerActivity.PickerOptionListener {
            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }
        })
    }

    private fun launchCameraIntent() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        // The extras are the picker's settings; option 0 here and 1 in the gallery launch choose
        // the source.
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        // The 600 by 600 size limit is passed only for camera captures, not for gallery picks.
        intent.putExtra("max_width", 600)
        intent.putExtra("max_height", 600)

        startActivityForResult(intent, REQUEST_IMAGE)
    }

    /**
     * Launching gallery intent
     */
    private fun launchGalleryIntent() {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // A successful result must carry a Uri under "path"; null data or a missing extra
            // throws here.
            val uri = data!!.getParcelableExtra<Parcelable>("path") as Uri
            try {
                // Only IOException is caught, so a failed decode leaves the previous image,
                // imageUrl and isImageEdit untouched.
                val selected = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                if(selected != null){
                    imageBitmap = selected
                    binding!!.profileImage.setImageBitmap(selected)
                    imageUrl = saveBitmapImage(this,selected)
                    isImageEdit = true
                    // Records the saved path in the view model's preference store under
                    // AppConstants.USER_IMAGE.
                    viewModel!!.preference.saveStringValue(AppConstants.USER_IMAGE,imageUrl)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.please_accept_our_permission))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            // The dialog is cancelled before the settings screen opens.
            openSettings()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)
        ) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // onActivityResult handles only REQUEST_IMAGE, so the result for request 101 is ignored.
        startActivityForResult(intent, 101)
    }

    override fun onStarted() {
        // Shows the progress indicator when a request starts; every other callback below hides it.
        showProgress(false, 17)
    }

    /**
     * Login and OTP success have no work on this screen beyond hiding the progress indicator.
     */
    override fun onLoginSuccess(data: LoginData) {
        hideProgress()

    }

    /**
     * Also called directly for local validation errors, so hideProgress may run when no progress
     * is showing. Messages here go through showAppErrorMessage, while onFailureMessage shows a
     * toast.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message,this)
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message)
    }

    override fun onVerifySuccess(otpData: OtpData) {
        hideProgress()

    }

    override fun onSuccessProfile(user: User) {
        hideProgress()
        // Calls deleteRecursive with this activity after a successful update, then leaves the
        // screen.
        deleteRecursive(this)
        onBackPressed()
    }

    override fun onBackPressed() {
        // finish runs after the default back handling so the activity is closed.
        super.onBackPressed()
        finish()
    }
}
