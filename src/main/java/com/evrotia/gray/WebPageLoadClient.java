package com.evrotia.gray;

import android.webkit.WebViewClient;

class WebPageLoadClient extends WebViewClient {
}
