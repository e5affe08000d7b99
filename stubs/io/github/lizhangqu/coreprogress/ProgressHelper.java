// Stand-in for CoreProgress's io.github.lizhangqu.coreprogress.ProgressHelper (no registry serves
// a usable build), not the real thing: wraps an OkHttp request body so that every chunk written
// to the network reports the upload progress.
package io.github.lizhangqu.coreprogress;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressHelper {

    public static RequestBody withProgress(final RequestBody requestBody, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = SystemClock.elapsedRealtime();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written = 0;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                        float percent = total > 0 ? written / (float) total : 0f;
                        listener.onProgressChanged(written, total, percent, written * 1000f / elapsed);
                    }
                });
                requestBody.writeTo(counting);
                counting.flush();
            }
        };
    }
}
