/*
 * Robolectric tests of marking a product favourite from its detail screen's menu and of choosing
 * up to three favourite pharmacies by code. Each test signs in and reaches into the test server's
 * Data.User, so the server's fancies or favouriteStores can be checked against what the screen
 * shows. favouriteTitle reads the toggle's title, which flips between the add and remove labels.
 * pharmacies opens the list and waits for its loading view to go away, and addCode taps a card,
 * fills in the code dialog and presses OK without waiting for the server.
 */
package jobs.favourite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.activity.favouriteList.ActivityFavouriteList;
import com.peltavel.pharmacy.customer.activity.productDetails.ActivityProductDetail;
import com.peltavel.pharmacy.customer.data.product.ProductJM;
import com.peltavel.pharmacy.customer.data.profile.UserAccountJM;

import app.network.NetworkClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Data;
import testing.AppTest;

/** A favourite product from its detail's menu, and the favourite pharmacies. */
public class FavouriteJobsTest extends AppTest {

    /**
     * The toggle is the menu's first item; its title is the add label while the product is not a
     * favourite and the remove label once it is.
     */
    static String favouriteTitle(ActivityProductDetail detail) {
        return detail.optionsMenu.getItem(0).getTitle().toString();
    }

    static ActivityFavouriteList pharmacies() {
        // The loading view going GONE marks the stored favourites as loaded, so the card texts can
        // be read.
        ActivityFavouriteList screen = open(ActivityFavouriteList.class, new Intent(RuntimeEnvironment.getApplication(), ActivityFavouriteList.class));
        waitUntil(() -> screen.mLoadingView.getVisibility() == View.GONE);
        return screen;
    }

    /** Taps a card and sends this code in the add dialog; returns the dialog. */
    static Dialog addCode(View card, String code) {
        click(card);
        // The card tap is expected to have shown the add dialog, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_add_shop_edt)).setText(code);
        dialog.findViewById(R.id.dialog_add_shop_btn_ok).performClick();
        return dialog;
    }

    @Test
    public void markAndUnmarkFavourite_theMenuFollowsTheServer() throws Exception {
        ProductJM ibuprofen = product("Ibuprofen");
        // As a guest the toggle sends nothing and only shows the must-login snackbar.
        ActivityProductDetail guest = detailOf(ibuprofen);
        shadowOf(guest).clickMenuItem(R.id.action_favorite_add_remove);
        waitUntil(() -> string(R.string.msg_you_must_login).equals(snackbar(guest)));

        UserAccountJM account = signIn("09121303001");
        Data.User user = server.data.tokens.get(account.getToken());
        ActivityProductDetail detail = detailOf(ibuprofen);
        // Waits for NetworkClient's products to be set after sign-in, before the menu title is
        // read.
        waitUntil(() -> NetworkClient.getInstance(detail).products != null);
        assertEquals(string(R.string.action_favorite_add), favouriteTitle(detail));
        shadowOf(detail).clickMenuItem(R.id.action_favorite_add_remove);
        // favouriteInProgress clears once the server has answered; only then are the server's
        // fancies and the new title compared.
        waitUntil(() -> !detail.favouriteInProgress);
        assertTrue(user.fancies.contains(ibuprofen.getId()));
        assertEquals(string(R.string.action_favorite_remove), favouriteTitle(detail));

        // A fresh detail screen reads the favourite state back, so isFavourite becomes true and
        // the title starts at remove.
        ActivityProductDetail later = detailOf(ibuprofen);
        waitUntil(() -> later.isFavourite);
        assertEquals(string(R.string.action_favorite_remove), favouriteTitle(later));
        shadowOf(later).clickMenuItem(R.id.action_favorite_add_remove);
        waitUntil(() -> !later.favouriteInProgress);
        assertFalse(user.fancies.contains(ibuprofen.getId()));
        assertEquals(string(R.string.action_favorite_add), favouriteTitle(later));
    }

    @Test
    public void chooseThreePharmaciesByCode_thenRemoveOne() throws Exception {
        Data.User user = server.data.tokens.get(signIn("09121303002").getToken());
        ActivityFavouriteList screen = pharmacies();
        assertEquals(string(R.string.click_to_add), screen.mTvStoreName1.getText().toString());

        // Each add waits for both its storeId and the GONE loading view before the next card is
        // filled, so the adds run one at a time.
        addCode(screen.mFavouriteCard1, "2");
        waitUntil(() -> screen.storeId1 == 2 && screen.mLoadingView.getVisibility() == View.GONE);
        addCode(screen.mFavouriteCard2, "3");
        waitUntil(() -> screen.storeId2 == 3 && screen.mLoadingView.getVisibility() == View.GONE);
        addCode(screen.mFavouriteCard3, "1");
        waitUntil(() -> screen.storeId3 == 1 && screen.mLoadingView.getVisibility() == View.GONE);
        // The server keeps the choices by slot: cards 1, 2 and 3 hold codes 2, 3 and 1, in that
        // order.
        assertArrayEquals(new long[] {2, 3, 1}, user.favouriteStores);
        assertTrue(screen.mTvStoreName1.getText().toString().endsWith("Sepahan Pharmacy"));
        assertTrue(screen.mTvStoreName2.getText().toString().endsWith("Night Pharmacy 24h"));
        // A filled card stops being clickable, and each name text ends with the pharmacy's name.
        assertFalse(screen.mFavouriteCard3.isClickable());

        // After confirming, deleting slot 2 sets its id to 0 on screen and on the server, giving
        // {2, 0, 1}: the other slots keep their places rather than shifting.
        click(screen.mImgStoreDelete2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> screen.storeId2 == 0 && screen.mLoadingView.getVisibility() == View.GONE);
        assertArrayEquals(new long[] {2, 0, 1}, user.favouriteStores);
        assertEquals(string(R.string.click_to_add), screen.mTvStoreName2.getText().toString());
        assertEquals(View.GONE, screen.mImgStoreDelete2.getVisibility());
        assertTrue(screen.mFavouriteCard2.isClickable());
    }

    @Test
    public void pharmacyCodeInput_digitsOnly_emptyAndUnknownCodesRefused() throws Exception {
        Data.User user = server.data.tokens.get(signIn("09121303003").getToken());
        ActivityFavouriteList screen = pharmacies();

        // An empty code keeps the dialog open with the add-code error message.
        Dialog dialog = addCode(screen.mFavouriteCard1, "");
        EditText code = dialog.findViewById(R.id.dialog_add_shop_edt);
        // The field's input class must be numeric.
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.msg_add_shop_code), text(dialog.getWindow().getDecorView(), R.id.dialog_add_shop_tv_error));
        code.setText("12345678901"); // more digits than a code has
        // An 11-digit code is refused on the form as well: the dialog stays open and the loading
        // view stays GONE, so no request started.
        dialog.findViewById(R.id.dialog_add_shop_btn_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, screen.mLoadingView.getVisibility());

        // 99 passes the form check, but no pharmacy has it; a new dialog shows the message, and
        // every slot stays 0 on the server and on screen.
        code.setText("99");
        dialog.findViewById(R.id.dialog_add_shop_btn_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No pharmacy has the code 99.",
                message(ShadowDialog.getLatestDialog()));
        assertArrayEquals(new long[] {0, 0, 0}, user.favouriteStores);
        assertEquals(0, screen.storeId1);
        assertEquals(string(R.string.click_to_add), screen.mTvStoreName1.getText().toString());
    }
}
