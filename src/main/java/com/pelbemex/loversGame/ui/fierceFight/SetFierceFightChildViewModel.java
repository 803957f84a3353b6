/*
 * Empty ViewModel; it adds nothing to the base class yet.
 */
package com.pelbemex.loversGame.ui.fierceFight;

import androidx.lifecycle.ViewModel;

public final class SetFierceFightChildViewModel extends ViewModel {
}
