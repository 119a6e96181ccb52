/*
 * Two-valued kind, SOURCE or BINARY, whose entries are held in a private static field.
 */
package descriptors;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SourceKind {
   SOURCE,
   BINARY;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
