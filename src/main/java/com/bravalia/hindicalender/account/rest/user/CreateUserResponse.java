/*
 * Maps the user-check reply by field name into a success flag and a nested Data holding isNewUser
 * and the user. Absent parts stay false or null, which LoginViewModel checks for.
 */
package com.bravalia.hindicalender.account.rest.user;

/** The server's answer to the user check: the user it holds, and whether it was just created. */
public class CreateUserResponse {

    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean isNewUser;
        private UserBeeen user;

        public boolean isNewUser() {
            return isNewUser;
        }

        public UserBeeen getUser() {
            return user;
        }
    }
}
