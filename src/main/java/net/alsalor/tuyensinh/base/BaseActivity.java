/*
 * Shared base for screens. It keeps the activity in mActivity, replaces fragments in a container,
 * shows and hides a loading dialog that cannot be cancelled, hides the keyboard when a touch lands
 * outside the focused text field, and supplies the login token. Each showDialogLoading call
 * closes the dialog already shown and keeps the new one in pDialog, which dismissDialogLoading
 * closes.
 */
package net.alsalor.tuyensinh.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.Utils;
import net.alsalor.tuyensinh.view.login.AccountLoginActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * Replaces the content of a container with a fragment
     *
     * @param fragment  is Fragment need show
     * @param contentId is container to load fragment
     */
    public void startFragment(Fragment fragment, int contentId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(contentId, fragment);
        // commit schedules the replacement asynchronously, so the fragment is not yet attached
        // when this method returns.
        transaction.commit();
    }

    public void showDialogLoading() {
        dismissDialogLoading();
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void dismissDialogLoading() {
        // Does nothing when no dialog was shown or the dialog is already closed.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the field's global visible rectangle. A
                // touch anywhere outside the field clears its focus and hides the keyboard, and
                // the event is still dispatched normally afterwards.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    Utils.hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public String getToken() {
        // The token is cached in MyAccount.token and read from preferences only while that cache
        // is null.
        if (MyAccount.token == null) {
            MyAccount.token = PrefUtils.getToken();
        }

        // no stored token: send the user to login
        String token;
        // An empty token opens the login screen and finishes this activity, and the caller then
        // receives an empty string.
        if (TextUtils.isEmpty(MyAccount.token)) {
            startActivity(new Intent(this, AccountLoginActivity.class));
            finish();
            token = "";
        } else {
            token = MyAccount.token;
        }
        return token;
    }
}
