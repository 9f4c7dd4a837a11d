/*
 * Passes each progress value from a download listener callback straight into the interceptor's
 * progressFlow, so collectors of that flow see the latest value.
 */
package app.media4;

import com.pelnodor.luma.domain.entity.storyblocks.search.DownloadProgressListener;

public final class DownloadProgressForwarder implements DownloadProgressListener {

    public final ProgressInterceptor interceptor;

    public DownloadProgressForwarder(ProgressInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void update(int progress) {
        interceptor.progressFlow.setValue(progress);
    }

}
