/*
 * Template for decoders that read input in units and write bytes out, with subclasses supplying
 * sizes and the per-block writing. decodeStream calls onStreamStart first. Then, for each unit, it
 * takes a byte count from isGuideMode, writes it in blocks of getLength bytes and calls
 * loadingAdapter, until CEStreamExhausted ends the loop and onStreamEnd runs.
 */
package unnamed;

import Decoder.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamDecoder {

	public void decodeStream(InputStream in, OutputStream out) throws IOException {

		PushbackInputStream pin = new PushbackInputStream(in);

		onStreamStart(pin, out);
		try {
			while (true) {

				int code = isGuideMode(pin, out);
				int writeLen = 0;

				// With a count of 10 and a block length of 4, two full blocks give writeLen 8 and
				// the else branch writes the last 2. With a count of 8, the second block goes
				// through the equality branch.
				while (writeLen + getLength() < code) {
					writeBlock(pin, out, getLength());
					getLength();
					writeLen += getLength();
				}
				if (writeLen + getLength() == code) {
					writeBlock(pin, out, getLength());
					getLength();
				} else {
					writeBlock(pin, out, code - writeLen);
				}

				loadingAdapter(pin, out);
			}
		} catch (CEStreamExhausted e) {
			// the input has been read completely
		}

		onStreamEnd(pin, out);
	}


	public void onStreamStart(PushbackInputStream pin, OutputStream out) throws IOException {};
	public void loadingAdapter(PushbackInputStream pin, OutputStream out) throws IOException {};

	public void onStreamEnd(PushbackInputStream pin, OutputStream out) throws IOException {};

	public int isGuideMode(PushbackInputStream pin, OutputStream out) throws IOException {

		return getCode();
	}

	public abstract int getCode();
	public abstract int getLength();
	public abstract void writeBlock(PushbackInputStream pin, OutputStream out, int len)
			throws IOException;

	public int readBytes(InputStream in, byte[] buff, int offset,
							int len) throws IOException {

		for (int i = 0; i < len; i++) {
			int r = in.read();

			if (r == -1) {
				// Returns -1 only when nothing was read; otherwise it returns the number of bytes
				// read before end of stream.
				return (i==0)? -1:i;
			} else {
				buff[i+offset] = (byte)r;
			}
		}
		return len;
	}

	public byte[] decodeString(String in) throws IOException {

		byte[] inBuff = new byte[in.length()];
		// This deprecated getBytes keeps only the low 8 bits of each char.
		in.getBytes(0, in.length(), inBuff, 0);
		ByteArrayInputStream bais = new ByteArrayInputStream(inBuff);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		decodeStream(bais, baos);
		return baos.toByteArray();
	}
}
