/*
 * Shows the topping groups of a favourite item, one row per AddOnOptions, and builds one checkbox
 * per topping each time a row is bound. Rows whose addon_type is "single" keep at most one topping
 * selected, and a mandatory group cannot be emptied; other rows toggle toppings freely. Both row
 * kinds write the choice into the isSelected flags of the objects in mCategoryList, report each
 * change to the FavouriteFoodListener, and then rebind every row. onSaveSelected later passes that
 * same updated list back to the listener.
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
import com.telvanex.user.ui.listener.FavouriteFoodListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

import java.util.ArrayList

class FavouriteItemToppingsAdapter(
    private val mContext: Context,
    private var listener: FavouriteFoodListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list that setAppList was given by reference, so selection changes made here also
     * appear in the caller's list.
     */
    var mCategoryList = ArrayList<AddOnOptions>()

    fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * Sends the list with its current isSelected flags, so it reflects whatever the user has
     * ticked up to this call.
     */
    fun onSaveSelected() {
        listener.onAddToppings(mCategoryList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2
    /**
     * Any addon_type other than exactly "single" gets the multiple layout; when the list is empty,
     * the single type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        if (!mCategoryList.isEmpty()) {
            return if (mCategoryList[position].addon_type.equals("single")) {
                VIEW_TYPE_SINGLE
            } else {
                VIEW_TYPE_MULTIPLE
            }
        }
        return VIEW_TYPE_SINGLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_SINGLE) {
            val binding = ItemToppingSingleBinding.inflate(inflater, parent, false)
            return RecyclerHolderCatIcon(binding)
        }
        val binding = ItemToppingMultipleBinding.inflate(inflater, parent, false)
        return RecyclerHolderCatMultipleIcon(binding)
    }

    /**
     * Each holder's item view is tagged with its AddOnOptions, and the type checks route the row
     * to the matching bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val options = mCategoryList[position]
        if (holder is RecyclerHolderCatIcon) {
            holder.bind(options, listener, mContext, position)
            holder.itemView.tag = options
        }
        if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(options, listener, mContext, position)
            holder.itemView.tag = options
        }
    }

    /**
     * Row for a one-choice group; its checkboxes act like radio buttons through the change
     * listener below.
     */
    inner class RecyclerHolderCatIcon(private var applicationBinding: ItemToppingSingleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(
            appInfo: AddOnOptions,
            listener: FavouriteFoodListener?,
            mContext: Context,
            position: Int
        ) {
            // A mandatory group shows the localized mandatory label in brackets after its name.
            if (appInfo.selectable.equals("mandatory")) {
                applicationBinding.tvName.text =
                    appInfo.addon_name.plus(" (" + mContext.getString(R.string.mandatory) + ")")
            } else {
                applicationBinding.tvName.text = appInfo.addon_name
            }
            // Holders are recycled, so both containers are emptied before new checkboxes are
            // added; otherwise a rebind would stack a second set of boxes.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()
            // Starts as nulls and gets one checkbox per topping, created by index inside the loop.
            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings.size)
            boxs.forEachIndexed { i, checkBox ->
                boxs[i] = CheckBox(mContext)
                boxs[i]?.text = appInfo.toppings[i].topping_name + "\t\t$ " +
                        getTwoDecimalString(appInfo.toppings[i].price)
                boxs[i]!!.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                boxs[i]!!.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[i]!!.setPadding(15, 0, 0, 0)
                boxs[i]!!.isChecked = appInfo.toppings[i].isSelected
                // The view id carries the topping's _id, so the change listener can tell which
                // topping was clicked by comparing it with button.id.
                boxs[i]!!.setId(appInfo.toppings[i]._id.toInt())
                // The tag is the whole group, which the listener reads back as options.
                boxs[i]!!.tag = appInfo
                boxs[i]!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        button: CompoundButton,
                        z: Boolean
                    ) {
                        val options = button.tag as AddOnOptions
                        // Clear the other selections; a mandatory option cannot be left unchecked
                        val length = appInfo.toppings.size - 1
                        // Example with toppings A, B, C and B selected. Checking C makes z true,
                        // so every topping is cleared and onRemoveSingle fires for each one; the
                        // second loop then selects C and calls onAddSingle. Unchecking B in a
                        // mandatory group clears A, then B reaches the else branch, is set
                        // selected again and re-added, and the loop stops. Unchecking B in an
                        // optional group clears all three and adds nothing.
                        for (find in 0..length) {
                            if (appInfo.toppings[find]._id != button.id.toLong() || !appInfo.selectable.equals("mandatory") || z) {
                                // The tag was set to this same appInfo, so this check compares the
                                // group with itself.
                                if (options._id.equals(
                                        appInfo._id
                                    ) ) {
                                    appInfo.toppings[find].isSelected = false
                                    listener!!.onRemoveSingle(
                                        appInfo._id,
                                        appInfo.toppings[find]._id
                                    )
                                }
                            } else {
                                appInfo.toppings[find].isSelected = true
                                listener!!.onRemoveSingle(
                                    appInfo._id,
                                    appInfo.toppings[find]._id
                                )
                                listener.onAddSingle(
                                    appInfo._id,
                                    appInfo.toppings[i]._id
                                )
                                break
                            }
                        }
                        // Acts only when a box is checked, and marks the clicked topping that the
                        // first loop has just cleared.
                        val length2 = appInfo.toppings.size - 1
                        for (find2 in 0..length2) {
                            if (appInfo.toppings[find2]._id == button.id.toLong() && z) {
                                appInfo.toppings[find2].isSelected = true
                                listener!!.onAddSingle(
                                    appInfo._id,
                                    appInfo.toppings[i]._id
                                )
                            }
                        }
                        // setAppList calls notifyDataSetChanged, which rebinds every row and
                        // rebuilds the checkboxes from isSelected; this rebind is what shows a
                        // re-selected mandatory topping as checked again.
                        mCategoryList[position] = appInfo
                        setAppList(mCategoryList)
                    }
                })

                // Each checkbox spans the row width with a 10-pixel margin on every side.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(10, 10, 10, 10)
                applicationBinding.llName.addView(boxs[i], params)

            }
        }
    }

    /**
     * Row for a group whose toppings can be chosen in any combination.
     */
    inner class RecyclerHolderCatMultipleIcon(private var applicationBinding: ItemToppingMultipleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(
            appInfo: AddOnOptions,
            listener: FavouriteFoodListener?,
            mContext: Context,
            position: Int
        ) {
            // Unlike the single row, no mandatory suffix is added to the name here.
            applicationBinding.tvName.text = appInfo.addon_name
            applicationBinding.llName.removeAllViews()
            val length = appInfo.toppings.size - 1
            for (i in 0..length) {
                val box = CheckBox(mContext)

                box.text =
                    appInfo.toppings[i].topping_name + "\t\t$ " + getTwoDecimalString(appInfo.toppings[i].price)
                box.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                // The red button tint is applied only on API 21 and later; older devices keep the
                // default box colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    box.buttonTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }
                box.isChecked = appInfo.toppings[i].isSelected
                box.setId(appInfo.toppings[i]._id.toInt())
                box.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        button: CompoundButton,
                        isChecked: Boolean
                    ) {
                        // Only the topping whose _id equals the view id changes, the whole list is
                        // rebound, and the listener then receives that id as added.
                        if (isChecked) {
                            for (j in 0 until appInfo.toppings.size) {
                                if (appInfo.toppings[j]._id == button.id.toLong()) {
                                    appInfo.toppings[j].isSelected = true
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingAdded(button.id.toLong())
                        } else {
                            // The same match on the view id clears the flag, and the listener is
                            // told the topping was removed.
                            for (j in 0 until appInfo.toppings.size) {
                                if (appInfo.toppings[j]._id == button.id.toLong()) {
                                    appInfo.toppings[j].isSelected = false
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingRemoved(button.id.toLong())
                        }
                        // Logs the view id and label of every toggled box, for both checks and
                        // unchecks.
                        printLog(
                            "CHeckedId : ",
                            " " + button.id + "  " + button.text.toString()
                        )
                    }
                })

                applicationBinding.llName.addView(box)
            }
        }
    }

    /**
     * The row position is used as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
