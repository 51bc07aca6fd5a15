/*
 * Page transformer for a ViewPager that shifts each page against the swipe and shrinks it
 * vertically as it moves off centre.
 */
package com.telvanex.user.ui.activity

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class PageTranslationTransformer(private val pageTranslationX: Float):
	ViewPager.PageTransformer {

	override fun transformPage(page: View, position: Float) {
		// For example, with pageTranslationX = 100 and position 1, translationX is -100 and scaleY
		// is 0.85. At position 0 the page has no offset and full height.
		page.translationX = -pageTranslationX * position
		val scaleFactor = 0.15f
		page.scaleY = 1 - abs(position) * scaleFactor
	}

}
