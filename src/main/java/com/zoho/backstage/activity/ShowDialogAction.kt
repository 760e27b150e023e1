/*
 * Takes a Disposable, as an RxJava subscribe hook would, ignores it, and shows the given dialog.
 */
package com.zoho.backstage.activity

import android.app.Dialog
import io.reactivex.disposables.Disposable

class ShowDialogAction ( private val dialog: Dialog) : (Disposable) -> Unit {
  override operator fun invoke(disposable: Disposable) {
    dialog.show()
  }
}
