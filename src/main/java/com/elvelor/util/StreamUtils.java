/*
 * Reads an InputStream to its end in 1 KB chunks and returns all the bytes; it closes the stream,
 * so callers must not reuse it.
 */
package com.elvelor.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils
{
	public static byte[] readFully(InputStream stream) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		int count;
		while((count = stream.read(data)) != -1) {
			buffer.write(data, 0, count);
		}
		buffer.close();
		stream.close();
		return buffer.toByteArray();
	}
}
