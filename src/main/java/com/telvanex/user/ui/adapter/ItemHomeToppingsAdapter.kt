/*
 * Shows each add-on group of an item as a row of checkboxes, one per topping, and picks a
 * single-choice or multiple-choice layout from the group's addon_type. Checkbox listeners write
 * isSelected straight into the AddOnOptions objects held in mCategoryList. They report each add or
 * remove to HomeListener, then call setAppList so every row is rebuilt from those flags.
 * onSaveSelected hands the same list, with the selections made so far, back to the listener.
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
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog

class ItemHomeToppingsAdapter(private val mContext: Context, private var listener: HomeListener) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * setAppList stores the caller's list reference rather than a copy, so selection changes made
	 * here are visible to whoever passed the list in.
	 */
	private var mCategoryList = ArrayList<AddOnOptions>()
	
	private val VIEW_TYPE_SINGLE = 1
	private val VIEW_TYPE_MULTIPLE = 2
	
	fun setAppList(categoryModel: ArrayList<AddOnOptions>) {
		mCategoryList = categoryModel
		notifyDataSetChanged()
	}
	
	fun onSaveSelected() {
		listener.onAddToppings(mCategoryList)
	}
	
	override fun getItemCount(): Int {
		return mCategoryList.size
	}
	
	/**
	 * Any addon_type other than "single", including null, gets the multiple-choice layout.
	 */
	override fun getItemViewType(position: Int): Int {
		if (mCategoryList.isNotEmpty()) {
			return if (mCategoryList[position].addon_type == "single")
				VIEW_TYPE_SINGLE
			else
				VIEW_TYPE_MULTIPLE
		}
		return VIEW_TYPE_SINGLE
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val newsListResponse = mCategoryList[position]
		
		if (holder is RecyclerHolderCatIcon) {
			holder.bind(newsListResponse, listener, mContext, position)
			holder.itemView.tag = newsListResponse
		}
		
		if (holder is RecyclerHolderCatMultipleIcon) {
			holder.bind(newsListResponse, listener, mContext, position)
			holder.itemView.tag = newsListResponse
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		
		val layoutInflater = LayoutInflater.from(parent.context)
		
		return if (viewType == VIEW_TYPE_SINGLE) {
			val binding = ItemToppingSingleBinding.inflate(layoutInflater, parent, false)
			RecyclerHolderCatIcon(binding)
			
		} else {
			val binding = ItemToppingMultipleBinding.inflate(layoutInflater, parent, false)
			RecyclerHolderCatMultipleIcon(binding)
		}
	}
	
	/**
	 * Item IDs are plain positions, so an ID follows the slot, not the add-on group.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}
	
	inner class RecyclerHolderCatIcon(private val applicationBinding: ItemToppingSingleBinding) :
		RecyclerView.ViewHolder(applicationBinding.root) {
		
		fun bind(appInfo: AddOnOptions, listener: HomeListener?, mContext: Context, position: Int) {
			// Mandatory groups get the localized mandatory label appended in parentheses after the
			// group name.
			if (appInfo.selectable == "mandatory") {
				applicationBinding.tvName.text =
					appInfo.addon_name + " (" + mContext.getString(R.string.mandatory) + ")"
			} else {
				applicationBinding.tvName.text = appInfo.addon_name
			}
			
			// Rows are recycled, so old checkboxes are cleared before new ones are added; llPrice
			// is also emptied, though nothing is added to it here.
			applicationBinding.llName.removeAllViews()
			applicationBinding.llPrice.removeAllViews()
			
			val cbNameList = arrayOfNulls<CheckBox>(appInfo.toppings.size)
			for (i in appInfo.toppings.indices) {
				cbNameList[i] = CheckBox(mContext)
				// The label joins the topping name, two tabs, a dollar sign and the price
				// formatted by getTwoDecimalString.
				cbNameList[i]!!.text =
					appInfo.toppings[i].topping_name + "\t\t$ " + getTwoDecimalString(appInfo.toppings[i].price)
				cbNameList[i]!!.setTextColor(
					ContextCompat.getColor(
						mContext,
						R.color.text_color_black
					)
				)
				cbNameList[i]!!.setButtonDrawable(R.drawable.checkbox_selector)
				cbNameList[i]!!.setPadding(15, 0, 0, 0)
				// The checked state is restored before the listener is attached, so setting it
				// here never fires a callback.
				cbNameList[i]!!.isChecked = appInfo.toppings[i].isSelected
				// The topping's Long _id is narrowed to an Int view id, and the listener widens
				// buttonView.id back to Long to find the topping, so a match holds only for ids
				// that fit in an Int.
				cbNameList[i]!!.id = appInfo.toppings[i]._id.toInt()
				cbNameList[i]!!.tag = appInfo
				// This gives radio-button behaviour. On a normal change, the first loop clears
				// every topping in the group and reports each removal, and the second loop marks
				// the clicked topping selected and reports it. When the user unchecks a topping in
				// a mandatory group, the first loop re-marks that topping selected when it reaches
				// it and then stops.
				cbNameList[i]!!.setOnCheckedChangeListener { buttonView, isChecked ->
					val index = buttonView.tag as AddOnOptions
					for (j in appInfo.toppings.indices) {
						// A mandatory option can't be left empty: unchecking keeps the topping selected
						if (appInfo.toppings[j]._id == buttonView.id.toLong() && appInfo.selectable == "mandatory" && !isChecked) {
							appInfo.toppings[j].isSelected = true
							listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[j]._id)
							listener.onAddSingle(appInfo._id, appInfo.toppings[i]._id)
							break
						} else {
							if (index._id == appInfo._id) {
								appInfo.toppings[j].isSelected = false
								listener!!.onRemoveSingle(appInfo._id, appInfo.toppings[j]._id)
							}
						}
					}
					
					for (j in appInfo.toppings.indices) {
						if (appInfo.toppings[j]._id == buttonView.id.toLong()) {
							if (isChecked) {
								appInfo.toppings[j].isSelected = true
								listener!!.onAddSingle(appInfo._id, appInfo.toppings[i]._id)
							}
						}
					}
					// The redraw rebinds every row from the isSelected flags, which is what
					// visually unchecks the other boxes in the group.
					mCategoryList[position] = appInfo
					setAppList(mCategoryList)
				}
				val lp = LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
				// Margins and the padding above are raw pixel values, so spacing varies with
				// screen density.
				lp.setMargins(10, 10, 10, 10)
				applicationBinding.llName.addView(cbNameList[i]!!, lp)
			}
		}
	}
	
	/**
	 * Each checkbox in this holder toggles its own topping independently of the others in the
	 * group.
	 */
	inner class RecyclerHolderCatMultipleIcon(private val applicationBinding: ItemToppingMultipleBinding) :
		RecyclerView.ViewHolder(applicationBinding.root) {
		
		fun bind(appInfo: AddOnOptions, listener: HomeListener?, mContext: Context, position: Int) {
			applicationBinding.tvName.text = appInfo.addon_name
			
			applicationBinding.llName.removeAllViews()
			
			for (i in appInfo.toppings.indices) {
				val cbNameList = CheckBox(mContext)
				cbNameList.text =
					appInfo.toppings[i].topping_name + "\t\t$ " + getTwoDecimalString(
						appInfo.toppings[i].price
					)
				cbNameList.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black))
				// buttonTintList exists only from API 21, so older devices keep the default
				// checkbox tint.
				if (Build.VERSION.SDK_INT >= 21) {
					cbNameList.buttonTintList =
						ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_red))
				}
				cbNameList.isChecked = appInfo.toppings[i].isSelected
				cbNameList.id = appInfo.toppings[i]._id.toInt()
				
				// The topping's flag is updated and the row list redrawn before the listener hears
				// of the change, so onToppingAdded and onToppingRemoved see the new state.
				cbNameList.setOnCheckedChangeListener { buttonView, isChecked ->
					if (isChecked) {
						for (j in appInfo.toppings.indices) {
							if (appInfo.toppings[j]._id == buttonView.id.toLong()) {
								appInfo.toppings[j].isSelected = true
								mCategoryList[position] = appInfo
								setAppList(mCategoryList)
							}
						}
						listener!!.onToppingAdded(buttonView.id.toLong())
					} else {
						for (j in appInfo.toppings.indices) {
							if (appInfo.toppings[j]._id == buttonView.id.toLong()) {
								appInfo.toppings[j].isSelected = false
								mCategoryList[position] = appInfo
								setAppList(mCategoryList)
							}
						}
						listener!!.onToppingRemoved(buttonView.id.toLong())
					}
					
					// Logs the view id and label of each toggled checkbox, which helps match view
					// ids back to toppings.
					printLog("CHeckedId : ", " " + buttonView.id.toString() + "  " + buttonView.text.toString())
				}
				applicationBinding.llName.addView(cbNameList)
			}
		}
	}
}
