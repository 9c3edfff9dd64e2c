/*
 * Pairs a wheel payout amount with a weight and builds a fresh list of eight fixed segments, which
 * is also kept in a shared companion field.
 */
package unnamed

//--------------------------------------
//----------Wheel SEGMENT CLASS-----------
//--------------------------------------
class WheelSegment(val amount: Int, val weight: Float)
{

    companion object
    {

        //-----------------SEGMENTS LIST-------------------
        lateinit var segments: MutableList<WheelSegment>

        //-----------------BUILD SEGMENTS LIST-------------------
        fun buildSegments(): MutableList<WheelSegment>
        {
            // Each call replaces the shared list with a new one, so repeated calls never duplicate
            // entries.
            segments = ArrayList<WheelSegment>()
            populateSegments()
            return segments
        }

        //-----------------BUILD AND POPULATE SEGMENTS LIST-------------------
        private fun populateSegments()
        {
            // List order sets each segment's index; the segments for 40 and 100 carry the largest
            // weights, at 0.4 each.
            segments.add(WheelSegment(25, 0.05f))
            segments.add(WheelSegment(40, 0.4f))
            segments.add(WheelSegment(55, 0.1f))
            segments.add(WheelSegment(70, 0.05f))

            segments.add(WheelSegment(85, 0.05f))
            segments.add(WheelSegment(100, 0.4f))
            segments.add(WheelSegment(115, 0.03f))
            segments.add(WheelSegment(10, 0.01f))
        }

    }

}
