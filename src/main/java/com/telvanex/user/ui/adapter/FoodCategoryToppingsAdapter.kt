/*
 * Shows each add-on option group as a list row of checkboxes, one checkbox per topping. The row
 * layout is single-choice or multiple-choice depending on the group's addon_type. A checkbox
 * change updates that topping's isSelected flag inside mCategoryList, reports the change to
 * FoodCategoryListener, and then rebinds the whole list through setAppList. Selections are stored
 * only in the AddOnOptions objects, which is why each bind rebuilds the checkboxes from
 * isSelected. onSaveSelected passes the list, with its current flags, to listener.onAddToppings.
 */
package com.telvanex.user.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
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
import com.telvanex.user.ui.listener.FoodCategoryListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

class FoodCategoryToppingsAdapter(
    private val mContext:Context, private var listener: FoodCategoryListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's own list object, so the checkbox handlers change the caller's data in
     * place.
     */
    internal var mCategoryList:ArrayList<AddOnOptions>

    private val VIEW_TYPE_SINGLE = 1
    private val VIEW_TYPE_MULTIPLE = 2


    init {
        mCategoryList = ArrayList()
    }

    /**
     * Keeps the given reference without copying it, and redraws every row instead of only the
     * changed ones.
     */
    fun setAppList(categoryModel:ArrayList<AddOnOptions>) {
        mCategoryList = categoryModel
        notifyDataSetChanged()
    }

    fun onSaveSelected(){
        listener.onAddToppings(mCategoryList)
    }

    override fun getItemCount():Int {
        return mCategoryList.size
    }

    /**
     * Only an addon_type equal to "single" gives the single layout; any other value, such as
     * "multiple", gives VIEW_TYPE_MULTIPLE.
     */
    override fun getItemViewType(position:Int):Int {
        var resType = VIEW_TYPE_SINGLE

        if (!mCategoryList.isEmpty()) {
            if (mCategoryList.get(position).addon_type.equals("single"))
                resType = VIEW_TYPE_SINGLE
            else
                resType = VIEW_TYPE_MULTIPLE
        }else{
            resType = VIEW_TYPE_SINGLE
        }

        return resType
    }

    /**
     * Any view type other than VIEW_TYPE_SINGLE gets the multiple-choice holder.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_SINGLE) {
            val binding = ItemToppingSingleBinding.inflate(inflater, parent, false)
            return RecyclerHolderCatIcon(binding)

        } else {
            val binding = ItemToppingMultipleBinding.inflate(inflater, parent, false)
            return RecyclerHolderCatMultipleIcon(binding)
        }
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        val appInfo = mCategoryList[position]

        // Both holders tag their row with its option group so other code can read the group back
        // from the view.
        if (holder is RecyclerHolderCatIcon) {
            holder.bind(appInfo, listener, mContext,position)
            holder.itemView.tag = appInfo
        }
        if (holder is RecyclerHolderCatMultipleIcon) {
            holder.bind(appInfo, listener, mContext,position)
            holder.itemView.tag = appInfo
        }
    }


    /**
     * Ids equal the position, so a row's id changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Single-choice row: checking one topping clears the other toppings in the same group.
     */
    inner class RecyclerHolderCatIcon(private val applicationBinding:ItemToppingSingleBinding):RecyclerView.ViewHolder(applicationBinding.root) {

        fun bind(appInfo: AddOnOptions, listener: FoodCategoryListener?, mContext: Context, position: Int) {


            if(appInfo.selectable.equals("mandatory")){
                applicationBinding.tvName.text =
                    "${appInfo.addon_name} (${mContext.getString(R.string.mandatory)})"
            }else{
                applicationBinding.tvName.text = appInfo.addon_name
            }
            // Recycled holders still hold the checkboxes from their last bind, so these are
            // removed before new ones are added.
            applicationBinding.llName.removeAllViews()
            applicationBinding.llPrice.removeAllViews()

            val boxs = arrayOfNulls<CheckBox>(appInfo.toppings.size)

            for (i in appInfo.toppings.indices) {
                boxs[i] = CheckBox(mContext)
                // The label is the topping name, two tabs, "$ ", and then the price as returned by
                // getTwoDecimalString.
                boxs[i]?.text = "${appInfo.toppings.get(i).topping_name}\t\t$ ${getTwoDecimalString(appInfo.toppings.get(i).price) }"
                boxs[i]!!.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_black))
                boxs[i]?.setButtonDrawable(R.drawable.checkbox_selector)
                boxs[i]?.setPadding(15, 0, 0, 0)
                // isChecked is set before any listener is attached, so restoring the saved state
                // does not fire onCheckedChanged.
                boxs[i]?.isChecked = appInfo.toppings[i].isSelected
                // The handler finds the clicked topping by comparing this id, widened back to
                // Long, with each topping's _id.
                boxs[i]?.id = appInfo.toppings.get(i)._id.toInt()
                // The handler reads this tag back and compares it with the group's _id to decide
                // whether to clear the group.
                boxs[i]?.tag = appInfo
                boxs[i]?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        val iii = buttonView?.tag as AddOnOptions

                        // The first pass deselects every topping and calls onRemoveSingle for each
                        // one. For a mandatory group, unchecking the clicked box reselects it and
                        // stops the loop. Example: the group has A, B and C, and the user checks
                        // B. This pass clears all three and reports three removals, then the
                        // second pass reselects B.
                        for (g in 0 until appInfo.toppings.size) {
                            // A mandatory option cannot be unchecked: keep the clicked topping selected
                            if (appInfo.toppings.get(g)._id == buttonView.id.toLong()
                                && appInfo.selectable.equals("mandatory") && !isChecked){
                                appInfo.toppings[g].isSelected = true
                                listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[g]._id)
                                listener.onAddSingle(appInfo._id, appInfo.toppings[i]._id)
                                break
                            } else {
                                if (iii._id == appInfo._id) {
                                    appInfo.toppings[g].isSelected = false
                                    listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[g]._id)
                                }
                            }
                        }

                        // The second pass selects the clicked topping and reports onAddSingle, but
                        // only when the box was checked.
                        for (g in 0 until appInfo.toppings.size) {
                            if (appInfo.toppings.get(g)._id == buttonView.id.toLong()) {
                                if (isChecked) {
                                    appInfo.toppings[g].isSelected = true
                                    listener!!.onAddSingle(appInfo._id, appInfo.toppings[i]._id)
                                }
                            }
                        }

                        // Rebinding rebuilds every checkbox from isSelected, so the box that was
                        // checked before now shows as unchecked.
                        mCategoryList.set(position, appInfo)
                        setAppList(mCategoryList)
                    }
                })
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(10, 10, 10, 10)


                applicationBinding.llName.addView(boxs[i],params)
            }
        }
    }

    /**
     * Multiple-choice row: each topping toggles on its own and leaves the rest of the group as it
     * is.
     */
    inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding): RecyclerView.ViewHolder(applicationBinding.root)  {

        fun bind( appInfo: AddOnOptions , listener: FoodCategoryListener?,mContext: Context, position: Int) {

            applicationBinding.tvName.text = appInfo.addon_name
            applicationBinding.llName.removeAllViews()

            for (i in appInfo.toppings.indices) {
                val box = CheckBox(mContext)
                box.text = "${appInfo.toppings.get(i).topping_name}\t\t$ ${getTwoDecimalString(appInfo.toppings.get(i).price) }"
                box.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_black))
                // The red button tint is applied only on Lollipop and later; older devices keep
                // the default look.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    box.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
                }
                // Set before the listener is attached, for the same reason as in the single-choice
                // row.
                box.isChecked = appInfo.toppings[i].isSelected
                box.id = appInfo.toppings.get(i)._id.toInt()
                box.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        // Checking sets the flag, rebinds the list and reports onToppingAdded with
                        // the topping id. Unchecking does the same steps but with
                        // onToppingRemoved. Either way, only the topping that matches is changed.
                        if (isChecked) {
                            for (g in 0 until appInfo.toppings.size) {
                                if (appInfo.toppings.get(g)._id == buttonView!!.id.toLong()) {
                                    appInfo.toppings[g].isSelected = true
                                    mCategoryList.set(position, appInfo)
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingAdded(buttonView!!.id.toLong())
                        }else {
                            for (g in 0 until appInfo.toppings.size) {
                                if (appInfo.toppings.get(g)._id == buttonView!!.id.toLong()) {
                                    appInfo.toppings[g].isSelected = false
                                    mCategoryList.set(position, appInfo)
                                    setAppList(mCategoryList)
                                }
                            }
                            listener!!.onToppingRemoved(buttonView!!.id.toLong())
                        }

                        printLog("CHeckedId : ", " ${buttonView?.id} " + " ${buttonView?.text.toString()}")
                    }
                })

                applicationBinding.llName.addView(box)
            }


        }
    }
}
