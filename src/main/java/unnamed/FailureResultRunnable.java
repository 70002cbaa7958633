/*
 * A Runnable that, when run, ends the recognition fragment through finishAfterFailure with a null
 * argument.
 */
package unnamed;

/**
 * Leaves the face check with the failure code.
 */
public class FailureResultRunnable implements Runnable {

    private final IdentityRecognitionFragment fragment;

    public FailureResultRunnable(IdentityRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishAfterFailure(null);
    }
}
