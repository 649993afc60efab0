/*
 * Renders each PrimarySchoolWordEntity's word, phonetic and desc into a row, and forwards taps
 * through two replaceable callbacks. itemClick receives the row position and voiceClick receives
 * the entity. Both start as no-ops, so taps do nothing until the owner assigns them.
 */
package com.zaltabex.module_primary_school_fj.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter
import com.zaltabex.module_primary_school_fj.databinding.AdapterPrimarySchoolWordBinding
import com.zaltabex.module_primary_school_fj.room.entity.PrimarySchoolWordEntity

/** Word rows: word, phonetic and meaning; a row tap opens its card, the voice icon plays it. */
class PrimarySchoolWordAdapter(context: Context) :
    BaseSinglesRVAdapter<PrimarySchoolWordEntity, AdapterPrimarySchoolWordBinding>(context, mutableListOf<PrimarySchoolWordEntity>()) {
    var itemClick: (Int) -> Unit = {}
    var voiceClick: (PrimarySchoolWordEntity) -> Unit = {}

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): AdapterPrimarySchoolWordBinding {
        return AdapterPrimarySchoolWordBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: AdapterPrimarySchoolWordBinding, entity: PrimarySchoolWordEntity, position: Int) {
        binding.tvWord.text = entity.word
        binding.tvFayin.text = entity.phonetic
        binding.tvDesc.text = entity.desc
        // The position is the one captured when the row was bound. The caller treats it as an
        // index into the list in its current order.
        binding.clItem.setOnClickListener { itemClick(position) }
        // The whole entity is passed on, so the caller can read any of its fields, such as the
        // audio URL.
        binding.ivVoice.setOnClickListener { voiceClick(entity) }
    }
}
