/*
 * Checks IcyMetadataDecoder by writing raw bytes into a MetadataInputBuffer, decoding them and
 * requiring exactly one IcyInfo entry. The tests cover title and url extraction, keeping the raw
 * bytes, case-insensitive keys where the last one wins, ignoring unknown keys, and falling back to
 * Latin-1 for bytes that are not valid UTF-8.
 */
package icy

import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.icy.IcyInfo
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IcyMetadataDecoderTest {

    private fun decode(bytes: ByteArray): IcyInfo {
        val input = MetadataInputBuffer()
        input.ensureSpaceForWrite(bytes.size)
        // flip sets the limit to the bytes just written and the position back to 0, so the decoder
        // reads only this input.
        input.data!!.put(bytes).flip()
        val metadata = IcyMetadataDecoder().decode(input)!!
        assertEquals(1, metadata.length())
        return metadata.get(0) as IcyInfo
    }

    @Test
    fun streamTitleAndUrl() {
        val bytes = "StreamTitle='a';StreamUrl='b';".toByteArray()
        val info = decode(bytes)
        assertEquals("a", info.title)
        assertEquals("b", info.url)
        assertArrayEquals(bytes, info.rawMetadata)
    }

    @Test
    fun keysIgnoreCaseLastWinsAndLatin1Fallback() {
        val info = decode("streamtitle='x';STREAMTITLE='y';Other='z';".toByteArray())
        assertEquals("y", info.title)
        assertNull(info.url)
        // 0xE9 on its own is not valid UTF-8. In ISO-8859-1 it is é, which the title must contain.
        val latin = decode(byteArrayOf(*"StreamTitle='caf".toByteArray(), 0xE9.toByte(), *"';".toByteArray()))
        assertEquals("caf\u00e9", latin.title)
    }
}
