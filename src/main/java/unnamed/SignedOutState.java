package unnamed;

/** The account state after a sign-out; AppState.accountState holds it until the next sign-in. */
public final class SignedOutState {
    public static final SignedOutState INSTANCE = new SignedOutState();

    private SignedOutState() {
    }
}
