// Stand-in for im.delight.android.webview.AdvancedWebView (the library is not served): a WebView
// that reports page events to a Listener and steps back through its history on back.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?)
        fun onExternalPageRequest(url: String?)
    }

    private var listener: Listener? = null
    private var activity: Activity? = null

    init {
        // The suggested name is just the URL's last path segment, whereas the library derives it
        // with URLUtil.guessFileName from the URL, disposition and MIME type.
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(url, url.substringAfterLast('/'), mimeType, contentLength, contentDisposition, userAgent)
        }
    }

    fun setListener(activity: Activity, listener: Listener) {
        this.activity = activity
        this.listener = listener
    }

    /** The given client still decides; the listener hears the page events as well. */
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
                client.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(url)
                client.onPageFinished(view, url)
            }

            @Deprecated("the callers' form")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onPageError(errorCode, description, failingUrl)
            }

            @Deprecated("the callers' form")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?) = client.shouldOverrideUrlLoading(view, url)
        })
    }

    /** False when the press went back a page; true when the caller should handle it. */
    fun onBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return false
        }
        return true
    }
}
