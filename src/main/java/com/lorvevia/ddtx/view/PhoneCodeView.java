/*
 * Provides six-digit verification code entry built from one hidden EditText and six TextView
 * boxes. The view is its own TextWatcher. Every text change tells the listener whether at least
 * six characters are present and then redraws the boxes from the current text. afterTextChanged
 * hides the cursor and long-press once any text is entered. clearCode and getPhoneCode both work
 * through the EditText, which is the single holder of the code.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvevia.ddtx.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeView extends ConstraintLayout implements TextWatcher {

    public EditText codeEditText;
    public TextView firstCodeView;
    public TextView secondCodeView;
    public TextView thirdCodeView;
    public TextView fourthCodeView;
    public TextView fifthCodeView;
    public TextView sixthCodeView;
    public CodeStateListener listener;
    /**
     * Raw list of the six boxes in display order, so reads need a TextView cast; a box's index
     * equals the character position it shows.
     */
    public List codeViews;

    public PhoneCodeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.login_phone_code_check_layout,this,true);
        initViews();
    }

    private void initGestureDetector() {
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }
        });
    }
    private void initViews() {
        firstCodeView = findViewById(R.id.firstCode);
        secondCodeView = findViewById(R.id.secondCode);
        thirdCodeView = findViewById(R.id.threeCode);
        fourthCodeView = findViewById(R.id.fourCode);
        fifthCodeView = findViewById(R.id.fiveCode);
        sixthCodeView = findViewById(R.id.sixCode);
        codeEditText = findViewById(R.id.codeEt);
        // Hide the real input text; the digits are shown in the six code views
        codeEditText.setTextSize(0.01f);
        codeViews = new ArrayList();
        codeViews.add(firstCodeView);
        codeViews.add(secondCodeView);
        codeViews.add(thirdCodeView);
        codeViews.add(fourthCodeView);
        codeViews.add(fifthCodeView);
        codeViews.add(sixthCodeView);
        codeEditText.addTextChangedListener(this);
        initGestureDetector();
    }

    public void clearCode(){
        codeEditText.setText("");
    }

    /**
     * Empties all boxes and marks only the first as the active slot, which is the state shown when
     * nothing has been typed.
     */
    public final void resetCodeViews(){
        for(int i = 0; i < codeViews.size();i++){
            ((TextView)codeViews.get(i)).setBackgroundResource((i == 0)
                    ? R.drawable.icon_phone_code_bg_selected
                            :R.drawable.icon_phone_code_bg_normal);
            ((TextView)codeViews.get(i)).setText("");
        }
    }

    /**
     * Each box either shows its character or is blank, and the blank box at index code.length()
     * gets the selected background to mark the next slot. For "123", boxes 0 to 2 show 1, 2 and 3
     * with the normal background, box 3 is highlighted, and boxes 4 and 5 stay normal. With six or
     * more characters no box is highlighted, and characters past the sixth are not shown.
     */
    public final void updateCodeViews(String code){
        if(TextUtils.isEmpty(code)){
            resetCodeViews();
            return;
        }

        for(int i = 0; i < codeViews.size();i++){
            if (code.length() >= i + 1){
                ((TextView) codeViews.get(i)).setText(code.substring(i,i + 1));
                ((TextView) codeViews.get(i)).setBackgroundResource(R.drawable.icon_phone_code_bg_normal);
            }
            else {
                ((TextView) codeViews.get(i)).setText("");
                if (i == code.length()){
                    ((TextView) codeViews.get(i)).setBackgroundResource(R.drawable.icon_phone_code_bg_selected);
                }else{
                    ((TextView) codeViews.get(i)).setBackgroundResource(R.drawable.icon_phone_code_bg_normal);
                }
            }
        }
    }

    public void requestCodeFocus() {
        codeEditText.requestFocus();
        codeEditText.setFocusableInTouchMode(true);
    }

    /**
     * Returns the whole EditText text; this class itself does not cut it to six characters.
     */
    public String getPhoneCode() {
        return codeEditText.getText().toString();
    }

    public void setListener(CodeStateListener l) {
        listener = l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText rather than s. The listener is called on every change, not only when
        // completion flips, so it may receive the same value repeatedly.
        String code = codeEditText.getText().toString();
        if (code.length() >=6) {
            if (listener != null) {
                listener.onCodeCompletionChanged(true);
            }
        } else if (listener != null) {
            listener.onCodeCompletionChanged(false);
        }
        updateCodeViews(code);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once any character exists, long-press and the cursor are disabled; they come back only
        // when the text is empty again.
        String code = codeEditText.getText().toString();
        if (code.length() > 0) {
            codeEditText.setLongClickable(false);
            codeEditText.setCursorVisible(false);
        } else {
            codeEditText.setLongClickable(true);
            codeEditText.setCursorVisible(true);
        }
    }

    public interface CodeStateListener {
        void onCodeCompletionChanged(boolean completed);
    }
}
