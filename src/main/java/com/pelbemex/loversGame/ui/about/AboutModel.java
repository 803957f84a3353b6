package com.pelbemex.loversGame.ui.about;

import androidx.lifecycle.ViewModel;

/**
 * 关于
 */
public final class AboutModel extends ViewModel {
}
