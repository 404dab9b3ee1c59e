/*
 * Holds the main screen's MainViewModel and final references to its Lottie animations, image
 * views, layouts, list, progress bar, title text and marquee. The constructor stores most views
 * twice, once under the letter-suffixed field matching its parameter and once under a descriptive
 * alias, so both names refer to the same object. frameLayoutG, frameLayoutI and imageViewQ get no
 * alias. There are no methods beyond the constructor; a subclass supplies the views and the
 * local-field count.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.view.MarqueeView;
import com.lorvevia.lib_common.view.MyNoTouchView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until a caller sets it.
     */
    public MainViewModel viewModel;

    /**
     * The letter-suffixed fields are filled in constructor parameter order, not the order declared
     * here; progressBar, titleText and marqueeView are declared further down but passed third,
     * second to last and last.
     */
    public final com.airbnb.lottie.LottieAnimationView lottieViewA;
    public final com.airbnb.lottie.LottieAnimationView lottieViewB;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout frameLayoutG;
    public final android.widget.FrameLayout frameLayoutH;
    public final android.widget.FrameLayout frameLayoutI;
    public final LottieAnimationView lottieViewD;

    public final android.widget.ImageView imageViewJ;
    public final android.widget.ImageView imageViewK;
    public final LottieAnimationView lottieViewE;
    public final android.widget.ImageView imageViewM;
    public final android.widget.ImageView imageViewN;
    public final android.widget.ImageView imageViewO;
    public final android.widget.ImageView imageViewP;
    public final android.widget.ImageView imageViewQ;
    public final LottieAnimationView lottieViewL;
    public final LottieAnimationView lottieViewR;
    public final android.widget.LinearLayout linearLayoutT;
    public final android.widget.LinearLayout linearLayoutU;
    public final android.widget.LinearLayout linearLayoutV;
    public final LottieAnimationView lottieViewW;
    public final LottieAnimationView lottieViewX;
    public final LottieAnimationView lottieViewY;
    public final MyNoTouchView noTouchViewZ;
    public final MyNoTouchView noTouchViewA;

    public final com.lorvevia.ddtx.view.MarqueeView marqueeView;

    public final LottieAnimationView lottieViewB2;

    public final TextView titleText;

    public final ProgressBar progressBar;

    public final LottieAnimationView lottieViewS;


    /**
     * The names MainActivity knows these views by. Each is the same view as the constructor
     * parameter it is assigned from.
     */
    public final LottieAnimationView lottieIntro;
    /**
     * Each alias is the same object as its source field; for example hiding lottieGift also hides
     * lottieViewB.
     */
    public final LottieAnimationView lottieGift;
    public final ProgressBar likeProgress;
    public final LottieAnimationView lottieAction;
    public final LottieAnimationView lottieSwitch;
    public final androidx.recyclerview.widget.RecyclerView rvSearch;
    public final android.widget.FrameLayout btnTalk;
    public final android.widget.ImageView ivCartoon;
    public final android.widget.ImageView ivLikeLevel;
    public final LottieAnimationView lottieBg;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView talkHint;
    public final android.widget.ImageView missionNormal;
    public final LottieAnimationView lottieStars;
    /**
     * ivStars holds a LottieAnimationView, the same object as lottieViewS, and recordingLayout
     * likewise is the LottieAnimationView passed as lottieViewY.
     */
    public final LottieAnimationView ivStars;
    public final LinearLayout likeAnchor;
    public final LinearLayout searchPanel;
    public final LinearLayout bubbleLayout;
    public final LottieAnimationView lottieSpeaker;
    public final LottieAnimationView talkGuide;
    public final LottieAnimationView recordingLayout;
    public final MyNoTouchView giftMask;
    public final MyNoTouchView switchMask;
    public final LottieAnimationView missionReward;
    /**
     * tvScore is the same TextView as titleText, and subtitleView the same MarqueeView as
     * marqueeView.
     */
    public final TextView tvScore;
    public final MarqueeView subtitleView;


    /**
     * The order is binding: with eleven LottieAnimationView, seven ImageView, three FrameLayout
     * and three LinearLayout parameters, a swap within a type compiles but wires the wrong view to
     * both of its names.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LottieAnimationView lottieViewA,
                                  LottieAnimationView lottieViewB,
                                  ProgressBar progressBar,
                                  com.airbnb.lottie.LottieAnimationView lottieViewD,
                                  LottieAnimationView lottieViewE,
                                  androidx.recyclerview.widget.RecyclerView recyclerView,
                                  android.widget.FrameLayout frameLayoutG,
                                  android.widget.FrameLayout frameLayoutH,
                                  android.widget.FrameLayout frameLayoutI,
                                  android.widget.ImageView imageViewJ,
                                  android.widget.ImageView imageViewK,
                                  com.airbnb.lottie.LottieAnimationView lottieViewL,
                                  android.widget.ImageView imageViewM,
                                  android.widget.ImageView imageViewN,
                                  android.widget.ImageView imageViewO,
                                  android.widget.ImageView imageViewP,
                                  android.widget.ImageView imageViewQ,
                                  LottieAnimationView lottieViewR,
                                  LottieAnimationView lottieViewS,
                                  LinearLayout linearLayoutT,
                                  LinearLayout linearLayoutU,
                                  LinearLayout linearLayoutV,
                                  com.airbnb.lottie.LottieAnimationView lottieViewW,
                                  LottieAnimationView lottieViewX,
                                  LottieAnimationView lottieViewY,
                                  MyNoTouchView noTouchViewZ,
                                  MyNoTouchView noTouchViewA,
                                  LottieAnimationView lottieViewB2,
                                  TextView titleText,

                                  MarqueeView marqueeView) {


        // _localFieldCount goes only to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieViewA = lottieViewA;
        this.lottieViewB = lottieViewB;
        this.progressBar = progressBar;
        this.lottieViewD = lottieViewD;
        this.lottieViewE = lottieViewE;
        this.recyclerView = recyclerView;
        this.frameLayoutG = frameLayoutG;
        this.frameLayoutH = frameLayoutH;
        this.frameLayoutI = frameLayoutI;
        this.imageViewJ = imageViewJ;
        this.imageViewK = imageViewK;
        this.lottieViewL = lottieViewL;
        this.imageViewM = imageViewM;
        this.imageViewN = imageViewN;
        this.imageViewO = imageViewO;
        this.imageViewP = imageViewP;
        this.imageViewQ = imageViewQ;
        this.lottieViewR = lottieViewR;
        this.lottieViewS = lottieViewS;
        this.linearLayoutT = linearLayoutT;
        this.linearLayoutU = linearLayoutU;
        this.linearLayoutV = linearLayoutV;
        this.lottieViewW = lottieViewW;
        this.lottieViewX = lottieViewX;
        this.lottieViewY = lottieViewY;
        this.noTouchViewZ = noTouchViewZ;
        this.noTouchViewA = noTouchViewA;
        this.lottieViewB2 = lottieViewB2;

        this.titleText = titleText;
        this.marqueeView = marqueeView;
        // Aliases are assigned from the parameters, and each letter-suffixed field above already
        // holds the same parameter, so both names end up equal.
        this.lottieIntro = lottieViewA;
        this.lottieGift = lottieViewB;
        this.likeProgress = progressBar;
        this.lottieAction = lottieViewD;
        this.lottieSwitch = lottieViewE;
        this.rvSearch = recyclerView;
        this.btnTalk = frameLayoutH;
        this.ivCartoon = imageViewJ;
        this.ivLikeLevel = imageViewK;
        this.lottieBg = lottieViewL;
        this.ivBg = imageViewM;
        this.ivAvatar = imageViewN;
        this.talkHint = imageViewO;
        this.missionNormal = imageViewP;
        this.lottieStars = lottieViewR;
        this.ivStars = lottieViewS;
        this.likeAnchor = linearLayoutT;
        this.searchPanel = linearLayoutU;
        this.bubbleLayout = linearLayoutV;
        this.lottieSpeaker = lottieViewW;
        this.talkGuide = lottieViewX;
        this.recordingLayout = lottieViewY;
        // giftMask and switchMask are the two MyNoTouchView instances, taken in parameter order Z
        // then A.
        this.giftMask = noTouchViewZ;
        this.switchMask = noTouchViewA;
        this.missionReward = lottieViewB2;
        this.tvScore = titleText;
        this.subtitleView = marqueeView;
    }
}
