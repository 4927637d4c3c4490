/*
 * Takes 8-bit, swapped-order 16-bit, 24-bit, 32-bit and float PCM for the ExoPlayer audio pipeline
 * and emits two-byte samples. onConfigure checks the input encoding and sets the output format.
 * queueInput then converts each input buffer into a newly sized output buffer and consumes the
 * input fully.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

/**
 * An {@link AudioProcessor} that converts audio data to 16-bit PCM.
 */
public final class PcmEncodingProcessor extends BaseAudioProcessor {

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int encoding = inputAudioFormat.encoding;
    if (encoding != 3
        && encoding != 2
        && encoding != 268435456
        && encoding != 536870912
        && encoding != 805306368
        && encoding != 4) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // Input that is already 16-bit (encoding 2) returns NOT_SET, which leaves the processor
    // inactive so ExoPlayer passes that audio through untouched.
    return encoding != 2
        ? new AudioFormat(
            inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2)
        : AudioFormat.NOT_SET;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
	int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    // Output is two bytes per input sample; for example, 300 bytes of 24-bit audio are 100 samples
    // and give 200 bytes.
    int resampledSize;
    switch (inputAudioFormat.encoding) {
      case 3: // 8-bit samples
        resampledSize = size * 2;
        break;
      case 268435456: // 16-bit samples in the other byte order
        resampledSize = size;
        break;
      case 536870912: // 24-bit samples
        resampledSize = (size / 3) * 2;
        break;
      case 805306368: // 32-bit samples
      case 4: // float samples
        resampledSize = size / 2;
        break;
      default:
        throw new IllegalStateException();
    }

    ByteBuffer buffer = replaceOutputBuffer(resampledSize);
    switch (inputAudioFormat.encoding) {
      case 3:
        // Unsigned 8-bit becomes signed by subtracting 128 and goes in the high byte with a zero
        // low byte, so input 0xFF gives 0x7F00.
        while (position < limit) {
          buffer.put((byte) 0);
          buffer.put((byte) ((inputBuffer.get(position) & 0xFF) - 128));
          position += 1;
        }
        break;
      case 268435456:
        while (position < limit) {
          buffer.put(inputBuffer.get(position + 1));
          buffer.put(inputBuffer.get(position));
          position += 2;
        }
        break;
      case 536870912:
        // Keeps bytes 1 and 2, the upper two bytes of a little-endian 24-bit sample, and drops the
        // lowest.
        while (position < limit) {
          buffer.put(inputBuffer.get(position + 1));
          buffer.put(inputBuffer.get(position + 2));
          position += 3;
        }
        break;
      case 805306368:
        // Keeps the upper two bytes of each 32-bit sample.
        while (position < limit) {
          buffer.put(inputBuffer.get(position + 2));
          buffer.put(inputBuffer.get(position + 3));
          position += 4;
        }
        break;
      case 4:
        while (position < limit) {
          float floatVal = inputBuffer.getFloat(position);
          // Clamps to [-1, 1], scales by 32767 and truncates toward zero, so 0.5f gives 16383,
          // written low byte first.
          short shortVal = (short) (NumberUtil.clamp(floatVal, -1.0f, 1.0f) * Short.MAX_VALUE);
          buffer.put((byte) (shortVal & 0xFF));
          buffer.put((byte) ((shortVal >> 8) & 0xFF));
          position += 4;
        }
        break;
      default:
        // Never happens.
        throw new IllegalStateException();
    }

    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
  }
}
