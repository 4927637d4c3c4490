/*
 * Each build() gives a new request. Its setters do not touch Glide yet; each one adds a step to a
 * list. into() then applies the steps, in the order they were added, to
 * Glide.with(view).load(model).
 */
package com.blizzard.tool.image.api

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable
import unnamed.ImageRequest
import unnamed.ImageTransformation

/** Builds an image request that Glide carries out. */
class ImageApiBuilder {

    fun build(): ImageRequest = GlideRequest()

    private class GlideRequest : ImageRequest {
        private var model: Any? = null
        private val steps = mutableListOf<(RequestBuilder<Drawable>) -> RequestBuilder<Drawable>>()

        override fun load(model: Any?): ImageRequest = apply { this.model = model }
        override fun placeholder(resId: Int): ImageRequest = apply { steps += { it.placeholder(resId) } }
        // The error request is a clone of the builder as it is at this step. It keeps the options
        // added before error() but not the ones added after it.
        override fun error(model: Any?): ImageRequest = apply { steps += { b -> b.error(b.clone().load(model)) } }
        // Only an Int resource id is applied as the fallback. Any other model leaves the builder
        // unchanged.
        override fun fallback(model: Any?): ImageRequest = apply { steps += { b -> if (model is Int) b.fallback(model) else b } }
        override fun size(width: Int, height: Int): ImageRequest = apply { steps += { it.override(width, height) } }
        override fun transform(transformation: ImageTransformation): ImageRequest = apply { steps += { it.transform(transformation) } }
        override fun into(view: ImageView) {
            steps.fold(Glide.with(view).load(model)) { b, step -> step(b) }.into(view)
        }
    }
}
