// Stands in for the markdown text view library's MarkdownTextView (not served as a compiled
// package): a plain TextView whose setSelectionRange selects in its Spannable text.
package com.swmansion.enriched.markdown

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.widget.TextView

open class MarkdownTextView(context: Context) : TextView(context) {
  fun setSelectionRange(start: Int, end: Int) {
    (text as? Spannable)?.let { Selection.setSelection(it, start, end) }
  }
}
