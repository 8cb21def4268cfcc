package app.login

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose.LoadingIndicator

/**
 * The email (customer-account) login of [fragment]: the login page of the view model's init data in
 * a web view whose JavaInterface bridge hands the page's answer back to the view model, with a
 * loading indicator while the page is fetched or the answer is checked. A successful login closes
 * the screen.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun EmailLoginScreen(fragment: EmailLoginFragment, view: ComposeView) {
    val state by fragment.viewModel.uiState.collectAsState()
    LaunchedEffect(state.isLoginSuccess) {
        if (state.isLoginSuccess == true) {
            fragment.router.navigateBack()
        }
    }
    Box(Modifier.fillMaxSize()) {
        val uri = state.initData?.uri
        if (uri != null) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        addJavascriptInterface(LoginJsBridge(fragment), "JavaInterface")
                        webViewClient = ShopifyLoginWebViewClient()
                        loadUrl(uri)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
        if (state.isLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}
