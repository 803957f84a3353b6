/*
 * An androidx ViewModel subclass with no fields or methods, so it holds no state.
 */
package com.pelbemex.loversGame.ui.main.fragment.mood;

import androidx.lifecycle.ViewModel;

public final class MoodViewModel extends ViewModel {
}
