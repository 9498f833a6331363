package app.product.click;

import android.view.View;
import android.widget.RadioButton;

import com.peltavel.pharmacy.customer.activity.product.ActivityUserReview;

/**
 * Dialog button listener that ends by dismissing the dialog. The activity argument is not stored,
 * and the three radio buttons are only read, never changed.
 */
public class ReviewDialogButtonClick implements View.OnClickListener {
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final RadioButton thirdRadio;
  public final androidx.appcompat.app.AlertDialog dialog;

  public ReviewDialogButtonClick(ActivityUserReview activity, RadioButton firstRadio,
      RadioButton secondRadio, RadioButton thirdRadio, androidx.appcompat.app.AlertDialog dialog) {
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (!firstRadio.isChecked() && !secondRadio.isChecked()) {
      thirdRadio.isChecked();
    }
    // The dialog is dismissed whichever radio is checked, including none.
    dialog.dismiss();
  }
}
