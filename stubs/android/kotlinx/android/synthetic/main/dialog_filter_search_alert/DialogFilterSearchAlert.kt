// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout dialog_filter_search_alert on a Dialog; each looks its view up by id.
package kotlinx.android.synthetic.main.dialog_filter_search_alert

import android.app.Dialog
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.telvanex.user.R
import com.telvanex.user.util.rangebar.RangeSeekBar

val Dialog.rangeSeekbar: RangeSeekBar get() = findViewById(R.id.rangeSeekbar)
val Dialog.tv_start: TextView get() = findViewById(R.id.tv_start)
val Dialog.tv_end: TextView get() = findViewById(R.id.tv_end)
val Dialog.rb_low: RadioButton get() = findViewById(R.id.rb_low)
val Dialog.rb_high: RadioButton get() = findViewById(R.id.rb_high)
val Dialog.tv_apply_filter: TextView get() = findViewById(R.id.tv_apply_filter)
val Dialog.iv_close_search_filter: ImageView get() = findViewById(R.id.iv_close_search_filter)
