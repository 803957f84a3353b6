package com.pelbemex.loversGame.ui.main;

import androidx.lifecycle.ViewModel;

/**
 * 主页 viewModel
 */
public final class MainViewModel extends ViewModel {
}
