/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.pelbemex.loversGame.ui.customPunish;

import androidx.lifecycle.ViewModel;

public final class DeleteDialogViewModel extends ViewModel {
}
