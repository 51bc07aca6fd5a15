// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout dialog_force_add_to_cart_alert on a Dialog; each looks its view up by id.
package kotlinx.android.synthetic.main.dialog_force_add_to_cart_alert

import android.app.Dialog
import android.widget.TextView
import com.telvanex.user.R

val Dialog.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Dialog.tvClearCart: TextView get() = findViewById(R.id.tvClearCart)
