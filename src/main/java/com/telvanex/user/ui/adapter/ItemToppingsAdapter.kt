/*
 * Shows add-on groups in a RecyclerView, where each row is a card of checkboxes built at bind
 * time, one per topping. Groups whose addon_type is "single" behave like radio choices, and all
 * other groups allow any number of toppings. A checkbox click writes isSelected straight into the
 * AddOnOptions objects held in mCategoryList and reports the change to the
 * SingleRestaurantListener. It then calls setAppList, which rebinds every row so the boxes are
 * rebuilt from those flags. onSaveSelected later hands the same changed list back to the listener.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.user.R
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.databinding.ItemToppingMultipleBinding
import com.telvanex.user.databinding.ItemToppingSingleBinding
import com.telvanex.user.ui.listener.SingleRestaurantListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

class ItemToppingsAdapter(private val mContext: Context, private var listener: SingleRestaurantListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, so the isSelected edits made by the checkbox handlers
     * are also seen by whoever passed the list in.
     */
    private var mCategoryList = ArrayList<AddOnOptions>()
    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2

    /**
     * Replaces the backing list and redraws all rows. The checkbox handlers also call it to force
     * a full rebind after a selection changes.
     */
    fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * Sends the whole list to the listener, with each topping's current isSelected flag.
     */
    fun onSaveSelected() {
        listener.onAddToppings(mCategoryList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * Only an exact "single" addon_type picks the radio-style row, and any other value falls to
     * the multiple layout. The empty-list branch returns single without reading the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mCategoryList.isNotEmpty()) {
            if (mCategoryList[position].addon_type == "single") {
                VIEW_TYPE_SINGLE
            } else {
                VIEW_TYPE_MULTIPLE
            }
        } else {
            VIEW_TYPE_SINGLE
        }
    }

    /**
     * The two type checks match the two holder classes built in onCreateViewHolder. The row's
     * AddOnOptions is kept as the item view's tag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem: AddOnOptions = mCategoryList[position]
        if (holder is RecyclerHolderCatIcon) {
            holder.bind(currentItem, listener, mContext, position)
            holder.itemView.tag = currentItem
        }
        if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(currentItem, listener, mContext, position)
            holder.itemView.tag = currentItem
        }
    }

    /**
     * viewType comes from getItemViewType, so VIEW_TYPE_SINGLE maps to the single binding and
     * every other value maps to the multiple one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SINGLE) {
            val applicationBinding =
                ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatIcon(applicationBinding)
        } else {
            val applicationBinding =
                ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatMultipleIcon(applicationBinding)
        }
    }

    /**
     * Ids are just positions, so they follow the row slot rather than the add-on group.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Renders one single-choice group. Its checkboxes act like radio buttons because the handler
     * clears the whole group before selecting the clicked topping.
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemToppingSingleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(
            appInfo: AddOnOptions,
            listener: SingleRestaurantListener?,
            mContext: Context,
            position: Int
        ) {
            val name = applicationBinding.tvName
            // Mandatory groups get the localized mandatory label added after the name.
            if (appInfo.selectable == "mandatory") {
                name.text = appInfo.addon_name + " (" + mContext.getString(R.string.mandatory) + ")"
            } else {
                name.text = appInfo.addon_name
            }

            // Rows are recycled, so the views from an earlier bind are removed before the new
            // checkboxes are added.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()
            // Needs toppings to be non-null, because a null list throws here.
            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings?.size!!)
            for (x in 0 until appInfo.toppings?.size!!) {
                boxs[x] = CheckBox(mContext)
                boxs[x]!!.text =
                    appInfo.toppings!![x].topping_name + "\t\t$ " + getTwoDecimalString(appInfo.toppings!![x].price)
                boxs[x]!!.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                boxs[x]!!.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[x]!!.setPadding(15, 0, 0, 0)
                // The checked state comes from the topping, so a rebind after setAppList shows the
                // model's selection. The id carries the topping's _id so the handler can find
                // which topping was clicked.
                boxs[x]!!.isChecked = appInfo.toppings!![x].isSelected
                boxs[x]!!.id = appInfo.toppings!![x]._id.toInt()
                // The tag is this same group, so in the handler checkBox._id always equals
                // appInfo._id.
                boxs[x]!!.tag = appInfo
                boxs[x]!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

                    // Example with toppings A, B and C in a group where the user checks B: the
                    // first loop clears A, B and C, calling onRemoveSingle for each, and the
                    // second loop finds B, marks it selected and calls onAddSingle. If the group
                    // is mandatory and B is unchecked instead, A is cleared, B is reselected at
                    // once and the loop stops, leaving C untouched.
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        val checkBox = buttonView!!.tag as AddOnOptions

                        for (i in 0 until appInfo.toppings!!.size) {
                            if (appInfo.toppings!![i]._id == buttonView.id.toLong() && appInfo.selectable == "mandatory" && !isChecked) {
                                // a mandatory option can't be left empty, so the unchecked topping stays selected
                                appInfo.toppings!![i].isSelected = true
                                listener!!.onRemoveSingle(
                                    appInfo._id,
                                    appInfo.toppings!![i]._id
                                )
                                listener.onAddSingle(
                                    appInfo._id,
                                    appInfo.toppings!![x]._id
                                )
                                break
                            } else if (checkBox._id == appInfo._id) {
                                appInfo.toppings!![i].isSelected = false
                                listener!!.onRemoveSingle(
                                    appInfo._id,
                                    appInfo.toppings!![i]._id
                                )
                            }
                        }

                        for (y in 0 until appInfo.toppings!!.size) {
                            if (appInfo.toppings!![y]._id == buttonView.id.toLong() && isChecked) {
                                appInfo.toppings!![y].isSelected = true
                                listener!!.onAddSingle(
                                    appInfo._id,
                                    appInfo.toppings!![x]._id
                                )
                            }
                        }
                        // Writes the group back and rebinds every row. This rebuilds the boxes, so
                        // the sibling that was checked before now shows as unchecked.
                        mCategoryList[position] = appInfo
                        setAppList(mCategoryList)
                    }

                })
                // Each checkbox takes the full width, with 10-pixel margins on every side.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(10, 10, 10, 10)
                applicationBinding.llName.addView(boxs[x], params)
            }
        }
    }

    /**
     * Renders a multi-choice group, where each checkbox toggles only its own topping and any
     * number can be selected.
     */
    inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(
            appInfo: AddOnOptions,
            listener: SingleRestaurantListener?,
            mContext: Context,
            position: Int
        ) {
            val name = applicationBinding.tvName
            name.text = appInfo.addon_name

            applicationBinding.llName.removeAllViews()
            for (x in 0 until appInfo.toppings!!.size) {
                val cb = CheckBox(mContext)
                cb.text =
                    appInfo.toppings!![x].topping_name + "\t\t$ " + getTwoDecimalString(appInfo.toppings!![x].price)
                cb.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                // buttonTintList exists only from Lollipop onward, so older devices keep the
                // default checkbox tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cb.buttonTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }
                // The id and checked state come from the topping so the handler can match the
                // clicked box back to it.
                cb.isChecked = appInfo.toppings!![x].isSelected
                cb.id = appInfo.toppings!![x]._id.toInt()
                cb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                        // setAppList runs inside the loop once for each matching topping, and each
                        // run rebinds all rows. The listener is then given the box id whether or
                        // not a topping matched.
                        if (isChecked) {
                            for (i in 0 until appInfo.toppings!!.size) {
                                if (appInfo.toppings!![i]._id == buttonView!!.id.toLong()) {
                                    appInfo.toppings!![i].isSelected = true
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingAdded(buttonView!!.id.toLong())
                        } else {
                            for (i in 0 until appInfo.toppings!!.size) {
                                if (appInfo.toppings!![i]._id == buttonView!!.id.toLong()) {
                                    appInfo.toppings!![i].isSelected = false
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingRemoved(buttonView!!.id.toLong())
                        }
                        printLog(
                            "CHeckedId : ",
                            " " + buttonView.id + "  " + buttonView.text.toString()
                        )
                    }
                })
                applicationBinding.llName.addView(cb)
            }
        }
    }
}
