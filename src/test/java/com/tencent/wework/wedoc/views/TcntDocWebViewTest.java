/*
 * Tests the doc web view wrapper through the platform WebView it holds as its first child. It
 * covers three things: the page-finished log, the SSL error answer, and local file interception.
 * The SSL test installs a JCA provider whose AndroidCAStore key store also holds one extra CA
 * certificate. The client should proceed only when the failing certificate is that CA, and cancel
 * for any other. The interception test puts a file under files/localdiff/<host>/ and expects the
 * matching request to be served from it.
 */
package com.tencent.wework.wedoc.views;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TcntDocWebViewTest {

    /**
     * A Base64 DER X.509 certificate; userCa() decodes it, and the key store below adds it as a CA
     * entry.
     */
    private static final String USER_CA = "MIIBfDCCASGgAwIBAgIUWNP0dXavdQmqR8loEK8bNZzbp0IwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHQ29ycCBDQTAgFw0yNjEyMTUwNTI1MTRaGA8yMTI2MTEyMTA1MjUxNFowEjEQMA4GA1UEAwwHQ29ycCBDQTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABAt97zrFCXOBE87du1XSqEpcQBNRuOeYJ7w6Ck+jUkIsTh8PSaSZF+57IfFNxW5fA2BCNxbKfpEx8LYYGo03VlKjUzBRMB0GA1UdDgQWBBSiJTk2SJRyRYWqhXBWa7pfqvpIwDAfBgNVHSMEGDAWgBSiJTk2SJRyRYWqhXBWa7pfqvpIwDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQDldiR5QJRxWgnAtj7hKBNM9ffFZmaYWGFhDG/83SHzxQIhAPtjsXwLz2Vdat/hRqG72LDq45pI3mgeGMsfhwZSq+1r";

    /**
     * The Android CA store, with one CA certificate the user installed.
     */
    public static class UserCaStore extends BcKeyStoreSpi.Std {
        /**
         * Must be public static with a no-arg constructor so the JCA provider can create it by
         * class name.
         */
        @Override
        public void engineLoad(InputStream in, char[] password) throws IOException {
            // The base store loads first; then the CA is added under the "user:" alias, so it sits
            // among the user-installed entries.
            super.engineLoad(in, password);
            try {
                engineSetCertificateEntry("user:corp", userCa());
            } catch (Exception e) {
                // engineLoad may only throw IOException, so certificate errors are wrapped.
                throw new IOException(e);
            }
        }
    }

    static X509Certificate userCa() throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(USER_CA)));
    }

    /**
     * A handler that only records which answer the client gave, so the test can assert on it.
     */
    static class Answer extends SslErrorHandler {
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    /**
     * Built with a null attribute set; the wrapper puts its platform WebView at child index 0,
     * which the shadow calls below need.
     */
    private final TcntDocWebView view = new TcntDocWebView(RuntimeEnvironment.getApplication(), null);
    private final WebView page = (WebView) view.getChildAt(0);

    @Test
    public void pageLoads() {
        // Makes the shadow run the page-start and page-finish client callbacks on the next load,
        // so the finish log line is written.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        view.loadUrl("https://doc.corp.local/doc/1");
        // Callbacks are posted to the main looper and run only once it is idled.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://doc.corp.local/doc/1", view.getUrl());
        assertTrue(ShadowLog.getLogsForTag("TcntDocWebView").stream().anyMatch(l -> l.msg.startsWith("tcntdoc page finish")));
    }

    @Test
    public void sslErrorProceedsOnlyWithATrustedUserCertificate() throws Exception {
        // Priority 1 puts this provider first, so a lookup of KeyStore type AndroidCAStore gets
        // UserCaStore.
        Security.addProvider(new Provider("UserCa", 1.0, "") {{
            put("KeyStore.AndroidCAStore", UserCaStore.class.getName());
        }});
        try {
            WebViewClient client = shadowOf(page).getWebViewClient();
            Answer trusted = new Answer();
            // The failing certificate is the CA in the store, so the client proceeds.
            client.onReceivedSslError(page, trusted, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate(userCa()), "https://doc.corp.local"));
            assertEquals("proceed", trusted.answer);
            Answer other = new Answer();
            // A certificate built only from names matches no stored entry, so the client cancels.
            client.onReceivedSslError(page, other, new SslError(SslError.SSL_UNTRUSTED,
                    new SslCertificate("doc.corp.local", "Other CA", (Date) null, null), "https://doc.corp.local"));
            assertEquals("cancel", other.answer);
        } finally {
            // Removing the provider in finally stops other tests from seeing the extra CA, even
            // when an assertion fails.
            Security.removeProvider("UserCa");
        }
    }

    @Test
    public void localCopyAnswersDocRequestsUnlessTheUrlOptsOut() throws Exception {
        // Local copies are looked up by host and then path, so this file answers /app.js on that
        // host.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "localdiff/doc.corp.local/app.js");
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("render()");
        }
        com.tencent.smtt.sdk.WebViewClient client = view.getWebViewClient();
        // A request whose path has a local file gets a response back instead of null.
        assertNotNull(client.shouldInterceptRequest(view, () -> Uri.parse("https://doc.corp.local/app.js")));
        // The ignorlocaldiff=true query makes the client skip the local copy and return null.
        assertNull(client.shouldInterceptRequest(view, () -> Uri.parse("https://doc.corp.local/app.js?ignorlocaldiff=true")));
        // With no local file for the path, null lets the request go to the network.
        assertNull(client.shouldInterceptRequest(view, () -> Uri.parse("https://doc.corp.local/other.js")));
    }
}
