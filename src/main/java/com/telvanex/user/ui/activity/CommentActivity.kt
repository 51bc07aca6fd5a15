/*
 * Shows one dish's comment thread together with its like, favourite, rating, share and discount
 * details, and lets the user add, edit and delete comments. CommentViewModel does the loading and
 * posting, and reports back through the CommentListener callbacks this activity implements, such
 * as onStarted, onSuccess, onFailure, onItemLiked and onDeleted. onResume calls hitApi, and each
 * successful load rebinds the whole screen and returns the input row to add mode. The from field
 * decides whether the send button adds a comment or updates one; onUpdate, the close button and
 * onSuccess each change it. A separate cart LiveData keeps the cart badge count current.
 */
package com.telvanex.user.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.telvanex.restaurant.ui.adapters.CommentAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.responses.comment.CommentData
import com.telvanex.user.data.network.responses.comment.CommentItemData
import com.telvanex.user.data.network.responses.comment.ReplyId
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.data.network.responses.dashboard.Restaurants
import com.telvanex.user.databinding.ActivityCommentBinding
import com.telvanex.user.ui.dialog.CommentDialogFragment
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.CommentListener
import com.telvanex.user.ui.viewmodel.CommentViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.getGlideProgress
import com.telvanex.user.util.printLog
import com.telvanex.user.util.shareOtherApp
import com.telvanex.user.util.showAppErrorMessage
import com.telvanex.user.util.showEffect
import com.telvanex.user.util.showKeyboard
import com.telvanex.user.util.toText

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import java.util.ArrayList
import java.util.Calendar

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CommentActivity : BaseActivity(), CommentListener, KodeinAware {

    //region Global Vars
    private var binding: ActivityCommentBinding? = null
    /**
     * Set from the dish in each onSuccess and from the dish passed to onLikeOrfavourite. Like and
     * favourite results change it in place, so the counts shown are adjusted locally until the
     * next reload. onItemFavourite dereferences it with !!, so it must be set before a favourite
     * result arrives.
     */
    private var likedDish: Dish? = null
    private lateinit var mCommentAdapter: CommentAdapter
    private var viewModel: CommentViewModel? = null
    override val kodein by kodein()

    private val factory: MainViewModelFactory by instance()
    private var mCommentList: ArrayList<CommentItemData>? = ArrayList()
    private var mCartList = ArrayList<CartData>()
    /**
     * The send button calls onUpdateComment only when this is EXISTING. Any other value, whether
     * ADD or NEW_USER, posts a new comment.
     */
    private var from: String = AppConstants.ADD
    /**
     * Id of the comment being edited. It is read only while from is EXISTING.
     */
    private var selectedChatID: String = ""
    /**
     * showCommentDialog clears and refills this same list instance on every open, then hands it to
     * the dialog.
     */
    private var listReplay: MutableList<ReplyId>? = ArrayList()
    //endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment)
        viewModel = ViewModelProviders.of(this, factory).get(CommentViewModel::class.java)
        // viewModel must exist before setCommentAdapter, because the adapter is built with
        // viewModel!!.getUserId().
        binding!!.viewModel = viewModel
        // Registers this activity for the ViewModel's callbacks before anything is loaded, so
        // results from hitApi in onResume reach it.
        viewModel!!.authListener = this
        setCommentAdapter()
        viewModel!!.loggedInUser.observe(this, Observer { user ->
            if (user != null && user.profile_picture != null && user.profile_picture!!.isNotEmpty()) {
                onLoadImage(user.profile_picture!!, binding!!.ivUserImage)
            }
        })

        // The badge shows the sum of quantities, not the number of rows. For example, items with
        // quantities 2 and 3 show "5". An empty list shows "0" and hides rlCount.
        viewModel!!.cartListData.observe(this, Observer {
            runOnUiThread {
                mCartList.clear()
                if (it != null && it.isNotEmpty()) {
                    mCartList.addAll(it)
                    var count = 0L
                    for (index in 0 until it.size) {
                        // Assumes every cart row has a non-null quantity, because of the !!.
                        count += it[index].quantity!!
                    }
                    binding!!.tvCount.text = "" + count
                    if (count > 0) {
                        binding!!.rlCount.visibility = View.VISIBLE
                    } else {
                        binding!!.rlCount.visibility = View.GONE
                    }
                } else {
                    binding!!.tvCount.text = "" + it.size
                    if (it.size > 0) {
                        binding!!.rlCount.visibility = View.VISIBLE
                    } else {
                        binding!!.rlCount.visibility = View.GONE
                    }
                }
                // The cart button is hidden after every cart update, whatever the count. goToCart
                // can still be reached through goToCartDialog.
                binding!!.rlCart.visibility = View.INVISIBLE
            }

        })
        // The shimmer placeholder runs until onSuccess or onFailure turns it off.
        binding!!.shimmerViewContainer.showEffect(true)

        // Cancels an edit. Setting from to NEW_USER makes the next send post a new comment instead
        // of updating selectedChatID.
        binding!!.ivClose.setOnClickListener {
            from = AppConstants.NEW_USER
            binding!!.llComment.visibility = View.VISIBLE
            binding!!.etMessage.setText("")
            binding!!.ivClose.visibility = View.GONE
        }


        binding!!.ivAddComment.setOnClickListener {
            val message = binding!!.etMessage.toText()
            // An empty message goes through onFailure, which also stops the shimmer and hides
            // progress before showing the error.
            if (message.isNotEmpty()) {
                if (from == AppConstants.EXISTING)
                    viewModel!!.onUpdateComment(selectedChatID, message)
                else
                    onComment(message)
            } else {
                onFailure(getString(R.string.please_enter_your_comment))
            }

        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding!!.rlCart.setOnClickListener {
            goToCart()
        }
    }

    private fun hitApi() {
        viewModel!!.getCommentData()
    }

    /**
     * After a delete succeeds, the whole list is reloaded instead of removing the row locally.
     */
    override fun onDeleted() {
        hideProgress()
        hitApi()
    }

    private fun goToCart() {
        // Does nothing while the cart is empty.
        if (mCartList.size > 0) {
            val intent = Intent(this, MyCartActivity::class.java)
            startActivity(intent)
        }
    }

    fun getListReplay(): MutableList<ReplyId>? {
        return listReplay
    }

    fun setListReplay(listReplay: MutableList<ReplyId>?) {
        this.listReplay = listReplay
    }

    fun showCommentDialog(commentData: CommentItemData) {
        // The list is refilled with this comment's reply_id entries before the dialog is built
        // with it and the shared viewModel.
        listReplay?.clear()
        listReplay?.addAll(commentData.reply_id)
        CommentDialogFragment.newInstance(commentData._id, listReplay, supportFragmentManager, viewModel).show(supportFragmentManager, "dialog")
    }


    private fun setCommentAdapter() {
        mCommentAdapter = CommentAdapter(this, this, viewModel!!.getUserId())
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding!!.rvAllRestaurant.layoutManager = mLayoutManager
        binding!!.rvAllRestaurant.adapter = mCommentAdapter
    }

    private fun setCommentData() {
        // A null or empty list shows emptyView and hides the RecyclerView.
        if (!mCommentList.isNullOrEmpty()) {
            mCommentAdapter.setAppList(mCommentList!!)
            binding!!.rvAllRestaurant.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
        } else {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.rvAllRestaurant.visibility = View.GONE
        }
    }

    override fun onStarted() {
        showProgress(true, 17)
    }

    /**
     * Rebinds the whole screen from a fresh load and resets the input to add mode with an empty
     * text field. This also discards any edit that was in progress.
     */
    override fun onSuccess(searschdata: CommentData) {
        binding!!.shimmerViewContainer.showEffect(false)
        hideProgress()
        mCommentList = ArrayList()
        mCommentList = searschdata.comments
        setCommentData()
        from = AppConstants.ADD
        binding!!.ivClose.visibility = View.GONE
        binding!!.etMessage.setText("")
        val dish = searschdata.dish
        likedDish = searschdata.dish
        if (dish.like.toString() == "yes") {
            binding!!.ivLike.setImageResource(R.drawable.ic_like_theme)
        } else {
            binding!!.ivLike.setImageResource(R.drawable.like)
        }
        setCommentVIsibility(dish.is_commentable)
        setLikedText()
        // The restaurant image is loaded into ivDishImage first, and the dish image loads below
        // replace it when present.
        if ((dish.restaurant_id as Restaurants).image != null && dish.restaurant_id!!.image!!.isNotEmpty()) {
            onLoadImage(dish.restaurant_id!!.image!!, binding!!.ivDishImage)
        }
        if (dish.dish_images != null && dish.dish_images.isNotEmpty()) {
            // Uses the last entry of dish_images. For example, with three images the one at index
            // 2 is shown. If the list is empty, it falls back to dish.image.
            val imageurl = dish.dish_images[dish.dish_images.size - 1]
            onLoadImage(imageurl, binding!!.ivDishImage)
        } else if (dish.image != null && dish.image.isNotEmpty()) {
            onLoadImage(dish.image, binding!!.ivDishImage)
        }

        if (dish.name != null && dish.name.isNotEmpty()) {
            binding!!.tvDishName.text = "" + dish.name
        }
        if (dish.is_favourite == "yes") {
            binding!!.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
        } else {
            binding!!.ivFavourite.setImageResource(R.drawable.heart)
        }

        // A rating of 0 or less still shows, but as the fixed text "4.5".
        if (dish.total_rating > 0) {
            binding!!.tvRating.text = dish.total_rating.toString()
            binding!!.tvRating.visibility = View.VISIBLE
        } else {
            binding!!.tvRating.text = "4.5"
            binding!!.tvRating.visibility = View.VISIBLE
        }
        binding!!.tvLike.setText(dish.total_likes.toString())
        binding!!.tvShares.setText(dish.total_shares.toString())
        binding!!.tvComment.setText(dish.total_comments.toString())
        binding!!.tvFavourite.setText(dish.total_favourites.toString())
        // The ribbon appears only when discount_type matches PERCENT ignoring case and
        // discount_percentage parses above zero. For example, "15" shows "15%", while "0" or an
        // empty string hides the ribbon.
        if (dish.discount_type!!.toLowerCase() == AppConstants.PERCENT.toLowerCase()) {
            if (dish.discount_percentage.isNotEmpty() && dish.discount_percentage.toDouble() > 0) {
                binding!!.rlRibbonDiscount.visibility = View.VISIBLE
                binding!!.tvDiscountPrice1.text = "${dish.discount_percentage}%"

            } else {
                binding!!.rlRibbonDiscount.visibility = View.GONE
            }
        } else {
            binding!!.rlRibbonDiscount.visibility = View.GONE
        }


    }

    override fun onFailure(message: String) {
        // Clears the loading state before reporting. The message is skipped if the activity is
        // already finishing.
        binding!!.shimmerViewContainer.showEffect(false)
        hideProgress()
        if (!this.isFinishing) {
            showAppErrorMessage(message, this)
        }
    }

    override fun onResume() {
        // Reloads on every return to the foreground, including the first start after onCreate, so
        // counts changed elsewhere are picked up.
        hitApi()
        super.onResume()
    }

    /**
     * A modal, non-cancelable prompt, so only its two buttons close it. "Go to cart" still goes
     * nowhere when the cart is empty, because goToCart checks the cart first.
     */
    fun goToCartDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_cart_alert)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.clearFlags(0)
            val wlmp = dialog?.window?.attributes
            wlmp?.gravity = Gravity.CENTER
            // Keeps the window's existing flags and adds FLAG_DIM_BEHIND, so that dimAmount 0.2
            // takes effect behind the dialog.
            wlmp?.flags = wlmp?.flags!! or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp?.dimAmount = 0.2f
            dialog?.window?.attributes = wlmp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_go_to_cart).setOnClickListener {
            dialog.dismiss()
            goToCart()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel_cart).setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onDelete(id: String) {
        showDeleteCommentDialoug(id)
    }

    override fun onUpdate(id: String, comment: String) {
        // Enters edit mode by storing the id for the send button, pre-filling the text, putting
        // the cursor at the end and showing the keyboard and close button.
        selectedChatID = id.toString()
        from = AppConstants.EXISTING
        binding!!.llComment.visibility = View.VISIBLE
        binding!!.etMessage.setText(comment)
        binding!!.etMessage.setSelection(comment.length)
        binding!!.etMessage.requestFocus()
        showKeyboard(this)
        binding!!.ivClose.visibility = View.VISIBLE
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            // Requests the image at the view's current width and height, shows getGlideProgress
            // while loading and R.drawable.items on failure. Exceptions thrown here are only
            // printed.
            Glide.with(this).load(image).override(imageView.width, imageView.height).placeholder(getGlideProgress(this)).error(R.drawable.items).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletion needs confirmation: "yes" calls onDeleteComment, and the result comes back through
     * onDeleted, which reloads the list. The dialog is not shown while the activity is finishing.
     */
    fun showDeleteCommentDialoug(id: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_delete)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.clearFlags(0)
            val wlmp = dialog?.window?.attributes
            wlmp?.gravity = Gravity.CENTER
            wlmp?.flags = wlmp?.flags!! or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wlmp?.dimAmount = 0.2f
            dialog?.window?.attributes = wlmp
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            dialog.dismiss()
            viewModel!!.onDeleteComment(id)
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * true dims the window behind to 0.95, and false sets the dim to 0.0. Both branches keep
     * FLAG_DIM_BEHIND set, so false clears the dim only through dimAmount.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val lp = window.attributes
            lp.dimAmount = 0.95f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        } else {
            val lp = window.attributes
            lp.dimAmount = 0.0f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    fun setCommentVIsibility(isCommentable: String) {
        // Only the exact string "yes" shows the comment input row. Any other value hides it.
        if (isCommentable.toString() == "yes") {
            binding!!.llComment.visibility = View.VISIBLE
        } else {
            binding!!.llComment.visibility = View.GONE
        }
    }

    //region Like
    private fun updateLikedItem(isLiked: Boolean, type: String) {
        // Adjusts the local like count by one. For example, 10 becomes 11 on a like and 9 on an
        // unlike. If likedDish is null, the icon still changes but the count text is left as it
        // is.
        if (isLiked) {
            if (likedDish != null) {
                likedDish!!.total_likes = likedDish!!.total_likes + 1L
            }
            binding!!.ivLike.setImageResource(R.drawable.ic_like_theme)
        } else {
            if (likedDish != null) {
                likedDish!!.total_likes = likedDish!!.total_likes - 1L
            }
            binding!!.ivLike.setImageResource(R.drawable.like)
        }
        setLikedText()
    }

    private fun setLikedText() {
        // Has no effect until likedDish has been set.
        if (likedDish != null) {
            binding!!.tvLike.setText(likedDish!!.total_likes.toString())
        }
    }
    //endregion


    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        // Remembers the dish so that the later onItemLiked or onItemFavourite result updates the
        // right object. FAVOURITE goes to onFavouriteItem, and every other type goes to
        // onLikeItem.
        hideProgress()
        likedDish = dish
        if (type == AppConstants.FAVOURITE) {
            viewModel!!.onFavouriteItem(dish_id)
        } else {
            viewModel!!.onLikeItem(dish_id)
        }
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {

    }

    override fun moreCommentsView(commentData: CommentItemData) {
        showCommentDialog(commentData)
    }

    override fun onAddUserComment(commentId: String) {
        // Finds the comment by id in the last loaded list and opens its reply dialog. If nothing
        // matches, it does nothing.
        mCommentList?.find { it._id == commentId }?.let { showCommentDialog(it) }
    }

    override fun onItemFavourite(isFavourite: Boolean) {
        hideProgress()
        if (isFavourite) {
            // Only the favourite icon and flag change here. The tvFavourite count stays as it was
            // at the last load.
            likedDish!!.is_favourite = "yes"
            binding!!.ivFavourite.setImageResource(R.drawable.ic_heart_theme)
        } else {
            likedDish!!.is_favourite = "no"
            binding!!.ivFavourite.setImageResource(R.drawable.heart)
        }
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)
    }

    override fun onComment(message: String) {
        viewModel!!.addComment(message)
    }

    override fun onCommentSucees() {
        // After posting, clears the input and reloads, so the new comment comes from the server's
        // list.
        hideProgress()
        binding!!.etMessage.setText("")
        hitApi()
    }

    override fun onShare(pos: Int, toString: String, toString1: String) {
        createAppLink()
    }

    /**
     * Builds a Branch share object and link properties, then asks Branch for a short URL
     * asynchronously. On success the URL is handed to shareOtherApp, and on error it is only
     * logged.
     */
    private fun createAppLink() {
        try {
            val buo: BranchUniversalObject = BranchUniversalObject().setCanonicalIdentifier("$packageName:content/12345").setTitle(getString(R.string.app_name).toString()).setContentDescription("Yummy Dash (Food Delivery Expert)\n${getString(R.string.hey_use_my_code)}").setContentImageUrl("https://lh3.googleusercontent.com/kvS7yRdZ5XLpm0elVWPH3K2YYPJiqvwPbX2E3Pw9iLvwLE1qlqDnW61jHORUARJsSIQa=s180").setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC).setContentMetadata(ContentMetadata().addCustomMetadata("share", "true"))
            val lp: LinkProperties = LinkProperties().setChannel("facebook").setFeature("sharing").setStage("new user").addControlParameter("\$desktop_url", "https://play.google.com/store/apps/details?id=com.telvanex.user")
            // The current time in milliseconds is added as a control parameter, so each generated
            // link carries a different value.
            lp.addControlParameter("custom_random", java.lang.Long.toString(Calendar.getInstance().timeInMillis))
            buo.generateShortUrl(this, lp) { url, error ->
                printLog("onLinkCreate", "$error $url")
                if (error == null) {
                    shareOtherApp(url.toString(), this)
                    printLog("BRANCH SDK", "got my Branch link to share: $url")
                } else {
                    printLog("BRANCH ERROR", "Error: $error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onFailureMessage(message: String) {
        // Unlike onFailure, this shows a toast and leaves the shimmer as it is.
        hideProgress()
        showToastMessage(message)
    }
}
