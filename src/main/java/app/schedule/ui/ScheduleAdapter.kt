/*
 * Binds each slot in the list to a row of the qvi layout via BaseQuickAdapter's convert. The row
 * label is the slot number, a decoded piece of text and booked/capacity, with the tail after a
 * decoded marker colored by whether the slot is full. The jw6 view is registered for child clicks.
 * Its background, text and enabled state come from the available flag and fullness.
 */
package app.schedule.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.gandroidkuj.ujbctseasy.R

import decoder.strings.StringDecoder

import app.text.codec.bytes.decoding.ByteStringDecoder

import app.schedule.model.SlotSchedule

class ScheduleAdapter(l: MutableList<SlotSchedule.Slot>) :
    BaseQuickAdapter<SlotSchedule.Slot, BaseViewHolder>(R.layout.qvi, l) {
     init {
         addChildClickViewIds(R.id.jw6)
     }
     override fun convert(holder: BaseViewHolder, slot: SlotSchedule.Slot) {
         val booked = slot.booked
         val capacity = slot.capacity
        // label: slot number, then booked/capacity
        val start = "${slot.number}${ByteStringDecoder.decode(byteArrayOf(), 205)}"
        val text = "$start$booked/$capacity"
        val span = SpannableString(text)
        // Full means booked equals capacity exactly; booked above capacity takes the else branch.
        if (booked == capacity) {
            // The span starts just after the first match; with no match indexOf returns -1, so it
            // starts at 0 and colors the whole label.
            val end = text.indexOf(StringDecoder.decode(byteArrayOf(), 163))
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.fij)), end+1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else {
            val end = text.indexOf(ByteStringDecoder.decode(byteArrayOf(), 185))
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.aqs)), end+1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.setText(
            R.id.v9m,
            span
        )

        // An available slot keeps jw6 enabled whatever its counts; otherwise jw6 is disabled, with
        // the v7b background only when full.
        if (slot.available) {
            holder.setBackgroundResource(R.id.jw6, R.drawable.j8j).setText(R.id.jw6, ByteStringDecoder.decode(byteArrayOf(), 232)).setEnabled(R.id.jw6, true)
        } else {
            if (booked == capacity){
                holder.setBackgroundResource(R.id.jw6, R.drawable.v7b).setText(R.id.jw6, StringDecoder.decode(byteArrayOf(), 252)).setEnabled(R.id.jw6, false)
            }
            else{
                holder.setBackgroundResource(R.id.jw6, R.drawable.j8j).setText(R.id.jw6, ByteStringDecoder.decode(byteArrayOf(), 141))
                .setEnabled(R.id.jw6, false)
            }
        }
         // Only slot number 1 gets the m81 image.
         if (slot.number == 1){
             holder.setImageResource(R.id.m2l, R.drawable.m81)
         } else {
             holder.setImageResource(R.id.m2l, R.drawable.lpk)
         }
        holder.setText(
            R.id.vzh,
            ByteStringDecoder.decode(byteArrayOf(), 69) + slot.capacity + ByteStringDecoder.decode(
                byteArrayOf(),
                64
            )
        )
    }
}
