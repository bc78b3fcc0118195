/*
 * Inflates the wallet top-up screen and finds its nine amount tiles and its price summary texts
 * once. Each tile has two field names assigned in one chain, so both names point at the same
 * LinearLayout.
 */
package com.sollerio.trustthread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sollerio.trustthread.R;

/**
 * View binding of layout/activity_wallet (WalletActivity). The nine amount options are
 * firstOption..ninthOption; option49..option9999 (WalletAmountClickListener, which nothing
 * attaches) are the same nine tiles, taken in order.
 */
public final class ActivityWalletBinding {
    public final View root;
    public final View backButton, addMoneyIcon;
    /**
     * Typed LinearLayout, so each tile id must resolve to a LinearLayout, or the constructor
     * throws ClassCastException.
     */
    public final LinearLayout firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption,
            seventhOption, eighthOption, ninthOption;
    /**
     * These names are tied to tiles by position only: option49 is first_option and option9999 is
     * ninth_option. Nothing here checks what a tile displays.
     */
    public final LinearLayout option49, option99, option199, option499, option999, option1999, option2999,
            option4999, option9999;
    /**
     * These texts are only found here and get no value from this class.
     */
    public final TextView amountText, gstText, discountText, totalText;

    private ActivityWalletBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        addMoneyIcon = root.findViewById(R.id.add_money_icon);
        firstOption = option49 = root.findViewById(R.id.first_option);
        secondOption = option99 = root.findViewById(R.id.second_option);
        thirdOption = option199 = root.findViewById(R.id.third_option);
        fourthOption = option499 = root.findViewById(R.id.fourth_option);
        fifthOption = option999 = root.findViewById(R.id.fifth_option);
        sixthOption = option1999 = root.findViewById(R.id.sixth_option);
        seventhOption = option2999 = root.findViewById(R.id.seventh_option);
        eighthOption = option4999 = root.findViewById(R.id.eighth_option);
        ninthOption = option9999 = root.findViewById(R.id.ninth_option);
        amountText = root.findViewById(R.id.amount_text);
        gstText = root.findViewById(R.id.gst_text);
        discountText = root.findViewById(R.id.discount_text);
        totalText = root.findViewById(R.id.total_text);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent, and the activity sets it as its content.
        return new ActivityWalletBinding(inflater.inflate(R.layout.activity_wallet, null, false));
    }
}
