/*
 * ViewModel holding a FierceFightRepository and an untyped MutableLiveData for results, both
 * created along with the model.
 */
package com.pelbemex.loversGame.ui.fierceFight;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SetFierceFightModel extends ViewModel {
    public final FierceFightRepository repository = new FierceFightRepository();
    public final MutableLiveData resultLiveData = new MutableLiveData();
}
