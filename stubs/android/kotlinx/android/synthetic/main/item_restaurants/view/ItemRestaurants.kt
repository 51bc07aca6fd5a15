// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout item_restaurants on an inflated View; each looks its view up by id.
package kotlinx.android.synthetic.main.item_restaurants.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvanex.user.R

val View.iv_image: ImageView get() = findViewById(R.id.iv_image)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tv_restaurant_address: TextView get() = findViewById(R.id.tv_restaurant_address)
val View.tv_mobile_number: TextView get() = findViewById(R.id.tv_mobile_number)
val View.ll_call_restaurant: LinearLayout get() = findViewById(R.id.ll_call_restaurant)
val View.ll_call_center: LinearLayout get() = findViewById(R.id.ll_call_center)
