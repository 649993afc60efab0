package com.zaltabex.libbasecoreui.viewmodel;

/** The view model base of the BaseViewModelActivity2/BaseViewModelFragment2 screens. */
public class BaseViewModel2 extends BaseViewModel {
}
