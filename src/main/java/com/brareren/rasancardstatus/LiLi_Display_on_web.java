/*
 * Shows a portal page: it sets the title view from the intent's "title" extra and loads the
 * intent's "url" extra into a WebView with JavaScript turned on.
 */
package com.brareren.rasancardstatus;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows one portal: the list hands on its name as "title" and its address as "url".
 */
public class LiLi_Display_on_web extends Activity {
	WebView web;
	TextView Title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lili_display_on_web);
		Title = (TextView) findViewById(R.id.title);
		web = (WebView) findViewById(R.id.webview);
		Title.setText(getIntent().getStringExtra("title"));
		web.getSettings().setJavaScriptEnabled(true);
		// The portal's own links open in this WebView and not in a browser.
		web.setWebViewClient(new WebViewClient());
		// The client is set before this load, so the first page and its redirects already go
		// through it and stay in this WebView.
		web.loadUrl(getIntent().getStringExtra("url"));
	}
}
