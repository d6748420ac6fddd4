package app.decimal.config

interface AwardRule {

   /**
    * Ranges of the tiers.
    */
   fun ranges(): List<IntRange>

   /**
    * Random hit count for the given rate.
    */
   fun randomCount(rate: Float): Int

   /**
    * Get which tier should be in use
    */
   fun tierIndex(rate: Float): Int

}
