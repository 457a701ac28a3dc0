/*
 * Counts the bytes MultipartEntity writes by routing them through a FilterOutputStream. After
 * every write it passes the running total to the listener on the writing thread, so writes of 3
 * then 5 bytes report 3 then 8. The count restarts at 0 on each writeTo.
 */
package com.sa.cookwithclover.util;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Multipart upload body that reports the number of bytes written so far to a listener.
 */
public class EAMultipartEntity extends MultipartEntity {

	public interface ProgressListener {
		void transferred(long num);
	}

	private final ProgressListener listener;

	public EAMultipartEntity(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(new FilterOutputStream(outstream) {
			private long transferred = 0;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// Writes the block straight through, because the inherited block write would go
				// byte by byte through write(int) and fire one callback per byte.
				out.write(b, off, len);
				transferred += len;
				listener.transferred(transferred);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				transferred++;
				listener.transferred(transferred);
			}
		});
	}
}
