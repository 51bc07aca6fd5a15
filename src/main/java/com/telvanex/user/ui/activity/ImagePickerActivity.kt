package com.telvanex.user.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Gets a picture from the camera app ("image_picker_option" 0) or the gallery (1) and returns its
 * Uri under "path". "lock_aspect_ratio" cuts it to "aspect_ratio_x":"aspect_ratio_Y" around the
 * centre, "set_bitmap_max_width_height" scales it down to fit "max_width" x "max_height".
 */
class ImagePickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        when (intent.getIntExtra("image_picker_option", -1)) {
            0 -> {
                val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile(this)))
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(capture, REQUEST_IMAGE_CAPTURE)
            }
            1 -> startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY_IMAGE
            )
            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = if (resultCode != Activity.RESULT_OK) null
        else if (requestCode == REQUEST_IMAGE_CAPTURE) uriOf(cameraFile(this)) else data?.data
        if (picked == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("path", shaped(picked)))
        }
        finish()
    }

    private fun uriOf(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

    // The picture cut and scaled as the extras ask, saved next to the camera file; as picked when
    // nothing is asked or it can not be read
    private fun shaped(uri: Uri): Uri {
        val lock = intent.getBooleanExtra("lock_aspect_ratio", false)
        val fit = intent.getBooleanExtra("set_bitmap_max_width_height", false)
        if (!lock && !fit) return uri
        var bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return uri
        // Upright first, as the camera's orientation tag says; the saved copy then needs no tag
        val degrees = contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        if (degrees != 0) bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
        if (lock) {
            val ratio = intent.getIntExtra("aspect_ratio_x", 1).toFloat() / intent.getIntExtra("aspect_ratio_Y", 1)
            val w = minOf(bitmap.width, (bitmap.height * ratio).toInt())
            val h = minOf(bitmap.height, (bitmap.width / ratio).toInt())
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        }
        if (fit) {
            val scale = minOf(
                1f, intent.getIntExtra("max_width", 1000).toFloat() / bitmap.width,
                intent.getIntExtra("max_height", 1000).toFloat() / bitmap.height
            )
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val file = File(cameraFile(this).parentFile, "shaped.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return uriOf(file)
    }

    interface PickerOptionListener {
        fun onTakeCameraSelected()

        fun onChooseGallerySelected()
    }

    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 0
        private const val REQUEST_GALLERY_IMAGE = 1

        private fun cameraFile(context: Context): File =
            File(context.cacheDir, "camera").also { it.mkdirs() }.let { File(it, "picked.jpg") }

        // Asks whether the picture comes from the camera or the gallery
        fun showImagePickerOptions(context: Context, listener: PickerOptionListener) {
            AlertDialog.Builder(context)
                .setTitle("Choose Image Options")
                .setItems(arrayOf<CharSequence>("Camera", "Gallery")) { _, which ->
                    if (which == 0) listener.onTakeCameraSelected() else listener.onChooseGallerySelected()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // Drops the pictures taken or shaped here before
        fun clearCache(context: Context) {
            File(context.cacheDir, "camera").listFiles()?.forEach { it.delete() }
        }
    }
}
