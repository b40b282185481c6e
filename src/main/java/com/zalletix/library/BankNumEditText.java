/*
 * Formats a bank card field and names its bank. After each edit the watcher keeps only digits,
 * caps them at 19 and inserts a space after every fourth digit. It rewrites the text if that
 * changed, then looks up the bank from the leading digits. The listener hears success or failure
 * after each edit, once one is set.
 */
package com.zalletix.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Bank card number field: groups the digits by four as they are typed ("6222 0212 3456 7890") and
 * tells the bank from the number's first digits (its BIN), reporting it to the BankNameListener.
 */
public class BankNumEditText extends EditText {

    /** Card BINs of common Chinese banks; the number's first six digits are looked up here. */
    private static final String[][] BINS = {
            {"622202", "工商银行"}, {"622208", "工商银行"}, {"621226", "工商银行"}, {"621225", "工商银行"},
            {"621700", "建设银行"}, {"622700", "建设银行"}, {"622280", "建设银行"}, {"436742", "建设银行"},
            {"622848", "农业银行"}, {"622845", "农业银行"}, {"622846", "农业银行"}, {"622849", "农业银行"},
            {"621661", "中国银行"}, {"621660", "中国银行"}, {"456351", "中国银行"}, {"601382", "中国银行"},
            {"622588", "招商银行"}, {"622580", "招商银行"}, {"621483", "招商银行"}, {"410062", "招商银行"},
            {"622262", "交通银行"}, {"622260", "交通银行"}, {"405512", "交通银行"}, {"601428", "交通银行"},
            {"621799", "邮储银行"}, {"622188", "邮储银行"}, {"622908", "兴业银行"}, {"622909", "兴业银行"},
    };
    private static final int MAX_DIGITS = 19;

    private BankNameListener listener;
    /**
     * True only while this watcher calls setText itself, so that the change it causes is ignored
     * rather than formatted again.
     */
    private boolean formatting;

    public interface BankNameListener {
        void success(String name);

        void failure();
    }

    public BankNumEditText(Context context) {
        this(context, null);
    }

    public BankNumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A numeric keyboard; the watcher still removes anything that is not a digit, such as the
        // spaces it inserted.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Spaces from earlier formatting are removed here, so the groups are rebuilt from
                // scratch after each insertion or deletion.
                String digits = s.toString().replaceAll("\\D", "");
                // Keeps the first 19 digits, so any extra typed or pasted digits are lost.
                if (digits.length() > MAX_DIGITS) {
                    digits = digits.substring(0, MAX_DIGITS);
                }
                // Inserts a space after each four digits followed by another digit, so "622202123"
                // becomes "6222 0212 3", with no trailing space.
                String grouped = digits.replaceAll("(\\d{4})(?=\\d)", "$1 ");
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    setText(grouped);
                    // The cursor goes to the end, because the inserted spaces move the text.
                    setSelection(grouped.length());
                    formatting = false;
                }
                // Runs once for each user edit, including partial ones, so failure is reported
                // until six matching digits are typed.
                checkBank(digits);
            }
        });
    }

    public void setBankNameListener(BankNameListener listener) {
        this.listener = listener;
    }

    private void checkBank(String digits) {
        if (listener == null) {
            return;
        }
        String name = getBankName(digits);
        if (name != null) {
            listener.success(name);
        } else {
            listener.failure();
        }
    }

    /** The bank of a card number (digits only), or null when its first six digits are not known. */
    private static String getBankName(String digits) {
        // With fewer than six digits no prefix can match, so the result is null. Otherwise the
        // first row whose prefix matches wins.
        if (digits.length() >= 6) {
            for (String[] bin : BINS) {
                if (digits.startsWith(bin[0])) {
                    return bin[1];
                }
            }
        }
        return null;
    }
}
