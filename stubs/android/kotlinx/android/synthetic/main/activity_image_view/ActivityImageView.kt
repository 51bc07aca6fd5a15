// Stands in for the views that the kotlin-android-extensions plugin (removed after Kotlin 1.7) made
// reachable from layout activity_image_view on an Activity; each looks its view up by id.
package kotlinx.android.synthetic.main.activity_image_view

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.telvanex.user.R

val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.pageIndicatorView: PageIndicatorView get() = findViewById(R.id.pageIndicatorView)
