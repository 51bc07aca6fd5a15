/*
 * Exercises a dish's comment screen. It opens from the dish page's comment icon, and the tests
 * post, edit, reply to and delete a comment. Another test checks that a blank message is refused
 * with a dialog. Comments are read back as the tv_user_comment texts of the drawn rows of
 * rv_all_restaurant, and each action is followed by a waitFor on what the screen shows.
 */
package com.telvanex.user.restaurant

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telvanex.user.AppTestRunner
import com.telvanex.user.R
import com.telvanex.user.cart.Shopper
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.SingleDishActivity
import com.telvanex.user.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class CommentsTest {

    /**
     * Only drawn rows are read, so the list gives what is on screen, top first.
     */
    private fun comments(page: CommentActivity) = rows(page, R.id.rv_all_restaurant).map { text(it, R.id.tv_user_comment) }

    /** Taps the item of the popup menu on screen. */
    private fun menuItem(title: String) {
        // The popup is a window of its own, outside the activity's views, so the code reaches
        // every root view through WindowManagerGlobal's mViews field by reflection and takes the
        // last root as the popup. The 100 ms pass lets the popup show first.
        pass(100)
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val list = views(roots.last()).filterIsInstance<ListView>().first()
        // Takes the first adapter position whose item's toString equals the title, and throws if
        // there is none. The child at that index stands for that position, which holds only while
        // the list hasn't scrolled.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
    }

    /**
     * Flattens a view tree depth first, each view before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * The same pair of steps posts a new comment and saves an edit.
     */
    private fun send(page: CommentActivity, message: String) {
        page.findViewById<EditText>(R.id.et_message).setText(message)
        page.findViewById<View>(R.id.iv_add_comment).performClick()
    }

    @Test
    fun addEditDeleteAndReply() {
        val shopper = Shopper()
        val dish = open(SingleDishActivity::class.java, 1, 104)
        waitFor { text(dish.window.decorView, R.id.tv_dish_name) == "Mango Smoothie" }
        dish.findViewById<View>(R.id.iv_comment).performClick()
        assertEquals(CommentActivity::class.java.name, shadowOf(dish).nextStartedActivity.component!!.className)

        val page = open(CommentActivity::class.java, 1, 104)
        // With no comments yet, the empty view shows.
        waitFor { page.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        send(page, "Sweet and cold $shopper")
        waitFor { comments(page) == listOf("Sweet and cold $shopper") }

        rows(page, R.id.rv_all_restaurant)[0].findViewById<View>(R.id.ll_options).performClick()
        // Edit puts the comment's text back in the field, and sending then replaces the row's text
        // instead of adding a row.
        menuItem("Edit")
        assertEquals("Sweet and cold $shopper", page.findViewById<EditText>(R.id.et_message).text.toString())
        send(page, "Sweet, cold and fresh")
        waitFor { comments(page) == listOf("Sweet, cold and fresh") }

        // A comment without replies opens its reply dialog too, and the reply appears there.
        rows(page, R.id.rv_all_restaurant)[0].findViewById<View>(R.id.ll_restaurant_replay).performClick()
        pass(100)
        // The reply dialog is a DialogFragment tagged dialog; its view exists only once it is
        // created, hence the wait.
        val replies = page.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        waitFor { replies.view != null }
        replies.requireView().findViewById<EditText>(R.id.et_message).setText("Thanks")
        replies.requireView().findViewById<View>(R.id.iv_add_comment).performClick()
        // The field empties once the reply is sent, and only then is the reply list checked for
        // its one row.
        waitFor { replies.requireView().findViewById<TextView>(R.id.et_message).text.isEmpty() }
        val list = replies.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view_comments_replay)
        waitFor { list.childCount == 1 }
        assertEquals("Thanks", text(list.getChildAt(0), R.id.tv_user_comment))
        replies.dismiss()

        // Delete takes a long press, and tv_yes in the confirmation dialog removes the comment, so
        // the empty view shows again.
        rows(page, R.id.rv_all_restaurant)[0].findViewById<View>(R.id.ll_delete_user).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        waitFor { page.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
    }

    @Test
    fun emptyCommentIsRefused() {
        Shopper()
        val page = open(CommentActivity::class.java, 4, 401)
        waitFor { text(page.window.decorView, R.id.tv_dish_name) == "Fish Amok" }
        val before = comments(page)
        // A message of spaces only counts as empty: a dialog asks for a comment and the list stays
        // unchanged.
        send(page, "   ")
        assertEquals(page.getString(R.string.please_enter_your_comment),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(before, comments(page))
    }
}
