// Stand-in for Facebook Login's sign-in screen (and, through SignInHubActivity, Google's): the user types a
// name and an email; nothing is verified.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(title());
        EditText name = new EditText(this), email = new EditText(this);
        name.setId(android.R.id.text1);
        name.setHint("Họ tên");
        email.setId(android.R.id.text2);
        email.setHint("Email");
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("Đăng nhập");
        confirm.setOnClickListener(v -> {
            // Unlike the SDK's screen, which returns a login result, this one returns only the
            // trimmed name and email as plain extras.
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

    protected String title() {
        return "Đăng nhập Facebook";
    }
}
