/*
 * A single shared holder gives the web views a ResourceInterceptor that looks for a local file
 * named after the request's host and path under the app's files directory. A file that is found
 * becomes the response, with a content type guessed from its name. When there is no such file or
 * it cannot be opened, null is returned and the web view fetches the URL itself.
 */
package unnamed;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.wework.common.views.WwWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

/**
 * The web views' request interceptors.
 */
public class WebInterceptorHolder {

    public static final WebInterceptorHolder instance = new WebInterceptorHolder();

    private final ResourceInterceptor resourceInterceptor = new ResourceInterceptor();

    public ResourceInterceptor getResourceInterceptor() {
        return resourceInterceptor;
    }

    /**
     * Answers a doc request from the local copy of the doc resources, files/localdiff/HOST/PATH,
     * when that file is there; otherwise (null) the web view loads it.
     */
    public static class ResourceInterceptor {

        public WebResourceResponse interceptRequest(WwWebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            // For example, host h and path /a/b.js map to files/localdiff/h/a/b.js.
            File file = new File(view.getContext().getFilesDir(), "localdiff/" + url.getHost() + url.getPath());
            // isFile is false both for a missing path and for a directory, so a folder path is
            // never served.
            if (!file.isFile()) {
                return null;
            }
            try {
                // An unknown file extension gives a null content type. The opened stream is handed
                // to the response and is not closed in this method.
                return new WebResourceResponse(URLConnection.guessContentTypeFromName(file.getName()), "UTF-8",
                        new FileInputStream(file));
            } catch (IOException e) {
                // A file that vanishes between the check and the open ends up here as well.
                return null;
            }
        }
    }
}
