/*
 * Handles taps on comic items in a RatioItemBinding list by opening ComicDetailsActivity for the
 * tapped comic.
 */
package com.dorbelio.seelm.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.ui.BaseAdapter
import app.fragment.ActivityRouter
import app.ui.binding.RatioItemBinding
import com.dorbelio.seelm.mvvm.model.bean.Comic

class ComicDetailsItemClickListener :
    BaseAdapter.OnItemClickListener<RatioItemBinding, Comic> {
    override fun onItemClick(
        itemView: View?,
        binding: RatioItemBinding,
        data: Comic,
        position: Int
    ) {
        val mBundle = Bundle()
        // Only the comic's id is forwarded, under the "id" key; itemView, binding and position are
        // not used.
        mBundle.putString("id", data.id)
        ActivityRouter.start(ComicDetailsActivity::class.java, mBundle)
    }
}
