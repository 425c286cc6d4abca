package platform;

/**
 * Plain stand-in for Facebook sign-in (not a sign-in service): no account ever signs in here,
 * so sign-in answers no token.
 */
public class FacebookSignInStub {
    /** The access token of the signed-in account, or null: nobody signs in. */
    public static String signIn() {
        // Always null, unlike Facebook Login.
        return null;
    }

    public static void signOut() {
    }
}
