package com.peltavel.pharmacy.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltavel.pharmacy.customer.R;

/**
 * Covers a list while it loads, fails or is empty. Status 0 hides it and shows the content, 10
 * shows a spinner, 20 an error with a retry button, 30 the empty-list message.
 */
public class LoadingView extends FrameLayout {
    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 10;
    private static final int STATUS_ERROR = 20;
    private static final int STATUS_EMPTY = 30;

    private final ProgressBar progressBar;
    private final TextView messageText;
    private final Button retryButton;
    private int messageEmptyList = R.string.loading_view_empty;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        progressBar = findViewById(R.id.loading_view_progress);
        messageText = findViewById(R.id.loading_view_message);
        retryButton = findViewById(R.id.loading_view_retry);
        // Touches do not reach the content underneath while the view shows.
        setClickable(true);
    }

    public void setStatus(int status) {
        setVisibility(status == STATUS_CONTENT ? GONE : VISIBLE);
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        retryButton.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
        messageText.setVisibility(status == STATUS_ERROR || status == STATUS_EMPTY ? VISIBLE : GONE);
        messageText.setText(status == STATUS_ERROR ? R.string.loading_view_error : messageEmptyList);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    /**
     * The message shown for status 30.
     */
    public void setMessageEmptyList(int messageResId) {
        messageEmptyList = messageResId;
    }
}
