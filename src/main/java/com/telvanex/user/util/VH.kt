package com.telvanex.user.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain holder for rows that bind nothing, such as the loading row of a paged list.
 */
class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
