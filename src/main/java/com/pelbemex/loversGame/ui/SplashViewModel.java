package com.pelbemex.loversGame.ui;

import androidx.lifecycle.ViewModel;

/**
 * 启动页 viewModel
 */
public final class SplashViewModel extends ViewModel {
}
