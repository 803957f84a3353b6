/*
 * Empty ViewModel with no fields or methods of its own.
 */
package com.pelbemex.loversGame.ui.forget;

import androidx.lifecycle.ViewModel;

public final class ForgetViewModel extends ViewModel {
}
