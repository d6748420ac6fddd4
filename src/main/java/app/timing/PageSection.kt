/*
 * Groups one section's id, position, header and footer records, title, tagged entries and badge
 * rows.
 */
package app.timing

import app.phrase.model.PhraseRecord

data class PageSection(
    val sectionId: Int,
    val position: Int,
    val header: PhraseRecord,
    val footer: PhraseRecord,
    val title: String,
    val entries: List<TaggedItem>,
    val rows: List<Badge>,
)
