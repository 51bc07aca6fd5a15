// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout dialog_go_to_cart_alert on a Dialog; each looks its view up by id.
package kotlinx.android.synthetic.main.dialog_go_to_cart_alert

import android.app.Dialog
import android.widget.TextView
import com.telvanex.user.R

val Dialog.tv_go_to_cart: TextView get() = findViewById(R.id.tv_go_to_cart)
val Dialog.tv_cancel_cart: TextView get() = findViewById(R.id.tv_cancel_cart)
