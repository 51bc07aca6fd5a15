/*
 * Computes order money amounts and controls the shared order-sound player. Coupon discount and tax
 * each return 0.0 when their type or flag does not match, so callers can add them unconditionally.
 * A cart line's subtotal adds topping prices to the dish price, applies the dish's own discount
 * per unit and multiplies by quantity. Percentages go through calculatePercentage.
 */
package com.telvanex.user.util

import android.content.Context
import android.media.MediaPlayer
import com.telvanex.user.R
import com.telvanex.user.data.network.responses.history.CartId

class Common {
    companion object {
        /**
         * Matches discountType case-insensitively. An AMOUNT of 5.0 returns 5.0, and a PERCENT
         * value is taken of promoCodeSubTotal. A non-positive amount or any other type returns
         * 0.0.
         */
        fun countCouponDiscount(
            discountType: String,
            discountAmount: Double,
            promoCodeSubTotal: Double
        ): Double {
            var result = 0.00
            when (discountType.lowercase()) {
                AppConstants.AMOUNT.lowercase() -> {
                    if (discountAmount > 0) {
                        result = discountAmount.toDouble()
                    }
                }
                AppConstants.PERCENT.lowercase() -> {
                    if (discountAmount > 0) {
                        result = calculatePercentage(discountAmount, promoCodeSubTotal)
                    }
                }
            }
            return result
        }

        fun taxCount(
            isTaxApply: String,
            taxPrice: Double,
            subTotalAfterCB: Double
        ): Double {
            var result = 0.00
            // Case-sensitive: only the exact string yes applies tax, so Yes gives 0.0.
            if (isTaxApply == "yes") {
                result = calculatePercentage(taxPrice, subTotalAfterCB)
            }
            return result
        }


        fun getCartItemSubTotalPrice(cartIdData: CartId): Double {
            var result = 0.00
            var topping_prices = 0.00
            // Null or empty toppings add nothing; otherwise all topping prices are summed into
            // each unit's price.
            if (cartIdData.toppings != null && cartIdData.toppings.isNotEmpty()) {
                for (j in cartIdData.toppings.indices) {
                    topping_prices += cartIdData.toppings[j].price
                }
            }
            // result starts at 0.0, so each branch's += sets the unit price and *= scales it by
            // quantity. A discount_type matching no constant returns 0.0.
            when (cartIdData.dish_id.discount_type.lowercase()) {
                AppConstants.NONE.lowercase() -> {
                        // Example: price 100, toppings 10 and 5, and quantity 2 give (100 + 15) *
                        // 2 = 230.
                        result += cartIdData.dish_id.price + topping_prices; ;
                        result *= (cartIdData.quantity.toDouble())
                }
                AppConstants.AMOUNT.lowercase() -> {
                    // Here discount_percentage is a flat amount taken off the unit price including
                    // toppings, unless isPromoApplied skips it. With price 100, toppings 15,
                    // discount 20 and quantity 2, the result is (115 - 20) * 2 = 190.
                    if (cartIdData.dish_id.discount_percentage != null && cartIdData.dish_id.discount_percentage!!.toDouble() > 0) {
                        if (cartIdData.dish_id.isPromoApplied) {
                            result += cartIdData.dish_id.price + topping_prices;
                            result *= (cartIdData.quantity.toDouble())
                        } else {
                            result += (cartIdData.dish_id.price + topping_prices) - cartIdData.dish_id.discount_percentage!!.toDouble()
                            result *= (cartIdData.quantity.toDouble())
                        }
                    } else {
                        result += cartIdData.dish_id.price + topping_prices;
                        result *= (cartIdData.quantity.toDouble())
                    }
                }
                AppConstants.PERCENT.lowercase() -> {
                    if (cartIdData.dish_id.discount_percentage != null && cartIdData.dish_id.discount_percentage!!.toDouble() > 0) {
                            // The percentage is taken of the dish price alone, so toppings are
                            // never discounted.
                            var price =  calculatePercentage(cartIdData.dish_id.discount_percentage!!.toDouble(),cartIdData.dish_id.price);
                            price = cartIdData.dish_id.price - price

                        result += price + topping_prices;
                        result *= (cartIdData.quantity.toDouble())
                    } else {
                        result += cartIdData.dish_id.price + topping_prices
                        result *= (cartIdData.quantity.toDouble())
                    }
                }

                AppConstants.COUPAN.lowercase() -> {
                    // Reuses the AMOUNT rule when discount_type also matches AMOUNT, and the
                    // PERCENT rule otherwise.
                    if(cartIdData.dish_id.discount_type.lowercase() == AppConstants.AMOUNT.lowercase())
                    {
                        if (cartIdData.dish_id.discount_percentage != null && cartIdData.dish_id.discount_percentage!!.toDouble() > 0) {
                            if (cartIdData.dish_id.isPromoApplied) {
                                result += cartIdData.dish_id.price + topping_prices;
                                result *= (cartIdData.quantity.toDouble())
                            } else {
                                result += (cartIdData.dish_id.price + topping_prices) - cartIdData.dish_id.discount_percentage!!.toDouble()
                                result *= (cartIdData.quantity.toDouble())
                            }
                        } else {
                            result += cartIdData.dish_id.price + topping_prices;
                            result *= (cartIdData.quantity.toDouble())
                        }
                    }
                    else
                    {
                        if (cartIdData.dish_id.discount_percentage != null && cartIdData.dish_id.discount_percentage!!.toDouble() > 0) {
                            var price =  calculatePercentage(cartIdData.dish_id.discount_percentage!!.toDouble(),cartIdData.dish_id.price);
                            price = cartIdData.dish_id.price - price

                            result += price + topping_prices;
                            result *= (cartIdData.quantity.toDouble())
                        } else {
                            result += cartIdData.dish_id.price + topping_prices
                            result *= (cartIdData.quantity.toDouble())
                        }
                    }

                }
            }
            return result

        }

        fun stopSound(context:Context) {
            try {
                // Does nothing when no player exists. Otherwise it stops and releases the player,
                // then stores a new one for R.raw.driver_assigned so a later caller finds one
                // ready.
                if (AppConstants.mediaLiveOrderPlayer != null) {
                    AppConstants.mediaLiveOrderPlayer!!.stop();
                    AppConstants.mediaLiveOrderPlayer!!.release();
                    AppConstants.mediaLiveOrderPlayer = MediaPlayer.create(context, R.raw.driver_assigned);

                }
            } catch (e: java.lang.Exception) {
                // Any exception is printed and swallowed, so callers never see a failure to stop
                // or recreate the player.
                e.printStackTrace();
            }
        }
    }
}
