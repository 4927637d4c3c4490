package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link AudioProcessor} that trims samples from the start/end of input audio.
 */
public final class AudioTrimmer extends BaseAudioProcessor {

	public byte[] trimBuffer;
	public int pendingOutputSize;
	public int trimStartFrames;
	public int trimEndFrames;
	public boolean pendingConfigure;
	public int pendingTrimBytes;
	public long trimmedFrames;

	/**
	 * Creates a new audio trimmer.
	 */
	public AudioTrimmer() {
		trimBuffer = Util.EMPTY_BYTE_ARRAY;
	}

	/**
	 * Resets the trimmed frame count returned by {@link #getTrimmedFrames()}.
	 */
	public void resetTrimmedFrameCount() {
		trimmedFrames = 0;
	}

	/**
	 * Configures trimming of samples from the start/end of the input.
	 *
	 * @param trimStartFrames The number of audio frames to trim from the start of the input.
	 * @param trimEndFrames The number of audio frames to trim from the end of the input.
	 */
	public void setTrimFrameCount(int trimStartFrames, int trimEndFrames) {
		this.trimStartFrames = trimStartFrames;
		this.trimEndFrames = trimEndFrames;
	}

	/**
	 * Returns the total number of frames trimmed since construction or the last call to {@link
	 * #resetTrimmedFrameCount()}.
	 */
	public long getTrimmedFrames() {
		return trimmedFrames;
	}

	// AudioProcessor implementation.

	@Override
	public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat)
			throws AudioProcessor.UnhandledAudioFormatException {
		if (inputAudioFormat.搆漵炦釢躓甀 != 2) {
			throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
		}
		pendingConfigure = true;
		return (trimStartFrames != 0 || trimEndFrames != 0)
				? inputAudioFormat : AudioProcessor.AudioFormat.賮嫤蓱襟菌嗢砸鞶;
	}

	@Override
	public boolean isEnded() {
		return super.isEnded() && pendingOutputSize == 0;
	}

	@Override
	public void onQueueEndOfStream() {
		if (pendingConfigure) {
			if (pendingOutputSize > 0) {
				trimmedFrames += pendingOutputSize / inputAudioFormat.bytesPerFrame;
			}
			pendingOutputSize = 0;
		}
	}

	@Override
	public ByteBuffer getOutput() {
		if (super.isEnded() && pendingOutputSize > 0) {
			replaceOutputBuffer(pendingOutputSize).put(trimBuffer, 0, pendingOutputSize).flip();
			pendingOutputSize = 0;
		}
		return super.getOutput();
	}

	@Override
	public void onFlush() {
		if (pendingConfigure) {
			pendingConfigure = false;
			trimBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
			pendingTrimBytes = trimStartFrames * inputAudioFormat.bytesPerFrame;
		}
		pendingOutputSize = 0;
	}

	@Override
	public void queueInput(ByteBuffer inputBuffer) {
		int position = inputBuffer.position();
		int limit = inputBuffer.limit();
		int remaining = limit - position;

		if (remaining == 0) {
			return;
		}

		// Trim any pending start bytes from the input.
		int bytesToOutput;
		int trimBytes = Math.min(remaining, pendingTrimBytes);
		trimmedFrames += trimBytes / inputAudioFormat.bytesPerFrame;
		pendingTrimBytes -= trimBytes;
		inputBuffer.position(position + trimBytes);
		if (pendingTrimBytes > 0) {
			return;
		}
		bytesToOutput = remaining - trimBytes;

		// Output any bytes that are known not to be part of the end.
		int outputBytesToTrimFromIn = pendingOutputSize + bytesToOutput - trimBuffer.length;
		ByteBuffer outputBuffer = replaceOutputBuffer(outputBytesToTrimFromIn);
		int outputBytesToTrimFromTrimBuffer = Util.clamp(outputBytesToTrimFromIn, 0, pendingOutputSize);
		outputBuffer.put(trimBuffer, 0, outputBytesToTrimFromTrimBuffer);
		outputBytesToTrimFromIn -= outputBytesToTrimFromTrimBuffer;
		int inputBytesToOutput = Util.clamp(outputBytesToTrimFromIn, 0, bytesToOutput);
		inputBuffer.limit(inputBuffer.position() + inputBytesToOutput);
		outputBuffer.put(inputBuffer);
		inputBuffer.limit(limit);

		// Shift any pending output that is not part of the end to the start of the trim buffer.
		bytesToOutput -= inputBytesToOutput;
		pendingOutputSize -= outputBytesToTrimFromTrimBuffer;
		System.arraycopy(trimBuffer, outputBytesToTrimFromTrimBuffer, trimBuffer, 0, pendingOutputSize);

		// Copy any remaining input bytes to the trim buffer for later output.
		inputBuffer.get(trimBuffer, pendingOutputSize, bytesToOutput);
		pendingOutputSize += bytesToOutput;

		outputBuffer.flip();
	}

	@Override
	public void onReset() {
		trimBuffer = Util.EMPTY_BYTE_ARRAY;
	}

}
