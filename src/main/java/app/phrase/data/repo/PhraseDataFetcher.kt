/*
 * Assembles one puzzle page: a four-by-four grid in which two words cross at one shared character,
 * plus a shuffled list of reward badges. fetch picks a random column and row, loads a record,
 * takes its character at that row, and asks the store for a second record using the column, that
 * character and the first word. It then builds the grid and badges, and any null result from the
 * store restarts the attempt with new seeds.
 */
package app.phrase.data.repo

import android.util.Log
import app.timing.Badge
import app.timing.PageSection
import app.timing.TaggedItem
import app.util.format.codec.DecodingAppender
import app.util.text.codec.TextDecoder
import kotlin.random.Random
import lib.strings.StringDecoder

/**
 * 数据提供者：负责组装题目项
 */
class PhraseDataFetcher(private val repository: PhraseRepository) {


    /**
     * Returns only after every lookup succeeds; each failed step discards the attempt and draws
     * fresh seeds, so the cross position can change between attempts.
     */
    fun fetch(): PageSection {
        val repo=repository
        // 任一数据缺失时重新随机，直到组装成功
        while (true) {
            val baseChance = 1F
            // colSeed and rowSeed are each 0..3 inclusive and also index word characters, so both
            // records need at least four characters.
            val colSeed = (0..3).random(Random)
            val rowSeed = (0..3).random(Random)
            val tag = StringDecoder.decode(byteArrayOf(), 220)
            val builder = StringBuilder()
            DecodingAppender.appendDecoded(byteArrayOf(), 78, builder, colSeed)
            DecodingAppender.appendDecoded(byteArrayOf(), 16, builder, rowSeed)
            Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 105)).append(baseChance).toString())

            val cfg = repo
                .phraseStore
                .getAwardInfo()
            Log.i(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 50) + cfg)
            if (cfg == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 177))
                continue
            }

            // ansTxt is the character of cfg.word at rowSeed: the crossing cell and the correct
            // badge.
            val ansTxt = repo
                .pickText(cfg, rowSeed)
            Log.i(StringDecoder.decode(byteArrayOf(), 126), TextDecoder.decode(byteArrayOf(), 61) + ansTxt)

            val answer = repo
                .phraseStore
                .requestAward(colSeed, ansTxt, cfg.word, baseChance)
            Log.i(StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 90) + answer)
            if (answer == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 103),TextDecoder.decode(byteArrayOf(), 33))
                continue
            }


            // Cells are added row by row, so cell (r, c) sits at index r * 4 + c; with rowSeed 1
            // and colSeed 2, index 6 is the selected cell.
            val options = mutableListOf<TaggedItem>()
            for (r in 0..<4) {
                for (c in 0..<4) {
                    val kind: Boolean
                    val content: String?
                    when {
                        // Tested first so the crossing cell takes cfg's character and is the only
                        // cell marked selected.
                        r == rowSeed && c == colSeed -> {
                            kind = true
                            content = repo.pickText(cfg, r)
                        }

                        // The rest of the chosen row spells answer.word by column.
                        r == rowSeed -> {
                            kind = false
                            content = repo.pickText(answer, c)
                        }

                        // The rest of the chosen column spells cfg.word by row.
                        c == colSeed -> {
                            kind = false
                            content = repo.pickText(cfg, r)
                        }

                        else -> {
                            // Cells off the cross carry no label.
                            kind = false
                            content = null
                        }
                    }
                    options += TaggedItem(
                        label = content,
                        selected = kind
                    )
                }
            }

            val skuList = repo
                .phraseStore
                .buildRewards(colSeed, ansTxt, 3, baseChance)

            if (skuList == null) {
                Log.i(tag, StringDecoder.decode(byteArrayOf(), 119))
                continue
            }

            val rewards = mutableListOf<Badge>()
            for (tag in skuList) {
                rewards += Badge(text = tag)
            }
            // The upper bound is inclusive, so with three entries hintIndex is 0..3 and the
            // correct badge can also land last.
            val hintIndex = (0..skuList.size).random(Random)
            rewards.add(
                hintIndex,
                Badge(
                    text = ansTxt
                )
            )

            return PageSection(colSeed, rowSeed, cfg, answer, ansTxt, options, rewards)
        }
    }
}
