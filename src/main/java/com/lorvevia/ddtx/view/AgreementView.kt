/*
 * Shows an agreement prompt, inflated from view_agreement into a FrameLayout, with tappable text
 * and agree, disagree and close buttons. Each constructor inflates the layout before the lazy
 * lookups run. show makes the view visible and wires the buttons, and each button hides the view
 * again before calling back. setText and setPlayerUI adjust the content and look.
 */
package com.lorvevia.ddtx.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorvevia.ddtx.R

class AgreementView : FrameLayout {
    /**
     * Resolved lazily on first use, which happens in each constructor right after addView, so the
     * layout is already attached.
     */
    private val tvAgreementInfo: TextView by lazy { findViewById<TextView>(R.id.tvAgreementInfo) }

    private val ivAgreeClose: ImageView by lazy {
        findViewById<ImageView>(R.id.agree_close)
    }

    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_agreement, this, false))
        // Without LinkMovementMethod, ClickableSpans in the text would not react to taps.
        tvAgreementInfo.movementMethod = LinkMovementMethod.getInstance()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_agreement, this, false))
        tvAgreementInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_agreement, this, false))
        tvAgreementInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_agreement, this, false))
        tvAgreementInfo.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Alternate look: sets a white background on clAgreement and takes the close button out of the
     * layout.
     */
    fun setPlayerUI() {
        findViewById<View>(R.id.clAgreement).setBackgroundColor(Color.WHITE)
        findViewById<View>(R.id.agree_close).visibility = View.GONE
    }

    fun setText(text: SpannableStringBuilder) {
        var resultText = text
        // Only the first newline is dropped: "A\nB\nC" becomes "AB\nC".
        // SpannableStringBuilder.replace edits the passed builder in place, so the caller's text
        // changes too.
        if (text.contains("\n")) {
            val st = text.indexOf("\n");
            val en = st + 1
            resultText = text.replace(st, en, "")
        }
        tvAgreementInfo.text = resultText
    }

    /**
     * Each call installs new click listeners that replace those from earlier calls; with a null
     * cb, agree and disagree still hide the view.
     */
    fun show(cb: ((Boolean) -> Unit)?, close: () -> Unit) {
        visibility = View.VISIBLE
        findViewById<View>(R.id.tvUnAgree).setOnClickListener {
            visibility = View.GONE
            cb?.invoke(false)
        }

        findViewById<View>(R.id.tvAgreeAndLogin).setOnClickListener {
            visibility = View.GONE
            cb?.invoke(true)
        }

        findViewById<View>(R.id.agree_close).setOnClickListener {
            visibility = View.GONE
            close()
        }
    }
}
