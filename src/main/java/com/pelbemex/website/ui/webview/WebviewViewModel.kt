package com.pelbemex.website.ui.webview

import androidx.lifecycle.ViewModel

/**
 * The web page screen keeps no state of its own, so its view model has no members.
 */
class WebviewViewModel : ViewModel()
