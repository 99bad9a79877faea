package com.renrolia.norsavio.api.detection.pojo

import org.junit.Assert.assertEquals
import org.junit.Test

/** Frames are ordered by focus level; a frame whose focus was never measured comes first. */
class ImageFrameTest {

    @Test
    fun framesWithoutAFocusLevelSortFirst() {
        val focused = ImageFrame(ByteArray(4), 2, 2).apply { focusLevel = 3.5 }
        val unmeasured = ImageFrame(ByteArray(4), 2, 2)
        assertEquals(listOf(unmeasured, focused), listOf(focused, unmeasured).sorted())
    }
}
