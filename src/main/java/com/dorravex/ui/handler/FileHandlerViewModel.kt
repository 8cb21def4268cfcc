/*
 * ViewModel that takes an ImageLoaders but declares no members or behaviour.
 */
package com.dorravex.ui.handler

import androidx.lifecycle.ViewModel
import filehandling.ImageLoaders

class FileHandlerViewModel(fileHandler: ImageLoaders): ViewModel() {

}
