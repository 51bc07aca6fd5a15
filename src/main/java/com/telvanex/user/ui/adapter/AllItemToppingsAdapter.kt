/*
 * Shows a menu item's add-on groups in a RecyclerView. Each row is a header plus a column of
 * checkboxes, one per topping, built each time the row binds. Groups whose addon_type is "single"
 * use a holder that acts like a radio group, and all other groups use a holder where each topping
 * toggles on its own. Both holders write the checked state back into the AddOnOptions held in
 * mCategoryList, redraw the whole list and report each change to AllListener as it happens.
 * onSaveSelected later passes that same list, with its isSelected flags, to the listener.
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
import com.telvanex.user.ui.listener.AllListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

import java.util.ArrayList

class AllItemToppingsAdapter(private val mContext:Context,private var listener:AllListener)
    :  RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * Both holders share this list. Check handlers change these AddOnOptions in place, and each
     * bind rebuilds the checkboxes from their isSelected flags, so this list holds the checked
     * state.
     */
    private var mCategoryList: ArrayList<AddOnOptions> = ArrayList()
    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2

    /**
     * Stores the given list reference rather than a copy and redraws every row. The check handlers
     * also call this to force a full rebind after changing a flag.
     */
    fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
        mCategoryList=categoryModel
        notifyDataSetChanged()
    }

    fun onSaveSelected(){
        listener.onAddToppings(mCategoryList)
    }

    override fun getItemCount(): Int {
        return mCategoryList.size
    }

    /**
     * Any addon_type other than exactly "single" maps to the multiple layout. The empty-list
     * branch only guards the lookup, since RecyclerView asks for no positions while getItemCount
     * is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if(mCategoryList.isNotEmpty()) {
            if (mCategoryList[position].addon_type == "single")
                VIEW_TYPE_SINGLE
            else
                VIEW_TYPE_MULTIPLE
        }else
            VIEW_TYPE_SINGLE
    }

    /**
     * The two holder types are checked separately, and each bound row's view is tagged with its
     * group.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val singleOption = mCategoryList[position]
        if (holder is RecyclerHolderCatIcon) {
            holder.bind(singleOption,listener,mContext,position)
            holder.itemView.tag = singleOption
        }

        if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(singleOption,listener,mContext,position)
            holder.itemView.tag = singleOption
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType==VIEW_TYPE_SINGLE) {
            val binding = ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatIcon(binding)
        }
        else {
            val binding = ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatMultipleIcon(binding)
        }
    }

    /**
     * The position serves as the id, so an id belongs to the slot and not to the group when the
     * list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //Singular Toppings View Holder
    inner class RecyclerHolderCatIcon (private val applicationBinding: ItemToppingSingleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        /**
         * The header gets the localized mandatory suffix when selectable is "mandatory". Both
         * containers are emptied first because recycled holders would otherwise pile up boxes from
         * earlier binds; only llName receives new boxes.
         */
        fun bind(appInfo: AddOnOptions,listener: AllListener?,mContext: Context,position: Int) {

            if(appInfo.selectable == "mandatory")
                applicationBinding.tvName.text = "${appInfo.addon_name } (${mContext.getString(R.string.mandatory)})"
            else
                applicationBinding.tvName.text = appInfo.addon_name
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()

            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings.size)
            for(index in appInfo.toppings.indices) {
                boxs[index] = CheckBox(mContext)
                boxs[index]?.text = appInfo.toppings[index].topping_name+
                        "\t\t$ "+ getTwoDecimalString(appInfo.toppings[index].price)

                boxs[index]?.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                boxs[index]?.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[index]?.setPadding(15,0,0,0)
                boxs[index]?.isChecked = appInfo.toppings[index].isSelected
                // The checkbox id carries the topping _id as an Int. Handlers find the topping by
                // comparing that id back as a Long, so a match depends on _id fitting in Int
                // range.
                boxs[index]?.setId(appInfo.toppings[index]._id.toInt())
                boxs[index]?.tag = appInfo
                boxs[index]?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        val singleOption = buttonView.tag as AddOnOptions
                        // A mandatory topping can't be unchecked; otherwise all toppings are cleared first
                        for (int in appInfo.toppings.indices) {
                            // The box tag is this same group, so the else-if test holds for every
                            // topping the loop reaches. Example: a group has A (selected) and B,
                            // and the user checks B. Neither first-branch condition holds, so A
                            // and B are both cleared and reported through onRemoveSingle.
                            // Unchecking a topping in a mandatory group instead hits the first
                            // branch at that topping, keeps it selected, sends a remove and then
                            // an add, and stops the loop.
                            if (appInfo.toppings[int]._id == buttonView.id.toLong() && appInfo.selectable == "mandatory" && !isChecked) {
                                appInfo.toppings[int].isSelected = true
                                listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[int]._id)
                                listener.onAddSingle(appInfo._id,appInfo.toppings[index]._id)
                                break
                            } else if (singleOption._id == appInfo._id) {
                                appInfo.toppings[int].isSelected = false
                                listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[int]._id)
                            }
                        }
                        // The toggled topping is selected and reported only when isChecked is
                        // true. Unchecking in an optional group therefore leaves the whole group
                        // unselected; in the example, B is re-selected here.
                        for (int in appInfo.toppings.indices) {
                            if(appInfo.toppings[int]._id == buttonView.id.toLong()) {
                                if (isChecked) {
                                    appInfo.toppings[int].isSelected = true
                                    listener!!.onAddSingle(appInfo._id,appInfo.toppings[index]._id)
                                }
                            }
                        }
                        // Writes the group back and redraws the list. The redraw is what shows the
                        // previously chosen box as unchecked.
                        mCategoryList[position] = appInfo
                        setAppList(mCategoryList)
                    }
                })

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(10, 10, 10, 10)
                applicationBinding.llName.addView(boxs[index],  params)
            }
        }
    }

    // Multiple Toppings View Holder
    inner class RecyclerHolderCatMultipleIcon (private val applicationBinding: ItemToppingMultipleBinding) :
        RecyclerView.ViewHolder(applicationBinding.root) {
        /**
         * Each box toggles its own topping, and no other topping in the group changes.
         */
        fun bind(appInfo: AddOnOptions,listener: AllListener?,mContext: Context, position: Int) {

            applicationBinding.tvName.text = appInfo.addon_name
            applicationBinding.llName.removeAllViews()

            for(index in appInfo.toppings.indices) {
                val box = CheckBox(mContext)
                box.text = appInfo.toppings[index].topping_name+
                        "\t\t$ "+ getTwoDecimalString(appInfo.toppings[index].price)
                box.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
                // buttonTintList exists from API 21 onward, so older devices keep the default
                // checkbox tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    box.buttonTintList= ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }

                box.isChecked = appInfo.toppings[index].isSelected
                box.setId(appInfo.toppings[index]._id.toInt())
                box.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        // Sets or clears the flag of the topping whose _id equals the box id, then
                        // refreshes the list. The listener gets the id as a Long whether or not a
                        // topping matched.
                        if(isChecked){
                            for(int in appInfo.toppings.indices) {
                                if (appInfo.toppings[int]._id == buttonView.id.toLong()){
                                    appInfo.toppings[int].isSelected = true
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingAdded(buttonView.id.toLong())
                        }else {
                            for (int in appInfo.toppings.indices) {
                                if (appInfo.toppings[int]._id == buttonView.id.toLong()) {
                                    appInfo.toppings[int].isSelected = false
                                    mCategoryList[position] = appInfo
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingRemoved(buttonView.id.toLong())
                        }
                        printLog("CHeckedId : "," "+buttonView.id+"  "+buttonView.text.toString())
                    }
                })
                // Boxes here use default layout params, with none of the margins the single holder
                // applies.
                applicationBinding.llName.addView(box)
            }
        }
    }

}
