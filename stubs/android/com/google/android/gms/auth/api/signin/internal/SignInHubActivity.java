// Stand-in for Google Sign-In's sign-in screen: the user types a name and an email; nothing is verified.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Đăng nhập Google");
        EditText name = new EditText(this), email = new EditText(this);
        name.setId(android.R.id.text1);
        name.setHint("Họ tên");
        email.setId(android.R.id.text2);
        email.setHint("Email");
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("Đăng nhập");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("name", name.getText().toString().trim())
                    .putExtra("email", email.getText().toString().trim()));
            finish();
        });
        root.addView(title);
        root.addView(name);
        root.addView(email);
        root.addView(confirm);
        setContentView(root);
    }
}
