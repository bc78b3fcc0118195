/*
 * Inflates the OTP screen and exposes each of its views under several field names. Chained
 * assignments make every alias refer to the very same view. A caller can use whichever name its
 * helpers expect, and a listener or text set through one alias is seen through all of them.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.sollerio.trustthread.R;

/**
 * View binding of layout/activity_login_otp, shared by LoginOTPActivity and
 * VerifyWhatsappNumberActivity. The screens' helpers name the same views differently, so each view
 * has every name they use: the four code boxes are otp1..4 = otpBox1..4 = editTextText3..6; the key
 * of digit d is digit{d} = button{d} = keypadKey{d+1} = digit{Zero..Nine}; messageText = codeSentText;
 * resendButton = resendText; backButton is the keypad's delete key.
 */
public final class ActivityLoginOtpBinding {
    public final View root;
    public final TextView messageText, codeSentText, countdownText;
    public final EditText otp1, otp2, otp3, otp4, otpBox1, otpBox2, otpBox3, otpBox4;
    public final EditText editTextText3, editTextText4, editTextText5, editTextText6;
    /**
     * Typed MaterialButton, so the view with id resend_button must be one, or the constructor
     * throws ClassCastException.
     */
    public final MaterialButton resendButton, resendText;
    public final View verifyButton, backButton;
    public final View digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9;
    public final View button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    /**
     * Numbered from 1: keypadKey1 is the 0 key and keypadKey10 the 9 key, so a loop over
     * keypadKey1..10 visits the digits 0 to 9 in order.
     */
    public final View keypadKey1, keypadKey2, keypadKey3, keypadKey4, keypadKey5, keypadKey6, keypadKey7,
            keypadKey8, keypadKey9, keypadKey10;
    public final View digitZero, digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix, digitSeven,
            digitEight, digitNine;

    private ActivityLoginOtpBinding(View root) {
        this.root = root;
        // Java evaluates a chained assignment right to left, so findViewById runs once and its
        // result is stored in every field of the chain.
        messageText = codeSentText = root.findViewById(R.id.message_text);
        countdownText = root.findViewById(R.id.countdown_text);
        // The three aliases of each box are one EditText, so text typed into otpBox2 reads back
        // from otp2 and from editTextText4 as well.
        otp1 = otpBox1 = editTextText3 = root.findViewById(R.id.otp_1);
        otp2 = otpBox2 = editTextText4 = root.findViewById(R.id.otp_2);
        otp3 = otpBox3 = editTextText5 = root.findViewById(R.id.otp_3);
        otp4 = otpBox4 = editTextText6 = root.findViewById(R.id.otp_4);
        resendButton = resendText = root.findViewById(R.id.resend_button);
        verifyButton = root.findViewById(R.id.verify_button);
        // The delete key is exposed only as backButton and has no digit alias.
        backButton = root.findViewById(R.id.key_delete);
        digit0 = button0 = keypadKey1 = digitZero = root.findViewById(R.id.key_0);
        digit1 = button1 = keypadKey2 = digitOne = root.findViewById(R.id.key_1);
        digit2 = button2 = keypadKey3 = digitTwo = root.findViewById(R.id.key_2);
        digit3 = button3 = keypadKey4 = digitThree = root.findViewById(R.id.key_3);
        digit4 = button4 = keypadKey5 = digitFour = root.findViewById(R.id.key_4);
        digit5 = button5 = keypadKey6 = digitFive = root.findViewById(R.id.key_5);
        digit6 = button6 = keypadKey7 = digitSix = root.findViewById(R.id.key_6);
        digit7 = button7 = keypadKey8 = digitSeven = root.findViewById(R.id.key_7);
        digit8 = button8 = keypadKey9 = digitEight = root.findViewById(R.id.key_8);
        digit9 = button9 = keypadKey10 = digitNine = root.findViewById(R.id.key_9);
    }

    public static ActivityLoginOtpBinding inflate(LayoutInflater inflater) {
        // Every call builds a new, detached view tree that the calling activity must set as its
        // content.
        return new ActivityLoginOtpBinding(inflater.inflate(R.layout.activity_login_otp, null, false));
    }
}
