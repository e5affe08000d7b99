// Stand-in for CoreProgress's io.github.lizhangqu.coreprogress.ProgressListener (no registry
// serves a usable build), not the real thing.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressListener {
    /**
     * @param numBytes   bytes written so far
     * @param totalBytes length of the whole body, or -1 when unknown
     * @param percent    numBytes / totalBytes, between 0 and 1
     * @param speed      bytes per second since the first write
     */
    public abstract void onProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}
