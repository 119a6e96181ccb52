package app.richtext

/** Marks the spans the stylers make, the only ones RichTextSpanner compares or removes. */
interface ManagedSpan
