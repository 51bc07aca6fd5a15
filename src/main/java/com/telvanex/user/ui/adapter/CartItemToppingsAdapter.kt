/*
 * Shows a cart item's add-on groups in a RecyclerView, with one row per AddOnOptions and one
 * checkbox per topping, built in code. Groups whose addon_type is "single" use a holder that acts
 * like a radio group. Each click there clears every topping, marks the chosen one again and
 * rebinds the whole list, so the checkboxes redraw from the isSelected flags. Other groups use a
 * holder where each checkbox toggles on its own. Both holders change isSelected on the toppings in
 * the list passed to setAppList, and they report each change to MyCartListener.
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
import com.telvanex.user.ui.listener.MyCartListener
import com.telvanex.user.util.getTwoDecimalString

class CartItemToppingsAdapter(private val mContext: Context,private var listener: MyCartListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2

    private var mCategoryList: ArrayList<AddOnOptions> = ArrayList()

    /**
     * Keeps the caller's list itself rather than a copy, so the holders' flag changes show through
     * it, and then redraws every row.
     */
    fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }
    override fun getItemCount():Int {
        return mCategoryList.size
    }

    /**
     * Any addon_type other than "single" gets the multiple layout: "single" gives VIEW_TYPE_SINGLE
     * and "multiple" gives VIEW_TYPE_MULTIPLE. The empty-list branch only covers a call made
     * before any data is set.
     */
    override fun getItemViewType(position: Int): Int {
        if (mCategoryList.isNotEmpty()){
            return if (mCategoryList[position].addon_type == "single"){
                VIEW_TYPE_SINGLE
            }else{
                VIEW_TYPE_MULTIPLE
            }
        }
       return VIEW_TYPE_SINGLE
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val annapp = mCategoryList[position]
        if (holder is RecyclerHolderCatIcon){
            holder.bind(annapp,listener,mContext,position)
            holder.itemView.tag = annapp
        }
        if (holder is RecyclerHolderCatMultipleIcon){
            holder.bind(annapp,listener,mContext,position)
            holder.itemView.tag = annapp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_SINGLE) {
            val binding = ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
            return RecyclerHolderCatIcon(binding)
        } else {
            val binding = ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
            return RecyclerHolderCatMultipleIcon(binding)
        }
    }

    inner class RecyclerHolderCatIcon(private val applicationBinding:ItemToppingSingleBinding) : RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: AddOnOptions, listener: MyCartListener?, mContext: Context, position: Int){
            // Mandatory groups get the localized mandatory label appended to their name in
            // parentheses.
            if (appInfo.selectable == "mandatory"){
                applicationBinding.tvName.text = appInfo.addon_name+" ("+mContext.getString(R.string.mandatory)+")"
            }else{
                applicationBinding.tvName.text = appInfo.addon_name
            }
            // Rows are recycled, so the checkboxes from the previous bind are removed first.
            // Without this they would pile up on every rebind, and here a rebind follows every
            // click.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()
            for (i in 0 until appInfo.toppings.size){
               val checkBox = CheckBox(mContext)
               // The label is the topping name, two tabs, a dollar sign and the price formatted by
               // getTwoDecimalString.
               checkBox.text = appInfo.toppings[i].topping_name+"\t\t$ " + getTwoDecimalString(appInfo.toppings[i].price)
               checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
               checkBox.setButtonDrawable(R.drawable.checkbox_selector)
               checkBox.isChecked = appInfo.toppings[i].isSelected
               checkBox.setPadding(15,0,0,0)
               // The click handler finds its topping by widening this view id back to Long and
               // comparing it with each _id.
               checkBox.id = appInfo.toppings[i]._id.toInt()
               val map: MutableMap<Any, Any> = HashMap()
               // The tag maps the group's _id to its toppings list.
               map[appInfo._id] = appInfo.toppings
               checkBox.tag = map
                // For toppings A and B in an optional group, checking B runs the first loop, which
                // clears A and B and calls onRemoveSingle for each. The second loop then sets B
                // and calls onAddSingle for B. In a mandatory group, unchecking B makes the first
                // loop set B back to selected, with a remove followed by an add, while A is
                // cleared.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    // A mandatory single choice cannot be unchecked: the topping stays selected
                    for (j in 0 until appInfo.toppings.size){
                       if (appInfo.toppings[j]._id == buttonView.id.toLong()&&appInfo.selectable ==  "mandatory"&& !isChecked){
                           appInfo.toppings[j].isSelected = true
                           listener!!.onRemoveSingle(appInfo._id,appInfo.toppings[j]._id, appInfo.toppings)
                           listener.onAddSingle(appInfo._id,appInfo.toppings[i]._id)
                       }else{
                           appInfo.toppings[j].isSelected = false
                           listener!!.onRemoveSingle(appInfo._id,appInfo.toppings[j]._id, appInfo.toppings)
                       }
                   }
                   // This only acts on a check: it marks the clicked topping and reports
                   // toppings[i], which is the topping this checkbox was built for.
                   for (j in 0 until appInfo.toppings.size){
                        if (appInfo.toppings[j]._id == buttonView.id.toLong()&&isChecked){
                            appInfo.toppings[j].isSelected = true
                            listener!!.onAddSingle(appInfo._id,appInfo.toppings[i]._id)
                        }
                    }
                   // setAppList calls notifyDataSetChanged, which rebinds every row, so the other
                   // checkboxes in this group redraw unchecked from their cleared flags.
                   mCategoryList[position] = appInfo
                   setAppList(mCategoryList)
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(10, 10, 10, 10)
                applicationBinding.llName.addView(checkBox, params)
           }

        }

    }

    inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding):
        RecyclerView.ViewHolder(applicationBinding.root) {
        fun bind(appInfo: AddOnOptions, listener: MyCartListener?, mContext: Context, position: Int) {
            applicationBinding.tvName.text = appInfo.addon_name
            applicationBinding.llName.removeAllViews()
            for (i in 0 until appInfo.toppings.size){
                val checkBox = CheckBox(mContext)
                checkBox.text = appInfo.toppings[i].topping_name+"\t\t$ " + getTwoDecimalString(appInfo.toppings[i].price)
                checkBox.isChecked = appInfo.toppings[i].isSelected
                checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                // buttonTintList exists only from Lollipop on, so older devices keep the default
                // box colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }
                checkBox.id = appInfo.toppings[i]._id.toInt()
                // The tag is the group itself, so the handler below changes the same toppings list
                // that bind read.
                checkBox.tag = appInfo
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val tempItem = buttonView.tag  as AddOnOptions

                   // Checking reports the id as added, and unchecking reports it through both
                   // removal callbacks.
                   if (isChecked){
                        listener!!.onToppingAdded(buttonView.id.toLong())
                    }else{
                        listener!!.onToppingRemoved(buttonView.id.toLong())
                        listener.onToppingRemovedFromSingleList(buttonView.id.toLong())
                   }
                    for (i in 0 until tempItem.toppings.size){
                        if (tempItem.toppings[i]._id == buttonView.id.toLong()) {
                            tempItem.toppings[i].isSelected = isChecked
                        }
                    }
                    // This uses the position captured at bind time. No notify is made, because the
                    // clicked checkbox already shows its new state.
                    mCategoryList[position] = tempItem
                }
                applicationBinding.llName.addView(checkBox)
            }
        }
    }
    /**
     * Ids are the adapter position, so a row's id follows its place in the list rather than its
     * group.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
