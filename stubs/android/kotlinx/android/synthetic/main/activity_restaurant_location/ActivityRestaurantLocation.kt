// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout activity_restaurant_location on an Activity; each looks its view up by id.
package kotlinx.android.synthetic.main.activity_restaurant_location

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.telvanex.user.R

val Activity.tv_restaurant_name: TextView get() = findViewById(R.id.tv_restaurant_name)
val Activity.tv_restaurant_timing: TextView get() = findViewById(R.id.tv_restaurant_timing)
val Activity.tv_cooking_time: TextView get() = findViewById(R.id.tv_cooking_time)
val Activity.tv_delievery_time: TextView get() = findViewById(R.id.tv_delievery_time)
val Activity.tv_restaurant_location: TextView get() = findViewById(R.id.tv_restaurant_location)
val Activity.tv_rating: TextView get() = findViewById(R.id.tv_rating)
val Activity.iv_restaurant_image: ImageView get() = findViewById(R.id.iv_restaurant_image)
val Activity.iv_zoom_in: ImageView get() = findViewById(R.id.iv_zoom_in)
val Activity.iv_zoom_out: ImageView get() = findViewById(R.id.iv_zoom_out)
val Activity.iv_current_location: ImageView get() = findViewById(R.id.iv_current_location)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
