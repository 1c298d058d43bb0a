// Stand-in for Account Kit's sign-in screen: the user types a phone number and confirms; nothing is verified.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText phone = new EditText(this);
        phone.setId(android.R.id.edit);
        phone.setHint("Số điện thoại (VD: +84912345678)");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("Xác nhận");
        confirm.setOnClickListener(v -> {
            // Any text, even empty or letters, becomes the account's number, whereas Account Kit
            // confirmed the number with a code sent to it.
            AccountKit.logIn(phone.getText().toString());
            setResult(RESULT_OK, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, new AccountKitLoginResult()));
            finish();
        });
        root.addView(phone);
        root.addView(confirm);
        setContentView(root);
    }
}
