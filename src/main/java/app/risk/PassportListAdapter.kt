/*
 * Shows one row per PassportResult. Each row has a bold passport-number label followed by the
 * number in normal style. Taps on a row's delete icon go to the optional PassportClickListener.
 * There is no header, so adapter positions index passports directly.
 */
package app.risk

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.SpanTextUtils
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import tr.gov.saglik.hayatevesigar.R

class PassportListAdapter(
  private val passports: ArrayList<PassportResult>,
  private val context: Context,
  private val listener: PassportClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

  override fun getItemCount() = passports.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as PassportViewHolder
    val passport = passports[position]

    // Bold label followed by the passport number in normal style
    val boldTitleText = context.getString(R.string.passport_no) + " "
    // The label and the number get separate style spans and are joined by SpanTextUtils.concat;
    // the trailing space added to the label separates them.
    val title = SpanTextUtils.withSpan(boldTitleText, StyleSpan(Typeface.BOLD))
    val passportNumber = passport.passportNumber.toString()
    val nationality = SpanTextUtils.withSpan(passportNumber, StyleSpan(Typeface.NORMAL))
    viewHolder.passportNumberView.text = SpanTextUtils.concat(title, nationality)

    // A new listener replaces the old one on each bind. It passes the position and passport
    // captured at that bind, and a tap does nothing when listener is null.
    viewHolder.deleteIcon.setOnClickListener { listener?.onItemDeleteRequested(position, passport) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_passport_list, parent, false)
    return PassportViewHolder(v)
  }

  class PassportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val passportNumberView: TextView = itemView.findViewById<TextView>(R.id.passportNumber)!!
    val deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.deleteIcon)!!
  }

  interface PassportClickListener {
    fun onItemDeleteRequested(position: Int, passport: PassportResult)
  }
}
