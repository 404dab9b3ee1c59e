package download;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import assist.ListenerAssist;
import info.DownloadInfo;
import listener.TaskListener;

import java.util.Map;

/**
 * Routes task events to a ListenerAssist. The block, header and connect-trial callbacks are left
 * empty for subclasses to override.
 */
public abstract class DownloadListenerAdapter implements TaskListener, ListenerAssist.Callback {

    public final ListenerAssist delegate;

    public DownloadListenerAdapter() {
        this(new ListenerAssist());
    }

    public DownloadListenerAdapter(ListenerAssist delegate) {
        this.delegate = delegate;
        // Registers this adapter as the assist's callback, so events the assist handles come back
        // here.
        this.delegate.setCallback(this);
    }

    @Override
    public void onResumeFailed(DownloadTask task, DownloadInfo info, ResumeFailedCause failedCause) {
        delegate.handleResumeFailed(task, info, failedCause);
    }

    @Override
    public void onBlockStart(DownloadTask task, int blockIndex, long blockSize) {
    }

    @Override
    public void onBlockEnd(DownloadTask task, int blockIndex, long blockSize) {
    }

    @Override
    public void onHeadersReceived(DownloadTask task, Map headersFields) {
        //No-op
    }

    @Override
    public void onProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        // blockIndex is dropped, so progress is passed on per task, not per block.
        delegate.handleProgress(task, increaseBytes);
    }

    @Override
    final public void onTaskStart(DownloadTask task) {
        delegate.handleTaskStart(task);
    }


    @Override
    public void onConnectEnd(DownloadTask task, int blockIndex, int responseCode, Map headersFields) {

        delegate.handleConnectEnd(task);
    }

    @Override
    public void onConnectTrialStart(DownloadTask task, int blockIndex, Map requestHeaderFields) {
        //No-op
    }

    @Override
    final public void onTaskFinish(DownloadTask task, EndCause cause, Exception realCause) {
        delegate.handleTaskEnd(task, cause, realCause);
    }

    @Override
    public void onInfoReady(DownloadTask task, DownloadInfo info) {
        delegate.handleInfoReady(task, info);
    }

    @Override
    public void onConnectTrialEnd(DownloadTask task, int blockIndex, Map requestHeaderFields) {
        //No-op
    }
}
