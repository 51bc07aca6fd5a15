/*
 * Shows a full-screen dialog that lists the replies to one comment and lets the user post a new
 * reply. newInstance stores the reply list, view model and fragment manager in companion state, so
 * it must run before the fragment is shown. onCreateView then registers the fragment as the view
 * model's authListener1 and binds a RecyclerView adapter over that list. Sending a reply goes
 * through addReplayComment. The view model answers through onStarted, which shows a progress
 * dialog, and then through onCommentSucees, which appends the reply, or onFailure or
 * onFailureMessage. moreCommentsView opens another dialog of this type in the same way.
 */
package com.telvanex.user.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.telvanex.restaurant.ui.adapters.CommentReceiverDialogAdapter
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.comment.CommentData
import com.telvanex.user.data.network.responses.comment.DataCommentRespo
import com.telvanex.user.data.network.responses.comment.ReplyId
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.DialogCommentReplayDialogBinding
import com.telvanex.user.ui.listener.CommentReplayListener
import com.telvanex.user.ui.viewmodel.CommentViewModel
import com.telvanex.user.util.getGlideProgress

class CommentDialogFragment : DialogFragment(),CommentReplayListener{
    /**
     * Set in onCreateView. Every later use assumes the view has been created.
     */
    private var binding: DialogCommentReplayDialogBinding? = null
    /**
     * Created lazily on the first showProgress call, then reused for the life of this fragment.
     */
    private var mProgressDialog: Dialog? = null
    private lateinit var commentReceiverDialogAdapter: CommentReceiverDialogAdapter
    /**
     * Holds the same list object as the companion's commentData, so each reply appended here also
     * appears in the list the caller passed to newInstance.
     */
    private lateinit var replyList: MutableList<ReplyId>

    // State shared by every reply dialog, including the nested ones opened from moreCommentsView
    companion object {
        // Shared by all instances. init dereferences it with !!, so newInstance must receive a
        // non-null view model before the dialog creates its view.
        private var viewModels: CommentViewModel? = null
        private lateinit var commentData: MutableList<ReplyId>
        // commentData is lateinit, so creating a dialog view before the first newInstance call
        // throws UninitializedPropertyAccessException.
        fun newInstance(
            commentId: String?,commentData:MutableList<ReplyId>?,supportFragmentManager:FragmentManager,viewModel: CommentViewModel?
        ): CommentDialogFragment {
            val frag = CommentDialogFragment()
            val args = Bundle()
            args.putString("comment_id", commentId)
            // The list must not be null, or the !! throws NullPointerException. It replaces the
            // list that the next reply dialog to be created will use.
            this.commentData = commentData!!
            this.viewModels= viewModel
            this.supportFragmentManager = supportFragmentManager
            frag.arguments = args
            return frag
        }
        // Used by moreCommentsView to show nested reply dialogs.
        private lateinit var supportFragmentManager: FragmentManager
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists and stretches it to fill the screen in both
        // directions.
        dialog?.let { it.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Placeholder content only. DialogFragment replaces it with the view returned from
        // onCreateView.
        val rlRoot = RelativeLayout(activity)
        rlRoot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val builder = Dialog(requireActivity())

        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(rlRoot)
        // A transparent window background lets the inflated layout draw its own background without
        // the default dialog frame.
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        return builder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_comment_replay_dialog, container, false)
        val mDialog = getDialog()!!
        mDialog.setTitle("Simple Dialog")
        // Both init and initAdapter need binding, which is why they run after the inflate above.
        init()
        initAdapter()
        return binding!!.root
    }

    private fun init(){
        // Whichever dialog registered last receives the view model's callbacks, so opening a
        // nested dialog takes them away from this one.
        viewModels!!.authListener1 = this

        binding?.ivAddComment?.setOnClickListener {
            // Re-registering on each click sends the result of this dialog's post back here, even
            // after a nested dialog has taken over the listener.
            viewModels?.authListener1 = this@CommentDialogFragment

            // The reply is attached to the comment this dialog was opened for, which may have no
            // replies yet. The text is sent as typed, even if empty.
            viewModels?.addReplayComment(binding?.etMessage?.text.toString(),requireArguments().getString("comment_id")!!)
        }
        binding?.ivBack?.setOnClickListener { dialog?.dismiss() }
    }

    private fun initAdapter() {
        // For example, a comment with two replies shows two rows, and a successful post makes it
        // three.
        replyList = commentData
        commentReceiverDialogAdapter = CommentReceiverDialogAdapter(requireContext(),this,replyList)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.recycleViewCommentsReplay.layoutManager = linearLayoutManager
        binding!!.recycleViewCommentsReplay.adapter = commentReceiverDialogAdapter
        commentReceiverDialogAdapter.setAppList(replyList)
    }
    override fun onStarted() {
        // Passing true makes the progress text visible, but only if this call creates the progress
        // dialog.
        showProgress(true,Gravity.CENTER)
    }

    override fun onSuccess(dishData: CommentData) {
        TODO("Not yet implemented")
    }

    override fun onFailure(message: String) {
        // Only hides the progress dialog. onFailureMessage also shows the message as a toast.
        hideProgress( )
    }

    override fun onFailureMessage(message: String) {
        hideProgress()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onLoadImage(image: String, imageView: ImageView) {
        try {
            // Load errors show user_placeholder. Exceptions thrown while building the request,
            // such as requireContext after the fragment is detached, are printed and ignored.
            Glide.with(requireContext()).load(image)
                .override(imageView.width, imageView.height)
                .placeholder(getGlideProgress(requireContext()))
                .error(R.drawable.user_placeholder)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
    }

    override fun onComment(message: String) {
        TODO("Not yet implemented")
    }

    override fun onCommentSucees(data: DataCommentRespo) {
        hideProgress()

        // Only these four fields are copied from the response. The other ReplyId fields keep their
        // defaults.
        val replyId = ReplyId()
        replyId.reply_text = data.reply_text
        replyId.reply_date = data.reply_date
        replyId.reply_type = data.reply_type
        replyId.reply_userid = data.reply_userid
        // The new reply is appended to replyList, the same list that was handed to the adapter,
        // so the refresh below shows it.
        replyList.add(replyId)

        commentReceiverDialogAdapter.notifyDataSetChanged()
        // Clearing the input after success means the next send starts from an empty field.
        binding!!.etMessage.setText("")
    }

    override fun onCommentSucees() {
    }

    override fun onItemLiked(isLiked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onItemFavourite(isFavourite: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onShare(pos: Int, toString: String, toString1: String) {
        TODO("Not yet implemented")
    }

    override fun onDeleted() {
        TODO("Not yet implemented")
    }

    // Replies have no edit or delete call, so a long press on them does nothing
    override fun onDelete(id: String) {
    }

    override fun onUpdate(id: String, comment: String) {
    }

    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        TODO("Not yet implemented")
    }

    /**
     * The list must have at least one element, since its first reply supplies the comment id. It
     * must also really be a MutableList, or the cast throws ClassCastException.
     */
    override fun moreCommentsView(commentData: List<ReplyId>) {
        // newInstance swaps the companion's list to this one; reply dialogs already open keep
        // their own list.
        val newFragment: DialogFragment =
            newInstance(
                commentData[0].comment_id.toString(),commentData as MutableList<ReplyId>, supportFragmentManager,viewModels
            )
        // Every nested dialog uses the same tag, "dialog".
        newFragment.show(supportFragmentManager, "dialog")
    }

    /**
     * isShow only decides whether the progress text is visible, and only on the first call. Later
     * calls reuse the dialog with its earlier setting.
     */
    fun showProgress(isShow: Boolean, center: Int) {
        if (mProgressDialog == null) {
            mProgressDialog = Dialog(requireContext())
            mProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mProgressDialog!!.setContentView(R.layout.prograss_bar_dialog)
            val progress_bar =
                mProgressDialog!!.findViewById<ProgressBar>(R.id.progress_bar)
            val progress_text =
                mProgressDialog!!.findViewById<TextView>(R.id.progress_text)
            progress_bar.visibility = View.VISIBLE
            if (isShow) {
                progress_text.visibility = View.VISIBLE
            } else {
                progress_text.visibility = View.GONE
            }
            progress_bar.isIndeterminate = true
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.setCanceledOnTouchOutside(false)
        }
        if (mProgressDialog!!.window != null) {
            mProgressDialog!!.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            mProgressDialog!!.window!!.clearFlags(0)
            val params = mProgressDialog!!.window!!.attributes
            // center is OR-ed with Gravity.CENTER. Passing Gravity.CENTER leaves it centred, while
            // Gravity.TOP adds top alignment to the centre flags.
            params.gravity = Gravity.CENTER or center
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // FLAG_DIM_BEHIND with a dim amount of 0 leaves the screen behind the spinner
            // undimmed.
            params.dimAmount = 0.0f
            mProgressDialog!!.window!!.attributes = params
        }
        mProgressDialog?.let {
            // The dialog is shown only when it is hidden, so repeated onStarted calls do not stack
            // dialogs.
            if (!it.isShowing) it.show()
        }
    }

    fun hideProgress() {
        mProgressDialog?.let {
            // Cancelling keeps the instance in mProgressDialog, so the next showProgress shows it
            // again.
            if (it.isShowing) it.cancel()
        }
    }
}
