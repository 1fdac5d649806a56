/*
 * Turns one buffer of ICY metadata into a Metadata holding a single IcyInfo with the raw bytes
 * plus any StreamTitle and StreamUrl values. The bytes are decoded as UTF-8 first and as
 * ISO-8859-1 if that fails. If both fail, only the raw bytes are kept. Otherwise a regex scans the
 * text for key='value'; pairs. Each attempt resets its decoder and rewinds the buffer, so the
 * instance can be reused and the byte copy starts at position 0.
 */
package icy;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

/** Decodes ICY in-stream metadata. */
public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

  /**
   * With reluctant groups and DOTALL, each key='value'; pair matches on its own, across newlines
   * too; StreamTitle='A';StreamUrl='u'; gives two matches.
   */
  public static final Pattern STREAM_TITLE_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder primaryDecoder;
  public final CharsetDecoder fallbackDecoder;

  public IcyMetadataDecoder() {
    primaryDecoder = Charsets.UTF_8.newDecoder();
    fallbackDecoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public Metadata decode(MetadataInputBuffer input, ByteBuffer buffer) {
    String rawMetadata = null;
    try {
      rawMetadata = primaryDecoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      // A failed decode leaves the buffer partly consumed and the decoder mid-state, so both are
      // restored before the fallback reads from the start.
      primaryDecoder.reset();
      buffer.rewind();
      try {
        rawMetadata = fallbackDecoder.decode(buffer).toString();
      } catch (CharacterCodingException ignored) {
        // rawMetadata is null.
      } finally {
        fallbackDecoder.reset();
        buffer.rewind();
      }
    } finally {
      // This finally runs on every path, leaving the buffer at position 0 for the copy below.
      primaryDecoder.reset();
      buffer.rewind();
    }

    // Copies every byte up to the limit; a 40-byte buffer gives a 40-byte array.
    byte[] rawMetadataBytes = new byte[buffer.limit()];
    buffer.get(rawMetadataBytes);

    if (rawMetadata == null) {
      return new Metadata(new IcyInfo(rawMetadataBytes, /* title= */ null, /* url= */ null));
    }

    String title = null;
    String url = null;
    Matcher matcher = STREAM_TITLE_PATTERN.matcher(rawMetadata);
    // Each search resumes where the last match ended, and a repeated key overwrites its earlier
    // value, so the last StreamTitle wins.
    for (int pos = 0; matcher.find(pos); pos = matcher.end()) {
      var key = matcher.group(1);
      var value = matcher.group(2);
      if (key != null) {
        // Keys are compared after ASCII lowercasing, so STREAMTITLE and StreamTitle both set the
        // title, and other keys are ignored.
        switch (Ascii.toLowerCase(key)) {
          case "streamtitle":
            title = value;
            break;
          case "streamurl":
            url = value;
            break;
          default:
            break;
        }
      }
    }

    return new Metadata(new IcyInfo(rawMetadataBytes, title, url));
  }
}
