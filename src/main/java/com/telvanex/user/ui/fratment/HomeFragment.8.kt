package com.telvanex.user.ui.fratment

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import com.telvanex.restaurant.ui.adapters.HomeTopOrderAdapter
import com.telvanex.user.R
import com.telvanex.user.data.db.entities.CartData
import com.telvanex.user.data.network.requests.SingleSelection
import com.telvanex.user.data.network.requests.addressModel.AddressResponse
import com.telvanex.user.data.network.responses.addToppings.AddOnOptions
import com.telvanex.user.data.network.responses.dashboard.Category
import com.telvanex.user.data.network.responses.dashboard.Dish
import com.telvanex.user.databinding.FragmentHomeBinding
import com.telvanex.user.ui.activity.CommentActivity
import com.telvanex.user.ui.activity.FoodCategoryActivity
import com.telvanex.user.ui.factory.MainViewModelFactory
import com.telvanex.user.ui.listener.HomeListener
import com.telvanex.user.ui.viewmodel.HomeViewModel
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.createAppLink
import com.telvanex.user.util.getTwoDecimalString
import com.telvanex.user.util.printLog
import com.google.gson.Gson
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class HomeFragment : BaseFragment(), KodeinAware, HomeListener {
    /**
     * Must be assigned before onAddSingle or onRemoveSingle runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSingleList: ArrayList<SingleSelection>
    private lateinit var selectedTopings: ArrayList<Long>
    private var binding: FragmentHomeBinding? = null
    override val kodein by kodein()
    private val factory: MainViewModelFactory by instance()
    lateinit var viewModel: HomeViewModel
    private var mCartList = ArrayList<CartData>()
    private var mTopOrderList = ArrayList<Dish>()
    private var mReccomendedList = ArrayList<Dish>()
    private var mSpecialList = ArrayList<Dish>()
    private lateinit var mHomeTopOrderAdapter: HomeTopOrderAdapter
    private lateinit var likedDish: Dish
    private var needToCheck = false

    /**
     * Shows or clears a dim behind the activity window; the attributes are assigned back to the
     * window so the new dimAmount takes effect.
     */
    fun dimeffect(isTrue: Boolean) {
        if (isTrue) {
            val attributes = requireActivity().window.attributes
            attributes.dimAmount = 0.95f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = attributes
        } else {
            val attributes = requireActivity().window.attributes
            // FLAG_DIM_BEHIND stays set, and a dimAmount of 0 makes the dim invisible.
            attributes.dimAmount = 0.0f
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requireActivity().window.attributes = attributes
        }
    }

    override fun onAddToppings(addOnList: ArrayList<AddOnOptions>) {
        // Starts a fresh selection; this must run before onToppingAdded, since selectedTopings is
        // lateinit.
        selectedTopings = arrayListOf()
        printLog("onSelected :  ", "  " + Gson().toJson(selectedTopings))

    }

    override fun onToppingAdded(toppingId: Long) {
        selectedTopings.add(toppingId)
        printLog("onToppingAdded : ", "" + Gson().toJson(selectedTopings))

    }

    override fun onToppingRemoved(toppingId: Long) {
        if (!selectedTopings.isNullOrEmpty()) {
            // Every match is removed: after the first removal the indices have shifted, so the
            // loop breaks and the method calls itself to search again until no copy of toppingId
            // is left.
            for (i in 0 until selectedTopings.size) {
                if (selectedTopings[i] == toppingId) {
                    selectedTopings.removeAt(i)
                    onToppingRemoved(toppingId)
                    break
                }

            }
        }
        printLog("onToppingRemoved : ", "" + Gson().toJson(selectedTopings))
    }

    override fun onAddSingle(addOnId: Long, toppingId: Long) {
        val singleSelection = SingleSelection()
        singleSelection.addOnId = addOnId
        singleSelection.toppingId = toppingId
        // Keeps at most one entry per addOnId; choosing another option of the same add-on replaces
        // its toppingId instead of adding a second entry.
        if (!mSingleList.isNullOrEmpty()) {
            var isNewSelection = true
            for (j in 0 until mSingleList.size) {
                if (mSingleList[j].addOnId == addOnId) {
                    mSingleList[j].toppingId = toppingId
                    isNewSelection = false
                    break
                }
            }
            if (isNewSelection) mSingleList.add(singleSelection)
        } else mSingleList.add(singleSelection)
    }

    override fun onRemoveSingle(addOnId: Long, toppingId: Long) {
        if (!mSingleList.isNullOrEmpty()) {
            // As with toppings, this removes and recurses until no entry for addOnId remains, so
            // duplicate entries are all dropped.
            for (i in 0 until mSingleList.size) {
                if (mSingleList[i].addOnId == addOnId) {
                    mSingleList.removeAt(i)
                    onRemoveSingle(addOnId, toppingId)
                    break
                }
            }
        }
        printLog("onRemoveSingle : ", "  " + Gson().toJson(mSingleList))
    }

    private fun updatEAllProductList() {
        printLog("called : ", "yes")
        if (!mCartList.isNullOrEmpty()) {
            // Each dish's quantity is reset to 0 and then summed over every cart line with the
            // same dish id, so a dish in two cart lines with quantities 2 and 1 shows 3, and a
            // dish no longer in the cart drops to 0.
            for (i in 0 until mTopOrderList.size) {
                val id = mTopOrderList[i]._id
                mTopOrderList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mTopOrderList[i].quantity =
                            mTopOrderList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
            for (i in 0 until mReccomendedList.size) {
                val id = mReccomendedList[i]._id
                mReccomendedList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mReccomendedList[i].quantity =
                            mReccomendedList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
            for (i in 0 until mSpecialList.size) {
                val id = mSpecialList[i]._id
                mSpecialList[i].quantity = 0
                for (j in 0 until mCartList.size) {
                    if (id == mCartList[j].dish_id!!._id) {
                        mSpecialList[i].quantity =
                            mSpecialList[i].quantity + mCartList[j].quantity!!.toInt()
                    }
                }
            }
        } else {
            for (i in 0 until mTopOrderList.size) {
                mTopOrderList[i].quantity = 0
            }
            for (i in 0 until mReccomendedList.size) {
                mReccomendedList[i].quantity = 0
            }
        }
        // needToCheck skips exactly one refresh of the lists and adapter, then clears itself so
        // the next update refreshes again.
        if (needToCheck) {
            needToCheck = false
        } else {
            setRecommendedData()
            setTopOrderData()
            mHomeTopOrderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Relies on likedDish, which onLikeOrfavourite sets before the request; the same dish may sit
     * in several lists, so every copy is updated.
     */
    private fun updateLikedItem(isLiked: Boolean, type: String) {
        for (i in 0 until mTopOrderList.size) {
            if (mTopOrderList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mTopOrderList[i]._favourite = "yes"
                    } else mTopOrderList[i]._favourite = "no"
                } else {
                    if (isLiked) {
                        mTopOrderList[i].like = "yes"
                        // The like count is adjusted locally by one instead of reloading, so 10
                        // likes becomes 11 on like and 9 on unlike.
                        mTopOrderList[i].total_likes = mTopOrderList[i].total_likes + 1
                    } else {
                        mTopOrderList[i].like = "no"
                        mTopOrderList[i].total_likes = mTopOrderList[i].total_likes - 1
                    }
                }
            }
        }
        for (i in 0 until mReccomendedList.size) {
            if (mReccomendedList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mReccomendedList[i]._favourite = "yes"
                    } else mReccomendedList[i]._favourite = "no"
                } else {
                    if (isLiked) {
                        mReccomendedList[i].like = "yes"
                        mReccomendedList[i].total_likes = mReccomendedList[i].total_likes + 1
                    } else {
                        mReccomendedList[i].like = "no"
                        mReccomendedList[i].total_likes = mReccomendedList[i].total_likes - 1
                    }
                }
            }
        }

        for (i in 0 until mSpecialList.size) {
            if (mSpecialList[i]._id == likedDish._id) {
                if (type == AppConstants.FAVOURITE) {
                    if (isLiked) {
                        mSpecialList[i]._favourite = "yes"
                    } else mSpecialList[i]._favourite = "no"
                } else {
                    if (isLiked) {
                        mSpecialList[i].like = "yes"
                        mSpecialList[i].total_likes = mSpecialList[i].total_likes + 1
                    } else {
                        mSpecialList[i].like = "no"
                        mSpecialList[i].total_likes = mSpecialList[i].total_likes - 1
                    }
                }
            }
        }
        setRecommendedData()
        setTopOrderData()
        setSpecialData()

    }

    private fun callEmptyList() {
        for (i in 0 until mTopOrderList.size) {
            mTopOrderList[i].quantity = 0
        }
        for (i in 0 until mReccomendedList.size) {
            mReccomendedList[i].quantity = 0
        }
    }

    override fun onItemFavourite(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.FAVOURITE)
    }

    override fun onItemLiked(isLiked: Boolean) {
        hideProgress()
        updateLikedItem(isLiked, AppConstants.LIKE)
    }

    override fun onLikeOrfavourite(dish_id: String, position: Int, dish: Dish, type: String) {
        hideProgress()
        // Kept for updateLikedItem, which runs when the like or favourite result comes back.
        likedDish = dish
        if (type == AppConstants.FAVOURITE) {
            viewModel.onFavouriteItem(dish_id)
        } else {
            viewModel.onLikeItem(dish_id)
        }
    }

    override fun onAddComment(dish_id: String, restaurant_id: String) {
        // The dish and restaurant ids reach CommentActivity through preferences, not intent
        // extras.
        viewModel.preference.saveStringValue(AppConstants.DISH_ID, dish_id)
        viewModel.preference.saveStringValue(AppConstants.RESTAURANT_ID, restaurant_id)
        startActivity(Intent(requireContext(), CommentActivity::class.java))
    }

    override fun onShare(pos: Int, dishId: String, name: String, imageUrl: String) {
        // The shared dish id is kept in a global before the share request; onSuccessShare then
        // reloads the home data.
        AppConstants.shareDishId = dishId
        viewModel.shareProduct(dishId)
        requireContext().createAppLink(dishId, name, imageUrl)
    }

    override fun onSuccessShare() {
        hitApi()
    }

    override fun onCategoryClick(category: Category) {
        val intent = Intent(requireContext(), FoodCategoryActivity::class.java)
        intent.putExtra("title", category.cat_name)
        intent.putExtra("category_id", category._id.toString())
        startActivity(intent)

    }

    fun updateCartview(list: List<CartData>) {
        if (!list.isNullOrEmpty()) {
            // The cast requires the caller to pass an ArrayList, and mCartList then holds that
            // same list object.
            mCartList = list as ArrayList<CartData>
        } else {
            mCartList.clear()
        }
        // Totals cover every cart line, for example two lines of quantity 2 and 1 give a count of
        // 3 and the sum of their discounted prices.
        var price = 0.0
        var quantity = 0L
        var visibility = View.VISIBLE
        if (!list.isNullOrEmpty()) {
            visibility = View.VISIBLE
            for (s in 0 until list.size) {
                quantity += list[s].quantity!!
                price += list[s].getCartItemPriceDiscounted()
            }
        } else {
            visibility = View.GONE
        }

        // Views are updated on the UI thread because this may be called from another thread;
        // binding must still be non-null here.
        requireActivity().runOnUiThread {
            binding!!.tvPrice.text = getString(R.string.currency_sign) + price.getTwoDecimalString()
            binding!!.llCart.visibility = visibility
            binding!!.tvCount.text = "" + quantity.toInt()
        }
    }

    override fun onStarted() {
    }

    /**
     * Handler() binds to the looper of the thread that creates it.
     */
    class GeocoderHandler(val addressListener: HomeListener) : Handler() {

        override fun handleMessage(message: Message) {
            val locationAddress: String
            when (message.what) {
                // what == 1 means the bundle carries an "address" JSON string, and the first
                // address line is stored under key "0".
                1 -> {
                    try {
                        val bundle = message.data
                        val stringAddressResponse = bundle.getString("address")!!
                        val addressResponse =
                            Gson().fromJson(stringAddressResponse, AddressResponse::class.java)
                        locationAddress = addressResponse.mAddressLines["0"]!!.asString

                        addressListener.onGetAddrssSuccess(locationAddress)

                    } catch (e: Exception) {
                        printLog("Error location", "Can't get address")
                    }
                }
                else -> {
                    addressListener.onFailure("Address not found")
                }
            }
        }

    }

    fun startPromotion() {
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var homeFragment: HomeFragment
    }
}
