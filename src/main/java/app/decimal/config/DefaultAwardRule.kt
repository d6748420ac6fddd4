package app.decimal.config

/**
 * The rule will follow this criteria:
 * <ul>
 *   <li> if rate between [0,40]; 400-600, 7-15 times                 </li>
 *   <li> if rate between [40,50]; 300-400, 3-7 times                 </li>
 *   <li> if rate between [50,60]; 200-300, 2-5 times                 </li>
 *   <li> if rate between [60,70]; 100-200, 2-3 times                 </li>
 *   <li> if rate between [70,80]; 30-50, 2 times                     </li>
 *   <li> if rate between [80,90]; 10-25, 1-2 times                   </li>
 * </ul>
 */
class DefaultAwardRule : AwardRule {

   override fun ranges(): List<IntRange> {
      return listOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25)
      )
   }

   override fun tierIndex(rate: Float): Int {
      return when (rate) {
         in 0f..40f -> 0
         in 40f..50f -> 1
         in 50f..60f -> 2
         in 60f..70f -> 3
         in 70f..80f -> 4
         in 80f..90f -> 5
         else -> 5
      }
   }

   override fun randomCount(rate: Float): Int {
      var ret = 1
      when (rate) {
         in 0f..40f -> {
            val range = IntRange(7, 15)
            ret = range.random()
         }
         in 40f..50f -> {
            val range = IntRange(3, 7)
            ret = range.random()
         }
         in 50f..60f -> {
            val range = IntRange(2, 5)
            ret = range.random()
         }
         in 60f..70f -> {
            val range = IntRange(2, 3)
            ret = range.random()
         }
         in 70f..80f -> {
            ret = 2
         }
         in 80f..90f -> {
            val range = IntRange(1, 2)
            ret = range.random()
         }
      }
      return ret
   }

}
