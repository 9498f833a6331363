package app.pharmacy.client.core.text.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits in an amount field by thousands while the user types, e.g. "1250000" shows
 * as "1,250,000".
 */
public class ThousandsTextWatcher implements TextWatcher {
    private final EditText editText;

    public ThousandsTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = removeSeparators(s.toString());
        StringBuilder grouped = new StringBuilder(digits);
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, ',');
        }
        if (!grouped.toString().equals(s.toString())) {
            // Setting the text calls this watcher again; it is off while the text is replaced.
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            editText.addTextChangedListener(this);
        }
    }

    /**
     * The digits of the text alone, as ASCII digits, ready for Long.parseLong.
     */
    public static String removeSeparators(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append((char) ('0' + Character.digit(c, 10)));
            }
        }
        return digits.toString();
    }
}
