/*
 * Drives the rest lock dialog, along with upgrade and prompt dialogs. The lock shows a countdown
 * in timeText and a multiplication question: generateQuestion stores the product in answer,
 * onDigitInput appends digits to answerInput, and checkAnswer either unlocks or swaps in a new
 * question. Unlocking clears the ready flag, resets the saved rest end time and finishes the
 * screen; both a correct answer and a finished countdown also post ENABLE_APP_USE_HINT. The other
 * dialogs report back through EventBus events or SingleLiveEvents and postFinishActivityEvent.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.lib_common.R;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.CommonUtils;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;

import app.model.AiModel;

import app.network.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DialogViewModel extends BaseViewModel<AiModel> {
    public DialogViewModel(@androidx.annotation.NonNull Application application, AiModel model) {
        super(application, model);
        // The text fields start as "" so the String casts and concatenation in the digit handling
        // never see null; answer starts at 0 until generateQuestion runs.
        title = new ObservableField<Object>();
        timeText = new ObservableField<Object>("");
        firstNumber = new ObservableField<Object>("");
        secondNumber = new ObservableField<Object>("");
        answerInput = new ObservableField<Object>("");
        hint = new ObservableField<Object>("");
        isLoading = new ObservableField<Boolean>(false);
        isQuestionVisible = new ObservableField<Boolean>(false);
        isSkipped = new ObservableField<Boolean>(false);
        resultData = new ObservableField<Object>();
        remark = new ObservableField<Object>("");
    }

    public ObservableField title;
    public ObservableField timeText;
    /**
     * Product of the two shown operands, so always between 1 and 81 once a question exists.
     */
    public int answer;
    public ObservableField firstNumber;
    public ObservableField secondNumber;
    public ObservableField answerInput;
    public ObservableField hint;
    public ObservableField<Boolean> isLoading;
    public ObservableField<Boolean> isQuestionVisible;
    public ObservableField<Boolean> isSkipped;
    public ObservableField resultData;
    public ObservableField remark;

    public void onSkip() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Posts true and leaves the screen open, while onCloseClick posts false and also finishes.
        isSkipped.set(true);
        getCloseEvent().setValue(true);
    }

    public void onCloseClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getCloseEvent().setValue(false);
        postFinishActivityEvent();
    }

    public void onFirstAction() {
        // Forwards resultData, which may be null, as the payload; unlike most handlers, this one
        // has no fast-click guard.
        EventBusUtils.postEvent(new Event<>(EventCode.DIALOG_CONFIRM, resultData.get()));
        postFinishActivityEvent();
    }

    public void onSecondAction() {
        EventBusUtils.postEvent(new Event<>(EventCode.DIALOG_CANCEL, resultData.get()));
        postFinishActivityEvent();
    }

    public void onResetClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        resetInput();
    }

    public void onDigitInput(int digit) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        answerInput.set(((String) answerInput.get()) + digit);
        // A one-digit answer is checked on the first digit, a two-digit one after the second; for
        // example, 3×4 waits on "1" and checks "12", while 3×3 with "5" fails at once.
        if (("" + answer).length() < 2 || ((String) answerInput.get()).length() >= 2) {
            checkAnswer();
        }
    }

    public void checkAnswer() {
        // A string comparison against the decimal answer, so a leading zero never matches; a wrong
        // answer clears the input and asks a new question.
        if (((String) answerInput.get()).equals("" + answer)) {
            AppToastUtils.showToast("解锁成功");
            unlock();
            EventBusUtils.postEvent(new Event<>(EventCode.ENABLE_APP_USE_HINT));
        } else{
            AppToastUtils.showToast("回答错误");
            answerInput.set("");
            generateQuestion();
        }
    }

    public void refreshQuestion() {
        generateQuestion();
    }

    public void resetInput() {
        // Hides the question and clears the input without asking a new question.
        isQuestionVisible.set(false);
        answerInput.set("");
    }

    /**
     * Clears the ready flag, resets the saved rest end time to 0 (no rest) for a logged-in user,
     * then closes.
     */
    public void unlock() {
        CommonUtils.getInstance().setReady(false);
        if (User.isLogin()) {
            AppPrefs.setRestEndTime(User.getCurrent().getUser_id(), 0L);
        }
        postFinishActivityEvent();
    }

    public void generateQuestion() {
        Random random = new Random();
        // nextInt(9) gives 0..8, so each operand is 1..9.
        int nextInt1 = random.nextInt(9) + 1;
        int nextInt2 = random.nextInt(9) + 1;
        this.answer = nextInt1 * nextInt2;
        this.firstNumber.set("" + nextInt1);
        this.secondNumber.set("" + nextInt2);
        isQuestionVisible.set(true);
    }

    public void startCountdown(long totalSeconds) {
        // Emits 0 through totalSeconds-1, the first at once and then one per second, and completes
        // right after the last tick; a count of 0 completes with no ticks.
        Observable.intervalRange(0, totalSeconds, 0, 1, TimeUnit.SECONDS).compose(RxTransformers.ioToMainThread()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(Throwable throwable) {
                // An error also unlocks, but without posting ENABLE_APP_USE_HINT.
                unlock();
            }

            @Override
            public void onComplete() {
                unlock();
                EventBusUtils.postEvent(new Event<>(EventCode.ENABLE_APP_USE_HINT));
            }

            @Override
            public void onNext(Long aLong) {
                updateCountdown(totalSeconds, aLong);
            }
        });
    }

    public void updateCountdown(long totalSeconds, long currentSeconds) {
        // Shows the seconds left, from totalSeconds down to 1; for example, 125 left gives 2
        // minutes and "5", rendered "02:05", and 600 gives "10:00" with no minute padding.
        long remainingSeconds = totalSeconds - currentSeconds;
        long remainingMinutes = remainingSeconds / 60;
        String remainingSec = String.valueOf(remainingSeconds % 60);
        if (remainingSec.length() < 2) { // 保证秒数总是两位
            timeText.set((remainingMinutes < 10 ? "0" : "") + remainingMinutes + ":0" + remainingSec);
        } else {
            timeText.set((remainingMinutes < 10 ? "0" : "") + remainingMinutes + ":" + remainingSec);
        }
    }

    /**
     * Carries true from onSkip and false from onCloseClick.
     */
    public SingleLiveEvent closeEvent;

    public SingleLiveEvent getCloseEvent() {
        closeEvent = createLiveData(closeEvent);
        return closeEvent;
    }

    // Members of the rest, upgrade and prompt dialogs' bindings and screens.

    /** Texts of the rest dialog; the rest strings of lib_common. */
    public ObservableField<String> titleText = new ObservableField<>(getApplication().getString(R.string.rest_hint1));
    public ObservableField<String> tipText = new ObservableField<>(getApplication().getString(R.string.rest_hint2));

    /** The close (cancel) icon of the upgrade and prompt dialogs; a forced upgrade hides it. */
    public ObservableField<Boolean> closeVisible = new ObservableField<>(true);

    /** The download's progress text in the upgrade dialog. */
    public ObservableField<String> progress = new ObservableField<>("");

    /** The prompt dialog's input text and, for account deletion, its agreement line. */
    public ObservableField<String> dialogText = new ObservableField<>("");
    public ObservableField<Boolean> agreementVisible = new ObservableField<>(false);

    /** True starts the download, false cancels the upgrade. */
    public SingleLiveEvent<Boolean> upgradeEvent;

    public SingleLiveEvent<Boolean> getUpgradeEvent() {
        upgradeEvent = createLiveData(upgradeEvent);
        return upgradeEvent;
    }

    public void onUpgradeClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // isLoading is set before the download starts and nothing in this class clears it.
        isLoading.set(true);
        getUpgradeEvent().setValue(true);
    }

    /** Cancelling an optional upgrade closes the dialog; the screen remembers the version as ignored. */
    public void onIconClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getUpgradeEvent().setValue(false);
        postFinishActivityEvent();
    }

    /** Checks what has been typed so far, like a full answer from onDigitInput. */
    public void confirmInput() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Empty input is ignored; otherwise the typed text is checked as a full answer, so "1"
        // against 12 counts as wrong and brings a new question.
        if (!TextUtils.isEmpty((String) answerInput.get())) {
            checkAnswer();
        }
    }
}
