// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout dialog_cancel_itrms_alert on a Dialog; each looks its view up by id.
package kotlinx.android.synthetic.main.dialog_cancel_itrms_alert

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R

val Dialog.rv_items: RecyclerView get() = findViewById(R.id.rv_items)
val Dialog.tv_cancel_item_message: TextView get() = findViewById(R.id.tv_cancel_item_message)
val Dialog.tv_cancel_order: TextView get() = findViewById(R.id.tv_cancel_order)
val Dialog.tv_confirm_order: TextView get() = findViewById(R.id.tv_confirm_order)
