package com.ralvitec.tv.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.ralvitec.tv.R

/** Shows the image at url, and ic_noimage while there is none. */
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view).load(url).placeholder(R.drawable.ic_noimage).error(R.drawable.ic_noimage).into(view)
}
