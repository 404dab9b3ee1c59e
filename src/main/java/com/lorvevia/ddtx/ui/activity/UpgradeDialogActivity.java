/*
 * Shows an update notice with the version as title and a vertical list of upgrade entries. It then
 * downloads and installs the package, or records the version as ignored, depending on the boolean
 * emitted by the view model's upgrade event. A true value downloads downloadUrl; the listener
 * drives the progress bar and text and, on completion, starts installing the file on the UI
 * thread. A false value saves the ignore flag and cancels any running download. Every finish posts
 * FINISH_UPGRADE first.
 */
package com.lorvevia.ddtx.ui.activity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.UpgradeAdapter;
import com.lorvevia.ddtx.databinding.ActivityUpgradeDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;

import download.DownloadListenerAdapter;
import files.FileUtils;
import log.AiLog;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/app/aty/upgradedialog")
public class UpgradeDialogActivity extends BaseMvvmActivity<ActivityUpgradeDialogBinding, DialogViewModel> {

    @Autowired(name = "newVersion")
    public String newVersion;
    @Autowired(name = "downLoadUrl")
    public String downloadUrl;
    @Autowired(name = "isForce")
    public boolean isForce;
    @Autowired(name = "upgrades")
    public ArrayList upgrades;

    public UpgradeAdapter upgradeAdapter;
    public DownloadTask downloadTask;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A forced upgrade hides the close control through closeVisible. The back key is always
        // blocked, so the user cannot leave on either path.
        mViewModel.closeVisible.set(!isForce);
        mViewModel.title.set(newVersion);
        setupUpgradeList();
    }

    private void setupUpgradeList() {
        LinearLayoutManager upgradeManager = new LinearLayoutManager(this);
        upgradeManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.upgradeRecycler.setLayoutManager(upgradeManager);
        upgradeAdapter = new UpgradeAdapter();
        upgradeAdapter.submitList(upgrades);
        mBinding.upgradeRecycler.setAdapter(upgradeAdapter);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_upgrade_dialog;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return DialogViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        mViewModel.getUpgradeEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Each true event builds a new task for the "APP_DOWNLOAD" location and
                    // "app_release.apk" name, replacing the field that the false branch cancels.
                    downloadTask = FileUtils.createDownloadTask(downloadUrl, "APP_DOWNLOAD", "app_release.apk");
                    downloadTask.enqueue(new DownloadListenerAdapter() {
                        @Override
                        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model info) {
                            AiLog.info("yuyuyu", "taskStart");
                        }

                        @Override
                        public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model item) {
                            AiLog.info("yuyuyu", "taskEnd");
                            // Loading is cleared for every end cause, including errors and
                            // cancellation. Only COMPLETED with a non-null file leads to install.
                            mViewModel.isLoading.set(false);
                            if (cause == EndCause.COMPLETED) {
                                File file = task.getFile();
                                if (file != null) {
                                    // The install call is posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileUtils.installApk(UpgradeDialogActivity.this, file.getAbsolutePath());
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void retry(DownloadTask task, ResumeFailedCause cause) {
                            AiLog.info("yuyuyu", "retry");
                        }

                        @Override
                        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                            AiLog.info("yuyuyu", "connected");
                            // A maximum of 100 matches progress(), which shows the same getPercent
                            // value as a percentage.
                            mBinding.progressBar.setMax(100);
                            mViewModel.progress.set("正在下载中...");
                        }

                        @Override
                        public void progress(DownloadTask task, long currentOffset, long totalLength) {
                            mBinding.progressBar.setProgress(FileUtils.getPercent(totalLength, currentOffset));
                            mViewModel.progress.set("正在下载中..." + FileUtils.getPercent(totalLength, currentOffset) + "%");
                            AiLog.info("yuyuyu", "progress:" + currentOffset + " --- " + totalLength + " --- " + FileUtils.getPercent(totalLength, currentOffset));
                        }
                    });
                } else {
                    // The ignore flag is stored together with newVersion.
                    AppPrefs.setUpgradeIgnored(true, newVersion);
                    if (downloadTask != null) {
                        downloadTask.cancel();
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        // The event is posted before super.finish(), on every close path.
        EventBusUtils.postEvent(new Event<>(EventCode.FINISH_UPGRADE));
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
