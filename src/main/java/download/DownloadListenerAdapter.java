/*
 * Adapts okdownload's per-block DownloadListener events onto a Listener1Assist, so subclasses only
 * implement the coarser Listener1Callback methods. Start, end, breakpoint, restart, connection-end
 * and progress calls are forwarded to the shared delegate. The delegate calls back into this
 * object because the constructor registers it. The remaining connection and fetch hooks do
 * nothing.
 */
package download;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.util.Map;

public abstract class DownloadListenerAdapter implements DownloadListener, Listener1Assist.Listener1Callback {

    /**
     * Receives every forwarded event; a delegate passed to the constructor has its callback
     * replaced by this adapter.
     */
    public final Listener1Assist delegate;

    public DownloadListenerAdapter() {
        this(new Listener1Assist());
    }

    public DownloadListenerAdapter(Listener1Assist delegate) {
        this.delegate = delegate;
        this.delegate.setCallback(this);
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause failedCause) {
        delegate.downloadFromBeginning(task, info, failedCause);
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long blockSize) {
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long blockSize) {
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map headersFields) {
        //No-op
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        // The block index is dropped here, since the assist takes only the byte increment, so
        // progress reaches it per task rather than per block.
        delegate.fetchProgress(task, increaseBytes);
    }

    @Override
    final public void taskStart(DownloadTask task) {
        // Final, as is taskEnd, so a subclass cannot override them and keep the delegate from
        // seeing the task start and end.
        delegate.taskStart(task);
    }


    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map headersFields) {

        delegate.connectEnd(task);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map requestHeaderFields) {
        //No-op
    }

    @Override
    final public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        delegate.taskEnd(task, cause, realCause);
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
        delegate.downloadFromBreakpoint(task, info);
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map responseHeaderFields) {
        //No-op
    }
}
