/*
 * Loads the system's AndroidCAStore and walks its aliases, matching only user-installed entries
 * against the site certificate. An entry matches if it equals the certificate or passes signs,
 * which checks the issuer name and then the signature.
 */
package unnamed;

import android.net.http.SslCertificate;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;

/**
 * Tells whether a site's certificate is trusted by the user: it is, or is signed by, a CA
 * certificate the user installed (a "user:" entry of the Android CA store).
 */
public class CertificateVerifier {

    public static boolean isTrustedUserCertificate(SslCertificate certificate) {
        // A null SslCertificate, or one with no X509 form, gives false.
        X509Certificate cert = certificate == null ? null : certificate.getX509Certificate();
        if (cert == null) {
            return false;
        }
        try {
            KeyStore store = KeyStore.getInstance("AndroidCAStore");
            // AndroidCAStore takes no stream or password, so load(null) is enough.
            store.load(null);
            for (String alias : Collections.list(store.aliases())) {
                X509Certificate ca = (X509Certificate) store.getCertificate(alias);
                // System entries are skipped even when they would match; the first matching user
                // entry ends the search with true.
                if (alias.startsWith("user:") && (ca.equals(cert) || signs(ca, cert))) {
                    return true;
                }
            }
        } catch (GeneralSecurityException | IOException e) {
            // A store that cannot be loaded is logged, and the answer is false.
            AppLog.w("CertificateVerifier", "no CA store", e);
        }
        return false;
    }

    private static boolean signs(X509Certificate ca, X509Certificate cert) {
        // The cheap name check comes first, so verify runs only against a likely issuer.
        if (!ca.getSubjectX500Principal().equals(cert.getIssuerX500Principal())) {
            return false;
        }
        try {
            // verify throws on a bad signature; any such failure means this CA did not sign the
            // certificate.
            cert.verify(ca.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
