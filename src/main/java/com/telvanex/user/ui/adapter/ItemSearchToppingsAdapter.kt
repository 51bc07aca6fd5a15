/*
 * Shows add-on options as a list of checkbox groups, one row per option, using a single-choice
 * layout when addon_type is "single" and a multiple-choice layout otherwise. Each holder rebuilds
 * its checkboxes from the option's toppings on every bind. A checkbox change updates the toppings'
 * isSelected flags in the shared mCategoryList, reports the change to the SearchListener, and then
 * calls setAppList to redraw every row. onSaveSelected later passes the whole edited list to the
 * listener.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.databinding.ItemToppingMultipleBinding
import com.telvanex.user.databinding.ItemToppingSingleBinding
import com.telvanex.user.ui.listener.SearchListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

class ItemSearchToppingsAdapter(private val mContext: Context, private var listener: SearchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2

    /**
     * Holds the caller's list itself rather than a copy, so selection edits made here are also
     * visible through the caller's reference.
     */
    private var mCategoryList: ArrayList<AddOnOptions> = ArrayList()

    /**
     * Holders also call this after each checkbox change, passing the same list back, just to force
     * a full rebind so the checkboxes follow the updated isSelected flags.
     */
    fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }


    /**
     * The list passed on carries the isSelected flags exactly as the checkbox listeners left them.
     */
    fun onSaveSelected() {
        listener.onAddToppings(mCategoryList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * An addon_type of "single" maps to 1; any other value maps to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mCategoryList.isNotEmpty()) {
            if (mCategoryList[position].addon_type == "single") return VIEW_TYPE_SINGLE else return VIEW_TYPE_MULTIPLE
        } else {
            return VIEW_TYPE_SINGLE
        }
    }

    /**
     * The holder type decides which bind runs, and the row's root view is tagged with its option.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appInfo = mCategoryList[position]
        if (holder is RecyclerHolderCatIcon) {
            holder.bind(appInfo, listener, mContext, position)
            holder.itemView.tag = appInfo
        }
        if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(appInfo, listener, mContext, position)
            holder.itemView.tag = appInfo
        }
    }

    /**
     * The view type from getItemViewType picks the binding: 1 inflates the single layout, and
     * anything else inflates the multiple layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_SINGLE) {
            val applicationBinding = ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatIcon(applicationBinding)
        } else {
            val applicationBinding = ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatMultipleIcon(applicationBinding)
        }
    }

    /**
     * Row ids equal positions, so row 3 gets id 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemToppingSingleBinding) : RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: AddOnOptions, listener: SearchListener?, mContext: Context, position: Int) {
            // Mandatory options get a localized suffix after the name.
            if (appInfo.selectable == "mandatory") applicationBinding.tvName.text = appInfo.addon_name + " (" + mContext.getString(R.string.mandatory) + ")"
            else applicationBinding.tvName.text = appInfo.addon_name
            // Recycled holders still contain the checkboxes from their previous option, so these
            // containers are cleared before new ones are added.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()
            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings.size)
            for (j in appInfo.toppings.indices) {
                boxs[j] = CheckBox(mContext)
                boxs[j]!!.text = appInfo.toppings[j].topping_name + "\t\t" + "$ " + getTwoDecimalString(appInfo.toppings[j].price)
                boxs[j]!!.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                boxs[j]!!.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[j]!!.setPadding(15, 0, 0, 0)
                // The checked state is set before any listener is attached, so restoring it does
                // not fire the change logic.
                boxs[j]!!.isChecked = appInfo.toppings[j].isSelected
                // The listener finds a topping again by comparing its _id with this view id
                // converted back to Long.
                boxs[j]!!.id = appInfo.toppings[j]._id.toInt()
                boxs[j]!!.tag = appInfo
                // Checking topping B while A is selected clears both and reports a removal for
                // each, then marks B and reports onAddSingle for B. Unchecking a topping in a
                // mandatory option marks it selected again, reports a remove followed by an add
                // for it, and stops the loop. Because every box is tagged with appInfo, the
                // category check always matches.
                boxs[j]!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    val category = buttonView.tag as AddOnOptions
                    for (k in appInfo.toppings.indices) {
                        // A mandatory option cannot be left empty: keep the unchecked topping selected
                        if (appInfo.toppings[k]._id == buttonView.id.toLong() && appInfo.selectable == "mandatory" && !isChecked) {
                            appInfo.toppings[k].isSelected = true
                            listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[k]._id)
                            listener.onAddSingle(appInfo._id, appInfo.toppings[j]._id)
                            break
                        }

                        if (category._id == appInfo._id) {
                            appInfo.toppings[k].isSelected = false
                            listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[k]._id)
                        }
                    }

                    for (k in appInfo.toppings.indices) {
                        if (appInfo.toppings[k]._id == buttonView.id.toLong() && isChecked) {
                            appInfo.toppings[k].isSelected = true
                            listener!!.onAddSingle(appInfo._id, appInfo.toppings[j]._id)
                        }
                    }
                    // The rebind recreates all boxes from the flags, so any previously checked
                    // sibling appears unchecked and only one stays visibly selected.
                    mCategoryList[position] = appInfo
                    setAppList(mCategoryList)

                }
                // Each checkbox fills the row width, with a 10-pixel margin on every side.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(10, 10, 10, 10)
                applicationBinding.llName.addView(boxs[j], params)
            }

        }
    }

    /**
     * Lists toppings as independent checkboxes, so any number of them can be selected at once.
     */
    inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding) : RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: AddOnOptions, listener: SearchListener?, mContext: Context, position: Int) {
            applicationBinding.tvName.text = appInfo.addon_name
            // Clears checkboxes left over from the option this recycled holder showed before.
            applicationBinding.llName.removeAllViews()
            for (j in appInfo.toppings.indices) {
                val box = CheckBox(mContext)
                box.text = appInfo.toppings[j].topping_name + "\t\t" + "$ " + getTwoDecimalString(appInfo.toppings[j].price)
                box.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                // The red button tint is applied only on API 21 and above; older devices keep the
                // default look.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    box.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }
                // The checked state is restored before the listener exists, so binding does not
                // report changes.
                box.isChecked = appInfo.toppings[j].isSelected
                box.id = appInfo.toppings[j]._id.toInt()

                // Only the toggled topping's flag changes. The list is redrawn for each match, and
                // the listener then receives the topping id through onToppingAdded or
                // onToppingRemoved.
                box.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        for (k in appInfo.toppings.indices) {
                            if (appInfo.toppings[k]._id == buttonView.id.toLong()) {
                                appInfo.toppings[k].isSelected = true
                                mCategoryList[position] = appInfo
                                setAppList(mCategoryList)
                            }
                        }
                        listener!!.onToppingAdded(buttonView.id.toLong())
                    } else {
                        for (k in appInfo.toppings.indices) {
                            if (appInfo.toppings[k]._id == buttonView.id.toLong()) {
                                appInfo.toppings[k].isSelected = false
                                mCategoryList[position] = appInfo
                                setAppList(mCategoryList)
                            }
                        }
                        listener!!.onToppingRemoved(buttonView.id.toLong())
                    }
                    // Logs the view id together with the checkbox label.
                    printLog("CHeckedId : ", " " + buttonView.id + "  " + buttonView.text.toString())
                }


                applicationBinding.llName.addView(box)
            }
        }
    }


}
