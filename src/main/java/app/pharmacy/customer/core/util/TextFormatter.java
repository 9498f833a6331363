package app.pharmacy.customer.core.util;

import android.content.Context;

import com.peltavel.pharmacy.customer.R;

import java.util.Locale;

/**
 * Turns texts, counts and prices into the strings the screens show.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * The text as it is; null shows as an empty text.
     */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    public static String formatText(String text) {
        return format(text);
    }

    /**
     * The number with its digits grouped by thousands, e.g. 1250000 gives "1,250,000".
     */
    public static String formatNumber(long number) {
        return String.format(Locale.US, "%,d", number);
    }

    /**
     * The amount grouped by thousands, without the currency word.
     */
    public static String formatPrice(long price) {
        return formatPrice(price, true, false, null);
    }

    /**
     * The amount, grouped by thousands when grouped is set, followed by the currency word
     * (R.string.tooman) when withCurrency is set, e.g. "25,000 tooman".
     */
    public static String formatPrice(long price, boolean grouped, boolean withCurrency, Context context) {
        String text = grouped ? formatNumber(price) : String.valueOf(price);
        return withCurrency ? text + " " + context.getString(R.string.tooman) : text;
    }

    public static String formatCurrency(int amount, boolean grouped, boolean withCurrency, Context context) {
        return formatPrice(amount, grouped, withCurrency, context);
    }
}
