package app.product.click;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;

/**
 * Dialog button listener: it sends the review through the activity, then dismisses the dialog,
 * and the three radio buttons are only read, never changed.
 */
public class ReviewDialogButtonClick implements View.OnClickListener {
  public final ActivityUserReview activity;
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final RadioButton thirdRadio;
  public final androidx.appcompat.app.AlertDialog dialog;

  public ReviewDialogButtonClick(ActivityUserReview activity, RadioButton firstRadio,
      RadioButton secondRadio, RadioButton thirdRadio, androidx.appcompat.app.AlertDialog dialog) {
    this.activity = activity;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // An empty text is refused in the dialog's error view, and the dialog stays open.
    EditText text = dialog.findViewById(R.id.dialog_add_comment_edt);
    if (text.getText().toString().isEmpty()) {
      ((TextView) dialog.findViewById(R.id.dialog_add_comment_tv_error)).setText(R.string.msg_review_text_empty);
      return;
    }
    // Recommended 1, neutral 0, not recommended -1; none checked counts as neutral.
    int recommend = firstRadio.isChecked() ? 1 : 0;
    if (!firstRadio.isChecked() && !secondRadio.isChecked()) {
      recommend = thirdRadio.isChecked() ? -1 : 0;
    }
    activity.sendReview(recommend, text.getText().toString());
    // The dialog is dismissed whichever radio is checked, including none.
    dialog.dismiss();
  }
}
