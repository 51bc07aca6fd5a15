/*
 * Shows a dish's add-on groups (AddOnOptions) as rows of topping checkboxes and keeps each
 * topping's isSelected flag in step with the user's taps. Groups whose addon_type is "single" get
 * a one-choice row, where checking a topping clears the rest of the group and a "mandatory" group
 * cannot be emptied; every other group gets a row of independent toggles. Each tap writes its
 * result back into mCategoryList, reports it to SingleDishListener and calls setAppList, which
 * redraws every row from the updated flags. onSaveSelected hands the whole edited list to the
 * listener.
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
import com.telvanex.user.ui.listener.SingleDishListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

import java.util.ArrayList

class ItemDishToppingsAdapter(private val mContext: Context, private var listener: SingleDishListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced by setAppList; the checkbox listeners edit the objects in this list in place, so it
     * holds the current selection.
     */
    private var mCategoryList:ArrayList<AddOnOptions> = ArrayList()
    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2


    /**
     * Also called from the checkbox listeners after each change, so a full redraw follows every
     * tap.
     */
    fun setAppList(categoryModel: ArrayList<AddOnOptions>){
        this.mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    /**
     * Passes the same list the rows have been editing, so it carries every selection made so far.
     */
    fun onSaveSelected(){
        listener.onAddToppings( mCategoryList)

    }

    override fun getItemCount(): Int =  mCategoryList.size

    override fun getItemViewType(position: Int): Int {
        // Guards the index read below; any addon_type other than exactly "single" falls through to
        // the multiple-choice layout.
        return  if(mCategoryList.isNotEmpty()){
            if(mCategoryList[position].addon_type=="single") VIEW_TYPE_SINGLE
            else VIEW_TYPE_MULTIPLE
        } else{
            VIEW_TYPE_SINGLE
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int) {
        val app = mCategoryList[position]

        if (holder is RecyclerHolderCatIcon) {
            holder.bind(app, listener,mContext,position)
            holder.itemView.tag = app
        } else if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(app, listener,mContext,position)
            holder.itemView.tag = app

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {


        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_SINGLE) {
            val appBinding = ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatIcon(appBinding)
        } else {
            val appBinding = ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
            RecyclerHolderCatMultipleIcon(appBinding)
        }

    }

    /**
     * Uses the row position as the id.
     */
    override fun getItemId(position: Int): Long =
        position.toLong()

    /**
     * View holder for item views
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding: ItemToppingSingleBinding) : RecyclerView.ViewHolder(applicationBinding.root) {


        fun bind(appInfo:AddOnOptions, listener: SingleDishListener?,mContext: Context,position: Int) {
            if(appInfo.selectable=="mandatory"){
                applicationBinding.tvName.setText(appInfo.addon_name+" ("+mContext.getString(R.string.mandatory)+")")

            }else{
                applicationBinding.tvName.setText(appInfo.addon_name)

            }

            // Holders are recycled, so checkboxes left from a previous group must be removed
            // before new ones are added.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()


            // One slot per topping, filled in the loop below.
            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings.size)

            for (i in appInfo.toppings.indices) {
                boxs[i] = CheckBox(mContext)
                boxs[i]!!.setText(appInfo.toppings[i].topping_name+"\t\t$ "+getTwoDecimalString(appInfo.toppings[i].price))
                boxs[i]!!.setTextColor(
                    ContextCompat.getColor(mContext,R.color.text_color_black))


                boxs[i]!!.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[i]!!.setPadding(15,0,0,0)

                // Set before the listener is attached, so restoring the saved state does not fire
                // the callback.
                boxs[i]!!.isChecked=appInfo.toppings[i].isSelected
                // The listener finds the topping by comparing button.id.toLong() with _id, so a
                // match needs _id to lie in Int range.
                boxs[i]!!.id=appInfo.toppings[i]._id.toInt()
                // Holds the group itself, so topView in the callback is the same object as
                // appInfo.
                boxs[i]!!.tag=appInfo

                boxs[i]!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                    override fun onCheckedChanged(
                        button: CompoundButton,
                        isChecked: Boolean
                    ) {
                        val topView=button.tag as AddOnOptions

                        // Because the tag is appInfo, the else branch matches every topping the
                        // mandatory case does not catch. With toppings A, B, C and B checked, this
                        // loop clears A, B and C and reports each removal; the next loop then
                        // re-selects B.
                        for (j in appInfo.toppings.indices) {
                            // a mandatory option can't be left with its topping unchecked
                            if (appInfo.toppings[j]._id==button.id.toLong() &&appInfo.selectable=="mandatory"&&!isChecked) {
                                appInfo.toppings[j].isSelected=true
                                listener!!.onRemoveSingle(appInfo._id,appInfo.toppings[j]._id)
                                // toppings[i] is the topping whose box this is, the same one
                                // matched by id.
                                listener.onAddSingle(appInfo._id,appInfo.toppings[i]._id)

                                break
                            } else if (topView._id == appInfo._id) {
                                appInfo.toppings[j].isSelected=false
                                listener!!.onRemoveSingle(appInfo._id,appInfo.toppings[j]._id)
                            }

                        }

                        // Runs only on a check; marks the tapped topping and reports it as the
                        // group's choice.
                        for (k in appInfo.toppings.indices) {
                            if (appInfo.toppings[k]._id==button.id.toLong()&&isChecked) {
                                appInfo.toppings[k].isSelected=true
                                listener!!.onAddSingle(appInfo._id,appInfo.toppings[i]._id)
                            }

                        }



                        // The redraw rebuilds the boxes from isSelected, so a mandatory box the
                        // user unchecked shows checked again.
                        mCategoryList[position]=appInfo
                        setAppList(mCategoryList)



                    }

                } )



                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(10, 10, 10, 10)

                applicationBinding.llName.addView(boxs[i], params)


            }

        }


    }


    /**
     * View holder for item views
     */
    inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding) : RecyclerView.ViewHolder(applicationBinding.root) {

        /**
         * Unlike the single-choice row, this one clears only llName and does not tag the boxes.
         */
        fun bind(appInfo:AddOnOptions, listener: SingleDishListener?, mContext: Context,position: Int) {
            applicationBinding.tvName.setText(appInfo.addon_name)
            applicationBinding.llName.removeAllViews()


            for (i in appInfo.toppings.indices) {
                val box = CheckBox(mContext)
                box.setText(appInfo.toppings[i].topping_name+"\t\t$ "+
                        getTwoDecimalString(appInfo.toppings[i].price))
                box.setTextColor(
                    ContextCompat.getColor(mContext,R.color.text_color_black))

                // buttonTintList exists only from API 21, so older devices keep the default button
                // colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    box.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(mContext,R.color.text_color_red)
                    )
                }
                box.isChecked=appInfo.toppings[i].isSelected
                box.id=appInfo.toppings[i]._id.toInt()



                box.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                    override fun onCheckedChanged(
                        button: CompoundButton,
                        isChecked: Boolean
                    ) {

                        // Only the tapped topping changes; the others in the group keep their
                        // state.
                        if(isChecked) {

                            for (j in appInfo.toppings.indices) {
                                if (appInfo.toppings[j]._id==button.id.toLong()) {
                                    appInfo.toppings[j].isSelected=true
                                    // Stores the change and redraws for each matching topping,
                                    // while the loop is still running.
                                    mCategoryList[position]=appInfo
                                    setAppList(mCategoryList)
                                }

                            }
                            // Reports the checkbox id, which is the topping's _id narrowed to Int.
                            listener!!.onToppingAdded(button.id.toLong())
                        }else{
                            for (j in appInfo.toppings.indices) {
                                if (appInfo.toppings[j]._id==button.id.toLong()) {
                                    appInfo.toppings[j].isSelected=false
                                    mCategoryList[position]=appInfo
                                    setAppList(mCategoryList)

                                }

                            }
                            listener!!.onToppingRemoved(button.id.toLong())
                        }
                        // Logs the id and label of the tapped box for both checks and unchecks.
                        printLog("CHeckedId : ", " "+button.id.toString() +"  "+button.text.toString())

                    }

                } )

                // Added with the default layout params, without the margins the single-choice rows
                // use.
                applicationBinding.llName.addView(box)

            }

        }


    }
}
