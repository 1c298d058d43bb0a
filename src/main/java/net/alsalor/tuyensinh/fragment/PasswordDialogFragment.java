/*
 * Dialog that collects the current password and a new password entered twice, and checks them
 * locally before reporting. Validation runs in a fixed order and stops at the first problem with a
 * toast: the old password is empty, the new password is empty, any of the three entries is under 6
 * characters, or the two new entries differ. Only when every check passes is a ChangePasswordEvent
 * carrying the old and new password posted on the default EventBus. The dialog itself is not
 * dismissed here in either case.
 */
package net.alsalor.tuyensinh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.events.ChangePasswordEvent;
import net.alsalor.tuyensinh.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PasswordDialogFragment extends DialogFragment {
    @BindView(R.id.edOldPassword)
    EditText edOldPassword;
    @BindView(R.id.edNewPassword)
    EditText edNewPassword;
    @BindView(R.id.edReNewPassword)
    EditText edReNewPassword;

    Unbinder unbinder;

    public static PasswordDialogFragment newInstance(Bundle args) {
        PasswordDialogFragment dialog = new PasswordDialogFragment();
        // With null args nothing is set, so getArguments stays null.
        if (args != null) {
            dialog.setArguments(args);
        }
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_change_password_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window spans the full width, while its height only fits the content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick(R.id.btnSaveChange)
    public void onChangePasswordClicked() {
        String oldPassword = edOldPassword.getText().toString();
        String newPassword = edNewPassword.getText().toString();
        String newPasswordRepeat = edReNewPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast(getActivity(), R.string.typing_current_password);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(getActivity(), R.string.typing_new_password);
        } else if (oldPassword.length() < 6 || newPassword.length() < 6 || newPasswordRepeat.length() < 6) {
            ToastUtils.showToast(getActivity(), R.string.password_6_character_at_least);
        } else {
            if (!newPassword.equals(newPasswordRepeat)) {
                ToastUtils.showToast(getActivity(), R.string.password_not_compare);
            } else {
                // Only the old and new values are sent; the repeat entry served just the match
                // check.
                EventBus.getDefault().post(new ChangePasswordEvent(oldPassword, newPassword));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
