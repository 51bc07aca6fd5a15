// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout dialog_my_wallet_qr_alert on a Dialog; each looks its view up by id.
package kotlinx.android.synthetic.main.dialog_my_wallet_qr_alert

import android.app.Dialog
import android.widget.ImageView
import com.telvanex.user.R

val Dialog.iv_close_dialog: ImageView get() = findViewById(R.id.iv_close_dialog)
