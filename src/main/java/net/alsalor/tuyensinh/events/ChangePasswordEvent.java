package net.alsalor.tuyensinh.events;

/**
 * Carries the old and the new password from the change-password dialog.
 */
public class ChangePasswordEvent {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordEvent(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
